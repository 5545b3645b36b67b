package com.dalvebex.moonrise.Helper;

/**
 * Implemented by screens that can return their state to starting values.
 */
public interface ActionScreen {

    /**
     * resets the values to the standard state (like score or time etc.)
     */
    void reset();
}
