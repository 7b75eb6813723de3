/*
 * Dialog that holds a GroupMoiBan and is shown with a list of InProfile that the group displays.
 */
package com.game.casino.philippinegame.dialog.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.components.InProfile;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.groups.GroupMoiBan;

import java.util.ArrayList;

public class DialogMoiBan extends BaseDialog{

    public DialogMoiBan(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);

    }

    @Override
    public void initGroup() {
        groupDialog = new GroupMoiBan(mainGame, this);
    }

    /**
     * The list goes to the group's show before super.onShow, so the dialog appears with the
     * entries already loaded.
     */
    public void onShow(ArrayList<InProfile> list){
        ((GroupMoiBan)groupDialog).show(list);
        super.onShow();
    }

}
