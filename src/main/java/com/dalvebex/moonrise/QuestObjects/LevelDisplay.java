/*
 * Shows the player's level, XP progress, next-level reward and an XP bar, and animates them from
 * the values read at construction up to AssetLoader's current LEVEL and XP. Each level needs
 * level*165 XP and promises level*75 as its reward. setUpdateDisplay starts the animation. Each
 * later act call adds 2 XP, rolls over into the next level while the shown level lags, and finally
 * settles on the stored XP.
 */
package com.dalvebex.moonrise.QuestObjects;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.dalvebex.moonrise.Helper.AssetLoader;
import com.dalvebex.moonrise.Objects.Base;
import com.dalvebex.moonrise.Utils.AudioUtils;

public class LevelDisplay extends Actor{
    private Label levelLabel;
    private Label xpLabel;
    private Label rewardLabel;
    private Image xpBar;
    /**
     * Set by setUpdateDisplay and cleared by act only once the shown level and XP equal the stored
     * ones.
     */
    private boolean updateDisplay = false;
    private float y;
    /**
     * Shown level and XP; they lag behind AssetLoader.LEVEL and AssetLoader.XP until the animation
     * catches up.
     */
    private int level;
    private long xp;

    public LevelDisplay(Group textGroup, Group graphicsGroup, int bColor, float y){
        this.y = y;
        level = AssetLoader.LEVEL;
        xp = AssetLoader.XP;

        Base levelBackground = new Base((bColor+40)%360);
        levelBackground.setBounds(40, y+60, 1000, -280);
        graphicsGroup.addActor(levelBackground);

        levelLabel = new Label("Level "+level, AssetLoader.skin);
        levelLabel.setBounds(540F, y, 0, 0);
        levelLabel.setFontScale(0.7F);
        levelLabel.setAlignment(Align.center);
        textGroup.addActor(levelLabel);

        // The target is level*165; at level 3 this reads "99xp/495xp" for 99 XP.
        xpLabel = new Label(xp+"xp/"+(level*165)+"xp", AssetLoader.skin);
        xpLabel.setBounds(540F, y-80, 0, 0);
        xpLabel.setFontScale(0.4F);
        xpLabel.setAlignment(Align.center);
        textGroup.addActor(xpLabel);

        rewardLabel = new Label("Get "+(level*75)+"+ for reaching Level "+(level+1), AssetLoader.skin);
        rewardLabel.setBounds(540F, y-160, 0, 0);
        rewardLabel.setFontScale(0.33F);
        rewardLabel.setAlignment(Align.center);
        textGroup.addActor(rewardLabel);

        xpBar = new Image(AssetLoader.w);
        xpBar.setBounds(40, y-120, 0, 10);
        // The bar's full width is 1000, so 99 XP at level 3 gives 99/495*1000 = 200.
        xpBar.setWidth(xp/(level*165.0F)*1000);
        graphicsGroup.addActor(xpBar);
    }

    public void setUpdateDisplay(){
        updateDisplay = true;

        // The XP sound plays only when the shown values lag behind the stored ones; act stops it
        // once they meet.
        if(!AudioUtils.MUTE && (xp<AssetLoader.XP || level < AssetLoader.LEVEL)){
            AssetLoader.xp.play();
        }
    }

    @Override
    public void act(float delta){

        if(updateDisplay) {

            if(level<AssetLoader.LEVEL) {
                // Advances a fixed 2 XP per frame, whatever delta is.
                xp+=2;
                // On reaching the threshold, XP restarts at 0 and both labels move to the new
                // level.
                if (xp>=level*165) {
                    level++;
                    xp=0;
                    levelLabel.setText("Level "+level);
                    rewardLabel.setText("Get "+(level*75)+"+ for reaching Level "+(level+1));
                    if(!AudioUtils.MUTE)
                        AssetLoader.levelup.play();
                }
                xpLabel.setText(xp+"xp/"+(level*165)+"xp");
            }else{
                if(xp<AssetLoader.XP){
                    xp+=2;
                    xpLabel.setText(xp+"xp/"+(level*165)+"xp");
                }else if(xp>AssetLoader.XP){
                    xp=AssetLoader.XP;
                    xpLabel.setText(xp+"xp/"+(level*165)+"xp");
                }else{
                    updateDisplay = false;
                    if(!AudioUtils.MUTE)
                        AssetLoader.xp.stop();
                }
            }

            xpBar.setWidth(1000*(xp/(level*165.0F)));
        }
    }
}
