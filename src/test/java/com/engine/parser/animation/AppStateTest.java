/*
 * Checks that the AppState from getInstance hands back queued messages oldest first, one per poll,
 * and that polling once every message is taken returns null.
 */
package com.engine.parser.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStateTest {

    @Test
    public void pollsOldestMessageFirst() {
        AppState state = AppState.getInstance();
        state.addMessage("a");
        state.addMessage("b");
        assertEquals("a", state.pollMessage());
        assertEquals("b", state.pollMessage());
        assertNull(state.pollMessage());
    }
}
