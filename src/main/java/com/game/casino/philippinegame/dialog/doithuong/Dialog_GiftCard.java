/*
 * Builds the gift-card redeem dialog: initGroup installs a Group_GiftCard as groupDialog, and
 * onShow(int) rebuilds that panel's item grid before running the base onShow.
 */
package com.game.casino.philippinegame.dialog.doithuong;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;

public class Dialog_GiftCard extends BaseDialog {

    public Dialog_GiftCard(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);

    }

    @Override
    public void initGroup() {
        groupDialog = new Group_GiftCard(mainGame, this);
    }
    public void onShow(int tab) {
        ((Group_GiftCard) groupDialog).onShow();
        onShow();
    }
}
