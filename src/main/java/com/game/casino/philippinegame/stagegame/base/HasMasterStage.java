/*
 * Adds start and ready buttons to a casino table for games with a table master. Which button shows
 * depends on whether the local nick matches the master: the master sees the start button and the
 * lock group, everyone else sees the ready button. Both buttons share one corner spot and hide
 * themselves once used. Starting needs more than one ready player, and a confirm dialog appears
 * when some players are still not ready.
 */
package com.game.casino.philippinegame.stagegame.base;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.utils.MyButton;

public class HasMasterStage extends CasinoStage {
	public MyButton btn_batdau;
	public MyButton btn_sansang;
	TextureRegion wait;

	public HasMasterStage(MainScreen screen) {
		super(screen);
	}
	@Override
	protected void addButton() {
		// The parent's buttons are kept before these two are added.
		super.addButton();

		wait = ResourceManager.shared().atlasMain.findRegion("btn_wait");

		btn_batdau = new MyButton(
				ResourceManager.shared().atlasMain.findRegion("btn_start"), "",
				ResourceManager.shared().font, Color.BLUE) {
			@Override
			public void precessClicked() {
				// Starting needs at least two ready players; with one or none only a toast is
				// shown.
				if (getTotalPlayerReady() > 1) {
					// When some players are not ready, the start is sent from the dialog's dismiss
					// callback rather than right away.
					if (getTotalPlayerReady() < getTotalPlayer()) {
						screen.dialogConfirm.onShow(
								ConstantString.conNguoiChuaSS,
								new ChildScrListener() {
									@Override
									public void onChildScrDismiss() {
										btn_batdau.setVisible(false);
										SendData.onStartGame();
										for (int i = 0; i < nUsers; i++) {
											players[i].setVisibleRank(false);
										}
									}
								});
					} else {
						SendData.onStartGame();
						btn_batdau.setVisible(false);
					}
				} else {
					screen.toast.showToast(ConstantString.notEnoughPlayer);
				}
			}
		};
		btn_batdau.setHeight(55);
		// Bottom-right placement, 10 units in from the right edge of a 960-wide layout.
		btn_batdau.setPosition(960 - btn_batdau.getWidth() - 10, 0);
		btn_batdau.setVisible(false);
		addActor(btn_batdau);

		btn_sansang = new MyButton(
				ResourceManager.shared().atlasMain.findRegion("btn_ready"), "",
				ResourceManager.shared().font, Color.BLUE) {
			@Override
			public void precessClicked() {
				// Sends ready with value 1, hides the rank badges of all nUsers seats, then hides
				// this button.
				SendData.onReady(1);
				for (int i = 0; i < nUsers; i++) {
					players[i].setVisibleRank(false);
				}
				btn_sansang.setVisible(false);
			}
		};
		btn_sansang.setHeight(55);
		// The ready button shares the start button's spot; the visibility rules below keep only
		// one of the two shown.
		btn_sansang.setPosition(btn_batdau.getX(), btn_batdau.getY());
		btn_sansang.setVisible(false);
		addActor(btn_sansang);
	}

	@Override
	public void initPlayer() {

	}
	@Override
	public void onJoinTableSuccess(String master) {
		// Local player is the master: show start and the lock group, hide ready.
		if (BaseInfo.gI().mainInfo.nick.equals(master)) {//la chu ban
			btn_batdau.setVisible(true);
			btn_sansang.setVisible(false);
			groupKhoa.setVisible(true);
		} else { // khong phai chu ban
			btn_batdau.setVisible(false);
			btn_sansang.setVisible(true);
			groupKhoa.setVisible(false);
		}
		// During a running game the ready button shows the wait image and is set back to 55 high.
		if (isPlaying) {
			btn_sansang.setImage(wait);
			btn_sansang.setHeight(55);
		}
	}
	@Override
	public void disableAllBtnTable() {
		super.disableAllBtnTable();
		btn_batdau.setVisible(false);
		btn_sansang.setVisible(false);
	}
	@Override
	public void setMasterSecond(String master) {
		// Before the game starts, buttons follow the new master; a non-master whose seat 0 is
		// already ready keeps the ready button hidden.
		if (!isStart) {
			if (master.equals(BaseInfo.gI().mainInfo.nick)) {
				btn_batdau.setVisible(true);
				btn_sansang.setVisible(false);
				groupKhoa.setVisible(false);
			} else {
				btn_batdau.setVisible(false);
				if (players[0].isReady()) {
					btn_sansang.setVisible(false);
				} else {
					btn_sansang.setVisible(true);
				}
			}
		}
		// The lock group follows the master whatever isStart is, which overrides the hidden state
		// set above for a master.
		if (master.equals(BaseInfo.gI().mainInfo.nick)) {
			groupKhoa.setVisible(true);
		} else {
			groupKhoa.setVisible(false);
		}
		// Every empty seat is marked for invite and every occupied seat has it cleared.
		for (int i = 0; i < nUsers; i++) {
			if (!players[i].isSit()) {
				players[i].setInvite(true);
			} else {
				players[i].setInvite(false);
			}
		}
	}
}
