/*
 * Moves the player's dot across a grid five columns wide according to the card under its current
 * column, growing the score and the trail line with every step. doAction() chooses the move and
 * boost() jumps many rows at once; both animate through actions, and a run action at the end
 * returns the dot to a state that accepts input. While idle, the dot shrinks as a countdown and
 * dies when it gets small. revive() must run before any move, since it creates the Line that all
 * the other methods use.
 */
package com.dalvebex.moonrise.Objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dalvebex.moonrise.Helper.AssetLoader;
import com.dalvebex.moonrise.QuestObjects.QuestLog;
import com.dalvebex.moonrise.Screens.GameScreen;
import com.dalvebex.moonrise.ShopObjects.Shop;
import com.dalvebex.moonrise.Utils.AudioUtils;

import java.util.Random;

public class Dot extends Actor {

    private Random random = new Random();

    /**
     * waiting accepts input without a countdown; idle accepts input while the countdown runs;
     * moving and dead block input.
     */
    private enum dotStates {waiting, idle, moving, dead}

    private dotStates state = dotStates.waiting;

    private Line line;

    /**
     * Seconds allowed per move. revive() sets it, and timer restarts from it after each successful
     * move.
     */
    private float time = 3;
    private float timer = time;

    /**
     * Column index 0 to 4; the dot starts in the middle column.
     */
    private int position = 2;
    private GameScreen gameScreen;
    private Shop shop;
    private QuestLog questLog;
    private Group lineGroup;

    public Dot(GameScreen gameScreen, Shop shop, QuestLog questLog, Group lineGroup) {
        this.gameScreen = gameScreen;
        setScale(0);
        this.shop = shop;
        this.questLog = questLog;
        this.lineGroup = lineGroup;
    }

    /**
     * Moves the dot up by distance rows of 148 units, taking 0.06 seconds per row; a distance of
     * 100 covers 14800 units in 6 seconds. When it finishes, the state goes to waiting rather than
     * idle, so the countdown doesn't start until the next move.
     */
    public void boost(int distance) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                state = dotStates.waiting;
            }
        };

        gameScreen.increaseScore(distance);
        gameScreen.moveUp(distance, 2470);
        state = dotStates.moving;
        // Clearing removes any earlier spin or scale action before a new spin is chosen at random.
        this.clearActions();
        if (random.nextBoolean())
            this.addAction(Actions.forever(Actions.rotateBy(360, 2)));
        else
            this.addAction(Actions.forever(Actions.rotateBy(-360, 3)));
        this.addAction(Actions.sequence(Actions.parallel(Actions.moveBy(0, distance * 148, distance * .06f, Interpolation.pow3),
                Actions.scaleTo(1, 1, distance * .06f, Interpolation.pow2Out)), Actions.run(runnable)));
        // Actions only run during act(), so this records the point where the dot starts, not where
        // it lands.
        line.addPoint(this.getX(), this.getY());
        questLog.recordBoost(distance);
        if (!AudioUtils.MUTE)
            AssetLoader.boost.play();
    }

    /**
     * Reads only the card in the dot's current column. Single moves step one row (148) and, for
     * sideways cards, one column (216); b cards step two of each (296, 432). A sideways move that
     * would leave columns 0 to 4 kills the dot instead.
     */
    public void doAction(Card[] cardsSelected) {

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                state = dotStates.idle;
            }
        };

        // The scale back to 1 undoes any shrinking from the idle countdown.
        if (cardsSelected[position].getType() == Card.cardType.up) {
            gameScreen.increaseScore(1);
            gameScreen.moveUp(1, 200);
            state = dotStates.moving;
            this.addAction(Actions.sequence(Actions.parallel(Actions.moveBy(0, 148, .3f, Interpolation.pow2),
                    Actions.scaleTo(1, 1, .3f)), Actions.run(runnable)));
            line.addPoint(this.getX(), this.getY());
            questLog.recordMove(Card.cardType.up, position, 1);
            if (!AudioUtils.MUTE)
                AssetLoader.move.play();
            timer = time;
        } else if (cardsSelected[position].getType() == Card.cardType.right) {
            if (position == 4) {
                die();
                // die() clears all actions, so this outward move is added after it and plays
                // alongside the shrink. Its own scale action overrides die()'s, so it shrinks to
                // 0 as well.
                addAction(Actions.sequence(Actions.parallel(Actions.moveBy(216, 148, .3f, Interpolation.pow2),
                        Actions.scaleTo(0, 0, .3f))));
            } else {
                gameScreen.increaseScore(1);
                gameScreen.moveUp(1, 200);
                state = dotStates.moving;
                this.addAction(Actions.sequence(Actions.parallel(Actions.moveBy(216, 148, .3f, Interpolation.pow2),
                        Actions.scaleTo(1, 1, .3f)), Actions.run(runnable)));
                line.addPoint(this.getX(), this.getY());
                // The quest log gets the column the dot lands in, not the one it started from.
                questLog.recordMove(Card.cardType.right, position + 1, 1);
                if (!AudioUtils.MUTE)
                    AssetLoader.move.play();
                position++;
                // The countdown restarts at full length, but it only runs again once the move's
                // run action sets the state to idle.
                timer = time;
            }
        } else if (cardsSelected[position].getType() == Card.cardType.left) {
            if (position == 0) {
                die();
                addAction(Actions.sequence(Actions.parallel(Actions.moveBy(-216, 148, .3f, Interpolation.pow2),
                        Actions.scaleTo(0, 0, .3f))));
            } else {
                gameScreen.increaseScore(1);
                gameScreen.moveUp(1, 200);
                state = dotStates.moving;
                this.addAction(Actions.sequence(Actions.parallel(Actions.moveBy(-216, 148, .3f, Interpolation.pow2),
                        Actions.scaleTo(1, 1, .3f)), Actions.run(runnable)));
                line.addPoint(this.getX(), this.getY());
                questLog.recordMove(Card.cardType.left, position - 1, 1);
                if (!AudioUtils.MUTE)
                    AssetLoader.move.play();
                position--;
                timer = time;
            }
        } else if (cardsSelected[position].getType() == Card.cardType.upb) {
            gameScreen.increaseScore(2);
            gameScreen.moveUp(2, 200);
            state = dotStates.moving;
            this.addAction(Actions.sequence(Actions.parallel(Actions.moveBy(0, 296, .4f, Interpolation.pow2),
                    Actions.scaleTo(1, 1, .3f)), Actions.run(runnable)));
            line.addPoint(this.getX(), this.getY());
            questLog.recordMove(Card.cardType.upb, position, 2);
            if (!AudioUtils.MUTE)
                AssetLoader.move.play();
            timer = time;
        } else if (cardsSelected[position].getType() == Card.cardType.rightb) {
            // A two-column move right fails from column 3 or 4, since 3 + 2 already lies past the
            // last column.
            if (position == 4 || position == 3) {
                die();
                addAction(Actions.sequence(Actions.parallel(Actions.moveBy(432, 296, .4f, Interpolation.pow2),
                        Actions.scaleTo(0, 0, .3f))));
            } else {
                gameScreen.increaseScore(2);
                gameScreen.moveUp(2, 200);
                state = dotStates.moving;
                this.addAction(Actions.sequence(Actions.parallel(Actions.moveBy(432, 296, .4f, Interpolation.pow2),
                        Actions.scaleTo(1, 1, .3f)), Actions.run(runnable)));
                line.addPoint(this.getX(), this.getY());
                questLog.recordMove(Card.cardType.rightb, position + 2, 2);
                if (!AudioUtils.MUTE)
                    AssetLoader.move.play();
                position += 2;
                timer = time;
            }
        } else if (cardsSelected[position].getType() == Card.cardType.leftb) {
            // Likewise, a two-column move left fails from column 0 or 1.
            if (position == 0 || position == 1) {
                die();
                addAction(Actions.sequence(Actions.parallel(Actions.moveBy(-432, 296, .4f, Interpolation.pow2),
                        Actions.scaleTo(0, 0, .3f))));
            } else {
                gameScreen.increaseScore(2);
                gameScreen.moveUp(2, 200);
                state = dotStates.moving;
                this.addAction(Actions.sequence(Actions.parallel(Actions.moveBy(-432, 296, .4f, Interpolation.pow2),
                        Actions.scaleTo(1, 1, .3f)), Actions.run(runnable)));
                line.addPoint(this.getX(), this.getY());
                questLog.recordMove(Card.cardType.leftb, position - 2, 2);
                if (!AudioUtils.MUTE)
                    AssetLoader.move.play();
                position -= 2;
                timer = time;
            }
        } else if (cardsSelected[position].getType() == Card.cardType.death) {
            die();
            line.end();
        }
    }

    /**
     * Ends the game and records the final trail point. The dead state stops the countdown in act()
     * and blocks further input. Clearing actions also stops any spin before the 0.2 second shrink.
     */
    public void die() {
        gameScreen.gameOver();
        line.addPoint(this.getX(), this.getY());
        state = dotStates.dead;
        if (!AudioUtils.MUTE)
            AssetLoader.err.play();
        this.clearActions();
        this.addAction(Actions.sequence(Actions.scaleTo(0, 0, .2f, Interpolation.pow3In)));
    }

    /**
     * Resets the dot for a new run at (x, y): zero size, a random spin direction, and a growth to
     * full scale after a 0.6 second delay. easy sets 3 seconds per move, otherwise 1.5.
     */
    public void revive(float x, float y, boolean easy) {
        this.setBounds(x, y, 0, 0);
        this.clearActions();
        if (random.nextBoolean())
            this.addAction(Actions.forever(Actions.rotateBy(360, 2)));
        else
            this.addAction(Actions.forever(Actions.rotateBy(-360, 3)));
        this.addAction(Actions.sequence(Actions.scaleTo(0, 0), Actions.delay(.6f), Actions.scaleTo(1, 1, .3f, Interpolation.pow3In)));
        this.setColor(new Color(shop.getItemColor()[0]));
        time = easy ? 3f : 1.5f;
        state = dotStates.waiting;
        position = 2;
        // The previous trail is faded out before a new one in the shop's colors replaces it; on
        // the very first call there is no old line yet.
        if (line != null) line.fadeOut();
        line = new Line(this, shop.getItemColor());
        lineGroup.addActor(line);
    }

    public boolean isMoveable() {
        return state == dotStates.idle || state == dotStates.waiting;
    }

    @Override
    public void act(float delta) {
        // Actions run first, so the scale check below sees this frame's value.
        super.act(delta);
        if (state == dotStates.idle) {
            timer -= delta;
            // Scale equals the fraction of time left, and the dot dies once that fraction reaches
            // 0.15: after 2.55 seconds with 3 seconds per move, or 1.275 seconds with 1.5.
            setScale(timer / time, timer / time);

            if (getScaleX() <= .15f) {
                die();
                line.end();
            }
        }
    }

    @Override
    public void draw(Batch batch, float alpha) {
        batch.setColor(getColor());
        // The 110 by 110 skin is centered on (x, y) with its origin at its own center, so scaling
        // and rotation happen around the dot's position.
        batch.draw(shop.getSkin(), getX() - 55, getY() - 55,
                55, 55, 110, 110, getScaleX(), getScaleY(), getRotation());
    }
}
