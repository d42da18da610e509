/*
 * A scrolling object that adds nothing to Scrollable's movement and recycling.
 */
package com.talrifen.crazyjetski.GameObjects;

public class Background extends Scrollable {

	public Background(float x, float y, int width, int height, float scrollSpeed) {
		super(x, y, width, height, scrollSpeed);
	}
}
