/*
 * Shows the logo centred on a stage for two seconds, then replaces itself with the tutorial or the
 * main game screen, depending on AssetLoader.isFirstStart(). The switch is a scene2d action on the
 * logo image, so it fires only while render() keeps calling stage.act(). The constructor also asks
 * the game's communicator to sign in when it is not already signed in.
 */
package com.dalvebex.moonrise.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.dalvebex.moonrise.GameClass;
import com.dalvebex.moonrise.Helper.AssetLoader;

public class SplashScreen implements Screen {
    public Stage stage;


    public SplashScreen(final GameClass game) {
        stage = new Stage(new ExtendViewport(1080f, 1620f, 1080f, 1920f));
        Gdx.input.setInputProcessor(stage);
        Runnable run = new Runnable() {
            @Override
            public void run() {
                if(AssetLoader.isFirstStart()) {
                    game.setScreen(new TutorialScreen(game));
                }
                else {
                    game.setScreen(new GameScreen(game));
                }
            }
        };
        Image image = new Image(AssetLoader.moonriseLogo);
        // Centring uses the logo texture's own size against the viewport's world size at
        // construction time, so the image is placed once and not re-centred on resize.
        image.setPosition(stage.getWidth()/2 - AssetLoader.moonriseLogo.getWidth()/2, stage.getHeight()/2 - AssetLoader.moonriseLogo.getHeight()/2);
        image.addAction(Actions.sequence(
                Actions.delay(2),
                Actions.run(run)
        ));
        stage.addActor(image);
        if(!game.getCommunicator().isSignedIn()) {
            game.getCommunicator().signIn();
        }
    }

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {

        Gdx.graphics.getGL20().glClearColor(0, 0, 0, 1);
        Gdx.graphics.getGL20().glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

        // Advancing the stage here counts down the two-second delay and eventually runs the screen
        // switch.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        stage.dispose();
    }

}
