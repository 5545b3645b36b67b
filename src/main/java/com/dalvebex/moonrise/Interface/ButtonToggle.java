package com.dalvebex.moonrise.Interface;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Shows regionA at the start. Each tap swaps to the other region and runs the task.
 */
public class ButtonToggle extends Button {

    private TextureRegion regionA, regionB;

    public ButtonToggle(float x, float y, float width, float height, TextureRegion regionA, TextureRegion regionB, Runnable task) {
        super(x, y, width, height, regionA, task);
        this.regionA = regionA;
        this.regionB = regionB;
    }

    @Override
    protected void tap() {
        region = region == regionA ? regionB : regionA;
        super.tap();
    }
}
