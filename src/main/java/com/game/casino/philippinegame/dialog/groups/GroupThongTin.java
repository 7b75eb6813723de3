/*
 * Builds and fills a player-information panel with two tabs, an info tab and a win/lose history
 * tab, switched by two buttons that swap their images and toggle the visibility of infoGroup and
 * historyGroup. initGroup creates the background, tab buttons, avatar, icons and labels once. show
 * depends on those actors existing: it stores the player, posts the label and avatar updates to
 * the render thread, and rebuilds the history tab straight away. createGroup builds editable
 * profile rows whose edits go through onSetChange into the shared BaseInfo.gI().mainInfo and set
 * isChange, which the OK button reads to decide whether to send a profile update.
 */
package com.game.casino.philippinegame.dialog.groups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.components.MainInfo;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.stagegame.base.CasinoStage;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.MyColor;
import com.game.casino.philippinegame.utils.MyButton;
import com.game.casino.philippinegame.utils.MyTextField;

public class GroupThongTin extends BaseGroup {
	
	/**
	 * Player currently shown; set by show and read by the change-name and change-avatar buttons to
	 * test whether it is the local player.
	 */
	MainInfo info;
    
	/**
	 * Two row styles built in initGroup: index 0 has distinct up and down images, index 1 uses
	 * bkgrow1 for both.
	 */
	private TextButton.TextButtonStyle[] bkgstyle;
	private Image bkg;
	private Image bkg_history;
	private Image coin;
	private Image sexmale;
	private Image sexfemale;
	private Label  lblMoney,txtID,txtdanhvong;
	private Image level;
	private Image danhvong;
	MyButton btninfomation,btnhistory;
	Group infoGroup,historyGroup;
	Image avata;
	Image khungavata;
	private Label lb_grade;
	private Label lblID,lblLevel;
	
	private Label  txtName,lblTitle,lblName;
    private MyButton btnChangPass, btnChangeavatar, btnOK;
    /**
     * Set to true when an editable row from createGroup is clicked or edited; btnOK sends the
     * profile only while it is true and then resets it.
     */
    private boolean isChange = false;
	/**
	 * Set inside the runnable posted by show, so it takes its new value on the next render-loop
	 * pass rather than during show itself.
	 */
	boolean isMe = true;
	Group rowGroup;
	ScrollPane scrollPane;
	ScrollPane scrollhistory;
	Table tablehistory;
	/**
	 * Row titles for the history tab; initHistory reads the win and lose lists at the same index,
	 * so each list needs at least six comma-separated entries.
	 */
	String[] nameGame = {"Tong - Itan","Pusoy Dos","Tong- Its Laban","Lucky 9","Pekwa","Poker"};

	public GroupThongTin(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}
	
	/**
	 * Avatar and labels are updated in a posted runnable, while the history is rebuilt on the
	 * calling thread before that runnable runs. The three leading spaces pad the left-aligned
	 * value labels away from their icons.
	 */
	public void show(final MainInfo info) {
		this.info = info;
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				avata.setDrawable(ResourceManager.shared()
						.getDrawableAvatar(info.idAvatar));

				lblTitle.setText("INFORMATION PLAYER");
				lblTitle.setFontScale(0.8f);
		
                lblName.setText("   "+info.displayname);
                lblMoney.setText("   "+BaseInfo.formatMoneyDetail(info.money));
                lblLevel.setText("   Level "+info.level);
                txtdanhvong.setText("   "+info.id);

				// Decides whether the "Change name" button shows. For the local player it shows
				// only if canChangeName is set and the current stage is not a CasinoStage. For
				// another player it is hidden when that nick is already a friend.
				if (info.nick.equals(BaseInfo.gI().mainInfo.nick)) {
					isMe = true;
					if (BaseInfo.gI().mainInfo.canChangeName) {
                        if (mainGame.mainScreen.currenStage instanceof CasinoStage) {
                            btnChangPass.setVisible(false);
                        } else {
                            btnChangPass.setVisible(true);
                        }
                    } else {
                        btnChangPass.setVisible(false);
                    }
				} else {
					isMe = false;
					if (mainGame.mainScreen.isFriend(info.nick)) {
						btnChangPass.setVisible(false);
					} else {
						btnChangPass.setVisible(true);
					}
				}
			}
		});
		// Each call replaces the history group with a new one.
		initHistory(info.winGame,info.loseGame);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}

	@Override
	public void initGroup() {
		// The background fixes the group's size, and the origin is set to its centre so scaling or
		// rotating happens around the middle; later positions are measured from this size.
		bkg = new Image(ResourceManager.shared().atlasMain.findRegion("friends_bkg"));
		bkg.setSize(bkg.getWidth(), bkg.getHeight());
		addActor(bkg);
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(bkg.getWidth() / 2, bkg.getHeight() / 2);

		infoGroup = new Group();
		MyButton btnClose = new MyButton(
				ResourceManager.shared().atlasMain.findRegion("btn_close"),
				"", ResourceManager.shared().fontMoneyDo, Color.WHITE) {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		// Centres the close button on the background's top-right corner, so half of it overhangs
		// the edge.
		btnClose.setPosition(bkg.getX() + bkg.getWidth() - btnClose.getWidth()/2,
				bkg.getY() + bkg.getHeight() - btnClose.getHeight()/2);
		addActor(btnClose);
		
		lblTitle = new Label("", new Label.LabelStyle(
				ResourceManager.shared().fontMoneyDo, Color.WHITE));
		lblTitle.setSize(bkg.getWidth(), 45);
		lblTitle.setAlignment(Align.center);
		lblTitle.setPosition(
				bkg.getWidth() / 2 - lblTitle.getWidth() / 2,
				bkg.getHeight() - lblTitle.getHeight() -10);
		addActor(lblTitle);
		
		// Active tab uses the btn_khungmo image and the inactive one btn_trongsuot, so the info
		// tab starts selected. Both handlers need historyGroup, which exists only after
		// initHistory has run through show.
		btninfomation = new MyButton(
				ResourceManager.shared().atlasMain
				.findRegion("btn_khungmo"), "INFORMATION", ResourceManager.shared().fontbutton,
				Color.valueOf("db741b")) {
			@Override
			public void precessClicked() {
				btninfomation.setImage(ResourceManager.shared().atlasMain
						.findRegion("btn_khungmo"));
				btnhistory.setImage(ResourceManager.shared().atlasMain
						.findRegion("btn_trongsuot"));
				 infoGroup.setVisible(true);
				 historyGroup.setVisible(false);
			}
		};
		btninfomation.setPosition(63,bkg.getHeight()-83-btninfomation.getHeight());
		
		btnhistory = new MyButton(
				ResourceManager.shared().atlasMain
				.findRegion("btn_trongsuot"), "HISTORY", ResourceManager.shared().fontbutton,
				Color.valueOf("db741b")) {
			@Override
			public void precessClicked() {
				btnhistory.setImage(ResourceManager.shared().atlasMain
						.findRegion("btn_khungmo"));
				btninfomation.setImage(ResourceManager.shared().atlasMain
						.findRegion("btn_trongsuot"));
				infoGroup.setVisible(false);
				historyGroup.setVisible(true);

			}
		};
		// Mirrors the info tab: 63 px from the right edge, at the same height.
		btnhistory.setPosition(getWidth()-btnhistory.getWidth()-63, btninfomation.getY());
		
		addActor(btnhistory);
		addActor(btninfomation);
		
		khungavata = new Image(ResourceManager.shared().skinMain.getDrawable("bkg_ava_info"));
		khungavata.setSize(khungavata.getWidth(), khungavata.getHeight());
		// Frame sits at x 115 and the avatar at x 120, sized 10 px smaller, so the avatar is inset
		// 5 px on every side. Example: frame top is 15 below the tabs and avatar top 20 below.
		khungavata.setPosition(-35+150,btninfomation.getY() - khungavata.getHeight()-15);
		
		avata = new Image(ResourceManager.shared().skinMain.getDrawable("avatar1"));
		avata.setSize(khungavata.getWidth()-10, khungavata.getHeight()-10);
		avata.setPosition(-30+150,btninfomation.getY() - avata.getHeight()-20);
		
		Image bg_user = new Image(ResourceManager.shared().atlasMain.findRegion("bg_info"));
		// Both coordinates use the width difference, so the panel sits as far above the group's
		// bottom as it is from the left side.
		bg_user.setPosition((getWidth()-bg_user.getWidth())/2, (getWidth()-bg_user.getWidth())/2);
		infoGroup.addActor(bg_user);
	
		// Avatar is added before its frame so the frame is drawn on top of it.
		infoGroup.addActor(avata);
		infoGroup.addActor(khungavata);
		
		avata.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Opens the shop at page 1 only when the name label's text equals the local nick;
				// the click is still passed to the superclass afterwards.
				if(lblName.getText().toString().equals(BaseInfo.gI().mainInfo.nick))
						mainGame.mainScreen.dialog_shop.onShow(1);
				super.clicked(event, x, y);
			}
			
		});
				
		sexmale = new Image(ResourceManager.shared().atlasMain.findRegion("sex_male"));
		infoGroup.addActor(sexmale);
		
		sexfemale = new Image(ResourceManager.shared().atlasMain.findRegion("sex_female"));
		infoGroup.addActor(sexfemale);
	
		coin = new Image(ResourceManager.shared().atlasMain.findRegion("img_tien"));
		infoGroup.addActor(coin);
		
		danhvong = new Image(ResourceManager.shared().atlasMain.findRegion("img_level"));
		infoGroup.addActor(danhvong);
		
		level = new Image(ResourceManager.shared().atlasMain.findRegion("img_level"));
		// Icons form a column right of the frame: the sex icon at the frame's top, then coin,
		// reputation and level, each roughly a quarter frame height lower and right-aligned to the
		// sex icon. Example with frame height 100: coin is 25 below the sex icon, reputation 28
		// below coin, level 22 below reputation.
		sexmale.setPosition(khungavata.getX()+khungavata.getWidth()+25, khungavata.getY()+khungavata.getHeight()-sexmale.getHeight());
		sexfemale.setPosition(sexmale.getX(),sexmale.getY());
		coin.setPosition(sexmale.getX()+sexmale.getWidth()-coin.getWidth(), sexmale.getY()-khungavata.getHeight()/4);
		danhvong.setPosition(sexmale.getX()+sexmale.getWidth()-danhvong.getWidth()-2, coin.getY()-khungavata.getHeight()/4-3);
		level.setPosition(sexmale.getX()+sexmale.getWidth()-level.getWidth(), danhvong.getY()-khungavata.getHeight()/4+3);
		
		// Female icon shares the male icon's spot and starts hidden.
		sexfemale.setVisible(false);
		
		txtID = new Label("", new Label.LabelStyle(ResourceManager.shared().font,
				Color.valueOf("6aa5f2")));
		txtID.setText("ID"); 
		txtID.setFontScale(0.85f);
		
		txtName = new Label("", new Label.LabelStyle(ResourceManager.shared().font,
				Color.valueOf("63B8FF")));
		txtName.setFontScale(0.85f);
		txtName.setText("Username");
		// Captions are right-aligned in a 120-wide column at bg_user's left edge, the name caption
		// 20 px below its top and ID 20 px lower again.
		txtName.setPosition(bg_user.getX(), bg_user.getY()+bg_user.getHeight()-20-txtName.getHeight());
		txtName.setSize(120, txtName.getHeight());
		txtName.setAlignment(Align.right);
		
		txtID.setPosition(bg_user.getX(), txtName.getY()-txtID.getHeight()-20);
		txtID.setSize(120, txtName.getHeight());
		txtID.setAlignment(Align.right);
		
		Image dola = new Image(ResourceManager.shared().atlasMain.findRegion("dola"));
		dola.setPosition(bg_user.getX()+120-dola.getWidth(), txtID.getY()-dola.getHeight()-10);
		
		lblName = new Label("", new Label.LabelStyle(ResourceManager.shared().fontbutton, Color.WHITE));
		lblName.setSize(bg_user.getWidth()- 120, txtName.getHeight());
		lblName.setAlignment(Align.left);
		lblName.setFontScale(0.85f);
		// Value labels start at the sex icon's right edge and are centred vertically on their
		// icon; the +4 used for money and level nudges those two up.
		lblName.setPosition(sexmale.getX()+sexmale.getWidth(), sexmale.getY()+(sexmale.getHeight()-lblName.getHeight())/2);
		infoGroup.addActor(lblName);
		
		lblMoney = new Label("", new Label.LabelStyle(ResourceManager.shared().fontbutton, Color.WHITE));
		lblMoney.setPosition(lblName.getX(), coin.getY()+(coin.getHeight()-lblMoney.getHeight())/2+4);
		lblMoney.setSize(bg_user.getWidth()- 120, txtName.getHeight());
		lblMoney.setAlignment(Align.left);
		lblMoney.setFontScale(0.85f);
		infoGroup.addActor(lblMoney);
		
		txtdanhvong = new Label("", new Label.LabelStyle(ResourceManager.shared().fontbutton, Color.WHITE));
		txtdanhvong.setFontScale(0.85f);
		infoGroup.addActor(txtdanhvong);
		// Filled by show with the player's id, not a reputation value.
		txtdanhvong.setPosition(lblName.getX(), danhvong.getY()+(danhvong.getHeight()-txtdanhvong.getHeight())/2);
		
		lblLevel = new Label("", new Label.LabelStyle(ResourceManager.shared().fontbutton, Color.WHITE));
		lblLevel.setPosition(lblName.getX(),level.getY()+(level.getHeight()-lblLevel.getHeight())/2+4);
		lblLevel.setSize(bg_user.getWidth()- 120, txtName.getHeight());
		lblLevel.setAlignment(Align.left);
		lblLevel.setFontScale(0.85f);
		
		btnChangPass = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_trongsuot"), "Change name",
                ResourceManager.shared().fontbutton, Color.valueOf("db741b")) {
            @Override
            public void precessClicked() {
                // Opens the change dialog only when the shown player is the local player.
                if (info.nick.equals(BaseInfo.gI().mainInfo.nick))
                    mainGame.mainScreen.dialogChangePass.onShow();

            }
        };
        // Bottom buttons sit 40 px up, each aligned under one of the tab buttons.
        btnChangPass.setPosition(btninfomation.getX(), 40);
        infoGroup.addActor(btnChangPass);
        
        btnChangeavatar = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_trongsuot"), "Change avata",
                ResourceManager.shared().fontbutton, Color.valueOf("db741b")) {
            @Override
            public void precessClicked() {
                if (info.nick.equals(BaseInfo.gI().mainInfo.nick))
                    mainGame.mainScreen.dialog_shop.onShow();

            }
        };
        btnChangeavatar.setPosition(btnhistory.getX(), btnChangPass.getY());
        infoGroup.addActor(btnChangeavatar);

		bkgstyle = new TextButton.TextButtonStyle[2];
		TextButton.TextButtonStyle rowStyle1 = new TextButton.TextButtonStyle();
		rowStyle1.font = ResourceManager.shared().font;
		rowStyle1.down = new TextureRegionDrawable(
				ResourceManager.shared().bkgrow1);
		rowStyle1.up = new TextureRegionDrawable(ResourceManager.shared().dtht2);
		bkgstyle[0] = rowStyle1;
		TextButton.TextButtonStyle rowStyle2 = new TextButton.TextButtonStyle();
		rowStyle2.font = ResourceManager.shared().font;
		rowStyle2.down = new TextureRegionDrawable(
				ResourceManager.shared().bkgrow1);
		rowStyle2.up = new TextureRegionDrawable(
				ResourceManager.shared().bkgrow1);
		bkgstyle[1] = rowStyle2;

		btnOK = new MyButton(ResourceManager.shared().atlasMain
				.findRegion("button"), "OK", ResourceManager.shared().fontbutton,
				Color.WHITE) {
			@Override
			public void precessClicked() {
				// Gender is sent as "1" when the local gender is "male" in any letter case,
				// otherwise "0". Payload order is name, gender, birthday, address, status. The
				// dialog hides whether or not anything was sent.
				String genderString = "0";
				if (BaseInfo.gI().mainInfo.gender.toLowerCase().equals("male")) {
					genderString = "1";
				}
				if (isChange) {
					String[] infoUser = new String[] {
							BaseInfo.gI().mainInfo.name, genderString,
							BaseInfo.gI().mainInfo.birthday,
							BaseInfo.gI().mainInfo.address,
							BaseInfo.gI().mainInfo.status };
					SendData.onUpdateProfile(infoUser);
					isChange = false;
				}
				dialog.onHide();
			}
		};
		btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() / 2, 25);
		infoGroup.setVisible(true);
		addActor(infoGroup);

	}
	
	/**
	 * Each list is split on commas and each entry on "-", taking the part after the first dash.
	 * Example: wins "a-3,..." and losses "a-2,..." give "3/2" in the first row. Rows are matched
	 * by position, not by the text before the dash; an entry with no dash throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void initHistory(String history,String history2){
		
		String[] listThang = history.split(",");
		String[] listThua = history2.split(",");
		
		// Kept so the new group can inherit the old one's visibility before the old one is
		// removed.
		Group previous = historyGroup;
		historyGroup = new Group();
		tablehistory = new Table();

		// Fixed 480x210 panel offset 64 and 35 px from the background's bottom-left.
		bkg_history = new Image(ResourceManager.shared().atlasMain.findRegion("bkgPanel"));
		bkg_history.setHeight(210);
		bkg_history.setWidth(480);
		bkg_history.setPosition(bkg.getX()+64, bkg.getY()+35);
		
		Label Game = new Label("GAME", ResourceManager.shared().lblStyleButton);
		
		Label WinLose = new Label("WIN/LOSE", ResourceManager.shared().lblStyleButton);
		
		Game.setColor(Color.valueOf("db741b"));
		WinLose.setColor(Color.valueOf("db741b"));
		
		Game.setPosition(bkg_history.getX()+64, bkg_history.getY()+bkg_history.getHeight()-37);
		WinLose.setPosition(getWidth()/2+20, Game.getY());
		
		historyGroup.addActor(bkg_history);
		historyGroup.addActor(Game);
		historyGroup.addActor(WinLose);
		
		// row() before each add puts every game on its own table row. The image is narrowed by 4
		// px, the game name sits at x 35, the score is centred in a 200-wide band starting at x
		// 200, and the extra 6 px of height spaces the rows.
		for (int i = 0; i < nameGame.length; i++) {
			tablehistory.row();
			rowGroup = new Group();
			Image img = new Image(
					ResourceManager.shared().atlasMain.findRegion("bgle2"));
			img.setSize(img.getWidth()-4, img.getHeight());
			Label namegame = new Label(nameGame[i], ResourceManager.shared().lblStyleButton);
			Label lblinfo = new Label("", ResourceManager.shared().lblStyleButton);
			
			lblinfo.setPosition(200, 10);
			lblinfo.setWidth(200);
			lblinfo.setFontScale(0.9f);
			lblinfo.setAlignment(Align.center);
			lblinfo.setColor(Color.valueOf("db741b"));
			System.out.println(listThang[0]);
			// entries look like "<game>-<count>"; show wins/losses
			 lblinfo.setText(listThang[i].split("-")[1] + "/"
					 +listThua[i].split("-")[1]);

			namegame.setColor(Color.valueOf("db741b"));
			namegame.setFontScale(0.9f);
			namegame.setPosition(35, 0);
			rowGroup.addActor(img);
			rowGroup.addActor(namegame);
			rowGroup.addActor(lblinfo);
			
			rowGroup.setSize(img.getWidth(), img.getHeight() + 6);
			tablehistory.add(rowGroup);
		}

		// Only vertical scrolling is allowed; the pane is 176 high, 20 px narrower than the group,
		// centred, and 40 px from the bottom.
		scrollhistory = new ScrollPane(tablehistory, ResourceManager.shared().skinMain);
		scrollhistory.setScrollingDisabled(true, false);
		scrollhistory.setSize(getWidth()-20, 176);
		scrollhistory.setPosition(getWidth() / 2 - scrollhistory.getWidth()
				/ 2, 40);
		
		historyGroup.addActor(scrollhistory);
		
		// On the first call there is no previous group, so history starts hidden and the info tab
		// shows; later calls keep whichever tab was open.
		historyGroup.setVisible(previous != null && previous.isVisible());
		removeActor(previous);
		addActor(historyGroup);
		
	}

	/**
	 * type is the field index that onSetChange maps: 0 name, 1 gender, 2 birthday, 3 address, 4
	 * status, 5 phone. Types 6 and 10 are shown as money through Integer.parseInt, so their text
	 * must be an int or a NumberFormatException is thrown. Type 1 gets no cursor drawable, and
	 * types above 4 are not touchable.
	 */
	private Group createGroup(final String name, String valueText,final int type, boolean isMe) {
		Group row = new Group();
		Image bkgRow = new Image(ResourceManager.shared().atlasMain
				.findRegion("bkg_info"));
		bkgRow.setWidth(bkgRow.getWidth()+30);
		row.addActor(bkgRow);
		row.setSize(bkgRow.getWidth(), bkgRow.getHeight());

		Label lblName = new Label(name + ":", ResourceManager.shared().skinMain);
		row.addActor(lblName);
		lblName.setPosition(5,0);
		lblName.setHeight(bkgRow.getHeight());
		lblName.setAlignment(Align.center);
		lblName.setTouchable(Touchable.disabled);
		lblName.setColor(MyColor.BLUE);
		
		final String value;
		if(type == 6 || type == 10)
			value = BaseInfo.formatMoney(Integer.parseInt(valueText));
		else if(type == 12 )
			value = valueText;
		else
			value = valueText;
		
		MyTextField.TextFieldStyle txtStyle = new MyTextField.TextFieldStyle();
		txtStyle.font = ResourceManager.shared().font;
		txtStyle.background = null;
		if (type != 1)
			txtStyle.cursor = new TextureRegionDrawable(
					ResourceManager.shared().atlasMain.findRegion("focus"));
		txtStyle.fontColor = Color.WHITE;
		final MyTextField txtValue = new MyTextField(value, txtStyle);
		if (type > 4)
			txtValue.setTouchable(Touchable.disabled);
		row.addActor(txtValue);
		txtValue.setSize(270, row.getHeight());
		txtValue.setPosition(170, 0);
	    final int index = type;
		
		// For the local player, a click marks isChange and opens either the gender picker for
		// index 1 or the on-screen keyboard, which stores the trimmed text through onSetChange
		// when dismissed.
		if (isMe) {
			txtValue.setTouchable(Touchable.disabled);
			txtValue.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					isChange = true;
					if (index == 1) {
						mainGame.mainScreen.dialogGioiTinh.onShow(
								new ChildScrListener() {
									@Override
									public void onChildScrDismiss() {
											txtValue.setText("Male");
									}
								}, new ChildScrListener() {
									@Override
									public void onChildScrDismiss() {
											txtValue.setText("Female");

									}
								});
					} else {
						mainGame.mainScreen.keyboard.onAddKeyBoard();
						mainGame.mainScreen.keyboard.onSetTextField(txtValue,
								false, "Name");
						mainGame.mainScreen.keyboard.onShow("", true, null,
								new ChildScrListener() {
									@Override
									public void onChildScrDismiss() {
										onSetChange(index, txtValue.getText()
												.trim());
									}
								});
					}
				}

			});
		}
		// Edit buttons exist only for fields 0 to 5 and sit 5 px right of the row background. The
		// list scrolls to index/12, so index 3 scrolls to 0.25. The old text becomes the hint
		// while the field is cleared; if nothing is typed by dismissal, the old text is restored
		// and the cursor moved to its end before the value is stored.
		if(type< 6 && isMe){
			MyButton btnEdit = new MyButton(ResourceManager.shared().atlasMain.findRegion("editinfo")) {
				@Override
				public void precessClicked() {
					isChange = true;
					if (index != 1) {
						mainGame.mainScreen.stageDialog.setKeyboardFocus(txtValue);
						scrollPane.setScrollPercentY((float)index/12);
						final String oldTxt = txtValue.getText();
						txtValue.setText("");
						txtValue.setMessageText(oldTxt);
						mainGame.mainScreen.keyboard.onAddKeyBoard();
						mainGame.mainScreen.keyboard.onSetTextField(txtValue, false,
								"");
						mainGame.mainScreen.keyboard.onShow("",
								true, null, new ChildScrListener() {
									@Override
									public void onChildScrDismiss() {
										// restore the previous value if nothing was typed
										if (txtValue.getText().trim().equals("")) {
											txtValue.setText(oldTxt);
											txtValue.setCursorPosition(txtValue
													.getText().length());
										}
										mainGame.mainScreen.stageDialog
												.setKeyboardFocus(null);
										onSetChange(index, txtValue.getText()
												.trim());
									}
								});
					} else {
						// Gender uses the two-choice picker instead of the keyboard; each choice
						// sets the field text and stores it at once.
						mainGame.mainScreen.dialogGioiTinh.onShow(
								new ChildScrListener() {
									@Override
									public void onChildScrDismiss() {
								
											txtValue.setText("Male");
											onSetChange(index, txtValue.getText()
													.trim());
									}
								}, new ChildScrListener() {
									@Override
									public void onChildScrDismiss() {
										
											txtValue.setText("Female");
											onSetChange(index, txtValue.getText()
													.trim());
									}
								});
					}
				}
			};
			btnEdit.setPosition(row.getWidth() + 5, 0);
			row.addActor(btnEdit);
		}
		
		return row;
	}

	/**
	 * Writes the value into the matching field of the shared local profile; indexes outside 0 to 5
	 * are ignored. Nothing is sent here. btnOK later sends name, gender, birthday, address and
	 * status, but not phoneNumber. The avatar is then redrawn from the local player's idAvatar.
	 */
	private void onSetChange(int index, String value) {
		switch (index) {
		case 0:
			BaseInfo.gI().mainInfo.name = value;
			break;
		case 1:
			BaseInfo.gI().mainInfo.gender = value;
			break;
		case 2:
			BaseInfo.gI().mainInfo.birthday = value;
			break;
		case 3:
			BaseInfo.gI().mainInfo.address = value;
			break;
		case 4:
			BaseInfo.gI().mainInfo.status = value;
			break;
		case 5:
			BaseInfo.gI().mainInfo.phoneNumber = value;
			break;
		default:
			break;
		}
		avata.setDrawable(ResourceManager.shared().getDrawableAvatar(BaseInfo.gI().mainInfo.idAvatar));
	}
	
}
