/*
 * Pairs a player name with an array position, defaulting to empty and 0.
 */
package com.game.casino.philippinegame.components;

public class ArrayCardFocus {
	public String namePlayer = "";
	public int posArray = 0;

	public ArrayCardFocus() {
	}
}
