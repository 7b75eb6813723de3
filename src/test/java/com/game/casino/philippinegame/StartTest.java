/*
 * Starts the client through GameHarness and checks it reaches the login stage, with the login
 * state set and the asset manager finished loading.
 */
package com.game.casino.philippinegame;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;

import com.game.casino.philippinegame.screen.MainScreen;

import org.junit.Test;

public class StartTest {

    @Test
    public void startsAndReachesTheLoginStageWithEveryAssetLoaded() {
        MainGame game = GameHarness.start();
        GameHarness.waitFor(() -> game.mainScreen.currenStage == game.mainScreen.login);
        assertSame(MainScreen.StateGame.LOGIN, game.mainScreen.stateGame);
        assertTrue(game.manager.isFinished());
    }
}
