package com.game.casino.philippinegame.stubs.server;

import com.game.casino.philippinegame.statics.GameID;

/**
 * Stand-in for the game server's seat record: who sits where at a table. A stand-in opponent has
 * no session; what is sent to it is dropped.
 */
public class Player {

    public final Account account;
    /** Null for a stand-in opponent. */
    public final Session session;
    public final Table table;
    public int seat;
    public boolean ready;
    /** Table chips (Poker buy-in). */
    public int chips;

    Player(Account account, Session session, Table table, int seat) {
        this.account = account;
        this.session = session;
        this.table = table;
        this.seat = seat;
    }

    public String nick() {
        return account.user;
    }

    public boolean isStandIn() {
        return session == null;
    }

    /** The money the client shows on the seat: the chips at Poker, the account's money elsewhere. */
    public int shownMoney() {
        return table.gameId == GameID.POKER ? chips : account.money;
    }
}
