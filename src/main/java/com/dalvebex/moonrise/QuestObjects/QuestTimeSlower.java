/*
 * Unlocks when a run's summed move score reaches goal with the timer at or above timelimit and no
 * boost recorded. act runs the timer only while score is between zero and goal, so it freezes once
 * goal is passed. reset clears the timer, the score and the boost flag per run.
 */
package com.dalvebex.moonrise.QuestObjects;

import com.dalvebex.moonrise.Objects.Card;

public class QuestTimeSlower extends Quest{
    private int goal;
    private int timelimit;
    private int score;
    private float timer;
    private boolean usedBoost = false;

    public QuestTimeSlower(int goal, int timelimit, int reward) {
        super(reward, "Reach " + goal + " in more than " + timelimit + " seconds");
        this.goal = goal;
        this.timelimit = timelimit;
    }

    @Override
    public void reset(boolean easy) {
        timer = 0f;
        score = 0;
        usedBoost = false;
    }

    @Override
    public void recordMove(Card.cardType type, int destination, int scoreIncrease) {
        score += scoreIncrease;
        if (score >= goal && timer >= timelimit && !usedBoost) {
            unlock();
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // Because the timer stops at goal, a run that passes goal before timelimit seconds keeps
        // its timer below the limit and cannot unlock on later moves.
        if (score > 0 && score < goal) {
            timer += delta;
        }
    }

    @Override
    public void recordBoost(int scoreIncrease) {
        usedBoost = true;
    }
}
