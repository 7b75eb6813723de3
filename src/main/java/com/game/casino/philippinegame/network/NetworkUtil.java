/*
 * Keeps one TCP connection to the game server and passes framed messages between it and the
 * registered MessageHandler. connect starts a NetworkInit thread that retries the socket connect.
 * On success, a MessageCollector thread reads frames into the handler and a SendMsg thread keeps a
 * ping going. Both worker loops run only while the shared connected flag is true, and cleanNetwork
 * clears it before closing the streams. registerHandler must come before connect, since the
 * connect task and the reader call the handler directly.
 */
package com.game.casino.philippinegame.network;

import com.game.casino.philippinegame.statics.CMDClient;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class NetworkUtil {

    protected static NetworkUtil instance;
    /**
     * Written by the connect, reader and cleanup threads and polled by the worker loops, hence
     * volatile.
     */
    public volatile boolean connected;
    private Socket socket;
    private OutputStream outputStream;
    private DataInputStream inputStream;
    private MessageCollector messageCollector;
    private MessageHandler messageHandler;
    private NetworkInit netWorkinit;
    private SendMsg sendMsg;
    private int timePing = 0;
    private Message msgPing = new Message(CMDClient.CMD_PING_PONG);

    public static NetworkUtil GI() {
        if (instance == null) {
            instance = new NetworkUtil();
        }
        return instance;
    }

    public boolean isConnected() {
        return connected;
    }

    public void registerHandler(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    /**
     * When offline, starts a new connect task from the server.host and server.port system
     * properties, with the port defaulting to 2929, and hands it msg to send once connected. When
     * online, msg is sent at once and a null msg sends nothing.
     */
    public void connect(Message msg) {
        if (!connected) {
            try {
                if (netWorkinit != null) {
                    // cancel() stops the old task's retries, and it no longer calls close().
                    netWorkinit.cancel();
                }
                String host = System.getProperty("server.host", "203.0.113.10");
                netWorkinit = new NetworkInit(host, host, Integer.getInteger("server.port", 2929),msg);
                new Thread(netWorkinit).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(msg!=null) {
            sendMessage(msg);
        }
    }

    /**
     * Writes the whole frame and flushes it so it leaves at once. Any failure, including a null
     * stream before connecting, is swallowed and the caller is not told.
     */
    public void sendMessage(Message msg) {
        try {
            if (msg.command != CMDClient.CMD_PING_PONG) {
                System.out.println("send " + msg.command);
            }
            byte[] arr = msg.toByteArray();
            outputStream.write(arr);
            outputStream.flush();
        } catch (Exception e) {
            try {
                outputStream.flush();
            } catch (Exception e1) {
            }
        }
    }

    /**
     * After a reset the counter climbs again and the send fires when it reads 6. So a ping goes
     * out every sixth call, the first on the seventh, which is about every 1.2 s at SendMsg's 200
     * ms pace.
     */
    private void ping() {

        if (timePing > 5) {
            sendMessage(msgPing);
            timePing = 0;
        }
        ++timePing;
    }

    public void close() {
        cleanNetwork();
    }

    /**
     * connected is cleared first so both worker loops stop. Closing the input then fails the
     * reader's blocked read, and since connected is already false the reader exits without calling
     * onDisconnected. Errors are ignored.
     */
    public void cleanNetwork() {
        try {
            connected = false;
            if (outputStream != null) {
                outputStream.close();
                outputStream = null;
            }
            if (inputStream != null) {
                
                inputStream.close();
                inputStream = null;
            }
            if (socket != null) {
                socket.close();
                socket = null;
            }
            System.gc();
            Thread.sleep(100);
        } catch (Exception e) {
        }
    }

	class NetworkInit implements Runnable {

        private final String host;
        private final int port;
        private int maxretry = 1;
        private volatile boolean cancelled;
        private Message message;
        NetworkInit(String host1, String host2, int port1,Message message) {
            connected = false;
            this.host = host1;
            this.port = port1;
            this.message =message;
        }
        private void cancel() {
            cancelled = true;
        }

        /**
         * connected is set before the worker threads start because their loops end at once while
         * it is false. The pending message is sent only after the streams exist. The connect call
         * sets no timeout.
         */
        public void doConnect(final String host, final int port,Message message) throws Exception {
            socket = new Socket();
            socket.connect(new InetSocketAddress(host, port));
            socket.setKeepAlive(true);
            socket.setTcpNoDelay(true);
            outputStream = new DataOutputStream(socket.getOutputStream());
            inputStream = new DataInputStream(socket.getInputStream());
            connected = true;
            messageCollector = new MessageCollector();
            sendMsg = new SendMsg();
            new Thread(messageCollector).start();
            new Thread(sendMsg).start();
            if(message!=null){
                sendMessage(message);
            }
        }

        @Override
        public void run() {
            // The task retries every 2 s while the counter is below 30. Starting from 1, that
            // allows up to 29 attempts, until the task is cancelled.
            while (maxretry < 30 && !connected && !cancelled) {
                try {
                    doConnect(host, port,message);
                    messageHandler.onConnectOk();

                } catch (Exception ex) {
                    ++maxretry;
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException ex1) {
                    }
                    continue;
                }
                break;
            }
            // When no attempt connected, close() runs and the handler hears of the failure. A
            // cancelled task leaves the sockets to the task that replaced it.
            if (!connected && !cancelled) {
                close();
                messageHandler.onConnectionFail();
            }
        }
    }

    class MessageCollector implements Runnable {

        /**
         * Frame: one command byte, a big-endian unsigned 16-bit length (0 to 65535), then exactly
         * that many payload bytes. readFully blocks until all arrive or throws at end of stream.
         */
        private Message readMessage() throws IOException {
            byte command = inputStream.readByte();
            if (command!=CMDClient.CMD_PING_PONG) {
                System.out.println("Read " + command);
            }
            final int size = inputStream.readUnsignedShort();
            byte[] arr = new byte[size];
            inputStream.readFully(arr);
            return new Message(command, arr);
        }

        @Override
        public void run() {
            // Handlers run on this thread. A read failure while still connected reports
            // onDisconnected once and cleans up. cleanNetwork clears connected, so the finally
            // block does not report it again.
            try {
                while (isConnected()) {
                    messageHandler.processMessage(readMessage());
                }
            } catch (final Exception ex) {
                if (connected) {
                    if (NetworkUtil.this.messageHandler != null) {
                        System.out.println("=====vao disconnect");
                        NetworkUtil.this.messageHandler.onDisconnected();
                    }
                    cleanNetwork();
                }
                return;
            } finally {
                if (connected) {
                    if (NetworkUtil.this.messageHandler != null) {
                        System.out.println("=====vao disconnect");
                        NetworkUtil.this.messageHandler.onDisconnected();
                    }
                    cleanNetwork();
                }
            }
        }
    }

    private class SendMsg implements Runnable {

        @Override
        public void run() {
            while (isConnected()) {
                try {
                    NetworkUtil.this.ping();
                    Thread.sleep(200);
                } catch (Exception e) {
                }
            }
        }
    }
    
}
