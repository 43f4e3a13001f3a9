package com.engine.parser.scene;

import java.util.Comparator;

/**
 * This classe is used to sort textures by age to determine witch
 * texture to remove first if we reach the texture memory limit
 */
class TextureAgeComparator implements Comparator {
  @Override
  public int compare(Object lhs, Object rhs) {
    return compareAge((SceneTextureCache) lhs, (SceneTextureCache) rhs);
  }

  public int compareAge(SceneTextureCache lhs, SceneTextureCache rhs) {
    // Sorts by ascending lastFrame. A null entry counts as frame 0, so it sorts first.
    return (lhs != null ? lhs.lastFrame : 0) - (rhs != null ? rhs.lastFrame : 0);
  }
}
