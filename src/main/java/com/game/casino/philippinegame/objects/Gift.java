/*
 * Builds a shop tile for a gift item from a frame, a square button with the item's picture and a
 * count label. Pressing the button opens a confirm dialog that quotes the item's minMoney to
 * maxMoney range, and the dialog's listener sends a use request for the item through SendData.
 * addItem and subItem change info.num and rewrite the label, so the shown count tracks the stored
 * one.
 */
package com.game.casino.philippinegame.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.components.PlayerItemInfo;
import com.game.casino.philippinegame.dialog.groups.Group_Shop;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.utils.MyButton;

public class Gift extends Group {
    public PlayerItemInfo info;
    private Group_Shop groupShop;
    Label num;
    public Gift(final PlayerItemInfo info, final Group_Shop groupShop) {
        this.info = info;
        this.groupShop = groupShop;
        Image bkg = new Image(ResourceManager.shared().atlasMain.findRegion("khung_avatar_shop"));
        // This listener only runs the base click handling, so tapping the frame outside the button
        // starts no action.
        bkg.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

            }
        });
        // The group adds 20 px of width and 30 px of height around the frame, which is centred and
        // then lowered by 5 px.
        setSize(bkg.getWidth() + 20, bkg.getHeight() + 30);
        bkg.setPosition(getWidth() / 2 - bkg.getWidth() / 2, getHeight() / 2 - bkg.getHeight() / 2 - 5);
        addActor(bkg);

        MyButton btn_gift = new MyButton(ResourceManager.shared().getTRAvatar(info.idItem, info.type)) {
            @Override
            public void precessClicked() {
                groupShop.mainGame.mainScreen.dialogConfirm.onShow("Are you want to open this gift to receive " + BaseInfo.formatMoneyDetail(info.minMoney) + " to " + BaseInfo.formatMoneyDetail(info.maxMoney), new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        SendData.onUseItem(info.idItem);
                    }
                });
            }
        };
        // Both sides use the frame's width, giving a square 20 px narrower than the frame, set 5
        // px below its top edge.
        btn_gift.setSize(bkg.getWidth() - 20, bkg.getWidth() - 20);
        btn_gift.setPosition(getWidth()/ 2 - btn_gift.getWidth() / 2, bkg.getY() + bkg.getHeight() - 5 - btn_gift.getHeight());
        addActor(btn_gift);

        num = new Label("num: " + info.num, new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
        num.setWidth(getWidth());
        num.setAlignment(Align.center);
        num.setTouchable(Touchable.disabled);
        num.setPosition(0, 10);
        num.setFontScale(0.8f);
        addActor(num);


    }

    public void addItem(int value) {
        info.num += value;
        num.setText("num: " + info.num);
    }

    /**
     * No lower bound is applied, so subtracting more than the stored count leaves a negative
     * number on the label.
     */
    public void subItem(int value) {
        info.num -= value;
        num.setText("num: " + info.num);
    }
}
