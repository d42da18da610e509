/*
 * A scrolling obstacle whose collision box is a 22×96 polygon that follows the inherited position
 * each frame. Each reset gives it a new random height, which moves the box, and clears its scored
 * flag. collides tests it against the jet ski's hull with a convex-polygon overlap check.
 */
package com.talrifen.crazyjetski.GameObjects;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Polygon;

import java.util.Random;

public class Pipe extends Scrollable {
	
	private float[] vertices;
	private Polygon rectpipe;
	private boolean isScored = false;
	
	Random r = new Random();
	
	public Pipe(float x, float y, int width, int height, float scrollSpeed) {
		super(x,y,width, height, scrollSpeed);
		
		// Rectangle 22 wide and 96 tall, with its origin at its top-left corner.
		vertices = new float[8];
		rectpipe = new Polygon(vertices);
		
		vertices[0] = 0;
		vertices[1] = 0;
		vertices[2] = 22;
		vertices[3] = 0;
		vertices[4] = 22;
		vertices[5] = 96;
		vertices[6] = 0;
		vertices[7] = 96;
	}
	 
	@Override
	public void update (float delta) {
		super.update(delta);
		// The box sits 2 right of the pipe's x and 2 below its y + height.
		rectpipe.setPosition(position.x + 2, position.y + height  + 2);
	}
	
	public boolean collides (JetSki jetski) {
		// The overlap test is skipped until the pipe's left edge reaches the jet ski's right edge.
		if (position.x <= jetski.getX() + jetski.getWidth()) {
			return (Intersector.overlapConvexPolygons(jetski.getJetskipolygon(), rectpipe));
		}
		return false;
	}
	
	@Override
	public void reset (float newX) {
		super.reset(newX);
		// New height from 50 to 199, which shifts the collision box down by that amount.
		height = r.nextInt(150) + 50;
		isScored = false;
	}
	
	public void onRestart(float x, float scrollSpeed) {
		velocity.x = scrollSpeed;
		reset(x);
	}
	public Polygon getRectpipe() {
		return rectpipe;
	}

	public boolean isScored() {
		return isScored;
	}

	public void setScored(boolean b) {
		this.isScored = b;
	}
}
