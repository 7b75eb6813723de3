/*
 * Shows a waiting spinner: a 100×100 sprite turns while the dialog is showing, and after 15
 * seconds the group hides the dialog. show() resets the timer and the rotation and hides the
 * keyboard. hide() plays a tween whose callback clears dialog.isShowing.
 */
package com.game.casino.philippinegame.dialog.groups;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.accessor.ActorAccessor;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;

public class GroupWaiting extends BaseGroup {
	public GroupWaiting(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	Sprite  xoay1;

	Sprite  xoay2;
	/**
	 * Seconds counted since the last show(), added up in act().
	 */
	private float count=0;
	@Override
	public void initGroup() {
		xoay2=new Sprite(ResourceManager.shared().atlasMain.findRegion("xoay1"));
		xoay2.setSize(100,100);
		xoay2.setOrigin(xoay2.getWidth() / 2, xoay2.getHeight() / 2);
		// The sprite is centred on (480, 270), so its lower-left corner is at (430, 220).
		xoay2.setPosition(480 - xoay2.getWidth()/2,270-xoay2.getHeight()/2);
	}



	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if (dialog.isShowing) {
			
			xoay2.draw(batch);
		}

	}

	@Override
	public void act(float delta) {
		super.act(delta);
		count+=delta;
		// At 60 frames per second this fires after about 900 frames.
		if(count>=15) dialog.onHide();
		// The turn is per frame and not scaled by delta: at 60 fps the sprite turns 300 degrees a
		// second.
		xoay2.rotate(-5);
	}

	@Override
	public void show() {
		super.show();
		mainGame.mainScreen.keyboard.onHide();
		count=0;
		xoay2.setRotation(0);
	}

	@Override
	public void hide() {
		// Earlier tweens on this group are stopped first so they can't override the new sequence.
		// The timeline's completion callback is what clears isShowing.
		mainGame.mainScreen.tweenManager.killTarget(this);
		Timeline.createSequence()
				.push(Tween.set(this, ActorAccessor.Scale).target(1, 1))
				.push(Tween.to(this, ActorAccessor.Scale, 0.0f).target(0, 0)
						.ease(TweenEquations.easeInBack))
				.setCallback(new TweenCallback() {

					@Override
					public void onEvent(int arg0, BaseTween<?> arg1) {
						dialog.isShowing = false;
					}
				}).start(mainGame.mainScreen.tweenManager);

	}
}
