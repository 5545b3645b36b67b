/*
 * Checks AssetLoader's saved progress on a fresh preferences directory: XP turning into levels and
 * points, the two quest slots, the two skin selections and the unlock bit pages, the carry-over of
 * an old key, and the best score per mode.
 */
package com.dalvebex.moonrise.Helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dalvebex.moonrise.GameTest;

import org.junit.Test;

public class AssetLoaderTest extends GameTest {

    @Test
    public void xpCanCrossSeveralLevelsAndEachPaysItsPoints() {
        launch();
        // From the start, 165 XP reaches level 2 and pays 75 points, 330 more reach level 3 and
        // pay 150, and the 10 left over stay as XP.
        AssetLoader.addXp(165 + 330 + 10);
        assertEquals(3, AssetLoader.LEVEL);
        assertEquals(10, AssetLoader.XP);
        assertEquals(75 + 150, AssetLoader.POINTS);
        assertEquals(3, AssetLoader.preferences.getInteger("LEVEL"));
        assertEquals(10, AssetLoader.preferences.getLong("XP"));
    }

    @Test
    public void aCompletedSlotTakesTheIdAboveBothAndTheOtherKeepsItsOwn() {
        launch();
        assertArrayEquals(new int[] {0, 1}, AssetLoader.getQuests());
        // Slot ids start as 0 and 1, and a completed slot gets the next id above both: first 2,
        // then 3.
        AssetLoader.questCompleted(1);
        assertArrayEquals(new int[] {0, 2}, AssetLoader.getQuests());
        AssetLoader.questCompleted(0);
        assertArrayEquals(new int[] {3, 2}, AssetLoader.getQuests());
    }

    @Test
    public void selectionsKeepTheirSlotsAndUnlocksSetBitsOfTheirPage() {
        launch();
        assertArrayEquals(new int[] {0, 0}, AssetLoader.getSelections());
        // A true flag writes slot 0 and false writes slot 1, so 5 replaces 34 and 47 stays.
        AssetLoader.saveSelection(34, true);
        AssetLoader.saveSelection(47, false);
        AssetLoader.saveSelection(5, true);
        assertArrayEquals(new int[] {5, 47}, AssetLoader.getSelections());

        // Skin 0 is owned from the start; page 1 starts empty.
        assertEquals(1, AssetLoader.getKey(0));
        // The first argument picks the bit and the second the page.
        AssetLoader.unlock(30, 0);
        AssetLoader.unlock(3, 1);
        assertEquals(1 | 1 << 30, AssetLoader.getKey(0));
        assertEquals(1 << 3, AssetLoader.getKey(1));
    }

    @Test
    public void theOldKeyIsCarriedToPageZero() {
        launch();
        AssetLoader.preferences.remove("KEY0");
        AssetLoader.preferences.putInteger("KEY", 5);
        AssetLoader.loadAssets();
        assertEquals(5, AssetLoader.getKey(0));
        assertFalse(AssetLoader.preferences.contains("KEY"));
    }

    @Test
    public void eachModeKeepsOnlyItsBest() {
        launch();
        // The lower 3 leaves the best of 8 under HIGHSCORE; a false flag writes HIGHSCOREHARD
        // instead.
        AssetLoader.saveScore(8, true);
        AssetLoader.saveScore(3, true);
        AssetLoader.saveScore(2, false);
        assertEquals(8, AssetLoader.preferences.getInteger("HIGHSCORE"));
        assertEquals(2, AssetLoader.preferences.getInteger("HIGHSCOREHARD"));
    }
}
