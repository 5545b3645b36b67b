/*
 * Counts an unbroken run of alternating left and right moves and unlocks when it reaches goal.
 * lastMove holds the previous horizontal move, or null after reset or after a non-horizontal move.
 */
package com.dalvebex.moonrise.QuestObjects;

import com.dalvebex.moonrise.Objects.Card;

public class QuestZigZag extends Quest{
    private int goal;
    private int zigzag;
    private Card.cardType lastMove;

    public QuestZigZag(int goal, int reward) {
        super(reward, "Zig-Zag " + goal + " times in a row");
        this.goal = goal;
    }

    @Override
    public void reset(boolean easy) {
        zigzag = 0;
        lastMove = null;
    }

    @Override
    public void recordMove(Card.cardType type, int destination, int scoreIncrease) {
        if (lastMove == null && (type == Card.cardType.right || type == Card.cardType.left)) {
            zigzag++;
            lastMove = type;
        } else if ((lastMove == Card.cardType.right && type == Card.cardType.left)
            || (lastMove == Card.cardType.left && type == Card.cardType.right)) {
            zigzag++;
            lastMove = type;
        } else if (type == Card.cardType.right || type == Card.cardType.left) {
            zigzag = 1;
            lastMove = type;
        } else {
            zigzag = 0;
            lastMove = null;
        }

        if (zigzag >= goal) {
            unlock();
        }
    }
}
