/*
 * Drives CameraController against a real camera and a mocked ActionScreen, checking that drags,
 * eased moves and flicks keep the camera between its bounds, that disabled scrolling is ignored,
 * and that reset returns to the start.
 */
package com.dalvebex.moonrise.Utils;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.dalvebex.moonrise.Helper.ActionScreen;

import org.junit.BeforeClass;
import org.junit.Test;

public class CameraControllerTest {

    @BeforeClass
    public static void natives() {
        // Native libGDX code is loaded once, since no application runs to do it.
        GdxNativesLoader.load();
    }

    @Test
    public void scrollingStaysBetweenTopAndBottomAndOnlyWhenEnabledAndInside() {
        OrthographicCamera camera = new OrthographicCamera(1080, 1920);
        camera.position.set(540, 960, 0);
        ActionScreen screen = mock(ActionScreen.class);
        // As the game screen sets it: the shop runs from 0 down to -2980.
        CameraController controller = new CameraController(screen, camera, -1920, -3940);

        // Above the top, as in the main view, a drag does nothing.
        controller.enableScrolling(true);
        controller.scrollBy(-100);
        controller.act(0);
        assertEquals(960, camera.position.y, 0);

        // 150 frames of 1/60 s cover the 1000 ms move; the centre settles at -960, half the 1920
        // height above -1920.
        controller.moveToY(-1920, 1000, 0);
        for (int i = 0; i < 150; i++) controller.act(1 / 60f);
        assertEquals(-960, camera.position.y, .01f);
        controller.scrollBy(-1000);
        controller.act(0);
        assertEquals(-1960, camera.position.y, .01f);
        controller.scrollBy(-5000);
        controller.act(0);
        // Scrolling stops at -2980, which is -3940 plus half the height; the 9000 scroll below
        // stops likewise at -960.
        assertEquals(-2980, camera.position.y, .01f);
        controller.scrollBy(9000);
        controller.act(0);
        assertEquals(-960, camera.position.y, .01f);

        // A flick glides on, and stops at the bound too.
        controller.setScrollOverflow(-400);
        for (int i = 0; i < 200; i++) controller.act(1 / 60f);
        assertEquals(-2980, camera.position.y, .01f);

        controller.enableScrolling(false);
        controller.scrollBy(500);
        controller.act(0);
        assertEquals(-2980, camera.position.y, .01f);

        controller.reset();
        controller.act(0);
        // Reset puts the camera back at 960 and passes the reset on to the screen.
        assertEquals(960, camera.position.y, 0);
        verify(screen).reset();
    }
}
