/*
 * Accounts live only in memory, so money, items, friends and mail are lost when the process ends.
 * Each new account starts with Catalogue's money and items and one welcome mail.
 */
package com.game.casino.philippinegame.stubs.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the game server's account records. Kept in memory only.
 */
public class Account {

    public final String user;
    public String password;
    public String displayName;
    public int id;
    public int money = Catalogue.START_MONEY;
    public int maxMoney = Catalogue.START_MONEY;
    public int wins, losses;
    /** Wins and losses by game id (the profile's history tab). */
    public final int[] gameWins = new int[9], gameLosses = new int[9];
    public short avatar;
    public byte gender = 1;
    /** Item id to count. */
    public final Map<Integer, Integer> items = new LinkedHashMap<>();
    public final Set<String> friends = new LinkedHashSet<>();
    /** Nicks that asked this account to be friends. */
    public final Set<String> friendRequests = new LinkedHashSet<>();
    public final List<Mail> inbox = new ArrayList<>();
    private int nextMail = 1;

    public Account(String user, String password, int id) {
        this.user = user;
        this.password = password;
        this.displayName = user;
        this.id = id;
        for (int[] item : Catalogue.START_ITEMS) {
            items.put(item[0], item[1]);
        }
        mail("Server", "Welcome, " + user + "! Your account starts with " + money + ".");
    }

    public void addMoney(int amount) {
        money += amount;
        maxMoney = Math.max(maxMoney, money);
    }

    /** Counts a hand's result, in the totals and in the game's history. */
    public void result(int gameId, boolean won) {
        if (won) {
            wins++;
            gameWins[gameId]++;
        } else {
            losses++;
            gameLosses[gameId]++;
        }
    }

    /** "game-count" for each game, in Catalogue.GAMES order, as the profile carries them. */
    public String history(int[] counts) {
        StringBuilder b = new StringBuilder();
        for (int game : Catalogue.GAMES) {
            b.append(b.length() == 0 ? "" : ",").append(game).append('-').append(counts[game]);
        }
        return b.toString();
    }

    public void mail(String from, String content) {
        inbox.add(new Mail(nextMail++, from, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()), content));
    }

    public int unread() {
        int n = 0;
        for (Mail m : inbox) {
            if (!m.read) {
                n++;
            }
        }
        return n;
    }

    public Mail mail(int id) {
        for (Mail m : inbox) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    public static class Mail {
        public final int id;
        public final String from, time, content;
        public boolean read;

        Mail(int id, String from, String time, String content) {
            this.id = id;
            this.from = from;
            this.time = time;
            this.content = content;
        }
    }
}
