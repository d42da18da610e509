/*
 * Loads all assets before the first screen is built, because the play screen reads them, and frees
 * them after the base Game cleanup on exit.
 */
package com.talrifen.crazyjetski;

import com.badlogic.gdx.Game;
import com.talrifen.crazyjetski.Helpers.AssetLoader;
import com.talrifen.crazyjetski.Screens.GameScreen;

public class CJSGame extends Game {

	@Override
	public void create() {
		AssetLoader.load();
		setScreen(new GameScreen());
	}

	@Override
	public void dispose() {
		super.dispose();
		AssetLoader.dispose();
	}
}
