/*
 * Fills everything above height y, full width and unbounded upward, with a flat colour built from
 * hue bColor mod 360 by ColorUtils.
 */
package com.dalvebex.moonrise.Objects;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dalvebex.moonrise.Helper.AssetLoader;
import com.dalvebex.moonrise.Utils.ColorUtils;

public class Top extends Actor{
    private int bColor;
    private float y;

    public Top(int bColor, float y){
        this.bColor = bColor;
        this.y = y;
    }

    @Override
    public void draw(Batch batch, float alpha) {
        this.setColor(ColorUtils.HSV_to_RGB(getColor(), true, bColor % 360));
        batch.setColor(this.getColor());
        batch.draw(AssetLoader.w, 0, y, 1080, Float.MAX_VALUE);
    }
}
