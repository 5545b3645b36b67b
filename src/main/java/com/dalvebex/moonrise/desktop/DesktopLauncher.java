/*
 * Starts the game on the desktop in a fixed, non-resizable 540 by 960 window, handing GameClass a
 * DesktopCommunicator as its platform link.
 */
package com.dalvebex.moonrise.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.dalvebex.moonrise.GameClass;

public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Moonrise");
        config.setWindowedMode(540, 960);
        config.setResizable(false);
        new Lwjgl3Application(new GameClass(new DesktopCommunicator()), config);
    }
}
