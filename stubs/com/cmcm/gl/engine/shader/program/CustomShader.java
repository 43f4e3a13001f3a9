/*
 * Stand-in for the GL engine's shader program (a renderer, not rebuilt here): keeps its sources.
 */
package com.cmcm.gl.engine.shader.program;

public class CustomShader {
    public final String vertexSource;
    public final String fragmentSource;

    public CustomShader(String vertexSource, String fragmentSource) {
        this.vertexSource = vertexSource;
        this.fragmentSource = fragmentSource;
    }
}
