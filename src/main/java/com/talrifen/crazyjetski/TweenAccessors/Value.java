package com.talrifen.crazyjetski.TweenAccessors;

/**
 * A float that the tween engine can drive.
 */
public class Value {

	private float val;

	public float getValue() {
		return val;
	}

	public void setValue(float newVal) {
		val = newVal;
	}
}
