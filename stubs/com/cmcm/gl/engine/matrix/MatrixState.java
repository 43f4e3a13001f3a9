/*
 * Stand-in for the GL engine's matrix state (a renderer, not rebuilt here): the projection stack
 * and the view matrices, each starting as the identity.
 */
package com.cmcm.gl.engine.matrix;

import android.opengl.Matrix;

public class MatrixState {
    public static float[] matrixStack = new float[16 * 8];
    public static int stackOffset = 0;
    public static float[] viewMatrix = new float[16];
    public static float[] defaultViewMatrix = new float[16];

    static {
        Matrix.setIdentityM(matrixStack, 0);
        Matrix.setIdentityM(viewMatrix, 0);
        Matrix.setIdentityM(defaultViewMatrix, 0);
    }
}
