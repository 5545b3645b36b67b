/*
 * A shop tile that cycles through its colors and draws the shop's current skin tinted with them,
 * buying the color when the player holds the tile long enough. A press shrinks the tile and starts
 * the hold timer in act. Dragging off the tile or releasing it restores the scale and resets the
 * timer. When the timer runs out while the item is unselected, unlock checks the points, charges
 * the price, records the purchase and selects the item, which hands it to the Shop. A price label
 * is placed in the shop's label group below the tile.
 */
package com.dalvebex.moonrise.ShopObjects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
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

public class ColorItem extends Actor implements Item {

    private boolean selected;

    private boolean touched = false;
    /**
     * Seconds a press must be held to buy; timer counts down from this only while touched.
     */
    private float selecttime = .9f;
    private float timer = selecttime;

    private int number;
    private int price;
    private Color[] itemColor;
    private Shop shop;
    /**
     * Seconds each color is shown; colorPosition indexes itemColor and wraps to zero after the
     * last entry.
     */
    private float colorDisplayTime;
    private float colorTimer;
    private int colorPosition;

    private float x;
    private float y;

    private Label info;

    public ColorItem (int number, int price, Color[] itemColor, Shop shop) {
        this.number = number;
        this.price = price;
        this.itemColor = itemColor;
        this.shop = shop;

        // The whole cycle lasts 1.5 seconds whatever the count: three colors give 0.5 seconds
        // each. The array needs at least one color because draw indexes it.
        colorDisplayTime = 1.5f/itemColor.length;

        // Four columns 270 units apart, with rows 200 units apart going down from -2520: number 5
        // gives column 1, row 1, so x=405 and y=-2720.
        x = (number % 4)*270+135;
        y = -2520f-(number/4)*200;
        // The 140-unit hit box is centered on (x,y), and the origin is at its middle so scaling
        // shrinks it about the center.
        setBounds(x - 70, y - 70, 140, 140);
        setOrigin(70, 70);

        info = new Label(price + "+", AssetLoader.skin);
        if(price == 0)
            info.setText("free");
        // The zero-size, center-aligned label sits 88 units below the tile center.
        info.setBounds(x,y-88,0,0);
        info.setColor(1, 1, 1, 1);
        info.setFontScale(.3f);
        info.setAlignment(Align.center);
        shop.getLabelGroup().addActor(info);

        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                addAction(Actions.scaleTo(0.9f, 0.9f, .2f, Interpolation.pow2));
                touched = true;
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // Coordinates are local to the 140-unit box, so sliding the finger outside it
                // cancels the press and the hold.
                if ((x < 0 || x > 140 || y < 0 || y > 140)&&touched) {
                    addAction(Actions.scaleTo(1.0f, 1.0f, .2f, Interpolation.pow2));
                    touched = false;
                    timer = selecttime;
                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (touched) {
                    addAction(Actions.scaleTo(1.0f, 1.0f, .2f, Interpolation.pow2));
                    touched = false;
                    timer = selecttime;
                }
            }
        });

    }
    /*
    Buys and equips this color if not already selected, doing nothing if user cannot afford.
     */
    private void unlock(){
        if(!selected){
            if(AssetLoader.POINTS>=price){
                System.out.println("color swapped");
                if(!AudioUtils.MUTE){
                    AssetLoader.purchase.play();
                }
                shop.getQuestLog().recordPurchase(false);
                AssetLoader.changePoints(-price);
                select();
            }
        }
    }

    @Override
    public void select(){
        selected = true;
        info.setText("active");
        shop.select(this);
    }
    @Override
    public void deselect(){
        // Deselection shows the bare price, without the "+" the constructor adds.
        info.setText(Integer.toString(price));
        if(price == 0)
            info.setText("free");
        selected = false;
    }

    public Color[] getItemColor() {
        return itemColor;
    }

    public int getNumber(){
        return number;
    }

    public void act(float delta){
        super.act(delta);

        // Color cycling reads the frame time from Gdx directly rather than the delta argument.
        colorTimer -= Gdx.graphics.getDeltaTime();
        if(colorTimer<=0){
            colorTimer = colorDisplayTime;
            colorPosition++;
            if(colorPosition>=itemColor.length){
                colorPosition = 0;
            }
        }

        if(touched){
            timer-=delta;
        }
        // While the timer stays expired and the item is unselected, unlock is tried again each
        // frame until release resets the timer.
        if(timer<=0&&!selected){
            unlock();
        }
    }

    public void draw(Batch batch, float alpha){
        batch.setColor(itemColor[colorPosition]);
        // Draws a 200-unit square centered on (x,y), larger than the hit box, scaled and rotated
        // about its middle.
        batch.draw(shop.getSkin(),x-100,y-100,100,100,200,200,getScaleX(),getScaleY(),getRotation());
    }
}
