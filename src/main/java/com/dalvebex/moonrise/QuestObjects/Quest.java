/*
 * Base for one quest card: a centred message, a reward line and a coloured background, placed and
 * moved together. QuestLog calls setParams first, which attaches the labels and background to its
 * groups and places the card in slot 0 or 1. After that, act keeps the parts lined up with the
 * quest's own position while animate slides it in or out. Subclasses override the record hooks
 * they care about and call unlock. unlock pays the reward once, marks the quest completed in
 * AssetLoader and shows a toast.
 */
package com.dalvebex.moonrise.QuestObjects;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.dalvebex.moonrise.Helper.AssetLoader;
import com.dalvebex.moonrise.Interface.ToastDisplay;
import com.dalvebex.moonrise.Objects.Base;
import com.dalvebex.moonrise.Objects.Card;
import com.dalvebex.moonrise.Utils.AudioUtils;

public abstract class Quest extends Actor {
    private Label messageDisplay;
    private Label rewardDisplay;
    private Base background;
    private int reward;
    private int index;
    private ToastDisplay toastDisplay;
    /**
     * Never cleared once set, so unlock grants the XP only once.
     */
    private boolean unlocked = false;

    public Quest(int reward, String message) {
        this.reward = reward;
        messageDisplay = new Label(message, AssetLoader.skin );
        // A zero-size label with centre alignment centres its text on the given position.
        messageDisplay.setSize(0,0);
        messageDisplay.setFontScale( 0.35f );
        messageDisplay.setAlignment(Align.center);

        rewardDisplay = new Label("Reward "+reward+"xp", AssetLoader.skin );
        rewardDisplay.setSize(0,0);
        rewardDisplay.setFontScale( 0.28f );
        rewardDisplay.setAlignment(Align.center);
    }

    /**
     * Subclasses call this after every qualifying event once their goal is met, so the guard stops
     * repeated rewards. setParams must have run, because it supplies toastDisplay and index.
     */
    public void unlock(){
        if(!unlocked) {
            unlocked = true;
            AssetLoader.addXp(reward);
            AssetLoader.questCompleted(index);
            rewardDisplay.setText("Quest Completed");
            toastDisplay.bloom("Quest Completed");
            if(!AudioUtils.MUTE)
                AssetLoader.questcomp.play();
        }
    }

    /**
     * Requires setParams to have created the background. Copying the position each frame lets the
     * moveBy actions on this actor carry the labels and background along.
     */
    @Override
    public void act(float delta) {
        super.act(delta);
        messageDisplay.setPosition(getX(), getY());
        rewardDisplay.setPosition(getX(), getY()-72);
        // At x 540 the background starts at 40 and is 1000 wide, so it spans 40 to 1040.
        background.setPosition(getX()-500, getY()+60);
    }

    @Override
    public void draw(Batch batch, float alpha){
        batch.setColor(1,1,1,1);
        messageDisplay.draw(batch, alpha);
        rewardDisplay.draw(batch, alpha);
    }

    public void animate(boolean enter, float delay){
        if(enter){
            // Entering jumps 1080 to the left at once, then slides back over 2 seconds after the
            // delay. Leaving slides 1080 to the right, then takes the quest, its labels and its
            // background off the stage.
            addAction(Actions.sequence(Actions.moveBy(-1080, 0), Actions.delay(delay), Actions.moveBy(1080, 0, 2.0F, Interpolation.pow2)));
        }else
            addAction(Actions.sequence(Actions.delay(delay), Actions.moveBy(1080, 0, 2.0F, Interpolation.pow2),
                    Actions.removeActor(messageDisplay), Actions.removeActor(rewardDisplay), Actions.removeActor(background), Actions.removeActor()));
    }

    /**
     * Slot 0 sits at y -600 with a colour offset of 80. Slot 1 sits 180 lower, at -780, with an
     * offset of 120.
     */
    public void setParams(Group graphicsGroup, Group textGroup, ToastDisplay toastDisplay, int bColor, int index){
        this.toastDisplay=toastDisplay;
        this.index = index;

        if(index==0)
            setPosition(540, -600);
        else
            setPosition(540, -780);

        if(index == 0){
            background = new Base((bColor+80)%360);
            background.setSize(1000, -160);
            graphicsGroup.addActor(background);
        }else{
            background = new Base((bColor+120)%360);
            background.setSize(1000, -160);
            graphicsGroup.addActor(background);
        }

        textGroup.addActor(messageDisplay);
        textGroup.addActor(rewardDisplay);
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    /**
     * The default hooks do nothing. Each subclass overrides only the events it tracks.
     */
    public void reset(boolean easy){}

    public void recordMove(Card.cardType type, int destination, int scoreIncrease){}

    public void recordBoost(int scoreIncrease){}

    public void recordPurchase(boolean skin){}
}
