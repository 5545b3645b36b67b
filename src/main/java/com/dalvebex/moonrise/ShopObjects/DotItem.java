/*
 * A shop tile for a dot skin that is owned or locked according to one bit of key. Holding a locked
 * tile for unlocktime buys it through unlock, which charges points, reports the id and page to
 * AssetLoader and selects the dot. Tapping an owned tile selects it on release. Selection sets the
 * label to "active" and passes the item to the Shop. The tile draws the skin when owned and the
 * AssetLoader.suprise region otherwise.
 */
package com.dalvebex.moonrise.ShopObjects;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.dalvebex.moonrise.Helper.AssetLoader;
import com.dalvebex.moonrise.Helper.Item;
import com.dalvebex.moonrise.Utils.AudioUtils;

public class DotItem extends Actor implements Item{
    private boolean touched = false;
    /**
     * Seconds a press on a locked tile must be held to buy it; timer counts down only while
     * touched.
     */
    private float unlocktime = .9f;
    private float timer = unlocktime;

    private int number;
    private int id;
    private int price;
    private int page;
    private TextureRegion skin;
    private Shop shop;

    private boolean unlocked;
    private float x;
    private float y;

    private Label info;
    private boolean selected = false;

    public DotItem(int number, int id, int page, int price, int key, TextureRegion skin, Shop shop) {

        this.number = number;
        this.id = id;
        this.price = price;
        this.page = page;
        this.skin = skin;
        this.shop = shop;

        // Bit number id of key marks ownership: key 5 (binary 101) with id 2 gives unlocked.
        unlocked = ((key>>id)&1)==1;

        x = (number % 4)*270+135;
        // Same four-column grid as the color items, but rows start at y=-500.
        y = -500f-(number/4)*200;
        setBounds(x - 70, y - 70, 140, 140);
        setOrigin(70, 70);

        info = new Label(price + "+", AssetLoader.skin);
        if(price == 0)
            info.setText("free");
        info.setBounds(x,y-88,0,0);
        // The label is drawn at 70% opacity.
        info.setColor(1, 1, 1, .7f);
        info.setFontScale(.3f);
        info.setAlignment(Align.center);
        shop.getLabelGroup().addActor(info);

        if(unlocked){
            info.setText("owned");
        }

        addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                addAction(Actions.scaleTo(.9f,.9f,.2f, Interpolation.pow2));
                // Each press also spins the tile a full turn over one second, separate from the
                // shrink.
                addAction(Actions.rotateBy(360,1f));
                touched = true;
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                if ((x < 0 || x > 140 || y < 0 || y > 140)&&touched) {
                    addAction(Actions.scaleTo(1.0f, 1.0f, .2f, Interpolation.pow2));
                    touched = false;
                    timer = unlocktime;
                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(touched) {
                    addAction(Actions.scaleTo(1.0f, 1.0f, .2f, Interpolation.pow2));
                    touched = false;
                    timer = unlocktime;
                    // Release only selects owned tiles; a locked tile needs the full hold, handled
                    // in act.
                    if(unlocked)
                        if(!selected)
                            select();
                }
            }
        });

    }
    /*
    Unlocks this item if locked, doing nothing if user cannot afford.
     */
    private void unlock(){
        if(!unlocked){
            if(AssetLoader.POINTS>=price){
                System.out.println("dot unlocked");
                if(!AudioUtils.MUTE){
                    AssetLoader.purchase.play();
                }
                // Passes true, where ColorItem passes false.
                shop.getQuestLog().recordPurchase(true);
                // The item is marked unlocked before select, so the tap path and draw treat it as
                // owned from now on.
                unlocked = true;
                AssetLoader.changePoints(-price);
                AssetLoader.unlock(id,page);
                select();
            }
        }
    }

    public void select(){
        selected = true;
        info.setText("active");
        shop.select(this);
    }
    public void deselect(){
        selected = false;
        // Only unlocked dots can be selected, so deselecting always falls back to "owned".
        info.setText("owned");
    }

    public TextureRegion getSkin() {
        return skin;
    }

    public int getNumber(){
        return number;
    }

    public void act(float delta){
        super.act(delta);
        if(touched){
            timer-=delta;
        }

        // After the timer expires on a locked tile, unlock is retried each frame until release
        // resets the timer.
        if(timer<=0&&!unlocked){
            unlock();
        }
    }

    public void draw(Batch batch, float alpha){
        // Tints with the actor's own color, unlike ColorItem, which uses its cycling colors.
        batch.setColor(getColor());
        if(unlocked) {
            batch.draw(skin, x - 100, y - 100, 100, 100, 200, 200, getScaleX(), getScaleY(), getRotation());
        }else{
            batch.draw(AssetLoader.suprise,x-100,y-100,100,100,200,200,getScaleX(),getScaleY(),getRotation());
        }
    }
}
