/*
 * Keeps the two active quests and the level display for the quest screen. setUp builds the quests
 * in slots 0 and 1 from the ids in AssetLoader.getQuests(), then adds the level display. It must
 * run before any other method, since it sets every field they use. Game events such as reset,
 * moves, boosts and purchases go to both active quests. When the screen is shown, setDisplayMode
 * swaps out quests that are done and starts the XP animation.
 */
package com.dalvebex.moonrise.QuestObjects;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.dalvebex.moonrise.Helper.AssetLoader;
import com.dalvebex.moonrise.Interface.ToastDisplay;
import com.dalvebex.moonrise.Objects.Card;

public class QuestLog {
    private Group graphicsGroup;
    private Group textGroup;
    private LevelDisplay levelDisplay;
    private ToastDisplay toastDisplay;
    private int bColor;
    /**
     * The slot 0 quest, shown at y -600; secActive is the slot 1 quest, shown at y -780.
     */
    private Quest primActive;
    private Quest secActive;

    public void setUp(Group textGroup, Group graphicsGroup, ToastDisplay toastDisplay, int bColor){

        this.textGroup = textGroup;
        this.graphicsGroup = graphicsGroup;
        this.toastDisplay = toastDisplay;
        this.bColor = bColor;

        // Taking the id modulo 77 maps any non-negative stored id onto cases 0 to 76. A negative
        // id leaves a negative remainder, which falls to the default case.
        primActive = getQuest(AssetLoader.getQuests()[0]%77);
        primActive.setParams(graphicsGroup, textGroup, toastDisplay, bColor, 0);
        textGroup.addActor(primActive);

        secActive = getQuest(AssetLoader.getQuests()[1]%77);
        secActive.setParams(graphicsGroup, textGroup, toastDisplay, bColor, 1);
        textGroup.addActor(secActive);

        // At y -300 the level background runs from -240 downward, above the first quest card at
        // -540.
        levelDisplay = new LevelDisplay(textGroup, graphicsGroup, bColor, -300);
        graphicsGroup.addActor(levelDisplay);
    }

    /**
     * For each slot whose quest is unlocked, reads that slot's id from AssetLoader again and
     * builds the new quest from it. The old card slides out to the right while the new one slides
     * in from the left.
     */
    public void refreshQuests(){
        if(primActive.isUnlocked()){
            primActive.animate(false, 2);
            primActive = getQuest(AssetLoader.getQuests()[0]%77);
            primActive.setPosition(-540, -600);
            primActive.setParams(graphicsGroup, textGroup, toastDisplay, bColor, 0);
            textGroup.addActor(primActive);
            // Entering jumps the card to x -540, waits the same 2 seconds as the outgoing card,
            // then slides it back to 540.
            primActive.animate(true, 2);
        }

        if(secActive.isUnlocked()){
            // The second slot uses a 3-second delay, so it moves one second after the first.
            secActive.animate(false, 3);
            secActive = getQuest(AssetLoader.getQuests()[1]%77);
            secActive.setParams(graphicsGroup, textGroup, toastDisplay, bColor, 1);
            textGroup.addActor(secActive);
            secActive.animate(true, 3);
        }

    }

    /**
     * Showing refreshes finished quests before starting the level animation. Hiding only changes
     * visibility, so the quests and their pending actions are kept.
     */
    public void setDisplayMode(boolean visible){
        if( visible ) {
            textGroup.setVisible( true );
            graphicsGroup.setVisible( true );
            refreshQuests();
            levelDisplay.setUpdateDisplay();
        }else{
            textGroup.setVisible( false );
            graphicsGroup.setVisible( false );
        }
    }

    /**
     * Maps a quest id to a new quest. Rewards rise in tiers, 100, 200, 350, 500, 700 and 900, and
     * goals grow with them. Each id builds a fresh object, so progress counters start at zero.
     */
    private Quest getQuest(int quest){
        switch(quest){
            case 0:
                return new QuestReachEasy(10, 100);
            case 1:
                return new QuestReachHard(5, 100);
            case 2:
                return new QuestChangeLane(7, 100);
            case 3:
                return new QuestStraightUp(5, 100);
            case 4:
                return new QuestTimeFaster(5, 2, 100);
            case 5:
                return new QuestNoStraight(5, 100);
            case 6:
                return new QuestOuterLane(3, 100);
            case 7:
                return new QuestZigZag(5, 100);
            case 8:
                return new QuestTimeSlower(5,8, 100);
            case 9:
                return new QuestUseBoosted(2, 100);
            case 10:
                return new QuestChangeSide(2, 100);
            case 11:
                return new QuestReachEasy(20, 200);
            case 12:
                return new QuestReachHard(10, 200);
            case 13:
                return new QuestChangeLane(15, 200);
            case 14:
                return new QuestStraightUp(10, 200);
            case 15:
                return new QuestTimeFaster(10, 5, 200);
            case 16:
                return new QuestNoStraight(10, 200);
            case 17:
                return new QuestReachSubsequentEasy(10, 4, 200);
            case 18:
                return new QuestOuterLane(6, 200);
            case 19:
                return new QuestReachSubsequentHard(7, 4, 200);
            case 20:
                return new QuestZigZag(10, 200);
            case 21:
                return new QuestTimeSlower(10,20, 200);
            case 22:
                return new QuestUseBoosted(4, 200);
            case 23:
                // Colour change appears at ids 23 and 50, both paying 350.
                return new QuestChangeColor(350);
            case 24:
                return new QuestChangeSide(4, 200);
            case 25:
                return new QuestReachEasy(40, 350);
            case 26:
                return new QuestReachHard(25, 350);
            case 27:
                return new QuestChangeLane(25, 350);
            case 28:
                return new QuestStraightUp(20, 350);
            case 29:
                return new QuestTimeFaster(20, 10, 350);
            case 30:
                return new QuestNoStraight(15, 350);
            case 31:
                return new QuestReachSubsequentEasy(20, 4, 350);
            case 32:
                return new QuestOuterLane(10, 350);
            case 33:
                return new QuestReachSubsequentHard(10, 4, 350);
            case 34:
                return new QuestZigZag(15, 350);
            case 35:
                return new QuestTimeSlower(20,40, 350);
            case 36:
                return new QuestUseBoosted(8, 350);
            case 37:
                return new QuestChangeSide(6, 350);
            case 38:
                return new QuestReachEasy(60, 500);
            case 39:
                return new QuestReachHard(40, 500);
            case 40:
                return new QuestChangeLane(40, 500);
            case 41:
                return new QuestStraightUp(40, 500);
            case 42:
                return new QuestTimeFaster(40, 25, 500);
            case 43:
                return new QuestNoStraight(25, 500);
            case 44:
                return new QuestReachSubsequentEasy(40, 3, 500);
            case 45:
                return new QuestOuterLane(20, 500);
            case 46:
                return new QuestReachSubsequentHard(20, 3, 500);
            case 47:
                return new QuestZigZag(20, 500);
            case 48:
                return new QuestTimeSlower(40,80, 500);
            case 49:
                return new QuestUseBoosted(15, 500);
            case 50:
                return new QuestChangeColor(350);
            case 51:
                return new QuestChangeSide(10, 500);
            case 52:
                return new QuestReachEasy(80, 700);
            case 53:
                return new QuestReachHard(55, 700);
            case 54:
                return new QuestChangeLane(55, 700);
            case 55:
                return new QuestStraightUp(60, 700);
            case 56:
                return new QuestTimeFaster(60, 45, 700);
            case 57:
                return new QuestNoStraight(40, 700);
            case 58:
                return new QuestReachSubsequentEasy(60, 3, 700);
            case 59:
                return new QuestOuterLane(40, 700);
            case 60:
                return new QuestReachSubsequentHard(40, 3, 700);
            case 61:
                return new QuestTimeSlower(60,95, 700);
            case 62:
                return new QuestUseBoosted(30, 700);
            case 63:
                // Id 63 pays 100 even though it sits among the 700 rewards.
                return new QuestUseBoost(100);
            case 64:
                return new QuestChangeSide(15, 700);
            case 65:
                return new QuestReachEasy(100, 900);
            case 66:
                return new QuestReachHard(70, 900);
            case 67:
                return new QuestChangeLane(70, 900);
            case 68:
                return new QuestStraightUp(80, 900);
            case 69:
                return new QuestTimeFaster(80, 70, 900);
            case 70:
                return new QuestReachSubsequentEasy(80, 3, 900);
            case 71:
                return new QuestOuterLane(65, 900);
            case 72:
                return new QuestReachSubsequentHard(60, 3, 900);
            case 73:
                return new QuestZigZag(25, 900);
            case 74:
                return new QuestTimeSlower(80,110, 900);
            case 75:
                return new QuestUseBoosted(50, 900);
            case 76:
                return new QuestChangeSide(20, 900);
            default:
                // Ids outside 0 to 76 give a quest to reach 1 in easy mode with no reward.
                return new QuestReachEasy(1, 0);
        }
    }
    /**
     * Passes the mode of the run that is starting, which the Reach quests use to decide whether
     * they may complete.
     */
    public void reset(boolean easy){
        primActive.reset(easy);
        secActive.reset(easy);
    }

    /**
     * Each event goes to both quests, so a single move can complete both slots, and each pays its
     * own reward.
     */
    public void recordMove(Card.cardType type, int destination, int scoreIncrease){
        primActive.recordMove(type, destination, scoreIncrease);
        secActive.recordMove(type, destination, scoreIncrease);
    }

    public void recordBoost(int scoreIncrease){
        primActive.recordBoost(scoreIncrease);
        secActive.recordBoost(scoreIncrease);
    }

    public void recordPurchase(boolean skin){
        primActive.recordPurchase(skin);
        secActive.recordPurchase(skin);
    }
}
