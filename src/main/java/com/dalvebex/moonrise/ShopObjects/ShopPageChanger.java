/*
 * Turns vertical drags on an invisible actor into camera scrolling. A press records its y and
 * calls setScrollOverflow(), each drag scrolls by the offset from that press, and release passes
 * the final offset to setScrollOverflow.
 */
package com.dalvebex.moonrise.ShopObjects;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.dalvebex.moonrise.Utils.CameraController;

public class ShopPageChanger extends Actor {
    private float lastY = 0;

    public ShopPageChanger(final CameraController cameraController) {
        // The touch area is 1080 units wide and spans y from -10000 up to 0.
        this.setBounds(0,-10000,120*9,10000);

        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {
                lastY = y;
                cameraController.setScrollOverflow();
                // Returning true claims the touch, so this listener also receives touchDragged and
                // touchUp.
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // lastY is set only on press, so each call gets the total offset since the press.
                // For example, a press at 500 dragged to 480 gives 20, and a further drag to 470
                // gives 30.
                cameraController.scrollBy(lastY - y);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                cameraController.setScrollOverflow(lastY - y);
            }
        });
    }
}
