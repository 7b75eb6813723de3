package com.game.casino.philippinegame.stubs.server;

import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.statics.CMDClient;
import com.game.casino.philippinegame.statics.GameID;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game server's table: its settings, its seats and what is told to the players
 * sitting there. A game's Hand plugs in through {@link #hand}.
 */
public class Table {

    /** Work done later, under the server's lock (see {@link #later}). */
    public interface Task {
        void run() throws IOException;
    }

    public final StandInServer server;
    public final short id;
    public final int gameId, room, bet, maxUser;
    /** Made by a player; dropped when it empties. */
    public final boolean created;
    public int needMoney, maxMoney;
    public int turnSeconds = 20;
    public byte rule;
    public String master = "";
    /** A hand is running (set by the Hand). */
    public boolean playing;
    public final List<Player> players = new ArrayList<>();
    public final Hand hand;
    private static int standIns;

    Table(StandInServer server, short id, int gameId, int room, int bet, int maxUser, boolean created) {
        this.server = server;
        this.id = id;
        this.gameId = gameId;
        this.room = room;
        this.bet = bet;
        this.maxUser = maxUser;
        this.created = created;
        this.needMoney = bet * 10;
        this.maxMoney = bet * 100;
        this.hand = Hand.create(this);
    }

    public Player player(String nick) {
        for (Player p : players) {
            if (p.nick().equals(nick)) {
                return p;
            }
        }
        return null;
    }

    /** No seat for a person: every seat is taken, and none by a stand-in between hands (see sit). */
    public boolean full() {
        return players.size() >= maxUser && (playing || standIn() == null);
    }

    /** A seated stand-in opponent, or null. */
    private Player standIn() {
        for (Player p : players) {
            if (p.isStandIn()) {
                return p;
            }
        }
        return null;
    }

    public boolean hasPeople() {
        for (Player p : players) {
            if (!p.isStandIn()) {
                return true;
            }
        }
        return false;
    }

    public void send(Player p, Message m) {
        if (p.session != null) {
            p.session.send(m);
        }
    }

    public void sendAll(Message m) {
        for (Player p : new ArrayList<>(players)) {
            send(p, m);
        }
    }

    public void sendOthers(Player except, Message m) {
        for (Player p : new ArrayList<>(players)) {
            if (p != except) {
                send(p, m);
            }
        }
    }

    /** Runs the task after the delay, under the server's lock. */
    public void later(int millis, Task task) {
        server.later(millis, task);
    }

    /**
     * Seats a player in the lowest free seat and tells the others (19); a person takes a stand-in's
     * seat when none is free.
     */
    Player sit(Account account, Session session, int chips) throws IOException {
        if (session != null && players.size() >= maxUser) {
            leave(standIn());
        }
        int seat = 0;
        while (player(seat) != null) {
            seat++;
        }
        Player p = new Player(account, session, this, seat);
        p.chips = chips;
        players.add(p);
        if (master.isEmpty()) {
            master = p.nick();
        }
        Message m = new Message(CMDClient.CMD_USER_JOIN_TABLE);
        DataOutputStream w = m.writer();
        w.writeShort(id);
        w.writeUTF(p.nick());
        w.writeUTF(account.displayName);
        w.writeByte(seat);
        w.writeInt(account.money);
        w.writeByte(account.gender);
        w.writeInt(p.shownMoney());
        w.writeShort(account.avatar);
        sendOthers(p, m);
        return p;
    }

    private Player player(int seat) {
        for (Player p : players) {
            if (p.seat == seat) {
                return p;
            }
        }
        return null;
    }

    /** Seats a stand-in opponent kept by the server, as each game's hand may need one. */
    public Player addStandIn() throws IOException {
        Account a = new Account("bot#" + (++standIns), "", 0);
        a.displayName = "Stand-in " + standIns;
        a.money = Catalogue.STANDIN_MONEY;
        Player p = sit(a, null, gameId == GameID.POKER ? needMoney : 0);
        p.ready = true;
        if (gameId == GameID.POKER) {
            a.money -= p.chips;
        }
        return p;
    }

    /** The join reply (3): table, rule, master and the seated players. */
    Message joinReply() throws IOException {
        Message m = new Message(CMDClient.CMD_JOIN_TABLE);
        DataOutputStream w = m.writer();
        w.writeByte(1);
        w.writeShort(id);
        w.writeInt(bet);
        w.writeInt(bet);
        w.writeBoolean(false);
        w.writeByte(rule);
        w.writeUTF(master);
        w.writeByte(players.size());
        w.writeInt(turnSeconds);
        w.writeBoolean(playing);
        for (Player p : players) {
            w.writeUTF(p.nick());
            w.writeUTF(p.account.displayName);
            w.writeByte(p.seat);
            w.writeInt(p.account.money);
            w.writeByte(p.account.gender);
            w.writeBoolean(p.ready);
            w.writeInt(p.shownMoney());
            w.writeShort(p.account.avatar);
        }
        return m;
    }

    /**
     * Frees p's seat: the hand is told first, then everyone, p included (16, and 67 for a new master).
     * A Poker seat's chips go back to the account, whose money p is told (109).
     */
    void leave(Player p) throws IOException {
        hand.leave(p);
        players.remove(p);
        p.account.money += p.chips;
        p.chips = 0;
        if (p.session != null) {
            p.session.player = null;
        }
        boolean newMaster = p.nick().equals(master);
        if (newMaster) {
            master = "";
            for (Player o : players) {
                if (!o.isStandIn()) {
                    master = o.nick();
                    break;
                }
            }
        }
        Message m = new Message(CMDClient.CMD_EXIT_TABLE);
        m.writer().writeShort(id);
        m.writer().writeUTF(master);
        m.writer().writeUTF(p.nick());
        sendAll(m);
        send(p, m);
        if (gameId == GameID.POKER && p.session != null) {
            server.accountJobs.pushMoney(p.session);
        }
        if (newMaster && !master.isEmpty()) {
            Message nm = new Message(CMDClient.CMD_SET_NEW_MASTER);
            nm.writer().writeUTF(master);
            sendAll(nm);
        }
        if (!hasPeople()) {
            // nobody left to play with the stand-in opponents
            for (Player o : new ArrayList<>(players)) {
                hand.leave(o);
                players.remove(o);
            }
            master = "";
            playing = false;
            if (created) {
                server.tables.remove(this);
            }
        }
    }

    /** 25: every player's ready flag. */
    void sendReady() throws IOException {
        Message m = new Message(CMDClient.CMD_READY);
        DataOutputStream w = m.writer();
        w.writeShort(id);
        w.writeByte(players.size());
        for (Player p : players) {
            w.writeUTF(p.nick());
            w.writeBoolean(p.ready);
        }
        sendAll(m);
    }

    /** 69: each player's account money and the money on the seat. */
    public void sendMoney() throws IOException {
        Message m = new Message(CMDClient.CMD_UPDATEMONEY_PLAYER_INTBL);
        DataOutputStream w = m.writer();
        w.writeByte(players.size());
        for (Player p : players) {
            w.writeUTF(p.nick());
            w.writeInt(p.account.money);
            w.writeInt(p.shownMoney());
        }
        sendAll(m);
    }

    /** The table's row in a room list (20, 44). */
    void writeEntry(DataOutputStream w) throws IOException {
        w.writeShort(id);
        // the room list shows status 0 as "Playing", any other as "wait"
        w.writeByte(playing ? 0 : 1);
        w.writeByte(players.size());
        w.writeByte(0);
        w.writeInt(bet);
        w.writeInt(needMoney);
        w.writeInt(maxMoney);
        w.writeByte(maxUser);
    }
}
