package com.dalvebex.moonrise.Interface;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Draws its region over its bounds and runs the task when it is pressed and released over it.
 */
public class Button extends Actor {

    protected TextureRegion region;
    private Runnable task;

    public Button(float x, float y, float width, float height, TextureRegion region, Runnable task) {
        setBounds(x, y, width, height);
        this.region = region;
        this.task = task;

        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                tap();
            }
        });
    }

    protected void tap() {
        task.run();
    }

    @Override
    public void draw(Batch batch, float alpha) {
        // Own colour and alpha, times the parent alpha, so colour actions fade the button.
        batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * alpha);
        batch.draw(region, getX(), getY(), getWidth(), getHeight());
    }
}
