/*
 * Shows a friends panel with a background, an inner panel, a close button, a title and one
 * vertically scrolling table. setListFriend replaces the table's TopPlayer rows with one row per
 * FriendInfo, on the render thread. initGroup must run first because it creates the table.
 */
package com.game.casino.philippinegame.dialog.groups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.components.FriendInfo;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.objects.TopPlayer;
import com.game.casino.philippinegame.utils.MyButton;

import java.util.ArrayList;

public class Group_Friends extends BaseGroup {
	private ScrollPane scrollPane;
	private Table table;
	/**
	 * Actors now in the table, kept so the next call to setListFriend can detach them.
	 */
	private ArrayList<TopPlayer> listFriend = new ArrayList<TopPlayer>();

	public Group_Friends(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);

	}

	@Override
	public void initGroup() {
		Image bkg = new Image(ResourceManager.shared().atlasMain
				.findRegion("friends_bkg"));
		addActor(bkg);
		bkg.setSize(bkg.getWidth(), bkg.getHeight());
		// The group takes the background's size, so the positions below are relative to it.
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);

		Image img = new Image(ResourceManager.shared().atlasMain
				.findRegion("bkg_nho"));
		// The inner panel is centred horizontally with its bottom at y = 44.
		img.setPosition(bkg.getWidth() / 2 - img.getWidth() / 2, 44);
		addActor(img);

		MyButton btnClose = new MyButton(ResourceManager.shared().atlasMain
				.findRegion("btn_close"), "",
				ResourceManager.shared().fontbutton, Color.WHITE) {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};

		// The close button is centred 10 px in from the right edge, with its bottom 25 px below
		// the top edge.
		btnClose.setPosition(bkg.getX() + bkg.getWidth() - 10
				- btnClose.getWidth() / 2, bkg.getY() + bkg.getHeight() - 25);
		addActor(btnClose);

		Label tinnhan = new Label("FRIENDS", new Label.LabelStyle(
				ResourceManager.shared().fontMoneyDo, Color.WHITE));
		tinnhan.setSize(bkg.getWidth(), 45);
		tinnhan.setAlignment(Align.center);
		// The title spans the full width with centred text, and its top is 10 px below the top of
		// the background.
		tinnhan.setPosition(bkg.getWidth() / 2 - tinnhan.getWidth() / 2,
				bkg.getHeight() - 10 - tinnhan.getHeight());
		tinnhan.setFontScale(0.9f);
		tinnhan.setTouchable(Touchable.disabled);
		addActor(tinnhan);

		table = new Table();
		// Top alignment keeps a short list at the top of the scroll area.
		table.align(Align.top);
		scrollPane = new ScrollPane(table, ResourceManager.shared().skinMain);

		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setSize(getWidth() - 40, 236);
		scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2, 50);

		addActor(scrollPane);

		new ArrayList<FriendInfo>();

	}

	/**
	 * The plural parameter holds the incoming data, and the singular field holds the current row
	 * actors. On the render thread the old rows are detached, and then one row is added for each
	 * entry.
	 */
	public void setListFriend(final ArrayList<FriendInfo> listFriends) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				for (int i = 0; i < listFriend.size(); i++)
					listFriend.get(i).remove();
				listFriend.clear();
				for (int i = 0; i < listFriends.size(); i++) {
					TopPlayer topi = new TopPlayer(listFriends.get(i),
							Group_Friends.this);
					listFriend.add(topi);
					table.add(topi);
					table.row();
				}
			}
		});
	}
}
