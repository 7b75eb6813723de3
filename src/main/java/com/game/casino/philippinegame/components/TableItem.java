/*
 * Describes one table: id, name, money limits, user counts and masid; status and lock start at 0.
 */
package com.game.casino.philippinegame.components;

public class TableItem {
    public int id;
    public String name = "";
    public int needMoney;
    public int maxMoney;
    public int maxUser;
    public int nUser;
    public String masid = "";
    public int status = 0;
    public int money;
    public int lock = 0;
}
