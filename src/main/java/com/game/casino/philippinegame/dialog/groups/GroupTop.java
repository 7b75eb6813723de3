/*
 * Builds a two-tab leaderboard panel in which each tab shows its own vertically scrolling table of
 * TopPlayer rows; the tab with index 0 uses scrollPaneRich and tab 1 uses scrollClassed. Switching
 * tabs or showing the panel asks the server for that list through SendData.onGetTop10 and opens
 * the waiting dialog. setListDaiGia and setListCaoThu later receive FriendInfo lists and rebuild
 * the matching table on the render thread. The visibility of scrollPaneRich is the shared state
 * that records the selected tab, and show() reads it. initGroup must run before any other method,
 * because the others use the panes, tables and buttons it creates.
 */
package com.game.casino.philippinegame.dialog.groups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.components.FriendInfo;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.objects.TopPlayer;
import com.game.casino.phillipinegame.actor.MyButton;

import java.util.ArrayList;

public class GroupTop extends BaseGroup {
	private MyButton btnclose;
	private MyButton btn_daigia, btn_caothu;
	private ScrollPane scrollPaneRich, scrollClassed;
	private Table tableRich, tableClassed;
	private TopPlayer top_player;
	/**
	 * TopPlayer actors now in each table, kept so the next list can detach them before adding its
	 * own.
	 */
	private ArrayList<TopPlayer> topRich = new ArrayList<TopPlayer>();
	private ArrayList<TopPlayer> topClassed = new ArrayList<TopPlayer>();

	public GroupTop(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {
		Image bkg = new Image(ResourceManager.shared().atlasMain
				.findRegion("friends_bkg"));
		bkg.setSize(bkg.getWidth(), bkg.getHeight());
		// The group takes the background's size, so every later position is relative to the
		// background.
		setSize(bkg.getWidth(), bkg.getHeight());
		addActor(bkg);
		setOrigin(getWidth() / 2, getHeight() / 2);
		// With the group and the background the same size, this centering works out to (0, 0).
		bkg.setPosition((getWidth() - bkg.getWidth()) / 2,
				(getHeight() - bkg.getHeight()) / 2);
		bkg.setTouchable(Touchable.disabled);
		btn_daigia = new MyButton("Top Earned",
				ResourceManager.shared().atlasMain.findRegion("top_xanh"),
				ResourceManager.shared().font, Color.WHITE, 1) {
			@Override
			public void precessClicked() {
				setTop(0);
			}
		};
		btn_caothu = new MyButton("Top Class",
				ResourceManager.shared().atlasMain.findRegion("top_xam"),
				ResourceManager.shared().font, Color.WHITE, 1) {
			@Override
			public void precessClicked() {
				setTop(1);
			}
		};
		// The tabs sit 12 px either side of the horizontal centre and 18 px below the top edge.
		btn_daigia.setPosition(getWidth() / 2 - btn_daigia.getWidth() - 12,
				getY() + getHeight() - btn_daigia.getHeight() - 18);
		btn_caothu.setPosition(getWidth() / 2 + 12, btn_daigia.getY());

		btnclose = new MyButton("", ResourceManager.shared().atlasMain
				.findRegion("btn_close"), ResourceManager.shared().fontbutton,
				Color.WHITE) {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		// The close button is centred 10 px in from the right edge and vertically on the top edge,
		// so half of it overhangs the background.
		btnclose.setPosition(bkg.getX() + bkg.getWidth() - 10
				- btnclose.getWidth() / 2,
				(bkg.getY() + bkg.getHeight() - btnclose.getHeight() / 2));

		addActor(btn_daigia);
		addActor(btn_caothu);
		addActor(btnclose);
		tableRich = new Table();
		scrollPaneRich = new ScrollPane(tableRich,
				ResourceManager.shared().skinMain);

		// Only vertical scrolling is allowed, and the scroll bars stay visible with fixed-size
		// knobs.
		scrollPaneRich.setScrollingDisabled(true, false);
		scrollPaneRich.setFadeScrollBars(false);
		scrollPaneRich.setVariableSizeKnobs(false);
		scrollPaneRich.setSize(getWidth() - 40, 236);
		scrollPaneRich.setPosition(getWidth() / 2 - scrollPaneRich.getWidth()
				/ 2, 60);
		addActor(scrollPaneRich);
		tableClassed = new Table();
		scrollClassed = new ScrollPane(tableClassed,
				ResourceManager.shared().skinMain);

		scrollClassed.setScrollingDisabled(true, false);
		scrollClassed.setFadeScrollBars(false);
		scrollClassed.setVariableSizeKnobs(false);
		// Both panes have the same geometry, (width - 40) by 236 at y = 60, so they overlap
		// exactly and only visibility tells them apart.
		scrollClassed.setSize(getWidth() - 40, 236);
		scrollClassed.setPosition(getWidth() / 2 - scrollClassed.getWidth() / 2,
				60);
		addActor(scrollClassed);
		scrollClassed.setVisible(false);

		// The starting state matches what setTop(0) sets: the selected tab can't be touched and
		// the other tab has black text.
		btn_daigia.setTouchable(Touchable.disabled);
		btn_caothu.setColorText(Color.BLACK);
	}

	/**
	 * An argument of 0 selects the first list and any other value selects the second. The method
	 * sends a request, shows the waiting dialog, then swaps pane visibility, text colours, images
	 * and touchability, so the active tab can't be clicked again.
	 */
	public void setTop(int i) {
		if (i == 0) {
			SendData.onGetTop10(0);
			mainGame.mainScreen.dialogWaitting.onShow();
			if (topRich.isEmpty())
				SendData.onGetTop10(0);
			scrollPaneRich.setVisible(true);
			scrollClassed.setVisible(false);

			btn_daigia.setColorText(Color.WHITE);
			btn_caothu.setColorText(Color.BLACK);

			btn_daigia.setImage(ResourceManager.shared().atlasMain
					.findRegion("top_xanh"));
			btn_caothu.setImage(ResourceManager.shared().atlasMain
					.findRegion("top_xam"));

			btn_daigia.setTouchable(Touchable.disabled);
			btn_caothu.setTouchable(Touchable.enabled);
		} else {
			SendData.onGetTop10(1);
			mainGame.mainScreen.dialogWaitting.onShow();

			if (topClassed.isEmpty())
				SendData.onGetTop10(1);

			scrollPaneRich.setVisible(false);
			scrollClassed.setVisible(true);

			btn_daigia.setColorText(Color.BLACK);
			btn_caothu.setColorText(Color.WHITE);

			btn_caothu.setImage(ResourceManager.shared().atlasMain
					.findRegion("top_xanh"));
			btn_daigia.setImage(ResourceManager.shared().atlasMain
					.findRegion("top_xam"));

			btn_caothu.setTouchable(Touchable.disabled);
			btn_daigia.setTouchable(Touchable.enabled);

		}
	}

	/**
	 * The parameter shadows the field, so GroupTop.this.topClassed means the stored actors.
	 * postRunnable runs the rebuild on the render thread.
	 */
	public void setListCaoThu(final ArrayList<FriendInfo> topClassed) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// Old rows are detached first. Replacing 10 rows with 3 removes all 10, then adds
				// 3, each on its own row.
				for (int i = 0; i < GroupTop.this.topClassed.size(); i++)
					GroupTop.this.topClassed.get(i).remove();
				GroupTop.this.topClassed.clear();
				for (int i = 0; i < topClassed.size(); i++) {
					TopPlayer topi = new TopPlayer(topClassed.get(i),
							GroupTop.this);
					GroupTop.this.topClassed.add(topi);
					tableClassed.add(topi);
					tableClassed.row();

				}
			}
		});
	}

	/**
	 * This works the same way as setListCaoThu, but for the first tab's table and list.
	 */
	public void setListDaiGia(final ArrayList<FriendInfo> topRich) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				for (int i = 0; i < GroupTop.this.topRich.size(); i++)
					GroupTop.this.topRich.get(i).remove();
				GroupTop.this.topRich.clear();
				for (int i = 0; i < topRich.size(); i++) {
					TopPlayer topi = new TopPlayer(topRich.get(i),
							GroupTop.this);
					GroupTop.this.topRich.add(topi);
					tableRich.add(topi);
					tableRich.row();

				}
			}
		});
	}

	@Override
	public void show() {
		super.show();
		// Reopening the panel refreshes whichever list is visible.
		if (scrollPaneRich.isVisible()) {
			SendData.onGetTop10(0);
			mainGame.mainScreen.dialogWaitting.onShow();
		} else {
			SendData.onGetTop10(1);
			mainGame.mainScreen.dialogWaitting.onShow();
		}
	}
}
