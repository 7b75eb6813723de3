/*
 * Builds server frames by hand, passes them straight to the ProcessHandler singleton on the test
 * thread, then waits until the screens show the result. The game is started once for the class,
 * and its screens and BaseInfo are shared by every test. Tests therefore close the dialogs they
 * raise, and the draw-call test leaves its table through Flows.toLogin. In these frames, a leading
 * 0 on a join or start reply comes with a failure reason, and a leading 1 marks success.
 */
package com.game.casino.philippinegame.clientserver;

import static com.game.casino.philippinegame.GameHarness.onRender;
import static com.game.casino.philippinegame.GameHarness.screen;
import static com.game.casino.philippinegame.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.game.casino.philippinegame.Flows;
import com.game.casino.philippinegame.GameHarness;
import com.game.casino.philippinegame.group.ConfirmFinishGame;
import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.objects.VatPham;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.CMDClient;
import com.game.casino.philippinegame.statics.GameID;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Real frames fed to the registered ProcessHandler, and what ListernerServer then does with them.
 */
public class ProcessHandlerTest {

    @BeforeClass
    public static void start() {
        GameHarness.start();
    }

    /** An incoming message with these fields, as the network reader builds it. */
    static Message frame(int command, Object... fields) throws IOException {
        Message m = new Message((byte) command);
        DataOutputStream w = m.writer();
        // Each field is written by its Java type: Byte as one byte, Short as two, Integer as four,
        // Boolean as one, and anything else is cast to String and written with writeUTF. A bare
        // int literal therefore takes four bytes, and a two-byte field needs a (short) cast.
        for (Object f : fields) {
            if (f instanceof Byte) w.writeByte((Byte) f);
            else if (f instanceof Short) w.writeShort((Short) f);
            else if (f instanceof Integer) w.writeInt((Integer) f);
            else if (f instanceof Boolean) w.writeBoolean((Boolean) f);
            else w.writeUTF((String) f);
        }
        // The first three bytes of toByteArray are dropped, and the rest becomes the payload of a
        // new Message. For frame(c, (byte) 0, "x") that payload is 0, 0, 1, 'x', four bytes in
        // all.
        byte[] bytes = m.toByteArray();
        return new Message((byte) command, Arrays.copyOfRange(bytes, 3, bytes.length));
    }

    static void feed(int command, Object... fields) throws IOException {
        // processMessage runs directly on the test thread with no socket, so every screen change
        // after it is awaited with waitFor.
        ProcessHandler.getInstance().processMessage(frame(command, fields));
    }

    /** Seats "ann" alone at table 12 of the game, at this bet, as the server's join reply does. */
    static void sitAsAnn(int game, int money) throws IOException {
        // The local nick is set first so that the seat named "ann" in the join reply matches this
        // player. The game id goes in before the join, and the table that opens follows it
        // (PUSOYDOS leads to tlmnStage below).
        BaseInfo.gI().mainInfo.nick = "ann";
        feed(CMDClient.CMD_ID_GAME, (byte) game);
        feed(CMDClient.CMD_JOIN_TABLE, (byte) 1, (short) 12, money, 600, false, (byte) 0, "ann", (byte) 1, 20, false,
                "ann", "Ann", (byte) 0, 9000, (byte) 1, false, 9000, (short) 1);
    }

    /** Waits for the confirm dialog with this text, then closes it. */
    static void expectConfirm(String text) {
        // The wait needs both the showing flag and the text, so a dialog still open with other
        // text does not end it. hideAllDialog then goes through onRender so that later tests start
        // with no dialog.
        waitFor(() -> screen().dialogConfirm.isShowing && Flows.texts(screen().dialogConfirm).contains(text));
        onRender(() -> screen().hideAllDialog());
    }

    @Test
    public void aDrawCallAnsweredEarlyLeavesTheNextItsWholeTime() throws IOException {
        Flows.sitAndStart("icon_game_tongits2");
        String caller = onRender(() -> Flows.stage().players[1].getName());
        ConfirmFinishGame panel = onRender(() -> Flows.all(Flows.stage().getRoot(), ConfirmFinishGame.class).get(0));
        // a call with 2 s to answer is fought at once; the next, with 10 s, is still asked 3 s on
        feed(CMDClient.CMD_REQUIRFINISH, (byte) 0, caller, (byte) 2);
        // Y 440 with no actions left means the panel has finished moving into place, which is what
        // the assertion after the 3 s sleep checks again.
        waitFor(() -> panel.getY() == 440 && !panel.hasActions());
        GameHarness.click("Fight");
        feed(CMDClient.CMD_REQUIRFINISH, (byte) 0, caller, (byte) 10);
        GameHarness.sleep(3000);
        assertEquals(440, panel.getY(), 0);
        Flows.toLogin();
    }

    @Test
    public void aJoinRoomFailShowsItsReason() throws IOException {
        feed(CMDClient.CMD_JOIN_ROOM, (byte) 0, "Room is closed");
        expectConfirm("Room is closed");
    }

    @Test
    public void aStartFailShowsItsReasonAtTheTable() throws IOException {
        sitAsAnn(GameID.PUSOYDOS, 1005000);
        waitFor(() -> screen().currenStage == screen().tlmnStage);
        // A bet of 1005000 must read 1,005M, so this wait also pins the table's money format.
        waitFor(() -> Flows.texts(screen().tlmnStage.getRoot()).contains("Bet: $ 1,005M"));
        feed(CMDClient.CMD_START_GAME, (byte) 0, "Not enough players");
        expectConfirm("Not enough players");
        waitFor(() -> screen().tlmnStage.btn_batdau.isVisible());
        // an item the client has no picture for flies and plays as the default one, then goes
        feed(CMDClient.CMD_UER_ITEM, "ann", "ann", (byte) 31);
        waitFor(() -> !Flows.all(screen().tlmnStage.getRoot(), VatPham.class).isEmpty());
        waitFor(() -> Flows.all(screen().tlmnStage.getRoot(), VatPham.class).isEmpty());
    }

    /** How many table rows the room shows. */
    static long rows() {
        // Table rows are told apart from other buttons by a name made only of digits; a null name
        // is checked first because matches would throw on it.
        return Flows.all(screen().room.getRoot(), TextButton.class).stream().filter(b -> b.getName() != null && b.getName().matches("\\d+")).count();
    }

    @Test
    public void anEmptyTableListShowsTheRoomWithoutTables() throws IOException {
        // Success with a count of 0 must still switch to the room stage; the next frame lists one
        // table and the room update empties it again, so rows() goes to 1 and then to 0.
        feed(CMDClient.CMD_JOIN_ROOM, (byte) 1, (short) 0);
        waitFor(() -> screen().currenStage == screen().room);
        feed(CMDClient.CMD_JOIN_ROOM, (byte) 1, (short) 1, (short) 7, (byte) 1, (byte) 1, (byte) 0, 100, 100, 1000, (byte) 4);
        waitFor(() -> rows() == 1);
        feed(CMDClient.CMD_UPDATE_ROOM, (short) 0);
        waitFor(() -> rows() == 0);
    }

    @Test
    public void anEmptyRoomListClosesTheSpinner() throws IOException {
        screen().dialogWaitting.onShow();
        waitFor(() -> screen().dialogWaitting.isShowing);
        feed(CMDClient.CMD_LIST_ROOM, (byte) 0);
        waitFor(() -> !screen().dialogWaitting.isShowing);
    }

    @Test
    public void aGiftCardWhoseCachedPictureIsBrokenStillShows() throws IOException {
        // A file that is not an image is written to external storage as vgame/giftbroken.png
        // before the card arrives, and it is deleted at the end.
        FileHandle cached = Gdx.files.external("vgame/giftbroken.png");
        cached.writeString("not a picture", false);
        feed(CMDClient.CMD_INFO_GIFT, (byte) 1, 1, 1, "[Card] Load 50", 50, "Telco One", 20000, 1000, "50 PHP load", "http://127.0.0.1/broken.png");
        // Only the card's text is checked, so a picture that fails to decode must not keep the
        // dialog from showing it.
        waitFor(() -> Flows.texts(screen().dialogGiftCard).contains("Load 50"));
        onRender(() -> screen().hideAllDialog());
        cached.delete();
    }

    @Test
    public void aTongItsResultShowsTheWholeScoreAndCloses() throws IOException {
        // This seats the player at a Tong Its table with a bet of 300. In the start frame below,
        // each id is the suit times 13 plus an ace-low rank, as in CardRulesTest: 9 to 12 are
        // clubs ten to king, 22 to 25 spades, 35 to 38 hearts.
        sitAsAnn(GameID.TONGITS, 300);
        // twelve cards from ten to king: a score of 120
        feed(CMDClient.CMD_START_GAME, (byte) 1, 12, (byte) 9, (byte) 10, (byte) 11, (byte) 12, (byte) 22, (byte) 23, (byte) 24,
                (byte) 25, (byte) 35, (byte) 36, (byte) 37, (byte) 38, (byte) 1, "ann");
        feed(CMDClient.CMD_GAMEOVER, (byte) 1, "ann", (byte) 1, -600);
        waitFor(() -> screen().dialogKetQua.isShowing && Flows.texts(screen().dialogKetQua).contains("120 Score"));
        // The result has to be fully shown before CLOSE is clicked; getStage turning null means
        // the dialog was removed from the stage.
        Flows.waitShown(screen().dialogKetQua);
        GameHarness.click("CLOSE");
        waitFor(() -> screen().dialogKetQua.getStage() == null);
    }

    @Test
    public void anItemOutsideTheShopIsSkippedInTheProfileAndItsGiftStillAnnounced() throws IOException {
        // The shop lists only item 5, and it is fed before the profile, because the profile's item
        // list is checked against it.
        feed(CMDClient.CMD_SHOP_AVATAR, (short) 1, (short) 5, "Cap", 100, 0, 0, (byte) 1, "a cap");
        // the profile holds item 99, which the catalogue doesn't list, then the cap
        feed(CMDClient.CMD_PROFILE, "ann", "Ann", 7, 9000, (short) 1, "Ann", (byte) 1, "", "", "", 0, 0, "", "", 0, 0, "", false,
                (short) 2, (short) 99, 1, (short) 5, 1);
        waitFor(() -> BaseInfo.gI().mainInfo.listItem.size() == 1 && BaseInfo.gI().mainInfo.listItem.get(0).idItem == 5);
        feed(CMDClient.CMD_GIFT, (short) 99, (short) 1, "the event");
        // The gift of unknown item 99 is still announced, with its count and source put into the
        // message.
        expectConfirm("You are Given 1 gift, from the event");
    }
}
