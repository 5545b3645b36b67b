/*
 * Draws the current score and the point total as two labels at the same screen spot, so only one
 * is visible at a time. fade() cross-fades between them. Each frame act() refreshes both texts
 * from the game screen and AssetLoader and moves them to a point near the top of the screen,
 * limited so they never sit lower than 95% of the stage height.
 */
package com.dalvebex.moonrise.Interface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.dalvebex.moonrise.Helper.AssetLoader;
import com.dalvebex.moonrise.Screens.GameScreen;

public class ScoreDisplay extends Actor {

    private Label labelScore, labelPoints;
    private GameScreen gameScreen;
    private Vector3 p;

    public ScoreDisplay(GameScreen gameScreen) {
        this.gameScreen = gameScreen;

        // The score starts hidden and the points start visible, which matches the state after
        // fade(false).
        labelScore = new Label("Score 0", AssetLoader.skin);
        labelScore.setSize(0, 0);
        labelScore.setColor(1f, 1f, 1f, 0f);
        labelScore.setFontScale(0.6f);
        labelScore.setAlignment(Align.center);

        labelPoints = new Label(AssetLoader.POINTS + "+", AssetLoader.skin);
        labelPoints.setSize(0, 0);
        labelPoints.setColor(1f, 1f, 1f, 1f);
        labelPoints.setFontScale(0.6f);
        labelPoints.setAlignment(Align.center);
    }

    /**
     * fade(true) hides the points at once and shows the score after a one-second delay.
     * fade(false) hides the score after one second and shows the points after two, so the two
     * labels never fade in together.
     */
    public void fade(boolean fadeIn) {
        // Clearing first cancels any fade still running from an earlier call, so a quick toggle
        // can't leave both labels showing.
        labelScore.clearActions();
        labelPoints.clearActions();

        if (fadeIn) labelScore.addAction(Actions.sequence(Actions.delay(1), Actions.fadeIn(1)));
        else labelScore.addAction(Actions.sequence(Actions.delay(1), Actions.fadeOut(1)));

        if (fadeIn) labelPoints.addAction(Actions.fadeOut(1));
        else labelPoints.addAction(Actions.sequence(Actions.delay(2), Actions.fadeIn(1)));

    }

    @Override
    public void act(float delta) {
        labelScore.setText("Score " + gameScreen.getScore());
        labelPoints.setText(AssetLoader.POINTS + "+");

        // The labels aren't attached to a stage, so their fade actions only advance through these
        // calls.
        labelScore.act(delta);
        labelPoints.act(delta);

        // unproject takes screen coordinates with y measured down from the top, so this is the
        // horizontal center, 5% below the top edge, in world coordinates.
        p = gameScreen.getStage().getCamera().unproject(new Vector3(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() * .05f, 1));
        // Stops the labels from dropping below 95% of the stage height; on a stage 1920 high that
        // is y = 1824.
        if (p.y < gameScreen.getStage().getHeight() * .95f) p.y = gameScreen.getStage().getHeight() * .95f;
        labelScore.setPosition(p.x, p.y);
        labelPoints.setPosition(p.x, p.y);
    }

    @Override
    public void draw(Batch batch, float alpha) {
        labelScore.draw(batch, alpha);
        labelPoints.draw(batch, alpha);
    }
}
