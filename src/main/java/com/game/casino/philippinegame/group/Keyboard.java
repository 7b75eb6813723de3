/*
 * Draws a fixed key grid and turns taps into characters typed into one bound MyTextField, with one
 * of three BaseInfo calls fired on every tap. Callers bind a field with onSetTextField, then call
 * onShow or onShow2; the group passed there may be lifted so the field sits above the keys. onHide
 * reverses every piece of that state: the flags, visibility, the lifted group, and the bound field
 * and listener. Shift and the action key use control codes that no printable key can produce.
 */
package com.game.casino.philippinegame.group;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Array;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.utils.MyTextField;
import com.game.casino.phillipinegame.actor.MyButton;

/**
 * In-game on-screen keyboard along the bottom of the keyboard stage. Keys go through the bound
 * field's own input listener, so cursor, selection and max length behave as for a physical key;
 * that listener only types while the field has its stage's keyboard focus, which binding and
 * showing give it. Built before game.mainScreen exists, so only onAddKeyBoard() reaches it.
 */
public class Keyboard extends Group {

	/**
	 * Kept in step with MainGame.isShowKeyboard by show and onHide.
	 */
	public static boolean isShow = false;

	/**
	 * Grid units: ten 96-wide columns make the keyboard 960 wide, and five 52-high rows plus one
	 * gap make it 5 * 52 + 6 = 266 high.
	 */
	private static final float UNIT = 96, ROW = 52, GAP = 6;
	private static final String[] ROWS = { "1234567890", "qwertyuiop", "asdfghjkl_" };
	/**
	 * Non-printable codes, so they never clash with a character key, and Character.isLetter is
	 * false for them, so shift never relabels these two keys.
	 */
	private static final char SHIFT = 1, ACTION = 2;

	private MainGame game;
	private LabelStyle style;
	private TextureRegion keyRegion;
	/**
	 * Only keys whose code is a letter, so shift relabels a to z and leaves digits, '_' and the
	 * symbols alone.
	 */
	private Array<MyButton> letterKeys = new Array<MyButton>();
	private MyButton actionKey;
	private boolean shift;

	private MyTextField field;
	private ChildScrListener listener;
	/**
	 * Set only by onShow2; after a successful jump to the next field it is cleared again.
	 */
	private boolean nextField;
	private Group showGroup, movedGroup;
	/**
	 * The group that was actually lifted and its original Y, so restore can undo exactly one move.
	 */
	private float movedY;

	public Keyboard(MainGame game) {
		this.game = game;
		setSize(10 * UNIT, 5 * ROW + GAP);
		Image bkg = new Image(ResourceManager.shared().atlasKeyBoard.findRegion("keyboard_bkg"));
		bkg.setSize(getWidth(), getHeight());
		// Takes touches between keys so they don't fall through to the stages beneath.
		bkg.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
		});
		addActor(bkg);

		style = ResourceManager.shared().skinKeyboard.get(LabelStyle.class);
		keyRegion = ResourceManager.shared().atlasKeyBoard.findRegion("key");
		// Three full rows of ten one-unit keys: digits, then two letter rows.
		for (int row = 0; row < ROWS.length; row++)
			for (int i = 0; i < ROWS[row].length(); i++)
				addKey(ROWS[row].charAt(i), "" + ROWS[row].charAt(i), i, row, 1);
		// Row 3 adds up to ten units: Shift 1.5, seven letters, Del 1.5.
		addKey(SHIFT, "Shift", 0, 3, 1.5f);
		String bottom = "zxcvbnm";
		for (int i = 0; i < bottom.length(); i++)
			addKey(bottom.charAt(i), "" + bottom.charAt(i), 1.5f + i, 3, 1);
		addKey('\b', "Del", 8.5f, 3, 1.5f);
		// Row 4 also adds up to ten units: @, '.', '-', Space 5 and the 2-unit action key.
		addKey('@', "@", 0, 4, 1);
		addKey('.', ".", 1, 4, 1);
		addKey('-', "-", 2, 4, 1);
		addKey(' ', "Space", 3, 4, 5);
		actionKey = addKey(ACTION, "Done", 8, 4, 2);

		setVisible(false);
	}

	private MyButton addKey(final char code, String caption, float col, int row, float units) {
		MyButton key = new MyButton(caption, keyRegion, style.font, style.fontColor) {
			@Override
			public void precessClicked() {
				onKey(code);
			}
		};
		key.setSize(units * UNIT - GAP, ROW - GAP);
		// Row 0 sits at the top: y = 6 + 4 * 52 = 214, and row 4 at y = 6. A key spans units * 96
		// - 6, so Space is 474 wide, and x = col * 96 + 3 centres each gap.
		key.setPosition(col * UNIT + GAP / 2, GAP + (4 - row) * ROW);
		addActor(key);
		if (Character.isLetter(code))
			letterKeys.add(key);
		return key;
	}

	private void onKey(char code) {
		// Every tap, Shift and the action key included, first fires one of the three BaseInfo
		// calls: delete, space or the normal one.
		if (code == '\b')
			BaseInfo.gI().startKeyboardDelete();
		else if (code == ' ')
			BaseInfo.gI().startKeyboardSpase();
		else
			BaseInfo.gI().startKeyboardNormal();

		if (code == SHIFT) {
			setShift(!shift);
		} else if (code == ACTION) {
			// Reached even with no bound field, because onAction handles a null field itself.
			onAction();
		} else if (field != null) {
			// Shift holds for one letter only.
			if (shift && Character.isLetter(code)) {
				code = Character.toUpperCase(code);
				setShift(false);
			}
			// With no bound field, character keys only trigger the BaseInfo call and type nothing.
			field.getDefaultInputListener().keyTyped(new InputEvent(), code);
		}
	}

	private void setShift(boolean shift) {
		this.shift = shift;
		for (MyButton key : letterKeys) {
			// The caption is read back from the button itself, so toggling shift twice restores
			// the original lower-case labels.
			String caption = key.getText().toString();
			key.setText(shift ? caption.toUpperCase() : caption.toLowerCase());
		}
	}

	/**
	 * The listener runs first, then the keyboard hides; after onShow2 it instead moves on to the
	 * next field on the stage when there is one and stays up for it.
	 */
	private void onAction() {
		// Saved before the listener runs, since the listener may call onHide, which clears field.
		MyTextField current = field;
		if (listener != null)
			listener.onChildScrDismiss();
		if (nextField && current != null) {
			// The stage's keyboard focus is then read to see where current.next(false) left it; if
			// it is still on current or on something that is not a MyTextField, the keyboard
			// hides.
			current.next(false);
			Stage stage = current.getStage();
			Actor focus = stage == null ? null : stage.getKeyboardFocus();
			if (focus instanceof MyTextField && focus != current) {
				field = (MyTextField) focus;
				nextField = false;
				actionKey.setText("Done");
				// The same group is lifted again, this time measured against the new field.
				moveUp();
				return;
			}
		}
		onHide();
	}

	/**
	 * Puts the keyboard on top of the keyboard stage; repeating it is harmless.
	 */
	public void onAddKeyBoard() {
		game.mainScreen.stageKeyboard.addActor(this);
		toFront();
	}

	/**
	 * Focus is given now only if the field is already on a stage; otherwise it is given when show
	 * runs.
	 */
	public void onSetTextField(MyTextField field, boolean flag, String hint) {
		this.field = field;
		focusField();
	}

	/**
	 * moveGroup, when given, is raised so the bound field clears the keyboard, until onHide().
	 */
	public void onShow(String actionLabel, boolean flag, Group moveGroup, ChildScrListener listener) {
		show(actionLabel, moveGroup, listener, false);
	}

	public void onShow2(String actionLabel, boolean flag, Group moveGroup, ChildScrListener listener) {
		show(actionLabel, moveGroup, listener, true);
	}

	private void show(String actionLabel, Group moveGroup, ChildScrListener listener, boolean nextField) {
		this.listener = listener;
		this.nextField = nextField;
		showGroup = moveGroup;
		// An empty label falls back to Done; a null label throws, because equals is called on it.
		actionKey.setText(actionLabel.equals("") ? "Done" : actionLabel);
		// Every show starts in lower case, whatever state the last one ended in.
		setShift(false);
		isShow = true;
		MainGame.isShowKeyboard = true;
		setVisible(true);
		toFront();
		// Focus is given before the lift, so the field can type as soon as the keyboard is
		// visible.
		focusField();
		moveUp();
	}

	/**
	 * Never calls the listener, so it is safe from inside it; safe to repeat.
	 */
	public void onHide() {
		isShow = false;
		MainGame.isShowKeyboard = false;
		setVisible(false);
		restore();
		field = null;
		listener = null;
		showGroup = null;
	}

	private void focusField() {
		if (field != null && field.getStage() != null)
			field.getStage().setKeyboardFocus(field);
	}

	private void moveUp() {
		// Undoing any earlier lift first means repeated calls never stack their offsets.
		restore();
		if (showGroup == null || field == null)
			return;
		// The field's stage Y is measured from its bottom-left corner. With the keyboard at y 0,
		// its top plus the gap is 272; a field at y 150 gives dy 122, so the group rises 122,
		// while a field at y 300 gives a negative dy and nothing moves.
		float dy = getY() + getHeight() + GAP - field.localToStageCoordinates(new Vector2()).y;
		if (dy > 0) {
			movedGroup = showGroup;
			movedY = showGroup.getY();
			showGroup.setY(movedY + dy);
		}
	}

	private void restore() {
		// Clearing movedGroup makes a second restore a no-op.
		if (movedGroup != null) {
			movedGroup.setY(movedY);
			movedGroup = null;
		}
	}
}
