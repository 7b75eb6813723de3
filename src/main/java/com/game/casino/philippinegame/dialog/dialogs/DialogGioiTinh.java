/*
 * Dialog that holds a GroupGioiTinh and takes the two listeners that group calls, clickNam and
 * clickNu, when it is shown.
 */
package com.game.casino.philippinegame.dialog.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.groups.GroupGioiTinh;

public class DialogGioiTinh extends BaseDialog{
	
	
	public DialogGioiTinh(Window.WindowStyle style, MainGame mainGame){
		super(style, mainGame);
		
	}


	@Override
	public void initGroup() {
		groupDialog = new GroupGioiTinh(mainGame, this);
	}
	
	/**
	 * Both listeners are stored in the group before the base onShow, so they are already in place
	 * when the dialog appears.
	 */
	public void onShow(ChildScrListener clickNam, ChildScrListener clickNu){
		((GroupGioiTinh)groupDialog).clickNam = clickNam;
		((GroupGioiTinh)groupDialog).clickNu = clickNu;
		super.onShow();
	}

}
