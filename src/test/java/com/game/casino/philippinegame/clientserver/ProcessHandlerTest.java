package com.game.casino.philippinegame.clientserver;

import static com.game.casino.philippinegame.GameHarness.onRender;
import static com.game.casino.philippinegame.GameHarness.screen;
import static com.game.casino.philippinegame.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;

import com.game.casino.philippinegame.Flows;
import com.game.casino.philippinegame.GameHarness;
import com.game.casino.philippinegame.group.ConfirmFinishGame;
import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.CMDClient;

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
            else w.writeUTF((String) f);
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
    public void aDrawCallAnsweredEarlyLeavesTheNextItsWholeTime() throws IOException {
        Flows.sitAndStart("icon_game_tongits2");
        String caller = onRender(() -> Flows.stage().players[1].getName());
        ConfirmFinishGame panel = onRender(() -> Flows.all(Flows.stage().getRoot(), ConfirmFinishGame.class).get(0));
        // a call with 2 s to answer is fought at once; the next, with 10 s, is still asked 3 s on
        feed(CMDClient.CMD_REQUIRFINISH, (byte) 0, caller, (byte) 2);
        waitFor(() -> panel.getY() == 440 && !panel.hasActions());
        GameHarness.click("Fight");
        feed(CMDClient.CMD_REQUIRFINISH, (byte) 0, caller, (byte) 10);
        GameHarness.sleep(3000);
        assertEquals(440, panel.getY(), 0);
        Flows.toLogin();
    }

    @Test
    public void aJoinRoomFailShowsItsReason() throws IOException {
        feed(20, (byte) 0, "Room is closed");
        expectConfirm("Room is closed");
    }

    @Test
    public void aStartFailShowsItsReasonAtTheTable() throws IOException {
        BaseInfo.gI().mainInfo.nick = "ann";
        feed(57, (byte) 1);
        feed(3, (byte) 1, (short) 12, 300, 600, false, (byte) 0, "ann", (byte) 1, 20, false,
                "ann", "Ann", (byte) 0, 9000, (byte) 1, false, 9000, (short) 1);
        waitFor(() -> screen().currenStage == screen().tlmnStage);
        feed(15, (byte) 0, "Not enough players");
        expectConfirm("Not enough players");
        waitFor(() -> screen().tlmnStage.btn_batdau.isVisible());
    }
}
