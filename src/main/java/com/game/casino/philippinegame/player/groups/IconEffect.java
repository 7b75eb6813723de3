/*
 * One priced button in the throw-item popup: an `eff_bkg` background with the item's icon and
 * price label on top. Clicking the background closes the owning `ChooseEffect` first. It then
 * sends a throw request naming the target player and the item id if the user's money is above
 * `price`, and otherwise shows a not-enough-money toast. `setMoney` supplies `price` and its label
 * text.
 */
package com.game.casino.philippinegame.player.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.statics.ItemID;

public class IconEffect extends Group {
    Label money;
    ChooseEffect chooseEffect;
    /**
     * Zero until `setMoney` runs, while the label shows its placeholder "100".
     */
    int price;

    public IconEffect(final ChooseEffect chooseEffect, final int id){
        this.chooseEffect=chooseEffect;
        String name="";
        TextureAtlas atlas= ResourceManager.shared().atlasMain;
        Image bkg=new Image(atlas.findRegion("eff_bkg"));
        setSize(bkg.getWidth(),bkg.getHeight());
        bkg.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                chooseEffect.openEff(false);
                // Strictly greater: with money equal to the price the toast is shown and nothing
                // is sent.
                if(BaseInfo.gI().mainInfo.money > price){
                    // The item id is narrowed to a byte for the request.
                    SendData.onNemVatPham(chooseEffect.player.getName(),(byte) id);
                }else{
                    chooseEffect.mainScreen.toast.showToast(ConstantString.khongDuTien);
                }
            }
        });

        addActor(bkg);
        switch (id){
            case ItemID.BIA:
                name="eff_beer";
                break;
            case ItemID.BUA:
                name="eff_bua";
                break;
            case ItemID.DAM:
                name="eff_damboc";
                break;
            case ItemID.HOAHONG:
                name="eff_rose";
                break;
            case ItemID.CACHUA:
                name="eff_tomato";
                break;
            case ItemID.KISS:
                name="eff_kiss";
                break;
            default: break;
        }
        Image icon= new Image(atlas.findRegion(name));
        // The icon and price label ignore touches so every click falls through to the background's
        // listener.
        icon.setTouchable(Touchable.disabled);
        icon.setSize(35,35);
        icon.setPosition(bkg.getX()+bkg.getWidth()/2-icon.getWidth()/2,bkg.getY()+bkg.getHeight()/2-icon.getHeight()/2);
        addActor(icon);

        money=new Label("100",new Label.LabelStyle(ResourceManager.shared().font, Color.YELLOW));
          money.setTouchable(Touchable.disabled);
        money.setWidth(bkg.getWidth());
        money.setFontScale(0.7f);
        money.setPosition(20,30);
        addActor(money);


    }

    /**
     * Zero blanks the label; any other amount is formatted by `BaseInfo.formatMoney`.
     */
    public void setMoney(int money) {
        this.price=money;
        if (money == 0) {
            this.money.setText("");
        } else {
            this.money.setText("" + BaseInfo.formatMoney(money));
        }
    }

}
