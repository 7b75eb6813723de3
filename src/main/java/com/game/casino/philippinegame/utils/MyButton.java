/*
 * Adapts the actor MyButton's constructors to take the region first. Each passes its arguments on
 * unchanged, so all behaviour, the abstract precessClicked() included, is inherited.
 */
package com.game.casino.philippinegame.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The same button as the actor one, with the region given before the text.
 */
public abstract class MyButton extends com.game.casino.phillipinegame.actor.MyButton {

	public MyButton(TextureRegion region) {
		super(region);
	}

	public MyButton(TextureRegion region, String text, BitmapFont font, Color color) {
		super(text, region, font, color);
	}

	public MyButton(TextureRegion region, String text, BitmapFont font, Color color, float fontScale) {
		super(text, region, font, color, fontScale);
	}
}
