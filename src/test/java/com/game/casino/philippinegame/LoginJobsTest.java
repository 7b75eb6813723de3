/*
 * Tests type a name and password with Flows, click the login screen's buttons and wait for a
 * confirm dialog, a toast or the menu with the account's data. The register test catches printed
 * messages by swapping System.out for a buffer, and the update test changes Res.version; both are
 * put back in finally blocks because later tests read the same static state. Each test makes its
 * own name with Flows.newName, so accounts stay apart.
 */
package com.game.casino.philippinegame;

import static com.game.casino.philippinegame.GameHarness.click;
import static com.game.casino.philippinegame.GameHarness.screen;
import static com.game.casino.philippinegame.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.game.casino.philippinegame.screen.MainScreen.StateGame;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.statics.Res;
import com.game.casino.philippinegame.stubs.server.Catalogue;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Login jobs: log in, sign in, register and forgotten password. */
public class LoginJobsTest {

    @BeforeClass
    public static void start() {
        GameHarness.start();
    }

    @Test
    public void registersThenLogsInAndGetsItsMoneyShopPaypalAndNotice() throws Exception {
        String user = Flows.newName();
        Flows.toLogin();
        Flows.type(user, "secret");
        click("REGISTER");
        Flows.waitConfirm("tin nh\u1eafn");
        // Output is redirected only while OK is clicked and the SMS line awaited; finally restores
        // the stream even if the wait times out.
        PrintStream out = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        System.setOut(new PrintStream(sms, true));
        try {
            Flows.clickAndClose("OK");
            waitFor(() -> sms.toString().contains("device stand-in: SMS"));
        } finally {
            System.setOut(out);
        }
        // The captured text is the failure message, so a miss shows what was printed; it must hold
        // REG and the user name.
        assertTrue(sms.toString(), sms.toString().contains("REG " + user));

        click("LOGIN");
        // Waiting for the nick as well as the state keeps a menu from an earlier login from
        // passing.
        waitFor(() -> screen().stateGame == StateGame.MENU && user.equals(BaseInfo.gI().mainInfo.nick));
        waitFor(() -> BaseInfo.gI().mainInfo.money == Catalogue.START_MONEY && !BaseInfo.gI().listItem.isEmpty()
                && BaseInfo.gI().listProductPaypal.size() == 2 && screen().menu.commonGroup.link.endsWith("/news"));
    }

    @Test
    public void registerWithAnEmptyFieldAsksForBothAndTakesTheWaitingDialogDown() {
        Flows.toLogin();
        Flows.type(Flows.newName(), "");
        click("REGISTER");
        Flows.waitConfirm("Username and Password are not Null");
        waitFor(() -> screen().dialogWaitting.getStage() == null);
    }

    @Test
    public void wrongPasswordGetsTheLoginFailReply() throws Exception {
        String user = Flows.newName();
        // Flows.register makes the account first, so the password is the only thing wrong at
        // login.
        Flows.register(user, "pw");
        Flows.toLogin();
        Flows.type(user, "not the password");
        click("LOGIN");
        Flows.waitConfirm("Wrong password");
        assertSame(StateGame.LOGIN, screen().stateGame);
    }

    @Test
    public void anUnknownAccountSignsInThroughTheSignInStandIn() {
        String user = Flows.newName();
        // The property names the account the sign-in path reports; since the name is new, the
        // account appears with the starting money.
        System.setProperty("signin.account", user);
        Flows.toLogin();
        click("Facebook");
        waitFor(() -> screen().stateGame == StateGame.MENU && user.equals(BaseInfo.gI().mainInfo.nick));
        waitFor(() -> BaseInfo.gI().mainInfo.money == Catalogue.START_MONEY);
    }

    @Test
    public void anotherVersionGetsTheUpdateReply() throws Exception {
        String user = Flows.newName();
        Flows.register(user, "pw");
        Flows.toLogin();
        Flows.type(user, "pw");
        String version = Res.version;
        // Res.version differs only around this login click, and finally restores it for later
        // logins.
        Res.version = "0.9.0";
        try {
            click("LOGIN");
            Flows.waitConfirm(ConstantString.Update);
        } finally {
            Res.version = version;
        }
        assertSame(StateGame.LOGIN, screen().stateGame);
        assertEquals("", BaseInfo.gI().mainInfo.nick);
    }

    @Test
    public void forgetPassShowsTheSupportNotice() {
        Flows.toLogin();
        click("FORGET PASS");
        Flows.waitConfirm("Contact Service in Support");
    }
}
