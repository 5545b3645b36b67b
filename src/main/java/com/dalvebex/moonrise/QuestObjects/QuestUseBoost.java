/*
 * Unlocks as soon as any boost is recorded, whatever its score increase.
 */
package com.dalvebex.moonrise.QuestObjects;

public class QuestUseBoost extends Quest{
    public QuestUseBoost(int reward) {
        super(reward, "Use a headstart");
    }

    @Override
    public void recordBoost(int scoreIncrease) {
        unlock();
    }
}
