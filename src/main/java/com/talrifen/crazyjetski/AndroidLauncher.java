/*
 * Starts the game when Android creates the activity by handing libGDX a CJSGame with the default
 * configuration; libGDX then drives the game's lifecycle and frames.
 */
package com.talrifen.crazyjetski;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class AndroidLauncher extends AndroidApplication {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initialize(new CJSGame(), new AndroidApplicationConfiguration());
	}
}
