/*
 * Runs the main game screen on a scene2d Stage. setupStage builds layered actor groups, a column
 * of pooled Spinner rows, the Dot, the camera controller, the touch detector and the menu buttons,
 * whose Runnables drive gameState. replay starts a run by restarting the spinners and reviving the
 * dot. moveUp adds rows on top and shifts the camera. gameOver shows the score, saves it per mode
 * and hands the best score to the communicator. reset returns to idle and re-enables menu input,
 * and render clears the screen, ticks the color and audio helpers, then acts and draws the stage.
 */
package com.dalvebex.moonrise.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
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
import com.dalvebex.moonrise.Interface.BoostDisplay;
import com.dalvebex.moonrise.Interface.Button;
import com.dalvebex.moonrise.Interface.ButtonBack;
import com.dalvebex.moonrise.Interface.ButtonToggle;
import com.dalvebex.moonrise.Interface.ButtonVolume;
import com.dalvebex.moonrise.Interface.ScoreDisplay;
import com.dalvebex.moonrise.Interface.ToastDisplay;
import com.dalvebex.moonrise.Objects.Base;
import com.dalvebex.moonrise.Objects.Card;
import com.dalvebex.moonrise.Objects.Dot;
import com.dalvebex.moonrise.Objects.Spinner;
import com.dalvebex.moonrise.Objects.TouchDetector;
import com.dalvebex.moonrise.QuestObjects.QuestLog;
import com.dalvebex.moonrise.ShopObjects.Shop;
import com.dalvebex.moonrise.ShopObjects.ShopPageChanger;
import com.dalvebex.moonrise.Utils.AudioUtils;
import com.dalvebex.moonrise.Utils.CameraController;
import com.dalvebex.moonrise.Utils.ColorUtils;

import java.util.Random;

public class GameScreen implements Screen, ActionScreen
{
    /**
     * Starts idle. replay sets play, gameOver sets gameover, the shop and quest buttons set shop
     * or questLog, returning from them sets transition, and reset sets idle again. Button tasks
     * and the back key check this before acting.
     */
    private GameStates gameState = GameStates.idle;

    /**
     * Ordered bottom to top: each spinner gets its array index at init, and moveUp reads the last
     * entry as the current top row.
     */
    private Array<Spinner> spinnerArray = new Array<Spinner>();
    private Group spinnerGroup = new Group();
    private Group textGroup = new Group();
    private Group backgroundGroup = new Group();
    private Group buttonGroup = new Group();
    private Group lineGroup = new Group();
    private Group eventGroup = new Group();
    private Group shopLabelGroup = new Group();
    private Group shopItemsGroup = new Group();
    private Group questTextGroup = new Group();
    private Group questGraphicsGroup = new Group();

    private Shop shop = new Shop();
    private QuestLog questLog = new QuestLog();

    private CameraController cameraController;

    /**
     * Translucent white shared by the instruction and best-score labels.
     */
    private Color blendColor = new Color(1, 1, 1, .7f);
    private ShopPageChanger shopPageChanger;

    private ButtonBack backButton;

    private ToastDisplay toastDisplay;

    /**
     * Mode flag, true for easy. It is passed to the spinners, the dot, the quest log and the
     * leaderboard, and it chooses which best score is shown and saved.
     */
    private boolean easy = true;
    /**
     * Hue picked once in setupStage in the range 0 to 359 and shared by the base, every spinner
     * created here, and the quest log.
     */
    private int bColor;
    Random random = new Random();
    private ScoreDisplay scoreDisplay;
    private Label instruction;
    private Label highscore;
    private int score = 0;
    /**
     * Entry 0 is always used for scores under 10; from 10 up, gameOver picks any entry at random,
     * including entry 0.
     */
    String motivations[] = {
            "Tap before the dot has faded",
            "You're good! Press Play to go again",
            "Impressive! Press Play to try again",
            "Nice Try! Press Play to go again",
            "Wow! Press Play for another round",
            "Not Bad! Press Play to go even further",
            "You rock! Press Play for one more try",
            "Up for another round",
            "Like the game? Press Star to rate",
            "You should go pro with this",
            "Let's try that again",
            "Hope you are having a great day",
            "Keep calm and play on",
            "Let's make your highscore great again",
            "If you're having fun please rate",
            "I think you can do better",
            "You rock fellow 9gaggers",
            "Share your score with your friends",
            "There is still time for a round",
            "Tell your friends what you play",
            "You look fabulous today",
            "That was some nice tapping",
            "Don't stop! Keep going",
            "Calm down! It's just a game",
            "Double Rainbow, what does it mean",
            "Look at that",
            "To play or not to play",
            "You play therefore you are",
            "You are unstoppable",
            "Play Die Cry Repeat",
            "Spread the love. Share the game",
            "You are amazing",
            "Let's go babiiiiiiiiiie",
            "My mum got to 124, just saying",
            "kool uoy sa revelc sa er'uoY",
            "You look great today",
            "Have you tried Jack Reno's Adventure",
            "Thank you for playing my game",
            "I am the Legend 27",
            "Belated Happy Birthday",
            "You are my favourite player",
            "What's your secret",
            "It's never too late for something new",
            "No worries, you'll figure it out",
            "I appreciate any feedback",
            "Greetings fellow 9gagger"
    };

    public GameClass game;

    private Stage stage;
    private Pool<Spinner> spinnerPool;
    private Pool<Card> cardPool;
    private Button playButton;
    private BoostDisplay boostDisplay;
    private Dot dot;
    private TouchDetector touchDetector;

    public GameScreen(GameClass game) {
        this.game = game;
        // ExtendViewport keeps a 1080-wide world and lets its height range from 1620 to 1920 units
        // depending on the screen's aspect ratio.
        stage = new Stage(new ExtendViewport(1080, 1620, 1080, 1920));
        // The stage receives all touch and key input, including the back key handled by the
        // listener below.
        Gdx.input.setInputProcessor(stage);

        // The pools hand back freed spinners and cards and call newObject only when they are
        // empty. replay frees surplus spinners into this pool, and the card pool is passed to each
        // spinner.
        spinnerPool = new Pool<Spinner>() {
            @Override
            protected Spinner newObject() {
                return new Spinner();
            }
        };

        cardPool = new Pool<Card>() {
            @Override
            protected Card newObject() {
                return new Card();
            }
        };

        // Must run before the setUp calls below, because it assigns toastDisplay and bColor, which
        // questLog.setUp receives.
        setupStage();

        AudioUtils.begin();

        // Makes the Android back key arrive as a key event instead of closing the app.
        Gdx.input.setCatchBackKey(true);
        stage.addListener(new InputListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                // Back exits from idle; from the shop or the quest log it starts the same camera
                // return as goBack. In other states it does nothing, and returning true marks
                // every key event as handled.
                if (keycode == Input.Keys.BACK) {
                    if (gameState == GameStates.idle) {
                        Gdx.app.exit();
                    } else if (gameState == GameStates.shop || gameState == GameStates.questLog) {
                        cameraController.reset(800, 0);
                        gameState = GameStates.transition;
                    }
                }

                return true;
            }
        });

        // The shop's setUp receives questLog, so both work with the one QuestLog created here.
        shop.setUp(shopItemsGroup, shopLabelGroup, questLog);
        questLog.setUp(questTextGroup, questGraphicsGroup, toastDisplay, bColor);
    }

    private void setupStage() {
        bColor = random.nextInt(360);
        Base base = new Base(bColor);
        // A height of -Float.MAX_VALUE makes the base's bounds run from y 946 downward with no
        // practical limit.
        base.setBounds(0, 946, 1080, -Float.MAX_VALUE);
        backgroundGroup.addActor(base);

        scoreDisplay = new ScoreDisplay(this);
        textGroup.addActor(scoreDisplay);

        toastDisplay = new ToastDisplay(stage);
        textGroup.addActor(toastDisplay);

        instruction = new Label("Tap to stop the symbols\nThe dot follows the arrows", AssetLoader.skin);
        instruction.setBounds(540, 860, 0, 0);
        instruction.setColor(blendColor);
        instruction.setAlignment(Align.center);
        instruction.setFontScale(.35f);
        textGroup.addActor(instruction);

        highscore = new Label("Best: " + AssetLoader.HIGHSCORE, AssetLoader.skin);
        highscore.setBounds(540, 730, 0, 0);
        highscore.setColor(blendColor);
        highscore.setAlignment(Align.center);
        highscore.setFontScale(.5f);
        textGroup.addActor(highscore);

        // Eleven starting rows spaced 148 units apart from y 950: index 0 sits at 950 and index 10
        // at 2430.
        for (int i = 0; i < 11; i++) {
            Spinner s = spinnerPool.obtain();
            s.init(i * 148 + 950, spinnerArray.size, bColor, easy, cardPool);
            spinnerArray.add(s);
            spinnerGroup.addActor(s);
        }

        dot = new Dot(this, shop, questLog, lineGroup);
        eventGroup.addActor(dot);

        boostDisplay = new BoostDisplay(this, buttonGroup, textGroup, dot);
        buttonGroup.addActor(boostDisplay);

        cameraController = new CameraController(this,
                stage.getCamera(),
                -stage.getHeight(),
                -4900);

        stage.addActor(cameraController);

        shopPageChanger = new ShopPageChanger(cameraController);
        stage.addActor(shopPageChanger);

        touchDetector = new TouchDetector(this, cameraController, spinnerArray, dot);
        // Disabled until replay starts a run; reset disables it again.
        touchDetector.setTouchable(Touchable.disabled);
        stage.addActor(touchDetector);

        // Shared return from the shop or the quest log. reset(800, 0) moves the camera back, and
        // the transition state makes the state-checking tasks and the back key ignore input until
        // reset sets idle.
        Runnable goBack = new Runnable() {
            @Override
            public void run() {
                if (gameState == GameStates.shop || gameState == GameStates.questLog) {
                    cameraController.reset(800, 0);
                    gameState = GameStates.transition;
                }
            }
        };

        backButton = new ButtonBack(
                40,
                -220,
                1000,
                200,
                AssetLoader.back_btn,
                goBack
        );

        // The play button has two roles. In idle it starts a run; in the quest log, which leaves
        // it enabled, it disables itself and returns the camera as goBack does.
        Runnable changeState = new Runnable() {
            @Override
            public void run() {
                if (gameState == GameStates.idle) {
                    replay();
                } else if (gameState == GameStates.questLog) {
                    playButton.setTouchable(Touchable.disabled);
                    cameraController.reset(800, 0);
                    gameState = GameStates.transition;
                }
            }
        };

        playButton = new Button(
                350,
                280,
                380,
                380,
                AssetLoader.play_btn,
                changeState
        );

        // Order of addActor sets draw order and touch priority, with later actors on top.
        // shopPageChanger and touchDetector were added earlier; toFront moves them to this
        // position.
        stage.addActor(backgroundGroup);
        stage.addActor(spinnerGroup);
        stage.addActor(lineGroup);
        stage.addActor(eventGroup);
        stage.addActor(buttonGroup);
        stage.addActor(questGraphicsGroup);
        stage.addActor(playButton);
        shopPageChanger.toFront();
        touchDetector.toFront();
        stage.addActor(backButton);
        stage.addActor(shopItemsGroup);
        stage.addActor(shopLabelGroup);
        stage.addActor(textGroup);
        stage.addActor(questTextGroup);

        // These groups only display content, so disabling touch on them lets taps fall through to
        // the buttons and the touch detector in hit order.
        backgroundGroup.setTouchable(Touchable.disabled);
        spinnerGroup.setTouchable(Touchable.disabled);
        lineGroup.setTouchable(Touchable.disabled);
        eventGroup.setTouchable(Touchable.disabled);
        shopLabelGroup.setTouchable(Touchable.disabled);
        textGroup.setTouchable(Touchable.disabled);
        questTextGroup.setTouchable(Touchable.disabled);

        Runnable rateButtonTask = new Runnable() {
            @Override
            public void run() {
                // Opens a fixed address through the platform's URI handler.
                Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.dalvebex.moonrise&hl=en");
            }
        };

        Button rateButton = new Button(
                800,
                50,
                200,
                200,
                AssetLoader.rate_btn,
                rateButtonTask
        );
        buttonGroup.addActor(rateButton);

        Runnable shareButtonTask = new Runnable() {
            @Override
            public void run() {
                // Shares the easy-mode best score whatever the current mode is.
                game.getCommunicator().share(AssetLoader.HIGHSCORE);
            }
        };

        Button shareButton = new Button(
                560,
                50,
                200,
                200,
                AssetLoader.share_btn,
                shareButtonTask
        );
        buttonGroup.addActor(shareButton);

        Runnable leaderboardButtonTask = new Runnable() {
            @Override
            public void run() {
                // Opens the leaderboard for whichever mode is active.
                game.getCommunicator().showLeaderbooards(easy);
            }
        };

        Button leaderboardButton = new Button(
                320,
                50,
                200,
                200,
                AssetLoader.leaderboard_btn,
                leaderboardButtonTask
        );
        buttonGroup.addActor(leaderboardButton);

        ButtonVolume volumeButton = new ButtonVolume(
                80,
                50,
                200,
                200,
                AssetLoader.vold_btn,
                AssetLoader.volu_btn
        );
        buttonGroup.addActor(volumeButton);

        Runnable easyModeTask = new Runnable() {
            @Override
            public void run() {
                // Flipping the mode also flips the dark theme, switches the best-score label to
                // that mode's stored best, and shows the boost display only in easy mode.
                easy = !easy;
                ColorUtils.darktheme = !easy;
                if (easy) {
                    highscore.setText("Best: " + AssetLoader.HIGHSCORE);
                    boostDisplay.activate();
                } else {
                    highscore.setText("Best: " + AssetLoader.HIGHSCOREHARD);
                    boostDisplay.deactivate();
                }
            }
        };

        ButtonToggle modeButton = new ButtonToggle(
                730,
                345,
                270,
                115,
                AssetLoader.easy_btn,
                AssetLoader.hard_btn,
                easyModeTask
        );
        buttonGroup.addActor(modeButton);

        Runnable shopButtonTask = new Runnable() {
            @Override
            public void run() {
                // Acts only from idle. It moves the camera to y = -stage height, enables
                // scrolling, and disables the menu and play buttons so they cannot be tapped while
                // the shop is shown.
                if (gameState == GameStates.idle) {
                    cameraController.moveToY(-stage.getHeight(), 800, 0);
                    gameState = GameStates.shop;
                    cameraController.enableScrolling(true);
                    buttonGroup.setTouchable(Touchable.disabled);
                    playButton.setTouchable(Touchable.disabled);
                    shop.setDisplayMode(true);
                    questLog.setDisplayMode(false);
                }
            }
        };

        Button shopButton = new Button(
                80,
                345,
                270,
                115,
                AssetLoader.shop_btn,
                shopButtonTask
        );
        buttonGroup.addActor(shopButton);

        Runnable questButtonTask = new Runnable() {
            @Override
            public void run() {
                // Acts only from idle. It moves the camera to y -900 and disables the menu buttons
                // but leaves playButton enabled, because its changeState task handles the questLog
                // state as the way back.
                if (gameState == GameStates.idle) {
                    cameraController.moveToY(-900, 800, 0);
                    gameState = GameStates.questLog;
                    buttonGroup.setTouchable(Touchable.disabled);
                    shop.setDisplayMode(false);
                    questLog.setDisplayMode(true);
                }
            }
        };

        Button questButton = new Button(
                80,
                480,
                270,
                115,
                AssetLoader.quest_btn,
                questButtonTask
        );
        buttonGroup.addActor(questButton);

        // A full-screen image drawn over everything, which fades out over two seconds and then
        // removes itself from the stage.
        Image blind = new Image(AssetLoader.b);
        blind.setBounds(0, 0, stage.getWidth(), stage.getHeight());
        blind.addAction(Actions.sequence(Actions.fadeOut(2.0f), Actions.removeActor()));
        stage.addActor(blind);
    }

    /**
     * The rise sound starts only on an increase made while score is still 0, which is the first
     * gain of a run; gameOver stops it. Example: 0 plus 2 plays it, while 2 plus 1 does not.
     */
    public void increaseScore(int increase) {
        if (score == 0) {
            AudioUtils.playRise();
        }
        score += increase;
    }

    /**
     * Stacks steps new rows above the current top row, each placed 4 units above the previous
     * row's top edge. It then moves the camera by 148 per step, the same spacing as the starting
     * layout, so 2 steps move it by 296.
     */
    public void moveUp(int steps, float avgSpeed) {
        for (int i = 0; i < steps; i++) {
            Spinner upperSpinner = spinnerArray.get(spinnerArray.size - 1);
            Spinner newSpinner = spinnerPool.obtain();
            newSpinner.init(
                    upperSpinner.getY() + upperSpinner.getHeight() + 4,
                    spinnerArray.size,
                    bColor,
                    easy,
                    cardPool
            );
            spinnerArray.add(newSpinner);
            spinnerGroup.addActor(newSpinner);
        }

        cameraController.moveByY(steps * 148, avgSpeed,0);
    }

    @Override
    public void reset() {
        touchDetector.setTouchable(Touchable.disabled);
        gameState = GameStates.idle;
        buttonGroup.setTouchable(Touchable.enabled);
        playButton.setTouchable(Touchable.enabled);
    }


    public int getScore() {
        return score;
    }

    public Stage getStage() {
        return stage;
    }

    /**
     * Switches to gameover, stops the rise sound, and writes a message with the run's score into
     * the instruction label.
     */
    public void gameOver() {
        gameState = GameStates.gameover;
        cameraController.reset(800, .5f);
        AudioUtils.stopRise();

        if (score < 10) {
            instruction.setText(motivations[0]  + "\nYour score was " + score);
        } else {
            instruction.setText(motivations[random.nextInt(motivations.length)]  + "\nYour score was " + score);
        }

        // This comparison runs before saveScore is called, so the label compares the run against
        // the best from before it; a tie keeps the old best label.
        if (easy) {
            if (score > AssetLoader.HIGHSCORE) {
                highscore.setText(" New Best: " + score);
            } else {
                highscore.setText("Best: " + AssetLoader.HIGHSCORE);
            }
        } else {
            if (score > AssetLoader.HIGHSCOREHARD) {
                highscore.setText(" New Best: " + score);
            } else {
                highscore.setText("Best: " + AssetLoader.HIGHSCOREHARD);
            }
        }

        // changePoints receives the run's score in either mode, and the boost display is brought
        // back only in easy mode.
        AssetLoader.saveScore(score, easy);
        AssetLoader.changePoints(score);
        scoreDisplay.fade(false);
        if (easy) {
            boostDisplay.activate();
        }

        // Sends the stored best for the current mode, read after saveScore has run.
        if (easy) {
            game.getCommunicator().saveHighscore(AssetLoader.HIGHSCORE, easy);
        } else {
            game.getCommunicator().saveHighscore(AssetLoader.HIGHSCOREHARD, easy);
        }

    }

    /**
     * In the shown code it is called only from idle, through the play button. score is zeroed
     * here, so the next increaseScore call plays the rise sound again.
     */
    public void replay() {
        gameState = GameStates.play;
        touchDetector.setTouchable(Touchable.enabled);
        questLog.reset(easy);
        boostDisplay.deactivate();
        score = 0;
        scoreDisplay.fade(true);

        // The first eleven spinners, matching setupStage's count, are restarted in place; any
        // spinners above them are taken off the stage and returned to spinnerPool for moveUp to
        // reuse.
        for (int i = 0; i < spinnerArray.size; i++) {
            if (i < 11) {
                spinnerArray.get(i).restart(easy);
            } else {
                spinnerArray.get(i).remove();
                spinnerPool.free(spinnerArray.get(i));
            }
        }

        if (spinnerArray.size > 11) {
            spinnerArray.removeRange(11, spinnerArray.size - 1);
        }

        dot.revive(540, 1022, easy);
    }

    public GameStates getGameState() {
        return gameState;
    }

    @Override
    public void render(float delta) {
        // Clears the color and depth buffers to a fixed grey each frame before drawing.
        Gdx.graphics.getGL20().glClearColor(0.6392157f, 0.6392157f, 0.6392157f, 1);
        Gdx.graphics.getGL20().glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

        // The color and audio helpers advance by the frame's delta before stage.act runs.
        ColorUtils.update(Gdx.graphics.getDeltaTime());
        AudioUtils.update(Gdx.graphics.getDeltaTime());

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
    public void show() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {

    }

    public enum GameStates
    {
        idle,
        play,
        gameover,
        shop,
        transition,
        questLog
    }

}
