/*
 * Builds a shop tile for one avatar item from a frame image, an avatar button picked by the item's
 * id and type, and a price label. Both the frame and the button send clicks to clickAvatar. For
 * items still in the shop it offers a purchase, and for owned items it offers to equip the avatar;
 * either request goes out through SendData once the confirm dialog's listener runs. The label
 * shows the formatted price for shop items and "Used" or nothing for owned ones, and setUsed keeps
 * it in step with info.inUse.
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
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.utils.MyButton;

public class AvatarInShop extends Group {
    public PlayerItemInfo info;
    private Group_Shop groupShop;
    Label price;
    public AvatarInShop(final PlayerItemInfo info, final Group_Shop groupShop) {
        this.info = info;
        this.groupShop = groupShop;
        Image bkg = new Image(ResourceManager.shared().atlasMain.findRegion("khung_avatar_shop"));
        bkg.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                clickAvatar(info);
            }
        });
        // The group is 5 px wider and 7 px taller than the frame, so the frame, centred and then
        // lowered by 3 px, leaves a margin. The frame's position depends on getWidth and
        // getHeight, so the size must be set before it is placed.
        setSize(bkg.getWidth() + 5, bkg.getHeight() + 7);
        bkg.setPosition(getWidth() / 2 - bkg.getWidth() / 2, getHeight() / 2 - bkg.getHeight() / 2 - 3);
        addActor(bkg);

        MyButton btn_avatar = new MyButton(ResourceManager.shared().getTRAvatar(info.idItem, info.type)) {
            @Override
            public void precessClicked() {
                clickAvatar(info);
            }
        };
        // Both sides come from the frame's width, giving a button 10 px narrower than the frame
        // and 20 px less tall, placed 5 px below the frame's top edge.
        btn_avatar.setSize(bkg.getWidth() - 10, bkg.getWidth() - 20);
        btn_avatar.setPosition(getWidth()/ 2 - btn_avatar.getWidth() / 2, bkg.getY() + bkg.getHeight() - 5 - btn_avatar.getHeight());
        addActor(btn_avatar);

        price = new Label(BaseInfo.formatMoneyDetail(info.price) + "", new Label.LabelStyle(ResourceManager.shared().font, Color.valueOf("db741b")));
        price.setWidth(getWidth());
        price.setAlignment(Align.center);
        // With touches disabled the label takes no hits, so a click on the price falls through to
        // the frame's listener beneath it.
        price.setTouchable(Touchable.disabled);
        price.setPosition(0, 10);
        price.setFontScale(0.8f);
        addActor(price);

        // Owned items never show a price: "Used" marks the equipped one and the rest stay blank.
        if(!info.inShop) {
            if(info.inUse) {
                price.setText("Used");
            }else {
                price.setText("");
            }
        }
    }

    /**
     * The text is rewritten even for items still in the shop, which replaces the price there.
     */
    public void setUsed(boolean used) {
        info.inUse = used;
        if(info.inUse) {
            price.setText("Used");
        }else {
            price.setText("");
        }
    }

    private void clickAvatar(final PlayerItemInfo info) {
        if(info.inShop) {
            // A matching id in the warehouse blocks a second purchase and only shows a notice.
            if(groupShop.getAvatarInWarehouse(info.idItem) == null) {
                groupShop.mainGame.mainScreen.dialogConfirm.onShow("Do you want to buy this avatar with price: " + BaseInfo.formatMoneyDetail(info.price) + "?", new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        // The price is read again from the shop's item table when the listener
                        // runs, and a price exactly equal to the player's money is let through.
                        PlayerItemInfo iteminfo = Group_Shop.getInfoItem(info.idItem);
                        if(iteminfo.price > BaseInfo.gI().mainInfo.money) {
                            groupShop.mainGame.mainScreen.toast.showToast(ConstantString.khongDuTien);
                        }else {
                            // The id is narrowed to short, so ids above 32767 would wrap.
                            SendData.onBuyAvatar((short) info.idItem);
                        }
                    }
                });
            }else {
                groupShop.mainGame.mainScreen.dialogConfirm.onShow("You have this avatar in warehouse!");
            }
        }else {
            // Clicking the avatar that is already in use does nothing.
            if(info.inUse == false) {
                groupShop.mainGame.mainScreen.dialogConfirm.onShow("Do you want to use this avatar?", new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        SendData.onUseItem((short) info.idItem);
                    }
                });
            }
        }

    }
}
