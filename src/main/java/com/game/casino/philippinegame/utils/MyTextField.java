package com.game.casino.philippinegame.utils;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

/**
 * A TextField typed into through the in-game Keyboard, so the platform's own on-screen keyboard
 * never opens.
 */
public class MyTextField extends TextField {

	public MyTextField(String text, Skin skin) {
		super(text, skin);
		setOnscreenKeyboard(visible -> {
		});
	}

	public MyTextField(String text, Skin skin, String styleName) {
		super(text, skin, styleName);
		setOnscreenKeyboard(visible -> {
		});
	}

	public MyTextField(String text, TextFieldStyle style) {
		super(text, style);
		setOnscreenKeyboard(visible -> {
		});
	}
}
