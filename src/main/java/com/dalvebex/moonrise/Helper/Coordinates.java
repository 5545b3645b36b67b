/*
 * Holds one fixed point as a pair of floats, set once and only read afterwards.
 */
package com.dalvebex.moonrise.Helper;

/**
 * One point of a Line.
 */
public class Coordinates {
    private float x, y;

    public Coordinates(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
