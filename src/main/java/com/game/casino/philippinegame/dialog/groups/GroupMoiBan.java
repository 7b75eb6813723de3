/*
 * Shows an invite list in which each InProfile becomes a row with its display name, its value text
 * and an Invite button. The button sends an invite request for that profile's name. initGroup
 * builds the frame, the title and a close button that hides the owning dialog. show passes the
 * list to createScollPane, which rebuilds the scroll list and then adds the close button above it,
 * so initGroup must run first.
 */
package com.game.casino.philippinegame.dialog.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.components.InProfile;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.utils.MyButton;

import java.util.ArrayList;

public class GroupMoiBan extends BaseGroup{
	private ScrollPane scrollPane;
	private MyButton btnCancel;
	Label title;
	public GroupMoiBan(MainGame _mainGame, BaseDialog _dialog) {
		super(_mainGame, _dialog);

	}

	public void show(ArrayList<InProfile> list){
		createScollPane(list);
	}

	@Override
	public void initGroup() {

		Image bkg = new Image(ResourceManager.shared().bg_dialog);
		addActor(bkg);
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth()/2, getHeight()/2);

		title = new Label("Invite Player", new Label.LabelStyle(ResourceManager.shared().fontMoneyDo,Color.WHITE));
		title.setAlignment(Align.center);
		title.setWidth(bkg.getWidth());
		title.setPosition(bkg.getX(), bkg.getY(Align.top)-72);
		addActor(title);

		btnCancel = new MyButton(ResourceManager.shared().atlasMain.findRegion("cancel"),"CLOSE",ResourceManager.shared().fontbutton, Color.WHITE) {
			@Override
			public void precessClicked() {
				dialog.onHide();

			}
		};
		btnCancel.setPosition(getWidth()-btnCancel.getWidth()-20, 20);
	}

	/**
	 * Any earlier list is removed first, so each show call replaces the rows instead of adding to
	 * them.
	 */
	public void createScollPane(ArrayList<InProfile> list){
		if(scrollPane!=null){
			this.removeActor(scrollPane);
		}
		Table table = new Table();
		for(int i = 0;i<list.size();i++){
			InProfile item = list.get(i);
			table.row();
			Group group0 = new Group();
			final Image bkgRow = new Image(ResourceManager.shared().atlasMain.findRegion("bkg_scroll"));
			// Each row is as wide as the scroll pane, which is the group width less 40. The row
			// group adds 5 units of height on top of the 65-unit background as a gap between rows.
			bkgRow.setWidth(getWidth()-40);
			bkgRow.setHeight(65);
			group0.addActor(bkgRow);
			group0.setSize(bkgRow.getWidth(), bkgRow.getHeight()+5);
			final Label lblName = new Label(item.displayname+"",ResourceManager.shared().skinMain);
			group0.addActor(lblName);
			lblName.setPosition(38.399998f, 10.8f);
			final Label lblMoney = new Label(item.value,ResourceManager.shared().skinMain);
			group0.addActor(lblMoney);
			lblMoney.setPosition(192, 10.8f);

			final MyButton btnInvite = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_game_blue2"),"Invite",ResourceManager.shared().font, Color.BLUE) {
				@Override
				public void precessClicked() {
				}
			};
			// The actor name carries the profile name so that the click handler can read it back
			// when it sends the invite.
			btnInvite.setName(item.name);
			btnInvite.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					// Because of this text check, the request goes out only on the first click.
					// Afterwards the label reads Already, so any later click that reaches this
					// listener sends nothing.
					if(btnInvite.getText().toString().equals("Invite")){
						SendData.onInviteFriend(btnInvite.getName());
					}

					btnInvite.setText("Already");
					btnInvite.setDisabled(true);
				}
			});
			btnInvite.setWidth(100);
			btnInvite.setHeight(50);
			btnInvite.setPosition(group0.getWidth()-btnInvite.getWidth()-5, group0.getHeight()/2-btnInvite.getHeight()/2);

			group0.addActor(btnInvite);
			table.add(group0);
		}
		scrollPane = new ScrollPane(table,ResourceManager.shared().skinMain);
		scrollPane.setScrollingDisabled(true, false);
		// The list is 40 units narrower than the group and leaves room at the bottom for the close
		// button's height plus 40.
		scrollPane.setSize(getWidth()-40, getHeight()-btnCancel.getHeight()-40);
		scrollPane.setPosition(getWidth()/2-scrollPane.getWidth()/2, btnCancel.getY()+btnCancel.getHeight()-49);
		addActor(scrollPane);
		// The list overlaps the close button, so the button goes above it. addActor does nothing
		// once the button is a child, so toFront lifts it on later calls.
		addActor(btnCancel);
		btnCancel.toFront();
	}
}
