/*
 * A non-interactive chip marker: a 20x20 chip icon and, below it, a money label on a background
 * plate, with the label and plate grouped and drawn at half scale. setMoneyChip stores the amount.
 * It hides the actor when the amount is zero; otherwise it shows the actor and posts the formatted
 * text to the render thread. setSoChip stores a value without touching the display.
 */
package com.game.casino.phillipinegame.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.BaseInfo;

public class ChipBay extends Group {
	private Group gr_lb_chip;
	private long soChip;
	public Image image_chip;
	public Image bgTien;
	public Label lb_sochip;

	public ChipBay() {
		gr_lb_chip = new Group();
		this.addActor(gr_lb_chip);

		image_chip = new Image(ResourceManager.shared().atlasMain.findRegion("chip_tong_m"));
		bgTien = new Image(ResourceManager.shared().atlasMain.findRegion("bgTien"));

		image_chip.setSize(20, 20);
		this.addActor(image_chip);

		lb_sochip = new Label("100k", ResourceManager.shared().lblStyleMoneyYellow);
		bgTien.setWidth(200);

		lb_sochip.setColor(Color.YELLOW);
		lb_sochip.setWidth(bgTien.getWidth());
		lb_sochip.setHeight(bgTien.getHeight());
		lb_sochip.setAlignment(Align.center);
		// The size is taken before the plate height is forced to 60, so it uses the plate's atlas
		// height plus the icon's 20.
		this.setSize(bgTien.getWidth(), bgTien.getHeight() + image_chip.getHeight());
		bgTien.setPosition(0, 0);
		bgTien.setHeight(60);
		lb_sochip.setPosition(bgTien.getX(), bgTien.getY() + 40);

		// Half of the 200x60 plate gives 100x30, which matches the 0.5 scale, so the centering
		// below works on the scaled on-screen size.
		gr_lb_chip.setSize(bgTien.getWidth() / 2, bgTien.getHeight() / 2);
		gr_lb_chip.addActor(bgTien);
		gr_lb_chip.addActor(lb_sochip);
		gr_lb_chip.setScale(0.5f);

		// Puts the icon just left of the group origin, at x = -20, and centers it vertically on
		// the group's height.
		image_chip.setPosition(-image_chip.getWidth(), this.getHeight() / 2 - image_chip.getHeight() / 2);
		// Centers the label group under the icon: the icon's center is -10, so x = -10 - 50 = -60,
		// and y is 30 plus 5 pixels below the icon's bottom.
		gr_lb_chip.setPosition(image_chip.getX(Align.center) - gr_lb_chip.getWidth() / 2,
				image_chip.getY() - gr_lb_chip.getHeight() - 5);
		// Touch is disabled so that clicks pass through to the actors underneath.
		setTouchable(Touchable.disabled);
	}

	public void setSoChip(long soChip) {
		this.soChip = soChip;
	}

	public void setMoneyChip(long money) {
		soChip = money;
		if (money == 0) {
			this.setVisible(false);
		} else {
			this.setVisible(true);
			// Visibility changes at once, but the text changes on the next posted frame.
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					lb_sochip.setText("" + BaseInfo.formatMoney(money));
				}
			});
		}
	}

	public long getMoneyChip() {
		return soChip;
	}
}
