/*
 * Holds only an empty main method that takes the command-line arguments and does nothing.
 */
package com.game.casino.philippinegame.group;

public class Snippet {
    public static void main(String[] args) {}
}
