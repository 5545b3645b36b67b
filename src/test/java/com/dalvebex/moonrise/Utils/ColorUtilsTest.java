/*
 * Checks HSV_to_RGB in each hue sector, how update fades the dark theme's value and saturation,
 * and how toFloatColor scales 0 to 255 channels.
 */
package com.dalvebex.moonrise.Utils;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.Color;

import org.junit.After;
import org.junit.Test;

public class ColorUtilsTest {

    private static void assertColor(float r, float g, float b, Color color) {
        // Colours are compared by their hex strings, so values within one 8-bit step match.
        assertEquals(new Color(r, g, b, 1).toString(), color.toString());
    }

    @After
    public void lightAgain() {
        ColorUtils.darktheme = false;
        ColorUtils.update(1);
    }

    @Test
    public void hueSectorsMapToRgbAndTheDarkThemeFadesValueAndSaturation() {
        // Light theme: value .85 and saturation .97, so the low channel is .85 * .03.
        assertColor(.85f, .0255f, .0255f, ColorUtils.HSV_to_RGB(new Color(), false, 0));
        assertColor(.85f, .85f, .0255f, ColorUtils.HSV_to_RGB(new Color(), false, 60));
        // At 150 degrees the blue channel is halfway from .0255 to .85, about .4378.
        assertColor(.0255f, .85f, .4378f, ColorUtils.HSV_to_RGB(new Color(), false, 150));
        assertColor(.0255f, .0255f, .85f, ColorUtils.HSV_to_RGB(new Color(), false, 240));
        assertColor(.85f, .0255f, .4378f, ColorUtils.HSV_to_RGB(new Color(), false, 330));
        // Dark rows are one tenth lower in value.
        assertColor(.75f, .0225f, .0225f, ColorUtils.HSV_to_RGB(new Color(), true, 0));
        assertColor(0, 0, 0, ColorUtils.HSV_to_RGB(new Color(), false, 360));

        ColorUtils.darktheme = true;
        ColorUtils.update(.5f);
        // Halfway: value .70 and saturation .91.
        assertColor(.7f, .063f, .063f, ColorUtils.HSV_to_RGB(new Color(), false, 0));
        ColorUtils.update(5);
        // By update(5) the fade is at value .55 and saturation .85, so the low channel is .55 *
        // .15 = .0825.
        assertColor(.55f, .0825f, .0825f, ColorUtils.HSV_to_RGB(new Color(), false, 0));

        assertEquals(new Color(1, .2f, 0, .5f), ColorUtils.toFloatColor(255, 51, 0, .5f));
    }
}
