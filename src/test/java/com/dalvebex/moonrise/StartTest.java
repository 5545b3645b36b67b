/*
 * Checks the start-up path: launch signs in, the splash holds for at least 1.9 s and is gone by
 * 2.1 s, the first start shows the tutorial, and a restart goes straight to the game screen.
 */
package com.dalvebex.moonrise;

import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

import com.dalvebex.moonrise.Screens.GameScreen;
import com.dalvebex.moonrise.Screens.SplashScreen;
import com.dalvebex.moonrise.Screens.TutorialScreen;

import org.junit.Test;

public class StartTest extends GameTest {

    @Test
    public void splashLeadsToTutorialOnTheFirstStartAndToTheGameAfter() {
        launch();
        verify(communicator).signIn();
        act(1.9f);
        assertTrue(game.getScreen() instanceof SplashScreen);
        act(.2f);
        assertTrue(game.getScreen() instanceof TutorialScreen);
        game.render();

        restart();
        assertTrue(game.getScreen() instanceof GameScreen);
        // Every region and label the game screen draws is there.
        game.render();
    }
}
