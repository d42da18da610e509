/*
 * Receives raw touches from libGDX, scales them from screen pixels to game units, and routes each
 * one by the world's state. On the menu, a press and release over the play button moves to ready;
 * in ready, any touch starts the run; while running, press and release drive the jet ski; after
 * the game ends, the retry button restarts. Key, drag, mouse and scroll events return false, so
 * other processors may take them. The two button lists are exposed so that the drawing side shows
 * the same buttons this handler tests.
 */
package com.talrifen.crazyjetski.Helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.talrifen.crazyjetski.GameObjects.JetSki;
import com.talrifen.crazyjetski.GameWorld.GameWorld;
import com.talrifen.crazyjetski.ui.SimpleButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns touches, given in screen pixels, into the game's moves in game units.
 */
public class InputHandler implements InputProcessor {

	private GameWorld myWorld;
	private JetSki myJetSki;
	private List<SimpleButton> menuButtons;
	private List<SimpleButton> gameOverButtons;
	private SimpleButton playButton, retryButton;
	private float scaleFactorX;
	private float scaleFactorY;

	public InputHandler(GameWorld myWorld, int midPointX, float scaleFactorX, float scaleFactorY) {
		this.myWorld = myWorld;
		myJetSki = myWorld.getJetSki();
		this.scaleFactorX = scaleFactorX;
		this.scaleFactorY = scaleFactorY;

		// Play sits under the logo, retry under the score board.
		menuButtons = new ArrayList<SimpleButton>();
		// midPointX - 29 centres the 58-wide button: a game 453 units wide gives midPointX 226 and
		// a button spanning x 197 to 255 and y 150 to 180.
		playButton = new SimpleButton(midPointX - 29, 150, 58, 30, AssetLoader.playButtonUp, AssetLoader.playButtonDown);
		menuButtons.add(playButton);

		gameOverButtons = new ArrayList<SimpleButton>();
		retryButton = new SimpleButton(midPointX - 29, 186, 58, 30, AssetLoader.retryButtonUp, AssetLoader.retryButtonDown);
		gameOverButtons.add(retryButton);
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// The factors are game size over screen size; on a 480-pixel-high screen, a touch at y 291
		// maps to about 165 units, inside the play button.
		float x = screenX * scaleFactorX;
		float y = screenY * scaleFactorY;

		if (myWorld.isMenu()) {
			playButton.touchDown(x, y);
		} else if (myWorld.isReady()) {
			// The release of this same touch then arrives in the running state and reaches the jet
			// ski's onRelease.
			myWorld.start();
		} else if (myWorld.isRunning()) {
			// Touch events carry no time step, so the duration of the last frame is passed
			// instead.
			myJetSki.onClick(Gdx.graphics.getDeltaTime());
		} else {
			// Both game over and new high score land here, so retry can be pressed in either end
			// state.
			retryButton.touchDown(x, y);
		}
		// Returning true marks every touch as handled.
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		float x = screenX * scaleFactorX;
		float y = screenY * scaleFactorY;

		if (myWorld.isMenu()) {
			// A press that began off the button, or a release dragged off it, leaves the world on
			// the menu.
			if (playButton.touchUp(x, y)) {
				myWorld.ready();
			}
		} else if (myWorld.isRunning()) {
			myJetSki.onRelease();
		} else if (myWorld.isGameOver() || myWorld.isHighScore()) {
			if (retryButton.touchUp(x, y)) {
				// restart clears the score, resets the ski and the scroller and returns to ready,
				// so the next touch starts a fresh run.
				myWorld.restart();
			}
		}
		return true;
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

	public List<SimpleButton> getMenuButtons() {
		return menuButtons;
	}

	public List<SimpleButton> getGameOverButtons() {
		return gameOverButtons;
	}
}
