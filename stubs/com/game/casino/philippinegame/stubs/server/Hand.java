package com.game.casino.philippinegame.stubs.server;

import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.statics.CMDClient;
import com.game.casino.philippinegame.statics.GameID;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Stand-in for the game server's rules of one game: the hands played at one table. The core calls
 * these hooks, always under the server's lock; a hand answers through its table's send helpers.
 * One object serves a table for its whole life, hand after hand.
 */
public abstract class Hand {

    protected final Table table;
    /** A -96 countdown is running. */
    protected boolean autoStarting;

    protected Hand(Table table) {
        this.table = table;
    }

    /** The hand written for the table's game. */
    static Hand create(Table table) {
        switch (table.gameId) {
            case GameID.POKER: return new PokerHand(table);
            case GameID.TONGITS: case GameID.TONGITS2: return new TongItsHand(table);
            case GameID.LUCKY9: return new Lucky9Hand(table);
            default: return new PusoyDosHand(table); // 1 Pusoy Dos, 6 Pekwa
        }
    }

    /** The master's Start (15): the hand begins when by may start it. */
    public void start(Player by) throws IOException {
        if (mayStart(by)) {
            startHand(by);
        }
    }

    /**
     * Begins a hand: the stand-in fitted, then the master and the ready players dealt in and the
     * table marked playing. by is null at the end of the auto-start countdown.
     */
    protected void startHand(Player by) throws IOException {
        fitStandIn();
        List<Player> in = dealtIn(by);
        if (in != null) {
            table.playing = true;
            autoStarting = false;
            dealHand(in);
        }
    }

    /** Deals a hand to these players, by seat; the games that start by themselves have no Start. */
    protected void dealHand(List<Player> in) throws IOException {
    }

    /** A command from a seated player that the core does not handle (the game's moves). */
    public abstract void command(Player p, Message m) throws IOException;

    /** p is leaving (left, kicked or lost): called before the seat is freed and the table told. */
    public abstract void leave(Player p) throws IOException;

    /** p has sat down and has its join reply. */
    public void joined(Player p) throws IOException {
    }

    /** p's ready flag changed and the table has been told (25). */
    public void ready(Player p) throws IOException {
    }

    /** A Random that the system property named seed, when set, fixes. */
    protected static Random random(String seed) {
        Long value = Long.getLong(seed);
        return value == null ? new Random() : new Random(value);
    }

    /** Fills the deck with the 52 card ids, shuffled. */
    protected static void shuffle(List<Integer> deck, Random random) {
        deck.clear();
        for (int c = 0; c < 52; c++) {
            deck.add(c);
        }
        Collections.shuffle(deck, random);
    }

    /** Whether by may start a hand now: the master, between hands; anyone else is told why not. */
    protected boolean mayStart(Player by) throws IOException {
        if (table.playing) {
            return false;
        }
        if (!by.nick().equals(table.master)) {
            startFail(by, "Only the table's master can start.");
            return false;
        }
        return true;
    }

    /** The master and the ready players, by seat; null, with the fail reply, when fewer than two. */
    protected List<Player> dealtIn(Player by) throws IOException {
        List<Player> in = new ArrayList<>();
        for (Player p : table.players) {
            if (p.ready || p.nick().equals(table.master)) {
                in.add(p);
            }
        }
        if (in.size() < 2) {
            startFail(by != null ? by : table.player(table.master), "Not enough players are ready.");
            return null;
        }
        in.sort((a, b) -> a.seat - b.seat);
        return in;
    }

    /** 15 with the fail status and the reason. */
    protected void startFail(Player p, String text) throws IOException {
        Message m = new Message(CMDClient.CMD_START_GAME);
        m.writer().writeByte(0);
        m.writer().writeUTF(text);
        table.send(p, m);
    }

    /** Between hands: one person alone gets a stand-in opponent; two or more send it away. */
    protected void fitStandIn() throws IOException {
        if (table.playing) {
            return;
        }
        int people = 0;
        Player standIn = null;
        for (Player p : table.players) {
            if (p.isStandIn()) {
                standIn = p;
            } else {
                people++;
            }
        }
        if (people == 1 && standIn == null) {
            table.addStandIn();
            table.sendReady();
        } else if (people > 1 && standIn != null) {
            table.leave(standIn);
        }
    }

    /** Auto-start (-96) once the hand may start by itself (see mayAutoStart); begin runs after it. */
    protected void autoStart(int seconds, Table.Task begin) throws IOException {
        if (table.playing || autoStarting || !mayAutoStart()) {
            return;
        }
        autoStarting = true;
        Message m = new Message(CMDClient.CMD_TIME_AUTOSTART);
        m.writer().writeByte(seconds);
        table.sendAll(m);
        table.later(seconds * 1000, () -> {
            // the players may have come and gone meanwhile
            boolean go = autoStarting && !table.playing && mayAutoStart();
            autoStarting = false;
            if (go) {
                begin.run();
            }
        });
    }

    /** Two or more people sit, and every one but the master is ready. */
    protected boolean mayAutoStart() {
        int people = 0;
        for (Player o : table.players) {
            if (!o.isStandIn()) {
                people++;
                if (!o.ready && !o.nick().equals(table.master)) {
                    return false;
                }
            }
        }
        return people >= 2;
    }
}
