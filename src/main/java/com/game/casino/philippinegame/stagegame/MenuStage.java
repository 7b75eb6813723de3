/*
 * Shows the game-selection menu: a full background sprite, a CommonGroup, and a ChooseGame panel
 * whose scroll pane is moved 295 px per arrow click. Each openStage resets the panel off-screen to
 * the left and slides it in after a delay. It reveals the arrows once that slide has finished and
 * requests fresh information through SendData. Game counts arrive through setInfo and are passed
 * straight to ChooseGame.
 */
package com.game.casino.philippinegame.stagegame;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.group.ChooseGame;
import com.game.casino.philippinegame.group.CommonGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.stagegame.base.GameStage;
import com.game.casino.phillipinegame.actor.MyButton;

public class MenuStage extends GameStage {

	private MyButton btn_back, btn_next;
	public CommonGroup commonGroup;
	public ChooseGame chooseGame;
	private float xChooseGame, xbg_scroll;
	private Sprite sp_background;
	
	public MenuStage(MainScreen screen) {
		super(screen);
		commonGroup = new CommonGroup(screen.game);
		chooseGame = new ChooseGame(screen.game);
		btn_back = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_next")) {

			@Override
			public void precessClicked() {
			// Scrolls by 295 px per click. The back arrow reuses the next texture and is rotated
			// 180° to point the other way.
			chooseGame.scrollPane.setScrollX(chooseGame.scrollPane.getScrollX()-295); 
			}
		};
		btn_next = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_next")) {

			@Override
			public void precessClicked() {
				chooseGame.scrollPane.setScrollX(chooseGame.scrollPane.getScrollX()+295); 
						}
		};
		btn_back.setRotation(180);
		btn_back.setSize(40, 50);
		btn_next.setSize(40, 50);

		addActor(commonGroup);
		addActor(chooseGame);
		xChooseGame =10;
		xbg_scroll = 0;
		createScollPane();
		sp_background = new Sprite(ResourceManager.shared().bkgchongame);
		// Starts fully off-screen to the left, then is centred vertically on y=270 and shifted 20
		// px lower.
		chooseGame.setX(-chooseGame.getWidth());
		chooseGame.setY(270 - chooseGame.getHeight()/2 - 20);
		
		btn_next.setVisible(false);
		btn_back.setVisible(false);
		addActor(btn_back);
		addActor(btn_next);
	}

	private void createScollPane() {

	}

	@Override
	public void act(float delta) {

		super.act(delta);
	}

	@Override
	public void draw() {
		getBatch().begin();
		// Drawn in its own batch pass before super.draw, so every actor appears on top of the
		// background.
		sp_background.draw(getBatch());
		getBatch().end();
		super.draw();
	}

	public void setInfo(byte gameID ,int wait ,int playing){
		chooseGame.setInfo(gameID, wait, playing);
	}
	
	@Override
	public void openStage() {
		btn_next.setVisible(false);
		btn_back.setVisible(false);
		// Clears pending actions and scroll so that reopening always replays the same slide-in
		// from x = -width.
		chooseGame.clearActions();
		chooseGame.scrollPane.setScrollX(0);
		chooseGame.setX(-chooseGame.getWidth());
		chooseGame.addAction(Actions.sequence(Actions.delay(0.6f),Actions.run(new Runnable() {
			
			@Override
			public void run() {
				chooseGame.setVisible(true);
				
			}
		}), Actions.moveTo(xChooseGame, chooseGame.getY(), .6f)));
		// The 1.5 s delay covers the 0.6 s wait plus the 0.6 s slide, leaving 0.3 s before the
		// arrows appear. This action returns true, so it runs only once.
		addAction(Actions.sequence(Actions.delay(1.5f),new Action() {
			
			@Override
			public boolean act(float delta) {
				btn_back.setPosition(17, 250);
				btn_next.setPosition(923, btn_back.getY());
				 btn_back.setVisible(true);
				 btn_next.setVisible(true);
				return true;
			}
		}));
		SendData.onGetInfomation();
	}
}
