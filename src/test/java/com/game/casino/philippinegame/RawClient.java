/*
 * Opens a socket to the local test server, whose port comes from the server.port system property,
 * and runs a daemon thread that cuts the stream into frames of a command byte, an unsigned-short
 * length and that many payload bytes, queuing each one. Tests send commands through Message and
 * pull replies with await, which blocks on the shared queue until a matching frame arrives or ten
 * seconds pass. The static login must come first for any game command. sit, create, join and
 * spendAll are each built from send and await pairs.
 */
package com.game.casino.philippinegame;

import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.statics.CMDClient;
import com.game.casino.philippinegame.statics.Res;
import com.game.casino.philippinegame.stubs.server.Catalogue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A second player for tests: speaks the protocol over its own socket through the client's
 * Message, and keeps what the server sends until a test takes it.
 */
public class RawClient implements AutoCloseable {

    private final Socket socket;
    private final OutputStream out;
    /** Each frame received and not yet taken: the command, then the payload. */
    private final List<byte[]> received = new ArrayList<>();
    /** The account logged in, after login. */
    public String nick;

    public RawClient() throws IOException {
        // Integer.getInteger returns null when server.port is unset, so the unboxing throws and no
        // client is made; the property must be set before any RawClient is built.
        socket = new Socket("127.0.0.1", Integer.getInteger("server.port"));
        out = socket.getOutputStream();
        DataInputStream in = new DataInputStream(socket.getInputStream());
        Thread reader = new Thread(() -> {
            try {
                while (true) {
                    byte command = in.readByte();
                    // The length field counts payload bytes only, so one is added for the command
                    // kept at index 0; a length of 5 gives a 6-byte frame.
                    byte[] frame = new byte[in.readUnsignedShort() + 1];
                    frame[0] = command;
                    in.readFully(frame, 1, frame.length - 1);
                    // Adding and notifying under the queue's lock wakes any await blocked in
                    // received.wait so it can scan the new frame.
                    synchronized (received) {
                        received.add(frame);
                        received.notifyAll();
                    }
                }
            } catch (IOException e) {
                // closed
            }
        });
        // As a daemon the reader does not keep the JVM alive; it ends when a read fails, which
        // closing the socket or the server going away causes.
        reader.setDaemon(true);
        reader.start();
    }

    /** Logs in (registering first when a password is given) and checks the login reply. */
    public static RawClient login(String user, String password) throws IOException {
        RawClient c = new RawClient();
        // An empty password skips registering and logs in straight away, so an existing account
        // can be reused.
        if (!password.isEmpty()) {
            c.send(CMDClient.CMD_REGISTER, user, password);
            c.await(CMDClient.CMD_REGISTER);
        }
        c.send(CMDClient.CMD_LOGIN, user, password, (short) 1, Res.version);
        // Only a status byte of 1 counts as a successful login; any other value fails the test.
        if (c.await(CMDClient.CMD_LOGIN).reader().readByte() != 1) {
            throw new AssertionError("login of " + user + " refused");
        }
        c.nick = user;
        return c;
    }

    /** Chooses the game and its first room, and sits at that room's first table; returns its id. */
    public short sit(int game) throws IOException {
        send(CMDClient.CMD_JOIN_GAME, (byte) game);
        await(CMDClient.CMD_JOIN_GAME);
        send(CMDClient.CMD_JOIN_ROOM, "", (byte) 0);
        DataInputStream r = await(CMDClient.CMD_JOIN_ROOM).reader();
        // The reply's first byte and first short are skipped; the second short is taken as the
        // table id.
        r.readByte();
        r.readShort();
        short id = r.readShort();
        if (join(id) != 1) {
            throw new AssertionError("table " + id + " refused");
        }
        return id;
    }

    /** Makes a table of the game in room 0 at this bet and sits at it as its master; returns its id. */
    public short create(int game, int bet) throws IOException {
        // The seat count is looked up in Catalogue.SEATS by game, and the bet goes out as an int.
        send(CMDClient.CMD_CREATETBL, (byte) game, (byte) 0, (byte) Catalogue.SEATS[game], bet);
        // A created table is answered by a JOIN_TABLE reply, status then table id, so that is what
        // is awaited.
        DataInputStream r = await(CMDClient.CMD_JOIN_TABLE).reader();
        if (r.readByte() != 1) {
            throw new AssertionError("table not made");
        }
        return r.readShort();
    }

    /** Spends the whole of a new account's money on avatars; returns once the server has taken it. */
    public void spendAll() throws IOException {
        for (short avatar : new short[]{4, 3, 2, 2, 1}) {
            send(CMDClient.CMD_BUY_AVATAR, avatar);
            // Waiting for each money update keeps the purchases one at a time, so the method
            // returns only after the last one is applied.
            await(CMDClient.CMD_UPDATE_MONEY);
        }
    }

    /** Asks to join the table; returns the reply's status. */
    public byte join(short id) throws IOException {
        // Fields are an empty string, the table id, an empty string and the int -1.
        send(CMDClient.CMD_JOIN_TABLE, "", id, "", -1);
        return await(CMDClient.CMD_JOIN_TABLE).reader().readByte();
    }

    /** Sends a command with its fields: String as UTF, Byte, Short, Integer, Boolean. */
    public void send(byte command, Object... fields) throws IOException {
        Message m = new Message(command);
        DataOutputStream w = m.writer();
        for (Object f : fields) {
            if (f instanceof String) {
                w.writeUTF((String) f);
            } else if (f instanceof Byte) {
                w.writeByte((Byte) f);
            } else if (f instanceof Short) {
                w.writeShort((Short) f);
            } else if (f instanceof Integer) {
                w.writeInt((Integer) f);
            } else {
                // Any field not matched above must be a Boolean; another type throws
                // ClassCastException before anything is written.
                w.writeBoolean((Boolean) f);
            }
        }
        // The whole frame goes out in one write and is flushed so the server gets it at once.
        out.write(m.toByteArray());
        out.flush();
    }

    /** A test on a message's fields. */
    public interface Match {
        boolean test(DataInputStream fields) throws IOException;
    }

    /** Takes the first message of this command received so far, waiting up to 10 s for it. */
    public Message await(byte command) {
        return await(command, fields -> true);
    }

    /** Takes the first message of this command whose fields match, waiting up to 10 s for it. */
    public Message await(byte command, Match match) {
        // The deadline is fixed once, so wakeups caused by unrelated frames never stretch the
        // total wait past ten seconds.
        long end = System.currentTimeMillis() + 10000;
        synchronized (received) {
            while (true) {
                for (byte[] frame : received) {
                    if (frame[0] == command && matches(frame, match)) {
                        // remove(Object) compares arrays by identity, so exactly this frame goes,
                        // and returning at once stops the loop from iterating the changed list.
                        // Frames of other commands, or that fail the match, stay queued for later
                        // awaits.
                        received.remove(frame);
                        return message(frame);
                    }
                }
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    throw new AssertionError("no message " + command + " in 10 s");
                }
                try {
                    // wait releases the lock so the reader thread can add frames, and returns on
                    // each notifyAll so the queue is scanned again.
                    received.wait(left);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    private static Message message(byte[] frame) {
        // The payload is copied without the leading command byte, which becomes the Message's
        // command.
        return new Message(frame[0], Arrays.copyOfRange(frame, 1, frame.length));
    }

    private static boolean matches(byte[] frame, Match match) {
        try {
            // Each test reads a fresh Message, so a match that reads fields does not use up the
            // frame; a read past its end counts as no match.
            return match.test(message(frame).reader());
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void close() throws IOException {
        // Closing the socket makes the reader's next read fail, ending that thread; frames already
        // queued stay.
        socket.close();
    }
}
