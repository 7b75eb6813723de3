/*
 * Lets the player change their display name. show writes the current name from BaseInfo into
 * lblname. The player types a new name into the shared txtNewPass field through the on-screen
 * keyboard. OK accepts 4 to 15 characters, then sends SendData.changeName, refreshes the label and
 * hides both the info dialog and this dialog. The Cancel and close buttons only hide the dialog.
 */
package com.game.casino.philippinegame.dialog.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.utils.MyTextField;
import com.game.casino.phillipinegame.actor.MyButton;

public class GroupChangePass extends BaseGroup{
	/**
	 * The same instance is held by ResourceManager, so the width, position, message text and
	 * background insets set here apply to it wherever else it appears.
	 */
	private MyTextField txtNewPass;
	private Label lblname,oldname,newname;
	private Label lblOldPass;
	private MyButton btnOK;
	private MyButton btnCancle;
	
	public GroupChangePass(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}
	@Override
	public void initGroup() {
		Image bkg = new Image(ResourceManager.shared().atlasMain.findRegion("friends_bkg"));
		// The group takes this 500x300 size.
		bkg.setSize(500, 300);
		addActor(bkg);
		bkg.setWidth(bkg.getWidth());
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2f, getHeight() / 2f);
		// Since the group and the background are the same size, this places bkg at (0, -25), 25
		// below the group's origin.
		bkg.setPosition(getWidth() / 2 - bkg.getWidth() / 2, getHeight() / 2 - bkg.getHeight() / 2 - 25);

		Label.LabelStyle style2 = new Label.LabelStyle(ResourceManager.shared().fontMoneyDo, Color.WHITE);
		lblOldPass = new Label("CHANGE DISPLAYNAME", style2);
		lblOldPass.setFontScale(0.7f);
		lblOldPass.setWidth(getWidth());
		lblOldPass.setAlignment(Align.center);
		lblOldPass.setWrap(true);
		// The heading sits at y 203 (300 - 97), centred across the full width.
		lblOldPass.setPosition(0, getHeight() - 97);
		addActor(lblOldPass);

		oldname = new Label("",new Label.LabelStyle(ResourceManager.shared().fontbutton, Color.WHITE));
		oldname.setWidth(240);
		oldname.setText("Current displayname: ");
		oldname.setFontScale(0.8f);
		oldname.setAlignment(Align.right);
		// Right-aligned in a 240-wide box at x 10; its y is bkg's centre (-25 + 150 = 125) plus
		// 30, giving 155.
		oldname.setPosition(bkg.getX()+10, bkg.getY(Align.center)+30);
		newname = new Label("",new Label.LabelStyle(ResourceManager.shared().fontbutton, Color.WHITE));
		newname.setText("New displayname: ");
		newname.setWidth(240);
		newname.setFontScale(0.8f);
		// The new-name caption sits its own height plus 40 below the current-name caption.
		newname.setPosition(bkg.getX()+10, oldname.getY() - newname.getHeight() - 40);
		newname.setAlignment(Align.right);
		addActor(newname);
		addActor(oldname);
		txtNewPass = ResourceManager.shared().txtNewPass;
		txtNewPass.setWidth(getWidth() / 2 - 100);
		// x is 270 (240 + 30), and y is shifted down by half the height difference so the field is
		// centred on the caption.
		txtNewPass.setPosition(newname.getWidth()+30, newname.getY()-(txtNewPass.getHeight()-newname.getHeight())/2);
		txtNewPass.setMessageText("");
		// Both the normal and the focused backgrounds get a left inset of 10, so the text does not
		// shift when the field gains focus.
		txtNewPass.getStyle().background.setLeftWidth(10);
		txtNewPass.getStyle().focusedBackground.setLeftWidth(10);
		// A tap attaches the shared keyboard, binds it to this field with the hint "Name" and
		// shows it over this group; the dismiss callback does nothing.
		txtNewPass.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtNewPass, false, "Name");
				mainGame.mainScreen.keyboard.onShow("", true, GroupChangePass.this, new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
						
					}
				});
			}
		});
		lblname = new Label("",new Label.LabelStyle(ResourceManager.shared().fontbutton, Color.WHITE));
		// The current name is drawn 30 right of its right-aligned caption, in a box as wide as the
		// text field.
		lblname.setPosition(oldname.getX(Align.right) + 30, oldname.getY());
		lblname.setWidth(txtNewPass.getWidth());
		lblname.setAlignment(Align.center);
		
		addActor(lblname);
		
		addActor(txtNewPass);
		// button
		btnOK = new MyButton("OK", ResourceManager.shared().atlasMain
				.findRegion("btn_game_blue2"), ResourceManager.shared().fontbutton,Color.valueOf("5c2b06"),0.75f) {

			@Override
			public void precessClicked() {
				String s = txtNewPass.getText();
				// Lengths 4 to 15 pass: "abc" is rejected with a toast, "abcd" is sent.
				if(s.length() < 4 || s.length()> 15){
					mainGame.mainScreen.toast.showToast("Name must longer 3 letter and shorter 16 letter!");
				}else{
					SendData.changeName(s);
					// Calling show rereads displayname into lblname; then the info dialog and this
					// dialog are hidden.
					GroupChangePass.this.show();
					mainGame.mainScreen.dialogThongTin.onHide();
					dialog.onHide();
				}
			}
		};
		// OK sits 10 left of the horizontal center of bkg and Cancel 10 right.
		btnOK.setPosition(bkg.getX(Align.center) - btnOK.getWidth() - 10, 10);
		addActor(btnOK);
		
		btnCancle = new MyButton("CANCEL", ResourceManager.shared().atlasMain
				.findRegion("btn_game_blue2"),  ResourceManager.shared().fontbutton,Color.valueOf("5c2b06"),0.75f) {

			@Override
			public void precessClicked() {
				// Cancel calls the dialog's hide(), while OK and the close button call onHide().
				dialog.hide();
			}
		};
		MyButton btnClose = new MyButton("", ResourceManager.shared().atlasMain
				.findRegion("btn_close")) {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		// The close button straddles bkg's right edge by half its width and sits 20 below bkg's
		// top.
		btnClose.setPosition(bkg.getX() + bkg.getWidth() - btnClose.getWidth() / 2,  bkg.getY() + bkg.getHeight()-20);
		addActor(btnClose);
		
		btnCancle.setPosition(bkg.getX(Align.center) + 10, btnOK.getY());
		btnCancle.setXLeftlabel(-2);
		addActor(btnCancle);
	}
	@Override
	public void show() {
		super.show();
		lblname.setText(BaseInfo.gI().mainInfo.displayname);
	}
}
