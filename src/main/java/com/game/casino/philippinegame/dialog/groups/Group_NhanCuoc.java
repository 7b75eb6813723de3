/*
 * Shows a panel with a scrolling table of NhanCuoc rows. addPlayerCuoc appends a row, removePlayer
 * removes one given row, and resetData clears them all on the render thread. listPlayerCuoc
 * mirrors the table's rows so they can be detached later. initGroup builds the background, title
 * and close button before addScroll, because the pane's geometry depends on the button.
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
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.dialog.actors.NhanCuoc;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.phillipinegame.actor.MyButton;

import java.util.ArrayList;

public class Group_NhanCuoc extends BaseGroup {
	private MyButton btnCancel;

	Table table;
	private ScrollPane scrollPane;
	ArrayList<NhanCuoc> listPlayerCuoc = new ArrayList<NhanCuoc>();

	public Group_NhanCuoc(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {
		Image bkg = new Image(ResourceManager.shared().atlasMain
				.findRegion("friends_bkg"));
		// The height is fixed at 385 and the width stays that of the region.
		bkg.setHeight(385);
		addActor(bkg);

		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		Label lb = new Label("Receive Betting", new Label.LabelStyle(
				ResourceManager.shared().fonttitle, Color.WHITE));
		lb.setSize(getWidth(), 0);
		lb.setAlignment(Align.center);
		lb.setPosition(0, getHeight() - 40);
		lb.setTouchable(Touchable.disabled);
		addActor(lb);

		btnCancel = new MyButton("", ResourceManager.shared().atlasMain
				.findRegion("btn_close"), ResourceManager.shared().fontbutton,
				Color.WHITE) {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		// The close button sits 20 px in from the right edge and 20 px down from the top.
		btnCancel.setPosition(getWidth() - btnCancel.getWidth() - 20,
				getHeight() - btnCancel.getHeight() - 20);
		addActor(btnCancel);

		addScroll();

	}

	private void addScroll() {
		table = new Table();
		scrollPane = new ScrollPane(table, ResourceManager.shared().skinMain);
		scrollPane.setScrollingDisabled(true, false);
		// For example, a 50 px button sits at y = 385 - 50 - 20 = 315. The pane is then 385 - 50 -
		// 45 = 290 high, at y = 315 - 290 - 5 = 20.
		scrollPane.setSize(getWidth() - 40, getHeight() - btnCancel.getHeight()
				- 45);
		scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2,
				btnCancel.getY() - scrollPane.getHeight() - 5);
		addActor(scrollPane);

	}

	/**
	 * Unlike resetData, this changes the table right away rather than through postRunnable.
	 */
	public void addPlayerCuoc(String name, int money) {
		NhanCuoc player = new NhanCuoc(this, name, money);
		listPlayerCuoc.add(player);
		table.add(player);
		table.row();
	}

	/**
	 * The clearing runs later, so rows added before the runnable runs are removed along with the
	 * rest.
	 */
	public void resetData() {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				for (int i = 0; i < listPlayerCuoc.size(); i++)
					listPlayerCuoc.get(i).remove();
				listPlayerCuoc.clear();
			}
		});

	}

	@Override
	public void show() {
		super.show();
	}

	/**
	 * Rows are matched by identity, and only the first match is removed. If nothing matches,
	 * nothing happens.
	 */
	public void removePlayer(NhanCuoc nhancuoc) {
		for (int i = 0; i < listPlayerCuoc.size(); i++) {
			if (listPlayerCuoc.get(i) == nhancuoc) {
				listPlayerCuoc.get(i).remove();
				listPlayerCuoc.remove(i);
				break;
			}
		}
	}
}
