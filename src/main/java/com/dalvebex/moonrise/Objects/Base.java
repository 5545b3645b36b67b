/*
 * Draws a solid block that fills the actor's bounds, recolored on every draw from a fixed hue
 * value.
 */
package com.dalvebex.moonrise.Objects;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dalvebex.moonrise.Helper.AssetLoader;
import com.dalvebex.moonrise.Utils.ColorUtils;

public class Base extends Actor {

    private int bColor;

    public Base(int bColor) {
        this.bColor = bColor;
    }

    @Override
    public void draw(Batch batch, float alpha) {
        // Passes the hue value reduced modulo 360, so 400 and 40 give the same color; the result
        // is stored back on the actor before being used.
        setColor(ColorUtils.HSV_to_RGB(getColor(), true, (bColor % 360)));
        batch.setColor(getColor());
        batch.draw(AssetLoader.w, getX(), getY(), getWidth(), getHeight());
    }
}
