/*
 * Stand-in for the GL engine's shader helpers (a renderer, not rebuilt here): reads a raw resource
 * as text.
 */
package com.cmcm.gl.engine.shader.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class ShaderUtils {

    public static String readRawText(Context context, int id) {
        InputStream in = context.getResources().openRawResource(id);
        try {
            Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
            return scanner.hasNext() ? scanner.next() : "";
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
