/*
 * Builds one fixed-layout row for a player list from a FriendInfo: an avatar with a frame, a
 * truncated name, and a second column whose content and actions depend on info.type. All layout
 * happens once in the constructor. After that the row acts only through click handlers, which send
 * requests through SendData and update the owning BaseGroup's screen or dialog. RICH and CLASSED
 * rows show money or a win count plus an optional add-friend button. Any other type shows an
 * online marker and money, puts an unfriend prompt on the avatar and, when online, adds a Follow
 * button.
 */
package com.game.casino.philippinegame.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.components.FriendInfo;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.statics.ItemType;
import com.game.casino.philippinegame.utils.MyButton;

public class TopPlayer extends Group{
	public FriendInfo info;
	public TopPlayer(final FriendInfo info, final BaseGroup groups){
		this.info = info;
		final Image bkgRow = new Image(ResourceManager.shared().atlasMain.findRegion("bkg_nho"));
		// The row is 78 high and 130 narrower than the owning group; bkgRow serves as the layout
		// reference that every other actor's placement is derived from.
		bkgRow.setSize(groups.getWidth()-130, 78);
		bkgRow.setPosition(-15, 0);
		// The group's size is fixed here from the first bkgRow size, and the later widening of
		// bkgRow does not change it, so getWidth() below still returns groups.getWidth()-130.
		setSize(bkgRow.getWidth(), bkgRow.getHeight());
		kengang = new Image(ResourceManager.shared().atlasMain.findRegion("thanhngang"));
    	addActor(kengang);
    	kengang.setPosition(bkgRow.getX()+12, bkgRow.getY());
    	kengang.setSize(bkgRow.getWidth(), kengang.getHeight());
		
		Label.LabelStyle style = new Label.LabelStyle(ResourceManager.shared().fontbutton, Color.YELLOW);
		Image avatar = new Image(ResourceManager.shared().getTRAvatar(info.idAvatar, ItemType.AVATAR));
		// The avatar is 64x64 (78-14) inset 7 from the bottom; the 71x71 frame inset 4 surrounds
		// it by about 3 px per side.
		avatar.setSize(bkgRow.getHeight()-14, bkgRow.getHeight()-14);
		avatar.setPosition(bkgRow.getX()+12,bkgRow.getY()+7);
		addActor(avatar);
		Image img = new Image(ResourceManager.shared().skinMain.getDrawable("khungavatar2"));
		img.setSize(bkgRow.getHeight()-7, bkgRow.getHeight()-7);
		img.setPosition(bkgRow.getX()+10,bkgRow.getY()+4);
		addActor(img);
		// Names longer than 10 characters are cut to their first 10 plus "...", so a 12-character
		// name becomes 10 characters and an ellipsis, while one of exactly 10 stays whole.
		String displayname = (info.displayname.length() > 10) ? info.displayname.substring(0, 10)+"..." : info.displayname;
		Label lblName = new Label(""+displayname, style);
		lblName.setHeight(getHeight());
		// The fixed 185 width is the offset used by the value column, so values line up across
		// rows whatever the name length.
		lblName.setWidth(185);
		lblName.setHeight(lblName.getHeight());
		lblName.setAlignment(Align.left);
		lblName.setFontScale(.85f);
		lblName.setPosition(img.getX()+img.getWidth()+5, bkgRow.getHeight()/2 - lblName.getHeight()/2 - 2);
		addActor(lblName);
		if(info.type == FriendInfo.Type.RICH){
			Label lblMoney = new Label(""+BaseInfo.formatMoneyDetail(info.money), new Label.LabelStyle(ResourceManager.shared().fontbutton, Color.YELLOW));
			addActor(lblMoney);
			lblMoney.setPosition(lblName.getX()+lblName.getWidth(), lblName.getY());
			lblMoney.setHeight(getHeight());
			lblMoney.setAlignment(Align.left);
			lblMoney.setFontScale(.85f);
			// The add-friend button appears only for players who are neither already friends nor
			// the local user's own nick.
			if(!groups.mainGame.mainScreen.isFriend(info.name) && !BaseInfo.gI().mainInfo.nick.equals(info.name)){
				addFriend = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_addfriend"), "", 
						ResourceManager.shared().font, Color.WHITE, .7f) {
					@Override
					public void precessClicked() {
						// Hiding the button first keeps a second tap from sending the request
						// again; code 0 goes out with the player's name, then a toast confirms it.
						TopPlayer.this.addFriend.setVisible(false);
						SendData.onSendAddFriend((byte) 0, info.name);
						groups.mainGame.mainScreen.toast.showToast(ConstantString.SendRequest);
					}
				};
				addFriend.setSize(addFriend.getWidth()*3/4, addFriend.getHeight()*3/4);
				// Scaled to 3/4 and right-aligned so it overhangs the group's right edge by 15 px,
				// centred vertically on the row.
				addFriend.setPosition(getWidth()-addFriend.getWidth()+15, bkgRow.getY()+bkgRow.getHeight()/2 - addFriend.getHeight()/2);
				addActor(addFriend);
			}
			
			// Once the value column is placed, the background widens to the group width minus 100
			// and the avatar and frame shift left; kengang grows 20 px wider than bkgRow, starting
			// 10 px to its left.
			bkgRow.setSize(groups.getWidth()-100, 78);
			avatar.setPosition(bkgRow.getX()+5,bkgRow.getY()+7);
			img.setPosition(bkgRow.getX()-1,bkgRow.getY()+4);
			kengang.setPosition(bkgRow.getX()-10, bkgRow.getY());
			kengang.setSize(bkgRow.getWidth()+20, kengang.getHeight());
		}else if(info.type == FriendInfo.Type.CLASSED){
			lblName.setPosition(img.getX()+img.getWidth()+15, bkgRow.getHeight()/2 - lblName.getHeight()/2);
			// Shows the win count in the plain font at default scale instead of money.
			Label lblMoney = new Label("Win: "+info.win, new Label.LabelStyle(ResourceManager.shared().font, Color.YELLOW));
			addActor(lblMoney);
			lblMoney.setHeight(getHeight());
			lblMoney.setAlignment(Align.left);
			lblMoney.setPosition(lblName.getX()+lblName.getWidth(), lblName.getY());
			if(!groups.mainGame.mainScreen.isFriend(info.name) && !BaseInfo.gI().mainInfo.nick.equals(info.name)){
				addFriend = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_addfriend"), "", 
						ResourceManager.shared().font, Color.WHITE, .7f) {
					@Override
					public void precessClicked() {
						TopPlayer.this.addFriend.setVisible(false);
						SendData.onSendAddFriend((byte) 0, info.name);
						groups.mainGame.mainScreen.toast.showToast(ConstantString.SendRequest);
					}
				};
				addFriend.setSize(addFriend.getWidth()*3/4, addFriend.getHeight()*3/4);
				addFriend.setPosition(getWidth()-addFriend.getWidth()+15, bkgRow.getY()+bkgRow.getHeight()/2 - addFriend.getHeight()/2);
				addActor(addFriend);
			}
			
			bkgRow.setSize(groups.getWidth()-100, 78);
			avatar.setPosition(bkgRow.getX()+5,bkgRow.getY()+7);
			img.setPosition(bkgRow.getX()-1,bkgRow.getY()+4);
			kengang.setPosition(bkgRow.getX()-10, bkgRow.getY());
			kengang.setSize(bkgRow.getWidth()+20, kengang.getHeight());
		}else{
			Image imgOnline;
			if(info.isOnline)
				imgOnline = new Image(ResourceManager.shared().skinMain.getDrawable("online"));
			else
				imgOnline = new Image(ResourceManager.shared().skinMain.getDrawable("offline"));
			// The 30x30 marker sits over the avatar's corner; with touch disabled, taps on it
			// reach the avatar's listener underneath.
			imgOnline.setTouchable(Touchable.disabled);
			avatar.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					// The confirm callback sends code 3 for this player and hides the owning
					// group's dialog.
					groups.mainGame.mainScreen.dialogConfirm.onShow("Do you want to unfriend with "+info.name, new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {
							SendData.onSendAddFriend((byte) 3, info.name);
							groups.dialog.onHide();
						}
					});
				}
			});
			imgOnline.setSize(30, 30);
			imgOnline.setPosition(avatar.getX(), avatar.getY());
			addActor(imgOnline);
			Label lblMoney = new Label(""+BaseInfo.formatMoneyDetail(info.money), new Label.LabelStyle(ResourceManager.shared().fontbutton, Color.YELLOW));
			addActor(lblMoney);
			lblMoney.setHeight(getHeight());
			lblMoney.setAlignment(Align.left);
			// The value column starts 20 px right of the row's middle instead of following the
			// name width.
			lblMoney.setPosition(getWidth()/2+20, lblName.getY());
			lblMoney.setFontScale(.85f);
			img.setVisible(false);
			// Follow is offered only to online players; it sends code 4 and hides the dialog, and
			// the button lives in a local, so the addFriend field stays unset here.
			if(info.isOnline){
				MyButton addFriend = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_game_blue2"), "Follow", 
						ResourceManager.shared().font, Color.WHITE) {
					@Override
					public void precessClicked() {
						SendData.onSendAddFriend((byte) 4, info.name);
						groups.dialog.onHide();
					}
				};
				addFriend.setSize(addFriend.getWidth()*3/4, addFriend.getHeight()*3/4);
				addFriend.setPosition(getWidth()-addFriend.getWidth(), lblName.getY()+(	
							lblName.getHeight()/2 - addFriend.getHeight()/2));
				addActor(addFriend);
			}
		}
	}
	
	public Image kengang;
	/**
	 * Set only in the RICH and CLASSED branches; their click handlers reach it through
	 * TopPlayer.this to hide it.
	 */
	MyButton addFriend;
}
