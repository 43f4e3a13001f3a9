/*
 * Particle emitter element whose scene node is an Orbit primitive, with script commands for the
 * orbit speed on each axis. initNode creates the Orbit, installs it as the scene node, and caches
 * it in the inherited node field. The overriding setters and speed setters all act through that
 * field. Commands other than the three speed commands go to ParticleEmitterElement.
 */
package com.engine.parser.scene;

import com.cmcm.gl.engine.c3dengine.primitives.Orbit;
import com.engine.parser.core.ThemeContext;

import theme_engine.script.CommandParser.Value;

public class OrbitNode extends ParticleEmitterElement {

	private static final String SET_ORBIT_SPEED_X_CMD = "setOrbitSpeedX";
	private static final String SET_ORBIT_SPEED_Y_CMD = "setOrbitSpeedY";
	private static final String SET_ORBIT_SPEED_Z_CMD = "setOrbitSpeedZ";
	
	public OrbitNode(ThemeContext context,int segment, int colorNumber, float size) {
		super(context,segment,colorNumber,size);
	}

	/**
	 * The node field is reassigned from getSceneNode(), which must return an Orbit or the cast
	 * throws.
	 */
	@Override
	public void initNode(int segment, int colorNumber, float size) {
		setSceneNode(Orbit.create(segment, colorNumber, size));
		node = (Orbit) getSceneNode();
	}
	
	@Override
	public void setRadius(float radius) {
		// Forwards directly to the cached Orbit, so initNode must already have run.
		node.setRadius(radius);
	}
	
	@Override
	public void setScale(float scale) {
		node.setScale(scale);
	}
	
	/**
	 * The inherited node field is cast back to Orbit to reach the speed setters.
	 */
	public void setOrbitSpeedX(float orbitSpeedX) {
		((Orbit)node).setOrbitSpeedX(orbitSpeedX);
	}
	
	public void setOrbitSpeedY(float orbitSpeedY) {
		((Orbit)node).setOrbitSpeedY(orbitSpeedY);
	}
	
	public void setOrbitSpeedZ(float orbitSpeedZ) {
		((Orbit)node).setOrbitSpeedZ(orbitSpeedZ);
	}
	
	/**
	 * The three speed commands return null; any other command returns whatever the parent
	 * produces.
	 */
	@Override
	public Value invokeCommand(String commandName, Value... args) {
		Value result = null;
		if(SET_ORBIT_SPEED_X_CMD.equals(commandName)) {
			setOrbitSpeedX(args[0].floatValue);
		} else if(SET_ORBIT_SPEED_Y_CMD.equals(commandName)) {
			setOrbitSpeedY(args[0].floatValue);
		} else if(SET_ORBIT_SPEED_Z_CMD.equals(commandName)) {
			setOrbitSpeedZ(args[0].floatValue);
		} else {
			result = super.invokeCommand(commandName, args);
		}
		return result;
	}
	
}
