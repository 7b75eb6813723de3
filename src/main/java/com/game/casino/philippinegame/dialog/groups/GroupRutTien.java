/*
 * Lets the player pick an amount of money with a slider before joining a table, accepting an
 * invite or requesting money, depending on the type passed to show. initGroup builds the panel,
 * the amount display, the slider, an auto checkbox and the Okay and close buttons. show then
 * clamps the range to the player's money and resets the slider. The Okay button reads the fields
 * that show stored, sends the chosen amount and hides the dialog, so show must be called before
 * the player presses it.
 */
package com.game.casino.philippinegame.dialog.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.phillipinegame.actor.CheckBoxHS;
import com.game.casino.phillipinegame.actor.MyButton;

public class GroupRutTien extends BaseGroup {

	/**
	 * Values stored by show. type picks the request sent on Okay, tienmin and tienmax bound the
	 * slider, and tienchon is the amount currently chosen. The ids and trongban feed the join or
	 * invite requests.
	 */
	int type, tienmin, tienmax, tienchon, idtable, idroom, idgame, trongban;
	MyButton btnRut, btnClose;
	boolean isTuDongRutTien;
	Label lblauto, currentMoney;
	Image img_txt;
	Label lblRuttien;
	Label lblSotien;
	private Slider slider;
	/**
	 * The player's money as read at the last show call.
	 */
	int tien = 0;

	public GroupRutTien(MainGame _mainGame, BaseDialog _dialog) {
		super(_mainGame, _dialog);
	}

	public void show(int tienMin, int tienMax, final int type,
			final int idTable, final int roomID, final int gameID, final int trongban) {
		tien = BaseInfo.gI().mainInfo.money;

		// limit the range to the money the player actually has
		if (tienMax > tien) {
			tienMax = tien;
		}
		// Example: with 500 in hand, a range of 1000 to 5000 becomes 500 to 500. If tienMin is
		// still above tienMax after this step, slider.setRange below throws, because the slider
		// requires min <= max.
		if (tien < tienMin) {
			tienMin = tien;
		}

		this.tienmin = tienMin;
		this.tienmax = tienMax;

		// currentMoney is used without a null check, so initGroup must have run before this call.
		currentMoney.setText(BaseInfo.formatMoney(this.tienmin));
		// The clamped bounds are also stored in BaseInfo for other code to read.
		BaseInfo.gI().currentMinMoney = this.tienmin;
		BaseInfo.gI().currentMaxMoney = this.tienmax;
		this.type = type;
		idtable = idTable;
		idroom = roomID;
		idgame = gameID;
		this.trongban = trongban;

		if (tienMax > tien) {
			tienMax = tien;
		}
		// The chosen amount starts at the minimum, matching the slider value set below.
		tienchon = tienMin;

		if(slider != null){
			slider.setRange(tienMin, tienMax);
			slider.setValue(tienMin);
		}
	}


	@Override
	public void initGroup() {
		Image bkg = new Image(ResourceManager.shared().bg_ruttien);
		bkg.setSize(450, 260);
		addActor(bkg);
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);

		img_txt = new Image(ResourceManager.shared().atlasMain.findRegion("bkg_tienrut"));
		img_txt.setPosition(bkg.getX() + bkg.getWidth() / 2 - img_txt.getWidth() / 2,
				bkg.getY() + bkg.getHeight() / 2 + 65);
		addActor(img_txt);

		// Before show runs, tienmin is 0, so this first text is built from 0.
		currentMoney = new Label("$"+BaseInfo.formatMoney(tienmin), ResourceManager.shared().lblStyleFont);
		currentMoney.setColor(Color.BLACK);
		currentMoney.setWidth(img_txt.getWidth());
		currentMoney.setAlignment(Align.center);
		currentMoney.setPosition(img_txt.getX() + img_txt.getWidth() / 2 - currentMoney.getWidth() / 2,
				img_txt.getY() + img_txt.getHeight() / 2 - currentMoney.getHeight() / 2);
		addActor(currentMoney);

		isTuDongRutTien = false;

		// Each click flips the auto flag, which the Okay button reads.
		CheckBoxHS cb = new CheckBoxHS("") {

			@Override
			public void click() {
				isTuDongRutTien = !isTuDongRutTien;
			}
		};
		addActor(cb);

		lblauto = new Label("Auto Get Chip",
				ResourceManager.shared().lblStyleFont);
		lblauto.setColor(Color.WHITE);
		addActor(lblauto);

		btnRut = new MyButton("Okay",
				ResourceManager.shared().atlasMain.findRegion("btn_game_blue2"),
				ResourceManager.shared().fontbutton, Color.valueOf("5C2B06"), 0.85f) {

			@Override
			public void precessClicked() {
				// With auto on, the chosen amount is also saved in BaseInfo; with it off, only the
				// flag is cleared.
				if (isTuDongRutTien) {
					BaseInfo.gI().tuDongRutTien = true;
					BaseInfo.gI().soTienRut = tienchon;
				} else {
					BaseInfo.gI().tuDongRutTien = false;
				}
				// type, trongban and the ids here are the fields stored by show. Type 0 joins the
				// table unless trongban is 1, type 1 accepts an invite, and type 2 asks for money.
				// Any other value sends nothing, but the dialog still hides.
				switch (type) {
				case 0:
					if (trongban != 1) {
						mainGame.mainScreen.dialogWaitting.onShow();
						SendData.onJoinTable(BaseInfo.gI().mainInfo.name,
								idtable, "", tienchon);
					}

					break;
				case 1:
					// The narrowing casts keep only the low 8 or 16 bits, so ids outside the byte
					// or short range change value.
					SendData.onAcceptInviteFriend((byte) idgame, (short) idroom, (short) idtable, tienchon);
					break;
				case 2:
					SendData.onSendGetMoney(tienchon);
					break;
				}

				dialog.onHide();
			}
		};
		btnRut.setXLeftlabel(3);

		lblRuttien = new Label("RÚT TIỀN", ResourceManager.shared().lblStyleFont);
		lblRuttien.setColor(Color.WHITE);
		lblRuttien.setWidth(bkg.getWidth());
		lblRuttien.setAlignment(Align.center);
		lblRuttien.setPosition(bkg.getX() + bkg.getWidth() / 2 - lblRuttien.getWidth() / 2,
				bkg.getY() + bkg.getHeight() - 40);

		lblSotien = new Label("Số tiền: ", ResourceManager.shared().lblStyleFont);
		lblSotien.setColor(Color.WHITE);
		lblSotien.setPosition(70, img_txt.getY() - lblSotien.getHeight() - 30);

		// This 0 to 1000 range holds only until show calls setRange with the real bounds.
		slider = new Slider(0,1000, 1, false, ResourceManager.shared().skinMain);
		slider.setWidth(400);
		slider.setPosition(25, lblSotien.getY()-10);
		slider.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Each slider move updates the chosen amount and the displayed text. The value is
				// always whole because the step size is 1.
				tienchon = (int) slider.getValue();
				currentMoney.setText(BaseInfo.formatMoney((long) slider.getValue()));
			}
		});
		addActor(slider);

		cb.setPosition(slider.getX(Align.center) - 100, slider.getY()
				- cb.getHeight() - 10);
		lblauto.setPosition(cb.getX() + cb.getWidth() + 10, cb.getY() + 2);
		btnRut.setPosition(getWidth() / 2 - btnRut.getWidth() / 2, bkg.getY() + 10);

		btnRut.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

			}
		});
		addActor(btnRut);

		btnClose = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_game_blue2")) {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		// Placed at the panel's top-right corner. It hides the dialog without sending anything.
		btnClose.setPosition(bkg.getX() + bkg.getWidth() - btnClose.getWidth(),
				bkg.getY() + bkg.getHeight() + 5 - btnClose.getHeight() - 7);
		addActor(btnClose);

	}

}
