/*
 * Loads the game's textures, UI skin, sounds and music into static fields and keeps the player's
 * progress in a libGDX Preferences store. loadAssets must run first, because every other method
 * reads or writes the preferences object it creates, and dispose frees what it loaded. Scores,
 * points, XP and level are held both in static fields and in preferences. Each updater changes the
 * field and then flushes. Quest ids and selections are packed as two numbers in one int, and
 * unlocks are bit flags in one int per page.
 */
package com.dalvebex.moonrise.Helper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class AssetLoader {

	////// Dateimanagement Variablen \\\\\\
	public static Texture moonriseLogo;
	/**
	 * Holds the game textures. Every region taken from it by findRegion points into this atlas, so
	 * the regions are only usable until dispose runs.
	 */
	private static TextureAtlas textureAtlas;
	// The skin does not own an atlas added with addRegions, so this one is disposed on its own.
	private static TextureAtlas skinAtlas;
	public static Skin skin;

	////////// Sounds und Musik \\\\\\\\\\o\\

	public static Music rise;
	// Menu
	public static Sound purchase, err, select;
	// Game
	public static Sound move, levelup, questcomp, boost, xp;

	/**
	 * These fields mirror the stored preferences values and stay 0 when no stored value exists.
	 */
	public static int POINTS;
	public static long XP;
	public static int LEVEL;
	public static Preferences preferences;
	public static int HIGHSCORE, HIGHSCOREHARD;

	///// Texturen \\\\\\\\

	// Menu
	public static TextureRegion play_btn, rate_btn, share_btn, gotit_btn,
			leaderboard_btn, vold_btn, volu_btn, easy_btn, hard_btn, shop_btn,
			nextpage_btn, back_btn, quest_btn, boost_ic;
	// GamePad
	public static TextureRegion up, right, left, upb, rightb, leftb;
	// Abilities
	public static TextureRegion death, dot, suprise;
	// Layouts
	public static TextureRegion anchor,
	// Farben
	b, w, cloud, snowflake,
	// Item Skins
	android, atom, batman, bomb, bunny, butterfly, caro, clover, cog, crown, cube, dickbutt, dollar, egypt, eye, flower, frisbee, hazard, heart, hexagon, panda, infinite, peace, piek, radioactive, rebels, repeat, star, swirl, tree, triangle;

	public static void loadAssets() {

		///// Ui Skin laden \\\\

		moonriseLogo = new Texture(Gdx.files.internal("moonriseLogo.png"));
		skin = new Skin();
		BitmapFont font = new BitmapFont(Gdx.files.internal("font/default.fnt"));

		// The font and the atlas regions are added before skin.load so that the JSON's references
		// to "default-font" and to region names can be resolved.
		skin.add("default-font", font, BitmapFont.class);
		skinAtlas = new TextureAtlas(Gdx.files.internal("UiSkin/uiskin.atlas"));
		skin.addRegions(skinAtlas);
		skin.load(Gdx.files.internal("UiSkin/uiskin.json"));

		//////// Skins Laden \\\\\\\\

		textureAtlas = new TextureAtlas(Gdx.files.internal("Mot Texture Atlas.pack"));

		// Menu
		play_btn = textureAtlas.findRegion("play_btn");
		// findRegion returns null for a name that is not in the pack.
		rate_btn = textureAtlas.findRegion("rate_btn");
		share_btn = textureAtlas.findRegion("share_btn");
		gotit_btn = textureAtlas.findRegion("gotit_btn");
		leaderboard_btn = textureAtlas.findRegion("leaderboard_btn");
		vold_btn = textureAtlas.findRegion("vold_btn");
		volu_btn = textureAtlas.findRegion("volu_btn");
		easy_btn = textureAtlas.findRegion("easy_btn");
		hard_btn = textureAtlas.findRegion("hard_btn");
		shop_btn = textureAtlas.findRegion("shop_btn");
		nextpage_btn = textureAtlas.findRegion("nextpage_btn");
		back_btn = textureAtlas.findRegion("back_btn");
		quest_btn = textureAtlas.findRegion("quest_btn");
		boost_ic = textureAtlas.findRegion("boost_ic");

		//GamePad
		up = textureAtlas.findRegion("up");
		right = textureAtlas.findRegion("right");
		left = textureAtlas.findRegion("left");
		upb = textureAtlas.findRegion("upb");
		rightb = textureAtlas.findRegion("rightb");
		leftb = textureAtlas.findRegion("leftb");

		// Abilities
		death = textureAtlas.findRegion("death");
		dot = textureAtlas.findRegion("dot");
		suprise = textureAtlas.findRegion("suprise");

		// Layouts
		anchor = textureAtlas.findRegion("anchor");

		// zwei Farben
		b = textureAtlas.findRegion("b");
		w = textureAtlas.findRegion("w");

		// Background
		cloud = textureAtlas.findRegion("cloud");

		// Item Skins
		android = textureAtlas.findRegion("android");
		atom = textureAtlas.findRegion("atom");
		batman = textureAtlas.findRegion("batman");
		bomb = textureAtlas.findRegion("bomb");
		bunny = textureAtlas.findRegion("bunny");
		butterfly = textureAtlas.findRegion("butterfly");
		caro = textureAtlas.findRegion("caro");
		clover = textureAtlas.findRegion("clover");
		cog = textureAtlas.findRegion("cog");
		crown = textureAtlas.findRegion("crown");
		cube = textureAtlas.findRegion("cube");
		dickbutt = textureAtlas.findRegion("dickbutt");
		dollar = textureAtlas.findRegion("dollar");
		egypt = textureAtlas.findRegion("egypt");
		eye = textureAtlas.findRegion("eye");
		hazard = textureAtlas.findRegion("hazard");
		heart = textureAtlas.findRegion("heart");
		hexagon = textureAtlas.findRegion("hexagon");
		infinite = textureAtlas.findRegion("infinite");
		peace = textureAtlas.findRegion("peace");
		piek = textureAtlas.findRegion("piek");
		radioactive = textureAtlas.findRegion("radioactive");
		rebels = textureAtlas.findRegion("rebels");
		repeat = textureAtlas.findRegion("repeat");
		star = textureAtlas.findRegion("star");
		swirl = textureAtlas.findRegion("swirl");
		tree = textureAtlas.findRegion("tree");
		triangle = textureAtlas.findRegion("triangle");
		frisbee = textureAtlas.findRegion("frisbee");
		flower = textureAtlas.findRegion("flower");
		panda = textureAtlas.findRegion("panda");
		snowflake = textureAtlas.findRegion("snowflake");

		///////// Sounds Storen \\\\\\\\\

		rise = Gdx.audio.newMusic(Gdx.files.internal("sounds/rise.ogg"));
		select = Gdx.audio.newSound(Gdx.files.internal("sounds/select.ogg"));
		move = Gdx.audio.newSound(Gdx.files.internal("sounds/move.ogg"));
		err = Gdx.audio.newSound(Gdx.files.internal("sounds/err.ogg"));
		purchase = Gdx.audio.newSound(Gdx.files.internal("sounds/purchase.ogg"));
		boost = Gdx.audio.newSound(Gdx.files.internal("sounds/boost.ogg"));
		levelup = Gdx.audio.newSound(Gdx.files.internal("sounds/levelup.ogg"));
		questcomp = Gdx.audio.newSound(Gdx.files.internal("sounds/questcomp.ogg"));
		xp = Gdx.audio.newSound(Gdx.files.internal("sounds/xp.ogg"));

		////////// Preferences laden \\\\\\\\\

		preferences = Gdx.app.getPreferences("Mix o Tron");

		// Without a stored key the field keeps its current value, which is 0 on a first load.
		if (preferences.contains("HIGHSCORE"))
			HIGHSCORE = preferences.getInteger("HIGHSCORE");

		if (preferences.contains("HIGHSCOREHARD"))
			HIGHSCOREHARD = preferences.getInteger("HIGHSCOREHARD");

		// Geld
		if (preferences.contains("POINTS"))
			POINTS = preferences.getInteger("POINTS");

		// Quests
		if (!preferences.contains("QUEST"))
			preferences.putInteger("QUEST", 1 << 12);

		// XP und Level
		if (preferences.contains("XP")) {
			XP = preferences.getLong("XP");
		}

		if (preferences.contains("LEVEL")) {
			LEVEL = preferences.getInteger("LEVEL");
		} else {
			// The level starts at 1 so that addXp's first threshold is 1 * 165 = 165.
			LEVEL = 1;
		}

		// Freigeschaltete Dinge
		// Umwandlung von alt zu neu
		if (preferences.contains("KEY")) {
			preferences.putInteger("KEY0", preferences.getInteger("KEY"));
			preferences.remove("KEY");
		} else if (!preferences.contains("KEY0")) {
			preferences.putInteger("KEY0", 1);
		}
		// Writes the defaults and the migration from above to storage.
		preferences.flush();
	}

	/**
	 * Must only run after loadAssets. The fields are not cleared, so the regions and sounds must
	 * not be used afterwards.
	 */
	public static void dispose() {
		rise.dispose();
		purchase.dispose();
		move.dispose();
		err.dispose();
		select.dispose();
		boost.dispose();
		levelup.dispose();
		questcomp.dispose();
		xp.dispose();
		textureAtlas.dispose();
		moonriseLogo.dispose();
		skin.dispose();
		skinAtlas.dispose();
	}

	/**
	 * Returns true only when the store has no FIRSTSTART key. It writes the key at once, so every
	 * later call, even in the same session, returns false.
	 */
	public static boolean isFirstStart() {
		if (!preferences.contains("FIRSTSTART")) {
			preferences.putBoolean("FIRSTSTART", false);
			preferences.flush();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Stores the score only if it is strictly higher than the current best for the chosen
	 * difficulty. easy selects the HIGHSCORE slot, otherwise HIGHSCOREHARD.
	 */
	public static void saveScore(int score, boolean easy) {
		if (easy) {
			if (HIGHSCORE < score) {
				HIGHSCORE = score;
				preferences.putInteger("HIGHSCORE", score);
				preferences.flush();
			}
		} else {
			if (HIGHSCOREHARD < score) {
				HIGHSCOREHARD = score;
				preferences.putInteger("HIGHSCOREHARD", score);
				preferences.flush();
			}
		}
	}

	public static void questCompleted(int index) {
		int[] curQuests = getQuests();
		// The new quest id is one more than the larger of the two current ids, so the ids keep
		// rising. For example, {0, 1} with index 0 gives id 2 and then {2, 1}.
		int questId = Math.max(curQuests[0], curQuests[1]) + 1;
		int value;

		// Index 0 replaces the low 12 bits. Any other index replaces the upper slot, and the other
		// slot's id is kept.
		if (index == 0) value = questId | (curQuests[1] << 12);
		else value = curQuests[0] | (questId << 12);
		preferences.putInteger("QUEST", value);
		preferences.flush();
	}

	public static int[] getQuests() {
		int value = preferences.getInteger("QUEST");
		// Each id takes 12 bits, so only ids 0 to 4095 read back intact. A missing key reads as 0,
		// which gives {0, 0}.
		return new int[] { value & 0x00000FFF, (value & 0x00FFF000) >> 12 };
	}

	public static void addXp(int amount) {
		XP += amount;
		// A single call can pass several levels. Starting at level 1 with XP 100 and adding 300
		// gives 400 ≥ 165, so XP becomes 235, points rise by 75 and the level becomes 2. Then 235
		// < 330 ends the loop.
		while (XP >= (LEVEL * 165)) {
			XP -= (LEVEL * 165);
			changePoints(LEVEL * 75);
			LEVEL++;
		}
		preferences.putInteger("LEVEL", LEVEL);
		preferences.putLong("XP", XP);
		preferences.flush();
	}

	/**
	 * m is a change, not a total, so a negative m subtracts points.
	 */
	public static void changePoints(int m) {
		POINTS += m;
		preferences.putInteger("POINTS", POINTS);
		preferences.flush();
	}

	/**
	 * @param page
	 * Seiten sind von 0 an gezaehlt
	 */
	public static void unlock(int number, int page) {
		// Sets bit number in the page's flag int while keeping the earlier unlocks. Java uses only
		// the low five bits of the shift count, so number is meant to be 0 to 31.
		preferences.putInteger("KEY" + page, getKey(page) | (1 << number));
		preferences.flush();
	}

	/**
	 * 
	 * @param selection
	 * @param bg - wenn wahr wird die Auswahl an Stelle [0] gespeichert, ansonsten an Stelle [1]
	 */
	public static void saveSelection(int selection, boolean bg) {
		int value;
		// Reads the other slot and packs both slots again. With {3, 5} stored, saveSelection(7,
		// true) gives 7 | (5 << 8) = 1287, which reads back as {7, 5}.
		if (bg) value = selection | (getSelections()[1] << 8);
		else value = getSelections()[0] | (selection << 8);
		preferences.putInteger("SELECTION", value);
		preferences.flush();
	}

	/**
	 * 
	 * @return einen int array mit den beiden gespeicherten Auswahlen [0] und [1]
	 */
	public static int[] getSelections() {
		int value = preferences.getInteger("SELECTION");
		// Each selection takes 8 bits, so only values 0 to 255 read back intact. A missing key
		// reads as {0, 0}.
		return new int[] { value & 0x000000FF, (value & 0x0000FF00) >> 8 };
	}

	/**
	 * 
	 * @param page
	 * XXX Can make performance issues if called often
	 * @return The KEY you want
	 */
	public static int getKey(int page) {
		// A page never seen before gets a 0 entry, meaning nothing is unlocked on it.
		if (!preferences.contains("KEY" + page)) {
			preferences.putInteger("KEY" + page, 0);
		}
		// Flushes on every call, even when nothing was written.
		preferences.flush();
		return preferences.getInteger("KEY" + page);
	}

}
