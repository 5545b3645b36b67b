/*
 * Plays one round on the game screen to finish the first quest, then follows its reward into
 * level, XP, points and quest slots, and checks that the quest log shows the slot's replacement.
 */
package com.dalvebex.moonrise;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalvebex.moonrise.Helper.AssetLoader;
import com.dalvebex.moonrise.QuestObjects.Quest;
import com.dalvebex.moonrise.QuestObjects.QuestChangeLane;
import com.dalvebex.moonrise.Screens.GameScreen;
import com.dalvebex.moonrise.Screens.GameScreen.GameStates;

import org.junit.Test;

public class QuestLogTest extends GameTest {

    @Test
    public void aRoundCompletesAQuestItsXpPaysALevelUpAndTheNextVisitReplacesIt() {
        launchReturning();
        // At 150, XP sits just under the 165 needed for level 2, so the quest's 100 XP alone
        // brings the level-up.
        AssetLoader.addXp(150);
        GameScreen screen = enterGame();

        // The first quest asks for 10 rows in easy mode and gives 100 XP.
        tapPlay();
        act(1);
        for (int i = 0; i < 9; i++) safeStep(screen);
        assertEquals(150, AssetLoader.XP);
        safeStep(screen);
        assertEquals("Quest Completed", toastText());
        assertEquals(2, AssetLoader.LEVEL);
        // 150 + 100 = 250 passes 165, leaving 85 XP and paying level 2's 75 points.
        assertEquals(150 + 100 - 165, AssetLoader.XP);
        assertEquals(75, AssetLoader.POINTS);
        // Slot 0 held the finished quest and takes id 2, while slot 1 keeps id 1.
        assertArrayEquals(new int[] {2, 1}, AssetLoader.getQuests());
        act(6);
        assertEquals(GameStates.idle, screen.getGameState());
        // Once the round is over and the screen idles, 10 more points have been added.
        assertEquals(75 + 10, AssetLoader.POINTS);

        tapQuests();
        act(6);
        assertEquals(GameStates.questLog, screen.getGameState());
        Quest fresh = null;
        for (Quest quest : find(Quest.class)) if (quest instanceof QuestChangeLane) fresh = quest;
        assertFalse(fresh.isUnlocked());
        assertEquals(540, fresh.getX(), .01f);
        assertTrue(labelText("Level").equals("Level 2"));

        // Tapped in the log, the play button's world point leads back to the idle main view, with
        // the camera at y 960.
        tapPlay();
        act(3);
        assertEquals(GameStates.idle, screen.getGameState());
        assertEquals(960, cameraY(), .01f);
    }
}
