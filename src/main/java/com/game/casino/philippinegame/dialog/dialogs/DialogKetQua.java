/*
 * Dialog that holds a GroupKetQua and is shown with a Vector of InfoWin and the array of ABSUser
 * in the game.
 */
package com.game.casino.philippinegame.dialog.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.components.InfoWin;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.groups.GroupKetQua;
import com.game.casino.philippinegame.player.ABSUser;

import java.util.Vector;

public class DialogKetQua extends BaseDialog {
   public DialogKetQua(Window.WindowStyle windowStyle, MainGame mainGame) {
      super(windowStyle, mainGame);
   }

   @Override
   public void initGroup() {
      this.groupDialog = new GroupKetQua(this.mainGame, this);
   }

   /**
    * Both values are handed to the group's setInfo before the base onShow, so the dialog opens
    * with the result rows already set.
    */
   public void onShow(Vector<InfoWin> info, ABSUser[] userInGame) {
      ((GroupKetQua)this.groupDialog).setInfo(info, userInGame);
      this.onShow();
   }
}
