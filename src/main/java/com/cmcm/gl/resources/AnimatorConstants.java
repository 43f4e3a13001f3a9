/*
 * Two int constants, 17498112 and 17498113, each named after its own value.
 */
package com.cmcm.gl.resources;

public final class AnimatorConstants {
	public static final int resId17498113 = 17498113;
	public static final int resId17498112 = 17498112;
}
