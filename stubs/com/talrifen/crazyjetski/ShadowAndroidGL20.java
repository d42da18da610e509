package com.talrifen.crazyjetski;

import com.badlogic.gdx.graphics.GL20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.IntBuffer;

/**
 * Device stand-in for the phone's GPU: the sandbox makes libGDX's native GL calls do nothing, and
 * this shadow answers the few that SpriteBatch and ShapeRenderer need to build their shaders.
 */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGL20", isInAndroidSdk = false)
public class ShadowAndroidGL20 {

	@Implementation
	protected int glCreateShader(int type) {
		return 1;
	}

	@Implementation
	protected int glCreateProgram() {
		return 1;
	}

	@Implementation
	protected void glGetShaderiv(int shader, int pname, IntBuffer params) {
		params.put(0, pname == GL20.GL_COMPILE_STATUS ? 1 : 0);
	}

	@Implementation
	protected void glGetProgramiv(int program, int pname, IntBuffer params) {
		params.put(0, pname == GL20.GL_LINK_STATUS ? 1 : 0);
	}
}
