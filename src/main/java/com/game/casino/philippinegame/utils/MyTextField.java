/*
 * Wraps TextField so that every constructor installs a keyboard hook whose show() does nothing.
 * Focusing the field therefore never asks the platform to show its keyboard.
 */
package com.game.casino.philippinegame.utils;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

/**
 * A TextField typed into through the in-game Keyboard, so the platform's own on-screen keyboard
 * never opens.
 */
public class MyTextField extends TextField {

	/**
	 * One shared instance serves every field, since it holds no state.
	 */
	private static final OnscreenKeyboard NO_KEYBOARD = new OnscreenKeyboard() {
		@Override
		public void show(boolean visible) {
		}
	};

	public MyTextField(String text, Skin skin) {
		super(text, skin);
		setOnscreenKeyboard(NO_KEYBOARD);
	}

	public MyTextField(String text, Skin skin, String styleName) {
		super(text, skin, styleName);
		setOnscreenKeyboard(NO_KEYBOARD);
	}

	public MyTextField(String text, TextFieldStyle style) {
		super(text, style);
		setOnscreenKeyboard(NO_KEYBOARD);
	}
}
