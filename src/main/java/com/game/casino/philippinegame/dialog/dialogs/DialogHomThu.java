/*
 * Dialog that holds a GroupHomThu and shows it filled with a list of MessInfo.
 */
package com.game.casino.philippinegame.dialog.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.components.MessInfo;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.groups.GroupHomThu;

import java.util.ArrayList;

public class DialogHomThu extends BaseDialog{
	
	
	public DialogHomThu(Window.WindowStyle style, MainGame mainGame) {
		super(style, mainGame);

	}
	
	
	@Override
	public void initGroup() {
		groupDialog = new GroupHomThu(mainGame, this);
	}
	
	/**
	 * The list goes to the group's show before the base onShow, so the dialog opens with its
	 * content already built.
	 */
	public void onShow(ArrayList<MessInfo> homThu) {
		((GroupHomThu)groupDialog).show(homThu);
		this.onShow();
	}
	

}
