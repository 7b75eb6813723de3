/*
 * Shows a gift-code form with a text field, an OK button and a Cancel button. Tapping the field
 * opens the main screen's shared on-screen keyboard bound to that field. OK sends non-empty text
 * through SendData.onSendGiftCode and closes the dialog. Each show() clears the previous entry.
 */
package com.game.casino.philippinegame.dialog.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.utils.MyTextField;
import com.game.casino.phillipinegame.actor.MyButton;

public class Group_GiftCode extends BaseGroup {

	MyTextField txtValue;

	public Group_GiftCode(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {

		Image bkg = new Image(ResourceManager.shared().atlasMain
				.findRegion("bg_brown"));
		// The background is shrunk to 85% of its width and 75% of its height, and the group copies
		// that size.
		bkg.setSize(bkg.getWidth() * 0.85f, bkg.getHeight() * 3 / 4);
		addActor(bkg);
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);

		txtValue = new MyTextField("", ResourceManager.shared().skinMain);
		// Adds 10 px of inner padding on the left and right of both the normal and the focused
		// background.
		txtValue.getStyle().background.setLeftWidth(10);
		txtValue.getStyle().focusedBackground.setLeftWidth(10);
		txtValue.getStyle().background.setRightWidth(10);
		txtValue.getStyle().focusedBackground.setRightWidth(10);
		txtValue.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// The keyboard is added, then bound to this field, then shown with a "Done" label.
				// The empty dismiss listener means nothing extra happens when it closes.
				dialog.mainGame.mainScreen.keyboard.onAddKeyBoard();
				dialog.mainGame.mainScreen.keyboard.onSetTextField(txtValue,
						false, "");
				dialog.mainGame.mainScreen.keyboard.onShow(
						"Done",
						false,
						Group_GiftCode.this,
						new ChildScrListener() {
							@Override
							public void onChildScrDismiss() {

							}
						});
			}
		});

		// The field is two-thirds of the group width, centred, with its bottom 10 px below the
		// vertical middle.
		txtValue.setWidth(getWidth() * 2 / 3);
		txtValue.setPosition(getWidth() / 2 - txtValue.getWidth() / 2,
				getHeight() / 2 - 10);
		addActor(txtValue);

		MyButton btnOK = new MyButton("Okay", ResourceManager.shared().atlasMain
				.findRegion("btn_game_blue2"),
				ResourceManager.shared().fontbutton, Color.valueOf("db741b"),0.85f) {
			@Override
			public void precessClicked() {
				// With empty text nothing is sent and the dialog stays open.
				if (txtValue.getText().length() != 0) {
					SendData.onSendGiftCode(txtValue.getText());
					dialog.onHide();
				}
			}
		};
		// OK's right edge sits 5 px left of centre and Cancel's left edge 5 px right of centre,
		// both at y = 50.
		btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() - 5, 50);
		addActor(btnOK);

		MyButton btnCancel = new MyButton("Cancel", ResourceManager.shared().atlasMain
				.findRegion("btn_game_blue"),
				ResourceManager.shared().fontbutton, Color.valueOf("db741b"),0.85f) {
			@Override
			public void precessClicked() {

				dialog.onHide();

			}
		};
		btnCancel.setPosition(getWidth() / 2 + 5, btnOK.getY());
		addActor(btnCancel);

		Label tinnhan = new Label("GIFT CODE", new Label.LabelStyle(
				ResourceManager.shared().fontbutton, Color.valueOf("db741b")));
		tinnhan.setSize(getWidth(), 50);
		tinnhan.setAlignment(Align.center);
		// The title is at a fixed y = 150, whatever the group height.
		tinnhan.setPosition(0, 150);
		tinnhan.setTouchable(Touchable.disabled);
		addActor(tinnhan);
	}

	@Override
	public void show() {
		super.show();
		txtValue.setText("");
	}

}
