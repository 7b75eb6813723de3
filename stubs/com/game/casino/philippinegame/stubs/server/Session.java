package com.game.casino.philippinegame.stubs.server;

import com.game.casino.philippinegame.network.Message;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Stand-in for the game server's connection to one client: reads the client's frames and sends
 * the server's, both shaped by the client's own Message.
 */
public class Session implements Runnable {

    private final StandInServer server;
    private final Socket socket;
    private final DataInputStream in;
    private final OutputStream out;
    /** Null until login. */
    public Account account;
    /** The game and room the client last chose. */
    public int gameId = -1, room;
    /** The seat held at a table, or null. */
    public Player player;

    Session(StandInServer server, Socket socket) throws IOException {
        this.server = server;
        this.socket = socket;
        this.in = new DataInputStream(socket.getInputStream());
        this.out = socket.getOutputStream();
    }

    @Override
    public void run() {
        try {
            while (true) {
                byte command = in.readByte();
                byte[] payload = new byte[in.readUnsignedShort()];
                in.readFully(payload);
                server.handle(this, new Message(command, payload));
            }
        } catch (IOException e) {
            // the client closed its socket, or the server is stopping
        } finally {
            server.closed(this);
        }
    }

    public synchronized void send(Message m) {
        try {
            out.write(m.toByteArray());
            out.flush();
        } catch (IOException e) {
            // a dead socket ends the reading loop as well
        }
    }

    public void close() {
        try {
            socket.close();
        } catch (IOException e) {
        }
    }
}
