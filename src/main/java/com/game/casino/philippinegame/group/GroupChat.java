/*
 * Builds a one-line chat input: a text field sized to the textchat_bkg region less 50 units of
 * width, with a send button near its right edge. Tapping the field binds it to the app's on-screen
 * keyboard, and closing that keyboard sends the message just as the button does. Both paths go
 * through clickSend, which checks the length, sends the text and then hides the keyboard.
 */
package com.game.casino.philippinegame.group;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.utils.MyButton;
import com.game.casino.philippinegame.utils.MyTextField;

public class GroupChat extends Group {

	MainGame mainGame;

	public GroupChat(final MainGame mainGame) {
		this.mainGame = mainGame;

		final MyTextField txtChat = new MyTextField("",ResourceManager.shared().skinMain);

		TextureRegion rg = ResourceManager.shared().atlasMain.findRegion("textchat_bkg");

		txtChat.setWidth(rg.getRegionWidth() - 50);
		txtChat.setHeight(rg.getRegionHeight());

		this.setSize(txtChat.getWidth(), txtChat.getHeight());

		// Inner padding of 10 on both sides, focused or not, keeps typed text clear of the field's
		// edges.
		txtChat.getStyle().background.setLeftWidth(10f);
		txtChat.getStyle().focusedBackground.setLeftWidth(10f);
		
		txtChat.getStyle().background.setRightWidth(10f);
		txtChat.getStyle().focusedBackground.setRightWidth(10f);
		
		txtChat.setMessageText("");
		txtChat.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtChat, false, "Message");
				mainGame.mainScreen.keyboard.onShow("Send", true, GroupChat.this,
						new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {
							clickSend(txtChat);
						}
					});

			}
		});
		addActor(txtChat);

		MyButton btnSend = new MyButton(ResourceManager.shared().atlasMain.findRegion("chat")) {
			@Override
			public void precessClicked() {
				clickSend(txtChat);
			}
		};
		
		// The button sits 4 units in from the field's right edge, centred vertically and nudged up
		// 1.5.
		btnSend.setPosition(txtChat.getWidth() - btnSend.getWidth() - 4,
				(txtChat.getHeight() / 2) - (btnSend.getHeight() / 2) + 1.5f);

		addActor(btnSend);
	}

	private void clickSend(final MyTextField txtChat)
	{
		// More than 25 characters shows a warning and keeps the text for editing. 1 to 25
		// characters are sent and the field is cleared. An empty field sends nothing. In every
		// case the keyboard is hidden and keyboard focus is cleared afterwards.
		if(txtChat.getText().length() > 25)
		{
			mainGame.mainScreen.dialogConfirm.onShow("Message too long!");
		}else if (txtChat.getText().length() > 0) {
			SendData.onSendMsgChat(txtChat.getText().toString());
			txtChat.setText("");
		}
		txtChat.next(false);
		mainGame.mainScreen.keyboard.onHide();
		mainGame.mainScreen.curentCasino.setKeyboardFocus(null);
	}
}
