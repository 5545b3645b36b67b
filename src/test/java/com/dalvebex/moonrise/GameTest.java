package com.dalvebex.moonrise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.dalvebex.moonrise.Helper.AssetLoader;
import com.dalvebex.moonrise.Helper.Communicator;
import com.dalvebex.moonrise.Interface.ToastDisplay;
import com.dalvebex.moonrise.Objects.Card;
import com.dalvebex.moonrise.Objects.Dot;
import com.dalvebex.moonrise.Objects.Spinner;
import com.dalvebex.moonrise.Screens.GameScreen;
import com.dalvebex.moonrise.Screens.SplashScreen;
import com.dalvebex.moonrise.Screens.TutorialScreen;
import com.dalvebex.moonrise.Utils.AudioUtils;
import com.dalvebex.moonrise.Utils.ColorUtils;

import java.lang.reflect.Field;
import java.nio.IntBuffer;

import org.junit.After;
import org.junit.Before;

/**
 * Starts the game headless as the desktop launcher joins it: GameClass with a Communicator, its
 * assets, splash and screens, on a mocked GL, in a 540 x 960 window and with saved progress of
 * its own under target/test-home. Time goes in through the stage's act, taps through its input.
 */
public abstract class GameTest {
    private static int runs;
    protected static final float FRAME = 1 / 60f;

    protected HeadlessApplication app;
    protected Communicator communicator;
    protected GameClass game;
    private String prefsDir = "prefs-" + System.nanoTime() + "-" + runs++;

    @Before
    public void startHeadless() {
        AssetLoader.HIGHSCORE = AssetLoader.HIGHSCOREHARD = AssetLoader.POINTS = 0;
        AssetLoader.XP = 0;
        AudioUtils.MUTE = false;
        ColorUtils.darktheme = false;
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.preferencesDirectory = prefsDir;
        app = new HeadlessApplication(new ApplicationAdapter() {}, config);
        Gdx.app = spy(app);
        Gdx.net = mock(Net.class);
        GL20 gl = mock(GL20.class, invocation -> {
            String name = invocation.getMethod().getName();
            if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                int pname = invocation.getArgument(1);
                boolean ok = pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS;
                ((IntBuffer) invocation.getArgument(2)).put(0, ok ? 1 : 0);
            }
            // Shaders and programs need a handle other than 0.
            if (name.equals("glCreateShader") || name.equals("glCreateProgram")) return 1;
            return RETURNS_DEFAULTS.answer(invocation);
        });
        Gdx.gl = Gdx.gl20 = gl;
        Graphics graphics = mock(Graphics.class);
        when(graphics.getWidth()).thenReturn(540);
        when(graphics.getHeight()).thenReturn(960);
        when(graphics.getGL20()).thenReturn(gl);
        when(graphics.getDeltaTime()).thenReturn(FRAME);
        Gdx.graphics = graphics;
    }

    @After
    public void stopHeadless() {
        app.exit();
    }

    /** Launches the game as the launcher does, with a mocked platform Communicator. */
    protected void launch() {
        communicator = mock(Communicator.class);
        game = new GameClass(communicator);
        game.create();
    }

    /** Launches a player who has seen the tutorial. */
    protected void launchReturning() {
        launch();
        AssetLoader.isFirstStart();
    }

    /** Waits out the splash and the game screen's fade-in, which takes no taps. */
    protected GameScreen enterGame() {
        act(4.2f);
        return (GameScreen) game.getScreen();
    }

    protected GameScreen launchToGame() {
        launchReturning();
        return enterGame();
    }

    /** Quits and starts the game again on the same saved progress. */
    protected GameScreen restart() {
        stopHeadless();
        startHeadless();
        launch();
        return enterGame();
    }

    protected Stage stage() {
        Screen screen = game.getScreen();
        if (screen instanceof GameScreen) return ((GameScreen) screen).getStage();
        if (screen instanceof TutorialScreen) return ((TutorialScreen) screen).stage;
        return ((SplashScreen) screen).stage;
    }

    protected void act(float seconds) {
        for (float t = 0; t < seconds; t += FRAME) stage().act(FRAME);
    }

    protected Vector2 toScreen(float x, float y) {
        return stage().stageToScreenCoordinates(new Vector2(x, y));
    }

    /** A tap at a world point of the current view. */
    protected void tap(float x, float y) {
        Vector2 p = toScreen(x, y);
        tapScreen((int) p.x, (int) p.y);
    }

    protected void tapScreen(int x, int y) {
        stage().touchDown(x, y, 0, 0);
        stage().touchUp(x, y, 0, 0);
    }

    /** A press held for the given time at a world point. */
    protected void hold(float x, float y, float seconds) {
        Vector2 p = toScreen(x, y);
        stage().touchDown((int) p.x, (int) p.y, 0, 0);
        act(seconds);
        stage().touchUp((int) p.x, (int) p.y, 0, 0);
    }

    /** Every actor of the given class on the stage, in drawing order. */
    protected <T extends Actor> Array<T> find(Class<T> type) {
        Array<T> found = new Array<T>();
        collect(stage().getRoot(), type, found);
        return found;
    }

    @SuppressWarnings("unchecked")
    private <T extends Actor> void collect(Group group, Class<T> type, Array<T> found) {
        for (Actor actor : group.getChildren()) {
            if (type.isInstance(actor)) found.add((T) actor);
            if (actor instanceof Group) collect((Group) actor, type, found);
        }
    }

    /** The text of the message the screen shows at the top. */
    protected String toastText() {
        try {
            Field label = ToastDisplay.class.getDeclaredField("label");
            label.setAccessible(true);
            return ((Label) label.get(find(ToastDisplay.class).first())).getText().toString();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected float cameraY() {
        return stage().getCamera().position.y;
    }

    // Main view buttons, by their centres in the world.
    protected void tapPlay() {
        tap(540, 470);
    }

    protected void tapModeSwitch() {
        tap(865, 402);
    }

    protected void tapShop() {
        tap(215, 402);
    }

    protected void tapQuests() {
        tap(215, 537);
    }

    /** The dot's column, 0 to 4, from its position. */
    protected int column(Dot dot) {
        return Math.round((dot.getX() - 540) / 216f) + 2;
    }

    /**
     * Waits until the card under the dot in the active row keeps it on the board, taps, lets the
     * move finish and checks that the row stopped and the dot followed the card.
     */
    protected void safeStep(GameScreen screen) {
        Dot dot = find(Dot.class).first();
        for (int i = 0; i < 600; i++) {
            Spinner row = find(Spinner.class).get(screen.getScore());
            int column = column(dot);
            Card.cardType type = row.getCurrentOrder()[column].getType();
            int dx = type == Card.cardType.left ? -1 : type == Card.cardType.right ? 1 : 0;
            boolean onBoard = type == Card.cardType.up || dx != 0 && column + dx >= 0 && column + dx <= 4;
            // Keeps off the edges while it can, so that a safe card is never far off.
            if (onBoard && (column + dx >= 1 && column + dx <= 3 || i > 60)) {
                float x = dot.getX(), y = dot.getY();
                tapScreen(270, 700);
                assertFalse(row.isRunning());
                act(.5f);
                assertEquals(x + dx * 216, dot.getX(), .01f);
                assertEquals(y + 148, dot.getY(), .01f);
                return;
            }
            stage().act(FRAME);
        }
        throw new AssertionError("no safe card came");
    }

    /** A finger drawn from one screen height to another at the screen's middle. */
    protected void drag(int fromY, int toY) {
        stage().touchDown(270, fromY, 0, 0);
        stage().touchDragged(270, toY, 0);
        act(FRAME);
        stage().touchUp(270, toY, 0, 0);
        act(1);
    }

    /** The text of the first label that contains the given part. */
    protected String labelText(String part) {
        for (Label label : find(Label.class))
            if (label.getText().toString().contains(part)) return label.getText().toString();
        return null;
    }
}
