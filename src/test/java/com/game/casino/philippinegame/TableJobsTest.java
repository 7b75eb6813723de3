/*
 * Drives the real client with GameHarness clicks while RawClient sockets act as other players on
 * the same server, and checks both what the client shows and what the others receive. The harness
 * starts once for the class, so every test shares one client and server and begins by logging in a
 * fresh account through Flows. Client state is read from screen(), game and the BaseInfo.gI()
 * singleton, and waitFor polls until the client catches up with each server reply. The server-stop
 * test restarts the server in a finally block so later tests still have one.
 */
package com.game.casino.philippinegame;

import static com.game.casino.philippinegame.GameHarness.click;
import static com.game.casino.philippinegame.GameHarness.game;
import static com.game.casino.philippinegame.GameHarness.onRender;
import static com.game.casino.philippinegame.GameHarness.screen;
import static com.game.casino.philippinegame.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.game.casino.philippinegame.dialog.groups.GroupConfirm;
import com.game.casino.philippinegame.group.HistoryChat;
import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.objects.VatPham;
import com.game.casino.philippinegame.player.ABSUser;
import com.game.casino.philippinegame.player.groups.Chat;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.CMDClient;
import com.game.casino.philippinegame.statics.GameID;
import com.game.casino.philippinegame.utils.MyTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.DataInputStream;
import java.io.IOException;

/** Table jobs: joining by a click, by Play now and by making a table, ready, leaving, chat, emotions, thrown items, a player's profile, kick, invitations and a lost connection. */
public class TableJobsTest {

    /**
     * Runs once before any test of the class; tests do not restart the client between them.
     */
    @BeforeClass
    public static void start() {
        GameHarness.start();
    }

    /** The client logs in and opens Tong Its; returns at the room. */
    private static String toTongItsRoom() throws IOException {
        String nick = Flows.loginNew();
        Flows.chooseGame("icon_game_tongits");
        return nick;
    }

    /** The client sits first at a Tong Its table, so it is the master, and another player joins. */
    private static RawClient atTableWithOther() throws IOException {
        toTongItsRoom();
        Flows.clickTable(game.listTable.get(0).id);
        Flows.waitAtTable();
        RawClient other = RawClient.login(Flows.newName(), "pw");
        // A status of 1 means the seat was granted; the id is the table the client now sits at, as
        // BaseInfo records it.
        assertEquals(1, other.join(BaseInfo.gI().idTable));
        // Waiting until the client seats the other player means every caller starts with both
        // seats filled on screen.
        waitFor(() -> seat(other.nick) != null);
        return other;
    }

    /** The seat where the client shows this player, or null. */
    private static ABSUser seat(String nick) {
        // The array holds null entries and empty seats; both are skipped and the seat is found by
        // name alone.
        for (ABSUser p : screen().curentCasino.players) {
            if (p != null && p.isSit() && nick.equals(p.getName())) {
                return p;
            }
        }
        return null;
    }

    @Test
    public void aTableClickJoinsAndTheClientSeesOthersComeAndGo() throws Exception {
        RawClient other = atTableWithOther();
        // A Tong Its table is shown on phomStage.
        assertTrue(screen().curentCasino == screen().phomStage);
        // Only the socket is closed and no exit command is sent, yet the client must still clear
        // that seat.
        other.close();
        waitFor(() -> seat(other.nick) == null);
    }

    @Test
    public void everyOtherPlayerIsSeatedWhicheverOrderTheServerListsThem() throws Exception {
        toTongItsRoom();
        short id = (short) game.listTable.get(0).id;
        try (RawClient a = RawClient.login(Flows.newName(), "pw");
             RawClient b = RawClient.login(Flows.newName(), "pw");
             RawClient c = RawClient.login(Flows.newName(), "pw")) {
            // Join statuses are not checked; the seats found by the wait below show the joins
            // took.
            a.join(id);
            b.join(id);
            c.join(id);
            // a frees seat 0: the server now lists b before c, and the client takes seat 0
            a.send(CMDClient.CMD_EXIT_TABLE);
            // Awaiting the exit reply makes sure the seat is free on the server before the client
            // clicks the table.
            a.await(CMDClient.CMD_EXIT_TABLE);
            Flows.clickTable(id);
            Flows.waitAtTable();
            // Both players must be seated, whatever order the server lists them in.
            waitFor(() -> seat(b.nick) != null && seat(c.nick) != null);
        }
    }

    @Test
    public void aFullTableGetsTheFailReply() throws Exception {
        toTongItsRoom();
        short id = (short) game.listTable.get(0).id;
        try (RawClient a = RawClient.login(Flows.newName(), "pw");
             RawClient b = RawClient.login(Flows.newName(), "pw");
             RawClient c = RawClient.login(Flows.newName(), "pw")) {
            a.join(id);
            b.join(id);
            c.join(id);
            Flows.clickTable(id);
            // With the three players seated no seat is left, and the client must show a confirm
            // whose text contains "full".
            Flows.waitConfirm("full");
        }
        // Runs after the three sockets are closed: the refused client must still be on the room
        // stage, not at a table.
        assertTrue(screen().currenStage == screen().room);
    }

    @Test
    public void playNowTakesATableWithAFreeSeat() throws Exception {
        try (RawClient other = RawClient.login(Flows.newName(), "pw")) {
            // The other player sits before the client reaches the room, so Play now must put the
            // client at that very table.
            short id = other.sit(GameID.TONGITS);
            toTongItsRoom();
            click("Play now");
            Flows.waitAtTable();
            assertEquals(id, BaseInfo.gI().idTable);
            waitFor(() -> seat(other.nick) != null);
        }
    }

    /** Clicks the room's tab; returns once its tables, the least bet of which is this, are listed. */
    private static void toRoom(String name, int leastBet) {
        click(Flows.label(screen().room.getRoot(), name));
        // getAsInt needs at least one listed table; the wait also requires no dialog on
        // stageDialog so the next click reaches the room.
        waitFor(() -> game.listTable.stream().mapToInt(t -> t.money).min().getAsInt() == leastBet
                && screen().stageDialog.getActors().size == 0);
    }

    @Test
    public void aCreatedTableHasTheClientAsMasterAndTheRoomsLeastBet() throws Exception {
        String nick = toTongItsRoom();
        // the bet is slid to the most in a dearer room, then the panel is opened again in the first
        toRoom("Amateur", 1000);
        click("taoban");
        waitFor(() -> screen().room.createTable.isVisible());
        // The panel's second slider is the bet; it is fetched through onRender like the other UI
        // reads.
        Slider bet = onRender(() -> Flows.all(screen().room.createTable, Slider.class).get(1));
        // A click one pixel inside the right end, at mid-height, moves the bet to its highest
        // value.
        Flows.clickAt(bet, bet.getWidth() - 1, bet.getHeight() / 2);
        click("CANCEL");
        toRoom("Newbie", 100);
        click("taoban");
        waitFor(() -> screen().room.createTable.isVisible());
        click("OKAY");
        Flows.waitAtTable();
        assertEquals(nick, screen().curentCasino.masterID);
        // After reopening in Newbie the bet must be back at that room's least, 100, not the
        // Amateur maximum.
        assertEquals(100, BaseInfo.gI().moneyTable);
        // As master the client must also get btn_batdau shown.
        waitFor(() -> screen().phomStage.btn_batdau.isVisible());
    }

    @Test
    public void anInvitationIsSentAndAnotherIsAccepted() throws Exception {
        String nick = Flows.newName();
        try (RawClient other = RawClient.login(Flows.newName(), "pw")) {
            // the client, on the menu, is invited by a player at a table, and accepts
            short id = other.sit(GameID.TONGITS);
            // Registering and logging in through the UI leaves the client on the menu, away from
            // any table, when the invitation comes.
            Flows.register(nick, "pw");
            Flows.login(nick, "pw");
            // The invitation's only field is the nick of the player being invited.
            other.send(CMDClient.CMD_INVITE_FRIEND, nick);
            Flows.waitConfirm("invites you");
            click("OK");
            Flows.waitAtTable();
            assertEquals(id, BaseInfo.gI().idTable);
            assertEquals(GameID.TONGITS, game.gameID);

            // from the table, the client invites a player on the menu
            try (RawClient third = RawClient.login(Flows.newName(), "pw")) {
                click("invite");
                Flows.waitShown(screen().dialogMoiBan);
                click("Invite");
                // The invitation received holds the inviter's nick, a string, the game byte, a
                // short, then the table id.
                DataInputStream r = third.await(CMDClient.CMD_INVITE_FRIEND).reader();
                assertEquals(nick, r.readUTF());
                r.readUTF();
                assertEquals(GameID.TONGITS, r.readByte());
                r.readShort();
                assertEquals(id, r.readShort());
                click("CLOSE");
                // A null stage means the invite list was removed from the screen.
                waitFor(() -> screen().dialogMoiBan.getStage() == null);
                // the list opened again closes by its CLOSE too
                click("invite");
                Flows.waitShown(screen().dialogMoiBan);
                click("CLOSE");
                waitFor(() -> screen().dialogMoiBan.getStage() == null);
            }
        }
    }

    @Test
    public void readyIsToldToAll() throws Exception {
        try (RawClient other = RawClient.login(Flows.newName(), "pw")) {
            short id = other.sit(GameID.TONGITS);
            String nick = toTongItsRoom();
            Flows.clickTable(id);
            Flows.waitAtTable();
            click("btn_ready");
            other.await(CMDClient.CMD_READY, f -> {
                f.readShort();
                for (int n = f.readByte(); n > 0; n--) {
                    // Each entry is a nick and a ready flag. & rather than && makes sure the flag
                    // is read even when the nick differs, so the next entry starts at the right
                    // place; with entries (other, false) then (nick, true) the second returns
                    // true.
                    if (f.readUTF().equals(nick) & f.readBoolean()) {
                        return true;
                    }
                }
                return false;
            });
            // The client's own seat must show it ready as well.
            waitFor(() -> seat(nick) != null && seat(nick).isReady());
        }
    }

    @Test
    public void leavingTellsAllAndTheOtherBecomesMaster() throws Exception {
        try (RawClient other = atTableWithOther()) {
            click("btnback");
            // The back button asks for confirmation before the client leaves.
            Flows.waitConfirm("");
            click("OK");
            waitFor(() -> screen().currenStage == screen().room);
            // Read after leaving; the client's own nick is what the exit broadcast must carry.
            String me = BaseInfo.gI().mainInfo.nick;
            // The match skips the short and the first string and compares the second string with
            // the client's nick; the first string is then asserted below to be the other player's.
            DataInputStream r = other.await(CMDClient.CMD_EXIT_TABLE, f -> f.readShort() >= 0 && f.readUTF() != null
                    && f.readUTF().equals(me)).reader();
            r.readShort();
            assertEquals(other.nick, r.readUTF());
            // The server names the remaining player as the new master.
            assertEquals(other.nick, other.await(CMDClient.CMD_SET_NEW_MASTER).reader().readUTF());
        }
    }

    @Test
    public void chatAndEmotionsGoToAll() throws Exception {
        try (RawClient other = atTableWithOther()) {
            // The first MyTextField in the chat history is where the message is typed.
            click(Flows.all(screen().curentCasino.historyChat, com.game.casino.philippinegame.utils.MyTextField.class).get(0));
            // The text "hi" is entered by clicking the keys labelled h and i.
            click("h");
            click("i");
            click("Send");
            Message chat = other.await(CMDClient.CMD_CHAT_MSG);
            assertEquals(BaseInfo.gI().mainInfo.nick, chat.reader().readUTF());
            assertEquals("hi", chat.reader().readUTF());
            // The client's own history must also show the line it sent.
            waitFor(() -> Flows.shows(screen().curentCasino.historyChat, "hi"));

            click(Flows.image(screen().curentCasino.historyChat, "img_eno"));
            // The pause lets the emotion panel open before its a1 icon is clicked.
            GameHarness.sleep(500);
            click("a1");
            chat = other.await(CMDClient.CMD_CHAT_MSG);
            chat.reader().readUTF();
            // Choosing a1 sends the text ":(" as the chat.
            assertEquals(":(", chat.reader().readUTF());

            // the other's emotion, cut short by a second one, then by a text: the bubble ends where it began
            Chat bubble = Flows.all(seat(other.nick), Chat.class).get(0);
            // The bubble's height is noted before any of the other player's messages.
            float y = bubble.getY();
            other.send(CMDClient.CMD_CHAT_MSG, ":(");
            // Each message comes 600 ms after the last, so the next one lands while the bubble is
            // still animating.
            GameHarness.sleep(600);
            other.send(CMDClient.CMD_CHAT_MSG, ":(");
            GameHarness.sleep(600);
            other.send(CMDClient.CMD_CHAT_MSG, "hello");
            waitFor(() -> bubble.isVisible() && Flows.texts(bubble).contains("hello"));
            waitFor(() -> !bubble.isVisible());
            // A delta of 0 requires the bubble to end at exactly its starting height.
            assertEquals(y, bubble.getY(), 0);
        }
    }

    @Test
    public void theTableTakesTapsOnceTheEmotionsCloseByTheArrowOrTheTextField() throws Exception {
        toTongItsRoom();
        Flows.clickTable(game.listTable.get(0).id);
        Flows.waitAtTable();
        HistoryChat chat = screen().curentCasino.historyChat;
        // Seat 0 is the client's own, whose avatar frame opens the profile.
        Image me = Flows.image(screen().curentCasino.players[0], "khungavatar");
        // the arrow that slides the history closes the emotions; then the own seat opens the profile
        click(Flows.image(chat, "img_eno"));
        GameHarness.sleep(500);
        click(Flows.image(chat, "img_up"));
        // The pause lets the history slide before the seat is tapped; the profile only opens if
        // the emotions really closed.
        GameHarness.sleep(1000);
        click(me);
        Flows.waitShown(screen().dialogThongTin);
        Flows.back();

        // so does a tap on the text field
        click(Flows.image(chat, "img_eno"));
        GameHarness.sleep(500);
        click(Flows.all(chat, MyTextField.class).get(0));
        click("Send");
        GameHarness.sleep(1000);
        click(me);
        Flows.waitShown(screen().dialogThongTin);
        Flows.back();
    }

    /** Opens the seat's item menu and throws its first item, which costs 100. */
    private static void throwAt(RawClient target) {
        click(Flows.image(seat(target.nick), "khungavatar"));
        // The pause lets the item menu open; eff_bkg is then its first item.
        GameHarness.sleep(500);
        click(Flows.image(seat(target.nick), "eff_bkg"));
    }

    @Test
    public void anItemThrownAtAPlayerFliesOnEveryScreen() throws Exception {
        // The second socket logs in as the same account as the client, so money spent there
        // changes the client's balance on the server only.
        try (RawClient other = atTableWithOther();
             RawClient elsewhere = RawClient.login(BaseInfo.gI().mainInfo.nick, "pw")) {
            // the same account spends its 50,000 elsewhere; this client still shows it, and the throw is refused
            elsewhere.spendAll();
            throwAt(other);
            Flows.waitConfirm("Not enough money");
            Flows.ok();
            // a gift of 1,000 opened elsewhere pays for the item, and the client shows what is left
            elsewhere.send(CMDClient.CMD_USE_AVATAR, (short) 22);
            elsewhere.await(CMDClient.CMD_UPDATE_MONEY);
            throwAt(other);
            // The item message carries the thrower's nick, then the target's.
            DataInputStream r = other.await(CMDClient.CMD_UER_ITEM).reader();
            assertEquals(BaseInfo.gI().mainInfo.nick, r.readUTF());
            assertEquals(other.nick, r.readUTF());
            waitFor(() -> !Flows.all(screen().curentCasino.getRoot(), VatPham.class).isEmpty()
                    && BaseInfo.gI().mainInfo.money == 900);
        }
    }

    @Test
    public void aPlayersProfileOpensAndTheMasterKicks() throws Exception {
        try (RawClient other = atTableWithOther()) {
            click(Flows.image(seat(other.nick), "khungavatar"));
            click("info");
            Flows.waitShown(screen().dialogThongTin);
            // the other player's profile, not the client's own id
            waitFor(() -> Flows.shows(screen().dialogThongTin, other.nick)
                    && !Flows.texts(screen().dialogThongTin).contains("   " + BaseInfo.gI().mainInfo.id));
            Flows.back();

            click(Flows.image(seat(other.nick), "khungavatar"));
            // duoi is the avatar menu's kick entry, open to the client as master.
            click("duoi");
            // The second string of the exit broadcast must be the kicked player's nick.
            other.await(CMDClient.CMD_EXIT_TABLE, f -> f.readShort() >= 0 && f.readUTF() != null
                    && f.readUTF().equals(other.nick));
            waitFor(() -> seat(other.nick) == null);
        }
    }

    @Test
    public void stoppingTheServerBringsEveryClientBackToLogin() throws Exception {
        try (RawClient other = atTableWithOther()) {
            // The server is stopped with the other player still seated; the finally block restarts
            // it whatever the waits do, so later tests have a server.
            GameHarness.server.stop();
            try {
                Flows.waitConfirm("Network disconnected");
                click("OK");
                waitFor(() -> screen().currenStage == screen().login);
            } finally {
                GameHarness.server.start();
            }
        }
        // the next confirm with two buttons has them either side of its middle again
        Flows.loginNew();
        click("btnback");
        Flows.waitConfirm("");
        GroupConfirm confirm = Flows.all(screen().dialogConfirm, GroupConfirm.class).get(0);
        // Read through onRender: OK's right edge must lie left of the background's middle and
        // Cancel's left edge right of it.
        assertTrue(onRender(() -> confirm.btnOK.getRight() < confirm.bkg.getWidth() / 2
                && confirm.btnCancel.getX() > confirm.bkg.getWidth() / 2));
        Flows.clickAndClose("CANCEL");
    }
}
