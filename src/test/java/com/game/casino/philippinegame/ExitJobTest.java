/*
 * Boots the game, brings it to the login screen, then presses Escape on the render thread; the
 * test passes only if the application's dispose callback runs within ten seconds.
 */
package com.game.casino.philippinegame;

import static com.game.casino.philippinegame.GameHarness.screen;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.LifecycleListener;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Escape, as Back, on the login screen exits the game. It ends the app, so it has a JVM of its own. */
public class ExitJobTest {

    @Test
    public void escapeOnTheLoginScreenExitsTheApp() throws Exception {
        GameHarness.start();
        Flows.toLogin();
        // The listener is added before the key is sent, so the dispose cannot be missed; the latch
        // carries it from the render thread to the waiting test thread.
        CountDownLatch disposed = new CountDownLatch(1);
        Gdx.app.addLifecycleListener(new LifecycleListener() {
            public void pause() {
            }

            public void resume() {
            }

            public void dispose() {
                disposed.countDown();
            }
        });
        Gdx.app.postRunnable(() -> screen().keyUp(Input.Keys.ESCAPE));
        assertTrue(disposed.await(10, TimeUnit.SECONDS));
    }
}
