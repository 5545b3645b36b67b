/*
 * Invisible full-width actor that handles touches for the game screen. After game over, a touch
 * resets the camera. Otherwise, if the dot can move and the spinner at the current score's index
 * is running, a touch stops it and hands the chosen cards to the dot.
 */
package com.dalvebex.moonrise.Objects;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Array;
import com.dalvebex.moonrise.Screens.GameScreen;
import com.dalvebex.moonrise.Utils.CameraController;

public class TouchDetector extends Actor {
    private Array<Spinner> spinner;
    private Dot dot;

    public TouchDetector(final GameScreen gameScreen, final CameraController cameraController, final Array<Spinner> spinner, final Dot dot) {
        // Full width and unbounded height, so a touch anywhere in the play area hits this actor.
        setBounds(0, 0, 1080, Float.MAX_VALUE);
        this.spinner = spinner;
        this.dot = dot;

        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (gameScreen.getGameState() == GameScreen.GameStates.gameover) {
                    cameraController.reset();
                    return true;
                }
                // The score doubles as the index of the active spinner. Returning true claims the
                // touch for this listener; returning false leaves it unhandled.
                if (dot.isMoveable() && spinner.get(gameScreen.getScore()).isRunning()) {
                    dot.doAction(spinner.get(gameScreen.getScore()).stop());
                    return true;
                }
                return false;
            }
        });
    }
}
