/*
 * Plain holder for a room's byte id, name and money bounds, with no behaviour.
 */
package com.game.casino.philippinegame.objects;

public class RoomInfo {
    public byte idRoom;
    public String nameRoom;
    public int minMoney;
    public int maxMoney;
}
