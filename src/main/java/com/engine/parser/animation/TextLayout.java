package com.engine.parser.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.cmcm.gl.engine.c3dengine.node.PlaneNode;
import com.cmcm.gl.engine.texture.GLTexture;
import com.cmcm.gl.engine.upload.TextureUploader;

import java.util.ArrayList;

/**
 * Text drawn into the node's texture: the next draw after a change lays the text out (on one line,
 * or on as many as its line breaks and maxWidth make when multi-line), draws it in its size, colour
 * and weight, each line aligned left, centred or right (horizonAlign 0, 1, 2), and makes the node as
 * large as the text. It also counts a percentage, shown as the text: startPercent starts it, each
 * updateResultPercent goes one further toward the result percent.
 */
public class TextLayout extends PlaneNode {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GLTexture textTexture = new GLTexture(0);
    private String text = "";
    private boolean multiLine;
    private int maxWidth;
    private int verticalAlign;
    private int horizonAlign;
    private boolean dirty = true;
    private int percent;
    private float resultPercent;

    public TextLayout() {
        super(0, 0);
        paint.setTextSize(32);
        paint.setColor(Color.WHITE);
        texture(textTexture);
    }

    public void setText(String text) {
        this.text = text;
        dirty = true;
    }

    public String getText() {
        return text;
    }

    public void setMultiLine(boolean multiLine) {
        this.multiLine = multiLine;
        dirty = true;
    }

    public void setSize(float size) {
        paint.setTextSize(size);
        dirty = true;
    }

    public void setColor(int color) {
        paint.setColor(color);
        dirty = true;
    }

    public void setBold(boolean bold) {
        paint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        dirty = true;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        dirty = true;
    }

    /**
     * Where the renderer sets the text on its position: 0 its top, 1 its middle, 2 its bottom.
     */
    public void setVerticalAlign(int align) {
        verticalAlign = align;
    }

    public void setHorizonAlign(int align) {
        horizonAlign = align;
        dirty = true;
    }

    public void setResultPercent(float percent) {
        resultPercent = percent;
    }

    public void startPercent(int percent) {
        this.percent = percent;
        setText(percent + "%");
    }

    public void updateResultPercent() {
        if (percent != Math.round(resultPercent)) {
            percent += percent < resultPercent ? 1 : -1;
            setText(percent + "%");
        }
    }

    public void resetCleanResult() {
        resultPercent = 0;
        startPercent(0);
    }

    private ArrayList<String> lines() {
        ArrayList<String> lines = new ArrayList<String>();
        if (!multiLine) {
            lines.add(text);
            return lines;
        }
        for (String paragraph : text.split("\n")) {
            String line = "";
            for (String word : paragraph.split(" ")) {
                String longer = line.length() == 0 ? word : line + " " + word;
                if (maxWidth > 0 && line.length() > 0 && paint.measureText(longer) > maxWidth) {
                    lines.add(line);
                    line = word;
                } else {
                    line = longer;
                }
            }
            lines.add(line);
        }
        return lines;
    }

    @Override
    public void dispatchDraw() {
        if (dirty) {
            dirty = false;
            ArrayList<String> lines = lines();
            float width = 1;
            for (String line : lines) {
                width = Math.max(width, paint.measureText(line));
            }
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float lineHeight = Math.max(1, metrics.descent - metrics.ascent);
            Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(width), (int) Math.ceil(lineHeight * lines.size()),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            for (int i = 0; i < lines.size(); i++) {
                float x = (width - paint.measureText(lines.get(i))) * horizonAlign / 2;
                canvas.drawText(lines.get(i), x, i * lineHeight - metrics.ascent, paint);
            }
            TextureUploader.uploadBitmap(textTexture, bitmap, true, true);
            setSize(textTexture.getWidth(), textTexture.getHeight());
        }
        super.dispatchDraw();
    }
}
