package com.dalvebex.moonrise;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.dalvebex.moonrise.Helper.AssetLoader;
import com.dalvebex.moonrise.Helper.Communicator;
import com.dalvebex.moonrise.Screens.SplashScreen;

/**
 * The game's ApplicationListener. The platform's launcher hands in its Communicator.
 */
public class GameClass extends Game {

    private Communicator communicator;
    private Screen oldScreen;

    public GameClass(Communicator communicator) {
        this.communicator = communicator;
    }

    @Override
    public void create() {
        AssetLoader.loadAssets();
        setScreen(new SplashScreen(this));
    }

    @Override
    public void setScreen(Screen screen) {
        oldScreen = getScreen();
        super.setScreen(screen);
    }

    @Override
    public void render() {
        super.render();
        // Screens switch from inside their own render, so the old one is disposed after it.
        if (oldScreen != null) {
            oldScreen.dispose();
            oldScreen = null;
        }
    }

    public Communicator getCommunicator() {
        return communicator;
    }

    @Override
    public void dispose() {
        super.dispose();
        AssetLoader.dispose();
    }
}
