/*
 * Shared libGDX colors whose 0-255 channel values are divided by 255 to fit Color's 0-1 range;
 * WHITE80 is white at half opacity.
 */
package com.game.casino.philippinegame.statics;

import com.badlogic.gdx.graphics.Color;

public class MyColor {
	public static Color BLUE = new Color(45.0f / 255, 178f / 255,
			248f / 255, 1);
	public static Color GRAY = new Color(148.0f / 255, 148f / 255,
			148f / 255, 1);
	public static Color BLUE2 = new Color(8.0f / 255, 178f / 255,
			185f / 255, 1);
	public static Color WHITE80 = new Color(1.0f, 1f,
			1f, 0.5f);
}
