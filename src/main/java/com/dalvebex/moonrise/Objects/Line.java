/*
 * Draws a polyline through the points added with addPoint, a segment from the last point to the
 * centre of the dot actor, and a marker at every point. Segments and markers take their colours
 * from the palette, cycling by index. Once end() is called, the last marker is drawn as an X
 * instead of a dot sprite. fadeOut runs a timed action sequence: the segments fade and are hidden,
 * then the markers fade, then the actor removes itself from the stage.
 */
package com.dalvebex.moonrise.Objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.dalvebex.moonrise.Helper.AssetLoader;
import com.dalvebex.moonrise.Helper.Coordinates;

public class Line extends Actor {
    private Array<Coordinates> points = new Array<Coordinates>();
    private boolean ended = false;
    private boolean chaseDot = true;
    private boolean drawLine = true;
    private boolean fadePoint = false;
    private Actor dot;
    /**
     * Palette indexed modulo its length, so it must hold at least one colour or the modulo throws.
     */
    private Color[] colors;

    public Line(Actor dot, Color[] colors) {
        this.dot = dot;
        this.colors = colors;
    }

    public void addPoint(float x, float y) {
        points.add(new Coordinates(x, y));
    }

    public void fadeOut() {
        Runnable changeLineFade = new Runnable() {
            @Override
            public void run() {
                drawLine = false;
            }
        };
        Runnable changePointFade = new Runnable() {
            @Override
            public void run() {
                fadePoint = true;
            }
        };
        // alpha(1.0f) restores full opacity after the segments are hidden, so the marker fade
        // starts from opaque. fadePoint is set only then, which keeps the markers solid during the
        // first 0.3 s fade.
        this.addAction(Actions.sequence(Actions.fadeOut(0.3f), Actions.run(changeLineFade), Actions.alpha(1.0f), Actions.run(changePointFade), Actions.fadeOut(0.2f), Actions.removeActor()));
        // Drops the trailing segment to the dot at once, before the fade begins.
        chaseDot = false;
    }

    public void end() {
        ended = true;
    }

    @Override
    public void draw(Batch batch, float alpha) {
        float pointAlpha;
        // Markers follow the actor alpha only in the second phase. Otherwise they stay opaque
        // while the segments fade.
        if (!drawLine && fadePoint) {
            pointAlpha = getColor().a;
        } else {
            pointAlpha = 1.0f;
        }
        int i;
        // Segment i joins points i-1 and i and uses colour i-1. With 3 colours and 5 points, the
        // four segments use colours 0, 1, 2, 0.
        for (i = 1; i < points.size && drawLine; i++) {
            batch.setColor(colors[(i - 1) % colors.length].r, colors[(i - 1) % colors.length].g, colors[(i - 1) % colors.length].b, getColor().a);
            Coordinates prevPoint = points.get(i - 1), currPoint = points.get(i);
            drawLine(batch, prevPoint.getX(), prevPoint.getY(), currPoint.getX(), currPoint.getY(), 6.0f);
        }
        if (points.size > 0) {
            // The trailing segment shares the colour of the last point's index.
            batch.setColor(colors[(points.size - 1) % colors.length].r, colors[(points.size - 1) % colors.length].g, colors[(points.size - 1) % colors.length].b, getColor().a);
            Coordinates lastPoint = points.get(points.size - 1);
            if (chaseDot && drawLine) {
                // Aims at the dot's origin, its position plus origin offset, rather than its
                // lower-left corner.
                drawLine(batch, lastPoint.getX(), lastPoint.getY(), dot.getX() + dot.getOriginX(), dot.getY() + dot.getOriginY(), 6.0f);
            }
        }

        for (i = 0; i < points.size; i++) {
            Coordinates currPoint = points.get(i);
            batch.setColor(colors[i % colors.length].r, colors[i % colors.length].g, colors[i % colors.length].b, pointAlpha);
            // An ended final point becomes two 15-wide strips crossing over a 50 by 50 box centred
            // on it.
            if (i == points.size - 1 && ended) {
                batch.setColor(colors[0].r, colors[0].g, colors[0].b, pointAlpha);
                drawLine(batch, currPoint.getX() - 25.0f, currPoint.getY() - 25.0f, currPoint.getX() + 25.0f, currPoint.getY() + 25.0f, 15.0f);
                drawLine(batch, currPoint.getX() + 25.0f, currPoint.getY() - 25.0f, currPoint.getX() - 25.0f, currPoint.getY() + 25.0f, 15.0f);
            } else {
                // A 100 by 100 sprite scaled to 0.45 around its centre, so about 45 px wide and
                // centred on the point.
                batch.draw(AssetLoader.dot, currPoint.getX() - 50.0f, currPoint.getY() - 50.0f, 50, 50, 100, 100, 0.45f, 0.45f, 0);
            }
        }
    }

    // Draws a strip of width w from (x, y) to (xx, yy), rotated around its bottom center
    private void drawLine(Batch batch, float x, float y, float xx, float yy, float w) {
        float dx = xx - x;
        float dy = yy - y;
        float length = (float) Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));
        // The strip is built pointing up, so it is rotated by minus atan(dx/dy) in degrees. For
        // example, dx = dy = 10 gives atan(1) = 45°, so a = -45 and the strip tilts clockwise
        // toward (x+10, y+10).
        float a = (float) -(Math.atan(dx / dy) / (Math.PI * 2) * 360);
        // Offsetting x by w/2 and rotating around origin (w/2, 0) keeps the strip's bottom centre
        // on the start point.
        batch.draw(AssetLoader.w, x - (w / 2), y, w / 2, 0, w, length, 1, 1, a);
    }
}
