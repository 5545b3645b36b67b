/*
 * Plays whole rounds through the GameTest helpers and checks the screen's state, score labels,
 * saved preferences and communicator calls at each stage. A round starts with tapPlay, one second
 * of act lets it begin, and each safeStep climbs a row; runOut then waits for the fade and the
 * return to the menu. Scores and points are seeded through AssetLoader before enterGame, so the
 * menu labels already show them when first read.
 */
package com.dalvebex.moonrise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.dalvebex.moonrise.Helper.AssetLoader;
import com.dalvebex.moonrise.Objects.Spinner;
import com.dalvebex.moonrise.Screens.GameScreen;
import com.dalvebex.moonrise.Screens.GameScreen.GameStates;
import com.dalvebex.moonrise.Utils.ColorUtils;

import org.junit.Test;

public class RoundTest extends GameTest {

    /** Lets the dot fade and waits until the camera is back and the menu is idle. */
    private void runOut(GameScreen screen) {
        // Each three-second wait is checked on its own, so a slow fade fails at the first assert
        // and a slow camera return at the second.
        act(3);
        assertEquals(GameStates.gameover, screen.getGameState());
        act(3);
        assertEquals(GameStates.idle, screen.getGameState());
    }

    @Test
    public void anEasyRoundCountsTheRowsAndEndsWithTheScoreSavedPaidAndSent() {
        GameScreen screen = launchToGame();
        tapPlay();
        assertEquals(GameStates.play, screen.getGameState());
        act(1);
        safeStep(screen);
        safeStep(screen);
        // Two safe steps give a score of 2, one point a row.
        assertEquals(2, screen.getScore());

        runOut(screen);
        assertEquals("Tap before the dot has faded\nYour score was 2", labelText("Your score"));
        assertEquals(" New Best: 2", labelText("Best"));
        // The score becomes the easy best and is also added to the points, starting from none, so
        // both read 2.
        assertEquals(2, AssetLoader.preferences.getInteger("HIGHSCORE"));
        assertEquals(2, AssetLoader.preferences.getInteger("POINTS"));
        verify(communicator).saveHighscore(2, true);
    }

    @Test
    public void hardModeShowsAndSavesItsOwnBest() {
        launchReturning();
        AssetLoader.saveScore(7, true);
        GameScreen screen = enterGame();
        assertEquals("Best: 7", labelText("Best"));
        tapModeSwitch();
        assertEquals("Best: 0", labelText("Best"));
        assertTrue(ColorUtils.darktheme);

        tapPlay();
        act(1);
        safeStep(screen);
        // A hard row allows 1.5 s a move, so the dot fades within 1.3 s.
        act(1.3f);
        assertEquals(GameStates.gameover, screen.getGameState());
        // The hard result goes to its own key and board while the easy best of 7 stays.
        assertEquals(1, AssetLoader.preferences.getInteger("HIGHSCOREHARD"));
        assertEquals(7, AssetLoader.preferences.getInteger("HIGHSCORE"));
        verify(communicator).saveHighscore(1, false);
        act(3);
        tapModeSwitch();
        assertEquals("Best: 7", labelText("Best"));
    }

    @Test
    public void aBoostTakesItsPriceAndStartsTheRoundFiftyRowsUp() {
        launchReturning();
        AssetLoader.saveScore(75, true);
        AssetLoader.changePoints(260);
        GameScreen screen = enterGame();
        tap(540, 1435);
        // The boost costs 250 here: 260 points leave 10.
        assertEquals(10, AssetLoader.POINTS);
        assertEquals(GameStates.play, screen.getGameState());
        assertEquals(50, screen.getScore());
        act(7);
        assertEquals(61, find(Spinner.class).size);
        // Each row sits 148 units above the last, so fifty rows lift the camera from 960 to 8360.
        assertEquals(960 + 50 * 148, cameraY(), 1);
    }

    @Test
    public void backExitsFromIdleReturnsFromShopAndQuestLogAndIsIgnoredMidRound() {
        GameScreen screen = launchToGame();
        tapShop();
        act(3);
        stage().keyDown(Input.Keys.BACK);
        act(3);
        assertEquals(GameStates.idle, screen.getGameState());
        assertEquals(960, cameraY(), .01f);

        tapQuests();
        act(2);
        assertEquals(GameStates.questLog, screen.getGameState());
        stage().keyDown(Input.Keys.BACK);
        act(2);
        assertEquals(GameStates.idle, screen.getGameState());

        tapPlay();
        act(1);
        safeStep(screen);
        stage().keyDown(Input.Keys.BACK);
        assertEquals(GameStates.play, screen.getGameState());
        // Back mid-round neither ends the round nor exits; only from idle does it close the app.
        verify(Gdx.app, never()).exit();

        runOut(screen);
        stage().keyDown(Input.Keys.BACK);
        verify(Gdx.app).exit();
    }
}
