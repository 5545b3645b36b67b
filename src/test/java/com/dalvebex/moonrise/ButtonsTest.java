/*
 * Checks the main view's bottom row of buttons, all tapped at world height 150, through what they
 * reach: the mocked Communicator, the mocked network and the shared mute flag.
 */
package com.dalvebex.moonrise;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.contains;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.dalvebex.moonrise.Helper.AssetLoader;
import com.dalvebex.moonrise.Utils.AudioUtils;

import org.junit.Test;

public class ButtonsTest extends GameTest {

    @Test
    public void leaderboardOfTheChosenModeShareOfTheBestAndRateInTheStore() {
        launchReturning();
        AssetLoader.saveScore(12, true);
        enterGame();
        // The button at world x 420 asks for a leaderboard; the mode switch turns its argument
        // from true to false.
        tap(420, 150);
        verify(communicator).showLeaderbooards(true);
        tapModeSwitch();
        tap(420, 150);
        verify(communicator).showLeaderbooards(false);
        // share receives 12, the score saved before the game screen opened.
        tap(660, 150);
        verify(communicator).share(12);
        tap(900, 150);
        // The next button opens a URI that contains the game's package id.
        verify(Gdx.net).openURI(contains("details?id=com.dalvebex.moonrise"));
    }

    @Test
    public void volumeMutesAndUnmutes() {
        launchToGame();
        // Each tap flips the flag, starting from the unmuted state that startHeadless sets.
        tap(180, 150);
        assertTrue(AudioUtils.MUTE);
        tap(180, 150);
        assertFalse(AudioUtils.MUTE);
    }
}
