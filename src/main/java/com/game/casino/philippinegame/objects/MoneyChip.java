/*
 * Holds one named amount and its skip flag, as tallied in MoneyInPot's chipsPlayer list.
 */
package com.game.casino.philippinegame.objects;

public class MoneyChip {
    public String name;
    public int money;
    public boolean isSkip;
    public MoneyChip(String name, int money, boolean isSkip) {
        this.name = name;
        this.money = money;
        this.isSkip = isSkip;
    }
}
