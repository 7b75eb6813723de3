/*
 * Builds a results panel with one row per InfoWin entry, showing the matching player's avatar,
 * display name, score and signed money change. initGroup lays out the fixed frame and creates the
 * close button, which hides the owning dialog. setInfo then passes the entries and the seated
 * players to createScollPane, which rebuilds the scrollable list and adds the button above it.
 * initGroup has to run before setInfo, because the list is sized and placed from the group size
 * and the button bounds set there.
 */
package com.game.casino.philippinegame.dialog.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.components.InfoWin;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.player.ABSUser;
import com.game.casino.philippinegame.stagegame.casino.PusoyDosStage;
import com.game.casino.philippinegame.stagegame.casino.TongItsStage;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.utils.MyButton;

import java.util.Vector;

public class GroupKetQua extends BaseGroup{
	private ScrollPane scrollPane;
	private MyButton btnOK;
	/**
	 * Two row styles built in initGroup. Index 0 uses the dtht2 region when up and index 1 uses
	 * bkgrow1; both use bkgrow2 when pressed.
	 */
	private TextButton.TextButtonStyle[] bkgstyle;

	public GroupKetQua(MainGame _mainGame, BaseDialog _dialog) {
		super(_mainGame, _dialog);

	}

	public void setInfo(Vector<InfoWin> info, ABSUser[] players) {
		createScollPane(info, players);
	}


	@Override
	public void initGroup() {

		Image bkg = new Image(ResourceManager.shared().bg_dialog);
		Image bkg_top = new Image(ResourceManager.shared().atlasMain.findRegion("bg_guide_top"));
		addActor(bkg);

		bkg.setSize(600f, 450f);

		// The group takes the background's 600 by 450 size. The origin is centred so that scale or
		// rotate actions on the group pivot around its middle.
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth()/2, getHeight()/2);

		bkg_top.setSize(bkg.getWidth()-39,66);
		bkg_top.setPosition(bkg.getX(Align.center)-bkg_top.getWidth()/2, bkg.getY(Align.top)-bkg_top.getHeight()-18);
		Image ketqua = new Image(ResourceManager.shared().atlasMain.findRegion("txt_ketqua"));
		// The title image is centred horizontally, and its top sits 35 units above the panel's top
		// edge, so part of it lies outside the panel.
		ketqua.setPosition(getWidth()/2-ketqua.getWidth()/2, getHeight()-ketqua.getHeight()+35);
		addActor(ketqua);
		bkgstyle = new TextButton.TextButtonStyle[2];
		TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
		style.font = ResourceManager.shared().font;
		style.down = new TextureRegionDrawable(ResourceManager.shared().bkgrow2);
		style.up = new TextureRegionDrawable(ResourceManager.shared().dtht2);
		bkgstyle[0] = style;

		style = new TextButton.TextButtonStyle();
		style.font = ResourceManager.shared().font;
		style.down = new TextureRegionDrawable(ResourceManager.shared().bkgrow2);
		style.up = new TextureRegionDrawable(ResourceManager.shared().bkgrow1);
		bkgstyle[1] = style;

		// The close button is only created and placed here. createScollPane adds it to the group,
		// so it appears once a list has been built.
		btnOK = new MyButton(ResourceManager.shared().atlasMain.findRegion("cancel"),"CLOSE",ResourceManager.shared().fontbutton, Color.WHITE) {
			@Override
			public void precessClicked() {
				dialog.onHide();

			}
		};
		btnOK.setPosition(getWidth()-btnOK.getWidth()-20, 20);
	}

	/**
	 * Each call throws away the previous list and builds a new one, so calling it again with new
	 * results replaces the rows instead of appending to them.
	 */
	public void createScollPane(Vector<InfoWin> info,ABSUser[] players){
		if(scrollPane!=null){
			this.removeActor(scrollPane);
		}
		Table table = new Table();
		table.pad(10).defaults().expandY().space(1);

		for(int i = 0;i<info.size();i++){
			InfoWin item = info.get(i);
			table.row();Group group0 = new Group();
			final Image bkgRow = new Image(ResourceManager.shared().atlasMain.findRegion("bgk_win1"));
			group0.addActor(bkgRow);
			group0.setSize(bkgRow.getWidth(), bkgRow.getHeight()+5);

			Image khung = new Image (ResourceManager.shared().atlasMain.findRegion("khung_avatar"));
			final Image avatar = new Image(ResourceManager.shared().atlasMain.findRegion("avatar1"));

			Image winEffect = new Image(ResourceManager.shared().atlasMain.findRegion("acttionWin"));
			// Looping animation: grow from 1 to 1.2 in 0.2 s, tilt to 20 degrees, then spin ten
			// full turns over 30 s before starting again. The origin set below makes it scale and
			// spin around its centre.
			winEffect.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1,1,0.2f),Actions.scaleTo(1.2f,1.2f,0.2f),Actions.rotateTo(20,0.2f),Actions.rotateBy(3600,30))));
			winEffect.setOrigin(winEffect.getWidth()/2, winEffect.getHeight()/2);
			// Hidden by default; only a row with positive money shows it.
			winEffect.setVisible(false);
			group0.addActor(winEffect);
			khung.setSize(68,68);
			avatar.setSize(62, 62);
			avatar.setPosition(bkgRow.getX()+40,bkgRow.getY(Align.center)-avatar.getHeight()/2);
			khung.setPosition(avatar.getX(Align.center)-khung.getWidth()/2,avatar.getY(Align.center)-khung.getHeight()/2);
			winEffect.setPosition(avatar.getX(Align.center)-winEffect.getWidth()/2,avatar.getY(Align.center)-winEffect.getHeight()/2);
			group0.addActor(avatar);
			group0.addActor(khung);
			String name = "";
			// Entry names carry the user name before the first colon. The first seated player with
			// that name supplies the display name, and with no match the label stays empty.
			for(int z = 0;z<players.length;z++){
				if(players[z].getName().equals(item.name.split(":")[0])){
					name = players[z].displayname;
					break;
				}
			}
			// This loop has no break, so if several players match, the last one's avatar is used;
			// with no match the row keeps avatar1.
			for(int j = 0; j < players.length; j++)
				if(players[j].getName().equals(item.name.split(":")[0])){
					avatar.setDrawable(ResourceManager.shared().getDrawableAvatar(players[j].idAvatar));
				}
			final Label lblName = new Label(name,ResourceManager.shared().skinMain);
			lblName.setWidth(160);
			lblName.setColor(Color.valueOf("4C2604"));
			lblName.setHeight(bkgRow.getHeight());

			lblName.setAlignment(Align.left);
			lblName.setPosition(khung.getX(Align.right)+15, 0);
			lblName.setWrap(true);
			group0.addActor(lblName);

			System.out.println("item.name:"+item.name);
			// the score is what follows the last ": ", less its " score" word
			final String score = item.name.substring(item.name.lastIndexOf(": ")+2).replace(" score", "");
			System.out.println("score:"+score);
			final Label lblScore = new Label(score+" Score",ResourceManager.shared().skinMain);
			lblScore.setWidth(100);
			lblScore.setColor(Color.valueOf("FA040A"));
			lblScore.setHeight(bkgRow.getHeight());
			lblScore.setAlignment(Align.center);
			lblScore.setPosition(lblName.getX(Align.right), 0);
			lblScore.setWrap(true);
			// Pusoy Dos results show no score. The hidden label still keeps its width in the
			// layout, so the medal and the money column stay where they are.
			if(mainGame.mainScreen.curentCasino instanceof PusoyDosStage){
				lblScore.setVisible(false);
			}else{
				lblScore.setVisible(true);
			}


			// Medal centred on the score column and shown only for a winning row.
			final Image metal = new Image(ResourceManager.shared().atlasMain.findRegion("metal"));
			metal.setPosition(lblScore.getX(Align.center)-metal.getWidth()/2, bkgRow.getY(Align.center)-metal.getHeight()/2);
			metal.setVisible(false);
			group0.addActor(metal);

			group0.addActor(lblScore);

			final Label lblMoney = new Label(""+BaseInfo.formatMoneyDetail(item.money),new Label.LabelStyle(ResourceManager.shared().fontMoneyDo,Color.WHITE));
			lblMoney.setHeight(group0.getHeight());
			lblMoney.setAlignment(Align.left);
			lblMoney.setPosition(lblScore.getX(Align.right)+10, 5);
			lblMoney.setFontScale(0.6f);
			// Only a positive amount counts as a win. Zero goes to the else branch and gets the
			// minus sign and the other font.
			if(item.money>0){
				metal.setVisible(true);
				winEffect.setVisible(true);
				lblMoney.setColor(Color.WHITE);
				lblMoney.setText("+"+BaseInfo.formatMoneyDetail(item.money));
				if(dialog.mainGame.mainScreen.curentCasino instanceof TongItsStage){
				}
			}else{
				metal.setVisible(false);
				winEffect.setVisible(false);
				lblMoney.setStyle(new Label.LabelStyle(ResourceManager.shared().fontMoneyVang,Color.WHITE));
				// The amount is negated so the formatter receives the size of the loss. For
				// example, -250 prints as "-" followed by the formatted 250.
				lblMoney.setText("-"+BaseInfo.formatMoneyDetail(-item.money));
				if(dialog.mainGame.mainScreen.curentCasino instanceof TongItsStage){
				}
			}

			group0.addActor(lblMoney);
			table.add(group0);
		}
		// Pins the rows to the top of the table so a short list does not sit in the middle of the
		// scroll area.
		table.align(Align.top);
		scrollPane = new ScrollPane(table,ResourceManager.shared().skinMain);
		// Horizontal scrolling is off; only vertical scrolling remains.
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setSize(getWidth()-40, getHeight()-btnOK.getHeight()-50);
		scrollPane.setPosition(getWidth()/2-scrollPane.getWidth()/2, btnOK.getY()+btnOK.getHeight()-50);
		addActor(scrollPane);
		// The list overlaps the close button, so the button goes above it. addActor does nothing
		// once the button is a child, so toFront lifts it on later calls.
		addActor(btnOK);
		btnOK.toFront();
	}

	/**
	 * Returns whether the text parses as a base-10 int. "42" and "-7" give true, while "4.2", text
	 * beyond the int range, or null give false, because parseInt throws NumberFormatException in
	 * each of those cases.
	 */
	public static boolean isInteger( String input )
	{
		try
		{
			Integer.parseInt( input );
			return true;
		}
		catch( NumberFormatException e )
		{
			return false;
		}
	}
}
