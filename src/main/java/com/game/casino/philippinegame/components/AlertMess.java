/*
 * Holds a message text and a link, both empty by default.
 */
package com.game.casino.philippinegame.components;

public class AlertMess {
    public String mess = "";
    public String link = "";

    public AlertMess() {
    }
}
