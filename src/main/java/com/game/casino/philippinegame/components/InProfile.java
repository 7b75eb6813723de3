/*
 * Holds one profile entry, a name, display name, value string, int type and isDaMoi flag, all set
 * together by the constructor.
 */
package com.game.casino.philippinegame.components;

public class InProfile {
    public String name;
    public String displayname;
    public String value;
    public int type;
    public boolean isDaMoi = false;

    public InProfile(String name, String displayname, String value,int type, boolean isDaMoi) {
        this.name = name;
        this.displayname = displayname;
        this.value = value;
        this.type = type;
        this.isDaMoi = isDaMoi;
    }
}
