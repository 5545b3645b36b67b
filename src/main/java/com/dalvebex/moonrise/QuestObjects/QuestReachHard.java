/*
 * Adds up move score during a run and unlocks at goal only when the last reset marked the run as
 * not easy.
 */
package com.dalvebex.moonrise.QuestObjects;

import com.dalvebex.moonrise.Objects.Card;

public class QuestReachHard extends Quest {
    private int goal;
    private int score;
    private boolean easy;

    public QuestReachHard(int goal, int reward) {
        super(reward, "Reach "+goal+" in hard mode");
        this.goal = goal;
    }

    @Override
    public void reset(boolean easy) {
        score = 0;
        this.easy=easy;
    }

    @Override
    public void recordMove(Card.cardType type, int destination, int scoreIncrease) {
        score+=scoreIncrease;
        if(score>=goal && !easy)
            unlock();
    }
}
