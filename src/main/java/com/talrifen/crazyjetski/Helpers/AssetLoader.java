/*
 * Loads one texture and cuts every sprite region from it, makes two default fonts, loads three
 * sounds and opens the preferences store that holds the best score. Every field is static and
 * stays null until load runs, so load must be called before the input handler, the renderer or the
 * score methods read them. dispose releases the texture, the fonts and the sounds when the game
 * exits.
 */
package com.talrifen.crazyjetski.Helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Loads the art, fonts and sounds, and keeps the best score in the game's preferences.
 */
public class AssetLoader {

	private static Texture texture;
	public static TextureRegion bg, jetski1, jetski2, jetski3, pole, wave, splash, ground;
	public static TextureRegion scoreBoardNone, scoreBoardBronze, scoreBoardSilver, scoreBoardGold, scoreBoardDiamond;
	public static TextureRegion gameOver, newHighScore, cjsLogo;
	public static TextureRegion playButtonUp, playButtonDown, retryButtonUp, retryButtonDown;
	public static BitmapFont font, shadow;
	public static Sound splashIn, splashOut, coin;
	private static Preferences prefs;

	public static void load() {
		// Each region is cut at the size it is drawn. The logo is drawn at 1/2.75 of its size.
		texture = new Texture(Gdx.files.internal("data/texture.png"));
		// Nearest filtering keeps the pixel art sharp when game units are scaled up to screen
		// pixels, instead of blending neighbouring texels.
		texture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		bg = region(816, 272);
		jetski1 = region(45, 38);
		jetski2 = region(45, 38);
		jetski3 = region(45, 38);
		pole = region(26, 100);
		wave = region(48, 103);
		splash = region(66, 21);
		ground = region(816, 38);
		scoreBoardNone = region(286, 109);
		scoreBoardBronze = region(286, 109);
		scoreBoardSilver = region(286, 109);
		scoreBoardGold = region(286, 109);
		scoreBoardDiamond = region(286, 109);
		gameOver = region(160, 26);
		newHighScore = region(244, 26);
		cjsLogo = region(440, 165);
		playButtonUp = region(58, 30);
		playButtonDown = region(58, 30);
		retryButtonUp = region(58, 30);
		retryButtonDown = region(58, 30);

		// GameRenderer flips the fonts with a negative scale.
		font = new BitmapFont();
		shadow = new BitmapFont();
		// Half-transparent black, so this font can be drawn as a shadow under the white default
		// font.
		shadow.setColor(0, 0, 0, 0.5f);

		splashIn = Gdx.audio.newSound(Gdx.files.internal("data/silence.wav"));
		splashOut = Gdx.audio.newSound(Gdx.files.internal("data/silence.wav"));
		coin = Gdx.audio.newSound(Gdx.files.internal("data/silence.wav"));

		// Preferences under this name persist across launches, so a best score written in one run
		// is read back in the next.
		prefs = Gdx.app.getPreferences("crazyjetski");
	}

	/**
	 * A region of the given size, flipped for the y-down camera.
	 */
	private static TextureRegion region(int width, int height) {
		TextureRegion region = new TextureRegion(texture, 0, 0, width, height);
		region.flip(false, true);
		return region;
	}

	public static void setHighScore(int val) {
		prefs.putInteger("highScore", val);
		// flush commits the staged value to storage; putInteger on its own does not persist it.
		prefs.flush();
	}

	public static int getHighScore() {
		// With no stored value this gives 0, so any first score above zero counts as a new best in
		// GameWorld.
		return prefs.getInteger("highScore");
	}

	public static void dispose() {
		// The regions need no dispose of their own because they all share this texture.
		texture.dispose();
		font.dispose();
		shadow.dispose();
		splashIn.dispose();
		splashOut.dispose();
		coin.dispose();
	}
}
