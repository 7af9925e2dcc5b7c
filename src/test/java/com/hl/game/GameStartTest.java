/*
 * Launches the game screen and checks that the player was created and that the game received an
 * init answer of type 0, code 0, with empty data.
 */
package com.hl.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {
    @Test
    public void launcherFinishesInitAndTellsTheGame() throws Exception {
        Game.launch();
        assertTrue(Game.log("UnityPlayer").contains("created"));
        assertEquals("", Game.answer(0, 0));
    }
}
