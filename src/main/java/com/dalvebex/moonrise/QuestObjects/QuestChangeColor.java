/*
 * Completes on the first purchase reported with skin set to false.
 */
package com.dalvebex.moonrise.QuestObjects;

public class QuestChangeColor extends Quest {

    public QuestChangeColor(int reward) {
        super(reward, "Change the color of your dot");
    }

    @Override
    public void recordPurchase(boolean skin) {
        if(!skin){
            unlock();
        }
    }
}
