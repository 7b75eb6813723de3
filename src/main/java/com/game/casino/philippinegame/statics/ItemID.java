/*
 * Consecutive, unique item ids from 25 through 30.
 */
package com.game.casino.philippinegame.statics;

public class ItemID {
	public static final int BIA = 25;
	public static final int BUA = 26;
	public static final int DAM = 27;
	public static final int HOAHONG = 28;
	public static final int CACHUA = 29;
	public static final int KISS = 30;
}
