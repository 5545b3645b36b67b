/*
 * Unlocks when a run's summed move score reaches goal while the timer is at most timelimit seconds
 * and no boost was recorded. act advances the timer only once score is positive, so time is
 * measured from the first scoring move. reset clears the timer, the score and the boost flag.
 */
package com.dalvebex.moonrise.QuestObjects;

import com.dalvebex.moonrise.Objects.Card;

public class QuestTimeFaster extends Quest{
    private int goal;
    private int timelimit;
    private int score;
    private float timer;
    private boolean usedBoost = false;

    public QuestTimeFaster(int goal, int timelimit, int reward) {
        super(reward, "Reach " + goal + " in less than " + timelimit + " seconds");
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
        // Checked only when a move is recorded. Example: with goal 100 and limit 30, reaching 100
        // at 29.5 s unlocks, while reaching it at 31 s cannot.
        if (score >= goal && timer <= timelimit && !usedBoost) {
            unlock();
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if (score > 0) {
            timer += delta;
        }
    }

    @Override
    public void recordBoost(int scoreIncrease) {
        usedBoost = true;
    }
}
