/*
 * Stand-in for the GL engine's orbit primitive (a renderer, not rebuilt here): a head that circles
 * at the shape's radius, turned each draw by the orbit speeds (degrees), and a tail of the head's
 * last places, one per segment.
 */
package com.cmcm.gl.engine.c3dengine.primitives;

public class Orbit extends Shape {
    private final int colorNumber;
    private float speedX;
    private float speedY;
    private float speedZ;
    private float angleX;
    private float angleY;
    private float angleZ;

    private Orbit(int segment, int colorNumber, float size) {
        this.colorNumber = colorNumber;
        pointSize = size;
        vertices = new float[Math.max(segment, 1) * 3];
    }

    public static Orbit create(int segment, int colorNumber, float size) {
        return new Orbit(segment, colorNumber, size);
    }

    public void setOrbitSpeedX(float speed) {
        speedX = speed;
    }

    public void setOrbitSpeedY(float speed) {
        speedY = speed;
    }

    public void setOrbitSpeedZ(float speed) {
        speedZ = speed;
    }

    @Override
    public void dispatchDraw() {
        angleX += speedX;
        angleY += speedY;
        angleZ += speedZ;
        System.arraycopy(vertices, 0, vertices, 3, vertices.length - 3);
        double z = Math.toRadians(angleZ);
        double y = Math.toRadians(angleY);
        double x = Math.toRadians(angleX);
        // the point (radius, 0, 0) turned about z, then y, then x
        float px = (float) (radius * Math.cos(z));
        float py = (float) (radius * Math.sin(z));
        float pz = (float) (-px * Math.sin(y));
        px = (float) (px * Math.cos(y));
        vertices[0] = px;
        vertices[1] = (float) (py * Math.cos(x) - pz * Math.sin(x));
        vertices[2] = (float) (py * Math.sin(x) + pz * Math.cos(x));
        vertexCount = Math.min(vertexCount + 1, vertices.length / 3);
        super.dispatchDraw();
    }
}
