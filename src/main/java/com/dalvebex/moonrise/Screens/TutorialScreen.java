/*
 * Runs a scripted first level. Twenty-five spinners with fixed card sets are stacked 148 units
 * apart above a dot, intro labels fade in on timers, and each tap moves the dot according to the
 * card under it. tap() reads the spinner indexed by score and the dot's column (dotPosition 0 to
 * 4), animates the dot, and calls moveUp(), which stops that spinner, scrolls the camera, extends
 * the line and advances score. render() drives the colour and audio helpers, an idle-hint timer
 * and the stage actions. Pressing the button near the top fades a blind in and switches to
 * GameScreen.
 */
package com.dalvebex.moonrise.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.dalvebex.moonrise.GameClass;
import com.dalvebex.moonrise.Helper.ActionScreen;
import com.dalvebex.moonrise.Helper.AssetLoader;
import com.dalvebex.moonrise.Interface.Button;
import com.dalvebex.moonrise.Interface.ToastDisplay;
import com.dalvebex.moonrise.Objects.Base;
import com.dalvebex.moonrise.Objects.Card;
import com.dalvebex.moonrise.Objects.Line;
import com.dalvebex.moonrise.Objects.Spinner;
import com.dalvebex.moonrise.Objects.Top;
import com.dalvebex.moonrise.Utils.AudioUtils;
import com.dalvebex.moonrise.Utils.CameraController;
import com.dalvebex.moonrise.Utils.ColorUtils;

import java.util.Random;

public class TutorialScreen implements Screen, ActionScreen
{

    /**
     * Spinners in bottom-to-top order, so the index of a row equals the score at which the dot
     * reaches it.
     */
    public Array<Spinner> spinnerArray = new Array<Spinner>();
    public GameClass game;
    public Stage stage;
    private Pool<Spinner> spinnerPool;
    private Pool<Card> cardPool;
    private Group spinnerGroup = new Group();
    private CameraController cameraController;
    private Image blind;
    private Image dot;
    private Line line;
    private ToastDisplay toastDisplay;
    /**
     * Count of successful moves, from 0 to spinnerArray.size; it doubles as the index of the
     * spinner the dot currently sits on.
     */
    private int score;
    private Color blendColor = new Color(1,1,1,.7f);
    /**
     * Dot column from 0 (leftmost) to 4. It starts at 2, the middle, which matches the dot's
     * centre x of 540 (485 + 55) set below.
     */
    private int dotPosition;
    private int bColor;
    /**
     * Seconds until the idle hint appears. Starting at Float.MAX_VALUE keeps the hint away until
     * the first tap sets it to 2.5.
     */
    private float timer = Float.MAX_VALUE;

    public TutorialScreen(final GameClass game)
    {
        this.game = game;
        stage = new Stage(new ExtendViewport(1080f, 1620f, 1080f, 1920f));
        Gdx.input.setInputProcessor(stage);

        spinnerPool = new Pool<Spinner>()
        {
            @Override
            protected Spinner newObject()
            {
                return new Spinner();
            }
        };
        cardPool = new Pool<Card>()
        {
            @Override
            protected Card newObject()
            {
                return new Card();
            }
        };
        setupStage();
        AudioUtils.begin();
    }

    private void setupStage()
    {
        final Random r = new Random();
        bColor = r.nextInt(360);
        cameraController = new CameraController(this, stage.getCamera(),-stage.getHeight(),-4700f);
        stage.addActor(cameraController);

        Base base = new Base(bColor);
        base.setBounds(0,946,1080,-950);
        stage.addActor(base);

        // The top's hue is the base hue plus 50, wrapped into 0–359; for example, bColor 330 gives
        // 20.
        Top top = new Top((bColor+50)%360, 4650f);
        stage.addActor(top);


        stage.addActor(spinnerGroup);
        // The first ten rows hold only arrow cards, while rows 10–24 swap two of them for death
        // cards, which tap() answers with a warning.
        for(int i = 0; i < 25; i++) {
            Spinner s = spinnerPool.obtain();

            Card.cardType[] cardTypes;
            if(i < 10) {
                cardTypes = new Card.cardType[]{
                        Card.cardType.up,
                        Card.cardType.left,
                        Card.cardType.up,
                        Card.cardType.right,
                        Card.cardType.left
                };
            }
            else {
                cardTypes = new Card.cardType[]{
                        Card.cardType.up,
                        Card.cardType.left,
                        Card.cardType.death,
                        Card.cardType.right,
                        Card.cardType.death
                };

            }

            // Row i sits at y = i*148 + 950, so row 0 is at 950 and row 24 at 4502. The step of
            // 148 is the same distance the dot rises per move. The second argument equals i,
            // because the size is read before the add.
            s.init(i*148 + 950, spinnerArray.size, bColor, cardPool,cardTypes);
            spinnerArray.add(s);
            spinnerGroup.addActor(s);
        }

        dotPosition = 2;
        dot = new Image(AssetLoader.dot);
        // The dot is 110 square, centred at (540, 1022). The origin at its middle makes scaling
        // and the line points below use the centre.
        dot.setBounds(485, 967, 110, 110);
        dot.setOrigin(55,55);
        stage.addActor(dot);

        line = new Line(dot, new Color[]{new Color(1,1,1,1)});
        stage.addActor(line);

        Label welcome = new Label("Welcome to", AssetLoader.skin);
        welcome.setBounds(540,850,0,0);
        welcome.setColor(1,1,1,.7f);
        welcome.setAlignment(Align.center);
        welcome.setFontScale(.6f);
        stage.addActor(welcome);

        Label title = new Label("Mix-o-Tron", AssetLoader.skin);
        title.setBounds(540,750,0,0);
        // The title hue is nearly opposite the base colour: bColor 200 gives (200+182)%360 = 22.
        title.setColor(ColorUtils.HSV_to_RGB(new Color(1,1,1,1f),false,(bColor+182) % 360));
        title.setAlignment(Align.center);
        title.setFontScale(.9f);
        stage.addActor(title);

        welcome.addAction(Actions.sequence(
                Actions.delay(1),
                Actions.alpha(.7f,1)
        ));

        Label msg1 = new Label("Watch the symbols under the dot", AssetLoader.skin);
        msg1.setBounds(540,600,0,0);
        // The messages start fully transparent and fade to 0.7 alpha after 4, 8 and 10 seconds,
        // following the welcome line at 1 second.
        msg1.setColor(1,1,1,0);
        msg1.setAlignment(Align.center);
        msg1.setFontScale(.37f);
        stage.addActor(msg1);

        msg1.addAction(Actions.sequence(
                Actions.delay(4),
                Actions.alpha(.7f,1)
        ));

        Label msg2 = new Label("Tap the screen and the dot\nfollows the arrow underneath it", AssetLoader.skin);
        msg2.setBounds(540,460,0,0);
        msg2.setColor(1,1,1,0);
        msg2.setAlignment(Align.center);
        msg2.setFontScale(.37f);
        stage.addActor(msg2);

        msg2.addAction(Actions.sequence(
                Actions.delay(8),
                Actions.alpha(.7f,1)
        ));

        Label msg3 = new Label("Try it out!", AssetLoader.skin);
        msg3.setBounds(540,240,0,0);
        msg3.setColor(1,1,1,0);
        msg3.setAlignment(Align.center);
        msg3.setFontScale(.45f);
        stage.addActor(msg3);

        msg3.addAction(Actions.sequence(
                Actions.delay(10),
                Actions.alpha(.7f,1)
        ));


        Label msg4 = new Label("Great job!\nTry to get as far up as possible", AssetLoader.skin);
        // At y 5100 this text lies above the top row (4502), so it comes into view only after the
        // camera has climbed past the last spinner.
        msg4.setBounds(540,5100,0,0);
        msg4.setColor(1,1,1,.7f);
        msg4.setAlignment(Align.center);
        msg4.setFontScale(.40f);
        stage.addActor(msg4);


        // Invisible full-height actor that catches taps once the intro texts are shown
        Actor tapper = new Actor();
        tapper.setBounds(0,0,1080,Float.MAX_VALUE);
        stage.addActor(tapper);
        tapper.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                tap();
                return true;
            }
        });
        // Taps are ignored for the first nine seconds, just before "Try it out!" fades in.
        // touchDown returns true so the stage keeps routing that touch to this actor.
        tapper.setTouchable(Touchable.disabled);
        tapper.addAction(
                Actions.sequence(
                        Actions.delay(9),
                        Actions.touchable(Touchable.enabled)
                ));

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                fade();
            }
        };
        // The button sits at y 4850, beside the closing message, so it can be reached only after
        // climbing. Its runnable starts fade().
        Button btn = new Button(310,4850,460,115, AssetLoader.gotit_btn,runnable);
        stage.addActor(btn);




        toastDisplay = new ToastDisplay(stage);
        stage.addActor(toastDisplay);



        // The blind covers the whole stage and is added last, so it draws above everything. It
        // fades out over two seconds and then stops catching touches, which lets taps reach the
        // tapper.
        blind = new Image(AssetLoader.b);
        blind.setBounds(0,0,stage.getWidth(),Float.MAX_VALUE);
        blind.addAction(Actions.sequence(

                Actions.fadeOut(2),
                Actions.touchable(Touchable.disabled)
        ));
        stage.addActor(blind);
    }

    /**
     * Re-enabling touch first makes the blind swallow further taps during the two-second fade-in;
     * only after that does GameScreen replace this screen.
     */
    private void fade() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                game.setScreen(new GameScreen(game));
            }
        };
        blind.addAction(Actions.sequence(
                Actions.touchable(Touchable.enabled),
                Actions.fadeIn(2),
                Actions.run(runnable)
        ));
    }

    private void tap() {
        // Taps are dropped while the dot's previous 0.3 s move is still animating, so moves cannot
        // stack and dotPosition stays in step with where the dot is drawn.
        if(dot.hasActions()) return;
        // Any accepted tap, including a rejected move, restarts the idle-hint countdown.
        timer = 2.5f;

        // Once score equals the row count, the dot has passed every spinner and taps do nothing
        // more.
        if(score != spinnerArray.size) {

            // The card at index dotPosition of this row's current order decides the move.
            Card[] cArray = spinnerArray.get(score).getCurrentOrder();

            if(cArray[dotPosition].getType() == Card.cardType.up) {
                dot.addAction(Actions.parallel(
                        Actions.moveBy(0, 148, .3f, Interpolation.pow2),
                        Actions.scaleTo(1, 1, .3f)));
                moveUp();
            }
            else if(cArray[dotPosition].getType() == Card.cardType.death) {
                toastDisplay.bloom("Stay away from skulls");
                if(!AudioUtils.MUTE)
                    AssetLoader.err.play();
            }
            else if(cArray[dotPosition].getType() == Card.cardType.left) {
                // Moving left from column 0 is refused with a hint. Otherwise the dot shifts 216
                // left and one row up, for example from column 2 at x 485 to column 1 at x 269.
                if(dotPosition == 0) {
                    toastDisplay.bloom("Stay on the screen");
                    if(!AudioUtils.MUTE)
                        AssetLoader.err.play();
                }
                else {
                    dot.addAction(Actions.parallel(
                            Actions.moveBy(-216, 148, .3f, Interpolation.pow2),
                            Actions.scaleTo(1, 1, .3f)));
                    dotPosition--;
                    moveUp();
                }
            }
            else if(cArray[dotPosition].getType() == Card.cardType.right){
                // This mirrors the left case: column 4 is the right edge, and any other column
                // moves 216 to the right.
                if(dotPosition == 4) {
                    toastDisplay.bloom("Stay on the screen");
                    if(!AudioUtils.MUTE)
                        AssetLoader.err.play();
                }
                else {
                    dot.addAction(Actions.parallel(
                            Actions.moveBy(216, 148, .3f, Interpolation.pow2),
                            Actions.scaleTo(1, 1, .3f)));
                    dotPosition++;
                    moveUp();
                }

            }
        }

    }

    private void moveUp() {
        // This call must run before score++ because it indexes the row just used. The moveBy
        // action added in tap() has not been applied yet, so addPoint records the dot centre the
        // dot is leaving.
        spinnerArray.get(score).stop();
        // The scroll uses the same 148 by which the dot rises each move.
        cameraController.moveByY(148,200,0);
        line.addPoint(dot.getX() + dot.getOriginX(), dot.getY() + dot.getOriginY());
        score++;
        if(!AudioUtils.MUTE)
            AssetLoader.move.play();
    }

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {
        Gdx.graphics.getGL20().glClearColor(0.6392157f, 0.6392157f, 0.6392157f, 1);
        Gdx.graphics.getGL20().glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        ColorUtils.update(Gdx.graphics.getDeltaTime());
        AudioUtils.update(Gdx.graphics.getDeltaTime());

        // After the timer reaches zero, the hint is re-bloomed on every frame until the next tap
        // resets it, and it stops once the last row is passed.
        timer -= Gdx.graphics.getDeltaTime();
        if(timer <= 0 && score < spinnerArray.size) {
            toastDisplay.bloom("If you wait too long\nthe dot will disappear");
        }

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

    @Override
    public void reset() {

    }
}
