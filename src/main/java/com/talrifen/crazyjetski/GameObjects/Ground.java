/*
 * A scrolling strip that adds nothing to Scrollable's movement and recycling.
 */
package com.talrifen.crazyjetski.GameObjects;

public class Ground extends Scrollable {

	public Ground(float x, float y, int width, int height, float scrollSpeed) {
		super(x, y, width, height, scrollSpeed);
	}
}
