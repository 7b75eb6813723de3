/*
 * Shows a GroupConfirm message box in one of four layouts: Cancel alone relabelled OK, OK plus
 * Cancel, OK plus Cancel with both listeners set, or OK alone. Each variant writes the message,
 * the listeners and the button visibility straight into the group. It queues label or position
 * changes with Gdx.app.postRunnable, so they run on the render thread after the method returns. It
 * then calls the base onShow.
 */
package com.game.casino.philippinegame.dialog.dialogs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.groups.GroupConfirm;
import com.game.casino.philippinegame.utils.MyButton;

public class DialogConfirm extends BaseDialog{
	public DialogConfirm(Window.WindowStyle style, MainGame mainGame){
		super(style, mainGame);
	}
	
	@Override
	public void initGroup() {
		groupDialog = new GroupConfirm(mainGame, this);
	}
	
	/**
	 * Shows only Cancel, relabelled OK and centred on bkg. With a bkg width of 600 and a button
	 * width of 200, Cancel lands at x 200. clickOK is not touched, so a listener stored by an
	 * earlier call stays in the group.
	 */
	public void onShow(String mess) {
		((GroupConfirm)groupDialog).setText(mess);
		((GroupConfirm)groupDialog).btnOK.setVisible(false);
		((GroupConfirm)groupDialog).btnCancel.setVisible(true);
		// This runnable runs after onShow below has already been called, so the label and x change
		// land a frame later.
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				((GroupConfirm)groupDialog).btnCancel.setText("OK");
				((GroupConfirm)groupDialog).btnCancel.setX(((GroupConfirm)groupDialog).bkg.getWidth() / 2 - ((GroupConfirm)groupDialog).btnCancel.getWidth() / 2);
			}
		});
		
		this.onShow();
	}
	
	/**
	 * Sets clickOK only, so clickCancel keeps whatever an earlier three-argument call stored.
	 */
	public void onShow(String mess, ChildScrListener clickOK) {
		((GroupConfirm)groupDialog).setText(mess);
		((GroupConfirm)groupDialog).clickOK = clickOK;
		((GroupConfirm)groupDialog).btnOK.setVisible(true);
		((GroupConfirm)groupDialog).btnCancel.setVisible(true);
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				((GroupConfirm)groupDialog).btnCancel.setText("CANCEL");
				MyButton btnCancel = ((GroupConfirm)groupDialog).btnCancel;
				// OK goes back left of centre, where onShowDCN may have moved it from. Cancel sits
				// 10 units right of OK. For example, OK at x 100 with width 200 puts Cancel at x 310.
				((GroupConfirm)groupDialog).btnOK.setX(((GroupConfirm)groupDialog).bkg.getWidth() / 2 - ((GroupConfirm)groupDialog).btnOK.getWidth() - 5);
				btnCancel.setX(((GroupConfirm)groupDialog).btnOK.getX() + ((GroupConfirm)groupDialog).btnOK.getWidth() + 10);
			}
		});
		
		this.onShow();
	}
	
	/**
	 * Here both x positions are set at once, before showing, and only the Cancel label change
	 * waits for the render thread.
	 */
	public void onShow(String mess, ChildScrListener clickOK, ChildScrListener clickCancel) {
		((GroupConfirm)groupDialog).setText(mess);
		((GroupConfirm)groupDialog).clickOK = clickOK;
		((GroupConfirm)groupDialog).clickCancel = clickCancel;
		((GroupConfirm)groupDialog).btnOK.setVisible(true);
		((GroupConfirm)groupDialog).btnCancel.setVisible(true);
		((GroupConfirm)groupDialog).btnOK.setX(((GroupConfirm)groupDialog).bkg.getWidth() / 2 - ((GroupConfirm)groupDialog).btnOK.getWidth() - 5);
		((GroupConfirm)groupDialog).btnCancel.setX(((GroupConfirm)groupDialog).btnOK.getX() + ((GroupConfirm)groupDialog).btnOK.getWidth() + 10);
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				((GroupConfirm)groupDialog).btnCancel.setText("CANCEL");
			}
		});
		
		this.onShow();
	}
	
	/**
	 * Shows OK alone with Cancel hidden. The deferred setX centres OK, replacing the
	 * left-of-centre x the other variants give it. clickCancel is left as stored before.
	 */
	public void onShowDCN(String mess, ChildScrListener clickOK) {
		((GroupConfirm)groupDialog).setText(mess);
		((GroupConfirm)groupDialog).clickOK = clickOK;
		((GroupConfirm)groupDialog).btnOK.setVisible(true);
		((GroupConfirm)groupDialog).btnCancel.setVisible(false);
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				((GroupConfirm)groupDialog).btnOK.setX(((GroupConfirm)groupDialog).bkg.getWidth() / 2 - ((GroupConfirm)groupDialog).btnOK.getWidth() / 2);
			}
		});
		
		this.onShow();
	}

}
