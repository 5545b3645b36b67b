/*
 * Shows the player's point total and counts it down step by step when points are spent. Any rise
 * in points appears at once.
 */
package com.dalvebex.moonrise.Interface;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.dalvebex.moonrise.Helper.AssetLoader;

public class PointsDisplay extends Actor {

    private Label label;
    /**
     * Starts at the stored total, so nothing animates when the display is first shown.
     */
    private int displayedPoints = AssetLoader.POINTS;

    public PointsDisplay() {
        label = new Label("You have " + displayedPoints + "+", AssetLoader.skin);
        label.setBounds(540f, -350f, 0, 0);
        label.setColor(1f, 1f, 1f, .7f);
        label.setFontScale(.3f);
        label.setAlignment(Align.center);
    }

    @Override
    public void act(float delta) {
        // A rise jumps straight to the new value. A fall drops 4 per frame, and any overshoot is
        // corrected the next frame: going from 250 to 0 reaches -2 after 63 frames, and the first
        // check then snaps it back to 0.
        if (AssetLoader.POINTS > displayedPoints) displayedPoints = AssetLoader.POINTS;
        if (AssetLoader.POINTS < displayedPoints) displayedPoints -= 4;

        label.setText("You have " + displayedPoints + "+");
    }

    @Override
    public void draw(Batch batch, float alpha) {
        label.draw(batch, alpha);
    }
}
