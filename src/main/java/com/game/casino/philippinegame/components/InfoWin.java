/*
 * Holds one result row with an stt string, a name, a long money amount and an isMe flag.
 */
package com.game.casino.philippinegame.components;

public class InfoWin {
    public String stt;
    public String name;
    public boolean isMe;
    public long money;

    /**
     * Arguments come as stt, name, money, isMe, unlike the field order.
     */
    public InfoWin(String stt, String name,long money, boolean isMe) {
        this.isMe = isMe;
        this.money = money;
        this.name = name;
        this.stt = stt;
    }
}
