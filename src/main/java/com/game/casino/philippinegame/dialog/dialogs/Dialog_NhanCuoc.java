/*
 * Dialog that holds a Group_NhanCuoc. Each added bet opens the dialog if it is not yet showing,
 * and resetData clears the group.
 */
package com.game.casino.philippinegame.dialog.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.groups.Group_NhanCuoc;

public class Dialog_NhanCuoc extends BaseDialog{
	
	
	public Dialog_NhanCuoc(Window.WindowStyle style, MainGame mainGame) {
		super(style, mainGame);

	}
	
	
	
	@Override
	public void initGroup() {
		groupDialog = new Group_NhanCuoc(mainGame, this);
	}
	
	/**
	 * The isShowing check means only the first bet opens the dialog. Later bets while it is open
	 * just add another entry through the group.
	 */
	public void addPlayerCuoc(String name, int bet){
		if (!isShowing){
			this.onShow();
		}
		
		((Group_NhanCuoc)groupDialog).addPlayerCuoc(name, bet);
	}
	
	public void resetData(){
		((Group_NhanCuoc)groupDialog).resetData();
	}

}
