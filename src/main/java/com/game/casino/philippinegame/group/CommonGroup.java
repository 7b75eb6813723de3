/*
 * Builds the shared overlay drawn over the lobby screens: background strips, navigation and dialog
 * buttons, the player's avatar, name, money and grade, a blinking unread-message badge and a
 * clickable notice bar. The constructor creates each actor from the main atlas or skin and
 * positions most of them relative to earlier ones on a 960x540 layout, so the order of creation
 * and positioning matters. Button clicks either open a dialog on maingame.mainScreen or send a
 * request through SendData. On every frame, act pulls the player's data from BaseInfo into the
 * labels and badge. When the current stage is a RoomStage, it also moves the avatar cluster to a
 * compact corner layout.
 */
package com.game.casino.philippinegame.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.network.NetworkUtil;
import com.game.casino.philippinegame.objects.GroupPromo;
import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.stagegame.RoomStage;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.statics.Res;
import com.game.casino.phillipinegame.actor.MyButton;

public class CommonGroup extends Group {
	public Image bkg_menu;
	private TextButton bkgNoti;
	private Image[] img_doc;
	public Image bkg_top, bkg_top1, bkg_bottom;
	public MyButton btnExit;
	public MyButton btnVol;
	public Image bkg_info, bkg_gold, img_xu, img_coin;
	public MyButton btnNapxu, btn_giftcode, btnSetting, btn_friend,
			btn_shop, btn_mess,btn_sothu, btn_luatchoi,btn_q ;
	public Image avata, khungava;
	public GroupPromo promo;
	public Image img_gift;
	public Label lblName, lb_money, lb_grade;
	public Image bkg_noti;
	public TextNoti noti;
	/**
	 * When this is the empty string, clicks on the notice bar do nothing; any other value is
	 * handed to Gdx.net.openURI on click.
	 */
	public String link = "";
	/**
	 * Kept so the click listeners and setPosKhung can reach mainScreen, its dialogs and its
	 * current stage after construction.
	 */
	private MainGame maingame;
	public CommonGroup(final MainGame maingame) {
		this.maingame = maingame;
		bkg_menu = new Image(
				ResourceManager.shared().atlasMain.findRegion("bg_menu"));
		img_doc=new Image[4];
		bkg_menu.setTouchable(Touchable.disabled);
		// Anchors the menu background's top-right corner to the layout's top-right corner, 10 px
		// lower: x = 960 - width, y = 540 - height - 10.
		bkg_menu.setPosition(960.0F - bkg_menu.getWidth(),
				540.0F - bkg_menu.getHeight()-10);
		bkg_top = new Image(
				ResourceManager.shared().atlasMain.findRegion("bkg_top"));
		bkg_top.setPosition(-10, 480);
		bkg_top1 = new Image(
				ResourceManager.shared().atlasMain.findRegion("bkg_top"));
		bkg_top1.setPosition(960.0F - bkg_top1.getWidth(),
				540.0F - bkg_top1.getHeight());
		bkg_bottom = new Image(
				ResourceManager.shared().atlasMain.findRegion("bkg_bottom"));
		addActor(bkg_bottom);
		btnExit = new MyButton(
				ResourceManager.shared().atlasMain.findRegion("btnback")) {

			@Override
			public void precessClicked() {
				// The exit button's effect depends on the screen state. From MENU it asks for
				// confirmation and logs out. From ROOM it returns to MENU. In any other state the
				// click does nothing.
				if (maingame.mainScreen.stateGame == MainScreen.StateGame.MENU) {
					maingame.mainScreen.dialogConfirm.onShow(
							ConstantString.logoutGame, new ChildScrListener() {

								@Override
								public void onChildScrDismiss() {
									// Runs only from the confirm dialog's dismiss callback. It
									// closes the connection first, then switches to the login
									// stage and hides the menu's game chooser.
									NetworkUtil.GI().close();
									maingame.mainScreen
											.setStage(MainScreen.StateGame.LOGIN);
									maingame.mainScreen.menu.chooseGame
											.setVisible(false);
								}
							});
				} else if (maingame.mainScreen.stateGame == MainScreen.StateGame.ROOM) {
					maingame.mainScreen.setStage(MainScreen.StateGame.MENU);
				}
			} 
		};

		btnVol = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_doithuong")) {
			@Override
			public void precessClicked() {
				// The gift dialog is opened from cached data only when both gift lists are
				// non-empty. If either list is empty, a gift-info request is sent instead and no
				// dialog is shown here.
				if (BaseInfo.gI().giftPhanQua.size() > 0
						&& BaseInfo.gI().giftTheCao.size() > 0) {
					maingame.mainScreen.dialogGiftCard.onShow();
					maingame.mainScreen.dialogWaitting.onHide();
				} else {
					SendData.onGetInfoGift();
				}
			}
		};

		bkg_info = new Image(
				ResourceManager.shared().atlasMain.findRegion("bkg_ava"));
		bkg_info.setTouchable(Touchable.disabled);
		bkg_gold = new Image(
				ResourceManager.shared().atlasMain.findRegion("bkg_gold"));
		bkg_gold.setSize(270, 50);
		// bkg_info has not been positioned yet, so its default origin (0,0) is used. With its
		// atlas width w, the gold strip lands at x = w + 140, y = 10.
		bkg_gold.setPosition(bkg_info.getX() + bkg_info.getWidth() + 140,
				bkg_info.getY() + 10);
		addActor(bkg_gold);
		img_xu = new Image(
				ResourceManager.shared().atlasMain.findRegion("img_xu"));
		img_xu.setPosition(bkg_gold.getX() + 15, bkg_gold.getY()
				+ (bkg_gold.getHeight() - img_xu.getHeight()) / 2.0F);
		addActor(img_xu);
		img_coin = new Image(
				ResourceManager.shared().atlasMain.findRegion("img_gold"));
		btnNapxu = new MyButton(ResourceManager.shared().atlasMain
				.findRegion("btn_getGinto")) {

			@Override
			public void precessClicked() {
				maingame.mainScreen.dialogNapTien.onShow(0);
			}
		};
		// Right-aligns the top-up button 5 px inside the gold strip and centres it vertically,
		// using the same formula as the coin icon.
		btnNapxu.setPosition(
				bkg_gold.getX() + bkg_gold.getWidth() - btnNapxu.getWidth() - 5,
				bkg_gold.getY()
				+ (bkg_gold.getHeight() - btnNapxu.getHeight())
						/ 2.0F);
		btn_giftcode = new MyButton(
				ResourceManager.shared().atlasMain.findRegion("bg_gift_m")) {

			@Override
			public void precessClicked() {
				maingame.mainScreen.dialogGiftCode.onShow();
			}
		};

		btnSetting = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_setting")) {
			@Override
			public void precessClicked() {
				maingame.mainScreen.dialogSetting.onShow();
			}
		};

		btn_friend = new MyButton(
				ResourceManager.shared().atlasMain.findRegion("btn_friend")) {
			@Override
			public void precessClicked() {
				SendData.onGetFriendList();
				maingame.mainScreen.dialogWaitting.onShow();
				maingame.mainScreen.dialog_friends.onShow();
			}
		};
		
		btn_shop = new MyButton(ResourceManager.shared().atlasMain.findRegion("shop")) {
			@Override
			public void precessClicked() {
				maingame.mainScreen.dialog_shop.onShow(0);
				
			}
		};
		btn_mess = new MyButton(
				ResourceManager.shared().atlasMain
						.findRegion("btn_mess")) {
			@Override
			public void precessClicked() {
				SendData.onGetInboxMessage();
			}
		};
		
		// Unread-message badge with placeholder text "10"; updateInfo overwrites the text or hides
		// the badge on every frame. Its click handler is empty, and touch is disabled below.
		btn_sothu = new MyButton(
				"10",
				ResourceManager.shared().atlasMain
						.findRegion("bkg_sobai"),
						ResourceManager.shared().fontbutton, Color.WHITE,
				0.7F) {

					@Override
					public void precessClicked() {
					}
				};
				btn_sothu.setSize(25, 25);
				btn_sothu.getImage().setColor(Color.RED);
				btn_sothu.setTouchable(Touchable.disabled);
				// Blinks forever: fully opaque for 0.3 s, then fully transparent for 0.3 s, so
				// each cycle lasts 0.6 s.
				btn_sothu.addAction(Actions.forever(Actions.sequence(Actions.alpha(1),
						Actions.delay(0.3f), Actions.alpha(0),Actions.delay(0.3f))));

		btn_luatchoi = new MyButton(
				ResourceManager.shared().atlasMain
						.findRegion("btn_luatchoi")) {
			@Override
			public void precessClicked() {
				maingame.mainScreen.dialogTop.onShow();
			}
		};
		btn_q = new MyButton(
				ResourceManager.shared().atlasMain
						.findRegion("btn_q")) {
			@Override
			public void precessClicked() {
				maingame.mainScreen.dialogHuongDan.onShow(1);
			}
		};
		// Pins the help button near the bottom-right corner at (880, 15). The message and exchange
		// buttons are chained leftwards from it.
		btn_q.setPosition(960 - 80, 15);
		addActor(btn_q);
		
		btnExit.setPosition(15, 540 - btnExit.getHeight() - 10);
		addActor(btnExit);
		
		btn_friend.setPosition(btnExit.getX(Align.right) + 5, btnExit.getY());
		addActor(btn_friend);

		// Steps left by btn_q's width plus 20 rather than by btn_mess's own width. The two widths
		// coincide only if the regions are the same size.
		btn_mess.setPosition(btn_q.getX() - btn_q.getWidth() - 20, btn_q.getY());
		// The badge is a child of btn_mess, so these are btn_mess-local coordinates: 7 px in from
		// its right edge, with its top 10 px above the button's top.
		btn_sothu.setPosition(btn_mess.getWidth() - btn_sothu.getWidth() - 7,
				btn_mess.getHeight() - btn_sothu.getHeight() + 10);
		btn_mess.addActor(btn_sothu);
		addActor(btn_mess);
		
		// Sized to match btn_q so it lines up in the bottom row. The initial hidden state lasts
		// only until the first act call, because updateInfo sets visibility from isDoiThuong on
		// every frame.
		btnVol.setSize(btn_q.getWidth(), btn_q.getHeight());
		btnVol.setPosition(btn_mess.getX() - btn_mess.getWidth() - 20, btn_mess.getY());
		addActor(btnVol);
		btnVol.setVisible(false);
		btn_shop.setPosition(btn_friend.getX(Align.right) + 22, btn_friend.getY());
		// Top-right button, 10 px from the right edge, sharing btnExit's y so the top row is
		// level.
		btnSetting.setPosition(960 - btnSetting.getWidth() - 10, btnExit.getY());
		addActor(btnSetting);
		btn_luatchoi.setPosition(btnSetting.getX()-btnSetting.getWidth()-5, btnSetting.getY());
		addActor(btn_luatchoi);
		// All four separators use the same region, so img_doc[0]'s width can stand in for each of
		// them in the placements below.
		for (int i = 0; i < img_doc.length; i++) {
			img_doc[i]=new Image(
					ResourceManager.shared().atlasMain
							.findRegion("img_ver"));
			
		}
		// Each separator is vertically centred on the menu background and placed 15 px left of a
		// button (10 px for the shop button).
		img_doc[0].setPosition(btnSetting.getX()-img_doc[0].getWidth()-15, bkg_menu.getY(Align.center)-img_doc[0].getHeight()/2);
		img_doc[1].setPosition(btn_mess.getX()-img_doc[0].getWidth()-15, img_doc[0].getY());
		img_doc[2].setPosition(btn_luatchoi.getX()-img_doc[0].getWidth()-15, img_doc[0].getY());
		img_doc[3].setPosition(btn_shop.getX()-img_doc[0].getWidth()-10, img_doc[0].getY());
		avata = new Image(ResourceManager.shared().skinMain.getDrawable("avatar1"));
		avata.setSize(70, 65);
		// Puts the avatar just left of the exit button's right edge, 8 px from the bottom. The
		// 76x76 frame is then centred on the 70x65 avatar and nudged 3 px down.
		avata.setPosition(btnExit.getX(Align.right)-10, 8);
		khungava = new Image(ResourceManager.shared().skinMain.getDrawable("khung_avatar"));
		khungava.setSize(76, 76);
		khungava.setPosition(avata.getX(Align.center)-khungava.getWidth()/2, avata.getY(Align.center)-khungava.getHeight()/2-3);
		addActor(avata);
		addActor(khungava);
		bkg_info.setHeight(50);
		bkg_info.setWidth(140);
		// getX(Align.right) is the frame's right edge and getY(Align.right) its vertical centre, so
		// the info strip starts at the frame's right edge, centred on it. With a 76-high frame at
		// y, the 50-high strip sits at y + 38 - 25 = y + 13.
		bkg_info.setPosition(khungava.getX(Align.right), khungava.getY(Align.right)-bkg_info.getHeight()/2);
		addActor(btnNapxu);
		promo = new GroupPromo();
		promo.setVisible(false);
		// The promo badge is a hidden child of the top-up button, placed in its local coordinates
		// near the button's top-right corner.
		btnNapxu.addActor(promo);
		promo.setPosition(btnNapxu.getWidth() - 25, btnNapxu.getHeight() - 9);
		// Places the gift-code button 15 px right of the top-up button and vertically centres it
		// on the avatar frame, the same reference bkg_info uses.
		btn_giftcode.setPosition(btnNapxu.getX() + btnNapxu.getWidth() + 15,khungava.getY(Align.right)-btn_giftcode.getHeight()/2);

		img_gift = new Image(ResourceManager.shared().skinMain.getDrawable("img_gift_m"));
		img_gift.setPosition(btn_giftcode.getX(Align.center) - img_gift.getWidth()/ 2.0F, btn_giftcode.getY(Align.center)	- img_gift.getHeight() / 2.0F);
		img_gift.setTouchable(Touchable.disabled);
		
		// Clicking the avatar frame opens the info dialog with the current player's data from
		// BaseInfo.
		khungava.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				maingame.mainScreen.dialogThongTin.onShow(BaseInfo.gI().mainInfo);
				
			}
		});

		lblName = new Label("Alex", new Label.LabelStyle(
				ResourceManager.shared().font, Color.WHITE));
		addActor(lblName);

		lb_money = new Label("Hello,", new Label.LabelStyle(
				ResourceManager.shared().font,
				Color.valueOf("fdaf25")));
		addActor(lb_money);
		lb_grade = new Label("Grade", new Label.LabelStyle(
				ResourceManager.shared().fontbutton,
				Color.valueOf("fdaf25")));
		lb_money.setPosition(img_xu.getX() + img_xu.getWidth() + 10,
				img_xu.getY());
		lb_money.setFontScale(0.9f);
		// Vertically centres the name in the info strip, using the label's height measured from
		// its initial text.
		lblName.setPosition(
				khungava.getX() + khungava.getWidth() + 5,
				bkg_info.getY()+ (bkg_info.getHeight() - lblName.getHeight()) / 2);
		// Places the grade label directly under the money label, sharing its x.
		lb_grade.setPosition(lb_money.getX(), lb_money.getY()
				- lb_grade.getHeight());
		lb_grade.setFontScale(0.9f);
		bkg_noti = new Image(ResourceManager.shared().atlasMain.findRegion("dialog_bkg"));
		// Keeps the atlas colour's RGB and sets alpha to 0.5, making the notice background
		// half-transparent.
		bkg_noti.setColor(bkg_noti.getColor().r, bkg_noti.getColor().g, bkg_noti.getColor().b, 0.5f);
		bkg_noti.setPosition(btn_friend.getX(Align.right)+20,btnExit.getY()+7);
		bkg_noti.setWidth(600);
		addActor(bkg_noti);
		bkg_noti.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if(!link.equals("")){
					Gdx.net.openURI(link);
				}
			}
		});
		// Reads bkg_noti's bounds after setWidth(600), so the text area spans the full 600 px bar.
		// The arguments are passed as height then width.
		noti = new TextNoti(bkg_noti.getX(), bkg_noti.getY(), bkg_noti.getHeight(), bkg_noti.getWidth());
		addActor(noti);
		noti.setText("");
		// With touch disabled, hits fall through the text to bkg_noti underneath, so its link
		// listener still receives clicks.
		noti.setTouchable(Touchable.disabled);
	}

	/**
	 * super.act runs actions such as the badge blink, then updateInfo, then setPosKhung. Because
	 * setPosKhung runs last in the same frame, its hiding of btnVol inside rooms overrides
	 * updateInfo.
	 */
	@Override
	public void act(float delta) {
		super.act(delta);
		updateInfo();
		setPosKhung();
	}
	/**
	 * Acts only when the current stage is a RoomStage. It moves the avatar to (35, 5), recentres
	 * the frame on it and stacks name, money and grade to its right. Outside rooms this method
	 * changes nothing.
	 */
	public void setPosKhung() {
		if (maingame.mainScreen.currenStage instanceof RoomStage) {
			btnVol.setVisible(false);
			avata.setX(35.0F);
			avata.setY(5.0F);
			khungava.setPosition(avata.getX(Align.center)-khungava.getWidth()/2, avata.getY(Align.center)-khungava.getHeight()/2);
			// With the 70-wide avatar at x = 35, the money label lands at (115, 15). The name sits
			// 10 px lower than the money label's top edge would put it, and the grade sits 10 px
			// higher than directly below it.
			lb_money.setPosition(avata.getX() + avata.getWidth() + 10,avata
					.getY() + 10);
			lblName.setPosition(lb_money.getX(),
					lb_money.getY() + lb_money.getHeight() - 10);
			lb_grade.setPosition(lb_money.getX(), lb_money.getY()
					- lb_grade.getHeight() + 10);
			bkg_info.setPosition(khungava.getX(Align.right), khungava.getY(Align.right)-bkg_info.getHeight()/2);
			
			
		}

	}

	/**
	 * Called on every frame from act, so the labels and badge follow BaseInfo's shared state
	 * without explicit refresh calls.
	 */
	public void updateInfo() {
		// An isDoiThuong of 0 hides the exchange button; any other value shows it.
		if(BaseInfo.gI().isDoiThuong==0){
			btnVol.setVisible(false);
		}
		else{
			btnVol.setVisible(true);
		}
		avata.setDrawable(ResourceManager.shared().getDrawableAvatar(BaseInfo.gI().mainInfo.idAvatar));
		// The display name is preferred. When it is the empty string, the nick is shown instead.
		if (!BaseInfo.gI().mainInfo.displayname.equals("")) {
			lblName.setText(BaseInfo.gI().mainInfo.displayname);
		} else {
			lblName.setText(BaseInfo.gI().mainInfo.nick);
		}
		lb_money.setText(""+ BaseInfo.formatMoneyDetail(BaseInfo.gI().mainInfo.money));
		// The money value is turned into an index by Res.getGrade, and that index selects the
		// grade text from Res.userGrade.
		lb_grade.setText(Res.userGrade[Res.getGrade(BaseInfo.gI().mainInfo.money)]);

		// A positive count shows the badge with the count; a count of zero or less hides it.
		if(BaseInfo.gI().soTinNhan>0){
			btn_sothu.setText(""+BaseInfo.gI().soTinNhan);
			btn_sothu.setVisible(true);
		}
		else{
			btn_sothu.setVisible(false);
		}
	}

	/**
	 * Public field set once to a fixed literal. Nothing in this class reads or reassigns it.
	 */
	public String receipt="ewoJInNpZ25hdHVyZSIgPSAiQXBtVlhVaVJkMGYyazR6akpqWThVK01XNkRLWVVkNS9LekVFckJKY2hTMnRSR3lJeVY2N3JKN0RFYmJmeC96WndYaTFrU0djRDNZSUlhU2QxblRlN0RuMzJ5L20yeTFYYUJneG5ZbFVCZm9pblpuWWEyVFYyaFo0aS9lUDFvcHZIRUdUVkF1N3B0RE9iVFlBMmkxc2FVeHRJMXpDNHJ1QWdaNk5xNG1QY1VjM0FBQURWekNDQTFNd2dnSTdvQU1DQVFJQ0NCdXA0K1BBaG0vTE1BMEdDU3FHU0liM0RRRUJCUVVBTUg4eEN6QUpCZ05WQkFZVEFsVlRNUk13RVFZRFZRUUtEQXBCY0hCc1pTQkpibU11TVNZd0pBWURWUVFMREIxQmNIQnNaU0JEWlhKMGFXWnBZMkYwYVc5dUlFRjFkR2h2Y21sMGVURXpNREVHQTFVRUF3d3FRWEJ3YkdVZ2FWUjFibVZ6SUZOMGIzSmxJRU5sY25ScFptbGpZWFJwYjI0Z1FYVjBhRzl5YVhSNU1CNFhEVEUwTURZd056QXdNREl5TVZvWERURTJNRFV4T0RFNE16RXpNRm93WkRFak1DRUdBMVVFQXd3YVVIVnlZMmhoYzJWU1pXTmxhWEIwUTJWeWRHbG1hV05oZEdVeEd6QVpCZ05WQkFzTUVrRndjR3hsSUdsVWRXNWxjeUJUZEc5eVpURVRNQkVHQTFVRUNnd0tRWEJ3YkdVZ1NXNWpMakVMTUFrR0ExVUVCaE1DVlZNd2daOHdEUVlKS29aSWh2Y05BUUVCQlFBRGdZMEFNSUdKQW9HQkFNbVRFdUxnamltTHdSSnh5MW9FZjBlc1VORFZFSWU2d0Rzbm5hbDE0aE5CdDF2MTk1WDZuOTNZTzdnaTNvclBTdXg5RDU1NFNrTXArU2F5Zzg0bFRjMzYyVXRtWUxwV25iMzRucXlHeDlLQlZUeTVPR1Y0bGpFMU93QytvVG5STStRTFJDbWVOeE1iUFpoUzQ3VCtlWnRERWhWQjl1c2szK0pNMkNvZ2Z3bzdBZ01CQUFHamNqQndNQjBHQTFVZERnUVdCQlNKYUVlTnVxOURmNlpmTjY4RmUrSTJ1MjJzc0RBTUJnTlZIUk1CQWY4RUFqQUFNQjhHQTFVZEl3UVlNQmFBRkRZZDZPS2RndElCR0xVeWF3N1hRd3VSV0VNNk1BNEdBMVVkRHdFQi93UUVBd0lIZ0RBUUJnb3Foa2lHOTJOa0JnVUJCQUlGQURBTkJna3Foa2lHOXcwQkFRVUZBQU9DQVFFQWVhSlYyVTUxcnhmY3FBQWU1QzIvZkVXOEtVbDRpTzRsTXV0YTdONlh6UDFwWkl6MU5ra0N0SUl3ZXlOajVVUllISytIalJLU1U5UkxndU5sMG5rZnhxT2JpTWNrd1J1ZEtTcTY5Tkluclp5Q0Q2NlI0Szc3bmI5bE1UQUJTU1lsc0t0OG9OdGxoZ1IvMWtqU1NSUWNIa3RzRGNTaVFHS01ka1NscDRBeVhmN3ZuSFBCZTR5Q3dZVjJQcFNOMDRrYm9pSjNwQmx4c0d3Vi9abEwyNk0ydWVZSEtZQ3VYaGRxRnd4VmdtNTJoM29lSk9PdC92WTRFY1FxN2VxSG02bTAzWjliN1BSellNMktHWEhEbU9Nazd2RHBlTVZsTERQU0dZejErVTNzRHhKemViU3BiYUptVDdpbXpVS2ZnZ0VZN3h4ZjRjemZIMHlqNXdOelNHVE92UT09IjsKCSJwdXJjaGFzZS1pbmZvIiA9ICJld29KSW05eWFXZHBibUZzTFhCMWNtTm9ZWE5sTFdSaGRHVXRjSE4wSWlBOUlDSXlNREUxTFRBMUxUSXdJREl3T2pVMk9qVTJJRUZ0WlhKcFkyRXZURzl6WDBGdVoyVnNaWE1pT3dvSkluVnVhWEYxWlMxcFpHVnVkR2xtYVdWeUlpQTlJQ0poWVdVMlpERTVaakF4TlRNM00yWmtPV0poWW1KbU5XRTBPVEJoWVdJNFpHTm1NRGt5WXpFNElqc0tDU0p2Y21sbmFXNWhiQzEwY21GdWMyRmpkR2x2YmkxcFpDSWdQU0FpTVRBd01EQXdNREUxTmpBMk16VTNNeUk3Q2draVluWnljeUlnUFNBaU1UVWlPd29KSW5SeVlXNXpZV04wYVc5dUxXbGtJaUE5SUNJeE1EQXdNREF3TVRVMk1EWXpOVGN6SWpzS0NTSnhkV0Z1ZEdsMGVTSWdQU0FpTVNJN0Nna2liM0pwWjJsdVlXd3RjSFZ5WTJoaGMyVXRaR0YwWlMxdGN5SWdQU0FpTVRRek1qRTRNRFl4Tmpjek5TSTdDZ2tpZFc1cGNYVmxMWFpsYm1SdmNpMXBaR1Z1ZEdsbWFXVnlJaUE5SUNJNU5EWXpRelkzTlMwek5qQTRMVFJCTnpNdFFqQTJOeTFDUlRkRU5rSTJOVVF6UWpJaU93b0pJbkJ5YjJSMVkzUXRhV1FpSUQwZ0ltTnZhVzVmY0dGamExOHhNREF3TUNJN0Nna2lhWFJsYlMxcFpDSWdQU0FpT1RZek5qWXlNVGt5SWpzS0NTSmlhV1FpSUQwZ0ltRnRMbU5oYzJsdWJ5NWlZWEpoYUdGMFlYbHZJanNLQ1NKd2RYSmphR0Z6WlMxa1lYUmxMVzF6SWlBOUlDSXhORE15TVRnd05qRTJOek0xSWpzS0NTSndkWEpqYUdGelpTMWtZWFJsSWlBOUlDSXlNREUxTFRBMUxUSXhJREF6T2pVMk9qVTJJRVYwWXk5SFRWUWlPd29KSW5CMWNtTm9ZWE5sTFdSaGRHVXRjSE4wSWlBOUlDSXlNREUxTFRBMUxUSXdJREl3T2pVMk9qVTJJRUZ0WlhKcFkyRXZURzl6WDBGdVoyVnNaWE1pT3dvSkltOXlhV2RwYm1Gc0xYQjFjbU5vWVhObExXUmhkR1VpSUQwZ0lqSXdNVFV0TURVdE1qRWdNRE02TlRZNk5UWWdSWFJqTDBkTlZDSTdDbjA9IjsKCSJlbnZpcm9ubWVudCIgPSAiU2FuZGJveCI7CgkicG9kIiA9ICIxMDAiOwoJInNpZ25pbmctc3RhdHVzIiA9ICIwIjsKfQ==";
}
