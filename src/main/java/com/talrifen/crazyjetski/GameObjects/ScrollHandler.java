/*
 * Moves every horizontally scrolling object in the scene: three pipes, two background tiles, two
 * ground tiles and a row of fifteen waves. Anything that scrolls off the left edge is recycled by
 * placing it behind its partner, so a fixed set of objects tiles an endless strip. update first
 * sets the shared scrollSpeed from the world's score and then moves everything, while updateReady
 * moves only the scenery and leaves the pipes where they are. collides awards points as pipes pass
 * the jetski and reports hits. onRestart rebuilds the same layout the constructor creates.
 */
package com.talrifen.crazyjetski.GameObjects;

import com.talrifen.crazyjetski.GameWorld.GameWorld;
import com.talrifen.crazyjetski.Helpers.AssetLoader;

import java.util.ArrayList;

public class ScrollHandler {
	private JetSki jetski;
	
	/**
	 * Background speed is never changed by increaseScrollSpeed, so the backdrop drifts at a fixed
	 * slow rate behind the faster foreground.
	 */
	public static final int BG_SCROLL_SPEED = -30;
	/**
	 * Shared speed for pipes, ground and waves; negative values move objects left.
	 */
	private int scrollSpeed = -230;
	
	private Background bg1, bg2;
	private Ground ground1, ground2;
	private Pipe pipe1, pipe2, pipe3;
	
	private ArrayList<Wave> waves;
	private GameWorld gameWorld;
	
	/**
	 * Horizontal space between one pipe's tail and the next pipe's start.
	 */
	public static final int PIPE_GAP = 200;

	public ScrollHandler(GameWorld gameWorld) {
		this.gameWorld = gameWorld;
		jetski = gameWorld.getJetSki();
		
		// Pipes start off screen at x=850 and are chained, each starting PIPE_GAP past the
		// previous pipe's tail.
		pipe1 = new Pipe(850, 0, 26, 60, scrollSpeed);
		pipe2 = new Pipe(pipe1.getTailX() + PIPE_GAP, 0, 26, 70, scrollSpeed);
		pipe3 = new Pipe(pipe2.getTailX() + PIPE_GAP, 0, 26, 60, scrollSpeed);

		// Initialize Background and Ground
		bg1 = new Background(0, 0, 816, 272, BG_SCROLL_SPEED);
		bg2 = new Background(bg1.getTailX(), 0, 816, 272, BG_SCROLL_SPEED);

		ground1 = new Ground(0, 234, 816, 38, scrollSpeed);
		ground2 = new Ground(ground1.getTailX(), 234, 816, 38, scrollSpeed);
		
		waves = new ArrayList<Wave>();
		// Fifteen waves 48 wide are laid edge to edge, covering x=0 to 720.
		for (int i = 0; i < 15; i++) {
			waves.add(new Wave(i * 48, 169, 48, 103, scrollSpeed));
		}
		
	}

	public void update(float delta) {
		increaseScrollSpeed();
			
		for (int i = 0; i < waves.size(); i++) {
			Wave w = waves.get(i);
			w.update(delta);
			if (w.isScrolledLeft()) {
				// 15 waves × 48 = 720, so a wave that has left the screen moves to just past the
				// last wave and the row stays gapless.
				w.reset(w.getX() + 720);
			}
		}
		// Pass the delta to each scrollable object
		pipe1.update(delta);
		pipe2.update(delta);
		pipe3.update(delta);
		
		bg1.update(delta);
		bg2.update(delta);
		ground1.update(delta);
		ground2.update(delta);

		// Check if any of the pipes are scrolled left,
		// and reset accordingly
		if (pipe1.isScrolledLeft()) {
			pipe1.reset(pipe3.getTailX() + PIPE_GAP);

		} else if (pipe2.isScrolledLeft()) {
			pipe2.reset(pipe1.getTailX() + PIPE_GAP);

		} else if (pipe3.isScrolledLeft()) {
			pipe3.reset(pipe2.getTailX() + PIPE_GAP);

		}

		// Same with background and ground
		if (bg1.isScrolledLeft()) {
			bg1.reset(bg2.getTailX());

		} else if (bg2.isScrolledLeft()) {
			bg2.reset(bg1.getTailX());

		}

		if (ground1.isScrolledLeft()) {
			ground1.reset(ground2.getTailX());

		} else if (ground2.isScrolledLeft()) {
			ground2.reset(ground1.getTailX());

		}
	}
	
	/**
	 * Used before play starts: no speed change and no pipe movement, so the pipes wait at their
	 * starting positions.
	 */
	public void updateReady(float delta) {
		for (int i = 0; i < waves.size(); i++) {
			Wave w = waves.get(i);
			w.update(delta);
			if (w.isScrolledLeft()) {
				w.reset(w.getX() + 720);
			}
		}
		bg1.update(delta);
		bg2.update(delta);
		ground1.update(delta);
		ground2.update(delta);

		// Same with background and ground
		if (bg1.isScrolledLeft()) {
			bg1.reset(bg2.getTailX());

		} else if (bg2.isScrolledLeft()) {
			bg2.reset(bg1.getTailX());

		}

		if (ground1.isScrolledLeft()) {
			ground1.reset(ground2.getTailX());

		} else if (ground2.isScrolledLeft()) {
			ground2.reset(ground1.getTailX());

		}
	}

	public void stop() {
		pipe1.stop();
		pipe2.stop();
		pipe3.stop();
		bg1.stop();
		bg2.stop();
		ground1.stop();
		ground2.stop();
		for (int i = 0; i < waves.size(); i++) {
			waves.get(i).stop();
		}
	}

	/**
	 * At most one pipe scores per call, because of the else-if chain. A pipe counts once its right
	 * edge (x + width) is left of the jetski's x, and its scored flag stops it from counting
	 * twice.
	 */
	public boolean collides(JetSki jetski) {
		if (!pipe1.isScored()
				&& pipe1.getX() + pipe1.getWidth() < jetski.getX()) {
			addScore(1);
			pipe1.setScored(true);
			AssetLoader.coin.play(0.3f);
		} else if (!pipe2.isScored()
				&& pipe2.getX() + pipe2.getWidth() < jetski.getX()) {
			addScore(1);
			pipe2.setScored(true);
			AssetLoader.coin.play(0.3f);
		} else if (!pipe3.isScored()
				&& pipe3.getX() + pipe3.getWidth() < jetski.getX()) {
			addScore(1);
			pipe3.setScored(true);
			AssetLoader.coin.play(0.3f);
		}

		// Scoring happens before this check, so a pipe passed on the same frame still scores even
		// if another pipe is hit.
		return pipe1.collides(jetski) || pipe2.collides(jetski) || pipe3.collides(jetski);
	}

	private void addScore(int increment) {
		gameWorld.addScore(increment);
	}
	
	/**
	 * Positions mirror the constructor. Each tail-based x is read only after its predecessor has
	 * been reset.
	 */
	public void onRestart() {
		scrollSpeed = -230;
		for (int i = 0; i < waves.size(); i++) {
			waves.get(i).onRestart(i * 48, scrollSpeed);
		}
		bg1.onRestart(0, BG_SCROLL_SPEED);
		bg2.onRestart(bg1.getTailX(), BG_SCROLL_SPEED);
		ground1.onRestart(0, scrollSpeed);
		ground2.onRestart(ground1.getTailX(), scrollSpeed);
		pipe1.onRestart(850, scrollSpeed);
		pipe2.onRestart(pipe1.getTailX() + PIPE_GAP, scrollSpeed);
		pipe3.onRestart(pipe2.getTailX() + PIPE_GAP, scrollSpeed);
	}
	
	/**
	 * Speed steps every 25 points, for example a score of 60 gives -240 and 150 or more gives
	 * -265.
	 */
	private void increaseScrollSpeed() {
		if (gameWorld.getScore() >= 150) {
			scrollSpeed = -265;
		} else if (gameWorld.getScore() >= 125) {
			scrollSpeed = -255;
		} else if (gameWorld.getScore() >= 100) {
			scrollSpeed = -250;
		} else if (gameWorld.getScore() >= 75) {
			scrollSpeed = -245;
		} else if (gameWorld.getScore() >= 50) {
			scrollSpeed = -240;
		} else if (gameWorld.getScore() >= 25) {
			scrollSpeed = -235;
		} else {
			scrollSpeed = -230;
		}
		// Skipped once the jetski has collided, so velocities are left as they are after a crash
		// instead of being re-applied every frame.
		if (!jetski.isCollided()) {
			pipe1.setVelocityX(scrollSpeed);
			pipe2.setVelocityX(scrollSpeed);
			pipe3.setVelocityX(scrollSpeed);
			ground1.setVelocityX(scrollSpeed);
			ground2.setVelocityX(scrollSpeed);
			for (int i = 0; i < waves.size(); i++) {
				waves.get(i).setVelocityX(scrollSpeed);
			}
		}
	}

	public Pipe getPipe1() {
		return pipe1;
	}

	public Pipe getPipe2() {
		return pipe2;
	}

	public Pipe getPipe3() {
		return pipe3;
	}
	
	public ArrayList<Wave> getWaves() {
		return waves;
	}

	public Background getBg1() {
		return bg1;
	}

	public Background getBg2() {
		return bg2;
	}

	public Ground getGround1() {
		return ground1;
	}

	public Ground getGround2() {
		return ground2;
	}

}
