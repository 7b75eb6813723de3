/*
 * A non-interactive bet-pile marker: five copies of the large chip image sit in a row inside
 * chipScale, and a money plate and label are grouped at 0.4 scale below the middle chip.
 * setMoneyChip stores the amount. For a non-zero amount it shows the actor and posts the text,
 * formatted with formatMoney2, to the render thread. A zero amount leaves the visibility and the
 * label as they were. setSoChip stores a value without updating the display, and getMoneyChip
 * returns the stored int widened to long.
 */
package com.game.casino.phillipinegame.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.BaseInfo;

public class ChipChuBan extends Group {
	public Group gr_lb_chip;
	private int soChip;
	public Image image_chip;
	public Image image_chip1;
	public Image image_chip2;
	public Image image_chip3;
	public Image image_chip4;
	public Image bgTien;
	public Label lb_sochip;
	public Group chipScale;

	public ChipChuBan() {
		gr_lb_chip = new Group();
		chipScale = new Group();
		this.addActor(gr_lb_chip);

		image_chip = new Image(ResourceManager.shared().atlasMain.findRegion("chip_tong_l"));
		image_chip1 = new Image(ResourceManager.shared().atlasMain.findRegion("chip_tong_l"));
		image_chip2 = new Image(ResourceManager.shared().atlasMain.findRegion("chip_tong_l"));
		image_chip3 = new Image(ResourceManager.shared().atlasMain.findRegion("chip_tong_l"));
		image_chip4 = new Image(ResourceManager.shared().atlasMain.findRegion("chip_tong_l"));

		// The middle chip is 30x30, chips 1 and 2 are 30x40, and chips 3 and 4 keep their atlas
		// height at width 30.
		image_chip.setWidth(30);
		image_chip1.setWidth(30);
		image_chip1.setHeight(40);
		image_chip2.setHeight(40);
		image_chip2.setWidth(30);
		image_chip3.setWidth(30);
		image_chip4.setWidth(30);
		image_chip.setHeight(30);
		bgTien = new Image(ResourceManager.shared().atlasMain.findRegion("bgTien"));

		chipScale.addActor(image_chip);
		chipScale.addActor(image_chip1);
		chipScale.addActor(image_chip2);
		chipScale.addActor(image_chip3);
		chipScale.addActor(image_chip4);
		this.addActor(chipScale);

		lb_sochip = new Label("", ResourceManager.shared().lblStyleMoneyYellow);
		bgTien.setWidth(200);

		lb_sochip.setColor(Color.YELLOW);
		lb_sochip.setWidth(bgTien.getWidth() - 30);
		lb_sochip.setHeight(bgTien.getHeight());
		lb_sochip.setAlignment(Align.center);
		// Computed before the plate height is set to 60, so it uses the plate's atlas height plus
		// the middle chip's 30.
		this.setSize(bgTien.getWidth(), bgTien.getHeight() + image_chip.getHeight());
		bgTien.setPosition(0, 0);
		bgTien.setHeight(60);
		// The label spans the plate width less 30 and is raised 27 pixels from the plate's bottom.
		lb_sochip.setPosition(bgTien.getX(), bgTien.getY() + 27);

		gr_lb_chip.setSize(bgTien.getWidth() / 2, bgTien.getHeight() / 2);
		gr_lb_chip.addActor(bgTien);
		gr_lb_chip.addActor(lb_sochip);
		gr_lb_chip.setScale(0.4f);

		// The middle chip is at x = -30. The others sit 32 and 65 pixels to either side of it, at
		// -62, 2, -95 and 35. Every chip takes its y from the middle chip's height, so the 40-high
		// chips 1 and 2 share the same bottom edge and reach 10 pixels higher.
		image_chip.setPosition(-image_chip.getWidth(), this.getHeight() / 2 - image_chip.getHeight() / 2);
		image_chip1.setPosition(-image_chip.getWidth() - 32, this.getHeight() / 2 - image_chip.getHeight() / 2);
		image_chip2.setPosition(-image_chip.getWidth() + 32, this.getHeight() / 2 - image_chip.getHeight() / 2);
		image_chip3.setPosition(-image_chip.getWidth() - 65, this.getHeight() / 2 - image_chip.getHeight() / 2);
		image_chip4.setPosition(-image_chip.getWidth() + 65, this.getHeight() / 2 - image_chip.getHeight() / 2);

		// The group size is 100x30 and the middle chip's center is at -15, so x = -15 - 50 + 10 =
		// -55. The group sits 26 pixels below the middle chip's bottom.
		gr_lb_chip.setPosition(image_chip.getX(Align.center) - gr_lb_chip.getWidth() / 2 + 10,
				image_chip.getY() - gr_lb_chip.getHeight() + 4);
		setTouchable(Touchable.disabled);
	}

	public void setSoChip(int soChip) {
		this.soChip = soChip;
	}

	public void setMoneyChip(int money, int luot) {
		soChip = money;
		Drawable draw = new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("chip_tong_m"));
		if (money > BaseInfo.gI().betMoney * 1) {
			draw = new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("chip_tong_l"));
		}
		// Unlike ChipBay, a zero amount does not hide this actor.
		if (money != 0) {
			this.setVisible(true);
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					lb_sochip.setText("" + BaseInfo.formatMoney2(money));
				}
			});
		}
	}

	public long getMoneyChip() {
		return soChip;
	}
}
