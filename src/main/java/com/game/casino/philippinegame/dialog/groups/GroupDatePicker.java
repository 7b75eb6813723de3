/*
 * Builds a 960x640 group holding a single OK button labelled "Đồng ý". The button only hides the
 * dialog, and no other controls are created.
 */
package com.game.casino.philippinegame.dialog.groups;

import com.badlogic.gdx.graphics.Color;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.utils.MyButton;

public class GroupDatePicker extends BaseGroup{
	
	private MyButton btnOK;
	
	public GroupDatePicker(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}
	@Override
	public void initGroup() {
		setSize(960, 640);
		setOrigin(getWidth() / 2f, getHeight() / 2f);
		
		// button
		btnOK = new MyButton(ResourceManager.shared().atlasMain.findRegion("button"), "Đồng ý", ResourceManager
				.shared().fonttitle, Color.WHITE) {
			
			@Override
			public void precessClicked() {
				dialog.onHide();
				
			}
		};
		// Centred horizontally, 50 above the bottom.
		btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() / 2, 50);
		addActor(btnOK);
		
	}
	
}
