package com.talrifen.crazyjetski.GameObjects;

import com.badlogic.gdx.math.Vector2;

/**
 * An object that moves left at the scroll speed and is recycled by ScrollHandler once it has left
 * the screen.
 */
public class Scrollable {

	protected Vector2 position;
	protected Vector2 velocity;
	protected int width;
	protected int height;

	public Scrollable(float x, float y, int width, int height, float scrollSpeed) {
		position = new Vector2(x, y);
		velocity = new Vector2(scrollSpeed, 0);
		this.width = width;
		this.height = height;
	}

	public void update(float delta) {
		position.add(velocity.cpy().scl(delta));
	}

	public void reset(float newX) {
		position.x = newX;
	}

	public void onRestart(float x, float scrollSpeed) {
		velocity.x = scrollSpeed;
		reset(x);
	}

	public void stop() {
		velocity.x = 0;
	}

	/**
	 * True once the tail is past the left edge.
	 */
	public boolean isScrolledLeft() {
		return getTailX() < 0;
	}

	public float getTailX() {
		return position.x + width;
	}

	public float getX() {
		return position.x;
	}

	public float getY() {
		return position.y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setVelocityX(float velocityX) {
		velocity.x = velocityX;
	}
}
