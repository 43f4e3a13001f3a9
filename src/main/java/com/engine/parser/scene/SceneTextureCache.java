/*
 * Pools GL textures loaded from theme bitmaps or numeric resource ids, and keeps their total byte
 * count within a limit. A widget gets an instance from obtain, which reuses a live instance with
 * the same owner, name and flags. Each frame the widget calls markFrame, then upload and
 * updateSize, and the last two act only in a frame where markFrame ran. collectGarbage deletes the
 * textures marked longest ago until the total falls to the target, and releaseAll subtracts the
 * sizes of textures the shared map reports as removed. The counters, the pool and the map are
 * static and shared by every instance.
 */
package com.engine.parser.scene;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.c3dengine.core.Engine;
import com.cmcm.gl.engine.c3dengine.util.BitmapUtils;
import com.cmcm.gl.engine.collection.TextureMap;
import com.cmcm.gl.engine.texture.GLTexture;
import com.cmcm.gl.engine.upload.TextureUploader;
import com.cmcm.gl.engine.util.SizeUtils;
import com.cmcm.gl.log.GLLog;
import com.engine.parser.core.ThemeContext;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SceneTextureCache {
  private static final String logTag = SceneTextureCache.class.getSimpleName();

  private static void logTexture(String msg) {
    GLLog.info(logTag, "=======texture:     " + msg);
  }

  /**
   * Scratch list that collectGarbage fills and sorts; it is emptied at the end of each collection.
   */
  private static ArrayList gcCandidates = new ArrayList();
  private static TextureMap textureMap = new TextureMap();
  private static TextureAgeComparator ageComparator = new TextureAgeComparator();
  /**
   * Set by releaseAll to the frame count; collectGarbage spares any texture whose lastFrame equals
   * this value.
   */
  private static int currentFrame;
  /**
   * Frame count of the last collection. It blocks a second collection in the same frame and
   * decides whether maxSize grows or shrinks.
   */
  private static int lastGcTime;
  /**
   * Running sum of width*height*4 bytes. updateSize raises it, and collectGarbage and releaseAll
   * lower it.
   */
  private static int totalSize = 0;
  /**
   * maxSize starts at this 60 MB and moves in 5 MB steps inside collectGarbage, so it always comes
   * back to exactly this value.
   */
  private static int defaultMaxSize = 60 * 1024 * 1024;
  private static int maxSize = defaultMaxSize;
  // collectGarbage frees textures until totalSize drops to this size
  private static int targetSize = 50 * 1024 * 1024;
  /**
   * Weak references to every instance obtain has created, so instances nobody holds can be garbage
   * collected; obtain prunes the dead references.
   */
  private static ArrayList pool = new ArrayList();
  private static ArrayList staleRefs = new ArrayList();

  /**
   * Weak, so a cached texture does not keep its theme context alive. Once the context is gone,
   * upload does nothing and matches fails for any non-null owner.
   */
  private final WeakReference ownerRef;
  private final String resourceName;
  private final boolean loadByName;
  private final boolean useAlpha;

  /**
   * Created with id 0, which upload and collectGarbage treat as not yet loaded.
   */
  private GLTexture texture = new GLTexture(0, true);
  /**
   * Bytes this instance has added to totalSize, so that updateSize applies only the change.
   */
  private int textureBytes = 0;
  /**
   * Set by invalidate; the next upload then decodes the bitmap again instead of reusing the soft
   * copy.
   */
  private boolean needsReload = false;
  /**
   * Soft copy of the last decoded bitmap, so the texture can be uploaded again without decoding
   * while memory allows.
   */
  private SoftReference softBitmap;
  /**
   * Frame count at the last markFrame; package-visible so that the age comparator can sort by it.
   */
  int lastFrame;

  public SceneTextureCache(ThemeContext owner, String resourceName, boolean loadByName, boolean useAlpha) {
    ownerRef = new WeakReference(owner);
    this.resourceName = resourceName;
    this.loadByName = loadByName;
    this.useAlpha = useAlpha;
    // Registers the texture in the shared map keyed by this instance, which is where
    // collectGarbage finds it.
    textureMap.put(this, texture);
  }

  /**
   * Scans the pool in order, collects cleared references, and returns the first live instance
   * whose owner, name and flags match; for example, two widgets asking for the same name with the
   * same flags share one texture. A match stops the scan early, so only the dead references seen
   * before the match are pruned.
   */
  public static SceneTextureCache obtain(ThemeContext owner, String resourceName, boolean loadByName, boolean useAlpha) {
    SceneTextureCache result = null;
    staleRefs.clear();
    boolean found = false;
    for (int i = 0, s = pool.size(); i < s; i++) {
      WeakReference ref = (WeakReference) pool.get(i);
      result = (SceneTextureCache) ref.get();
      if (result == null)
        staleRefs.add(ref);
      else if (result.matches(owner, resourceName, loadByName, useAlpha)) {
        found = true;
        break;
      }
    }
    pool.removeAll(staleRefs);
    staleRefs.clear();

    if (!found) {
      result = new SceneTextureCache(owner, resourceName, loadByName, useAlpha);
      pool.add(new WeakReference(result));
    }
    GLLog.debug(logTag + " mSceneTexturePool size:" + pool.size());
    return result;
  }

  public static int textureCount() {
    return textureMap.size();
  }

  /**
   * Rounds to two decimals: 1,000,000 bytes is 0.9537 MB, times 100 rounds to 95, and the result
   * is 0.95.
   */
  public static float toMegabytes(int bytes) {
    return Math.round(bytes / 1024f / 1024f * 100f) / 100f;
  }

  public static void collectGarbage() {
    // When more than 300 frames have passed since the last collection and the limit is above the
    // default, each call lowers it by 5 MB, so a raised limit drifts back to 60 MB.
    if (Engine.getFrameCount() - lastGcTime > 300 && maxSize != defaultMaxSize)
      maxSize -= 5 * 1024 * 1024;


    // Collects at most once per frame, and only when the total has reached maxSize. A collection
    // within 300 frames of the previous one first raises maxSize by 5 MB, for example from 60 to
    // 65 MB.
    if (totalSize >= maxSize && lastGcTime != Engine.getFrameCount()) {
      if (Engine.getFrameCount() - lastGcTime < 300)
        maxSize += 5 * 1024 * 1024;
      lastGcTime = Engine.getFrameCount();
      int currentSize = totalSize;

      logTexture("=======" + logTag + "===== Start GC - " + "currentSize:" + toMegabytes(currentSize) + "   maxSize:" + maxSize);

      int count = 0;
      // Every map entry becomes a candidate, valid or not; count only feeds the log line.
      for (Map.Entry entry : (Set<Map.Entry>) textureMap.entrySet()) {
        SceneTextureCache key = (SceneTextureCache) entry.getKey();
        if (key.getTexture().isValid())
          count++;
        gcCandidates.add(key);
      }
      // Sorts by ascending lastFrame, so the textures marked longest ago are deleted first.
      Collections.sort(gcCandidates, ageComparator);
      logTexture(logTag + "sortList size:" + gcCandidates.size() + "  validCount:" + count);
      count = 0;
      // Stops once totalSize is at or below targetSize; for example, at 62 MB it deletes old
      // textures until the total is 50 MB or less, or the list runs out.
      for (int i = 0; i < gcCandidates.size() && totalSize > targetSize; i++) {
        SceneTextureCache e = (SceneTextureCache) gcCandidates.get(i);
        if (e == null)
          continue;
        GLTexture texture = e.getTexture();
        // Skips textures that were never uploaded (id 0) and those whose lastFrame equals the
        // frame of the last releaseAll. Zeroing textureBytes makes a later updateSize count the
        // full size again.
        if (texture.getId() != 0 && e.lastFrame != currentFrame) {
          totalSize -= e.textureBytes;
          e.textureBytes = 0;
          GLLog.verbose("remove scenetexture:" + e.resourceName);

          TextureUploader.deleteTexture(texture);
          count++;
        }
      }
      gcCandidates.clear();
      logTexture("=====" + logTag + "======= End GC - currentSize:" + toMegabytes(totalSize) + "   deleteCount:" + count + "   releaseSize:" + toMegabytes(currentSize
          - totalSize));
    }
  }

  /**
   * Records the current frame for collectGarbage, subtracts width*height*4 for each texture the
   * map reports as removed, then clears the returned list.
   */
  public static void releaseAll() {
    currentFrame = Engine.getFrameCount();
    List textures = textureMap.getRemovedValues();
    for (int i = 0; i < textures.size(); i++) {
      GLTexture texture = (GLTexture) textures.get(i);
      GLLog.debug(logTag,
          "==========SceneTexture remove ===========" + texture.getId() + "  w:" + texture.getWidth() + "  h:" + texture.getHeight());
      totalSize -= texture.getWidth() * texture.getHeight() * 4;
    }
    textures.clear();
  }

  public static float currentSizeMb() {
    return SizeUtils.toMegabytes(totalSize);
  }

  public static float maxSizeMb() {
    return SizeUtils.toMegabytes(maxSize);
  }

  public void markFrame() {
    lastFrame = Engine.getFrameCount();
  }

  public GLTexture getTexture() {
    return texture;
  }

  /**
   * Compares the owner by identity and the name with equals, so an instance whose owner has been
   * collected matches no non-null owner.
   */
  public boolean matches(ThemeContext owner, String resourceName, boolean loadByName, boolean useAlpha) {
    return ownerRef.get() == owner && this.resourceName.equals(resourceName)
        && this.loadByName == loadByName && this.useAlpha == useAlpha;
  }

  public void upload() {
    // Acts only in a frame where markFrame ran, and only when the owner is still alive and the
    // texture is either unloaded (id 0) or invalidated.
    if (lastFrame == Engine.getFrameCount()) {
      Bitmap bitmap = null;
      ThemeContext themeContext = (ThemeContext) ownerRef.get();
      if ((texture.getId() == 0 || needsReload) && themeContext != null) {
        // An invalidated texture drops its soft copy and always decodes again; otherwise the soft
        // copy is reused if it is still present and not recycled.
        if (needsReload) {
          needsReload = false;
          if (softBitmap != null)
            softBitmap.clear();
        } else
          bitmap = softBitmap != null ? (Bitmap) softBitmap.get() : null;
        if (bitmap == null || bitmap.isRecycled()) {
          // With loadByName true the name is loaded through the theme context. With it false, the
          // name must parse as an integer resource id, or parseInt throws NumberFormatException.
          if (loadByName) {
            bitmap = themeContext.loadBitmap(resourceName);
            softBitmap = new SoftReference(bitmap);
          } else {
            bitmap = BitmapUtils.decodeResource(Engine.getContext(), Integer.parseInt(resourceName));
            softBitmap = new SoftReference(bitmap);
          }
        } else
          GLLog.debug("prepare texture use soft bitmap :" + resourceName);

        // A null bitmap from either loader stops the frame with a RuntimeException naming the
        // package and the resource.
        if (bitmap == null)
          throw new RuntimeException("theme engine error: NULLBITMAP - " + "packageName:" + themeContext.getPackageName() +
              "   resourceName:" + resourceName);
        TextureUploader.uploadBitmap(texture, bitmap, false, useAlpha);
      }
    }
  }

  public void updateSize() {
    // Counts 4 bytes per pixel, and only in a marked frame; for example, a 512x256 texture adds
    // 524,288 bytes, and a later resize adds or subtracts only the difference.
    if (lastFrame == Engine.getFrameCount()) {
      int bytes = texture.getWidth() * texture.getHeight() * 4;
      if (textureBytes != bytes) {
        totalSize += bytes - textureBytes;
        textureBytes = bytes;
      }
    }
  }

  public void invalidate() {
    needsReload = true;
  }
}
