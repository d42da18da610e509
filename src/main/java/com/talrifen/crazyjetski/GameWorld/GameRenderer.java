/*
 * Draws one frame of the game from the world's state: a flat sky colour, background and ground
 * tiles, poles, the jetski, its splash, the waves, and then the overlay for the current state
 * (get-ready instructions, game-over board, menu, or the running score). Object references are
 * taken once from the world's ScrollHandler, so the renderer reads positions that the world
 * mutates each frame. A single SpriteBatch pass draws all sprites and text. A full-screen colour
 * fade, driven by a tween on alpha, is then blended on top with the ShapeRenderer.
 * prepareTransition starts a fresh fade, and the constructor uses it to fade in from black.
 */
package com.talrifen.crazyjetski.GameWorld;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.talrifen.crazyjetski.GameObjects.Background;
import com.talrifen.crazyjetski.GameObjects.Ground;
import com.talrifen.crazyjetski.GameObjects.JetSki;
import com.talrifen.crazyjetski.GameObjects.Pipe;
import com.talrifen.crazyjetski.GameObjects.ScrollHandler;
import com.talrifen.crazyjetski.GameObjects.Wave;
import com.talrifen.crazyjetski.Helpers.AssetLoader;
import com.talrifen.crazyjetski.Helpers.InputHandler;
import com.talrifen.crazyjetski.TweenAccessors.Value;
import com.talrifen.crazyjetski.TweenAccessors.ValueAccessor;
import com.talrifen.crazyjetski.ui.SimpleButton;

import java.util.ArrayList;
import java.util.List;

public class GameRenderer {
	private GameWorld myWorld;
    private OrthographicCamera cam;
    private ShapeRenderer shapeRenderer;

    private SpriteBatch batcher;

	/**
	 * Virtual width of the 272-pixel-tall view, and its horizontal centre used to place centred
	 * UI.
	 */
	private int gameWidth;
	private int midPointX;

	private JetSki jetski;
	private ScrollHandler scroller;
	private Ground ground1, ground2;
	private ArrayList<Wave> waves;
	private Background bg1, bg2;
	private Pipe pipe1, pipe2, pipe3;
	private TweenManager manager;
    private Color transitionColor;

    /**
     * Overlay opacity animated from 1 down to 0 by the tween. While it is above 0 the fade is
     * drawn.
     */
    private Value alpha = new Value();
    private List<SimpleButton> menuButtons;
    private List<SimpleButton> gameOverButtons;

    private TextureRegion bg, js1, js2, js3, wave, pole, splash, gameOver, scoreBoardNone, scoreBoardBronze, scoreBoardSilver, scoreBoardGold, scoreBoardDiamond, newHighScore, ground;

	public GameRenderer(GameWorld world, int gameWidth, int midPointX) {
		myWorld = world;
        this.gameWidth = gameWidth;
        this.midPointX = midPointX;
        // The active input processor must already be an InputHandler, since the cast gives the
        // renderer the same button lists that receive touches.
        menuButtons = ((InputHandler) Gdx.input.getInputProcessor()).getMenuButtons();
        gameOverButtons = ((InputHandler) Gdx.input.getInputProcessor()).getGameOverButtons();
        cam = new OrthographicCamera();
        // A y-down camera (flipped) with a fixed height of 272. Both renderers share its matrix,
        // which is why fonts are scaled with a negative y elsewhere.
        cam.setToOrtho(true, gameWidth, 272);

        batcher = new SpriteBatch();
        batcher.setProjectionMatrix(cam.combined);
		
        shapeRenderer = new ShapeRenderer();
        shapeRenderer.setProjectionMatrix(cam.combined);
        
        initGameObjects();
        initAssets();

        transitionColor = new Color();
        // Starts each renderer with a half-second fade in from black.
        prepareTransition(0, 0, 0, .5f);
	}

	/**
	 * References are fetched once, so they stay valid only while the ScrollHandler keeps the same
	 * object instances, which it reuses across restarts.
	 */
	private void initGameObjects() {
		jetski = myWorld.getJetSki();
		scroller = myWorld.getScroller();
		waves = scroller.getWaves();
		pipe1 = scroller.getPipe1();
		pipe2 = scroller.getPipe2();
		pipe3 = scroller.getPipe3();
		bg1 = scroller.getBg1();
		bg2 = scroller.getBg2();
		ground1 = scroller.getGround1();
		ground2 = scroller.getGround2();
	}

	private void initAssets() {
		bg = AssetLoader.bg;
		js1 = AssetLoader.jetski1;
		js2 = AssetLoader.jetski2;
		js3 = AssetLoader.jetski3;
		pole = AssetLoader.pole;
		wave = AssetLoader.wave;
		splash = AssetLoader.splash;
		ground = AssetLoader.ground;
		scoreBoardNone = AssetLoader.scoreBoardNone;
		scoreBoardBronze = AssetLoader.scoreBoardBronze;
		scoreBoardSilver = AssetLoader.scoreBoardSilver;
		scoreBoardGold = AssetLoader.scoreBoardGold;
		scoreBoardDiamond = AssetLoader.scoreBoardDiamond;
		gameOver = AssetLoader.gameOver;
		newHighScore = AssetLoader.newHighScore;
	}
	
	/**
	 * Game over takes the title ahead of new high score when both flags are set.
	 */
	private void drawGameOver() {
        if (myWorld.isGameOver()) {
            batcher.draw(gameOver, midPointX - 80, 40, 160, 26);
        } else if (myWorld.isHighScore()) {
            batcher.draw(newHighScore, midPointX - 122, 40, 244, 26);
        }
        
        // Medal board by score: below 10 none, 10–49 bronze, 50–99 silver, 100–149 gold, 150 and
        // up diamond.
        if (myWorld.getScore() < 10) {
        	batcher.draw(scoreBoardNone, midPointX - 143, 70, 286, 109);
        } else if (myWorld.getScore() < 50) {
        	batcher.draw(scoreBoardBronze, midPointX - 143, 70, 286, 109);
        } else if (myWorld.getScore() < 100) {
        	batcher.draw(scoreBoardSilver, midPointX - 143, 70, 286, 109);
        } else if (myWorld.getScore() < 150) {
        	batcher.draw(scoreBoardGold, midPointX - 143, 70, 286, 109);
        } else {
        	batcher.draw(scoreBoardDiamond, midPointX - 143, 70, 286, 109);
        }
        // Negative y scale keeps text upright under the flipped camera.
        AssetLoader.shadow.setScale(0.3f, -0.3f);
        AssetLoader.font.setScale(0.3f, -0.3f);
        String score = myWorld.getScore() + "";
        // Right-aligns digits near midPointX+94 at roughly 6 px per character, e.g. score "123"
        // starts at midPointX+76. The shadow is drawn 1 px lower-right first and the font over it.
        AssetLoader.shadow.draw(batcher, score, (midPointX + 95) - score.length() * 6, 106);
        AssetLoader.font.draw(batcher, score, (midPointX + 94) - score.length() * 6, 105);

        String highScore = AssetLoader.getHighScore() + "";
        AssetLoader.shadow.draw(batcher, highScore, (midPointX + 95) - highScore.length() * 6, 149);
        AssetLoader.font.draw(batcher, highScore, (midPointX + 94) - highScore.length() * 6, 148);

        for (SimpleButton button : gameOverButtons) {
        	button.draw(batcher);
        }
    }

	/**
	 * Order matters: sky rect, then the sprite batch, then the fade overlay last so it covers
	 * everything.
	 */
	public void render(float delta, float runTime) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(0.6f, 233 / 255f, 1, 1);
        shapeRenderer.rect(0, 0, gameWidth, 272);
        shapeRenderer.end();

		batcher.begin();
        // The background is drawn without blending, so its tiles overwrite the sky fill. Blending
        // is re-enabled for the sprites layered on top.
        batcher.disableBlending();
        drawBackground();
        
        batcher.enableBlending();
        // Draw Ground
        drawGround();

        // Draw Pipes
        drawPipes();

        // Draw JetSki to screen
        drawJetski();

        // Draw Splash
        drawSplash();

       // Draw Wave to screen
        drawWaves();



        // Get-ready text replaces every other overlay, including the score.
        if (myWorld.isReady()) {
        	String getReady = "GET READY!";
	        AssetLoader.shadow.setScale(0.5f, -0.5f);
	        AssetLoader.font.setScale(0.5f, -0.5f);
	        // All three lines are offset using getReady's 10 characters, e.g. 90 px left of centre
	        // here and 120 px for the hold line.
	        AssetLoader.shadow.draw(batcher, getReady, (gameWidth / 2) - ((getReady.length() * 9)), 66);
	        AssetLoader.font.draw(batcher, getReady, (gameWidth / 2) - (getReady.length() * 9) - 1, 65);
	        
	        AssetLoader.shadow.setScale(0.25f, -0.25f);
	        AssetLoader.font.setScale(0.25f, -0.25f);
	        String hold = "TOUCH AND HOLD TO GO DOWN";
	        String release = "RELEASE TO JUMP UP";
	        AssetLoader.shadow.draw(batcher, hold, (gameWidth / 2) - ((getReady.length() * 12)), 176);
	        AssetLoader.font.draw(batcher, hold, (gameWidth / 2) - (getReady.length() * 12) - 1, 175);
	        AssetLoader.shadow.draw(batcher, release, (gameWidth / 2) - ((getReady.length() * 9)), 206);
	        AssetLoader.font.draw(batcher, release, (gameWidth / 2) - (getReady.length() * 9) - 1, 205);
        } else {
        	if (myWorld.isGameOver() || myWorld.isHighScore()) {
        		drawGameOver();
        	} else if (myWorld.isMenu()) {
        		drawMenuUI();
        	} else {
        		// Running score in the top-right corner, moving left about 7 px per digit, so
        		// score 12 starts at gameWidth-54.
        		AssetLoader.shadow.setScale(0.5f, -0.5f);
        		AssetLoader.font.setScale(0.5f, -0.5f);
        		String score = myWorld.getScore() + "";
        		AssetLoader.shadow.draw(batcher, "" + myWorld.getScore(), gameWidth - 40 - ((score.length() * 7)), 12);
        		AssetLoader.font.draw(batcher, "" + myWorld.getScore(), gameWidth - 40 - (score.length() * 7) - 1, 11);
        	}
        }

		batcher.end();

        // Drawn after batcher.end because the ShapeRenderer cannot be active inside a SpriteBatch
        // pass.
        drawTransition(delta);
	}

	private void drawWaves() {
		for (int i = 0; i < waves.size(); i++) {
	        batcher.draw(wave, waves.get(i).getX(), waves.get(i).getY(), waves.get(i).getWidth(), waves.get(i).getHeight());
		}
	}

	private void drawPipes() {
		// Only the pole is drawn, fixed at 100 px tall and starting at the pipe's bottom edge (y +
		// height).
		batcher.draw(pole, pipe1.getX(), pipe1.getY() + pipe1.getHeight(), pipe1.getWidth(), 100);
		batcher.draw(pole, pipe2.getX(), pipe2.getY() + pipe2.getHeight(), pipe2.getWidth(), 100);
		batcher.draw(pole, pipe3.getX(), pipe3.getY() + pipe3.getHeight(), pipe3.getWidth(), 100);
	}

	private void drawSplash() {
	       // Splash only while the jetski is at surface height (y between 134 and 140) and moving
	       // slowly vertically (|velocityY| below 50), drawn trailing behind it.
	       if (jetski.getY() > 134 && jetski.getY() < 140 && jetski.getVelocityY() > -50 && jetski.getVelocityY() < 50) {
	    	   batcher.draw(splash, jetski.getX() - 65, jetski.getY() + 16, 66, 21);
	       }
	}

	private void drawBackground() {
		batcher.draw(bg, bg1.getX(), bg1.getY(), bg1.getWidth(), bg1.getHeight());
        batcher.draw(bg, bg2.getX(), bg2.getY(), bg2.getWidth(), bg2.getHeight());
	}

	private void drawGround() {
		batcher.draw(ground, ground1.getX(), ground1.getY(), ground1.getWidth(), ground1.getHeight());
        batcher.draw(ground, ground2.getX(), ground2.getY(), ground2.getWidth(), ground2.getHeight());
	}

	private void drawJetski() {
		// getJs selects one of three frames. Any other value draws no jetski. Rotation is about
		// the sprite's centre.
		if (jetski.getJs() == 1) {
            batcher.draw(js1, jetski.getX(), jetski.getY(), jetski.getWidth() / 2.0f,
                    jetski.getHeight() / 2.0f, jetski.getWidth(), jetski.getHeight(),
                    1, 1, jetski.getRotation());
		} else if (jetski.getJs() == 2) {
            batcher.draw(js2, jetski.getX(), jetski.getY(), jetski.getWidth() / 2.0f,
                    jetski.getHeight() / 2.0f, jetski.getWidth(), jetski.getHeight(),
                    1, 1, jetski.getRotation());
		} else if (jetski.getJs() == 3) {
            batcher.draw(js3, jetski.getX(), jetski.getY(), jetski.getWidth() / 2.0f,
                    jetski.getHeight() / 2.0f, jetski.getWidth(), jetski.getHeight(),
                    1, 1, jetski.getRotation());
		}
	}
	
	private void drawMenuUI() {
        // Logo is shrunk to 1/2.75 of its region size and centred on midPointX by subtracting half
        // the scaled width.
        batcher.draw(AssetLoader.cjsLogo, midPointX - (AssetLoader.cjsLogo.getRegionWidth() / 2.75f / 2), 76,
                AssetLoader.cjsLogo.getRegionWidth() / 2.75f, AssetLoader.cjsLogo.getRegionHeight() / 2.75f);
        for (SimpleButton button : menuButtons) {
        	button.draw(batcher);
        }
	}

    private void drawTransition(float delta) {
        // The tween manager is advanced only inside this check, so the fade stops updating once
        // alpha reaches 0 until prepareTransition sets it back to 1.
        if (alpha.getValue() > 0) {
            manager.update(delta);
            // Blending is enabled just for the overlay and disabled afterwards, so other GL
            // drawing keeps its own blend setting.
            Gdx.gl.glEnable(GL20.GL_BLEND);
            Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
            shapeRenderer.setColor(transitionColor.r, transitionColor.g, transitionColor.b, alpha.getValue());
            shapeRenderer.rect(0, 0, gameWidth, 272);
            shapeRenderer.end();
            Gdx.gl.glDisable(GL20.GL_BLEND);
        }
    }
    /**
     * Colour components are given as 0–255 and converted, e.g. (255, 255, 255) becomes white.
     */
    public void prepareTransition(int r, int g, int b, float duration) {
        transitionColor.set(r / 255.0f, g / 255.0f, b / 255.0f, 1);
        alpha.setValue(1);
        // The Value accessor must be registered before Tween.to can animate alpha. Registering
        // again on each call just replaces the same mapping.
        Tween.registerAccessor(Value.class, new ValueAccessor());
        // A new manager on each call drops any fade still running.
        manager = new TweenManager();
        // Eases alpha from 1 to 0 over duration seconds, fast at first and slowing near the end.
        Tween.to(alpha, -1, duration).target(0).ease(TweenEquations.easeOutQuad).start(manager);
    }
}
