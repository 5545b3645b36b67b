package com.dalvebex.moonrise.Interface;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The back button below the main view, seen from the shop and the quest log.
 */
public class ButtonBack extends Button {

    public ButtonBack(float x, float y, float width, float height, TextureRegion region, Runnable task) {
        super(x, y, width, height, region, task);
    }
}
