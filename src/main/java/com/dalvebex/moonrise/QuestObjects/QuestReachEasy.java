/*
 * Adds up score from moves and boosts during a run, and unlocks at goal only when the last reset
 * marked the run as easy.
 */
package com.dalvebex.moonrise.QuestObjects;

import com.dalvebex.moonrise.Objects.Card;

public class QuestReachEasy extends Quest {
    private int goal;
    private int score;
    private boolean easy;

    public QuestReachEasy(int goal, int reward) {
        super(reward, "Reach "+goal+" in easy mode");
        this.goal = goal;
    }

    @Override
    public void reset(boolean easy) {
        score = 0;
        // Until the first reset, easy is false, so no progress can unlock this quest.
        this.easy=easy;
    }

    @Override
    public void recordMove(Card.cardType type, int destination, int scoreIncrease) {
        score+=scoreIncrease;
        if(score>=goal && easy)
            unlock();
    }

    @Override
    public void recordBoost(int scoreIncrease) {
        score+=scoreIncrease;
        if(score>=goal && easy)
            unlock();
    }
}
