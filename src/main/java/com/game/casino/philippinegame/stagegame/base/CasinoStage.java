/*
 * Base stage for the casino card tables. The constructor builds the shared table chrome: top
 * buttons, table labels, the lock toggle, the background and the auto-start bar. It then calls
 * initCardTable, initPlayer, addButton and initOther so subclasses can add seats and controls.
 * Server messages arrive through handlers that read a Message in a fixed field order. They turn
 * server seat positions into local seat indices, where index 0 is always the local user, and
 * update the ABSUser seats. Many handlers are empty hooks, and UI changes that may come from
 * another thread go through Gdx.app.postRunnable.
 */
package com.game.casino.philippinegame.stagegame.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.components.InfoWin;
import com.game.casino.philippinegame.components.InfoWinTo;
import com.game.casino.philippinegame.components.PlayerInfo;
import com.game.casino.philippinegame.dialog.groups.GroupHelpMB;
import com.game.casino.philippinegame.group.HistoryChat;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.objects.ArrayCard;
import com.game.casino.philippinegame.objects.Card;
import com.game.casino.philippinegame.objects.VatPham;
import com.game.casino.philippinegame.player.ABSUser;
import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.stagegame.casino.Lucky9Stage;
import com.game.casino.philippinegame.stagegame.casino.PokerStage5;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.statics.GameID;
import com.game.casino.philippinegame.utils.MyButton;
import com.game.casino.philippinegame.utils.RTL;

import java.io.IOException;
import java.util.Comparator;
import java.util.Vector;

/**
 * Subclasses must implement initPlayer, onJoinTableSuccess(String) and setMasterSecond, and may
 * override the empty hooks to react to game-specific messages.
 */
public abstract class CasinoStage extends GameStage {

	/**
	 * Seat anchor coordinates filled by initPos, indexed like players; entries stay null for seat
	 * counts or subclasses the layout branches do not cover.
	 */
	public Vector2[] posPlayer;

	/**
	 * Every seat loop that uses nUsers indexes players directly, so players must hold at least
	 * nUsers non-null entries before any message handler runs.
	 */
	public int nUsers = 4;

	/**
	 * Seat 0 is the local user; other seats are placed by rotating server positions in
	 * setPlayerInfo.
	 */
	public ABSUser[] players;

	public boolean isPlaying = false;

	/**
	 * Indexed by the rule byte from the join message, so that byte must be 0 or 1 or the posted
	 * setLuatChoi runnable throws.
	 */
	protected String[] rules = { "", "" };

	public Image table;

	/**
	 * Reset to 30 each time a round starts, in both startTableOk and onStartForView.
	 */
	protected int turntime = 30;
	protected long currentTime;

	protected String turnName = "";
	protected boolean isReceiveInFoWinPlayer = false;

	public ArrayCard cardTable;
	public float xCenter;
	/**
	 * setTurn stores the current time here briefly and then overwrites it with BaseInfo's turn
	 * timer value before returning.
	 */
	public long timeReceiveTurn;
	protected boolean finishTurn;
	/**
	 * preCard and prevPlayer use -1 for "none" and are reset at round start and at game finish.
	 */
	public int preCard = -1;
	public int prevPlayer = -1;
	protected String nickFire = "";
	/**
	 * Sorts InfoWin entries by descending money, with each money cast to int before subtracting;
	 * with o1 at 100 and o2 at 300 it returns 200, so o2 sorts first.
	 */
	public Comparator<InfoWin> sort_tang_dan_diem = new Comparator<InfoWin>() {
		@Override
		public int compare(InfoWin o1, InfoWin o2) {
			return (int) o2.money - (int) o1.money;
		}
	};

	/**
	 * Set on join and by setMaster, and passed back to onJoinTableSuccess(String) when a game
	 * finishes.
	 */
	public String masterID;
	public boolean isExit;
	public boolean isStart;

	/**
	 * Keeps the rule byte from the last join message so setTableName can show the rule text again
	 * later.
	 */
	private byte rule;

	/**
	 * Full-screen catcher added before every other actor, so it sits underneath them and only gets
	 * clicks that no other actor takes.
	 */
	private Image img_touch_stage = new Image();
	public HistoryChat historyChat;

	protected Label luatChoi;
	public GroupHelpMB groupHelpMB;

	public MyButton btnNapxu;
	public MyButton btn_Help;
	public MyButton btnSetting;
	public MyButton btn_Exit;
	public Group groupKhoa;
	public MyButton btn_Khoa;
	private Image checkKhoa;
	public MyButton btn_Ketqua;
	protected Image nine, nine2;
	public ArrayCard tableArrCard1, tableArrCard2;
	public ArrayCard[] tableArrCards;
	public int[] tableArrCard;
	private Image bg_bet, bg_id, bg_gameID;
	protected Label lblTableName, lblTableBet;

	/**
	 * The order inside matters: initBan must create table before draw uses it, the hooks run after
	 * the shared chrome so subclass actors stack above it, and sp_background must be set before
	 * the first draw.
	 */
	public CasinoStage(MainScreen screen) {
		super(screen);
		img_touch_stage.setSize(960, 540);
		addActor(img_touch_stage);
		img_touch_stage.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// players is read only when the click happens, so the listener relies on
				// initPlayer having filled every element.
				for (int i = 0; i < players.length; i++) {
					players[i].chooseEffect.openEff(false);
					players[i].setDuoiVisible(false);
					players[i].setInfoVisible(false);
				}
			}
		});

		historyChat = new HistoryChat(screen.game);
		Card.setCardType(0);
		initBan();
		luatChoi = new Label(rules[0], new LabelStyle(ResourceManager.shared().fonttitle, Color.valueOf("dd8b47")));
		luatChoi.setPosition(0, 205);
		luatChoi.setWidth(960);
		luatChoi.setAlignment(Align.center);
		luatChoi.setFontScale(0.7f);
		luatChoi.setTouchable(Touchable.disabled);

		groupHelpMB = new GroupHelpMB();

		// Shifted left by BaseInfo.screenX and kept hidden until the help button shows it.
		groupHelpMB.setPosition(0 - BaseInfo.screenX, 0);
		groupHelpMB.setVisible(false);
		btnNapxu = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_usd")) {

			@Override
			public void precessClicked() {
				screen.dialogNapTien.onShow(0);
			}
		};

		btn_Help = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_help")) {

			@Override
			public void precessClicked() {
				// Only a PokerStage5 toggles the help group; for other stages the button is hidden
				// anyway.
				if (CasinoStage.this instanceof PokerStage5) {
					if (groupHelpMB.isShow()) {
						groupHelpMB.onHide();
					} else {
						groupHelpMB.onShow();
						groupHelpMB.toFront();
					}

				}

			}
		};

		btnSetting = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_setting")) {
			@Override
			public void precessClicked() {
				screen.dialogSetting.onShow();
			}
		};

		btn_Exit = new MyButton(ResourceManager.shared().atlasMain.findRegion("btnback")) {

			@Override
			public void precessClicked() {
				// Nothing is sent unless the confirm dialog calls back; the waiting dialog is
				// shown before the out-table request goes out.
				screen.dialogConfirm.onShow(ConstantString.exitTable, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						screen.dialogWaitting.onShow();
						SendData.onOutTable();
					}
				});
			}
		};

		groupKhoa = new Group();
		btn_Khoa = new MyButton(ResourceManager.shared().atlasMain.findRegion("khoa1")) {

			@Override
			public void precessClicked() {
				// The visibility of checkKhoa is the lock state itself; it is flipped locally
				// before sending, with an empty password to unlock and a non-empty one to lock.
				if (checkKhoa.isVisible()) {
					checkKhoa.setVisible(false);
					SendData.onSetTblPass("");
				} else {
					checkKhoa.setVisible(true);
					SendData.onSetTblPass("khoa");
				}

			}
		};
		groupKhoa.addActor(btn_Khoa);
		checkKhoa = new Image(ResourceManager.shared().atlasMain.findRegion("khoa2"));
		checkKhoa.setVisible(false);
		checkKhoa.setTouchable(Touchable.disabled);
		groupKhoa.addActor(checkKhoa);
		groupKhoa.setWidth(btn_Khoa.getWidth());
		groupKhoa.setHeight(btn_Khoa.getHeight());
		// Hidden until setMaster finds that the local user is the table master.
		groupKhoa.setVisible(false);

		btn_Ketqua = new MyButton(ResourceManager.shared().atlasMain.findRegion("ketqua")) {

			@Override
			public void precessClicked() {

			}
		};

		// Layout hangs off the exit button at the top-left, and btnNapxu's height sets the
		// vertical inset.
		btn_Exit.setPosition(5, 540 - btnNapxu.getHeight() - 5);
		btn_Help.setPosition(btn_Exit.getX(Align.right) + 5, btn_Exit.getY());

		if (this instanceof PokerStage5) {
			btn_Help.setVisible(true);
		} else {
			btn_Help.setVisible(false);
		}

		groupKhoa.setPosition(btn_Exit.getX() + btn_Exit.getWidth() + 5, btn_Exit.getY());
		// The right side is laid out leftward: settings at the top-right corner, btnNapxu left of
		// it, and btn_Ketqua left of that and 5 pixels lower.
		btnSetting.setPosition(960 - btnSetting.getWidth() - 5, 540 - btnSetting.getHeight() - 5);
		btnNapxu.setPosition(btnSetting.getX() - btnNapxu.getWidth() - 5, btn_Exit.getY());
		btn_Ketqua.setPosition(btnNapxu.getX() - btn_Ketqua.getWidth() - 5, btnNapxu.getY() - 5);
		bg_bet = new Image(ResourceManager.shared().atlasMain.findRegion("bg_ban_info"));
		bg_id = new Image(ResourceManager.shared().atlasMain.findRegion("bg_ban_info"));
		bg_gameID = new Image(ResourceManager.shared().textGameID[0]);

		bg_bet.setPosition(btnNapxu.getX() - bg_bet.getWidth() - 10, btn_Exit.getY(Align.top) - bg_bet.getHeight() - 4);
		// bg_id sits below bg_bet, and both use bg_bet's width to line up left of btnNapxu.
		bg_id.setPosition(btnNapxu.getX() - bg_bet.getWidth() - 10, btn_Exit.getY() + 3);
		// The game ID image goes right of the help button on poker; elsewhere the help button is
		// hidden, so it goes right of the exit button.
		if (this instanceof PokerStage5) {
			bg_gameID.setPosition(btn_Help.getX(Align.right) + 20, 540 - bg_gameID.getHeight() - 25);
		} else {
			bg_gameID.setPosition(btn_Exit.getX(Align.right) + 20, 540 - bg_gameID.getHeight() - 25);
		}
		bg_gameID.setTouchable(Touchable.disabled);

		lblTableName = new Label("", new LabelStyle(ResourceManager.shared().fontMoneyVang, Color.valueOf("dd8b47")));
		lblTableName.setWidth(bg_id.getWidth());
		lblTableName.setAlignment(Align.left);
		// Each label is inset 7 pixels right of its background, dropped 6 pixels, and drawn at
		// half font scale.
		lblTableName.setPosition(bg_id.getX() + 7, bg_id.getY() - 6);
		lblTableName.setTouchable(Touchable.disabled);
		lblTableName.setFontScale(0.5f);

		lblTableBet = new Label("", new LabelStyle(ResourceManager.shared().fontMoneyVang, Color.valueOf("dd8b47")));
		lblTableBet.setWidth(bg_id.getWidth());
		lblTableBet.setAlignment(Align.left);
		lblTableBet.setPosition(bg_bet.getX() + 7, bg_bet.getY() - 6);
		lblTableBet.setTouchable(Touchable.disabled);
		lblTableBet.setFontScale(0.5f);

		addActor(btnNapxu);
		addActor(btnSetting);
		addActor(btn_Exit);
		addActor(btn_Help);

		addActor(bg_bet);
		addActor(bg_id);
		addActor(lblTableBet);
		addActor(lblTableName);
		addActor(bg_gameID);

		// The hooks run after the shared actors are added; any override of addButton must still
		// create nine and nine2, because resetData, startTableOk and onTimeAuToStart use them.
		initCardTable();
		initPlayer();
		addButton();
		initOther();

		// Starts below the bottom edge by its own height.
		historyChat.setPosition(0, -historyChat.hChat);
		addActor(historyChat);
		sp_background = new Sprite(ResourceManager.shared().bkgchongame);
		// Added last so the help panel draws above every other actor.
		addActor(groupHelpMB);
		
	}

	protected void initOther() {

	}

	/**
	 * Builds the auto-start countdown bar: nine2 is the 192-wide track at x = 480 - 96 - 65 = 319
	 * and y = 370, and nine is the fill that onTimeAuToStart shrinks.
	 */
	protected void addButton() {
		nine = new Image(ResourceManager.shared().atlasMain.createPatch("progress_lobby_progress_layer_img"));
		nine2 = new Image(ResourceManager.shared().atlasMain.createPatch("progress_lobby_bg_layer_img"));
		nine2.setWidth(192);
		nine2.setPosition(480 - nine2.getWidth() / 2 - 65, 370);
		nine.setPosition(nine2.getX(), nine2.getY());
		addActor(nine2);
		addActor(nine);

		nine.setVisible(false);
		nine2.setVisible(false);

	}

	public void disableAllBtnTable() {

	}

	protected void initCardTable() {

	}

	public abstract void initPlayer();

	/**
	 * Clears only the first seat whose name matches; unlike most loops here, it skips null seats.
	 */
	public void removePlayer(String userinfo) {
		for (int i = 0; i < nUsers; i++) {

			if (players[i] != null && players[i].getName().equals(userinfo)) {
				players[i].setExit();
				break;
			}

		}
	}

	/**
	 * Returns the seated index for nick, otherwise the first empty seat, otherwise 0. An unknown
	 * nick at a full table therefore maps to the local seat 0.
	 */
	public int getPlayer(String nick) {

		for (int i = 0; i < nUsers; i++) {
			if (players[i].isSit()) {
				if (players[i].getName().equals(nick)) {
					return i;
				}
			}
		}
		for (int i = 0; i < nUsers; i++) {
			if (!players[i].isSit()) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Reads fields in this order: rule byte, master UTF, count byte, turn timer int and playing
	 * flag. Each player then gives name, display name, position byte, money int, gender byte,
	 * ready flag, follow money int and avatar short. On an IOException the trace is printed and
	 * the waiting dialog is not hidden.
	 */
	public void onJoinTableSuccess(Message message) {
		try {
			resetData();

			// Clears every seat first so seats from a previous table don't remain.
			for (int i = 0; i < players.length; i++) {
				players[i].setExit();
				players[i].text_MD_small_am.setVisible(false);
				players[i].text_MD_small_duong.setVisible(false);
			}

			rule = message.reader().readByte();
			setLuatChoi(rule);

			String master = message.reader().readUTF();
			masterID = master;
			int len = message.reader().readByte();
			BaseInfo.gI().timerTurnTable = message.reader().readInt();
			isPlaying = message.reader().readBoolean();
			PlayerInfo[] pl = new PlayerInfo[len];
			int mySevPos = 0;
			for (int i = 0; i < len; i++) {
				String name = message.reader().readUTF();
				String display = message.reader().readUTF();
				int isPos = message.reader().readByte();
				int money = message.reader().readInt();
				byte gender = message.reader().readByte();
				boolean ready = message.reader().readBoolean();
				int folowMoney = message.reader().readInt();

				int idAvatar = message.reader().readShort();

				pl[i] = new PlayerInfo();
				pl[i].name = name;
				pl[i].displayname = display;
				pl[i].posServer = isPos;
				pl[i].money = money;
				pl[i].gender = gender;
				pl[i].folowMoney = folowMoney;
				pl[i].idAvatar = idAvatar;

				// The master's ready flag is not taken from the packet; only non-master players
				// get isReady.
				if (pl[i].name.equals(master)) {
					pl[i].isMaster = true;
					if (pl[i].name.equals(BaseInfo.gI().mainInfo.nick)) {

						pl[i].isVisibleInvite = true;
					} else {

						pl[i].isVisibleInvite = false;
					}

				} else {
					pl[i].isReady = ready;
				}

				if (pl[i].name.equals(BaseInfo.gI().mainInfo.nick)) {
					pl[i].isVisibleInvite = false;
					// The local user always goes into seat 0 whatever its server position, and
					// mySevPos keeps that position for rotating the others; it stays 0 if the
					// local nick is not in the list.
					players[0].CreateInfoPlayer(pl[i]);

					mySevPos = pl[i].posServer;

				}

			}

			// Only seat 0 is filled at this point, so every other seat first shows an invite;
			// setPlayerInfo then turns it off for each occupied seat.
			for (int i = 1; i < nUsers; i++) {
				if (!players[i].isSit()) {
					players[i].setInvite(true);
				}
			}

			for (int i = 0; i < len; i++) {
				if (pl[i].posServer != mySevPos)
					setPlayerInfo(pl[i], mySevPos);
			}

			// Lets the subclass finish its setup once all seats are filled.
			onJoinTableSuccess(master);
			setTableName(BaseInfo.gI().nameTale, BaseInfo.gI().idTable, BaseInfo.gI().moneyTable);
			screen.dialogWaitting.onHide();

		} catch (IOException ex) {
			ex.printStackTrace();
		}

	}

	// can be override

	public void resetData() {

		for (int i = 0; i < players.length; i++) {
			players[i].setExit();
		}
		disableAllBtnTable();

		nine.setVisible(false);
		nine2.setVisible(false);

	}

	abstract public void onJoinTableSuccess(String master);

	/**
	 * Rotates server positions so the local position start lands on seat 0; with nUsers 4 and
	 * start 2, server 1 gives -1 + 4 = 3 and server 0 gives 2. posServer must be less than start +
	 * nUsers.
	 */
	public void setPlayerInfo(PlayerInfo pl, int start) {

		if (players != null) {
			int pos = pl.posServer - start;
			if (pos < 0) {
				pos += nUsers;
			}

			players[pos].CreateInfoPlayer(pl);
			players[pos].setInvite(false);

		}

	}

	/**
	 * Marks only the matching seat as master, hides its img_xoay and clears its ready flag; every
	 * other non-null seat is unmarked. The lock group shows only when the new master is the local
	 * user.
	 */
	public void setMaster(String nick) {
		masterID = nick;
		if (players != null) {
			for (int i = 0; i < nUsers; i++) {
				if (players[i] != null) {
					if (players[i].getName().equals(nick)) {
						players[i].setMaster(true);
						players[i].img_xoay.setVisible(false);
						if (players[i].getName().equals(BaseInfo.gI().mainInfo.nick)) {
							groupKhoa.setVisible(true);
						} else {
							groupKhoa.setVisible(false);
						}
						players[i].setReady(false);

					} else {
						players[i].setMaster(false);
					}
				}
			}
		}
		setMasterSecond(nick);
	}

	public abstract void setMasterSecond(String nick);

	/**
	 * Centres the table image at x 480; poker and Lucky9 swap in the poker drawable and sit 30
	 * below centre, while other stages sit 20 above.
	 */
	protected void initBan() {
		table = new Image(ResourceManager.shared().banphom);
		if (this instanceof Lucky9Stage || this instanceof PokerStage5) {
			table.setDrawable(new TextureRegionDrawable(ResourceManager.shared().banpoker));
			table.setPosition(480 - table.getWidth() / 2, 270 - table.getHeight() / 2 - 30);
		} else {

			table.setPosition(480 - table.getWidth() / 2, 270 - table.getHeight() / 2 + 20);
		}

	}

	/**
	 * Positions assume a 580 by 270 table centred at 480, 270, and the avatar frame sizes come
	 * from atlas regions.
	 */
	public void initPos() {
		posPlayer = new Vector2[nUsers];
		float hBar = ResourceManager.shared().atlasMain.findRegion("nuttronggame").getRegionHeight();
		float hAva = ResourceManager.shared().atlasMain.findRegion("khungavatar2").getRegionHeight();
		float wAva = ResourceManager.shared().atlasMain.findRegion("khungavatar2").getRegionWidth();
		float wBkgAva = ResourceManager.shared().atlasMain.findRegion("avatar").getRegionWidth();
		xCenter = 480;
		float wTable = 580, hTable = 270;

		if (nUsers == 3) {

			posPlayer[0] = new Vector2(335, 10 + hBar);
			posPlayer[1] = new Vector2(480 + wTable / 2 + wAva / 2 + 143, 270 + hAva - 41);
			posPlayer[2] = new Vector2(480 - wTable / 2 - wAva / 2, 270 + hAva - 41);

		} else if (nUsers == 4) {
			if (!(this instanceof Lucky9Stage)) {
				posPlayer[0] = new Vector2(335, 10 + hBar);
				posPlayer[1] = new Vector2(480 + wTable / 2 + 143 + wAva / 2, 270 + hAva - 41);
				posPlayer[2] = new Vector2(550, 540 - hBar - 10);
				posPlayer[3] = new Vector2(480 - wTable / 2 - wAva / 2, 270 + hAva - 41);
			}

		} else if (nUsers == 10) {

			// The ring is built seat by seat from seat 0: seats 0 and 1 along the bottom, 2 to 4
			// up the right column, 5 and 6 along the top, and 7 to 9 down the left column at x =
			// wBkgAva / 2.
			posPlayer[0] = new Vector2(480 - wBkgAva / 2 - 10, 4 * hAva / 3);
			posPlayer[1] = new Vector2(posPlayer[0].x + wBkgAva + 10, posPlayer[0].y);
			posPlayer[2] = new Vector2(posPlayer[1].x + wBkgAva - 20, posPlayer[0].y + hAva);
			posPlayer[3] = new Vector2(posPlayer[2].x, posPlayer[2].y + 4 * hAva / 3 - 5);
			posPlayer[4] = new Vector2(posPlayer[2].x, posPlayer[3].y + 4 * hAva / 3 - 5);
			posPlayer[5] = new Vector2(posPlayer[1].x, posPlayer[4].y + 4 * hAva / 3);
			posPlayer[6] = new Vector2(posPlayer[0].x, posPlayer[5].y);
			posPlayer[7] = new Vector2(wBkgAva / 2, posPlayer[4].y);
			posPlayer[8] = new Vector2(posPlayer[7].x, posPlayer[3].y);
			posPlayer[9] = new Vector2(posPlayer[7].x, posPlayer[2].y);
		} else if (nUsers == 5) {
			if (this instanceof PokerStage5) {
				posPlayer[0] = new Vector2(560, 270 - hTable / 2 - hAva / 3 - 5);
				posPlayer[1] = new Vector2(480 + wTable / 2 + 155, 270 - hTable / 2 + 100);
				posPlayer[2] = new Vector2(480 + wTable / 2 + 55, 270 + hTable / 2 + 10);
				posPlayer[3] = new Vector2(480 - wTable / 2 + 105, 270 + hTable / 2 + 10);
				posPlayer[4] = new Vector2(480 - wTable / 2, 270 - hTable / 2 + 100);
			} else {
				posPlayer[0] = new Vector2(440, 270 - hTable / 2 - hAva / 3 - 50);
				posPlayer[1] = new Vector2(480 + wTable / 2 + 100, 270 - hTable / 2 + 70);
				posPlayer[2] = new Vector2(480 + wTable / 2 + 100, 270 + hTable / 2);
				posPlayer[3] = new Vector2(480 - wTable / 2 + 40, 270 + hTable / 2);
				posPlayer[4] = new Vector2(480 - wTable / 2 + 40, 270 - hTable / 2 + 70);

			}

		}

		// xCenter ends as seat 0's x, replacing the 480 set above.
		xCenter = posPlayer[0].x;
	}

	/**
	 * Posted to the render thread; the label shows the id and the formatted money, and a game ID
	 * that no case matches keeps the current image.
	 */
	public void setTableName(final String name, final int id, final long money) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				lblTableName.setText("Table: " + id);
				lblTableBet.setText("Bet: " + BaseInfo.formatMoney(money));

				lblTableName.toFront();
				lblTableBet.toFront();

				switch (screen.game.gameID) {
				case GameID.TONGITS:
					bg_gameID.setDrawable(new TextureRegionDrawable(ResourceManager.shared().textGameID[1]));
					break;
				case GameID.PUSOYDOS:
					bg_gameID.setDrawable(new TextureRegionDrawable(ResourceManager.shared().textGameID[2]));
					break;
				case GameID.TONGITS2:
					bg_gameID.setDrawable(new TextureRegionDrawable(ResourceManager.shared().textGameID[5]));
					break;
				case GameID.LUCKY9:
					bg_gameID.setDrawable(new TextureRegionDrawable(ResourceManager.shared().textGameID[3]));
					break;
				case GameID.PEKWA:
					bg_gameID.setDrawable(new TextureRegionDrawable(ResourceManager.shared().textGameID[4]));
					break;
				case GameID.POKER:
					bg_gameID.setDrawable(new TextureRegionDrawable(ResourceManager.shared().textGameID[0]));
					break;
				}
				// Rule text is shown only for Tong Its.
				if (screen.game.gameID == GameID.TONGITS) {
					setLuatChoi(rule);
				} else {
					luatChoi.setText("");
				}

			}
		});
	}

	/**
	 * index is read when the runnable runs, and rule text appears only for Tong Its.
	 */
	public void setLuatChoi(final byte index) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				if (screen.game.gameID == GameID.TONGITS) {
					luatChoi.setText(rules[index]);
				} else {
					luatChoi.setText("");
				}

			}
		});
	}

	private Sprite sp_background;

	@Override
	public void draw() {
		getBatch().begin();
		sp_background.draw(getBatch());
		drawBan(getBatch());
		getBatch().end();

		super.draw();
	}

	/**
	 * Subclasses can override this to draw more table art in the same pass.
	 */
	protected void drawBan(Batch batch) {

		table.draw(batch, 1);
	}

	/**
	 * Resets turn state, then resets every seated player and marks them not playing. It then marks
	 * each name in nickPlay as playing; getPlayer's fallback means an unknown name marks an empty
	 * seat or seat 0.
	 */
	public void startTableOk(int[] cardHand, Message msg, String[] nickPlay) {

		BaseInfo.gI().start14Audio();
		isReceiveInFoWinPlayer = false;
		preCard = -1;
		prevPlayer = -1;
		turnName = "";
		turntime = 30;
		timeReceiveTurn = 0;
		isStart = true;
		disableAllBtnTable();

		for (int i = 0; i < players.length; i++) {
			if (players[i].isSit()) {
				players[i].setReady(false);
				players[i].resetData();
				players[i].setPlaying(false);
			}
		}

		for (int i = 0; i < nickPlay.length; i++) {

			players[getPlayer(nickPlay[i])].setPlaying(true);

		}

		nine.setVisible(false);
		nine2.setVisible(false);

	}

	/**
	 * Same reset as startTableOk but decides occupancy by a non-empty name rather than isSit, and
	 * also hides every rank.
	 */
	public void onStartForView(String[] playingName) {
		BaseInfo.gI().start33Audio();

		turnName = "";
		turntime = 30;
		timeReceiveTurn = 0;
		isStart = true;

		for (int i = 0; i < players.length; i++) {
			players[i].setVisibleRank(false);
		}

		for (int i = 0; i < players.length; i++) {
			if (players[i].getName().length() > 0) {
				players[i].setReady(false);
				players[i].resetData();
				players[i].setPlaying(false);
			}
		}

		for (int i = 0; i < playingName.length; i++) {

			players[getPlayer(playingName[i])].setPlaying(true);

		}

	}

	/**
	 * Builds numCard entries all set to 52. Running actions on the old cards are cleared before
	 * the hand is replaced, and the count bubble is hidden until setSoBai updates it.
	 */
	protected void addCardHandOtherPlayer(final int numCard, final int pos) {
		players[pos].soBai.setVisible(false);
		players[pos].bkg_sobai.setVisible(false);
		final int[] card = new int[numCard];

		for (int i = 0; i < card.length; i++) {
			card[i] = 52;
		}

		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {

				for (int i = 0; i < players[pos].cardHand.getSizeArrayCard(); i++)
					players[pos].cardHand.getCardbyPos(i).clearActions();

				players[pos].cardHand.setArrCard(card, true, true, false);
				players[pos].setSoBai(numCard);
			}
		});

	}

	public int getTotalPlayer() {
		int total = 0;

		for (int i = 0; i < nUsers; i++) {

			if (players[i].isSit()) {
				total++;
			}
		}

		return total;
	}

	public int getTotalPlayerReady() {
		// Starts at 1, so with no ready seated players the result is 1, and with two it is 3.
		int total = 1;
		for (int i = 0; i < nUsers; i++) {

			if (players[i].isReady() && players[i].isSit()) {
				total++;
			}
		}
		return total;
	}

	public int getTotalPlayerPlaying() {
		int total = 0;
		for (int i = 0; i < nUsers; i++) {
			if (players[i].isPlaying()) {
				total++;
			}
		}

		return total;
	}

	public void chiaBai(int sobai) {

	}

	/**
	 * An empty nick is ignored. Every seat's turn is cleared, then the named seat gets the receive
	 * time.
	 */
	public void setTurn(String nick, Message message) {
		if (nick.equals("")) {
			return;
		}

		timeReceiveTurn = System.currentTimeMillis();
		BaseInfo.gI().media_countdown.pause();
		for (int i = 0; i < nUsers; i++) {
			players[i].setTurn(false);
		}
		players[getPlayer(nick)].setReceiveTurnTime(timeReceiveTurn);
		getPlayer(nick);
		turnName = nick;
		timeReceiveTurn = BaseInfo.gI().timerTurnTable;

	}

	/*
	 * Sets the turn with the given number of seconds left of the turn timer.
	 */
	public void setTurn(String nick, int time) {
		if (nick.equals("")) {
			return;
		}

		// Moves the start time back by the seconds already used; with a 30-second timer and 20
		// left, it is now minus 10000 ms.
		timeReceiveTurn = System.currentTimeMillis() - (BaseInfo.gI().timerTurnTable - time) * 1000;
		BaseInfo.gI().media_countdown.pause();
		for (int i = 0; i < nUsers; i++) {
			players[i].setTurn(false);
		}
		players[getPlayer(nick)].setReceiveTurnTime(timeReceiveTurn);
		turnName = nick;
		timeReceiveTurn = BaseInfo.gI().timerTurnTable;

	}

	/**
	 * The action id 1 goes to the skipping seat and its turn flag is cleared.
	 */
	public void onNickSkip(String nick, String turnname2) {

		players[getPlayer(nick)].setAction(1);
		players[getPlayer(nick)].setTurn(false);
		BaseInfo.gI().media_countdown.pause();
	}

	public void onNickSkip(String nick, Message msg) {

	}

	/**
	 * Seat 0's count is not touched here. Other seats parse their count label and subtract the
	 * fired cards, clamped at 0, so label 10 with 3 fired gives 7; the label must hold an integer.
	 * The turn then passes to turnName.
	 */
	public void onFireCard(String nick, String turnName, int[] card) {
		BaseInfo.gI().startchiabaiAudio();
		nickFire = nick;
		finishTurn = false;
		players[getPlayer(nick)].cardHand.onfireCard(card);
		players[getPlayer(nick)].setTurn(false);
		if (getPlayer(nick) != 0) {
			int sobai = Integer.parseInt(players[getPlayer(nick)].soBai.getText().toString()) - card.length;
			if (sobai < 0) {
				sobai = 0;
			}
			players[getPlayer(nick)].setSoBai(sobai);
		}
		setTurn(turnName, null);
	}

	public void onFireCardFail() {
		screen.toast.showToast("Can't beat!");
	}

	/**
	 * Reads a count byte, then for each entry a nick UTF, rank byte and money int. Entries are
	 * numbered "1. ", "2. " and so on in packet order, with the local seat flagged true. Any
	 * exception stops the rest, including the result dialog.
	 */
	public void onFinishGame(Message message) {

		BaseInfo.gI().start15Audio();
		try {
			isPlaying = false;
			prevPlayer = -1;
			preCard = -1;
			isStart = false;

			int total = message.reader().readByte();

			BaseInfo.gI().infoWin.clear();

			for (int i = 0; i < nUsers; i++) {
				players[i].setMoneyChip(0);
			}
			for (int i = 0; i < total; i++) {
				String nick = message.reader().readUTF();
				int rank = message.reader().readByte();
				int money = message.reader().readInt();

				if (getPlayer(nick) == 0) {
					BaseInfo.gI().infoWin.add(new InfoWin((i + 1) + ". ", nick, money, true));
				} else {
					BaseInfo.gI().infoWin.add(new InfoWin((i + 1) + ". ", nick, money, false));
				}

				nickFire = "";
				for (int j = 0; j < nUsers; j++) {
					if (players[j].isPlaying()) {
						if (players[j].getName().equals(nick)) {
							// Rank is applied only to a playing seat whose name matches.
							players[j].setRank(rank);
							players[j].setReady(false);
							break;
						}
					}
				}

			}

			disableAllBtnTable();
			// Re-runs the subclass join hook with the current master, then clears playing and turn
			// flags before showing results.
			onJoinTableSuccess(masterID);
			for (int j = 0; j < nUsers; j++) {

				if (players[j].isPlaying()) {
					players[j].setPlaying(false);
				}
				players[j].setTurn(false);
			}
			BaseInfo.gI().media_countdown.pause();

			screen.dialogKetQua.onShow(BaseInfo.gI().infoWin, players);

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	public void onMsgChat(String nick, String msg) {
		players[getPlayer(nick)].setTextChat(msg);
	}

	/**
	 * Reads turn name, time and player count, then delegates; any exception is swallowed without
	 * logging.
	 */
	public void InfoCardPlayerInTbl(Message message) {
		try {
			String turnName = message.reader().readUTF();
			int time = message.reader().readInt();

			byte numP = message.reader().readByte();
			InfoCardPlayerInTbl(message, turnName, time, numP);
		} catch (Exception e) {

		}

	}

	/**
	 * The base only clears the playing flag of every seat, and subclasses extend it to lay out
	 * cards.
	 */
	public void InfoCardPlayerInTbl(Message message, String turnName, int time, byte numP) {
		for (int i = 0; i < players.length; i++) {
			players[i].setPlaying(false);
		}

	}

	/**
	 * Each entry gives name, money and follow money. The seat shows the follow money, and only
	 * seat 0 also updates the account's own money.
	 */
	public void onUpdateMoneyTbl(Message message) {
		try {
			int size = message.reader().readByte();
			for (int i = 0; i < size; i++) {
				String name = message.reader().readUTF();
				int money = message.reader().readInt();
				int folowMoney = message.reader().readInt();
				int pos = getPlayer(name);

				players[pos].setMoney(folowMoney);
				if (pos == 0) {
					BaseInfo.gI().mainInfo.money = money;
				}

			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	protected void flyMoney() {
		for (int i = 0; i < nUsers; i++) {
			players[i].flyMoney();
		}
	}

	/**
	 * The sorted hand is applied twice, first with the default overload and then with all three
	 * flags false. Seats that are not playing are left unchanged.
	 */
	public void allCardFinish(String nick, int[] card) {
		int[] sorted = RTL.sort(card);
		if (players[getPlayer(nick)].isPlaying()) {
			players[getPlayer(nick)].cardHand.setArrCard(sorted);
			players[getPlayer(nick)].cardHand.setArrCard(sorted, false, false, false);
		}
	}

	/**
	 * Plays a flip: scale x drops to 0 and grows back over 0.6 s. If the current scale x is under
	 * 0.55, for example a card caught mid-flip, the target uses scale y instead.
	 */
	public void onMoCard(final Card card, final int id) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				float scX = card.getScaleX();
				float scY = card.getScaleY();
				if (scX < 0.55f) {
					scX = scY;
				}
				card.setId(id);
				BaseInfo.gI().startchiabaiAudio();
				card.setScale(0, scY);
				card.clearActions();
				card.addAction(Actions.scaleTo(scX, scY, 0.6f));
			}
		});
	}

	public void onInfome(Message message) {

	}

	/**
	 * The item effect runs from the sender's seat to the recipient's seat, both found by
	 * getPlayer.
	 */
	public void nemVatPham(String from, String to, int id) {

		VatPham vatpham = new VatPham(players[getPlayer(from)], players[getPlayer(to)], id);
		addActor(vatpham);
		vatpham.startEff();

	}

	public void onInfoWinPlayer(Vector<InfoWinTo> infoWin) {

	}

	/**
	 * Resets the fill to 192 wide and shrinks it to 9 over time seconds, so 10 gives a 10-second
	 * sweep; the bar stays shown until resetData or startTableOk hides it.
	 */
	public void onTimeAuToStart(byte time) {
		float wTime = 192;
		disableAllBtnTable();
		nine.setWidth(wTime);
		nine.addAction(Actions.sequence(Actions.sizeTo(9, nine.getHeight(), time)));

		nine.setVisible(true);
		nine2.setVisible(true);

	}

	public void onNickCuoc(int moneyInPot, int soTienTo, int moneyBoRa, String nick, Message message) {

	}

	public void onHaveNickTheo(int money, String nick, Message message) {

	}

	public void onInfo(Message msg) {

	}

	public void onAddCardTbl(Message message) {

	}

	/**
	 * A null array gives false, and the first match returns at once.
	 */
	protected boolean CheckInArr(int value, int[] arr) {
		boolean found = false;
		if (arr != null) {
			for (int i = 0; i < arr.length; i++) {
				if (value == arr[i]) {
					found = true;
					return found;
				}
			}

		}
		return found;

	}

	/**
	 * This and the following empty hooks do nothing in the base and exist for subclass games to
	 * override.
	 */
	public void onGetCardNoc(String nick, int card) {

	}

	public void startFlip(byte time, long timeReceiveTurnChonBai) {

	}

	public void onCardFlip(byte readByte) {

	}

	public void onBeginRiseBacay(Message message) {

	}

	public void onCuoc3Cay(Message message) {

	}

	public void onEatCardSuccess(String from, String to, int card) {

	}

	public void onAttachCard(String from, String to, byte index, int[] arrayPhom, int[] cardsgui) {

	}

	public void onDropPhomSuccess(String nick, int[] arrayPhom) {

	}

	public void onBalanceCard(String from, String to, int card) {

	}

	public void onSapBaChi(String namePlayer, int moneyEarn) {

	}

	public void onLung(String namePlayer, int moneyEarn) {

	}

	public void onRequirFinish(String name, int timer, byte type) {

	}

	public void onNickBaoXam(String name) {

	}

	public void onFinishTurn() {

	}

	public void onDropPhomFail() {

	}

	public void onEatCardFail() {

	}

	public void onAddMoneyInPot(byte type, int moneyInPot, int myChip) {

	}

	public void onWinMoneyInpot(int moneyInPot, String name) {

	}

	public void onFlip3Cay(Message message) {

	}

}
