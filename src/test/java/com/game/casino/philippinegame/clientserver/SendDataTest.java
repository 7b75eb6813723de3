package com.game.casino.philippinegame.clientserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.network.MessageHandler;
import com.game.casino.philippinegame.network.NetworkUtil;

import org.junit.Test;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Every request SendData sends is one frame of the layout in protocol.md, read back through
 * Message.
 */
public class SendDataTest {

    private DataInputStream in;

    @Test
    public void everyRequestIsOneFrameOfItsLayout() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("server.host", "127.0.0.1");
            System.setProperty("server.port", "" + server.getLocalPort());
            NetworkUtil.GI().registerHandler(new MessageHandler() {
                protected void serviceMessage(Message msg, int msgType) {
                }

                public void onConnectOk() {
                }

                public void onDisconnected() {
                }

                public void onConnectionFail() {
                }
            });
            NetworkUtil.GI().connect(null);
            Socket socket = server.accept();
            in = new DataInputStream(socket.getInputStream());
            while (!NetworkUtil.GI().isConnected()) {
                Thread.sleep(10);
            }
            int[] cards = {3, 17, 51};
            byte[] sent = {3, 17, 51};

            SendData.onAccepFollow();
            expect(60);
            SendData.onAcceptInviteFriend((byte) 4, (short) 2, (short) 300, 5000);
            expect(35, (byte) 4, (short) 2, (short) 300, 5000);
            SendData.onAttackCard("ann", (byte) 1, sent);
            expect(31, "ann", (byte) 1, (byte) 3, sent);
            SendData.onAutoJoinTable();
            expect(-112);
            SendData.onBanChuong((byte) 1);
            expect(-82, (byte) 1);
            SendData.onBanChuong((byte) 0, 700);
            expect(-82, (byte) 0, 700);
            SendData.onBuyAvatar((short) 12);
            expect(11, (short) 12);
            SendData.onCreateTable((byte) 1, (byte) 2, (byte) 4, 900);
            expect(-78, (byte) 1, (byte) 2, (byte) 4, 900);
            SendData.onCuocXT(-99, 250);
            expect(59, -99, 250);
            SendData.onDelMessage(8);
            expect(53, 8);
            SendData.onReadMessage(9);
            expect(54, 9);
            SendData.onFireCard(44);
            expect(4, (byte) 44);
            SendData.onFireCardTL(cards);
            expect(4, (byte) 3, sent);
            SendData.onFlip3Cay();
            expect(-86);
            SendData.onGetCardFromPlayer(cards);
            expect(6, (byte) 3, sent);
            SendData.onGetCardNoc();
            expect(5);
            SendData.onGetFriendList();
            expect(42);
            SendData.onGetInboxMessage();
            expect(51);
            SendData.onGetInfoGift();
            expect(-99);
            SendData.onGetInfomation();
            expect(23);
            SendData.onGetListInvite();
            expect(114);
            SendData.onGetListSkull();
            expect(-77);
            NetworkUtil.GI().sendMessage(SendData.onGetMessagePass("bob"));
            expect(111, "bob");
            SendData.onGetTop10(1);
            expect(14, (byte) 1);
            SendData.onHaPhom(cards);
            expect(7, (byte) 3, sent);
            SendData.onInviteFriend("cy");
            expect(34, "cy");
            SendData.onKick("dee");
            expect(41, "dee");
            SendData.onViewInfoFriend("eve");
            expect(104, "eve");
            SendData.changeName("Fay");
            expect(-81, "Fay");
            SendData.onSendGiftCode("CODE1");
            expect(-74, "CODE1");
            SendData.onSetTblPass("pw");
            expect(66, "pw");
            SendData.onJoinRoom("gus", (byte) 3);
            expect(20, "gus", (byte) 3);
            SendData.onJoinTable("hal", 17, "", -1);
            expect(3, "hal", (short) 17, "", -1);
            SendData.onNemVatPham("ivy", (byte) 27);
            expect(-80, "ivy", (byte) 27);
            SendData.onOutTable();
            expect(16);
            SendData.onStartGame();
            expect(15);
            SendData.onSendSkipTurn();
            expect(48);
            SendData.onUpdateRoom();
            expect(44);
            SendData.onReady(1);
            expect(25, (byte) 1);
            SendData.onRequirFinish(2);
            expect(-84, (byte) 2);
            SendData.onSendAddFriend((byte) 0, "jo");
            expect(13, (byte) 0, "jo");
            SendData.onSendCuocBC(300);
            expect(-85, 300);
            SendData.onSendCuocBC(-99, "kim");
            expect(-85, -99, "kim");
            SendData.onSendGameID((byte) 8);
            expect(8, (byte) 8);
            SendData.onSendGetMoney(1500);
            expect(-97, 1500);
            SendData.onSendGift(5, 20000);
            expect(-98, 5, 20000);
            SendData.onSendMsgChat("hi");
            expect(24, "hi");
            SendData.onUpdateProfile(new String[]{"a", "b", "c", "d", "e"});
            expect(45, "a", "b", "c", "d", "e");
            SendData.onUseItem(23);
            expect(63, (short) 23);
            NetworkUtil.GI().close();
        }
    }

    /** Reads the next frame that is not a ping and checks its command and fields. */
    private void expect(int command, Object... fields) throws IOException {
        byte cmd;
        byte[] payload;
        do {
            cmd = in.readByte();
            payload = new byte[in.readUnsignedShort()];
            in.readFully(payload);
        } while (cmd == 46);
        byte[] frame = ProcessHandlerTest.frame(command, fields).toByteArray();
        assertEquals((byte) command, cmd);
        assertArrayEquals("command " + command, java.util.Arrays.copyOfRange(frame, 3, frame.length), payload);
        assertArrayEquals(frame, new Message(cmd, payload).toByteArray());
    }
}
