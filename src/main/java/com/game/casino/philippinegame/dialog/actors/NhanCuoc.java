/*
 * Builds one row for a Group_NhanCuoc list showing a player's name and formatted bet, with OK and
 * CANCEL buttons at the right edge. Either button sends onSendCuocBC with the player name and a
 * code, -99 for OK or -98 for CANCEL, then asks the owning group to remove this row.
 */
package com.game.casino.philippinegame.dialog.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.dialog.groups.Group_NhanCuoc;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.utils.MyButton;

public class NhanCuoc extends Group{
    public NhanCuoc(final Group_NhanCuoc groups, final String name, int money){
        Image bkgRow = new Image(ResourceManager.shared().atlasMain.findRegion("bkg_scroll"));
        bkgRow.setHeight(70);
        bkgRow.setWidth(groups.getWidth() - 40);
        addActor(bkgRow);
        // The row takes the backdrop's size, so every position below is relative to a 70-high
        // strip 40 narrower than the group.
        setSize(bkgRow.getWidth(), bkgRow.getHeight());

        Label.LabelStyle styleLable = new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE);

        // Appending an empty string makes a null name display as the text "null" instead of
        // failing.
        Label lblName = new Label(name + "", styleLable);
        lblName.setHeight(getHeight());
        lblName.setWidth(190);
        lblName.setWrap(true);
        lblName.setAlignment(Align.center);
        addActor(lblName);
        lblName.setPosition(bkgRow.getX(), bkgRow.getY());

        Label lblMoney = new Label("Bet:  " + BaseInfo.formatMoneyDetail(money), new Label.LabelStyle(ResourceManager.shared().font, Color.YELLOW));
        addActor(lblMoney);
        lblMoney.setHeight(getHeight());
        lblMoney.setWidth(160);
        lblMoney.setAlignment(Align.left);
        // The money label starts right after the 190-wide name column.
        lblMoney.setPosition(lblName.getX() + lblName.getWidth(), lblName.getY());

        MyButton btnOK = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_game_blue2"), "OK",
                ResourceManager.shared().font, Color.BLUE, 0.8f) {
            @Override
            public void precessClicked() {
                SendData.onSendCuocBC(-99, name);
                groups.removePlayer(NhanCuoc.this);
            }
        };
        btnOK.setWidth(100);
        btnOK.setHeight(50);
        // Example: a 600-wide group gives a 560-wide row, so OK sits at x = 560 - 100 - 5 = 455
        // and y = (70 - 50) / 2 = 10.
        btnOK.setPosition(getWidth() - btnOK.getWidth() - 5, getHeight() /2 - btnOK.getHeight() / 2);
        addActor(btnOK);

        MyButton btnCancel = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_game_blue2"), "CANCEL",
                ResourceManager.shared().font, Color.BLUE, 0.8f) {
            @Override
            public void precessClicked() {
                SendData.onSendCuocBC(-98, name);
                groups.removePlayer(NhanCuoc.this);
            }
        };
        btnCancel.setWidth(100);
        btnCancel.setHeight(50);
        // Uses OK's size, which matches CANCEL's: with a 560-wide row x = 560 - 200 - 10 = 350,
        // leaving a 5-unit gap before OK.
        btnCancel.setPosition(getWidth() - btnOK.getWidth() * 2 - 10, getHeight() /2 - btnOK.getHeight() / 2);
        addActor(btnCancel);
    }
}
