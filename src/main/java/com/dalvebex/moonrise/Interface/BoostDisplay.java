/*
 * Shows a boost button with a price label, but only when the player has both enough high score and
 * enough points; otherwise both stay hidden. Tapping the button while the game is idle spends the
 * points, restarts the run through the game screen and then launches the dot upward. activate()
 * and deactivate() fade the controls in and out and switch whether they can be touched.
 */
package com.dalvebex.moonrise.Interface;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.dalvebex.moonrise.Helper.AssetLoader;
import com.dalvebex.moonrise.Objects.Dot;
import com.dalvebex.moonrise.Screens.GameScreen;

public class BoostDisplay extends Actor {

    private Label price;
    private int boostDistance;
    private Button boostButton;
    private int cost;
    private GameScreen gameScreen;
    private Dot dot;

    public BoostDisplay(final GameScreen gameScreen, Group buttonGroup, Group textGroup, Dot dot) {
        this.gameScreen = gameScreen;
        this.dot = dot;

        // Taps are ignored unless the game state is idle, so a boost can't start in the middle of
        // a run.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (gameScreen.getGameState() == GameScreen.GameStates.idle) boost();
            }
        };
        // The y offset is measured from a vertically centered band; for a stage 1920 high it gives
        // (1920 - 950) / 2 + 775 = 1260.
        boostButton = new Button(390f, (gameScreen.getStage().getHeight() - 950) / 2f + 775f, 300f, 350f,
                AssetLoader.boost_ic, runnable);
        // Both controls start fully transparent and untouchable; only activate() reveals them.
        boostButton.setColor(1f, 1f, 1f, 0f);
        boostButton.setTouchable(Touchable.disabled);
        buttonGroup.addActor(boostButton);

        price = new Label("price", AssetLoader.skin);
        price.setBounds(540f, (gameScreen.getStage().getHeight() - 950) / 2f + 760f, 0, 0);
        price.setColor(1f, 1f, 1f, 0f);
        price.setFontScale(.5f);
        price.setAlignment(Align.center);
        price.setTouchable(Touchable.disabled);
        textGroup.addActor(price);

        activate();
    }

    /**
     * Uses the cost and distance chosen by the latest activate(). The dot is boosted only after
     * replay() has been called.
     */
    private void boost() {
        AssetLoader.changePoints(-cost);
        gameScreen.replay();
        dot.boost(boostDistance);
    }

    /**
     * Picks the higher tier first: high score 125 and 500 points gives cost 500 and distance 100;
     * otherwise high score 75 and 250 points gives cost 250 and distance 50. If neither tier is
     * met, nothing changes and the controls keep their current visibility.
     */
    public void activate() {
        if (AssetLoader.HIGHSCORE >= 125 && AssetLoader.POINTS >= 500) {
            cost = 500;
            boostDistance = 100;
            price.setText(cost + "+");
            // Touch is enabled only after the one-second fade-in, so a half-visible button can't
            // be tapped.
            boostButton.addAction(Actions.sequence(Actions.fadeIn(1), Actions.touchable(Touchable.enabled)));
            price.addAction(Actions.fadeIn(1));
        } else if (AssetLoader.HIGHSCORE >= 75 && AssetLoader.POINTS >= 250) {
            cost = 250;
            boostDistance = 50;
            price.setText(cost + "+");
            boostButton.addAction(Actions.sequence(Actions.fadeIn(1), Actions.touchable(Touchable.enabled)));
            price.addAction(Actions.fadeIn(1));
        }
    }

    public void deactivate() {
        // Touch is disabled before the fade starts, the reverse of activate(), so the button can't
        // be tapped while it fades out.
        boostButton.addAction(Actions.sequence(Actions.touchable(Touchable.disabled), Actions.fadeOut(1)));
        price.addAction(Actions.fadeOut(1));
    }
}
