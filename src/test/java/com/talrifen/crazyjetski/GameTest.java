package com.talrifen.crazyjetski;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.talrifen.crazyjetski.GameObjects.JetSki;
import com.talrifen.crazyjetski.GameObjects.Pipe;
import com.talrifen.crazyjetski.GameObjects.ScrollHandler;
import com.talrifen.crazyjetski.GameWorld.GameWorld;
import com.talrifen.crazyjetski.Helpers.AssetLoader;
import com.talrifen.crazyjetski.Screens.GameScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

/**
 * Plays the game from its launcher activity, as a phone of 800 by 480 pixels would, and prints
 * what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	// Screen pixels per game unit: the game is 272 units high.
	private static final float SCALE = 480 / 272f;
	private static final float PLAY_X = 226, PLAY_Y = 165, RETRY_Y = 201;

	private final GL10 gl10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
			(proxy, method, args) -> method.getReturnType() == String.class ? "OpenGL ES 2.0" : null);
	private AndroidGraphics graphics;
	private GameWorld world;
	private JetSki jetski;
	private ScrollHandler scroller;

	private void launch() {
		AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		graphics = (AndroidGraphics) activity.getGraphics();
		graphics.onSurfaceCreated(gl10, null);
		graphics.onSurfaceChanged(gl10, 800, 480);
		world = ((GameScreen) ((CJSGame) activity.getApplicationListener()).getScreen()).getWorld();
		jetski = world.getJetSki();
		scroller = world.getScroller();
		frames(1);
	}

	private void frames(int count) {
		for (int i = 0; i < count; i++) {
			ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
			graphics.onDrawFrame(gl10);
		}
	}

	private void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		graphics.getView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, x * SCALE, y * SCALE, 0));
		frames(1);
	}

	private void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	private void show() {
		String state = world.isMenu() ? "menu" : world.isReady() ? "get ready" : world.isRunning() ? "running"
				: world.isHighScore() ? "new high score" : "game over";
		System.out.println(state + ", score " + world.getScore() + ", best " + AssetLoader.getHighScore());
	}

	/** Runs frames while the game runs, at most the given count. */
	private void runFor(int count) {
		for (int i = 0; i < count && world.isRunning(); i++) {
			frames(1);
		}
	}

	@Test
	public void startShowsTheMenuOverTheScrollingSea() {
		launch();
		float bgX = scroller.getBg1().getX();
		// The strips scroll, and a strip recycled behind its partner leaves no gap at the left.
		for (int i = 0; i < 250; i++) {
			frames(1);
			assertTrue(Math.min(scroller.getGround1().getX(), scroller.getGround2().getX()) <= 0);
		}
		show();
		assertTrue(world.isMenu());
		assertTrue(scroller.getBg1().getX() < bgX);
		assertEquals(850, scroller.getPipe1().getX(), 0);
		assertTrue(jetski.getY() >= 136 && jetski.getY() <= 140);
	}

	@Test
	public void roundPlayedThroughTouches() {
		launch();
		tap(PLAY_X - 60, PLAY_Y);
		touch(MotionEvent.ACTION_DOWN, PLAY_X, PLAY_Y);
		touch(MotionEvent.ACTION_UP, PLAY_X, PLAY_Y + 40);
		assertTrue(world.isMenu());

		tap(PLAY_X, PLAY_Y);
		show();
		assertTrue(world.isReady());
		float groundX = scroller.getGround1().getX();
		frames(10);
		assertTrue(scroller.getGround1().getX() < groundX);
		assertEquals(850, scroller.getPipe1().getX(), 0);

		tap(PLAY_X, 60);
		assertTrue(world.isRunning());

		// Held under the first pole, the ski dives to the floor and passes it for one point.
		touch(MotionEvent.ACTION_DOWN, PLAY_X, 60);
		for (int i = 0; i < 400 && world.getScore() == 0; i++) {
			frames(1);
			assertTrue(jetski.getY() <= 235);
		}
		show();
		assertEquals(235, jetski.getY(), 0);
		assertEquals(1, world.getScore());

		// Released, it jumps out of the water before the next pole comes; the point counts once.
		touch(MotionEvent.ACTION_UP, PLAY_X, 60);
		float top = jetski.getY();
		for (int i = 0; i < 30; i++) {
			frames(1);
			top = Math.min(top, jetski.getY());
		}
		assertTrue(top < 136);
		assertEquals(1, world.getScore());

		runFor(600);
		show();
		assertTrue(world.isHighScore());
		assertEquals(world.getScore(), AssetLoader.getHighScore());
		int best = world.getScore();

		tap(PLAY_X, RETRY_Y);
		show();
		assertTrue(world.isReady());
		assertEquals(0, world.getScore());
		assertEquals(136, jetski.getY(), 4);
		assertEquals(850, scroller.getPipe1().getX(), 0);

		// The next launch reads the best score back.
		launch();
		show();
		assertEquals(best, AssetLoader.getHighScore());
	}

	@Test
	public void crashBelowTheBestStopsTheScrollAndEndsInGameOver() {
		launch();
		AssetLoader.setHighScore(50);
		tap(PLAY_X, PLAY_Y);
		tap(PLAY_X, 60);
		Pipe pipe1 = scroller.getPipe1();

		// 25 points raise the scroll speed from 230 to 235 a second.
		float x = pipe1.getX();
		frames(1);
		assertEquals(230 * 0.016f, x - pipe1.getX(), 0.01f);
		world.addScore(25);
		x = pipe1.getX();
		frames(1);
		assertEquals(235 * 0.016f, x - pipe1.getX(), 0.01f);

		// The ski at the surface hits the first pole: the scroll stops and the ski sinks.
		for (int i = 0; i < 400 && !jetski.isCollided(); i++) {
			frames(1);
		}
		assertTrue(jetski.isCollided());
		x = pipe1.getX();
		float bgX = scroller.getBg1().getX();
		float y = jetski.getY();
		frames(10);
		assertEquals(x, pipe1.getX(), 0);
		assertEquals(bgX, scroller.getBg1().getX(), 0);
		assertTrue(jetski.getY() > y);

		runFor(300);
		frames(30);
		show();
		assertTrue(world.isGameOver());
		assertFalse(world.isHighScore());
		assertEquals(25, world.getScore());
		assertEquals(50, AssetLoader.getHighScore());
		assertEquals(235, jetski.getY(), 0);
	}
}
