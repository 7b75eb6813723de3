/*
 * Builds a 480-by-120 panel of six chip buttons. Each button calls SendData.onBanChuong with a
 * first argument of 0 and the amount held in its matching int_cuoc field. Those amounts are filled
 * in only by active, which derives them from BaseInfo.gI().moneyTable. active then slides the
 * panel, on the render thread, between y 540 and 540 minus its height. Buttons three to six call
 * active(false) after sending, so they both refresh the amounts and send the panel back up.
 */
package com.game.casino.philippinegame.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.phillipinegame.actor.MyButton;

public class BanChuong extends Group {
    public BanChuong() {
        // Only the buttons take touches; the group itself and the background image, which is
        // disabled below, let clicks fall through to whatever lies beneath.
        setTouchable(Touchable.childrenOnly);
        setWidth(480);
        setHeight(120);
        Image bkg = new Image(ResourceManager.shared().atlasMain.findRegion("thongbao_bkg"));
        // The background is 20 units taller than the group, so it is 140 high and sticks out past
        // the group's top edge.
        bkg.setSize(getWidth(), getHeight() + 20);
        bkg.setTouchable(Touchable.disabled);
        addActor(bkg);
        Label lb = new Label(ConstantString.banChuong, new LabelStyle(ResourceManager.shared().font, Color.WHITE));
        lb.setWidth(getWidth());
        lb.setAlignment(Align.center);
        lb.setPosition(0, 75);
        addActor(lb);
        // Subtracting half the width from 480 centres the panel on x 480, giving x 240; y 540 is
        // the same height that active(false) moves it back to.
        setPosition(480 - getWidth() / 2, 540);
        // Each button sends the amount in its field at click time, not at construction, so before
        // the first call to active every button sends 0, the int default.
        btn_cuoc1 = new MyButton("X", ResourceManager.shared().atlasMain.findRegion("chipk"),
                                    ResourceManager.shared().fontbutton, Color.BLUE, 0.7f) {
            @Override
            public void precessClicked() {
                SendData.onBanChuong((byte) 0, int_cuoc1);
            }
        };
        btn_cuoc1.setPosition(5, 20);
        addActor(btn_cuoc1);
        // Horizontal step between buttons, a third wider than one button: with a 60-wide button
        // the step is 80, and the six buttons sit at x 5, 85, 165, 245, 325 and 405.
        float W_BUTTON = btn_cuoc1.getWidth() * 4.f / 3;
        btn_cuoc2 = new MyButton("X1", ResourceManager.shared().atlasMain.findRegion("chipk"),
                                    ResourceManager.shared().fontbutton, Color.BLUE, 0.7f) {
            @Override
            public void precessClicked() {
                SendData.onBanChuong((byte) 0, int_cuoc2);
            }
        };
        btn_cuoc2.setPosition(btn_cuoc1.getX() + W_BUTTON, btn_cuoc1.getY());
        addActor(btn_cuoc2);
        btn_cuoc3 = new MyButton("X2", ResourceManager.shared().atlasMain.findRegion("chipk"),
                                    ResourceManager.shared().fontbutton, Color.BLUE, 0.7f) {
            @Override
            public void precessClicked() {
                SendData.onBanChuong((byte) 0, int_cuoc3);
                // Besides refreshing the amounts, active(false) slides the panel back to y 540.
                active(false);
            }
        };
        btn_cuoc3.setPosition(btn_cuoc2.getX() + W_BUTTON, btn_cuoc1.getY());
        addActor(btn_cuoc3);
        btn_cuoc4 = new MyButton("X3", ResourceManager.shared().atlasMain.findRegion("chipk"),
                                    ResourceManager.shared().fontbutton, Color.BLUE, 0.7f) {
            @Override
            public void precessClicked() {
                SendData.onBanChuong((byte) 0, int_cuoc4);
                active(false);
            }
        };
        btn_cuoc4.setPosition(btn_cuoc3.getX() + W_BUTTON, btn_cuoc1.getY());
        addActor(btn_cuoc4);
        btn_cuoc5 = new MyButton("X4", ResourceManager.shared().atlasMain.findRegion("chipk"),
                                    ResourceManager.shared().fontbutton, Color.BLUE, 0.7f) {
            @Override
            public void precessClicked() {
                SendData.onBanChuong((byte) 0, int_cuoc5);
                active(false);
            }
        };
        btn_cuoc5.setPosition(btn_cuoc4.getX() + W_BUTTON, btn_cuoc1.getY());
        addActor(btn_cuoc5);
        btn_cuoc6 = new MyButton("X5", ResourceManager.shared().atlasMain.findRegion("chipk"),
                                    ResourceManager.shared().fontbutton, Color.BLUE, 0.7f) {
            @Override
            public void precessClicked() {
                SendData.onBanChuong((byte) 0, int_cuoc6);
                active(false);
            }
        };
        btn_cuoc6.setPosition(btn_cuoc5.getX() + W_BUTTON, btn_cuoc1.getY());
        addActor(btn_cuoc6);
    }

    protected MyButton btn_cuoc1, btn_cuoc2, btn_cuoc3, btn_cuoc4, btn_cuoc5, btn_cuoc6;
    /**
     * Amounts sent by the six buttons in order; the digit in each label from X1 to X5 matches the
     * multiple of moneyTable stored here, while the plain X button holds 0.
     */
    protected int int_cuoc1, int_cuoc2, int_cuoc3, int_cuoc4, int_cuoc5, int_cuoc6;

    /**
     * The amounts are set at once on the caller's thread, while the move is posted to the render
     * thread. With moneyTable 100 they become 0, 100, 200, 300, 400 and 500, and they are
     * refreshed whether isAc is true or false.
     */
    public void active(final boolean isAc) {
        int_cuoc1 = 0;
        int_cuoc2 = BaseInfo.gI().moneyTable * 1;
        int_cuoc3 = BaseInfo.gI().moneyTable * 2;
        int_cuoc4 = BaseInfo.gI().moneyTable * 3;
        int_cuoc5 = BaseInfo.gI().moneyTable * 4;
        int_cuoc6 = BaseInfo.gI().moneyTable * 5;
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // Slide the panel into view or back above the screen
                clearActions();
                MoveToAction move;
                if (isAc) {
                    // With the 120 height set in the constructor, this target is y 420.
                    move = Actions.moveTo(getX(), 540 - getHeight(), 0.5f);
                } else {
                    move = Actions.moveTo(getX(), 540, 0.5f);
                }
                addAction(move);
            }
        });
    }
}
