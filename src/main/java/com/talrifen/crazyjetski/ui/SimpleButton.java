package com.talrifen.crazyjetski.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

/**
 * A button drawn up, or down while pressed. Coordinates are in game units.
 */
public class SimpleButton {

	private Rectangle bounds;
	private TextureRegion buttonUp;
	private TextureRegion buttonDown;
	private boolean isPressed = false;

	public SimpleButton(float x, float y, float width, float height, TextureRegion buttonUp, TextureRegion buttonDown) {
		bounds = new Rectangle(x, y, width, height);
		this.buttonUp = buttonUp;
		this.buttonDown = buttonDown;
	}

	public void draw(SpriteBatch batcher) {
		batcher.draw(isPressed ? buttonDown : buttonUp, bounds.x, bounds.y, bounds.width, bounds.height);
	}

	public void touchDown(float x, float y) {
		if (bounds.contains(x, y)) {
			isPressed = true;
		}
	}

	/**
	 * A release counts only over the button and after a press on it. Any release lets it up.
	 */
	public boolean touchUp(float x, float y) {
		boolean clicked = isPressed && bounds.contains(x, y);
		isPressed = false;
		return clicked;
	}
}
