package com.engine.parser.core.scene.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;

import com.cmcm.gl.engine.c3dengine.objects.Object3D;
import com.cmcm.gl.engine.texture.GLTexture;

import java.io.IOException;

/**
 * The device camera's preview, shown in the node's texture. resume opens the front or back camera
 * and starts its preview with the size, frame rate, colour effect and turn asked for (or sets them
 * anew on the open camera); pause stops it and lets the camera go.
 */
public class CameraConfig extends Object3D {
    private static final String TAG = "CameraConfig";

    private final int previewWidth;
    private final int previewHeight;
    private final int maxFPS;
    private boolean frontCamera;
    private String colorEffect;
    private int orientation;
    private Camera camera;
    private SurfaceTexture surfaceTexture;
    private byte[] picture;

    /**
     * @param previewing whether the preview starts at once
     */
    public CameraConfig(int previewWidth, int previewHeight, boolean previewing, boolean frontCamera, int maxFPS,
                        String colorEffect) {
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.frontCamera = frontCamera;
        this.maxFPS = maxFPS;
        this.colorEffect = colorEffect;
        if (previewing) {
            resume();
        }
    }

    private static int findCamera(boolean front) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        int facing = front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return 0;
    }

    public void resume() {
        if (camera == null) {
            camera = Camera.open(findCamera(frontCamera));
            if (surfaceTexture == null) {
                GLTexture texture = new GLTexture(GLTexture.generateId());
                surfaceTexture = new SurfaceTexture(texture.getId());
                texture(texture);
            }
            try {
                camera.setPreviewTexture(surfaceTexture);
            } catch (IOException e) {
                Log.e(TAG, "no preview texture", e);
            }
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(previewWidth, previewHeight);
        parameters.setPreviewFrameRate(maxFPS);
        parameters.setColorEffect(colorEffect);
        camera.setParameters(parameters);
        camera.setDisplayOrientation(orientation);
        camera.startPreview();
    }

    /**
     * Takes the camera's newest preview frame into the texture before the node draws.
     */
    @Override
    public void dispatchDraw() {
        if (camera != null) {
            surfaceTexture.updateTexImage();
        }
        super.dispatchDraw();
    }

    public boolean isPreviewing() {
        return camera != null;
    }

    public void pause() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * A switch to the other camera lets the open one go; resume opens the new one.
     */
    public void setFrontCamera(boolean front) {
        if (front != frontCamera) {
            pause();
            frontCamera = front;
        }
    }

    /**
     * Turns the preview a quarter further.
     */
    public void rotate() {
        orientation = (orientation + 90) % 360;
        if (camera != null) {
            camera.setDisplayOrientation(orientation);
        }
    }

    public void setColorEffect(String colorEffect) {
        this.colorEffect = colorEffect;
    }

    /**
     * Takes a picture with the open camera and goes on with the preview; getPicture then has its
     * JPEG.
     */
    public void takePicture() {
        if (camera != null) {
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera taken) {
                    picture = data;
                    taken.startPreview();
                }
            });
        }
    }

    public byte[] getPicture() {
        return picture;
    }
}
