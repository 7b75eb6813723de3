/*
 * Dialog that holds a GroupTop and forwards two lists of FriendInfo to it, one through
 * setListCaoThu and one through setListDaiGia.
 */
package com.game.casino.philippinegame.dialog.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.components.FriendInfo;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.groups.GroupTop;

import java.util.ArrayList;

public class DialogTop extends BaseDialog{
	
	
	public DialogTop(Window.WindowStyle style, MainGame mainGame){
		super(style, mainGame);
		
	}


	@Override
	public void initGroup() {
		groupDialog = new GroupTop(mainGame, this);
	}

	
	/**
	 * Only passes the list on to the group and does not show the dialog, so it can be called
	 * whether the dialog is open or not.
	 */
	public void setListCaoThu(ArrayList<FriendInfo> listCaoThu){
		((GroupTop)groupDialog).setListCaoThu(listCaoThu);
	}
	
	
	public void setListDaiGia(ArrayList<FriendInfo> listDaiGia){
		((GroupTop)groupDialog).setListDaiGia(listDaiGia);
	}

}
