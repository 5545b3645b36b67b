package com.dalvebex.moonrise.Helper;

/**
 * every item which can be selected has to implement this interface
 * 
 */
public interface Item {
	/**
	 * Called when this item becomes the current choice.
	 */
	public void select();

	public void deselect();
}
