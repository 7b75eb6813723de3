/*
 * A mutable static scale value of 0.7 that any caller can read or change.
 */
package com.game.casino.philippinegame.statics;

public class MyFontScalse {
	public static float FONT_TITLE_SCALE_IN_BUTTON = 0.7f;
}
