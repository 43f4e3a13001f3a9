/*
 * Stand-in for the GL renderer (a renderer, not rebuilt here): what nodes are prepared for; it
 * draws nothing.
 */
package com.cmcm.gl.render;

public class Renderer {
}
