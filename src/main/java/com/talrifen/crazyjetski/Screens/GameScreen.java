package com.talrifen.crazyjetski.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.talrifen.crazyjetski.GameWorld.GameRenderer;
import com.talrifen.crazyjetski.GameWorld.GameWorld;
import com.talrifen.crazyjetski.Helpers.InputHandler;

/**
 * The play screen: the game is 272 units high and as wide as the screen's aspect gives.
 */
public class GameScreen implements Screen {

	private GameWorld world;
	private GameRenderer renderer;

	public GameScreen() {
		float screenWidth = Gdx.graphics.getWidth();
		float screenHeight = Gdx.graphics.getHeight();
		float gameHeight = 272;
		float gameWidth = screenWidth / (screenHeight / gameHeight);
		int midPointX = (int) (gameWidth / 2);

		world = new GameWorld();
		// GameRenderer reads its buttons from the input processor, so the handler is set first.
		Gdx.input.setInputProcessor(new InputHandler(world, midPointX, gameWidth / screenWidth, gameHeight / screenHeight));
		renderer = new GameRenderer(world, (int) gameWidth, midPointX);
	}

	@Override
	public void render(float delta) {
		world.update(delta);
		renderer.render(delta, world.getRunTime());
	}

	@Override
	public void show() {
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
	}

	public GameWorld getWorld() {
		return world;
	}
}
