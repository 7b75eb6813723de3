/*
 * A labeled checkbox actor: a box image with a tick image centered on it and a white label 10
 * pixels to its right. A click flips the checked state, shows or hides the tick to match, and then
 * calls the abstract click() that each subclass supplies. setChecked changes the same state and
 * tick without calling click().
 */
package com.game.casino.phillipinegame.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.casino.philippinegame.manager.ResourceManager;

public abstract class CheckBoxHS extends Group {

	private boolean isChecked = false;
	private Image box;
	public Image tick;
	private Label title;

	public CheckBoxHS(String tit) {
		box = new Image(ResourceManager.shared().atlasMain.findRegion("check_login"));
		box.setPosition(0, 0);
		addActor(box);
		tick = new Image(ResourceManager.shared().atlasMain.findRegion("check_login2"));
		tick.setVisible(isChecked);
		// Centers the tick on the box, at half the box size minus half the tick size on each axis.
		tick.setPosition(box.getWidth() / 2 - tick.getWidth() / 2, box.getHeight() / 2 - tick.getHeight() / 2);
		addActor(tick);

		LabelStyle style = new LabelStyle(ResourceManager.shared().font, Color.WHITE);
		this.title = new Label("" + tit, style);
		this.title.setHeight(box.getHeight());
		this.title.setPosition(box.getX() + box.getWidth() + 10, box.getY() + box.getHeight() / 2 - title.getHeight() / 2);
		addActor(this.title);

		// The width is the box width plus the label width and does not include the 10-pixel gap
		// between them.
		setSize(box.getWidth() + this.title.getWidth(), box.getHeight());
		this.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// The state flips before click() runs, so a subclass that reads isChecked() there
				// sees the new value.
				isChecked = !isChecked;
				tick.setVisible(isChecked);
				click();

			}
		});

	}

	public abstract void click();

	public boolean isChecked() {
		return isChecked;
	}

	/**
	 * Only updates the state and the tick, and never calls click().
	 */
	public void setChecked(boolean check) {
		this.isChecked = check;
		tick.setVisible(check);
	}

	public void setText(String text) {
		title.setText(text);
	}
}
