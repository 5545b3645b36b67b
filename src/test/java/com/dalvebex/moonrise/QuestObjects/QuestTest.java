/*
 * Drives each quest type directly, with no game screen: a quest gets empty groups, a toast on the
 * game's stage and slot 1, is reset for a round, and is then fed boosts, purchases, moves and time
 * by hand. Most checks pair a run that must leave the quest locked with one that unlocks it, so
 * the counting rule shows in the difference between them.
 */
package com.dalvebex.moonrise.QuestObjects;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.dalvebex.moonrise.GameTest;
import com.dalvebex.moonrise.Helper.AssetLoader;
import com.dalvebex.moonrise.Interface.ToastDisplay;
import com.dalvebex.moonrise.Objects.Card.cardType;

import org.junit.Before;
import org.junit.Test;

public class QuestTest extends GameTest {
    private ToastDisplay toast;

    @Before
    public void loadAssets() {
        launch();
        toast = new ToastDisplay(stage());
    }

    /** A quest in slot 1 of the log, reset for a round of the given mode. */
    private Quest round(Quest quest, boolean easy) {
        quest.setParams(new Group(), new Group(), toast, 0, 1);
        quest.reset(easy);
        return quest;
    }

    /** Records moves as the dot reports them: the card, the lane it lands in and its rows. */
    private static Quest moves(Quest quest, Object... cardsAndLanes) {
        for (int i = 0; i < cardsAndLanes.length; i += 2) {
            cardType type = (cardType) cardsAndLanes[i];
            // Boosted cards count as two rows and the others as one.
            int rows = type == cardType.upb || type == cardType.rightb || type == cardType.leftb ? 2 : 1;
            quest.recordMove(type, (Integer) cardsAndLanes[i + 1], rows);
        }
        return quest;
    }

    @Test
    public void aQuestPaysItsXpOnceAndGivesItsSlotTheNextId() {
        Quest quest = round(new QuestUseBoost(100), true);
        // Two boosts of 50 unlock it; the player's XP is then 100 and slot 1 holds id 2.
        quest.recordBoost(50);
        quest.recordBoost(50);
        assertTrue(quest.isUnlocked());
        assertEquals(100, AssetLoader.XP);
        assertArrayEquals(new int[] {0, 2}, AssetLoader.getQuests());

        assertFalse(round(new QuestChangeColor(350), true).isUnlocked());
        quest = round(new QuestChangeColor(350), true);
        // A purchase passed true leaves the colour quest locked, and one passed false unlocks it.
        quest.recordPurchase(true);
        assertFalse(quest.isUnlocked());
        quest.recordPurchase(false);
        assertTrue(quest.isUnlocked());
    }

    @Test
    public void reachQuestsCountRowsOfTheirModeAndStreaksNeedEveryRoundWon() {
        // Rows of the other mode don't count: 3 rows in a hard round leave the easy quest locked,
        // while a boost of 2 plus one row unlocks it in an easy round.
        assertFalse(moves(round(new QuestReachEasy(3, 0), false), cardType.upb, 2, cardType.up, 2).isUnlocked());
        Quest quest = round(new QuestReachEasy(3, 0), true);
        quest.recordBoost(2);
        assertTrue(moves(quest, cardType.up, 2).isUnlocked());

        quest = round(new QuestReachHard(3, 0), false);
        // In a hard round, the boost of 2 and one row are not enough; a further double row unlocks
        // it.
        quest.recordBoost(2);
        assertFalse(moves(quest, cardType.up, 2).isUnlocked());
        assertTrue(moves(quest, cardType.upb, 2).isUnlocked());
        assertFalse(moves(round(new QuestReachHard(3, 0), true), cardType.upb, 2, cardType.up, 2).isUnlocked());

        // The streak's rounds here are 2 rows, then 1, then 2, then a hard round, then only a
        // boost of 2, and it stays locked until the next easy round of 2 rows.
        quest = moves(round(new QuestReachSubsequentEasy(2, 2, 0), true), cardType.upb, 2);
        quest.reset(true);
        moves(quest, cardType.up, 2);
        quest.reset(true);
        assertFalse(moves(quest, cardType.up, 2, cardType.up, 2).isUnlocked());
        quest.reset(false);
        moves(quest, cardType.upb, 2);
        quest.reset(true);
        quest.recordBoost(2);
        assertFalse(quest.isUnlocked());
        quest.reset(true);
        assertTrue(moves(quest, cardType.upb, 2).isUnlocked());

        // The hard streak stays locked through hard 2, easy 2 and hard 2, and unlocks on a hard
        // round of two single rows.
        quest = moves(round(new QuestReachSubsequentHard(2, 2, 0), false), cardType.upb, 2);
        quest.reset(true);
        moves(quest, cardType.upb, 2);
        quest.reset(false);
        assertFalse(moves(quest, cardType.upb, 2).isUnlocked());
        quest.reset(false);
        assertTrue(moves(quest, cardType.up, 2, cardType.up, 2).isUnlocked());
    }

    @Test
    public void laneQuestsFollowTheCardsAndLanesOfOneRound() {
        // The first run changes lane once, the second twice.
        assertFalse(moves(round(new QuestChangeLane(2, 0), true), cardType.up, 2, cardType.upb, 2, cardType.right, 3).isUnlocked());
        assertTrue(moves(round(new QuestChangeLane(2, 0), true), cardType.right, 3, cardType.leftb, 1).isUnlocked());

        // The first run crosses from lane 0 to lane 4 once; the second goes 0, 2, 4 and back
        // through 3 and 1 to 0.
        assertFalse(moves(round(new QuestChangeSide(3, 0), true), cardType.leftb, 0, cardType.up, 0, cardType.rightb, 2, cardType.rightb, 4).isUnlocked());
        assertTrue(moves(round(new QuestChangeSide(3, 0), true), cardType.leftb, 0, cardType.rightb, 2, cardType.rightb, 4, cardType.left, 3, cardType.leftb, 1, cardType.left, 0).isUnlocked());

        // A sideways card breaks the straight rows, while up then double up gives three in a row.
        assertFalse(moves(round(new QuestStraightUp(3, 0), true), cardType.up, 2, cardType.left, 1, cardType.upb, 1).isUnlocked());
        assertTrue(moves(round(new QuestStraightUp(3, 0), true), cardType.up, 2, cardType.upb, 2).isUnlocked());

        // An up among the moves leaves it locked, and so does a boost before three sideways rows.
        assertFalse(moves(round(new QuestNoStraight(3, 0), true), cardType.up, 2, cardType.left, 1, cardType.rightb, 3).isUnlocked());
        Quest quest = round(new QuestNoStraight(3, 0), true);
        quest.recordBoost(50);
        assertFalse(moves(quest, cardType.left, 1, cardType.right, 2, cardType.left, 1).isUnlocked());
        assertTrue(moves(round(new QuestNoStraight(3, 0), true), cardType.left, 1, cardType.rightb, 3).isUnlocked());

        // The first run leaves lane 0 for lane 1 midway; the second keeps lane 4 for all three
        // moves.
        assertFalse(moves(round(new QuestOuterLane(3, 0), true), cardType.leftb, 0, cardType.up, 0, cardType.right, 1, cardType.left, 0, cardType.up, 0).isUnlocked());
        assertTrue(moves(round(new QuestOuterLane(3, 0), true), cardType.rightb, 4, cardType.up, 4, cardType.upb, 4).isUnlocked());

        // An up among the sideways moves leaves the zigzag locked.
        assertFalse(moves(round(new QuestZigZag(3, 0), true), cardType.right, 3, cardType.right, 4, cardType.left, 3, cardType.up, 3, cardType.right, 4).isUnlocked());
        assertTrue(moves(round(new QuestZigZag(3, 0), true), cardType.right, 3, cardType.right, 4, cardType.left, 3, cardType.right, 4).isUnlocked());

        // One boosted card is too few; a second one, leftb, unlocks it.
        assertFalse(moves(round(new QuestUseBoosted(2, 0), true), cardType.upb, 2, cardType.up, 2, cardType.right, 3).isUnlocked());
        assertTrue(moves(round(new QuestUseBoosted(2, 0), true), cardType.upb, 2, cardType.up, 2, cardType.leftb, 0).isUnlocked());
    }

    @Test
    public void timeQuestsClockFromTheFirstRowAndAreLostToABoost() {
        // Three rows within 2 s of the first row unlock it: 1.9 s passes, 2.1 s fails, and a boost
        // loses it.
        Quest quest = moves(round(new QuestTimeFaster(3, 2, 0), true), cardType.up, 2);
        quest.act(1.9f);
        assertTrue(moves(quest, cardType.upb, 2).isUnlocked());
        quest = moves(round(new QuestTimeFaster(3, 2, 0), true), cardType.up, 2);
        quest.act(2.1f);
        assertFalse(moves(quest, cardType.upb, 2).isUnlocked());
        quest = round(new QuestTimeFaster(3, 2, 0), true);
        quest.recordBoost(50);
        assertFalse(moves(quest, cardType.upb, 2, cardType.up, 2).isUnlocked());

        // Time before the first row doesn't count: 5 s, then 1.9 s between rows, is still too
        // fast, while 2.1 s unlocks it unless a boost came first.
        quest = round(new QuestTimeSlower(3, 2, 0), true);
        quest.act(5);
        moves(quest, cardType.up, 2);
        quest.act(1.9f);
        assertFalse(moves(quest, cardType.upb, 2).isUnlocked());
        quest = moves(round(new QuestTimeSlower(3, 2, 0), true), cardType.up, 2);
        quest.act(2.1f);
        assertTrue(moves(quest, cardType.upb, 2).isUnlocked());
        quest = moves(round(new QuestTimeSlower(3, 2, 0), true), cardType.up, 2);
        quest.recordBoost(50);
        quest.act(2.1f);
        assertFalse(moves(quest, cardType.upb, 2).isUnlocked());
    }
}
