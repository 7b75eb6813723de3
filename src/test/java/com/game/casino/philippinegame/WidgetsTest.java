/*
 * Checks the login screen's on-screen keyboard end to end: the game starts once for the class,
 * keys are clicked by their labels, each field's text is read through onRender, and waitFor polls
 * the keyboard's shown flag.
 */
package com.game.casino.philippinegame;

import static com.game.casino.philippinegame.GameHarness.click;
import static com.game.casino.philippinegame.GameHarness.onRender;
import static com.game.casino.philippinegame.GameHarness.screen;
import static com.game.casino.philippinegame.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;

import com.game.casino.philippinegame.group.Keyboard;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.utils.MyTextField;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules of the on-screen keyboard, on the login screen.
 */
public class WidgetsTest {

    @BeforeClass
    public static void start() {
        GameHarness.start();
        // The fields used below belong to the login stage, so nothing is clicked until that stage
        // is current.
        waitFor(() -> screen().currenStage == screen().login);
    }

    @Test
    public void keyboardTypesDeletesAndItsActionKeyMovesOnThenCloses() {
        MyTextField user = ResourceManager.shared().txtUsername;
        MyTextField pass = ResourceManager.shared().txtPassword2;
        click(user);
        waitFor(() -> Keyboard.isShow);
        click("Shift");
        click("A");
        click("b");
        // Del removes only the last character, so the b goes and 7 turns A into A7.
        click("Del");
        click("7");
        assertEquals("A7", onRender(user::getText));
        // Next moves typing to the password field and leaves the username text as it was.
        click("Next");
        click("x");
        assertEquals("x", onRender(pass::getText));
        assertEquals("A7", onRender(user::getText));
        click("Done");
        waitFor(() -> !Keyboard.isShow);
    }
}
