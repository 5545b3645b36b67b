/*
 * Unlocks when consecutive up or upb moves add up to goal score; any other move type zeroes the
 * running total, and reset clears it per run.
 */
package com.dalvebex.moonrise.QuestObjects;

import com.dalvebex.moonrise.Objects.Card;

public class QuestStraightUp extends Quest{
    private int goal;
    private int straightUp;

    public QuestStraightUp(int goal, int reward) {
        super(reward, "Go straight up for " + goal + " steps");
        this.goal = goal;
    }

    @Override
    public void reset(boolean easy) {
        straightUp = 0;
    }

    @Override
    public void recordMove(Card.cardType type, int destination, int scoreIncrease) {
        if (type == Card.cardType.up || type == Card.cardType.upb) {
            // Sums score rather than counting moves, so one move worth 3 adds 3 toward goal.
            straightUp += scoreIncrease;
        } else {
            straightUp = 0;
        }

        if (straightUp >= goal) {
            unlock();
        }
    }
}
