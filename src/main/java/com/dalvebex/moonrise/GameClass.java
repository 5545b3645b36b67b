package com.dalvebex.moonrise;

import com.badlogic.gdx.Game;
import com.dalvebex.moonrise.Helper.AssetLoader;
import com.dalvebex.moonrise.Helper.Communicator;
import com.dalvebex.moonrise.Screens.SplashScreen;

/**
 * The game's ApplicationListener. The platform's launcher hands in its Communicator.
 */
public class GameClass extends Game {

    private Communicator communicator;

    public GameClass(Communicator communicator) {
        this.communicator = communicator;
    }

    @Override
    public void create() {
        AssetLoader.loadAssets();
        setScreen(new SplashScreen(this));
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
