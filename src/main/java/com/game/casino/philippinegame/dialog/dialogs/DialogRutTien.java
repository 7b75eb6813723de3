/*
 * Dialog that holds a GroupRutTien and is shown with the money limits, type, table, room and game
 * ids for that group.
 */
package com.game.casino.philippinegame.dialog.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.groups.GroupRutTien;

public class DialogRutTien extends BaseDialog{

    public DialogRutTien(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);

    }

    @Override
    public void initGroup() {
        groupDialog = new GroupRutTien(mainGame, this);
    }

    /**
     * GroupRutTien.show receives tienMin, tienMax, type, idTable, roomId, gameId and trongban
     * before the base onShow runs.
     */
    public void onShow(int tienMin, int tienMax, int type, int current, short idTable, short roomId, byte gameId, int trongban) {
        ((GroupRutTien)groupDialog).show(tienMin, tienMax, type, idTable, roomId, gameId, trongban);
        this.onShow();
    }
}
