/*
 * Counts the run's sideways moves and unlocks once that count reaches goal.
 */
package com.dalvebex.moonrise.QuestObjects;

import com.dalvebex.moonrise.Objects.Card;

public class QuestChangeLane extends Quest {
    private int goal;
    private int laneChanges;

    public QuestChangeLane(int goal, int reward) {
        super(reward, "Change your lane "+goal+" times\nin one run");
        this.goal = goal;
    }

    @Override
    public void reset(boolean easy) {
        // Called at the start of each run, so the count covers one run only.
        laneChanges = 0;
    }

    @Override
    public void recordMove(Card.cardType type, int destination, int scoreIncrease) {
        // Only the four sideways card types count; other moves still reach the goal check.
        if(type== Card.cardType.right || type== Card.cardType.left ||
                type== Card.cardType.rightb || type== Card.cardType.leftb)
            laneChanges++;
        if(laneChanges>=goal)
            unlock();
    }
}
