/*
 * Counts how many runs in a row reach goal in easy mode, and unlocks when that streak reaches
 * times. A run that ends short breaks the streak at the next reset.
 */
package com.dalvebex.moonrise.QuestObjects;

import com.dalvebex.moonrise.Objects.Card;

public class QuestReachSubsequentEasy extends Quest {
    private int goal;
    private int times;
    private int score;
    private int current;
    private boolean easy;
    private boolean roundWon;

    public QuestReachSubsequentEasy(int goal, int times, int reward) {
        super(reward, "Reach "+goal+" in easy mode\n"+times+" times in a row");
        this.goal = goal;
        this.times = times;
    }

    @Override
    public void reset(boolean easy) {
        // roundWon still describes the run that just ended, so the streak survives only if that
        // run scored. With times 4 and goal 10, three winning easy runs give current 3; a losing
        // run in between brings it back to 0.
        if(!roundWon)
            current = 0;
        this.easy = easy;
        score = 0;
        roundWon = false;

    }

    @Override
    public void recordMove(Card.cardType type, int destination, int scoreIncrease) {
        score+=scoreIncrease;
        // roundWon limits the count to one per run, however far past goal the score goes.
        if(!roundWon && score>=goal && easy) {
            current++;
            roundWon = true;
        }

        if(current>=times)
            unlock();
    }

    @Override
    public void recordBoost(int scoreIncrease) {
        score+=scoreIncrease;
        if(!roundWon && score>=goal && easy) {
            current++;
            roundWon = true;
        }

        if(current>=times)
            unlock();
    }
}
