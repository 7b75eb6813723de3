/*
 * Drives the running game client through its UI by clicking buttons and polling screen state.
 * RawClient connections act as other accounts on the same server, producing name clashes, finished
 * hands, friend requests and money changes. GameHarness.start brings up the game once for the
 * class. Each test logs in a fresh account, so balances start from 50,000 and each expected amount
 * is that figure plus or minus each step's price. Some reads of actor state run through onRender,
 * which returns the lambda's value.
 */
package com.game.casino.philippinegame;

import static com.game.casino.philippinegame.GameHarness.click;
import static com.game.casino.philippinegame.GameHarness.game;
import static com.game.casino.philippinegame.GameHarness.onRender;
import static com.game.casino.philippinegame.GameHarness.screen;
import static com.game.casino.philippinegame.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.objects.TopPlayer;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.CMDClient;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.statics.GameID;
import com.game.casino.philippinegame.stubs.BillingStandIn;
import com.game.casino.philippinegame.stubs.server.Catalogue;
import com.game.casino.phillipinegame.actor.MyButton;

import org.junit.BeforeClass;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Account jobs: profile and name, shop, friends and top lists, inbox, deposit, gift cards, Poker chips and the notice. */
public class AccountJobsTest {

    @BeforeClass
    public static void start() {
        GameHarness.start();
    }

    /**
     * Tapping the avatar frame opens the profile. Later steps click inside it, so they wait until
     * it is ready.
     */
    private static void openProfile() {
        click(screen().menu.commonGroup.khungava);
        Flows.waitReady(screen().dialogThongTin);
    }

    /**
     * The profile is opened each time because the name dialog closes after OK. The name is typed
     * on the render thread, and the step ends once the dialog stage is empty, whatever the server
     * answered.
     */
    private static void rename(String name) {
        openProfile();
        click("Change name");
        Flows.waitShown(screen().dialogChangePass);
        onRender(() -> {
            ResourceManager.shared().txtNewPass.setText(name);
            return null;
        });
        click("OK");
        waitFor(() -> screen().stageDialog.getActors().size == 0);
    }

    /**
     * The shop is reached through the profile's avatar button and then switched to the named tab,
     * so the profile stays open beneath it.
     */
    private static void openShop(String tab) {
        openProfile();
        click("Change avata");
        Flows.waitReady(screen().dialog_shop);
        click(tab);
    }

    /**
     * Returns null until the list has arrived, which is why callers poll it inside waitFor.
     */
    private static TopPlayer row(Actor dialog, String nick) {
        for (TopPlayer p : Flows.all(dialog, TopPlayer.class)) {
            if (p.info.name.equals(nick)) {
                return p;
            }
        }
        return null;
    }

    @Test
    public void theProfileShowsTheMoneyAndHistoryAndTheNameChangesUnlessTakenOrInvalid() throws Exception {
        // Each run uses fresh names, so the clash comes only from the other client taking the name
        // first.
        String taken = "Taken " + Flows.newName().substring(1);
        String winner = Flows.newName();
        // other claims the name before the UI tries it, so the later rename collides with it.
        try (RawClient other = RawClient.login(winner, "pw");
             RawClient loser = RawClient.login(Flows.newName(), "pw")) {
            other.send(CMDClient.CMD_CHANGE_NAME, taken);
            other.await(CMDClient.CMD_CHANGE_NAME);
            // other wins a hand of Pusoy Dos that the loser leaves
            loser.join(other.create(GameID.PUSOYDOS, 100));
            // The joiner's ready makes the host receive the autostart timer. The host then starts
            // the hand without waiting the timer out.
            loser.send(CMDClient.CMD_READY, (byte) 1);
            other.await(CMDClient.CMD_TIME_AUTOSTART);
            other.send(CMDClient.CMD_START_GAME);
            loser.await(CMDClient.CMD_START_GAME);
            loser.send(CMDClient.CMD_EXIT_TABLE);
            other.await(CMDClient.CMD_GAMEOVER);
        }
        // The UI logs in as the winner only to read that account's history.
        Flows.login(winner, "pw");
        openProfile();
        click("HISTORY");
        waitFor(() -> Flows.shows(screen().dialogThongTin, "1/0"));
        Flows.back();

        // The second condition makes sure the history now shows the new account's record, not the
        // winner's record still on screen.
        Flows.loginNew();
        openProfile();
        waitFor(() -> Flows.shows(screen().dialogThongTin, BaseInfo.formatMoneyDetail(Catalogue.START_MONEY)));
        click("HISTORY");
        waitFor(() -> Flows.shows(screen().dialogThongTin, "0/0") && !Flows.shows(screen().dialogThongTin, "1/0"));
        click("INFORMATION");
        Flows.back();

        // Taken, then invalid, then valid: the first two are expected to end in a toast, and only
        // the last is expected to reach displayname.
        rename(taken);
        Flows.waitToast(ConstantString.NameUsed);
        rename("no@name!");
        Flows.waitToast("Name is not invalid");
        String name = "New " + Flows.newName().substring(1);
        rename(name);
        waitFor(() -> name.equals(BaseInfo.gI().mainInfo.displayname));
    }

    @Test
    public void anAvatarIsBoughtAndAnOwnedOneIsWorn() throws Exception {
        Flows.loginNew();
        openShop("Shop");
        // the catalogue's first avatar is on sale too
        GameHarness.button("avatar1");
        // avatar2 costs 1,000, since 50,000 drops to 49,000. idAvatar 1 then marks it as worn.
        click("avatar2");
        Flows.waitConfirm("buy this avatar");
        Flows.ok();
        Flows.waitToast("Buy avatar success");
        waitFor(() -> BaseInfo.gI().mainInfo.money == 49000 && BaseInfo.gI().mainInfo.idAvatar == 1);

        // The Warehouse tab lists owned avatars. Wearing one needs a confirm and changes only
        // idAvatar.
        click("Warehouse");
        click("avatar1");
        Flows.waitConfirm("use this avatar");
        Flows.ok();
        waitFor(() -> BaseInfo.gI().mainInfo.idAvatar == 0);
    }

    @Test
    public void anAvatarTheMoneyNoLongerCoversGetsANegativeId() throws Exception {
        String nick = Flows.loginNew();
        // the same account spends elsewhere; this client still shows 50,000
        try (RawClient elsewhere = RawClient.login(nick, "pw")) {
            elsewhere.send(CMDClient.CMD_SEND_GIFT, 1, 0);
            // Waiting for the money update makes sure the spend has landed before the UI buys. The
            // buy is then confirmed against the stale 50,000 and refused, so idAvatar stays 0.
            elsewhere.await(CMDClient.CMD_UPDATE_MONEY);
        }
        openShop("Shop");
        click("avatar5");
        Flows.waitConfirm("buy this avatar");
        Flows.ok();
        Flows.waitToast("Buy avatar fail");
        assertEquals(0, BaseInfo.gI().mainInfo.idAvatar);
    }

    @Test
    public void aGiftIsOpenedAndItsMoneyCredited() throws Exception {
        Flows.loginNew();
        openShop("Gifts");
        click("gift1");
        Flows.waitConfirm("open this gift");
        click("OK");
        Flows.waitConfirm("you are given");
        // Gift 1 adds 1,000 to the starting 50,000.
        waitFor(() -> BaseInfo.gI().mainInfo.money == 51000);
    }

    @Test
    public void theTopListShowsTheRichestWhoAcceptsAFriendRequest() throws Exception {
        try (RawClient rich = RawClient.login(Flows.newName(), "pw")) {
            // Each purchase is awaited before the next. Three of them lift rich well above a fresh
            // account's 50,000, so rich is listed in the top list.
            for (int i = 0; i < 3; i++) {
                rich.send(CMDClient.CMD_PURCHASE_SUCCESS, "coins_50000");
                rich.await(CMDClient.CMD_UPDATE_MONEY);
            }
            String nick = Flows.loginNew();
            // On this screen btn_luatchoi opens the top list.
            click("btn_luatchoi");
            Flows.waitReady(screen().dialogTop);
            waitFor(() -> row(screen().dialogTop, rich.nick) != null);
            click(Flows.buttons(row(screen().dialogTop, rich.nick), "btn_addfriend").get(0));
            // The request reaches rich as byte 0 followed by the sender's name. rich accepts it by
            // answering 1 with that name.
            rich.await(CMDClient.CMD_ADD_FRIEND, f -> f.readByte() == 0 && f.readUTF().equals(nick));
            rich.send(CMDClient.CMD_ADD_FRIEND, (byte) 1, nick);
            waitFor(() -> screen().isFriend(rich.nick));

            // The Top Class tab lists win counts.
            click("Top Class");
            waitFor(() -> Flows.shows(screen().dialogTop, "Win: "));
        }
    }

    @Test
    public void aFriendRequestIsDeclinedThenAcceptedAndTheFriendRemoved() throws Exception {
        String nick = Flows.loginNew();
        try (RawClient other = RawClient.login(Flows.newName(), "pw")) {
            // The codes on CMD_ADD_FRIEND seen in these tests are 0 ask, 1 accept, 2 decline and 3
            // remove.
            other.send(CMDClient.CMD_ADD_FRIEND, (byte) 0, nick);
            Flows.waitConfirm("add you as friend");
            click("CANCEL");
            other.await(CMDClient.CMD_ADD_FRIEND, f -> f.readByte() == 2);
            // The first confirm must be gone, so that the next waitConfirm sees the second
            // request's dialog.
            waitFor(() -> screen().dialogConfirm.getStage() == null);

            other.send(CMDClient.CMD_ADD_FRIEND, (byte) 0, nick);
            Flows.waitConfirm("add you as friend");
            Flows.ok();
            other.await(CMDClient.CMD_ADD_FRIEND, f -> f.readByte() == 1);
            waitFor(() -> screen().isFriend(other.nick));

            click("btn_friend");
            Flows.waitReady(screen().dialog_friends);
            waitFor(() -> row(screen().dialog_friends, other.nick) != null);
            // the online friend's row has Follow, which closes the list
            click("Follow");
            waitFor(() -> screen().stageDialog.getActors().size == 0);
            click("btn_friend");
            Flows.waitReady(screen().dialog_friends);
            waitFor(() -> row(screen().dialog_friends, other.nick) != null);
            // Tapping the friend's avatar in the row offers the unfriend confirm.
            click(Flows.image(row(screen().dialog_friends, other.nick), "avatar1"));
            Flows.waitConfirm("unfriend");
            Flows.ok();
            other.await(CMDClient.CMD_ADD_FRIEND, f -> f.readByte() == 3);
            waitFor(() -> !screen().isFriend(other.nick));
        }
    }

    @Test
    public void theInboxReadsAndDeletesTheWelcomeMessage() throws Exception {
        Flows.loginNew();
        // A new account starts with one unread message, the welcome.
        waitFor(() -> BaseInfo.gI().soTinNhan == 1);
        click("btn_mess");
        Flows.waitReady(screen().dialogHomThu);
        click(Flows.image(screen().dialogHomThu, "bkg_scroll"));
        Flows.waitConfirm("Welcome");
        // The badge is looked up once and kept across the later login, so the last check reads the
        // same menu actor.
        MyButton badge = Flows.buttons(screen().menu.commonGroup, "bkg_sobai").get(0);
        waitFor(() -> BaseInfo.gI().soTinNhan == 0 && !badge.isVisible());
        Flows.ok();

        click("btn_mess");
        Flows.waitReady(screen().dialogHomThu);
        click("xoa");
        Flows.waitConfirm(ConstantString.DelThisMess);
        Flows.ok();
        // With the only message deleted, the mail button shows a notice instead of the list.
        Flows.back();
        click("btn_mess");
        Flows.waitConfirm("No message to view");

        // the next account's unread welcome shows on the badge again
        Flows.loginNew();
        waitFor(() -> BaseInfo.gI().soTinNhan == 1 && badge.isVisible());
    }

    @Test
    public void aDepositLeftUnpaidCreditsNothingAndAPaidOneCreditsTheProduct() throws Exception {
        Flows.loginNew();
        click("btn_getGinto");
        Flows.waitReady(screen().dialogNapTien);
        // While payment is off, the first product is reported as not gone through, and the balance
        // stays at 50,000.
        click(Flows.buttons(screen().dialogNapTien, "khung_ginto").get(0));
        Flows.waitConfirm("did not go through");
        Flows.ok();
        assertEquals(50000, BaseInfo.gI().mainInfo.money);

        // Paid purchases go through from here on. finally turns payment off again, so later tests
        // start unpaid.
        BillingStandIn.setPaid(true);
        try {
            click(Flows.buttons(screen().dialogNapTien, "khung_ginto").get(0));
            // The first product on the first tab adds 10,000, and the first product on the second
            // tab adds 20,000 more.
            waitFor(() -> BaseInfo.gI().mainInfo.money == 60000);
            click("Paypal");
            click(Flows.buttons(screen().dialogNapTien, "khung_paypal").get(0));
            waitFor(() -> BaseInfo.gI().mainInfo.money == 80000);
        } finally {
            BillingStandIn.setPaid(false);
        }
    }

    @Test
    public void aGiftCardIsExchangedForMoney() throws Exception {
        Flows.loginNew();
        click("btn_doithuong");
        Flows.waitReady(screen().dialogGiftCard);
        // The dialog is opened a second time on purpose, so the grid count below is taken after a
        // reopening.
        Flows.back();
        click("btn_doithuong");
        Flows.waitReady(screen().dialogGiftCard);
        waitFor(() -> Flows.texts(screen().dialogGiftCard).contains("Load 50"));
        // opened again, the store shows one grid
        assertEquals(1, (int) onRender(() -> Flows.all(screen().dialogGiftCard, ScrollPane.class).size()));
        click(Flows.buttons(screen().dialogGiftCard, "bg_thedoithuong").get(0));
        Flows.waitConfirm("Do you want to exchange");
        click("OK");
        Flows.waitConfirm("You exchanged");
        // The first card costs 20,000 of the 50,000.
        waitFor(() -> BaseInfo.gI().mainInfo.money == 30000);
    }

    /** Clicks the dialog's uncaptioned button that draws the region, its close button, and waits until the dialog has gone. */
    private static void close(BaseDialog dialog, String region) {
        // Close buttons carry no text, which sets them apart from captioned buttons drawn with the
        // same region. get() fails the test when none matches.
        click(Flows.buttons(dialog, region).stream()
                .filter(b -> b.getText() == null || b.getText().length() == 0).findFirst().get());
        waitFor(() -> dialog.getStage() == null);
    }

    @Test
    public void theDialogsCloseByTheirCloseButtons() throws Exception {
        Flows.loginNew();
        // Each opener pairs with the dialog at the same index.
        String[] openers = {"btn_setting", "btn_luatchoi", "btn_friend"};
        BaseDialog[] dialogs = {screen().dialogSetting, screen().dialogTop, screen().dialog_friends};
        for (int i = 0; i < openers.length; i++) {
            click(openers[i]);
            Flows.waitReady(dialogs[i]);
            close(dialogs[i], "btn_close");
        }
        openShop("Shop");
        // The shop opens over the profile, so closing it leaves the profile to close next.
        close(screen().dialog_shop, "btn_close");
        close(screen().dialogThongTin, "btn_close");

        Flows.chooseGame("icon_poker");
        // Joining a poker table first asks for the buy-in. Closing that dialog keeps the player on
        // the room screen, as the assertion checks.
        Flows.clickTable(game.listTable.get(0).id);
        Flows.waitShown(screen().dialogRutTien);
        close(screen().dialogRutTien, "btn_game_blue2");
        assertEquals(screen().room, screen().currenStage);
    }

    @Test
    public void pokerChipsAreTakenFromTheAccount() throws Exception {
        Flows.loginNew();
        Flows.chooseGame("icon_poker");
        Flows.clickTable(game.listTable.get(0).id);
        Flows.waitShown(screen().dialogRutTien);
        click("Okay");
        Flows.waitAtTable();
        // buyIn is read after seating. btn_ruttien then takes the same amount again.
        int buyIn = game.listTable.get(0).needMoney;
        click("btn_ruttien");
        Flows.waitShown(screen().dialogRutTien);
        click("Okay");
        // Both buy-ins leave the account and appear as the seat's chips. Example: with a buy-in of
        // 5,000 the balance falls to 40,000 and the seat holds 10,000.
        waitFor(() -> BaseInfo.gI().mainInfo.money == Catalogue.START_MONEY - 2 * buyIn
                && screen().curentCasino.players[0].getFolowMoney() == 2 * buyIn);
    }

    @Test
    public void theNoticeLinkOpensOnATap() throws Exception {
        List<String> opened = new ArrayList<>();
        Net net = Gdx.net;
        // The proxy records every openURI call and passes every other call on to the real Net.
        // finally puts the real one back.
        Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class[]{Net.class}, (proxy, method, args) -> {
            if (method.getName().equals("openURI")) {
                opened.add((String) args[0]);
                return true;
            }
            return method.invoke(net, args);
        });
        try {
            Flows.loginNew();
            Label text = onRender(() -> Flows.all(screen().menu.commonGroup.noti, Label.class).get(0));
            // The wait lasts until the welcome text has scrolled so that its left-middle point is
            // on screen.
            waitFor(() -> {
                Vector2 middle = text.localToStageCoordinates(new Vector2(0, text.getHeight() / 2));
                return text.getText().toString().startsWith("Welcome")
                        && middle.x >= 0 && middle.x <= MainGame._WIDGTH && middle.y >= 0 && middle.y <= MainGame._HEIGHT;
            });
            Actor bar = screen().menu.commonGroup.bkg_noti;
            // The tap lands on the middle of the bar, not on the label.
            Flows.clickAt(bar, bar.getWidth() / 2, bar.getHeight() / 2);
            waitFor(() -> !opened.isEmpty());
            // The notice link points at the local test server's news page.
            assertEquals("http://127.0.0.1:" + GameHarness.server.port() + "/news", opened.get(0));
        } finally {
            Gdx.net = net;
        }
    }
}
