/*
 * Plays the tutorial board row by row, tapping only when the card under the dot gives the wanted
 * move, and checks each move's outcome until row 25, then leaves by the button at the top. Between
 * taps the stage advances one frame at a time so the spinners keep turning.
 */
package com.dalvebex.moonrise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalvebex.moonrise.Helper.AssetLoader;
import com.dalvebex.moonrise.Objects.Card;
import com.dalvebex.moonrise.Screens.GameScreen;
import com.dalvebex.moonrise.Screens.TutorialScreen;
import com.dalvebex.moonrise.Utils.AudioUtils;

import org.junit.Test;

public class TutorialTest extends GameTest {

    @Test
    public void tapsMoveTheDotAlongTheArrowSkullsAndEdgesWarnAndGotItLeadsToTheGame() {
        launch();
        // Muted, the moves make no sound.
        AudioUtils.muteVolume(true);
        AssetLoader.move = mock(Sound.class);
        act(12);
        TutorialScreen tutorial = (TutorialScreen) game.getScreen();
        Image dot = null;
        // The dot is taken as the last image 110 units wide.
        for (Image image : find(Image.class)) if (image.getWidth() == 110) dot = image;

        boolean edgeSeen = false, skullSeen = false;
        int row = 0, column = 2;
        for (int frame = 0; row < 25; frame++) {
            // At most 20000 single frames are allowed before the loop is counted as stuck.
            assertTrue("the tutorial stalled", frame < 20000);
            Card.cardType type = tutorial.spinnerArray.get(row).getCurrentOrder()[column].getType();
            int dx = type == Card.cardType.left ? -1 : type == Card.cardType.right ? 1 : 0;
            boolean off = column + dx < 0 || column + dx > 4;
            boolean skull = type == Card.cardType.death;
            // Heads for the left edge first, so that one arrow points off the board.
            boolean wanted = !edgeSeen ? dx < 0 || off : !skullSeen && row >= 10 ? skull : !off && !skull;
            if (!wanted) {
                stage().act(FRAME);
                continue;
            }
            float x = dot.getX(), y = dot.getY();
            tapScreen(270, 700);
            act(.4f);
            if (off || skull) {
                assertEquals(off ? "Stay on the screen" : "Stay away from skulls", toastText());
                // A refused move leaves the dot in place and its row still spinning.
                assertEquals(x, dot.getX(), 0);
                assertEquals(y, dot.getY(), 0);
                assertTrue(tutorial.spinnerArray.get(row).isRunning());
                edgeSeen |= off;
                skullSeen |= skull;
                act(5);
            } else {
                // A good move shifts the dot one column (216 units) sideways and one row (148
                // units) up, and stops that row.
                assertEquals(x + dx * 216, dot.getX(), .01f);
                assertEquals(y + 148, dot.getY(), .01f);
                assertFalse(tutorial.spinnerArray.get(row).isRunning());
                column += dx;
                row++;
            }
        }
        assertTrue(edgeSeen && skullSeen);
        verify(AssetLoader.move, never()).play();

        act(2);
        tap(540, 4907);
        act(2.1f);
        assertTrue(game.getScreen() instanceof GameScreen);
    }
}
