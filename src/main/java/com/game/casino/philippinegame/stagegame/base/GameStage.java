/*
 * A scene2d Stage drawn through the owning screen's viewport, reusing that screen's tween manager
 * so subclasses share it.
 */
package com.game.casino.philippinegame.stagegame.base;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.casino.philippinegame.screen.MainScreen;

public class GameStage extends Stage {
	public MainScreen screen;
	protected TweenManager tweenManager;

	public GameStage(MainScreen screen) {
		super(screen.viewport);
		this.screen = screen;
		tweenManager = this.screen.tweenManager;
	}

	public void openStage() {
		// Alpha is set to zero first so the half-second fade always starts from fully transparent.
		addAction(Actions.alpha(0f));
		addAction(Actions.alpha(1f, 0.5f));
	}
}
