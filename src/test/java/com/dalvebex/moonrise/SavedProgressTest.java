/*
 * Builds up progress in one run (points, both bests, XP, a finished quest, a one-row round and two
 * shop buys), then restarts and checks that each value is read back from storage.
 */
package com.dalvebex.moonrise;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvebex.moonrise.Helper.AssetLoader;
import com.dalvebex.moonrise.QuestObjects.QuestChangeLane;
import com.dalvebex.moonrise.Screens.GameScreen;

import org.junit.Test;

public class SavedProgressTest extends GameTest {

    @Test
    public void bestScoresPointsLevelQuestsSkinsAndSelectionsSurviveARestart() {
        launchReturning();
        AssetLoader.changePoints(1000);
        AssetLoader.saveScore(9, false);
        AssetLoader.addXp(200);
        AssetLoader.questCompleted(0);
        GameScreen screen = enterGame();
        tapPlay();
        act(1);
        safeStep(screen);
        act(6);
        tapShop();
        act(3);
        hold(405, -500, 1);
        for (int i = 0; i < 4; i++) drag(480, 280);
        hold(405, -2520, 1);

        restart();
        assertEquals("Best: 1", labelText("Best"));
        assertEquals(9, AssetLoader.HIGHSCOREHARD);
        // From 1000 the round adds 1, and the shop takes 750 for the cube and 100 for the black
        // colour.
        assertEquals(1000 + 75 + 1 - 750 - 100, AssetLoader.POINTS);
        assertEquals(2, AssetLoader.LEVEL);
        assertEquals(35, AssetLoader.XP);
        assertArrayEquals(new int[] {2, 1}, AssetLoader.getQuests());
        assertTrue(find(QuestChangeLane.class).size == 1);
        // Bits 0 and 1 mark the first two skins as owned; the selections are the cube skin and the
        // black colour.
        assertEquals(1 | 1 << 1, AssetLoader.getKey(0));
        assertArrayEquals(new int[] {1, 1}, AssetLoader.getSelections());
    }
}
