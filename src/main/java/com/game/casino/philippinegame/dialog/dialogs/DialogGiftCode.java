/*
 * Dialog that holds a Group_GiftCode. initGroup builds that group from the game and this dialog,
 * and every other behaviour comes from BaseDialog.
 */
package com.game.casino.philippinegame.dialog.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.groups.Group_GiftCode;

public class DialogGiftCode extends BaseDialog {

    public DialogGiftCode(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new Group_GiftCode(mainGame, this);
    }
}
