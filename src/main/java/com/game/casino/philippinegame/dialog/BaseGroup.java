/*
 * Base for a dialog's animated content: the constructor stores the game and owning dialog before
 * calling initGroup, so subclasses can use both. show and hide each cancel any tween on this
 * group, then run a half-second scale animation on the main screen's tween manager, growing from 0
 * to 1 with easeOutBack or shrinking from 1 to 0 with easeInBack.
 */
package com.game.casino.philippinegame.dialog;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.accessor.ActorAccessor;

public abstract class BaseGroup extends Group {
	protected TweenManager tweenManager;
	public BaseDialog dialog;
	public MainGame mainGame;
	public BaseGroup(MainGame game, BaseDialog dialog){
		mainGame = game;
		this.dialog = dialog;
		initGroup();
	}
	
	public abstract void initGroup();
	
	
	public void show(){
		// Stopping a half-finished opposite animation keeps two timelines from fighting over the
		// scale.
		mainGame.mainScreen.tweenManager.killTarget(this);
		
		Timeline.createSequence()
		.push(Tween.set(this, ActorAccessor.Scale).target(0,0)) 
		.push(Tween.to(this, ActorAccessor.Scale, 0.5f).target(1,1).ease(TweenEquations.easeOutBack)) 
		.setCallback(new TweenCallback() {
			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
			}
		})
		.start(mainGame.mainScreen.tweenManager);
	}
	
	public void hide(){
		mainGame.mainScreen.tweenManager.killTarget(this);
		Timeline.createSequence()
		.push(Tween.set(this, ActorAccessor.Scale).target(1,1)) 
		.push(Tween.to(this, ActorAccessor.Scale, 0.5f).target(0,0).ease(TweenEquations.easeInBack)) 
		.setCallback(new TweenCallback() {
			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				// Runs when the shrink timeline completes, so isShowing stays true throughout the
				// exit animation.
				dialog.isShowing = false;
			}
		})
		.start(mainGame.mainScreen.tweenManager);
	}

}
