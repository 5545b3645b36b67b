/*
 * Represents one move card on the board, laid out in 216 by 144 cells. Each card has a type that
 * decides its texture, and cards can be sorted left to right by their x position.
 */
package com.dalvebex.moonrise.Objects;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dalvebex.moonrise.Helper.AssetLoader;

public class Card extends Actor implements Comparable<Card> {

    /**
     * The b variants are double-step moves; death kills the dot (see Dot.doAction).
     */
    public enum cardType {up, right, left, upb, rightb, leftb, death}

    private cardType type;
    private TextureRegion textureRegion;

    /**
     * Cards can be repositioned and given a new type here without building a new object.
     */
    public void init(float x, float y, cardType type) {
        setBounds(x, y, 216, 144);
        this.type = type;
    }

    public cardType getType() {
        return type;
    }

    /**
     * Horizontal offset of the card's center from x = 540; a card at x = 432 gives 432 + 108 - 540
     * = 0.
     */
    public float distance() {
        return getX() + getWidth() / 2 - 540;
    }

    @Override
    public int compareTo(Card card) {
        // Sorts by x; the difference is cut to an int, so cards less than one unit apart compare
        // as equal.
        return (int) (this.getX() - card.getX());
    }

    @Override
    public void draw(Batch batch, float alpha) {
        // Each of the seven types has its own texture.
        if (type == cardType.up) textureRegion = AssetLoader.up;
        else if (type == cardType.right) textureRegion = AssetLoader.right;
        else if (type == cardType.left) textureRegion = AssetLoader.left;
        else if (type == cardType.upb) textureRegion = AssetLoader.upb;
        else if (type == cardType.rightb) textureRegion = AssetLoader.rightb;
        else if (type == cardType.leftb) textureRegion = AssetLoader.leftb;
        else if (type == cardType.death) textureRegion = AssetLoader.death;
        batch.draw(textureRegion, getX(), getY(), getWidth(), getHeight());
    }
}
