/*
 * Runs a flying item effect between two users: the item is drawn as a still image at the sender,
 * moves to the receiver, then plays its animation there before removing itself. The constructor
 * picks the atlas regions from the item id and places the actor. startEff must then be called to
 * queue the timed action sequence. draw advances the animation only after that sequence flips the
 * two flags.
 */
package com.game.casino.philippinegame.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.player.ABSUser;
import com.game.casino.philippinegame.statics.ItemID;

public class VatPham extends Group{
	private Animation<TextureRegion> animation;
	TextureRegion currentFrame;
	/**
	 * While true, draw shows the still itemRegion; the start action clears it once the move ends.
	 */
	private boolean isDelete = true;
	float stateTime;
	TextureRegion itemRegion = ResourceManager.shared().atlasMain.findRegion("bia");
	Vector2 end;
	private boolean isStart;
	public VatPham(ABSUser begin, ABSUser end, int id) {
		// Both the start and end points sit 80 px left of the users' positions.
		this.end = new Vector2(end.getX()-80, end.getY());
		float dur = .2f;
		String name = "bia";
		// Any other id keeps the default "bia" region for the flight icon and its animation.
		switch (id) {
		case ItemID.BIA:
			name = "bia";
			itemRegion = ResourceManager.shared().atlasMain.findRegion("bia");
			break;
		case ItemID.BUA:
			name = "bua";
			itemRegion = ResourceManager.shared().atlasMain.findRegion("bua");
			break;
		case ItemID.DAM:
			name = "dam";
			itemRegion = ResourceManager.shared().atlasMain.findRegion("dam");
			break;
		case ItemID.HOAHONG:
			name = "rose";
			itemRegion = ResourceManager.shared().atlasMain.findRegion("rose");
			break;
		case ItemID.CACHUA:
			name = "cachua";
			itemRegion = ResourceManager.shared().atlasMain.findRegion("cachua");
			break;
		case ItemID.KISS:
			name = "kiss";
			itemRegion = ResourceManager.shared().atlasMain.findRegion("kiss");
			break;
		default:
			break;
		}
		// Frames are every sprite named like the chosen region, each shown for 0.2 s.
		animation = new Animation<TextureRegion>(dur, ResourceManager.shared().atlasMain.createSprites(name));
		animation.setPlayMode(Animation.PlayMode.NORMAL);
		isStart = false;
		stateTime = 0;
		setPosition(begin.getX()-80, begin.getY());
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if(isStart)
			stateTime += Gdx.graphics.getDeltaTime();
		// Passing true loops the NORMAL-mode animation: with 5 frames, a stateTime of 1.3 s gives
		// frame 6 mod 5 = 1.
		currentFrame = animation.getKeyFrame(stateTime, true);
		if(isDelete){
			// The region is centred on the actor's position, so a 64-px-wide image is drawn from
			// x-32.
			batch.draw(itemRegion, getX()-itemRegion.getRegionWidth()/2, getY()-itemRegion.getRegionHeight()/2);
		}
		else
			batch.draw(currentFrame, getX()-currentFrame.getRegionWidth()/2, getY()-currentFrame.getRegionHeight()/2);
	}
	
	public void startEff(){
		Action move = Actions.moveTo(end.x, end.y, 1);
		Action start = Actions.run(new Runnable() {
			@Override 
			public void run() {
				isDelete = false;
				isStart = true;
			}
		});
		Action delay = Actions.delay(4);
		Action finish = Actions.run(new Runnable() {
			@Override
			public void run() {
				remove();
			}
		});
		// Timeline: a 0.5 s wait, a 1 s move, the switch to animation, 4 s of playback, then
		// removal, 5.5 s in total.
		addAction(Actions.sequence(Actions.delay(.5f),move,start,delay,finish));
	}
}
