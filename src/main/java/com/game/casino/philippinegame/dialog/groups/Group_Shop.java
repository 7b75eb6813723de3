/*
 * Builds a dialog panel with three tabs: a shop list of avatars for sale, a warehouse of owned
 * avatars, and a gift list. Each tab is a vertically scrolling ScrollPane over a Table, and all
 * three sit at the same spot. setShop picks which one is visible and highlights its tab button.
 * initGroup must run before any other method because it creates the tables and panes. List changes
 * are posted with Gdx.app.postRunnable so actors change on the render thread, and three lists
 * mirror the table contents for later adds, lookups and removals.
 */
package com.game.casino.philippinegame.dialog.groups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.components.PlayerItemInfo;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.objects.AvatarInShop;
import com.game.casino.philippinegame.objects.Gift;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.phillipinegame.actor.MyButton;

import java.util.ArrayList;

public class Group_Shop  extends BaseGroup {
    private MyButton btn_shop;
    private MyButton btn_warehouse;
    private MyButton btn_gift;

    private ScrollPane scrollShop;
    private Table tableShop;

    private ScrollPane scrollWarehouse;
    private Table tableWarehouse;

    private ScrollPane scrollGift;
    private Table tableGift;

    /**
     * These lists hold the same actors placed in the matching tables, so tiles can be detached,
     * laid out again or found by item id.
     */
    private ArrayList<AvatarInShop> listAvatarShop = new ArrayList<>();
    private ArrayList<AvatarInShop> listAvatarWarehouse = new ArrayList<>();
    public ArrayList<Gift> listGift = new ArrayList<>();
    public Group_Shop(MainGame mainGame, BaseDialog dialog ){
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        // The group takes the background region's size, and every later position is derived from
        // that width and height.
        Image imgBkg = new Image(ResourceManager.shared().atlasMain.findRegion("friends_bkg"));
        imgBkg.setSize(imgBkg.getWidth(), imgBkg.getHeight());
        setSize(imgBkg.getWidth(), imgBkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        btn_shop = new MyButton("Shop", ResourceManager.shared().atlasMain.findRegion("top_xanh"), ResourceManager.shared().fontbutton, Color.YELLOW){
            @Override
            public void precessClicked() {
                setShop(0);
            }
        };

        btn_warehouse = new MyButton("Warehouse", ResourceManager.shared().atlasMain.findRegion("top_xam"), ResourceManager.shared().fontbutton, Color.YELLOW){
            @Override
            public void precessClicked() {
                setShop(1);
            }
        };

        btn_gift = new MyButton("Gifts", ResourceManager.shared().atlasMain.findRegion("top_xam"), ResourceManager.shared().fontbutton, Color.YELLOW){
            @Override
            public void precessClicked() {
                setShop(2);
            }
        };

        MyButton btnClose = new MyButton("", ResourceManager.shared().atlasMain.findRegion("btn_close"), ResourceManager.shared().fontbutton, Color.WHITE){
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };

        // Centers the close button 10 px inside the right edge and on the top edge, so it
        // straddles the top-right corner.
        btnClose.setPosition(imgBkg.getX() + imgBkg.getWidth() - 10 - btnClose.getWidth()/2, imgBkg.getY() + imgBkg.getHeight() - btnClose.getHeight()/2);

        btn_shop.setWidth(185);
        btn_warehouse.setWidth(btn_shop.getWidth());
        btn_gift.setWidth(btn_shop.getWidth() + 1);
        // Tab row: the shop tab's right edge sits 2 px right of one third of the width, 18 px
        // below the top. With a width of 900 the x values are 117, 307 and 497, each tab 185 wide
        // and 5 px apart.
        btn_shop.setPosition(getWidth()/3 - btn_shop.getWidth() + 2 , getY()  + getHeight() - btn_shop.getHeight() - 18);
        btn_warehouse.setPosition(btn_shop.getX() + btn_shop.getWidth() + 5 , btn_shop.getY());
        btn_gift.setPosition(btn_warehouse.getX() + btn_warehouse.getWidth() + 5 , btn_shop.getY());

        // Actors draw in the order they are added, so the buttons appear above the background.
        addActor(imgBkg);
        addActor(btn_shop);
        addActor(btn_warehouse);
        addActor(btn_gift);
        addActor(btnClose);

        tableShop = new Table();
        scrollShop = new ScrollPane(tableShop, ResourceManager.shared().skinMain);
        scrollShop.setScrollingDisabled(true, false);
        scrollShop.setFadeScrollBars(false);
        scrollShop.setVariableSizeKnobs(false);
        // The pane is 60 px narrower and 100 px shorter than the group, centered horizontally and
        // 30 px above the bottom. The other two panes copy this size and position, so visibility
        // alone tells them apart.
        scrollShop.setSize(getWidth() - 60, getHeight() - 100);
        scrollShop.setPosition(getWidth()/2 - scrollShop.getWidth()/2 , 30);
        addActor(scrollShop);

        tableWarehouse = new Table();
        tableWarehouse.align(Align.topLeft);
        scrollWarehouse = new ScrollPane(tableWarehouse, ResourceManager.shared().skinMain);
        scrollWarehouse.setScrollingDisabled(true, false);

        scrollWarehouse.setSize(scrollShop.getWidth(), scrollShop.getHeight());
        scrollWarehouse.setPosition(scrollShop.getX() , scrollShop.getY());
        addActor(scrollWarehouse);

        // Only the shop pane starts visible, which matches the shop button starting with the
        // top_xanh region.
        scrollWarehouse.setVisible(false);

        tableGift = new Table();
        tableGift.align(Align.topLeft);
        scrollGift = new ScrollPane(tableGift, ResourceManager.shared().skinMain);
        scrollGift.setScrollingDisabled(true, false);

        scrollGift.setSize(scrollShop.getWidth(), scrollShop.getHeight());
        scrollGift.setPosition(scrollShop.getX() , scrollShop.getY());
        addActor(scrollGift);

        scrollGift.setVisible(false);
    }

    /**
     * Index 0 shows the shop, 1 the warehouse and any other value the gifts. The chosen tab gets
     * top_xanh and the other two get top_xam.
     */
    public void setShop(int index){
        if(index == 0){
            scrollWarehouse.setVisible(false);
            scrollShop.setVisible(true);
            scrollGift.setVisible(false);

            btn_shop.setImage(ResourceManager.shared().atlasMain.findRegion("top_xanh"));
            btn_warehouse.setImage(ResourceManager.shared().atlasMain.findRegion("top_xam"));
            btn_gift.setImage(ResourceManager.shared().atlasMain.findRegion("top_xam"));
        }else if(index == 1){
            scrollWarehouse.setVisible(true);
            scrollShop.setVisible(false);
            scrollGift.setVisible(false);

            btn_shop.setImage(ResourceManager.shared().atlasMain.findRegion("top_xam"));
            btn_warehouse.setImage(ResourceManager.shared().atlasMain.findRegion("top_xanh"));
            btn_gift.setImage(ResourceManager.shared().atlasMain.findRegion("top_xam"));
        }else{
            scrollWarehouse.setVisible(false);
            scrollShop.setVisible(false);
            scrollGift.setVisible(true);

            btn_shop.setImage(ResourceManager.shared().atlasMain.findRegion("top_xam"));
            btn_warehouse.setImage(ResourceManager.shared().atlasMain.findRegion("top_xam"));
            btn_gift.setImage(ResourceManager.shared().atlasMain.findRegion("top_xanh"));
        }
    }

    public void setListShop(final ArrayList<PlayerItemInfo> listAvatarInfo){
        // Keeps only type 1 items, filtered on the caller's thread before posting, so the runnable
        // reads this copy instead of the caller's list.
        final ArrayList<PlayerItemInfo> listShop = new ArrayList<>();
        for(int i = 0 ; i < listAvatarInfo.size() ; i++){
            if(listAvatarInfo.get(i).type == 1) {
                listShop.add(listAvatarInfo.get(i));
            }
        }
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // Old tiles are detached and the table cleared, so a repeated call replaces the
                // list rather than adding to it.
                for(int i =0 ; i < listAvatarShop.size() ; i ++){
                    listAvatarShop.get(i).remove();
                }
                listAvatarShop.clear();
                tableShop.clearChildren();
                for(int i =0 ; i < listShop.size() ; i++){
                    AvatarInShop ava = new AvatarInShop(listShop.get(i), Group_Shop.this);
                    tableShop.add(ava);
                    // Ends a row after every fifth tile (i = 4, 9, ...), so the shop shows five
                    // per row while the other tabs show four.
                    if((i+1) % 5 == 0)
                        tableShop.row();
                    listAvatarShop.add(ava);
                }
            }
        });
    }
    /**
     * Rebuilds both the warehouse and gift tabs from one list. Type 1 becomes an avatar tile and
     * every other type a gift tile, each marked as not in the shop.
     */
    public void setListWarehouse(final ArrayList<PlayerItemInfo> listAvatarInfo){
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                for(int i =0 ; i < listAvatarWarehouse.size() ; i ++){
                    listAvatarWarehouse.get(i).remove();
                }
                listAvatarWarehouse.clear();
                tableWarehouse.clearChildren();

                for(int i =0 ; i < listGift.size() ; i ++){
                    listGift.get(i).remove();
                }
                listGift.clear();
                tableGift.clearChildren();

                for(int i =0 ; i < listAvatarInfo.size() ; i++){
                    PlayerItemInfo info = listAvatarInfo.get(i);
                    if(info.type == 1) {
                        info.inShop = false;
                        AvatarInShop ava = new AvatarInShop(info, Group_Shop.this);
                        tableWarehouse.add(ava);
                        // size() + 1 is the new tile's 1-based position, so a row ends after the
                        // 4th, 8th and later avatar. Avatars and gifts count separately.
                        if((listAvatarWarehouse.size()+1) % 4 == 0)
                            tableWarehouse.row();
                        listAvatarWarehouse.add(ava);
                    }else{
                        info.inShop = false;
                        Gift gift = new Gift(info, Group_Shop.this);
                        tableGift.add(gift);
                        if((listGift.size()+1) % 4 == 0)
                            tableGift.row();
                        listGift.add(gift);
                    }
                }
                // usedAvatar posts its own runnable, so the marking runs after this rebuild has
                // finished.
                usedAvatar(BaseInfo.gI().mainInfo.idAvatar);
            }
        });

    }

    /**
     * Clears the used flag on every warehouse avatar, then sets it on the one whose id matches. If
     * none matches, no avatar stays marked.
     */
    public void usedAvatar(final int idAvatar){
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                for (int i = 0 ; i< listAvatarWarehouse.size() ; i++){
                    listAvatarWarehouse.get(i).setUsed(false);
                }
                if(getAvatarInWarehouse(idAvatar) != null)
                    getAvatarInWarehouse(idAvatar).setUsed(true);
            }
        });
    }

    public void addItemToWarehouse(short idItem, int num){
        // A zero count is ignored, and so is an item not in the catalog. Types other than 1 and 2
        // are also ignored.
        if(num != 0) {
            PlayerItemInfo itemInfo = getInfoItem(idItem);
            if (itemInfo == null)
                return;
            // getInfoItem returns a copy, so this flag does not change the catalog entry.
            itemInfo.inShop = false;
            if (itemInfo.type == 1) {
                addAvatarToWarehouse(itemInfo);
            } else if (itemInfo.type == 2) {
                // Passes the id and count rather than itemInfo, so addGift can add to an existing
                // gift tile before building a new one.
                addGift(idItem, num);
            }
        }
    }

    /**
     * If a gift with this id is listed, its count grows by num and nothing else changes. Otherwise
     * a fresh catalog copy with num as its count becomes a new tile.
     */
    public void addGift(final  int  id, final int num){
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                for (int i = 0 ; i < listGift.size() ; i++){
                    if(listGift.get(i).info.idItem == id){
                        listGift.get(i).addItem(num);
                        return;
                    }
                }

                PlayerItemInfo itemInfo = getInfoItem(id);
                itemInfo.num = num;
                itemInfo.inShop = false;
                addGiftToWarehouse(itemInfo);
            }
        });
    }

    /**
     * Detaches every gift tile, adds them back in list order with a row break after every fourth,
     * then appends the new gift. With three gifts listed, the new one is fourth, the size becomes
     * 4 and the row ends.
     */
    public void addGiftToWarehouse(final PlayerItemInfo info){
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                for(int i =0 ; i < listGift.size() ; i ++) {
                    listGift.get(i).remove();
                }
                tableGift.clearChildren();

                for(int i =0 ; i < listGift.size() ; i ++) {

                    tableGift.add(listGift.get(i));
                    if ((i + 1) % 4 == 0)
                        tableGift.row();
                }

                Gift gift = new Gift(info, Group_Shop.this);
                listGift.add(gift);
                tableGift.add(gift);
                if((listGift.size()) % 4 == 0)
                    tableGift.row();

            }
        });
    }

    /**
     * Uses the same rebuild-and-append pattern as the gift tab. It then marks the player's current
     * avatar again, so the highlight holds even when the new tile is that avatar.
     */
    public void addAvatarToWarehouse(final PlayerItemInfo avatar){
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {

                for(int i =0 ; i < listAvatarWarehouse.size() ; i ++) {
                    listAvatarWarehouse.get(i).remove();
                }
                tableWarehouse.clearChildren();

                for(int i =0 ; i < listAvatarWarehouse.size() ; i ++){
                    tableWarehouse.add(listAvatarWarehouse.get(i));
                    if((i+1) % 4 == 0)
                        tableWarehouse.row();
                }

                AvatarInShop ava = new AvatarInShop(avatar, Group_Shop.this);
                listAvatarWarehouse.add(ava);
                tableWarehouse.add(ava);
                if((listAvatarWarehouse.size()) % 4 == 0)
                    tableWarehouse.row();
                usedAvatar(BaseInfo.gI().mainInfo.idAvatar);
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Scans the catalog for the first entry with this id and returns a new PlayerItemInfo with its
     * fields copied, or null when none matches. num is not copied, so callers set it themselves.
     */
    public static PlayerItemInfo getInfoItem(int idItem){
        PlayerItemInfo itemInfo = null;
        for(int i = 0 ; i < BaseInfo.gI().listItem.size() ; i++){
            if(BaseInfo.gI().listItem.get(i).idItem == idItem){
                itemInfo =  new PlayerItemInfo();
                itemInfo .des = BaseInfo.gI().listItem.get(i).des;
                itemInfo .idItem = BaseInfo.gI().listItem.get(i).idItem;
                itemInfo .inShop = BaseInfo.gI().listItem.get(i).inShop;
                itemInfo .inUse = BaseInfo.gI().listItem.get(i).inUse;
                itemInfo .name = BaseInfo.gI().listItem.get(i).name;
                itemInfo .price = BaseInfo.gI().listItem.get(i).price;
                itemInfo .type = BaseInfo.gI().listItem.get(i).type;
                itemInfo .minMoney = BaseInfo.gI().listItem.get(i).minMoney;
                itemInfo .maxMoney = BaseInfo.gI().listItem.get(i).maxMoney;
                break;
            }
        }
        return itemInfo;
    }

    /**
     * Returns the first warehouse tile whose item id matches, or null.
     */
    public AvatarInShop getAvatarInWarehouse(int idAvatar){
        AvatarInShop ava = null;
        for (int i = 0; i < listAvatarWarehouse.size(); i++){
            if(listAvatarWarehouse.get(i).info.idItem == idAvatar){
                ava = listAvatarWarehouse.get(i);
                break;
            }
        }
        return  ava;
    }

    /**
     * Subtracts from the first gift with this id and removes its tile once the count reaches zero
     * or less. Unlike the adds, it acts at once rather than through postRunnable.
     */
    public void subItem(int id, int num){
        for(int i  =0 ; i < listGift.size() ; i++){
            if(listGift.get(i).info.idItem != id) continue;

            listGift.get(i).subItem(num);
            if(listGift.get(i).info.num <= 0){
                listGift.get(i).remove();
                // The break right after this means the shifted indices are never read.
                listGift.remove(i);
            }
            break;
        }
    }
}
