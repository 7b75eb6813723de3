/*
 * Dialog that holds a GroupDatePicker. initGroup builds that group from the game and this dialog,
 * and all else comes from BaseDialog.
 */
package com.game.casino.philippinegame.dialog.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.groups.GroupDatePicker;

public class DialogDatePicker extends BaseDialog{
	

	public DialogDatePicker(Window.WindowStyle style, MainGame mainGame) {
		super(style, mainGame);
		
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupDatePicker(mainGame, this);
	}

}
