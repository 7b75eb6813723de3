/*
 * Holds one network frame as a command byte and a payload stream. Which stream exists depends on
 * the constructor: the command-only one sets up writer() over an in-memory buffer that
 * toByteArray() turns into a frame, and the one taking data sets up reader() over those bytes. The
 * other accessor then returns null, so a given message is either written or read.
 */
package com.game.casino.philippinegame.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * One frame: a command byte and its payload. An incoming message is read field by field through
 * reader(), an outgoing one is written through writer(). Both return the same stream on every
 * call, so successive reads continue where the previous caller stopped.
 */
public class Message {

    public byte command;
    private ByteArrayOutputStream os;
    private DataOutputStream dos;
    private DataInputStream dis;

    public Message(byte command) {
        this.command = command;
        os = new ByteArrayOutputStream();
        dos = new DataOutputStream(os);
    }

    public Message(byte command, byte[] data) {
        this.command = command;
        dis = new DataInputStream(new ByteArrayInputStream(data));
    }

    public DataInputStream reader() {
        return dis;
    }

    public DataOutputStream writer() {
        return dos;
    }

    /**
     * The frame MessageCollector.readMessage reads: command, payload length as a big-endian
     * unsigned short, payload. The message itself is left as it is, so it can be sent again.
     */
    public byte[] toByteArray() {
        byte[] payload = os.toByteArray();
        byte[] frame = new byte[payload.length + 3];
        frame[0] = command;
        // High byte, then low byte, of the payload length. A 300-byte payload gives frame[1] = 1
        // and frame[2] = 44, and the payload starts at index 3.
        frame[1] = (byte) (payload.length >> 8);
        frame[2] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 3, payload.length);
        return frame;
    }
}
