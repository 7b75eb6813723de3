package com.game.casino.philippinegame.clientserver;

import static com.game.casino.philippinegame.GameHarness.onRender;
import static com.game.casino.philippinegame.GameHarness.screen;
import static com.game.casino.philippinegame.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.casino.philippinegame.Flows;
import com.game.casino.philippinegame.GameHarness;
import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.screen.MainScreen.StateGame;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.phillipinegame.actor.MyButton;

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
        for (Object f : fields) {
            if (f instanceof Byte) w.writeByte((Byte) f);
            else if (f instanceof Short) w.writeShort((Short) f);
            else if (f instanceof Integer) w.writeInt((Integer) f);
            else if (f instanceof Boolean) w.writeBoolean((Boolean) f);
            else if (f instanceof String) w.writeUTF((String) f);
            else w.write((byte[]) f);
        }
        byte[] bytes = m.toByteArray();
        return new Message((byte) command, Arrays.copyOfRange(bytes, 3, bytes.length));
    }

    static void feed(int command, Object... fields) throws IOException {
        ProcessHandler.getInstance().processMessage(frame(command, fields));
    }

    /** Waits for the confirm dialog with this text, then closes it. */
    static void expectConfirm(String text) {
        waitFor(() -> screen().dialogConfirm.isShowing && Flows.texts(screen().dialogConfirm).contains(text));
        onRender(() -> screen().hideAllDialog());
    }

    @Test
    public void loginReplySplitsIntoFailAndSuccess() throws IOException {
        feed(0, (byte) 0, "Wrong password");
        expectConfirm("Wrong password");
        feed(0, (byte) 1, "http://forum", 1, "ann");
        waitFor(() -> screen().stateGame == StateGame.MENU && "ann".equals(BaseInfo.gI().mainInfo.nick));
        assertEquals(1, BaseInfo.gI().isDoiThuong);
    }

    @Test
    public void joinRoomReplySplitsIntoFailAndTableList() throws IOException {
        feed(20, (byte) 0, "Room is closed");
        expectConfirm("Room is closed");
        feed(20, (byte) 1, (short) 1, (short) 7, (byte) 0, (byte) 1, (byte) 0, 500, 5000, 50000, (byte) 4);
        waitFor(() -> screen().stateGame == StateGame.ROOM && GameHarness.game.listTable.size() == 1);
        assertEquals(7, GameHarness.game.listTable.get(0).id);
    }

    @Test
    public void joinTableReplyStoresTheTableInBaseInfoOrShowsTheFailure() throws IOException {
        feed(3, (byte) 0, "Table is full");
        expectConfirm("Table is full");
        BaseInfo.gI().mainInfo.nick = "ann";
        feed(57, (byte) 1);
        feed(3, (byte) 1, (short) 12, 300, 600, false, (byte) 0, "ann", (byte) 1, 20, false,
                "ann", "Ann", (byte) 0, 9000, (byte) 1, false, 9000, (short) 1);
        waitFor(() -> screen().currenStage == screen().tlmnStage);
        assertEquals(12, BaseInfo.gI().idTable);
        assertEquals(300, BaseInfo.gI().moneyTable);
        assertEquals(600, BaseInfo.gI().betMoney);
    }

    @Test
    public void startReplySplitsIntoFailAndDeal() throws IOException {
        feed(15, (byte) 0, "Not enough players");
        expectConfirm("Not enough players");
        waitFor(() -> screen().tlmnStage.btn_batdau.isVisible());
        BaseInfo.gI().mainInfo.nick = "ann";
        feed(15, (byte) 1, 2, new byte[]{0, 51}, (byte) 1, "ann", "ann");
        waitFor(() -> screen().tlmnStage.isStart);
    }

    @Test
    public void gameCommandReachesTheSecondHandlerThatTheGameIdChose() throws IOException {
        onRender(() -> {
            screen().setCasino(1, 0);
            return null;
        });
        waitFor(() -> !dumpShown());
        feed(57, (byte) 1);
        // TLMNHandler reads 4 with no cards as a refused play, which shows Dump again.
        feed(4, (byte) 0);
        waitFor(ProcessHandlerTest::dumpShown);
    }

    private static boolean dumpShown() {
        for (Actor a : screen().tlmnStage.getActors()) {
            if (a instanceof MyButton && a.isVisible() && ConstantString.DANHBAI.equals(((MyButton) a).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void droppedConnectionShowsTheDisconnectDialog() {
        ProcessHandler.getInstance().onDisconnected();
        waitFor(() -> screen().dialogConfirm.isShowing
                && Flows.texts(screen().dialogConfirm).contains("Network disconnected!"));
    }
}
