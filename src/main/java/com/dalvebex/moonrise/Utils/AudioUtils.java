/*
 * Fades the looping rise sound toward a target volume. begin starts the loop; playRise, stopRise
 * and muteVolume only change the target. update must run every frame: it steps the volume toward
 * the target by fadespeed*delta, clamps any overshoot and applies the result to the sound.
 */
package com.dalvebex.moonrise.Utils;

import com.dalvebex.moonrise.Helper.AssetLoader;

public class AudioUtils {
    
    public static boolean MUTE = false; 
    
    /**
     * At 0.7 volume units per second, a fade from 0 to 0.7 takes one second, about 0.0117 per
     * frame at 60 fps.
     */
    private static float fadespeed = 0.7f;
    
    private static float volume;
    private static float targetVolume;
   
    /**
     * Volume starts at 0, so the first updates fade the loop in from silence up to 0.7. While
     * muted the target stays at 0.
     */
    public static void begin(){
        if(!MUTE) targetVolume = 0.7f;
        AssetLoader.rise.setLooping(true);
        AssetLoader.rise.play();
    }
    
    public static void playRise(){
        if(!MUTE) targetVolume = 1;
    }
    
    public static void stopRise(){
        if(!MUTE) targetVolume = 0.7f;
    }
    
    public static void muteVolume(boolean mute){
        MUTE = mute;
        // Unmuting sets the target to full volume 1, not back to 0.7.
        if(MUTE){ targetVolume = 0; }
        else targetVolume = 1;
    }
    
    public static void update(float delta){
        if(volume>targetVolume){
            volume -= fadespeed*delta;
            // Clamping stops the step from overshooting, so the volume settles exactly on the
            // target instead of swinging around it.
            if(volume<targetVolume) volume = targetVolume;
        }
        if(volume<targetVolume){
            volume += fadespeed*delta;
            if(volume>targetVolume) volume = targetVolume;
        }
        if(volume<0 ) AssetLoader.rise.setVolume(0);
        else AssetLoader.rise.setVolume(volume);
        
    }
}
