/*
 * Boots the real MainGame once per JVM under the headless backend, with a proxy GL, a game server
 * in this JVM and a fresh preferences file, and keeps game, ui and server in static fields for the
 * tests. onRender posts work to the render thread and blocks for its result; waitFor polls a
 * condition through it every 50 ms. click and button find a visible MyButton by caption or atlas
 * region, topmost stage first, and press it through Flows.clickAt. start must run before the other
 * helpers, which read game or Gdx.app.
 */
package com.game.casino.philippinegame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.casino.philippinegame.desktop.DesktopUI;
import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.stubs.server.StandInServer;
import com.game.casino.phillipinegame.actor.MyButton;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Runs the real MainGame with the desktop UI under the headless backend, once per JVM, and lets
 * tests act on the render thread the way a user would.
 */
public class GameHarness {

    public static MainGame game;
    public static DesktopUI ui;
    /** The stand-in game server, in this JVM on a free loopback port. */
    public static StandInServer server;

    /**
     * Synchronized and returning the existing game, so every test in a JVM shares one running app.
     */
    public static synchronized MainGame start() {
        if (game != null) {
            return game;
        }
        // The headless backend has no GL: answer 1 where an object or a good status is asked for.
        GL20 gl = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[]{GL20.class},
                (proxy, method, args) -> {
                    // Every GL call the game makes lands in this handler; nothing is drawn.
                    String name = method.getName();
                    // args[1] is the queried parameter and args[2] the output buffer; put(0, 1)
                    // writes at index 0 without moving the buffer's position.
                    if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
                            && ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS)) {
                        ((IntBuffer) args[2]).put(0, 1);
                    }
                    Class<?> type = method.getReturnType();
                    if (name.equals("glCreateShader") || name.equals("glCreateProgram") || name.startsWith("glGen")) {
                        return 1;
                    }
                    // Other calls get their type's zero value, and void calls get null, which the
                    // proxy discards.
                    if (type == int.class) return 0;
                    if (type == boolean.class) return false;
                    if (type == float.class) return 0f;
                    return null;
                });
        // Installed as both Gdx.gl and Gdx.gl20 before the game is created, so its shaders and
        // textures go through the proxy.
        Gdx.gl = gl;
        Gdx.gl20 = gl;
        // Port 0 is passed, and the port the server actually bound is read back from port() just
        // below.
        server = new StandInServer(0);
        try {
            server.start();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        System.setProperty("server.host", "127.0.0.1");
        // Both properties are set before MainGame is built.
        System.setProperty("server.port", "" + server.port());
        ui = new DesktopUI();
        ui.game = new MainGame(ui);
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // At 60 frames a second, one 50 ms poll of waitFor spans about three frames.
        config.updatesPerSecond = 60;
        // Each run starts from no saved settings, kept apart from a real player's.
        config.preferencesDirectory = ".prefs/casino-test/";
        // A missing file makes delete return false, which is ignored.
        new java.io.File(System.getProperty("user.home"), config.preferencesDirectory + "com.casino.tongitonline").delete();
        // The constructor starts the render thread and returns before the game has set its screen,
        // hence the wait below.
        new HeadlessApplication(ui.game, config);
        waitFor(() -> ui.game.mainScreen != null && ui.game.getScreen() == ui.game.mainScreen);
        // The mock graphics report a 0x0 window; give the shared viewport the 960x540 world.
        onRender(() -> {
            // Runs on the render thread, where the screen's stages live.
            ui.game.mainScreen.resize(MainGame._WIDGTH, MainGame._HEIGHT);
            return null;
        });
        // game is set last, so a later start call never returns a half-built game.
        game = ui.game;
        return game;
    }

    public static MainScreen screen() {
        return game.mainScreen;
    }

    /** Runs the call on the render thread and returns its result. */
    public static <T> T onRender(Callable<T> call) {
        // Must not be called from the render thread: it would wait on a runnable that cannot run
        // until the current one ends, and fail after ten seconds.
        CompletableFuture<T> result = new CompletableFuture<>();
        Gdx.app.postRunnable(() -> {
            try {
                // Any Throwable from the call, an AssertionError included, fails the future and is
                // rethrown here wrapped in an AssertionError.
                result.complete(call.call());
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        });
        try {
            return result.get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits, frame by frame, until the condition holds on the render thread. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Until the app and its main screen exist, the condition runs on the calling thread,
            // as in start's own first wait.
            if (Gdx.app != null && ui != null && ui.game.mainScreen != null
                    ? onRender(condition::getAsBoolean) : condition.getAsBoolean()) {
                return;
            }
            sleep(50);
        }
        throw new AssertionError("condition not reached in 10 s");
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A touch down and up at the actor's centre, through the screen's own input chain. */
    public static void click(Actor actor) {
        Flows.clickAt(actor, actor.getWidth() / 2, actor.getHeight() / 2);
    }

    /** Clicks the shown button whose caption or picture has this name. */
    public static void click(String name) {
        click(button(name));
    }

    /** The shown MyButton whose caption or background region has this name, topmost stage first; waits for it. */
    public static MyButton button(String name) {
        try {
            waitFor(() -> shown(name) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no shown button " + name);
        }
        return onRender(() -> shown(name));
    }

    private static MyButton shown(String name) {
        MainScreen s = screen();
        // Searched from the keyboard stage down to the current stage, so a button on a dialog wins
        // over one behind it.
        for (Stage stage : new Stage[]{s.stageKeyboard, s.stageDialog, s.currenStage}) {
            MyButton b = find(stage.getRoot(), name);
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    private static MyButton find(Group group, String name) {
        if (!group.isVisible()) {
            return null;
        }
        // Children are walked from last to first, and the last one is drawn on top, so the topmost
        // match is found first; an invisible group prunes its whole subtree.
        for (int i = group.getChildren().size - 1; i >= 0; i--) {
            Actor a = group.getChildren().get(i);
            if (a instanceof MyButton && a.isVisible() && named((MyButton) a, name)) {
                return (MyButton) a;
            }
            if (a instanceof Group) {
                MyButton b = find((Group) a, name);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /** Whether the button's caption or the atlas region it draws has this name. */
    public static boolean named(MyButton b, String name) {
        // && binds tighter than ||, so a match on either a non-null caption or the drawn region is
        // enough.
        return b.getText() != null && name.equals(b.getText().toString()) || name.equals(region(b.getImage()));
    }

    /** The name of the atlas region the image draws, or "" when it draws anything else. */
    public static String region(Image image) {
        Drawable d = image.getDrawable();
        // Only an AtlasRegion carries a name; any other drawable gives "".
        return d instanceof TextureRegionDrawable && ((TextureRegionDrawable) d).getRegion() instanceof AtlasRegion
                ? ((AtlasRegion) ((TextureRegionDrawable) d).getRegion()).name : "";
    }
}
