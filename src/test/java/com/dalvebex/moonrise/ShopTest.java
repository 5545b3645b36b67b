package com.dalvebex.moonrise;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.Color;
import com.dalvebex.moonrise.Helper.AssetLoader;
import com.dalvebex.moonrise.Objects.Dot;
import com.dalvebex.moonrise.Screens.GameScreen;
import com.dalvebex.moonrise.Screens.GameScreen.GameStates;

import org.junit.Test;

public class ShopTest extends GameTest {

    @Test
    public void holdBuysASkinOrAColourThatThePointsCoverATapSelectsAnOwnedSkinAndBackReturns() {
        launchReturning();
        AssetLoader.changePoints(1000);
        GameScreen screen = enterGame();
        tapShop();
        act(3);
        assertEquals(GameStates.shop, screen.getGameState());

        // The cube costs 750.
        hold(405, -500, 1);
        assertEquals(250, AssetLoader.POINTS);
        assertEquals(1 | 1 << 1, AssetLoader.getKey(0));
        assertEquals(1, AssetLoader.getSelections()[0]);

        // The triangle costs 750 too, more than is left.
        hold(675, -500, 1);
        assertEquals(250, AssetLoader.POINTS);
        assertEquals(1 | 1 << 1, AssetLoader.getKey(0));

        // A short press buys nothing; on an owned skin it selects it.
        tap(675, -500);
        tap(135, -500);
        assertEquals(250, AssetLoader.POINTS);
        assertEquals(0, AssetLoader.getSelections()[0]);

        // Down to the colours; the black one costs 100.
        for (int i = 0; i < 4; i++) drag(480, 280);
        hold(405, -2520, 1);
        assertEquals(150, AssetLoader.POINTS);
        assertEquals(1, AssetLoader.getSelections()[1]);

        for (int i = 0; i < 4; i++) drag(280, 480);
        tap(540, -120);
        act(3);
        assertEquals(GameStates.idle, screen.getGameState());
        assertEquals(960, cameraY(), .01f);

        // The next round's dot wears the selected colour.
        tapPlay();
        assertEquals(Color.BLACK, find(Dot.class).first().getColor());
    }
}
