/*
 * Simulates the player's jet ski on the vertical axis: a larger y is deeper, the surface sits at
 * 136–138 and 235 is the floor. Input handlers switch between diving (onClick) and jumping
 * (onRelease) through the drowning and jumping flags and set acceleration. update runs once per
 * frame: it applies the state rules, integrates velocity and position, tilts the sprite and plays
 * the splash sounds. It also moves the collision polygon so pipes can test against it. die freezes
 * control and onRestart returns every flag and motion value to the surface start.
 */
package com.talrifen.crazyjetski.GameObjects;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.talrifen.crazyjetski.Helpers.AssetLoader;

import java.util.Random;

public class JetSki {

	private Vector2 position;
	private Vector2 velocity;
	private Vector2 acceleration;
	private int width;
	private int height;
	private float originalY;
	private float vertices[];
	private Polygon jetskipolygon;
	private boolean collided;
	private boolean isAlive;
	private boolean drowning, jumping, underwater, overwater;
	private float rotation;
	/**
	 * Rounded y at which the last jump began; update uses it to decide how high the jump goes.
	 */
	private int releasePosition = 272;
	private Random r = new Random();
	private int js = 1;
	
	public JetSki(float x, float y, int width, int height) {
		
		this.width = width;
		this.height = height;
		this.originalY = y;
		
		position = new Vector2(x,y);
		velocity = new Vector2(0,0);
		acceleration = new Vector2(0,0);
		
		drowning = false;
		jumping = false;
		underwater = false;
		overwater = true;
		
		// 21 (x, y) points of the hull outline, in local coordinates later offset by setPosition.
		vertices = new float[42];
		jetskipolygon = new Polygon(vertices);
		
		vertices[0] = 0;
		vertices[1] = 26;
		vertices[2] = 7;
		vertices[3] = 6;
		vertices[4] = 8;
		vertices[5] = 4;
		vertices[6] = 10;
		vertices[7] = 3;
		vertices[8] = 12;
		vertices[9] = 3;
		vertices[10] = 14;
		vertices[11] = 5;
		vertices[12] = 16;
		vertices[13] = 9;
		vertices[14] = 20;
		vertices[15] = 6;
		vertices[16] = 23;
		vertices[17] = 6;
		vertices[18] = 25;
		vertices[19] = 7;
		vertices[20] = 25;
		vertices[21] = 8;
		vertices[22] = 33;
		vertices[23] = 12;
		vertices[24] = 37;
		vertices[25] = 16;
		vertices[26] = 43;
		vertices[27] = 23;
		vertices[28] = 45;
		vertices[29] = 28;
		vertices[30] = 43;
		vertices[31] = 30;
		vertices[32] = 39;
		vertices[33] = 35;
		vertices[34] = 34;
		vertices[35] = 37;
		vertices[36] = 30;
		vertices[37] = 38;
		vertices[38] = 20;
		vertices[39] = 37;
		vertices[40] = 1;
		vertices[41] = 35;
		
		jetskipolygon.setOrigin((width + x) / 2f, (height + y) / 2f);
		
		collided = false;
		isAlive = true;
		
		// Random value from 1 to 3, drawn again on every restart.
		js = r.nextInt(3) + 1;
	}
	
	public void update(float delta) {
		
		// Idle bobbing: y swings between 136 and 138 because the acceleration flips between +100
		// and -100 at each bound.
		if(!drowning && !jumping && !collided) {
			if(position.y <= 136f && (acceleration.y == 0f || acceleration.y == -100f)) {
				position.y = 136f;
				acceleration.y = 100f;
			}
			if(position.y >= 138f) {
				position.y = 138f;
				acceleration.y = -100f;
			}
		}
		//if jumping
		if(jumping && !collided) {
			
			if(releasePosition > 155){
				// Deep releases fly higher. For a release at 200, (64*2) - 64/2 = 96, so the jump
				// phase ends once y drops to 104 and gravity of 1200 pulls the ski back.
				if( position.y < 136f && releasePosition - position.y >= (releasePosition-136)*2 - (releasePosition-136)/2) {
					jumping = false;
					acceleration.y = 1200f;
				}
			}
			else {
				// Releases at or above 155 end the jump at a fixed height of y 110.
				if( position.y < 110f) {
					acceleration.y = 900f;
					jumping = false;
				}
			}
			
		}

		//boiar daca e in jos
		if(!jumping && acceleration.y > 0f && position.y >= 125f && position.y < 136f && !drowning && !collided) {
			// Settling after a jump: the ski moves down at 100 and snaps onto the surface once it
			// reaches 130, so it does not overshoot into the water.
			velocity.y = 100f;
			if(position.y >= 130f && position.y < 136f) {
				acceleration.y = 0f;
				velocity.y = 0f;
				position.y = 136f;
			}
		}
		
		// Velocity is updated before position (semi-implicit Euler), and cpy keeps the scaling off
		// the stored vectors.
		velocity.add(acceleration.cpy().scl(delta));
		position.add(velocity.cpy().scl(delta));
		
		jetskipolygon.setPosition(position.x, position.y);
		
		// A fast climb tilts the nose up at 100 degrees per second, to at most -15.
		if(velocity.y < -200f) {
			rotation -= 100f * delta;
			if(rotation < -15) {
				rotation = -15;
			}
		}
		if(velocity.y > 50f && collided) {
			rotation += 100f * delta;
			if(rotation > 10) {
				rotation = 10;
			}
		}
		
		// In calm motion, or after death, the tilt eases back to 0 and is clamped there so it
		// cannot overshoot.
		if((velocity.y > -200f && velocity.y < 50f && (rotation > 0 || rotation < 0)) || isAlive == false ) {
			if(rotation < 0) {
				rotation += 80f * delta;
				if(rotation >= 0) {
					rotation = 0;
				}
			}
			if(rotation > 0) {
				rotation -= 100f * delta;
				if(rotation <= 0) {
					rotation = 0;
				}
			}
		}
		// The pivot is reset every frame, so rotation always turns about local (20, 20).
		jetskipolygon.setOrigin(20f, 20f);
		jetskipolygon.setRotation(rotation);
		
		if(position.y <= 136f) {
			underwater = false;
		}
		// One splash per dive: entering below 138 at more than 80 halves the speed (120 becomes
		// 60), and underwater stays set until the ski is back at 136.
		if(drowning && !underwater && position.y >= 138f && velocity.y > 80f) {
			velocity.y -= velocity.y*4/8;

			AssetLoader.splashIn.play();
			underwater = true;
		}
		if(position.y >= 140f) {
			overwater = false;
		}
		// Plays the exit splash once as a jump crosses back above 140.
		if(jumping && !drowning && !overwater && position.y < 140f) {
			AssetLoader.splashOut.play();
			overwater = true;
		}
	}
	
	/**
	 * Dive: a fast climb is cut to -50 and the ski accelerates down at 750, is held above 235 and
	 * tilts nose-down while sinking.
	 */
	public void onClick(float delta) {
		if(!collided) {
			drowning = true;
			jumping = false;

			if(velocity.y < -200f) {
				velocity.y = -50f;
			}
			
			acceleration.y = 750f;
			stopAtBottom();
			if(velocity.y > 50f) {
				rotation += 100f * delta;
				if(rotation > 10) {
					rotation = 10;
				}
			}
			
		}

	}
	
	/**
	 * A jump can only start from the surface or below it; it begins with a small downward speed,
	 * which -900 quickly reverses.
	 */
	public void onRelease() {
		if(!collided) {
			drowning = false;
			if(position.y >=136f) {
				jumping = true;
				releasePosition = Math.round(position.y);
				velocity.y = 20f;
				acceleration.y = -900f;
			}
		}

	}
	
	public void updateReady(float runTime) {
		// Sine bob for the ready screen: y goes from originalY to originalY + 4, and is originalY
		// + 2 at runTime 0.
		position.y = (float) Math.sin(7*runTime)*2 + originalY + 2;
	}
	
	public void stopAtBottom() {
		if(position.y > 235f) {
			position.y = 235f;
			acceleration.y = 0f;
			velocity.y = 0f;
		}
	}
	
	/**
	 * Sinks at a constant 150; with collided set, the ski ignores input and tilts forward.
	 */
	public void die() {
		collided = true;
		acceleration.y = 0f;
		velocity.y = 150f;
	}
	
	/**
	 * x position and the polygon are left as they are; the next update moves the polygon.
	 */
	public void onRestart() {
		rotation = 0;
		position.y = 136f;
		velocity.x = 0f;
		velocity.y = 0f;
		acceleration.x = 0f;
		acceleration.y = 0f;
		isAlive = true;
		collided = false;
		drowning = false;
		jumping = false;
		underwater = false;
		overwater = true;
		js = r.nextInt(3) + 1;
	}
	
	public float getX() {
		return position.x;
	}
	
	public float getY() {
		return position.y;
	}
	
	public float getWidth() {
		return width;
	}
	
	public float getHeight() {
		return height;
	}
	
	public float getRotation() {
		return rotation;
	}
	public void setAccelerationY(int accelerationY) {
		acceleration.y = accelerationY;
	}
	public Polygon getJetskipolygon() {
		return jetskipolygon;
	}
	public float getVelocityY() {
		return velocity.y;
	}
	public boolean isAlive() {
		return isAlive;
	}
	public void setAlive(boolean a) {
		isAlive = a;
	}
	
	public boolean isCollided() {
		return collided;
	}
	public void setCollided(boolean b) {
		collided = b;
	}

	public int getJs() {
		return js;
	}
	
	

}
