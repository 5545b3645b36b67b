/*
 * Counts how often a run arrives at an outer lane, 0 or 4, that differs from the last outer lane
 * reached.
 */
package com.dalvebex.moonrise.QuestObjects;

import com.dalvebex.moonrise.Objects.Card;

public class QuestChangeSide extends Quest {
    private int goal;
    private int sideChanges;
    private int lastOuterLane;

    public QuestChangeSide(int goal, int reward) {
        super(reward, "Change between the outer lanes\n"+goal+" times in one run");
        this.goal = goal;
    }

    @Override
    public void reset(boolean easy) {
        sideChanges = 0;
        // Starting from 2 lets the first arrival at either outer lane count. With goal 2, moving
        // to 0 and then to 4 unlocks; moving to 0 twice counts once.
        lastOuterLane = 2;
    }

    @Override
    public void recordMove(Card.cardType type, int destination, int scoreIncrease) {
        if((destination==0 && lastOuterLane != 0) || (destination==4 && lastOuterLane != 4)){
            lastOuterLane = destination;
            sideChanges++;
        }
        if(sideChanges>=goal)
            unlock();
    }
}
