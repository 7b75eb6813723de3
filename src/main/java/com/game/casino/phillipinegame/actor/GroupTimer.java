/*
 * A countdown ring: act() fills a ProgressCircle from 0 to 100 percent over time_run seconds. The
 * stage constructor adds the ring, a "Please Wait..." caption above it and a label showing the
 * whole seconds left. The region constructor builds a blue ring only. setRun(n) starts an n-second
 * countdown and shows the actor; setRun(0), a non-positive n, or the countdown running out stops
 * it and hides it. setText and setTextTime post label changes to the render thread and need the
 * labels that only the stage constructor creates.
 */
package com.game.casino.phillipinegame.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.objects.ProgressCircle;
import com.game.casino.philippinegame.stagegame.base.CasinoStage;
import com.game.casino.philippinegame.statics.BaseInfo;

public class GroupTimer extends Group {

	private float dura = 0;
	private int time_run = 20;
	private boolean isRun = false;
	public Label text;
	private Label textTime;
	ProgressCircle timer;

	public GroupTimer(CasinoStage stage) {
		Image bkg = new Image(ResourceManager.shared().atlasMain.findRegion("time-bg"));
		bkg.getColor().a = 0.1f;
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(Align.center);

		timer = new ProgressCircle(ResourceManager.shared().atlasMain.findRegion("time"), new PolygonSpriteBatch());
		timer.getColor().a = 0.6f;
		timer.setPosition(bkg.getWidth() / 2 - timer.getWidth() / 2, bkg.getHeight() / 2 - timer.getHeight() / 2);
		addActor(timer);

		bkg.toFront();

		text = new Label("Please Wait...", ResourceManager.shared().lblStyleButton);
		text.setWidth(this.getWidth());
		text.setTouchable(Touchable.disabled);
		text.setAlignment(Align.center);
		this.addActor(text);
		// The caption sits 10 pixels above the top edge and spans the full width.
		text.setPosition(this.getWidth() / 2 - text.getWidth() / 2, this.getHeight() + 10);
		text.setColor(Color.WHITE);
		textTime = new Label("20", ResourceManager.shared().lblStyleMoneyYellow);
		textTime.setSize(bkg.getWidth(), bkg.getHeight());
		textTime.setPosition(bkg.getX(), bkg.getY() + 12);
		textTime.setAlignment(Align.center);
		this.addActor(textTime);
	}

	float percent;

	public GroupTimer(TextureRegion region) {
		timer = new ProgressCircle(region, new PolygonSpriteBatch());
		timer.setColor(Color.BLUE);
		setSize(timer.getWidth(), timer.getHeight());
		setOrigin(Align.center);
		addActor(timer);

	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (isRun) {
			dura += delta;
			// Once the time has run out, the timer resets and hides itself, and returns before
			// drawing a percentage past 100.
			if (dura > time_run) {
				setRun(0);
				return;
			}
			// For example, 5 seconds into a 20-second run gives 25 percent.
			percent = (dura * 100) / time_run;
			// Plays the countdown sound in the last 0.02 s before each whole second once 5 or
			// fewer whole seconds remain. For example, at dura 15.99 of 20, 20 - 15 = 5, so it
			// plays. If frames are shorter than 0.02 s, it can fire on more than one frame.
			if (dura - (int) dura > 0.98 && time_run - (int) dura <= 5) {
				BaseInfo.gI().startTimeCountAudio();
			}
			timer.setPercentage(percent);
			// Whole seconds left, e.g. 20 - (int) 5.3 = 15. The ring-only timer has no label.
			if (textTime != null)
				textTime.setText("" + (time_run - (int) dura));
		} else {
			// While stopped, each frame repeats the reset, which keeps the actor hidden and its
			// counters at zero.
			setRun(0);
		}
	}

	/**
	 * Any non-positive time stops the timer, and that time is still stored as time_run.
	 */
	public void setRun(int time) {
		if (time > 0) {
			isRun = true;
		} else {
			isRun = false;
		}
		this.setVisible(isRun);
		// A restart always begins from zero elapsed time.
		dura = 0;
		percent = 0;
		time_run = time;
	}

	/**
	 * textTime is null when the region constructor was used.
	 */
	public void setTextTime(final String txt) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				textTime.setText(txt);
			}
		});

	}

	/**
	 * text is null when the region constructor was used.
	 */
	public void setText(final String txt) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				text.setText(txt);
			}
		});

	}

}
