package com.dalvebex.moonrise.Objects;

import static org.junit.Assert.assertEquals;

import com.dalvebex.moonrise.GameTest;
import com.dalvebex.moonrise.Screens.GameScreen;
import com.dalvebex.moonrise.Screens.GameScreen.GameStates;

import org.junit.Before;
import org.junit.Test;

public class DotTest extends GameTest {
    private GameScreen screen;
    private Dot dot;

    @Before
    public void startARound() {
        screen = launchToGame();
        dot = find(Dot.class).first();
        newRound();
    }

    private void newRound() {
        tapPlay();
        act(1);
    }

    /** Applies a row whose five cards are all of one type, as a stop hands them to the dot. */
    private void move(Card.cardType type) {
        Card[] row = new Card[5];
        for (int i = 0; i < 5; i++) {
            row[i] = new Card();
            row[i].init(i * 216, 0, type);
        }
        dot.doAction(row);
        act(.5f);
    }

    private void assertAt(int column, int score) {
        assertEquals(column, column(dot));
        assertEquals(1022 + 148 * score, dot.getY(), .01f);
        assertEquals(score, screen.getScore());
        assertEquals(GameStates.play, screen.getGameState());
    }

    /** Asserts the round ended on the last move with the score it had, then starts another. */
    private void assertDiedWith(int score) {
        assertEquals(GameStates.gameover, screen.getGameState());
        assertEquals(score, screen.getScore());
        act(6);
        newRound();
    }

    /** A dot that leaves the board shrinks away as it goes. */
    private void assertLeftTheBoardWith(int score) {
        assertEquals(0, dot.getScaleX(), 0);
        assertDiedWith(score);
    }

    @Test
    public void arrowsMoveOneOrTwoLanesAndRowsAndLeavingTheBoardOrASkullEndsTheRound() {
        move(Card.cardType.up);
        assertAt(2, 1);
        move(Card.cardType.upb);
        assertAt(2, 3);
        move(Card.cardType.rightb);
        assertAt(4, 5);
        move(Card.cardType.left);
        assertAt(3, 6);
        move(Card.cardType.leftb);
        assertAt(1, 8);
        move(Card.cardType.right);
        assertAt(2, 9);
        move(Card.cardType.death);
        assertDiedWith(9);

        move(Card.cardType.rightb);
        move(Card.cardType.right);
        assertLeftTheBoardWith(2);
        move(Card.cardType.leftb);
        move(Card.cardType.left);
        assertLeftTheBoardWith(2);
        move(Card.cardType.right);
        move(Card.cardType.rightb);
        assertLeftTheBoardWith(1);
        move(Card.cardType.left);
        move(Card.cardType.leftb);
        assertLeftTheBoardWith(1);
    }

    @Test
    public void theDotWaitsForTheFirstMoveThenFadesAfterEightyFivePercentOfItsTime() {
        act(10);
        assertEquals(GameStates.play, screen.getGameState());
        // 3 s a move in easy mode; the clock runs from the end of the 0.3 s move.
        move(Card.cardType.up);
        act(.3f + 2.5f - .5f);
        assertEquals(GameStates.play, screen.getGameState());
        act(.1f);
        assertDiedWith(1);
    }
}
