package com.talrifen.crazyjetski.GameWorld;

import com.badlogic.gdx.Gdx;
import com.talrifen.crazyjetski.GameObjects.JetSki;
import com.talrifen.crazyjetski.GameObjects.ScrollHandler;
import com.talrifen.crazyjetski.Helpers.AssetLoader;

/**
 * Holds the jet ski, the scrolling objects, the score and the state of play.
 */
public class GameWorld {

	private JetSki jetski;
	private ScrollHandler scroller;
	private int score = 0;
	private float runTime = 0;
	private GameState currentState;

	public enum GameState {
		MENU, READY, RUNNING, GAMEOVER, HIGHSCORE
	}

	public GameWorld() {
		currentState = GameState.MENU;
		// The size is the hull outline's, 45 by 38. The scroller reads the jet ski, so it comes
		// second.
		jetski = new JetSki(100, 136, 45, 38);
		scroller = new ScrollHandler(this);
	}

	public void update(float delta) {
		runTime += delta;

		if (currentState == GameState.MENU || currentState == GameState.READY) {
			jetski.updateReady(runTime);
			scroller.updateReady(delta);
		} else {
			updateRunning(delta);
		}
	}

	/**
	 * After a crash the ski and the stopped scroller are still updated, so the ski sinks to the
	 * floor, where the game ends.
	 */
	private void updateRunning(float delta) {
		jetski.update(delta);
		// Diving or sinking, the ski stops at the floor. A jump from the floor dips first, so it
		// is not held there.
		if (Gdx.input.isTouched() || jetski.isCollided()) {
			jetski.stopAtBottom();
		}
		scroller.update(delta);

		if (!jetski.isCollided() && scroller.collides(jetski)) {
			scroller.stop();
			jetski.die();
		}

		if (jetski.isCollided() && jetski.isAlive() && jetski.getY() >= 235f) {
			jetski.setAlive(false);
			currentState = GameState.GAMEOVER;
			if (score > AssetLoader.getHighScore()) {
				AssetLoader.setHighScore(score);
				currentState = GameState.HIGHSCORE;
			}
		}
	}

	public void addScore(int increment) {
		score += increment;
	}

	public void ready() {
		currentState = GameState.READY;
	}

	public void start() {
		currentState = GameState.RUNNING;
	}

	public void restart() {
		score = 0;
		jetski.onRestart();
		scroller.onRestart();
		ready();
	}

	public JetSki getJetSki() {
		return jetski;
	}

	public ScrollHandler getScroller() {
		return scroller;
	}

	public int getScore() {
		return score;
	}

	public float getRunTime() {
		return runTime;
	}

	public boolean isMenu() {
		return currentState == GameState.MENU;
	}

	public boolean isReady() {
		return currentState == GameState.READY;
	}

	public boolean isRunning() {
		return currentState == GameState.RUNNING;
	}

	public boolean isGameOver() {
		return currentState == GameState.GAMEOVER;
	}

	public boolean isHighScore() {
		return currentState == GameState.HIGHSCORE;
	}
}
