/*
 * Unlocks after times consecutive hard-mode rounds each reach goal points; reset runs between
 * rounds and keeps the streak only if the previous round was marked won.
 */
package com.dalvebex.moonrise.QuestObjects;

import com.dalvebex.moonrise.Objects.Card;

public class QuestReachSubsequentHard extends Quest{
    private int goal;
    private int times;
    private int current;
    private int score;

    private boolean roundWon;
    private boolean easy;

    public QuestReachSubsequentHard(int goal, int times, int reward) {
        super(reward, "Reach " + goal + " in hard mode\n" + times + " times in a row");
        this.goal = goal;
        this.times = times;
    }

    @Override
    public void reset(boolean easy) {
        //a round that did not reach the goal breaks the streak
        if (!roundWon) {
            current = 0;
        }

        this.easy = easy;

        score = 0;
        roundWon = false;
    }

    @Override
    public void recordMove(Card.cardType type, int destination, int scoreIncrease) {
        score += scoreIncrease;
        // Each round counts once, and easy rounds never set roundWon, so the next reset zeroes the
        // streak. Example: with times 3, the rounds won, won, easy put current back to 0.
        if (!roundWon && score >= goal && !easy) {
            current++;
            roundWon = true;
        }

        if (current >= times) {
            unlock();
        }
    }
}
