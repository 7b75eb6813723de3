/*
 * Dialog that holds a GroupThongTin and is shown with a MainInfo that the group displays.
 */
package com.game.casino.philippinegame.dialog.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.components.MainInfo;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.groups.GroupThongTin;

public class DialogThongTin extends BaseDialog{
	
	
	public DialogThongTin(Window.WindowStyle style, MainGame mainGame){
		super(style, mainGame);
		
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupThongTin(mainGame, this);
	}
	
	/**
	 * The info goes to the group's show before the base onShow, so the dialog opens already filled
	 * in.
	 */
	public void onShow(MainInfo myInfo){
		((GroupThongTin)groupDialog).show(myInfo);
		this.onShow();
	}

}
