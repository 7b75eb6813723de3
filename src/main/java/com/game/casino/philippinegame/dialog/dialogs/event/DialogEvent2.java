/*
 * Dialog that shows a single PusoyDosEvent through a GroupEvent2 content group built in initGroup.
 */
package com.game.casino.philippinegame.dialog.dialogs.event;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.components.PusoyDosEvent;
import com.game.casino.philippinegame.dialog.BaseDialog;

public class DialogEvent2 extends BaseDialog {

	public DialogEvent2(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}
	
	@Override
	public void initGroup() {
		groupDialog = new GroupEvent2(mainGame, this);
	}
	
	/**
	 * Loads the event into the group before the plain onShow runs; the cast holds because
	 * initGroup assigns a GroupEvent2.
	 */
	public void onShow(PusoyDosEvent event){
		((GroupEvent2) groupDialog).setEvent(event);
		onShow();
	}
}
