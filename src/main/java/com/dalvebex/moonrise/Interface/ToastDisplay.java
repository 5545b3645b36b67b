/*
 * Shows short text messages that fade in, stay for a while and fade out, near the top of the
 * screen. While one message is showing, any new ones are dropped.
 */
package com.dalvebex.moonrise.Interface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.dalvebex.moonrise.Helper.AssetLoader;

public class ToastDisplay extends Actor {

    private Label label;
    private Vector3 p;
    private Stage stage;

    public ToastDisplay(Stage stage) {
        this.stage = stage;

        // The text is set by bloom(); the label starts transparent, so this initial text is never
        // seen.
        label = new Label("Warning", AssetLoader.skin);
        label.setSize(0, 0);
        label.setColor(1f, 1f, 1f, 0f);
        label.setFontScale(0.47f);
        label.setAlignment(Align.center);
    }

    /**
     * Ignored while the label still has actions, so a message already showing is never cut short
     * or replaced. A full cycle takes 5 seconds: 1 to fade in, 3 held, 1 to fade out.
     */
    public void bloom(String message) {
        if (!label.hasActions()) {
            label.setText(message);
            label.addAction(Actions.sequence(Actions.fadeIn(1), Actions.delay(3), Actions.fadeOut(1)));
        }
    }

    @Override
    public void act(float delta) {
        label.act(delta);

        // Converts the screen point at the horizontal center, 15% down from the top, into stage
        // coordinates, so the toast stays fixed on screen when the camera moves.
        p = stage.getCamera().unproject(new Vector3(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() * .15f, 1));
        label.setPosition(p.x, p.y);
    }

    @Override
    public void draw(Batch batch, float alpha) {
        label.draw(batch, alpha);
    }
}
