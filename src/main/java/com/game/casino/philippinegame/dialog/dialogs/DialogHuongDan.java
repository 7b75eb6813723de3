/*
 * Dialog that holds a GroupHuongDan and is shown with an int passed on to the group's
 * setDisButton.
 */
package com.game.casino.philippinegame.dialog.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.groups.GroupHuongDan;

public class DialogHuongDan extends BaseDialog{
	
	
	public DialogHuongDan(Window.WindowStyle style, MainGame mainGame){
		super(style, mainGame);		
	}


	@Override
	public void initGroup() {
		groupDialog = new GroupHuongDan(mainGame, this);
	}
	
	/**
	 * Unlike most dialogs here, this one is shown first, and setDisButton is applied to the group
	 * afterwards.
	 */
	public void onShow(int disButton) {
		this.onShow();
		((GroupHuongDan)groupDialog).setDisButton(disButton);
	}

}
