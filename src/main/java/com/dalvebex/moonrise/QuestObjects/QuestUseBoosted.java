/*
 * Counts moves of type upb, rightb or leftb within one run and unlocks when the count reaches
 * goal; reset zeroes it, and other move types leave the count unchanged.
 */
package com.dalvebex.moonrise.QuestObjects;

import com.dalvebex.moonrise.Objects.Card;

public class QuestUseBoosted extends Quest {
    private int goal;
    private int boostedUsed;

    public QuestUseBoosted(int goal, int reward) {
        super(reward, "Use " + goal + " white arrows in one run");
        this.goal = goal;
    }

    @Override
    public void reset(boolean easy) {
        boostedUsed = 0;
    }

    @Override
    public void recordMove(Card.cardType type, int destination, int scoreIncrease) {
        if (type == Card.cardType.upb
                || type == Card.cardType.rightb
                || type == Card.cardType.leftb) {
            boostedUsed++;
        }

        // Since the count never drops mid-run, this check keeps passing on every later move once
        // goal is met.
        if (boostedUsed >= goal) {
            unlock();
        }
    }
}
