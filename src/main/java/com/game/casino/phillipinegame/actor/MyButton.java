/*
 * Builds a clickable group from a background image and an optional label. The region-only
 * constructor sets up the image, the size and the click listener, and every other constructor
 * chains into it and then adds the label. Both children ignore touches, so clicks land on the
 * group itself. sizeChanged keeps the image and label matched to the group's size, and the label
 * offset is reapplied whenever the label is laid out. The disabled flag chooses the background and
 * blocks precessClicked().
 */
package com.game.casino.phillipinegame.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.manager.ResourceManager;

/**
 * A background image stretched to the button's size with an optional centred label; children added
 * by callers draw above both. A click runs precessClicked() unless the button is disabled.
 * All fields are private: subclasses are anonymous bodies inside screens, and any inherited name
 * would shadow the enclosing screen's own.
 */
public abstract class MyButton extends Group {

	private Image image;
	private Label label;
	/**
	 * imgNormal starts as the image's first drawable and is replaced by setImage. imgDisable stays
	 * null unless setImgDisable is called.
	 */
	private Drawable imgNormal, imgDisable;
	private boolean disabled;
	/**
	 * This is the label offset from the lower-left corner, stored so that every relayout applies
	 * it again.
	 */
	private float labelX, labelY;

	public MyButton(TextureRegion region) {
		image = new Image(region);
		image.setTouchable(Touchable.disabled);
		imgNormal = image.getDrawable();
		addActor(image);
		// setSize triggers sizeChanged. At that point image is already set and label is still
		// null, so only the image is stretched.
		setSize(image.getWidth(), image.getHeight());

		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// ClickListener's own handling runs first. The disabled check then decides whether
				// the subclass hears the click.
				super.clicked(event, x, y);
				if (!disabled)
					precessClicked();
			}
		});
	}

	public MyButton(String text, TextureRegion region) {
		// These defaults are the shared button font and white.
		this(text, region, ResourceManager.shared().fontbutton, Color.WHITE);
	}

	/**
	 * The two numbers nudge the label right and up.
	 */
	public MyButton(String text, TextureRegion region, float x, float y) {
		this(text, region);
		labelX = x;
		labelY = y;
		layoutLabel();
	}

	public MyButton(String text, TextureRegion region, BitmapFont font, Color color) {
		this(region);
		createLabel(text, font, color);
	}

	/**
	 * The scale applies to this label only, never to the shared font.
	 */
	public MyButton(String text, TextureRegion region, BitmapFont font, Color color, float fontScale) {
		this(text, region, font, color);
		// label is never null here, since the chained constructor has just created it.
		label.setFontScale(fontScale);
	}

	public abstract void precessClicked();

	private void createLabel(String text, BitmapFont font, Color color) {
		label = new Label(text, new LabelStyle(font, color));
		label.setAlignment(Align.center);
		label.setTouchable(Touchable.disabled);
		addActor(label);
		layoutLabel();
	}

	private void layoutLabel() {
		// Region-only buttons have no label until setText creates one.
		if (label != null)
			label.setBounds(labelX, labelY, getWidth(), getHeight());
	}

	@Override
	protected void sizeChanged() {
		super.sizeChanged();
		if (image != null)
			image.setSize(getWidth(), getHeight());
		layoutLabel();
	}

	public void setText(String text) {
		if (label == null)
			createLabel(text, ResourceManager.shared().fontbutton, Color.WHITE);
		else
			label.setText(text);
	}

	public CharSequence getText() {
		return label == null ? "" : label.getText();
	}

	public void setColorText(Color color) {
		// Each label gets its own LabelStyle in createLabel, so changing this colour affects no
		// other button.
		if (label != null)
			label.getStyle().fontColor = color;
	}

	/**
	 * Swaps the normal background and keeps the current size.
	 */
	public void setImage(TextureRegion region) {
		// The normal drawable is swapped even while the button is disabled. updateImage shows it
		// only when the button is enabled or has no disabled image.
		imgNormal = new TextureRegionDrawable(region);
		updateImage();
	}

	public Image getImage() {
		return image;
	}

	/**
	 * Without a disabled background the normal one is greyed.
	 */
	public void setImgDisable(Drawable drawable) {
		imgDisable = drawable;
		updateImage();
	}

	public void setDisabled(boolean disabled) {
		// Returning early when nothing changes leaves the drawable and tint as they are.
		if (this.disabled == disabled)
			return;
		this.disabled = disabled;
		updateImage();
		// The grey tint is used only as the fallback when there is no disabled image.
		if (imgDisable == null)
			image.setColor(disabled ? Color.GRAY : Color.WHITE);
	}

	private void updateImage() {
		image.setDrawable(disabled && imgDisable != null ? imgDisable : imgNormal);
		image.setSize(getWidth(), getHeight());
	}

	public void setXLeftlabel(int x) {
		// Left uses -x and right uses +x. Both replace the previous horizontal offset rather than
		// adding to it.
		labelX = -x;
		layoutLabel();
	}

	public void setXRightlabel(int x) {
		labelX = x;
		layoutLabel();
	}

	public void setYlabel(int y) {
		labelY = y;
		layoutLabel();
	}
}
