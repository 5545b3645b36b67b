/*
 * Scrolls a row of pooled Card actors across a 1080 by 144 band, repeating a five-entry card type
 * sequence, and later snaps the row to the nearest card position. Either init sets the speed and
 * direction, takes or randomly builds the sequence, and lays out five cards. While running, act
 * moves the cards, appends a card at the trailing edge and frees the leading one to the pool once
 * it leaves the band. stop picks five cards and switches to snapping, in which act moves the row
 * until snapDistance is used up and then stops. restart returns to running.
 */
package com.dalvebex.moonrise.Objects;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.dalvebex.moonrise.Helper.AssetLoader;
import com.dalvebex.moonrise.Utils.ColorUtils;

import java.util.Arrays;
import java.util.Random;

public class Spinner extends Actor {
    /**
     * Cards take their types from this array in a cycle, driven by pointer.
     */
    private Card.cardType[] cardsSequence = new Card.cardType[5];
    private Array<Card> cards = new Array<Card>();
    Random random = new Random();
    private int number;
    /**
     * snapDistance is the distance still to travel while snapping.
     */
    private float spinSpeed, snapDistance;
    /**
     * pointer is the next index into cardsSequence, wrapped to 0 in act. bColor is the base hue
     * for the background.
     */
    private int pointer, bColor;
    private spinnerStates state;
    private Pool<Card> cardPool;
    /**
     * snapRight is the direction of the snap, chosen in stop. easy records the difficulty used by
     * restart.
     */
    private boolean spinRight = true, snapRight, easy;

    /**
     * Uses a fixed base speed of 500 and keeps the caller's array itself as the sequence. It needs
     * at least five entries, because pointer reaches 4 here.
     */
    public void init(float y, int number, int bColor, Pool<Card> cardPool, Card.cardType[] cardsSequence) {
        setBounds(0, y, 1080, 144);
        this.cardPool = cardPool;
        this.number = number;
        this.bColor = bColor;
        pointer = 0;
        cards.clear();
        state = spinnerStates.running;

        spinSpeed = 500;
        spinSpeed *= random.nextFloat() * 0.4f + 0.8f;  //80 to 120% spinSpeed
        spinRight = random.nextBoolean();
        this.cardsSequence = cardsSequence;

        // The spacing of 216 is 1080 / 5, so five cards fill the band. The first card in the list
        // is always the leading one in the spin direction: x = 0 when moving left, x = 864 when
        // moving right.
        for (int i = 0; i < 5; i++) {
            Card newCard = cardPool.obtain();
            if (!spinRight) {
                newCard.init(i * 216, getY(), cardsSequence[pointer]);
            } else {
                newCard.init(1080 - ((i + 1) * 216), getY(), cardsSequence[pointer]);
            }
            cards.add(newCard);
            pointer++;
        }
    }

    public void init(float y, int number, int bColor, boolean easy, Pool<Card> cardPool) {
        setBounds(0, y, 1080, 144);
        this.cardPool = cardPool;
        this.easy = easy;
        this.number = number;
        this.bColor = bColor;
        pointer = 0;
        cards.clear();
        state = spinnerStates.running;

        // Speed grows with number up to a cap. For example, number 40 gives 750, then the random
        // factor makes it 600 to 900; number 100 and above gives 1350.
        spinSpeed = number > 100 ? 1350 : number * 10 + 350;
        spinSpeed *= random.nextFloat() * 0.4f + 0.8f;  //80 to 120% spinSpeed
        spinRight = random.nextBoolean();
        if (easy) {
            // Writes into whichever array the field currently holds, which after the other init
            // overload is the caller's array.
            for (int i = 0; i < cardsSequence.length; i++) {
                float r = random.nextInt(10);
                int p;

                // Integer division. For example, number 45 gives p = 2, so the first slot is upb
                // when r is 0 or 1, a 20% chance, and plain up otherwise.
                p = number > 100 ? 5 : number / 20;
                if (i == 0 && r < p) {
                    cardsSequence[i] = Card.cardType.upb;
                } else if (i == 0) {
                    cardsSequence[i] = Card.cardType.up;
                }

                if (i != 0) {
                    r = random.nextInt(10);
                    // Death chance is p out of 10: number 45 gives 40%, and it is capped at 80%
                    // once number exceeds 80.
                    p = number > 80 ? 8 : number / 10;
                    if (r < p) {
                        cardsSequence[i] = Card.cardType.death;
                    } else {
                        // Cards that are not death become a bonus side card with chance number/20
                        // out of 10, capped at 5, and otherwise a plain one. The side is chosen
                        // 50/50.
                        float r1 = random.nextInt(10);
                        p = number > 100 ? 5 : number / 20;
                        if (r1 < p) {
                            if (random.nextInt(2) == 0) {
                                cardsSequence[i] = Card.cardType.rightb;
                            } else cardsSequence[i] = Card.cardType.leftb;
                        } else {
                            if (random.nextInt(2) == 0) {
                                cardsSequence[i] = Card.cardType.right;
                            } else cardsSequence[i] = Card.cardType.left;
                        }
                    }
                }
            }
        }
        if (!easy) {
            for (int i = 0; i < cardsSequence.length; i++) {
                float r = random.nextInt(10);
                int p;

                // Hard odds: upb and bonus chance number/30 (capped at 5 above 150); death chance
                // number/5 (capped at 9 above 45). For example, number 20 gives 40% death.
                p = number > 150 ? 5 : number / 30;
                if (i == 0 && r < p) {
                    cardsSequence[i] = Card.cardType.upb;
                } else if (i == 0) {
                    cardsSequence[i] = Card.cardType.up;
                }

                if (i != 0) {
                    r = random.nextInt(10);
                    p = number > 45 ? 9 : number / 5;
                    if (r < p) {
                        cardsSequence[i] = Card.cardType.death;
                    } else {
                        r = random.nextInt(10);
                        p = number > 150 ? 5 : number / 30;
                        if (r < p) {
                            if (random.nextInt(2) == 0) {
                                cardsSequence[i] = Card.cardType.rightb;
                            } else cardsSequence[i] = Card.cardType.leftb;
                        } else {
                            if (random.nextInt(2) == 0) {
                                cardsSequence[i] = Card.cardType.right;
                            } else cardsSequence[i] = Card.cardType.left;

                        }
                    }
                }
            }
            // Applied after the random factor. restart undoes it with 0.715, because 1.4 × 0.715 ≈
            // 1.
            spinSpeed *= 1.4f;
        }
        for (int i = 0; i < 5; i++) {
            Card newCard = cardPool.obtain();
            if (!spinRight) {
                newCard.init(i * 216, getY(), cardsSequence[pointer]);
            } else {
                newCard.init(1080 - ((i + 1) * 216), getY(), cardsSequence[pointer]);
            }
            cards.add(newCard);
            pointer++;
        }
    }

    /**
     * Finds the card with the smallest absolute distance(); a negative distance means the snap
     * goes right. It copies the first five cards, and returns them sorted by Card's natural
     * ordering.
     */
    public Card[] stop() {
        Card[] cardsSelected = new Card[5];
        snapDistance = Float.MAX_VALUE;

        for (int i = 0; i < cards.size; i++) {
            if (Math.abs(cards.get(i).distance()) < snapDistance) {
                snapDistance = Math.abs(cards.get(i).distance());
                snapRight = cards.get(i).distance() < 0;
            }
            if (i < 5) {
                cardsSelected[i] = cards.get(i);
            }
        }
        // When the snap follows the spin direction, the leading card (index 0) leaves the band and
        // the trailing last card comes in, so slot 0 takes the last card.
        if ((spinRight && snapRight) || (!spinRight && !snapRight)) {
            cardsSelected[0] = cards.get(cards.size - 1);
        }
        Arrays.sort(cardsSelected);
        // From here act moves the row by snapDistance instead of spinning.
        state = spinnerStates.snaping;

        return cardsSelected;
    }

    /**
     * Same selection as stop without changing state, though it still overwrites snapDistance and
     * snapRight.
     */
    public Card[] getCurrentOrder() {
        Card[] cardsSelected = new Card[5];
        snapDistance = Float.MAX_VALUE;
        for (int i = 0; i < cards.size; i++) {
            if (Math.abs(cards.get(i).distance()) < snapDistance) {
                snapDistance = Math.abs(cards.get(i).distance());
                snapRight = cards.get(i).distance() < 0;
            }
            if (i < 5) {
                cardsSelected[i] = cards.get(i);
            }
        }
        if ((spinRight && snapRight) || (!spinRight && !snapRight)) {
            cardsSelected[0] = cards.get(cards.size - 1);
        }
        Arrays.sort(cardsSelected);

        return cardsSelected;
    }

    /**
     * Changes speed only when the difficulty actually changes, so repeated calls with the same
     * value leave it as is.
     */
    public void restart(boolean easy) {
        if (easy && !this.easy) {
            spinSpeed *= 0.715f;
            this.easy = true;
        }
        if (!easy && this.easy) {
            spinSpeed *= 1.4f;
            this.easy = false;
        }
        // Resumes spinning from the current card positions, whatever the previous state.
        state = spinnerStates.running;
    }

    public boolean isRunning() {
        return state == spinnerStates.running;
    }

    @Override
    public void act(float delta) {
        // Each card moves spinSpeed × delta. At 600 and delta 1/60 that is 10 px per frame.
        if (state == spinnerStates.running) {
            for (int i = 0; i < cards.size; i++) {
                Card movingCard = cards.get(i);
                if (spinRight)
                    movingCard.setX(movingCard.getX() + spinSpeed * delta);
                else movingCard.setX(movingCard.getX() - spinSpeed * delta);
            }

            Card firstCard = cards.first();
            Card lastCard = cards.get(cards.size - 1);
            if (spinRight) {
                // Once the trailing card's left edge reaches 0, a new card is placed one width to
                // its left so no gap opens. At most one card is added per frame.
                if (lastCard.getX() >= 0) {
                    float x = lastCard.getX() - lastCard.getWidth();
                    if (pointer >= cardsSequence.length) {
                        pointer = 0;
                    }
                    Card newCard = cardPool.obtain();
                    newCard.init(x, getY(), cardsSequence[pointer]);
                    cards.add(newCard);
                    pointer++;
                }
                // The leading card is freed only once its x passes 1080, that is, fully off the
                // right edge.
                if (firstCard.getX() > 1080) {
                    cardPool.free(cards.get(0));
                    cards.removeIndex(0);
                }
            } else {
                // A trailing x at or below 1080 minus width means its right edge is inside the
                // band, so the next card goes directly to its right.
                if (lastCard.getX() <= 1080 - lastCard.getWidth()) {
                    float x = lastCard.getX() + lastCard.getWidth();
                    if (pointer >= cardsSequence.length) {
                        pointer = 0;
                    }
                    Card newCard = cardPool.obtain();
                    newCard.init(x, getY(), cardsSequence[pointer]);
                    cards.add(newCard);
                    pointer++;
                }
                if (firstCard.getX() <= -firstCard.getWidth()) {
                    cardPool.free(cards.get(0));
                    cards.removeIndex(0);
                }
            }
        }

        // Moves in the snap direction at spin speed and subtracts the distance travelled. An
        // overshoot is pushed back: snapDistance 5 with a 10 px step leaves -5, so every card
        // shifts back 5 px and lands exactly aligned.
        if (state == spinnerStates.snaping) {
            int i;
            for (i = 0; i < cards.size; i++) {
                Card movingCard = cards.get(i);
                if (snapRight)
                    movingCard.setX(movingCard.getX() + spinSpeed * delta);
                else movingCard.setX(movingCard.getX() - spinSpeed * delta);
            }
            snapDistance -= spinSpeed * delta;
            if (snapDistance <= 0) {
                float adjust = -snapDistance;
                for (i = 0; i < cards.size; i++) {
                    Card movingCard = cards.get(i);
                    if (snapRight)
                        movingCard.setX(movingCard.getX() - adjust);
                    else movingCard.setX(movingCard.getX() + adjust);
                }
                // In the stopped state act does nothing and isRunning returns false.
                state = spinnerStates.stopped;
            }
        }
    }

    @Override
    public void draw(Batch batch, float alpha) {
        // Hue is (bColor + number × 2) mod 360. For example, bColor 100 and number 10 give 120.
        this.setColor(ColorUtils.HSV_to_RGB(getColor(), false, (bColor + number * 2) % 360));
        batch.setColor(this.getColor());
        batch.draw(AssetLoader.w, this.getX(), this.getY(), this.getWidth(), this.getHeight());
        // Resets the tint to opaque white so the band's colour does not carry over to the cards.
        batch.setColor(1, 1, 1, 1);
        for (int i = 0; i < cards.size; i++) {
            cards.get(i).draw(batch, alpha);
        }
    }

    private enum spinnerStates {
        running, snaping, stopped
    }
}
