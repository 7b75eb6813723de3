/*
 * Shows a fixed 635x435 panel holding a scrollable grid of redeemable gifts taken from BaseInfo.
 * initGroup lays down the background and title once, and init builds the grid on each onShow. init
 * removes the previous scroll pane and lays out three cells per row, one per GiftInfo. Each cell
 * is a button with an optional remote image, a price and a name. A click compares the player's
 * money with the gift's balance and either shows a notice or asks for confirmation, and only a
 * confirmed click calls SendData.onSendGift.
 */
package com.game.casino.philippinegame.dialog.doithuong;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.components.GiftInfo;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.utils.HttpImageNew;
import com.game.casino.phillipinegame.actor.MyButton;

public class Group_GiftCard extends BaseGroup {
	/**
	 * One loader serves every cell across every rebuild; each cell with a non-empty link hands it
	 * that cell's Image to fill.
	 */
	private HttpImageNew http = new HttpImageNew();
	Image bkg;
	ScrollPane scrollPane;
	public Group_GiftCard(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	public void onShow() {
		init(true);
	}
	@Override
	public void initGroup() {
		// init sizes and positions the scroll pane from bkg, so initGroup must run before the
		// first onShow.
		bkg = new Image(ResourceManager.shared().atlasMain.findRegion("friends_bkg"));
		addActor(bkg);
		bkg.setSize(635 , 435 );

		// The group takes the background's 635x435 size and puts its origin at that centre.
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2f, getHeight() / 2f);

		Label tinnhan = new Label("Redeem Store",
				new Label.LabelStyle(ResourceManager.shared().fontMoneyDo, Color.WHITE));
		tinnhan.setSize(getWidth(), tinnhan.getHeight());
		tinnhan.setAlignment(Align.center);
		// The title sits flush with the panel's top edge, above the area the scroll pane later
		// covers.
		tinnhan.setPosition(0, getHeight() - tinnhan.getHeight());
		tinnhan.setTouchable(Touchable.disabled);
		addActor(tinnhan);
	}


	int size2 = 0;
	/**
	 * When thecao is true the grid reads giftTheCao, otherwise giftPhanQua; onShow always passes
	 * true.
	 */
	private void init(boolean thecao) {
		// Drops the previous grid so a new show replaces it.
		if(scrollPane!=null){
			removeActor(scrollPane);
		}
		Table table = new Table();
		table.pad(5f).defaults().expandY().space(5f);
		// The size is read once, and the loop then calls get(i), so the list must not shrink while
		// the grid is being built.
		int size = 0;
		if(thecao)
			size = BaseInfo.gI().giftTheCao.size();
		else
			size = BaseInfo.gI().giftPhanQua.size();

		for (int i = 0; i < size; i++) {
			// A new row starts at indices 0, 3, 6 and so on, so 7 gifts give rows of 3, 3 and 1.
			if (i % 3 == 0)
				table.row();
			Group itemGroup = new Group();
			GiftInfo info;
			if(thecao)
				info = BaseInfo.gI().giftTheCao.get(i);
			else
				info = BaseInfo.gI().giftPhanQua.get(i);
			// The final copy lets the anonymous click handler capture this gift.
			final GiftInfo giftInfo = info;
			MyButton bkgRow = new MyButton(ResourceManager.shared().atlasMain.findRegion("bg_thedoithuong")) {

				@Override
				public void precessClicked() {


					// Money is checked only against balance, but a short player is told balance
					// plus price; for example, balance 1000 and price 500 gives the message 1500.
					if(BaseInfo.gI().mainInfo.money < giftInfo.balance){
						long money = giftInfo.balance + giftInfo.price;
						mainGame.mainScreen.dialogConfirm.onShow("You have at least "+ BaseInfo.formatMoney(money) +" $ to redeem this card!");
					}else {
						// The first listener runs on confirm and sends the gift's id and price;
						// the second runs on cancel and does nothing.
						mainGame.mainScreen.dialogConfirm.onShow("Do you want to exchange " + BaseInfo.formatMoney(giftInfo.price) + " $ to get  " + giftInfo.name, new ChildScrListener() {
							@Override
							public void onChildScrDismiss() {
								SendData .onSendGift(giftInfo.id, giftInfo.price);
							}
						}, new ChildScrListener() {
							@Override
							public void onChildScrDismiss() {

							}
						});
					}
				}
			};

			// Three 165-wide cells with 5 units of spacing and 5 of padding on each side span 515
			// of the 635-wide pane.
			bkgRow.setSize(165 , 160 );
			bkgRow.setPosition(0,0);

			Image img_nen = new Image(ResourceManager.shared().atlasMain.findRegion("btn_trongsuot"));
			// The overlay is centred horizontally, with its top 5 below the cell's top.
			img_nen.setPosition(bkgRow.getWidth() / 2 - img_nen.getWidth()/2, bkgRow.getHeight() - img_nen.getHeight() - 5);
			img_nen.setTouchable(Touchable.disabled);
			bkgRow.addActor(img_nen);

			itemGroup.addActor(bkgRow);

			// An empty link string means the cell gets no image.
			if(info.links.length()> 0) {
				Image img = new Image();
				img.setTouchable(Touchable.disabled);
				http.requestGift(info.links, img);
				img.setSize(80, 80);
				// With bkgRow at (0,0), its centre x is 82.5 and its top is 160, so the 80x80
				// image lands at (42.5, 70).
				img.setPosition(bkgRow.getX(Align.center) - img.getWidth() / 2, bkgRow.getY(Align.top) - 10 - img.getHeight());
				bkgRow.addActor(img);
			}

			// The price is shown red, wrapped and centred in a 105-wide box starting at x 50 near
			// the cell bottom.
			Label lblMoney = new Label(BaseInfo.formatMoneyDetail2(info.price) + " " ,
					new Label.LabelStyle(ResourceManager.shared().font, Color.RED));
			lblMoney.setTouchable(Touchable.disabled);
			lblMoney.setWidth(105);
			lblMoney.setFontScale(0.8f);
			lblMoney.setWrap(true);
			lblMoney.setAlignment(Align.center);
			lblMoney.setPosition(50,2);
			bkgRow.addActor(lblMoney);

			// The first seven characters of the name are dropped; a name shorter than seven
			// characters makes substring throw.
			Label lblName = new Label("" + info.name.substring(7,info.name.length()), new Label.LabelStyle(
					ResourceManager.shared().font, Color.BLACK));
			lblName.setTouchable(Touchable.disabled);
			lblName.setWidth(bkgRow.getWidth() - 6);
			lblName.setFontScale(0.8f);
			lblName.setWrap(true);
			lblName.setAlignment(Align.center);
			lblName.setPosition(bkgRow.getX()  + 3 ,33);
			bkgRow.addActor(lblName);
			// Sizing the wrapper to the button gives the table a 165x160 cell for it.
			itemGroup.setSize(bkgRow.getWidth(), bkgRow.getHeight());
			table.add(itemGroup);
		}

		scrollPane = new ScrollPane(table);
		// Only vertical scrolling is allowed, so extra rows scroll and the columns stay fixed.
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setSize(bkg.getWidth() , 325 );
		// The pane is 325 tall and starts 30 above the background's bottom, leaving the top strip
		// for the title.
		scrollPane.setPosition(bkg.getX(),bkg.getY() + 30 );
		addActor(scrollPane);

	}


}
