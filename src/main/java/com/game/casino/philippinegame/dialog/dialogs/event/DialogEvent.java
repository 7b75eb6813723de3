/*
 * Dialog whose content group is a GroupEvent, created in initGroup with this dialog passed in as
 * its owner.
 */
package com.game.casino.philippinegame.dialog.dialogs.event;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;

public class DialogEvent extends BaseDialog {

	public DialogEvent(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}
	
	@Override
	public void initGroup() {
		groupDialog = new GroupEvent(mainGame, this);
	}
}
