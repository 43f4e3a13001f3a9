/*
 * Stand-in for the GL engine's 3D object (a renderer, not rebuilt here): a scene node whose mesh
 * the renderer would hold.
 */
package com.cmcm.gl.engine.c3dengine.objects;

import com.cmcm.gl.engine.c3dengine.node.SceneNode;

public class Object3D extends SceneNode {
}
