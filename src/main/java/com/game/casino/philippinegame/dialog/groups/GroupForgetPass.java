/*
 * Asks for a username and sends a password-message request. The shared txtUsername2 field is
 * filled through the on-screen keyboard. An empty entry shows a prompt through the confirm dialog.
 * Any other entry is turned into a request by SendData.onGetMessagePass and passed to
 * NetworkUtil.connect. The waiting dialog is then shown and this dialog hidden. A cancel button at
 * the top right only hides the dialog.
 */
package com.game.casino.philippinegame.dialog.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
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
import com.game.casino.philippinegame.network.NetworkUtil;
import com.game.casino.philippinegame.statics.MyColor;
import com.game.casino.philippinegame.utils.MyButton;
import com.game.casino.philippinegame.utils.MyTextField;

public class GroupForgetPass extends BaseGroup{
	private Label lblTitle;
	private MyTextField txtUsername;
	private Label lblUsername;
	private MyButton btnOK;
	private MyButton btnCancel;
	
	public GroupForgetPass(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
		
	}
	public void show(String code) {
		
	}
	@Override
	public void initGroup() {
		// The group takes bg_dialog's size, so every layout value below is measured against it.
		Image bkg = new Image(ResourceManager.shared().bg_dialog);
		addActor(bkg);
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2f, getHeight() / 2f);
		
		lblTitle = new Label("Forget Pass", new Label.LabelStyle(
				ResourceManager.shared().fonttitle, MyColor.BLUE));
		lblTitle.setWidth(getWidth());
		lblTitle.setAlignment(Align.center);
		lblTitle.setPosition(0, getHeight() - lblTitle.getHeight() - 20);
		addActor(lblTitle);
		
		lblUsername = new Label("Username:", new Label.LabelStyle(
				ResourceManager.shared().font, Color.WHITE));
		// The caption sits 40 above a third of the height, and the field 20 above that third, so
		// the field starts 20 lower than its caption.
		lblUsername.setPosition(38.4f, getHeight() / 3 + 40);
		addActor(lblUsername);
		
		// This instance is held by ResourceManager, so the position, width and message text set
		// here apply wherever else it is used.
		txtUsername = ResourceManager.shared().txtUsername2;
		txtUsername.setPosition(220.8f, getHeight() / 3 + 20);
		txtUsername.setWidth(297.6f);
		txtUsername.setMessageText("");
		txtUsername.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				// A tap binds the shared keyboard to this field with the hint "  Username" and
				// shows it over this group.
				mainGame.mainScreen.keyboard.onSetTextField(txtUsername, true, "  Username");
				mainGame.mainScreen.keyboard.onShow("", false, GroupForgetPass.this, new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {

					}
				});
			}
		});
		addActor(txtUsername);
		
		btnOK = new MyButton(ResourceManager.shared().atlasMain.findRegion(
				"button"), "Đồng ý", ResourceManager.shared().fontbutton,
				Color.WHITE) {

			@Override
			public void precessClicked() {
				// Only fully empty text is rejected; whitespace-only text passes and is sent.
				if(txtUsername.getText().toString()==null||txtUsername.getText().toString().equals("")){
					mainGame.mainScreen.dialogConfirm.onShow("Enter your username!");
				}else{
					// The request is handed to connect first; the waiting dialog then covers the
					// screen and this dialog closes.
					NetworkUtil.GI()
							.connect(SendData.onGetMessagePass(txtUsername.getText().toString()));
					mainGame.mainScreen.dialogWaitting.onShow();
					dialog.onHide();
			}
			}
		};
		// OK sits at the bottom-right corner, 10 in from the right edge.
		btnOK.setPosition(getWidth() - btnOK.getWidth() - 10, 0);
		addActor(btnOK);

		btnCancel = new MyButton(ResourceManager.shared().atlasMain
				.findRegion("cancel")) {

			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		// Cancel sits 10 in from the right edge, with half its height rising above the panel's
		// top.
		btnCancel.setPosition(getWidth() - btnCancel.getWidth() - 10,
				getHeight() - btnCancel.getHeight() / 2);
		addActor(btnCancel);
	}


}
