package com.dalvebex.moonrise.Interface;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.dalvebex.moonrise.Utils.AudioUtils;

/**
 * Each tap turns the sound off or on. regionA shows while the sound is on, as it is at the start.
 */
public class ButtonVolume extends ButtonToggle {

    public ButtonVolume(float x, float y, float width, float height, TextureRegion regionA, TextureRegion regionB) {
        super(x, y, width, height, regionA, regionB, new Runnable() {
            @Override
            public void run() {
                AudioUtils.muteVolume(!AudioUtils.MUTE);
            }
        });
    }
}
