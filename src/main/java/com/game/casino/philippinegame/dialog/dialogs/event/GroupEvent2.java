/*
 * Builds the panel that shows one PusoyDosEvent: an upper-cased title at the top, a wrapped
 * scrolling content area, a date label and a clickable link line near the bottom. setEvent fills
 * these labels and stores the event's link, which a click on the link line opens. hide stops any
 * tweens on the group, then shrinks it to zero scale over half a second and clears the dialog
 * reference when the animation ends.
 */
package com.game.casino.philippinegame.dialog.dialogs.event;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.accessor.ActorAccessor;
import com.game.casino.philippinegame.components.PusoyDosEvent;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.MyColor;
import com.game.casino.philippinegame.statics.Res;
import com.game.casino.philippinegame.utils.MyButton;

public class GroupEvent2 extends BaseGroup {
	private Label label;
	private MyButton btn_close;
	private Label lb_date;
	private String link = Res.linkForum;
	Label title, tinnhan;
	Label lb_link;

	public GroupEvent2(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {
		Image bkg = new Image(ResourceManager.shared().bkg_noti);
		addActor(bkg);
		// The background is twice its region width and one and a half times its height; the group
		// takes that size.
		bkg.setSize(bkg.getWidth() * 2, bkg.getHeight() * 3 / 2);

		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);

		// The heading label is built but not added to the group
		tinnhan = new Label("Event", new Label.LabelStyle(
				ResourceManager.shared().fonttitle, Color.WHITE));
		tinnhan.setWidth(getWidth());
		tinnhan.setAlignment(Align.center);
		tinnhan.setPosition(0, getHeight() - tinnhan.getHeight() - 15);
		tinnhan.setTouchable(Touchable.disabled);

		title = new Label("", new Label.LabelStyle(ResourceManager.shared().font,
				Color.WHITE));
		title.setWidth(getWidth());
		title.setAlignment(Align.center);
		title.setPosition(0, getHeight() - title.getHeight() - 30);
		title.setTouchable(Touchable.disabled);
		addActor(title);

		lb_link = new Label("", new Label.LabelStyle(ResourceManager.shared().font,
				Color.BLUE));
		lb_link.setPosition(30, 30);
		lb_link.setSize(getWidth() - 30, 30);
		addActor(lb_link);

		// The link line is clickable; a click opens the stored link and any failure to open it is
		// ignored.
		lb_link.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				try {
					Gdx.net.openURI(link);
				} catch (Exception e) {

				}
			}
		});

		label = new Label("", new Label.LabelStyle(ResourceManager.shared().font,
				Color.WHITE));
		label.setAlignment(Align.topLeft);
		ScrollPane scrollPane = new ScrollPane(label);
		scrollPane.setPosition(30, 60);
		scrollPane.setScrollingDisabled(true, false);
		// The pane starts 60 px up and is 135 px shorter than the group, so its top edge sits 75
		// px below the group's top.
		scrollPane.setSize(getWidth() - scrollPane.getX() - 30,
				getHeight() - 135);
		label.setSize(scrollPane.getWidth(), scrollPane.getHeight());
		label.setWrap(true);
		addActor(scrollPane);

		// The close button is only used to place the date label; it is not added to the group
		btn_close = new MyButton(ResourceManager.shared().atlasMain
				.findRegion("thoat1")) {

			@Override
			public void precessClicked() {
				try {
					dialog.onHide();
				} catch (Exception e) {
				}
			}
		};
		// Places the button 20 px below the top edge at x 25; the date label below copies its y
		// and height.
		btn_close.setPosition(25, getHeight() - btn_close.getHeight() - 20);
		lb_date = new Label("", new Label.LabelStyle(ResourceManager.shared().font,
				MyColor.BLUE));
		lb_date.setTouchable(Touchable.disabled);
		lb_date.setHeight(btn_close.getHeight());
		lb_date.setAlignment(Align.left);
		lb_date.setPosition(25, btn_close.getY());
		addActor(lb_date);
	}

	/**
	 * The same event.link string is both shown as the link text and stored as the URL a click
	 * opens; the title is upper-cased for display.
	 */
	public void setEvent(PusoyDosEvent event) {
		label.setText(event.content);
		link = event.link;
		title.setText(event.title.toUpperCase());
		lb_link.setText(event.link);
	}

	@Override
	public void show() {
		super.show();
	}

	@Override
	public void hide() {
		// Running tweens on this group are stopped first so they cannot conflict with the closing
		// scale animation.
		mainGame.mainScreen.tweenManager.killTarget(this);

		// The scale is set to 1,1, then eased to 0,0 over half a second.
		Timeline.createSequence().push(Tween.set(this, ActorAccessor.Scale).target(1, 1))
				.push(Tween.to(this, ActorAccessor.Scale, 0.5f).target(0, 0)
						.ease(TweenEquations.easeInBack))
				.setCallback(new TweenCallback() {

					@Override
					public void onEvent(int arg0, BaseTween<?> arg1) {
						// Runs once the shrink finishes, clearing the owning dialog reference.
						dialog = null;
					}
				}).start(mainGame.mainScreen.tweenManager);
	}
}
