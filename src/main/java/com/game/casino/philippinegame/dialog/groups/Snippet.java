/*
 * Declares an entry point whose main method does nothing.
 */
package com.game.casino.philippinegame.dialog.groups;

public class Snippet {
    public static void main(String[] args) {
    }
}
