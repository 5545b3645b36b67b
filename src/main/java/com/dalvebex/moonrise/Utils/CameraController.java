/*
 * Drives a scene camera through an invisible Actor, so that scene2d actions can animate it. act
 * runs the queued actions, applies any decaying scroll momentum, then copies the actor's position
 * into the camera. User scrolling stays between bottom and top, which are offsets from the
 * starting camera position; timed moves ignore those bounds. Both reset methods return to the
 * start, call actionScreen.reset and turn scrolling off.
 */
package com.dalvebex.moonrise.Utils;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dalvebex.moonrise.Helper.ActionScreen;

public class CameraController extends Actor {
    private float scrollFlow;
    private float scrollFalloff = 0.95f;
    private boolean overflowing = false;
    private boolean enableScrolling = false;
    
    private Camera camera;
    private ActionScreen actionScreen;
    
    private float x, y;
    private float top, bottom;
       
    public CameraController(ActionScreen actionScreen, Camera camera, float top, float bottom){
        this.camera = camera;
        this.actionScreen = actionScreen;
        this.x = camera.position.x;
        this.y = camera.position.y;
        this.top = y + top;
        this.bottom = y + bottom;
        setBounds(x, y, 0,0);
    }
    
    // it s kinda like cut scene method what moves the camera to another controlller point, and , ignores bounds
    public void moveByY(float y, float avgSpeed, float delay){
        // Duration is distance over speed, so 300 units at 150 per second takes 2 seconds.
        float t = Math.abs(y) / avgSpeed; // t should be calculated by the distance
        addAction(Actions.sequence(Actions.delay(delay), Actions.moveBy(0, y, t, Interpolation.pow3)));
    }
    
    public void scrollBy(float y){
        // Momentum is dropped while scrolling is disabled or the position is outside the bounds,
        // for example after a moveByY that left the range.
        if(getY() > top || getY() < bottom || !enableScrolling){
            scrollFlow = 0;
        }
        else {
            // Clearing actions cancels any running timed move, so user scrolling takes over at
            // once.
            clearActions();
            float deltaY = y;
            // Clamps the step to the range: with bottom 0, getY 10 and y -30, deltaY becomes -10.
            if(getY() + y < bottom) deltaY = bottom - getY();
            if(getY() + y > top) deltaY = top - getY();
            addAction(Actions.moveBy(0, deltaY));
        }
    }
    
    public void setScrollOverflow(float y){
        // act feeds this amount to scrollBy every frame until the other overload turns overflow
        // off.
        scrollFlow = y;
        overflowing = true ;
    }
    
    public void setScrollOverflow(){
        overflowing = false ;
    }
    
    public void enableScrolling(boolean enableScrolling){
        this.enableScrolling = enableScrolling;
    }
    
    public void reset(float avgSpeed, float delay){
        overflowing = false;
        enableScrolling = false;
        Runnable runnable = new Runnable() {
            @Override
            public void run () {
                actionScreen.reset();
            }
        };
        // Time is based on the remaining distance to the start, so a nearer camera returns faster.
        float t = Math.abs((y - getY()) / avgSpeed) ;
        clearActions();
        addAction(Actions.sequence(Actions.delay(delay), Actions.moveTo(x, y, t, Interpolation.pow3), Actions.run(runnable)));
    }
    
    public void reset(){
        clearActions();
        setPosition(x, y);
        enableScrolling = false;
        actionScreen.reset();
    }
     // moves it by the children position, not by it s y position, that is handled inside method
    public void moveToY(float y, float avgSpeed, float delay){
        // y is relative to the starting position, not an absolute coordinate.
        float t = Math.abs( (this.y + y - getY() ) / avgSpeed ) ;
        clearActions();
        addAction(Actions.sequence(Actions.delay(delay), Actions.moveTo(x, this.y + y, t, Interpolation.pow3)));
    }
    
    @Override
    public void act(float delta){
        super.act(delta);
        if(overflowing){
            scrollBy(scrollFlow);
            // Momentum decays geometrically: 10, then 9.5, then 9.025.
            scrollFlow *= scrollFalloff;
        }
        // The camera is updated after the actions, so it shows this frame's final position.
        camera.position.set(getX(), getY(), 0);
        camera.update();
    }
}
