/*
 * Dialog that holds a Group_Shop and is shown with a shop type. Its other methods pass shop and
 * warehouse lists, avatar and item additions, item subtractions and the avatar in use to the
 * group, and none of them show the dialog.
 */
package com.game.casino.philippinegame.dialog.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.components.PlayerItemInfo;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.groups.Group_Shop;

import java.util.ArrayList;

public class Dialog_Shop extends BaseDialog{
	
	public Dialog_Shop(Window.WindowStyle style, MainGame mainGame) {
		super(style, mainGame);
		
	}
	
	
	/**
	 * The dialog is shown first, and setShop(type) is applied to the group afterwards.
	 */
	public void onShow(int type){
		super.onShow();
		((Group_Shop)groupDialog).setShop(type);
	}

	@Override
	public void initGroup() {
		groupDialog = new Group_Shop(mainGame, this);
	}
	
	public void setListShop(ArrayList<PlayerItemInfo> listAvatarInfo){
		((Group_Shop)groupDialog).setListShop(listAvatarInfo);
	}

	public void setListWarehouse(ArrayList<PlayerItemInfo> listAvatarInfo){
		((Group_Shop)groupDialog).setListWarehouse(listAvatarInfo);
	}
	
	public void addAvatarToWarehouse(PlayerItemInfo avatarInfo){
		((Group_Shop)groupDialog).addAvatarToWarehouse(avatarInfo);
	}
	
	/**
	 * Passes the item id and count to the group's addItemToWarehouse, and subItem below does the
	 * same for subtraction.
	 */
	public void addItemToWarehouse(short id, int num){
		((Group_Shop)groupDialog).addItemToWarehouse(id, num);
	}
	
	public void subItem(short id, int num){
		((Group_Shop)groupDialog).subItem(id, num);
	}
	
	public void usedAvatar(int idAvaUsed){
		((Group_Shop)groupDialog).usedAvatar(idAvaUsed);
	}

}
