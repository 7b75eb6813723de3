/*
 * Builds the scene2d content of the purchase dialog: a background, a title, a close button, two
 * tab buttons and two overlapping scroll panes, one per payment channel. initGroup lays out the
 * fixed parts and leaves both panes hidden. initIapp and initPaypal fill each pane's table with
 * clickable product tiles in two columns, and the tiles call back into mainGame.ui when clicked.
 * onShow then picks one tab, which makes its pane visible and disables its button, so the product
 * lists should be filled before or while a tab is shown.
 */
package com.game.casino.philippinegame.dialog.napxu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.components.PayPalProduct;
import com.game.casino.philippinegame.components.Product;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.phillipinegame.actor.MyButton;

import java.util.ArrayList;

public class GroupNapTien extends BaseGroup {
    public static final int TAB_IAPP = 0, TAB_PAYPAL = 1;
    MyButton btn_napIapp, btn_napPaypal;
    Image bkg, bg_gold;
    Image bg_left;
    Table tableIapp, tablePayPal;
    int size = 0, size2 = 0;
    ScrollPane scrollIap, scrollPaypal;
    ArrayList<Product> listProduct,listProduct2; 
    public GroupNapTien(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        // Phần background của GroupNapTien
        bkg = new Image(ResourceManager.shared().atlasMain.findRegion("friends_bkg"));
        addActor(bkg);
        bkg.setSize(bkg.getWidth() , bkg.getHeight() );
        // The group takes the background's size, so every later position is measured from the
        // background's corners.
        setSize(bkg.getWidth() , bkg.getHeight() );
        setOrigin(getWidth() / 2, getHeight() / 2);

        bg_left = new Image(ResourceManager.shared().atlasMain.findRegion("bg_napthe2"));
        addActor(bg_left);
        bg_gold = new Image(ResourceManager.shared().atlasMain.findRegion("gold"));
        bg_gold.setTouchable(Touchable.disabled);
        addActor(bg_gold);
        // Phần tiêu đề của GroupNapTien
        Label tinnhan = new Label("GET MONEY", new Label.LabelStyle(ResourceManager.shared().fontMoneyDo, Color.WHITE));
        tinnhan.setSize(getWidth(), tinnhan.getHeight());
        tinnhan.setAlignment(Align.center);
        // The title spans the full width and sits 10 units above the point where it would touch
        // the top edge.
        tinnhan.setPosition(0, getHeight() - tinnhan.getHeight() + 10);
        tinnhan.setTouchable(Touchable.disabled);
        addActor(tinnhan);

        MyButton btnClose = new MyButton("", ResourceManager.shared().atlasMain.findRegion("btn_close"),
                ResourceManager.shared().fontbutton, Color.WHITE) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        // The close button's centre sits on the background's top-right corner, moved 5 units left.
        btnClose.setPosition(bkg.getX() + bkg.getWidth() - 5 - btnClose.getWidth() / 2,
                bkg.getY() + bkg.getHeight() - btnClose.getHeight() / 2);
        addActor(btnClose);

        btn_napIapp = new MyButton("Iapp",
                ResourceManager.shared().atlasMain.findRegion("btn_trongsuot"),
                ResourceManager.shared().fontbutton, Color.ORANGE) {
            @Override
            public void precessClicked() {
                onShow(TAB_IAPP);
            }
        };
        // The disabled image marks the active tab, because hideGroup disables the button of the
        // tab being shown.
        btn_napIapp.setImgDisable(new TextureRegionDrawable(
                ResourceManager.shared().atlasMain.findRegion("btn_game_napthe")));
        btn_napIapp.setSize(172, 73);
        addActor(btn_napIapp);

        btn_napPaypal = new MyButton("Paypal",
                ResourceManager.shared().atlasMain.findRegion("btn_trongsuot"),
                ResourceManager.shared().fontbutton, Color.ORANGE) {
            @Override
            public void precessClicked() {
                onShow(TAB_PAYPAL);
            }
        };
        btn_napPaypal.setImgDisable(new TextureRegionDrawable(
                ResourceManager.shared().atlasMain.findRegion("btn_game_napthe")));
        btn_napPaypal.setSize(172, 73);
        addActor(btn_napPaypal);
        // The Iapp tab sits 75 units below the top. The Paypal tab is lowered by exactly one
        // button height, so the two stack edge to edge.
        btn_napIapp.setPosition(bkg.getX() + 20, bkg.getY(Align.top) - 75 - btn_napIapp.getHeight() );
        btn_napPaypal.setPosition(btn_napIapp.getX(),
                btn_napIapp.getY() - (btn_napIapp.getHeight()) );
        bg_left.setPosition(bkg.getX() + 20, bkg.getY(Align.top) - 70 - bg_left.getHeight() );
        bg_gold.setPosition(bkg.getX(Align.right) - bg_gold.getWidth() - 20,
                bkg.getY(Align.top) - 10 - bg_gold.getHeight() );
        tableIapp = new Table();
        tablePayPal = new Table();
        scrollIap = new ScrollPane(tableIapp, ResourceManager.shared().skinMain);
        scrollIap.setScrollingDisabled(true, false);
        scrollIap.setSize(385, 280);
        // Both scroll panes share this spot, 25 units right of the left panel, so only the visible
        // one is seen. Horizontal scrolling is off, so the two-column grid scrolls only
        // vertically.
        scrollIap.setPosition(bg_left.getX(Align.right) + 25, bg_left.getY() + 3);
        addActor(scrollIap);
        scrollPaypal = new ScrollPane(tablePayPal, ResourceManager.shared().skinMain);
        scrollPaypal.setScrollingDisabled(true, false);
        scrollPaypal.setSize(385, 280);
        scrollPaypal.setPosition(bg_left.getX(Align.right) + 25, bg_left.getY() + 3);
        addActor(scrollPaypal);
        // Nothing is shown until onShow selects a tab.
        scrollIap.setVisible(false);
        scrollPaypal.setVisible(false);
    }
    
    /**
     * Rebuilds the PayPal grid from the list. Each tile shows the product's des text and its
     * formatted value, and clicking it sends that product to mainGame.ui.paymentPaypal.
     */
    public void initPaypal(final ArrayList<PayPalProduct> list, boolean km, String infoKM) {
    	// size is read outside the try, so a null list throws to the caller instead of being
    	// caught below.
    	size = list.size();
    	try{
    	
    		// Clearing first makes a repeated call replace the tiles rather than append to them.
    		tablePayPal.clear();

    		for (int i = 0; i < size; i++) {
    			Group row = new Group();
    			final GroupBonus bonusItem = new GroupBonus();
    			// The loop index is copied into a final local so the anonymous click handler can
    			// capture it. The handler calls list.get(id) when the tile is clicked, not when it
    			// is built.
    			final int id = i;
    			MyButton bkgRow = new MyButton("", ResourceManager.shared().atlasMain.findRegion("khung_paypal"),
    					ResourceManager.shared().font, Color.YELLOW, 0.9f) {
    				@Override
    				public void precessClicked() {
    					mainGame.ui.paymentPaypal(list.get(id));
    				}
    			};
    			bkgRow.setWidth(120);
    			bkgRow.setHeight(135);

                Label usd = new Label(list.get(i).des, new Label.LabelStyle(ResourceManager.shared().fontMoneyDo, Color.WHITE));

    			Label value = new Label("" + BaseInfo.formatMoney2(list.get(i).value),
    					new Label.LabelStyle(ResourceManager.shared().fontMoneyDo, Color.YELLOW));

    			Label valueBonus = new Label("0",
    					new Label.LabelStyle(ResourceManager.shared().fontMoneyDo, Color.YELLOW));

    			Label l1 = new Label("$: ",
    					new Label.LabelStyle(ResourceManager.shared().font, Color.BLACK));
    			Label l2 = new Label("Bonus: ",
    					new Label.LabelStyle(ResourceManager.shared().font, Color.BLACK));

    			usd.setFontScale(0.4f);
    			value.setFontScale(0.5f);
    			valueBonus.setFontScale(0.4f);
    			
    			l1.setFontScale(0.7f);
    			l2.setFontScale(0.7f);
    			
    			usd.setAlignment(Align.center);
    			value.setAlignment(Align.center);
    			l1.setAlignment(Align.right);
    			valueBonus.setAlignment(Align.center);
    			
    			usd.setWidth(bkgRow.getWidth() - 10);
    			l1.setWidth(50);
    			l2.setWidth(50);
    			value.setWidth(bkgRow.getWidth() - 50);
    			valueBonus.setWidth(value.getWidth());
    			
    			// bkgRow has not been placed yet, so its getX and getY are still at their starting
    			// values. These coordinates therefore act as offsets inside the tile, since every
    			// label is added to bkgRow.
    			bonusItem.setPosition(bkgRow.getX(Align.right) - bonusItem.getWidth() / 2 - 10,
    					bkgRow.getY() + 35);
    			
    			usd.setPosition(bkgRow.getX() + 5, bkgRow.getY(Align.top) - usd.getHeight() + 32);
    			
    			// The labels are placed relative to l2. With bkgRow at y 0: l2 is at -2, l1 at 16,
    			// valueBonus at -25 and value at -4, so the amount lines sit just under their
    			// captions.
    			l2.setPosition(bkgRow.getX() + 5, bkgRow.getY() - 2);
    			l1.setPosition(bkgRow.getX() + 7, l2.getY() + 18);
    			
    			valueBonus.setPosition(l2.getX(Align.right) - 8,
    					l2.getY() - 23);
    			value.setPosition(valueBonus.getX(), l1.getY() - 20);

                bkgRow.addActor(bonusItem);
                bkgRow.addActor(usd);

    			bkgRow.addActor(l1);
    			bkgRow.addActor(l2);
    			bkgRow.addActor(value);
    			bkgRow.addActor(valueBonus);

                // The wrapper is 50 units wider than the 120-unit tile and 140 tall, which gives
                // the table cells their spacing.
                row.setSize(bkgRow.getWidth() + 50, 140);
        		row.addActor(bkgRow);

    			tablePayPal.add(row);
    			// A new row starts after every second tile. For example, five products give rows
    			// of 2, 2 and 1.
    			if ((i + 1) % 2 == 0)
    				tablePayPal.row();

    		}
    	} catch (Exception e) {
    		// A failure is only printed, and the table keeps whatever tiles were added before it.
    		e.printStackTrace();
    	}
    }
    
    /**
     * Same layout as initPaypal, but it uses the khung_ginto frame, shows the product's unit and
     * bonus, and sends the product id to mainGame.ui.purchaseItem on click.
     */
    public void initIapp(final ArrayList<Product> list, boolean km, String infoKM) {
    	size2 = list.size();
    	try{
		
    		tableIapp.clear();

    		for (int i = 0; i < size2; i++) {
    			Group row = new Group();
    			final GroupBonus bonusItem = new GroupBonus();
    			final int id = i;
    			MyButton bkgRow = new MyButton("", ResourceManager.shared().atlasMain.findRegion("khung_ginto"),
    					ResourceManager.shared().font, Color.YELLOW, 0.9f) {
    				@Override
    				public void precessClicked() {
    					mainGame.ui.purchaseItem(list.get(id).id);
    				}
    			};
    			bkgRow.setWidth(120);
    			bkgRow.setHeight(135);

                Label usd = new Label(list.get(i).unit, new Label.LabelStyle(ResourceManager.shared().fontMoneyDo, Color.YELLOW));

    			Label value = new Label("" + BaseInfo.formatMoney2(list.get(i).value),
    					new Label.LabelStyle(ResourceManager.shared().fontMoneyDo, Color.YELLOW));

    			Label valueBonus = new Label("" + BaseInfo.formatMoney2(list.get(i).bonus),
    					new Label.LabelStyle(ResourceManager.shared().fontMoneyDo, Color.YELLOW));

    			Label l1 = new Label("$: ",
    					new Label.LabelStyle(ResourceManager.shared().font, Color.BLACK));
    			Label l2 = new Label("Bonus: ",
    					new Label.LabelStyle(ResourceManager.shared().font, Color.BLACK));

    			usd.setFontScale(0.4f);
    			value.setFontScale(0.5f);
    			valueBonus.setFontScale(0.4f);
    			
    			l1.setFontScale(0.7f);
    			l2.setFontScale(0.7f);
    			
    			usd.setAlignment(Align.center);
    			value.setAlignment(Align.center);
    			l1.setAlignment(Align.right);
    			valueBonus.setAlignment(Align.center);
    			
    			usd.setWidth(bkgRow.getWidth() - 10);
    			l1.setWidth(50);
    			l2.setWidth(50);
    			value.setWidth(bkgRow.getWidth() - 50);
    			valueBonus.setWidth(value.getWidth());
    			
    			bonusItem.setPosition(bkgRow.getX(Align.right) - bonusItem.getWidth() / 2 - 10,
    					bkgRow.getY() + 35);
    			
    			usd.setPosition(bkgRow.getX() + 5, bkgRow.getY(Align.top) - usd.getHeight() + 25);
    			
    			l2.setPosition(bkgRow.getX() + 5, bkgRow.getY() - 2);
    			l1.setPosition(bkgRow.getX() + 7, l2.getY() + 18);
    			
    			valueBonus.setPosition(l2.getX(Align.right) - 8,
    					l2.getY() - 23);
    			value.setPosition(valueBonus.getX(), l1.getY() - 20);
    			
    			// The badge appears only for a positive bonus. Its text is bonus divided by value,
    			// times 100, worked in float: a bonus of 20 on a value of 100 gives "20.0%". A
    			// zero value gives an Infinity result.
    			if (list.get(i).bonus > 0) {
    				bonusItem.setVisible(true);
    				bonusItem.lbl.setText((float) list.get(i).bonus / list.get(i).value * 100 + "%");
    			} else
    				bonusItem.setVisible(false);

    			bkgRow.addActor(bonusItem);
    			bkgRow.addActor(usd);

    			bkgRow.addActor(l1);
    			bkgRow.addActor(l2);
    			bkgRow.addActor(value);
    			bkgRow.addActor(valueBonus);

                row.setSize(bkgRow.getWidth() + 50, 140);
        		row.addActor(bkgRow);

    			tableIapp.add(row);
    			if ((i + 1) % 2 == 0)
    				tableIapp.row();

    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }

    /**
     * Any tab other than the two constants is ignored, and the current visibility stays as it is.
     */
    public void onShow(int tab) {
        switch (tab) {
            case TAB_IAPP:
                hideGroup(true);
                break;
            case TAB_PAYPAL:
                hideGroup(false);
                break;
        }
    }

    /**
     * Passing true shows the Iapp pane and false shows the PayPal pane. The button of the shown
     * tab is disabled, and the other button is enabled.
     */
    public void hideGroup(boolean iap) {
        if (iap) {
            btn_napIapp.setDisabled(true);
            scrollIap.setVisible(true);
            btn_napPaypal.setDisabled(false);
            scrollPaypal.setVisible(false);
        } else {
            btn_napIapp.setDisabled(false);
            scrollIap.setVisible(false);
            btn_napPaypal.setDisabled(true);
            scrollPaypal.setVisible(true);
        }
    }

    /**
     * A promotion badge drawn over a product tile. It is an inner class, so it needs an enclosing
     * GroupNapTien instance.
     */
    public class GroupBonus extends Group {
        public Label lbl;

        public GroupBonus(){
            Image bkg = new Image(ResourceManager.shared().atlasMain.findRegion("infoKM"));
            setSize(bkg.getWidth(), bkg.getHeight());
            // With touch disabled, clicks on the badge reach the tile button underneath instead.
            setTouchable(Touchable.disabled);
            addActor(bkg);

            // "10%" is only the starting text. initIapp overwrites it when the product has a
            // bonus.
            lbl = new Label("10%", new Label.LabelStyle(ResourceManager.shared().font, Color.RED));
            addActor(lbl);
            lbl.setSize(getWidth(), getHeight());
            lbl.setAlignment(Align.center);

            // The origin is centred so the scale changes pulse around the middle. The badge starts
            // at 0.6, then keeps going to 0.5 and back up to 0.7, taking 0.3 seconds for each
            // step.
            setOrigin(getWidth() / 2, getHeight() / 2);
            setScale(0.6f);
            addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.5f, 0.5f, 0.3f), Actions.scaleTo(0.7f, 0.7f, 0.3f))));
        }
    }
}
