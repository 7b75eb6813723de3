/*
 * Item type codes 1, 2 and 4; no type uses 3.
 */
package com.game.casino.philippinegame.statics;

public class ItemType {
	public static final int AVATAR = 1;
	public static final int GIFT = 2;
	public static final int  VATPHAM= 4;
}
