/*
 * Tracks a streak of score earned from up moves that end on lane 0 or 4, and unlocks once the
 * streak reaches goal.
 */
package com.dalvebex.moonrise.QuestObjects;

import com.dalvebex.moonrise.Objects.Card;

public class QuestOuterLane extends Quest {
    private int outerLane;
    private int goal;

    public QuestOuterLane(int goal, int reward) {
        super(reward, "Stay on an outer lane\nfor "+goal+" steps");
        this.goal = goal;
    }

    @Override
    public void reset(boolean easy) {
        outerLane = 0;
    }

    @Override
    public void recordMove(Card.cardType type, int destination, int scoreIncrease) {
        // Any other move, including a lane change, ends the streak. With goal 3, three up moves of
        // +1 on lane 4 unlock, but a left move after two of them starts over at 0.
        if((type == Card.cardType.up ||
                type == Card.cardType.upb) && (destination==0 || destination == 4))
                    outerLane+=scoreIncrease;
        else
            outerLane = 0;

        if(outerLane>=goal)
            unlock();
    }
}
