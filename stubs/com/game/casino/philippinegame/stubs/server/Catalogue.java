package com.game.casino.philippinegame.stubs.server;

import com.game.casino.philippinegame.statics.GameID;

/**
 * Stand-in for the game server's catalogues (its database tables): games, rooms, bet levels, shop
 * items, in-app and PayPal products and gift cards. Small and fixed.
 */
public class Catalogue {

    /** Game ids and the seats each game's stage has. */
    public static final int[] GAMES = {GameID.TONGITS, GameID.PUSOYDOS, GameID.TONGITS2, GameID.LUCKY9, GameID.PEKWA, GameID.POKER};
    public static final int[] SEATS = {3, 4, 3, 0, 5, 0, 4, 0, 5};

    /** Rooms 0-3: name, min money, max money, and the bet levels of its open tables. */
    public static final String[] ROOM_NAMES = {"Newbie", "Amateur", "Pro", "VIP"};
    public static final int[][] ROOM_MONEY = {{0, 1000000}, {10000, 10000000}, {100000, 100000000}, {1000000, 2000000000}};
    public static final int[][] BETS = {{100, 500, 1000}, {1000, 2000, 5000}, {10000, 20000, 50000}, {100000, 200000, 500000}};
    /** Open tables made for each bet level. */
    public static final int TABLES_PER_BET = 2;

    public static final int START_MONEY = 50000;
    public static final int STANDIN_MONEY = 1000000;

    /** Shop: id, name, price, type (1 avatar, 2 gift worth its price, 4 thrown item), description. */
    public static final Object[][] SHOP = {
            {0, "Classic", 0, 1, "The first avatar"},
            {1, "Smile", 1000, 1, "Avatar"},
            {2, "Cool", 2000, 1, "Avatar"},
            {3, "Lady", 5000, 1, "Avatar"},
            {4, "Queen", 40000, 1, "A dear avatar"},
            {22, "Small gift", 1000, 2, "Gives 1,000"},
            {23, "Big gift", 10000, 2, "Gives 10,000"},
            {25, "Beer", 100, 4, "Thrown item"},
            {26, "Hammer", 100, 4, "Thrown item"},
            {27, "Glove", 200, 4, "Thrown item"},
            {28, "Rose", 200, 4, "Thrown item"},
            {29, "Tomato", 300, 4, "Thrown item"},
            {30, "Egg", 300, 4, "Thrown item"},
    };
    /** What a new account owns: item id, count. */
    public static final int[][] START_ITEMS = {{0, 1}, {22, 1}};

    /** In-app products: id, value, bonus, unit. */
    public static final Object[][] IAP = {
            {"coins_10000", 10000, 0, "USD 0.99"},
            {"coins_50000", 50000, 5000, "USD 3.99"},
    };
    public static final String IAP_PROMO = "Bonus on the 50,000 pack";

    /** PayPal products: id, price, value, description. */
    public static final Object[][] PAYPAL = {
            {"paypal_20000", 1.99f, 20000, "20,000 coins"},
            {"paypal_100000", 7.99f, 100000, "100,000 coins"},
    };

    /**
     * Gift cards: id, type (1 card), name (after a seven-character prefix that the client drops),
     * cost, telco, price, balance (money that must stay after the exchange), description.
     */
    public static final Object[][] GIFT_CARDS = {
            {1, 1, "[Card] Load 50", 50, "Telco One", 20000, 1000, "50 PHP load"},
            {2, 1, "[Card] Load 300", 300, "Telco Two", 100000, 1000, "300 PHP load"},
    };

    public static Object[] row(Object[][] table, Object id) {
        for (Object[] r : table) {
            if (r[0].equals(id)) {
                return r;
            }
        }
        return null;
    }
}
