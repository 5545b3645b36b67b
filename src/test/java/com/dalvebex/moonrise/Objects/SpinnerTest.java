/*
 * Runs a Spinner on its own, without the headless game and with cards from a plain pool, and
 * checks that the cards stop returns are the order shown just before it and the cards that rest in
 * the five columns once the row settles.
 */
package com.dalvebex.moonrise.Objects;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.Pool;

import java.util.Random;

import org.junit.Test;

public class SpinnerTest {

    private final Pool<Card> cardPool = new Pool<Card>() {
        @Override
        protected Card newObject() {
            return new Card();
        }
    };

    @Test
    public void theFiveCardsChosenOnAStopAreTheOnesThatFillTheFiveColumnsAfterTheSnap() {
        Card.cardType[] sequence = {Card.cardType.up, Card.cardType.left, Card.cardType.death,
                Card.cardType.right, Card.cardType.leftb};
        // Each seed fixes the random choices and also sets the stop time, seed times 0.037 s, so
        // the 40 runs stop between 0 and about 1.44 s.
        for (int seed = 0; seed < 40; seed++) {
            Spinner spinner = new Spinner();
            spinner.random = new Random(seed);
            spinner.init(950, seed, 0, cardPool, sequence);
            // Stops at many points of the cards' way, spinning either direction.
            for (float t = 0; t < seed * 0.037f; t += 1 / 60f) spinner.act(1 / 60f);
            assertTrue(spinner.isRunning());

            Card[] seen = spinner.getCurrentOrder();
            Card[] chosen = spinner.stop();
            assertArrayEquals(seen, chosen);
            assertFalse(spinner.isRunning());
            // Sixty frames, one second, let the snap finish; column c then rests at x = 216c, so
            // column 3 is at 648.
            for (int i = 0; i < 60; i++) spinner.act(1 / 60f);
            for (int column = 0; column < 5; column++)
                assertEquals("seed " + seed + ", column " + column, column * 216, chosen[column].getX(), .01f);
        }
    }
}
