/*
 * Holds one message record: id, noiDung, guitu, guiLuc and an int isread.
 */
package com.game.casino.philippinegame.components;

public class MessInfo {
    public int id;
    public String noiDung;
    public String guitu;
    public String guiLuc;
    public int isread;

    public MessInfo() {
    }
}
