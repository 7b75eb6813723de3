/*
 * Builds an event-list panel: a horizontal scrolling strip of ten buttons above a wrapped,
 * scrolling text area, a date line and a Go to button. show reads BaseInfo's listEvent, titles one
 * button per event and selects the first; setEvent, reached from show or a button click, dims
 * every button, brightens the chosen one and copies that event's content, link and dates into the
 * labels. The link field starts as Res.linkForum, and the Go to button opens whatever setEvent
 * last stored.
 */
package com.game.casino.philippinegame.dialog.dialogs.event;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.MyColor;
import com.game.casino.philippinegame.statics.Res;
import com.game.casino.philippinegame.utils.MyButton;

public class GroupEvent extends BaseGroup {
	private Label label;
	private MyButton[] btn_event;
	private MyButton btn_golink;
	private Label lb_date;
	private String link = Res.linkForum;
	private Group group;

	public GroupEvent(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {
		Image bkg = new Image(ResourceManager.shared().bg_dialog);
		addActor(bkg);
		// The background is drawn at twice its region size and the group takes that size, so all
		// later positions are relative to it.
		bkg.setSize(bkg.getWidth() * 2, bkg.getHeight() * 2);

		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);

		Label tinnhan = new Label("Event", new Label.LabelStyle(
				ResourceManager.shared().fonttitle, Color.WHITE));
		tinnhan.setWidth(getWidth());
		tinnhan.setAlignment(Align.center);
		tinnhan.setPosition(0, getHeight() - tinnhan.getHeight() - 15);
		tinnhan.setTouchable(Touchable.disabled);
		addActor(tinnhan);

		Image bkgInfoTop = new Image(ResourceManager.shared().atlasMain
				.findRegion("bkg_info"));
		bkgInfoTop.setTouchable(Touchable.disabled);
		bkgInfoTop.setWidth(getWidth());
		bkgInfoTop.setScale(1, -1);
		bkgInfoTop.setPosition(10, getHeight() - bkgInfoTop.getHeight());
		addActor(bkgInfoTop);

		Image bkgInfoBottom = new Image(ResourceManager.shared().atlasMain
				.findRegion("bkg_info"));
		bkgInfoBottom.setTouchable(Touchable.disabled);
		bkgInfoBottom.setWidth(getWidth());
		// The bottom strip sits one and a half strip heights below the top one.
		bkgInfoBottom.setPosition(bkgInfoTop.getX(), bkgInfoTop.getY()
				- bkgInfoTop.getHeight() * 3 / 2);
		addActor(bkgInfoBottom);

		group = new Group();
		btn_event = new MyButton[10];
		for (int i = 0; i < btn_event.length; i++) {
			// The index is copied into a final local so the click listener below can capture it.
			final int id = i;
			btn_event[i] = new MyButton(ResourceManager.shared().atlasMain
					.findRegion("khung1"), "Event " + i, ResourceManager
					.shared().fontbutton, Color.WHITE, 0.8f) {

				@Override
				public void precessClicked() {

				}
			};
			// Listeners already on the button are cleared so a click is handled only by the
			// listener that selects this event.
			btn_event[i].clearListeners();
			btn_event[i].addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					setEvent(id);
					super.clicked(event, x, y);
				}
			});
			btn_event[i].setSize(getWidth() / 6 + 5, 80);
			// Buttons run left to right, each getWidth()/6 + 5 wide with a 10 px gap, so button i
			// starts at i times (width + 10).
			btn_event[i].setPosition(i * (btn_event[i].getWidth() + 10), 0);
			group.addActor(btn_event[i]);
		}
		group.setWidth(btn_event[0].getWidth() * 10);
		ScrollPane scrollPaneButton = new ScrollPane(group,
				ResourceManager.shared().skinMain);
		scrollPaneButton.setScrollingDisabled(false, true);
		scrollPaneButton.setSize(getWidth() - 60, btn_event[0].getHeight());
		scrollPaneButton.setPosition(30, bkgInfoBottom.getY() + 15);
		addActor(scrollPaneButton);

		label = new Label("", new Label.LabelStyle(ResourceManager.shared().font,
				Color.WHITE));
		label.setAlignment(Align.topLeft);
		ScrollPane scrollPane = new ScrollPane(label);
		scrollPane.setPosition(30, 80);
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setSize(getWidth() - scrollPane.getX() - 30,
				getHeight() / 2 - 30);
		// The label fills the pane and wraps, so long content grows downward and scrolls
		// vertically.
		label.setSize(scrollPane.getWidth(), scrollPane.getHeight());
		label.setWrap(true);
		addActor(scrollPane);

		btn_golink = new MyButton(ResourceManager.shared().atlasMain
				.findRegion("button"), "Go to", ResourceManager.shared().fontbutton,
				Color.WHITE) {

			@Override
			public void precessClicked() {
				// Opens the link last stored by setEvent; any failure to open it is ignored.
				try {
					Gdx.net.openURI(link);
				} catch (Exception e) {

				}
			}
		};
		btn_golink.setPosition(getWidth() - btn_golink.getWidth() - 20,
				bkg.getY() + 20);
		addActor(btn_golink);

		lb_date = new Label("", new Label.LabelStyle(ResourceManager.shared().font,
				MyColor.BLUE));
		lb_date.setTouchable(Touchable.disabled);
		lb_date.setHeight(btn_golink.getHeight());
		lb_date.setAlignment(Align.left);
		lb_date.setPosition(25, btn_golink.getY());
		addActor(lb_date);
	}

	/**
	 * Requires id to be a valid index into both listEvent and the button array; only each button's
	 * alpha changes, its RGB stays as it was.
	 */
	public void setEvent(int id) {
		for (int i = 0; i < btn_event.length; i++) {
			btn_event[i].setColor(btn_event[i].getColor().r,
					btn_event[i].getColor().g, btn_event[i].getColor().b, 0.2f);
		}
		btn_event[id]
				.setColor(btn_event[id].getColor().r, btn_event[id].getColor().g,
						btn_event[id].getColor().b, 1f);
		label.setText(BaseInfo.gI().listEvent.get(id).content);
		link = BaseInfo.gI().listEvent.get(id).link;
		lb_date.setText("Event start: "
				+ BaseInfo.gI().listEvent.get(id).dateOpen + ", end: "
				+ BaseInfo.gI().listEvent.get(id).dateEnd);
	}

	@Override
	public void show() {
		if (!BaseInfo.gI().listEvent.isEmpty()) {
			super.show();
			// All ten buttons are hidden first, then one is titled and shown for each event by
			// index, so unused buttons stay hidden.
			for (int i = 0; i < btn_event.length; i++) {
				btn_event[i].setVisible(false);
			}
			for (int i = 0; i < BaseInfo.gI().listEvent.size(); i++) {
				String content = BaseInfo.gI().listEvent.get(i).title;
				// Titles longer than 20 characters are cut; a 25-character title becomes its first
				// 20 characters plus "...".
				if (content.length() > 20) {
					content = content.substring(0, 20) + "...";
				}
				btn_event[i].setText(content);
				btn_event[i].setVisible(true);
			}
			// The strip fits the visible events with their 10 px gaps plus 50 px, so 3 events at
			// width 105 give 395.
			group.setWidth(BaseInfo.gI().listEvent.size()
					* (btn_event[0].getWidth() + 10) + 50);
			if (!BaseInfo.gI().listEvent.isEmpty()) {
				setEvent(0);
			}
		}else{
			// With no events there is nothing to show, so the owning dialog is hidden.
			dialog.onHide();
		}
	}
}
