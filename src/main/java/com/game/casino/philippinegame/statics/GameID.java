/*
 * Integer game ids spaced 0, 1, 2, 4, 6 and 8, with RESET as -1.
 */
package com.game.casino.philippinegame.statics;

public class GameID {
	public static final int TONGITS = 0;
	public static final int PUSOYDOS = 1;
	public static final int TONGITS2 = 2;
	public static final int LUCKY9 = 4;
	public static final int PEKWA = 6;
	public static final int POKER = 8;
	public static final int RESET = -1;
}
