/*
 * Stand-in for the GL engine's texture map (a renderer, not rebuilt here): textures by owner, the
 * owners held weakly; the texture of an owner that was collected is handed back once by
 * getRemovedValues.
 */
package com.cmcm.gl.engine.collection;

import com.cmcm.gl.engine.texture.GLTexture;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TextureMap {
    private final ReferenceQueue queue = new ReferenceQueue();
    private final Map<WeakReference, GLTexture> entries = new HashMap<WeakReference, GLTexture>();
    private final List removed = new ArrayList();

    public void put(Object key, GLTexture texture) {
        expunge();
        entries.put(new WeakReference(key, queue), texture);
    }

    public int size() {
        expunge();
        return entries.size();
    }

    /**
     * The live owners and their textures.
     */
    public Set entrySet() {
        expunge();
        Map live = new LinkedHashMap();
        for (Iterator<Map.Entry<WeakReference, GLTexture>> i = entries.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry<WeakReference, GLTexture> entry = i.next();
            Object key = entry.getKey().get();
            if (key != null) {
                live.put(key, entry.getValue());
            }
        }
        return live.entrySet();
    }

    /**
     * The textures of collected owners not handed back yet; the caller clears the list.
     */
    public List getRemovedValues() {
        expunge();
        return removed;
    }

    private void expunge() {
        Object ref;
        while ((ref = queue.poll()) != null) {
            GLTexture texture = entries.remove(ref);
            if (texture != null) {
                removed.add(texture);
            }
        }
    }
}
