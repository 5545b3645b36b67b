/*
 * Unlocks once the run's score reaches goal without any straight-up move or boost; one such move
 * disqualifies the rest of the run.
 */
package com.dalvebex.moonrise.QuestObjects;

import com.dalvebex.moonrise.Objects.Card;

public class QuestNoStraight extends Quest {
    private int goal;
    private int score;
    private boolean wentStraight = false;

    public QuestNoStraight(int goal, int reward) {
        super(reward, "Reach "+goal+" without going straight up");
        this.goal = goal;
    }

    @Override
    public void reset(boolean easy) {
        score = 0;
        wentStraight = false;
    }

    @Override
    public void recordMove(Card.cardType type, int destination, int scoreIncrease) {
        // Score still grows after a straight move, but wentStraight stays true until reset, so
        // unlock cannot happen. With goal 5, an up move at score 2 rules out the run.
        score+=scoreIncrease;
        if(type== Card.cardType.up || type == Card.cardType.upb)
            wentStraight = true;
        if(score>=goal && !wentStraight)
            unlock();
    }

    @Override
    public void recordBoost(int scoreIncrease) {
        // A boost counts as going straight.
        wentStraight = true;
    }
}
