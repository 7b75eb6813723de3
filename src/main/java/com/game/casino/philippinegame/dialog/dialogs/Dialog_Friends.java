/*
 * Dialog that holds a Group_Friends and forwards a list of FriendInfo to it.
 */
package com.game.casino.philippinegame.dialog.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.components.FriendInfo;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.groups.Group_Friends;

import java.util.ArrayList;

public class Dialog_Friends extends BaseDialog{
	
	public Dialog_Friends(Window.WindowStyle style, MainGame mainGame) {
		super(style, mainGame);
		
	}

	@Override
	public void initGroup() {
		groupDialog = new Group_Friends(mainGame, this);
	}

	
	/**
	 * Passes the list to the group without showing the dialog, so showing it is left to the base
	 * onShow.
	 */
	public void setListFriend(ArrayList<FriendInfo> listFriends){
		((Group_Friends)groupDialog).setListFriend(listFriends);
	}

}
