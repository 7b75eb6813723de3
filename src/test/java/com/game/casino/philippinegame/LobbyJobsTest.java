/*
 * Drives the lobby with the shared harness: each test logs in a fresh account through Flows,
 * sometimes with RawClient connections playing other accounts on the same server. It then clicks
 * menu and room widgets and polls client state with waitFor until the expected screen, table list
 * or saved value shows. The harness starts once per class, so the screen, the game object and the
 * preferences file carry over between tests, which is why every test opens with a new login. Reads
 * that must not race the render loop go through onRender.
 */
package com.game.casino.philippinegame;

import static com.game.casino.philippinegame.GameHarness.click;
import static com.game.casino.philippinegame.GameHarness.game;
import static com.game.casino.philippinegame.GameHarness.onRender;
import static com.game.casino.philippinegame.GameHarness.screen;
import static com.game.casino.philippinegame.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.game.casino.philippinegame.components.TableItem;
import com.game.casino.philippinegame.network.NetworkUtil;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.CMDClient;
import com.game.casino.philippinegame.statics.GameID;
import com.game.casino.phillipinegame.actor.MyButton;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

/** Menu and room jobs: the games' counts, games, rooms and tables, settings, help, back and log out. */
public class LobbyJobsTest {

    /** GameHarness's preferences directory. */
    private static final String PREFS = ".prefs/casino-test/";

    @BeforeClass
    public static void start() {
        GameHarness.start();
    }

    @Test
    public void theMenuShowsEachGamesWaitingAndPlayingCounts() throws Exception {
        // try-with-resources closes the other client when the test ends, even when the wait fails.
        try (RawClient other = RawClient.login(Flows.newName(), "pw")) {
            other.sit(GameID.TONGITS2);
            Flows.loginNew();
            // The button's texts are polled until one shows a positive wait count with nobody
            // playing, or any wait count with a positive playing count; '1 wait, 0 playing' and '0
            // wait, 2 playing' pass, '0 wait, 0 playing' does not.
            MyButton laBan = GameHarness.button("icon_game_tongits2");
            // the seated player, and a stand-in opponent if the game's hand seats one
            waitFor(() -> Flows.texts(laBan).stream()
                    .anyMatch(t -> t.matches("[1-9]\\d* wait, 0 playing|\\d+ wait, [1-9]\\d* playing")));
        }
    }

    @Test
    public void aGameShowsItsFourRoomsAndTheTablesOfRoomZeroThatTheHeadersSortAndFilter() throws Exception {
        try (RawClient a = RawClient.login(Flows.newName(), "pw");
             RawClient b = RawClient.login(Flows.newName(), "pw");
             RawClient c = RawClient.login(Flows.newName(), "pw")) {
            // made last at the lowest bet, so its number is the highest: the bet order is not the number order
            short id = a.create(GameID.TONGITS, 100);
            b.join(id);
            c.join(id);
            Flows.loginNew();
            Flows.chooseGame("icon_game_tongits");
            assertEquals(4, game.listRoom.size());
            // Both the VIP tab and the full table must be in place before sorting, since sortBy
            // needs at least two tables listed and the hide check below needs this table.
            waitFor(() -> Flows.shows(screen().room.getRoot(), "VIP")
                    && game.listTable.stream().anyMatch(t -> t.id == id && t.nUser == t.maxUser));

            sortBy("Table", t -> t.id);
            // the list has been rebuilt: the headers still take clicks
            sortBy("Bet", t -> t.money);
            // the header hides the full tables and shows them again by turns
            for (int i = 0; i < 2 && listed(id); i++) {
                click("Hide full tables");
                waitFor(() -> screen().stageDialog.getActors().size == 0);
            }
            assertFalse(listed(id));
        }
    }

    /** Clicks the room's header and waits for the tables in the order of the key, one way or the other. */
    private static void sortBy(String header, Function<TableItem, Integer> key) {
        click(header);
        // keys.size() > 1 keeps an empty or single-entry list from passing as sorted; keys [3, 5,
        // 9] or [9, 5, 3] pass, [5, 3, 9] keeps the wait going.
        waitFor(() -> {
            List<Integer> keys = game.listTable.stream().map(key).collect(Collectors.toList());
            return screen().stageDialog.getActors().size == 0 && keys.size() > 1
                    && (keys.equals(keys.stream().sorted().collect(Collectors.toList()))
                    || keys.equals(keys.stream().sorted(Comparator.reverseOrder()).collect(Collectors.toList())));
        });
    }

    private static boolean listed(int id) {
        return onRender(() -> game.listTable.stream().anyMatch(t -> t.id == id));
    }

    @Test
    public void anotherRoomTabListsThatRoomsTablesAndRefreshShowsNewPlayers() throws Exception {
        Flows.loginNew();
        Flows.chooseGame("icon_game_pusoydos");
        // Amateur is room 1; the wait also checks the first table's bet of 1000, so the list shown
        // is that room's and not room 0's left over.
        click(Flows.label(screen().room.getRoot(), "Amateur"));
        waitFor(() -> game.roomID == 1 && !game.listTable.isEmpty() && game.listTable.get(0).money == 1000
                && screen().stageDialog.getActors().size == 0);
        // The other account enters the same game and room 1 by raw commands, each awaited before
        // the next, then sits at this client's first listed table.
        try (RawClient other = RawClient.login(Flows.newName(), "pw")) {
            other.send(CMDClient.CMD_JOIN_GAME, (byte) GameID.PUSOYDOS);
            other.await(CMDClient.CMD_JOIN_GAME);
            other.send(CMDClient.CMD_JOIN_ROOM, "", (byte) 1);
            other.await(CMDClient.CMD_JOIN_ROOM);
            short id = (short) game.listTable.get(0).id;
            other.join(id);
            click("btn_refesh");
            waitFor(() -> game.listTable.stream().anyMatch(t -> t.id == id && t.nUser > 0));
        }
    }

    @Test
    public void aRoomOutsideThePlayersMoneyIsRefusedByTheClient() throws Exception {
        Flows.loginNew();
        Flows.chooseGame("icon_game_tongits");
        // A new account lacks the money VIP asks for, so the client shows a toast and roomID stays
        // 0.
        click(Flows.label(screen().room.getRoot(), "VIP"));
        Flows.waitToast("You need more than");
        assertEquals(0, game.roomID);
    }

    @Test
    public void roomBackGoesToTheMenuAndMenuBackLogsOut() throws Exception {
        Flows.loginNew();
        Flows.chooseGame("icon_game_tongits");
        // The first back leaves the room for the menu; the second asks for confirmation, and OK
        // logs out, leaving the login screen and no connection.
        click("btnback");
        waitFor(() -> screen().currenStage == screen().menu);
        click("btnback");
        Flows.waitConfirm("");
        Flows.clickAndClose("OK");
        waitFor(() -> screen().currenStage == screen().login);
        assertFalse(NetworkUtil.GI().isConnected());
    }

    @Test
    public void helpOpensTheRulesOfTheGames() throws Exception {
        Flows.loginNew();
        click("btn_q");
        Flows.waitShown(screen().dialogHuongDan);
        // the first tab lies within the strip's view
        MyButton first = GameHarness.button("Poker");
        // The tab's grandparent is taken as the strip's scrolling view; the tab's horizontal
        // middle, mapped into that view, must lie strictly inside it, e.g. 60 within a width of
        // 800.
        Actor view = onRender(() -> first.getParent().getParent());
        Vector2 middle = onRender(() -> first.localToActorCoordinates(view, new Vector2(first.getWidth() / 2, 0)));
        assertTrue(middle.x > 0 && middle.x < view.getWidth());
    }

    @Test
    public void settingsAreStoredAndReadBackAtTheNextStart() throws Exception {
        Flows.loginNew();
        click("btn_setting");
        Flows.waitShown(screen().dialogSetting);
        CheckBox sound = Flows.all(screen().dialogSetting, CheckBox.class).get(1);
        boolean before = BaseInfo.gI().isAmThanh;
        // A fresh HeadlessPreferences on PREFS reads the saved file, not the running client's
        // values, so the wait passes only once the flipped value is written; true is the default
        // while the key is absent.
        click(sound);
        // the next start reads the saved file
        waitFor(() -> new HeadlessPreferences("com.casino.tongitonline", PREFS).getBoolean("amthanh", true) == !before);
    }
}
