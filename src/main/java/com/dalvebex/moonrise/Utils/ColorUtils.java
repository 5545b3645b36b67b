/*
 * Converts a hue to RGB using a shared saturation and brightness. update eases these between light
 * and dark theme values, so every color built later follows the theme fade.
 */
package com.dalvebex.moonrise.Utils;

import com.badlogic.gdx.graphics.Color;

public class ColorUtils {
    private static float saturationL = 0.97f; 
    private static float saturationD = 0.85f; 
    
    private static float brightnessL = 0.85f; 
    private static float brightnessD = 0.55f; 
    
    private static float saturation = saturationL;
    private static float brightness= brightnessL;
    
    private static float darker = 0.1f;
    private static float fadespeed = 0.3f;
    
    public static boolean darktheme = false;
    
    public static Color HSV_to_RGB(Color color, boolean dark, int h){
        float s = saturation;
        float v = brightness;
        // A dark variant is 0.1 dimmer. It becomes black only when that subtraction would not stay
        // above zero.
        if( dark && brightness - darker > 0 ) v -= darker;
        else if(dark) v = 0;    
        float k = h / 360f ;
        float i = (float) Math.floor( k * 6);
        float f = k * 6 - i;
        float p = v * ( 1 - s ) ;
        float q = v * ( 1 - f*s );
        float t = v* ( 1 - (1-f)*s );
        // Integer division picks the 60-degree sector. For h=90, the sector is 1 and f is 0.5. A
        // quotient outside 0 to 5, such as for h=360, falls into the default case and gives black.
        switch( h / 60) {
            case 0: color.set(v,t,p,1); break;
            case 1: color.set(q,v,p,1); break;
            case 2: color.set(p,v,t,1); break;
            case 3: color.set(p,q,v,1); break;
            case 4: color.set(t, p, v,1); break;
            case 5: color.set(v, p, q,1); break;
            default: System.out.println("ffs"+h+" "+h%60); color.set(0,0,0,1);
        }
        return color;
    }
    
    public static Color toFloatColor(float r, float g, float b, float a){
        // Only the RGB channels are scaled from 0-255. Alpha must already be in 0-1.
        return new Color(r / 255f, g / 255f, b / 255f, a);
    }
    
    /**
     * At brightness 0.70, halfway along, saturation comes out at 0.91.
     */
    public static void update(float delta){
        // At 0.3 per second, a full fade between 0.85 and 0.55 takes one second.
        if(darktheme && brightness > brightnessD) brightness -= fadespeed * delta;
        else if(!darktheme && brightness < brightnessL) brightness += fadespeed * delta;
        // Clamps an overshoot from the last step back onto the theme's limit.
        if(brightness < brightnessD) brightness = brightnessD;
        else if(brightness > brightnessL) brightness = brightnessL;
        
        // saturation follows brightness linearly between the dark and light values
        saturation = ((brightness - brightnessD) / (brightnessL - brightnessD)) * (saturationL - saturationD) + saturationD;
    }
}
