/*
 * Runs the client side of a Lucky 9 card table: it lays out a betting chip column, flip/draw/BET
 * buttons, a phase label and two countdown timers, and updates them as server messages arrive. A
 * round flows through onBeginRiseBacay (betting opens), onCuoc3Cay (each bet), startTableOk (cards
 * dealt), onGetCardNoc and onFlip3Cay (draws and reveals) and onFinishGame (results and cleanup).
 * Seat 0 is the seat the controls act for: its chip limits gate the bet buttons and its hidden
 * cards go to cardHand3Cay. The six bet amounts are set in onJoinTableSuccess(Message) and read by
 * showButtonCuoc. turntimeBC and timeReceiveTurnBC are always set together to time the current
 * phase.
 */
package com.game.casino.philippinegame.stagegame.casino;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.components.InfoWin;
import com.game.casino.philippinegame.group.BanChuong;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.player.Lucky9Player;
import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.stagegame.base.CasinoStage;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.utils.RTL;
import com.game.casino.phillipinegame.actor.ChipChuBan;
import com.game.casino.phillipinegame.actor.GroupTimer;
import com.game.casino.phillipinegame.actor.MyButton;

public class Lucky9Stage extends CasinoStage {
	/**
	 * Static, so shared by every instance; in this class it is only zeroed, in resetData.
	 */
	public static int tongMoney = 0;
	/**
	 * Static turn counter; this class only resets it to 0 at the end of onFinishGame.
	 */
	public static int luot = 0;
	private Image bg_chipcuoc;
	private MyButton btn_latbai, btn_bocbai, btn_bet;
	private BanChuong banChuong;
	private long currentTime1;
	/**
	 * Last auto-start countdown received in onTimeAuToStart, passed straight to groupTimer.
	 */
	byte time;
	Label lbl_timeBC;
	/**
	 * Seconds for the current phase: 20 at deal and spectator start, otherwise a byte read in
	 * onBeginRiseBacay or onInfome.
	 */
	int turntimeBC;
	public Image img_hand;
	/**
	 * timeReceiveTurnBC is stamped with System.currentTimeMillis() each time turntimeBC is set.
	 */
	long timeReceiveTurnBC, timeStart;
	protected MyButton btn_cuoc1, btn_cuoc2, btn_cuoc3, btn_cuoc4, btn_cuoc5,
			btn_cuoc6;
	/**
	 * Chip amounts for the six bet buttons, in order; they stay 0 until
	 * onJoinTableSuccess(Message) fills them, and showButtonCuoc compares them against the bet
	 * limit.
	 */
	protected int int_cuoc1, int_cuoc2, int_cuoc3, int_cuoc4, int_cuoc5,
			int_cuoc6;
	float wTime = 192;
	static float ybutton = 0;
	public int soBaiNan = 0;
	/**
	 * groupTimer sits near the stage centre for the auto-start countdown; groupTimer2 sits near
	 * the top for the per-phase countdown.
	 */
	protected GroupTimer groupTimer = new GroupTimer(this);
	protected GroupTimer groupTimer2 = new GroupTimer(this);
	public ChipChuBan chip_tong = new ChipChuBan();

	public Lucky9Stage(MainScreen screen) {
		super(screen);
		// The total-chip actor starts hidden with only its plain chip image enabled and a value of
		// 0.
		Lucky9Stage.this.chip_tong.setVisible(false);
		chip_tong.setPosition(500, 270);
		chip_tong.image_chip1.setVisible(false);
		chip_tong.image_chip2.setVisible(false);
		chip_tong.image_chip.setVisible(true);
		chip_tong.image_chip3.setVisible(false);
		chip_tong.image_chip4.setVisible(false);

		// Both timers start with a run value of 0, the same value resetData and onFinishGame use
		// to clear groupTimer2.
		groupTimer.setRun(0);
		addActor(groupTimer);
		groupTimer.setPosition(480 - groupTimer.getWidth() / 2f, 270
				- groupTimer.getHeight() / 2f - 20);
		groupTimer2.setRun(0);
		addActor(groupTimer2);
		groupTimer2.setPosition(480 - groupTimer.getWidth() / 2f, 540
				- groupTimer.getHeight() - 90);
		chip_tong.setMoneyChip(0, 0);
		addActor(chip_tong);
	}

	@Override
	public void setMasterSecond(String master) {

		for (int i = 0; i < nUsers; i++) {
			if (players[i].isSit() == false) {
				players[i].setInvite(true);
			} else {
				players[i].setInvite(false);
			}
		}

		groupKhoa.setVisible(false);

	}

	@Override
	public void resetData() {
		super.resetData();
		lbl_timeBC.setVisible(false);
		groupTimer2.setRun(0);
		screen.dialog_nhancuoc.onHide();
		banChuong.active(false);
		img_hand.setVisible(false);
		tongMoney = 0;
	}

	@Override
	protected void initOther() {
		super.initOther();

		// The label is centred on the 960-wide stage and placed 40 px below the top of the
		// 540-high stage, using its width and height with the initial text "8".
		lbl_timeBC = new Label("8", new Label.LabelStyle(
				ResourceManager.shared().fontbutton, Color.WHITE));
		lbl_timeBC.setPosition(480 - lbl_timeBC.getWidth() / 2f, 540
				- lbl_timeBC.getHeight() - 40);
		lbl_timeBC.setAlignment(Align.center);
		lbl_timeBC.setVisible(false);
	}

	@Override
	public void initPlayer() {
		// addButton must run first so every button field exists before any other method touches
		// it; nUsers is set to 5 before initPos and before the players array is sized from it.
		addButton();
		nUsers = 5;
		initPos();
		players = new Lucky9Player[nUsers];
		for (int i = 0; i < nUsers; i++) {
			players[i] = new Lucky9Player(i, this);
			addActor(players[i]);
		}

	}

	@Override
	public void onFinishGame(Message msg) {
		BaseInfo.gI().start15Audio();
		img_hand.setVisible(false);
		lbl_timeBC.setVisible(false);
		groupTimer2.setRun(0);
		screen.dialog_nhancuoc.onHide();
		players[0].cardHand.removeAllCard();
		players[0].img_hand.setVisible(false);
		if (players[0].isMaster()) {
			banChuong.active(true);
			banChuong.toFront();
		}
		this.flyMoney();
		String nameWin;
		int money;
		try {
			isPlaying = false;
			prevPlayer = -1;
			preCard = -1;
			isStart = false;
			// Layout: one byte entry count, then per entry a UTF nick, a byte rank, an int money
			// and an int score.
			int num = msg.reader().readByte();
			BaseInfo.gI().infoWin.clear();
			for (int i = 0; i < num; i++) {
				String nick = msg.reader().readUTF();
				int rank = msg.reader().readByte();
				money = msg.reader().readInt();
				int score = msg.reader().readInt();
				// getPlayer is used without a -1 check here; any exception while reading ends the
				// loop at the catch, which skips disableAllBtnTable and the seat resets below.
				players[getPlayer(nick)].flyMoney_Thang(
						money, this);
				// 99 and -99 are special results shown with their own labels
				if (score == 99) {
					((Lucky9Player) players[getPlayer(nick)]).setInfo(false,
							false, true, "11", false);
					nameWin = nick + ": " + "Lucky" + " ";
				} else if (score == -99) {
					((Lucky9Player) players[getPlayer(nick)]).setInfo(false,
							false, true, "12", false);
					nameWin = nick + ": " + "Force" + " ";
				} else {
					((Lucky9Player) players[getPlayer(nick)]).setInfo(false,
							false, true, score + "", false);
					// For example score 7 shows label "7" and the line "nick: 7 score".
					nameWin = nick + ": " + score + " score";
				}
				// Only seat 0's entry is flagged true in the win list; entries are numbered from 1
				// in message order.
				if (getPlayer(nick) == 0) {
					BaseInfo.gI().infoWin.add(new InfoWin((i + 1) + ". ",
							nameWin, money, true));
				} else {
					BaseInfo.gI().infoWin.add(new InfoWin((i + 1) + ". ",
							nameWin, money, false));
				}
				nickFire = "";
				// Rank is applied only to a seat that is both playing and has this name, stopping
				// at the first match.
				for (int j = 0; j < nUsers; j++) {
					if (players[j].isPlaying()
							&& players[j].getName().equals(nick)) {
						players[j].setRank(rank);
						break;
					}
				}
			}
			disableAllBtnTable();
			// Seated players lose their playing and ready flags; every seat, seated or not, loses
			// its turn flag.
			for (int j = 0; j < nUsers; j++) {
				if (players[j].isSit()) {
					players[j].setPlaying(false);
					players[j].setReady(false);
				}
				players[j].setTurn(false);
				
			}
			
			BaseInfo.gI().media_countdown.pause();

		} catch (Exception e) {
			e.printStackTrace();
		}
		// These run after the catch, so the action buttons are hidden and luot reset even when
		// parsing failed.
		btn_latbai.setVisible(false);
		btn_bocbai.setVisible(false);
		btn_bet.setVisible(false);
		Lucky9Stage.luot = 0;

	}

	@Override
	public void startTableOk(int[] cardHand, Message msg, String[] nickPlay) {
		super.startTableOk(cardHand, msg, nickPlay);
		soBaiNan = 0;
		screen.dialog_nhancuoc.onHide();
		lbl_timeBC.setVisible(true);
		players[0].setCardHand(new int[] { 52, 52 }, true, false, false);
		players[0].img_hand.setVisible(true);
		players[0].cardHand3Cay.setArrCard(cardHand, true, false, false);
		for (int i = 1; i < players.length; i++) {
			if (players[i].isPlaying()) {
				players[i].setCardHand(new int[] { 52, 52 }, true, false, false);
			}
		}
		turntime = 0;
		// The review phase always lasts 20 seconds, started on groupTimer2 and stamped in
		// timeReceiveTurnBC.
		turntimeBC = 20;
		groupTimer2.setText("Time review card remain");
		groupTimer2.setRun(turntimeBC);
		timeReceiveTurnBC = System.currentTimeMillis();
		btn_latbai.setVisible(true);
		btn_bocbai.setVisible(true);
		btn_bet.setVisible(false);
		// Sums getCardInfo(card)[1] + 1 for each card whose info value is below 9; values of 9 or
		// more add nothing. For example info values 2 and 5 give 3 + 6 = 9.
		int p = 0;
		for (int i = 0; i < cardHand.length; i++) {
			if (RTL.getCardInfo(cardHand[i])[1] < 9) {
				p = p + RTL.getCardInfo(cardHand[i])[1] + 1;
			}

		}
		// Only an exact sum of 9 hides the draw button; the flip button stays available.
		if (p == 9) {
			btn_bocbai.setVisible(false);
		}
		img_hand.setVisible(false);
	}

	@Override
	public void onTimeAuToStart(byte time) {
		this.time = time;
		groupTimer.setRun(this.time);
		currentTime1 = System.currentTimeMillis();

		disableAllBtnTable();

	}

	/**
	 * Spectator start: other playing seats show three card-code-52 entries instead of the two used
	 * in startTableOk, seat 0 gets no cards, and the label text is reset to "8" with a 20-second
	 * phase.
	 */
	public void onStartForView(String[] playingName) {

		super.onStartForView(playingName);
		lbl_timeBC.setVisible(true);

		for (int i = 1; i < players.length; i++) {
			if (players[i].isPlaying()) {
				players[i].setCardHand(new int[] { 52, 52, 52 }, true, false,
						false);
			}
		}
		lbl_timeBC.setText("8");
		turntime = 0;
		turntimeBC = 20;
		timeReceiveTurnBC = System.currentTimeMillis();
	}

	@Override
	public void setTurn(String nickName, Message ms) {

	}

	public void setMaster(String nick) {
		super.setMaster(nick);
	}

	/**
	 * After the base reads its part, each of numP entries is a UTF name, an int chip amount, a
	 * length byte and that many card bytes; the seat is marked playing and its cards are shown.
	 */
	public void InfoCardPlayerInTbl(Message msg, String turnName, int time,
			byte numP) {
		super.InfoCardPlayerInTbl(msg, turnName, time, numP);
		int Chip;
		try {
			for (int i = 0; i < numP; i++) {
				String name = msg.reader().readUTF();
				Chip = msg.reader().readInt();
				players[getPlayer(name)].setPlaying(true);
				byte len = msg.reader().readByte();
				byte[] c = new byte[len];

				msg.reader().read(c, 0, len);
				int[] cardHand = new int[c.length];

				for (int j = 0; j < c.length; j++) {
					// Each card byte is widened to int with its sign kept.
					cardHand[j] = c[j];

				}
				players[getPlayer(name)].cardHand.setArrCard(cardHand, false,
						false, false);
				// A negative chip value leaves the seat's chip display unchanged.
				if (Chip >= 0) {
					players[getPlayer(name)].setMoneyChip(Chip);
				}

			}
			// Calls the two-argument setTurn overload, not the empty message override above; any
			// exception in this method is swallowed.
			setTurn(turnName, time);
		} catch (Exception e) {

		}
	}

	public void addButton() {
		// Builds the chip column and the three action buttons, hides them all, then attaches the
		// animated hand hint to the flip button.
		super.addButton();
		bg_chipcuoc = new Image(ResourceManager.shared().atlasMain.findRegion("bg_chipcuoc"));
		bg_chipcuoc.setSize(90, 330);
		bg_chipcuoc.getColor().a = 0.5f;
		addActor(bg_chipcuoc);

		btn_cuoc1 = new MyButton("X", ResourceManager.shared().atlasMain.findRegion("chipk"),
				ResourceManager.shared().fontbutton, Color.BLUE,0.7f) {

			@Override
			public void precessClicked() {
				// This button sends the fixed value -97 rather than int_cuoc1; every chip button
				// then hides the whole column and the BET button.
				SendData.onSendCuocBC(-97);
				showButtonCuoc(false);
			}
		};
		addActor(btn_cuoc1);
		btn_cuoc1.getWidth();

		btn_cuoc2 = new MyButton("X1", ResourceManager.shared().atlasMain.findRegion("chipk"),
				ResourceManager.shared().fontbutton, Color.BLUE,0.7f) {

			@Override
			public void precessClicked() {
				SendData.onSendCuocBC(int_cuoc2);
				showButtonCuoc(false);
			}
		};
		addActor(btn_cuoc2);
		btn_cuoc3 = new MyButton("X2", ResourceManager.shared().atlasMain.findRegion("chipk"),
				ResourceManager.shared().fontbutton, Color.BLUE,0.7f) {

			@Override
			public void precessClicked() {
				SendData.onSendCuocBC(int_cuoc3);
				showButtonCuoc(false);
			}
		};
		addActor(btn_cuoc3);
		btn_cuoc4 = new MyButton("X3", ResourceManager.shared().atlasMain.findRegion("chipk"),
				ResourceManager.shared().fontbutton, Color.BLUE,0.7f) {

			@Override
			public void precessClicked() {
				SendData.onSendCuocBC(int_cuoc4);
				showButtonCuoc(false);
			}
		};
		addActor(btn_cuoc4);
		btn_cuoc5 = new MyButton("X4", ResourceManager.shared().atlasMain.findRegion("chipk"),
				ResourceManager.shared().fontbutton, Color.BLUE,0.7f) {

			@Override
			public void precessClicked() {
				SendData.onSendCuocBC(int_cuoc5);
				showButtonCuoc(false);
			}
		};
		addActor(btn_cuoc5);
		btn_cuoc6 = new MyButton("X5", ResourceManager.shared().atlasMain.findRegion("chipk"),
				ResourceManager.shared().fontbutton, Color.BLUE,0.7f) {

			@Override
			public void precessClicked() {
				SendData.onSendCuocBC(int_cuoc6);
				showButtonCuoc(false);
			}
		};
		addActor(btn_cuoc6);

		// The chip column is right-aligned to the 960-wide stage. Each button is stacked 5 px
		// above the top of the previous one.
		bg_chipcuoc.setPosition(960 - bg_chipcuoc.getWidth() - 5,
				62);
		// The first chip button sits 27 px from the right edge at y 70; the 90x330 background
		// starts at y 62, 8 px below it.
		btn_cuoc1.setPosition(960 - btn_cuoc1.getWidth() - 27, 70);
		btn_cuoc2.setPosition(btn_cuoc1.getX(), btn_cuoc1.getY(Align.top) + 5);
		btn_cuoc3.setPosition(btn_cuoc1.getX(), btn_cuoc2.getY(Align.top) + 5);
		btn_cuoc4.setPosition(btn_cuoc1.getX(), btn_cuoc3.getY(Align.top) + 5);
		btn_cuoc5.setPosition(btn_cuoc1.getX(), btn_cuoc4.getY(Align.top) + 5);

		btn_cuoc6.setPosition(btn_cuoc1.getX(), btn_cuoc5.getY(Align.top) + 5);

		btn_latbai = new MyButton(ConstantString.HABAILUCKY,
				ResourceManager.shared().atlasMain.findRegion("btn_game_blue"),
				ResourceManager.shared().fontMoneyVang, Color.ORANGE,0.7f) {

			// Clears seat 0's shown hand, hides every action control and the hand hint, then asks
			// the server to flip; the reveal comes back through onFlip3Cay.
			@Override
			public void precessClicked() {
				players[0].cardHand.removeAllCard();
				btn_latbai.setVisible(false);
				btn_bocbai.setVisible(false);
				btn_bet.setVisible(false);
				img_hand.setVisible(false);
				SendData.onFlip3Cay();

			}
		};
		btn_latbai.setYlabel(10);
		addActor(btn_latbai);
		btn_bocbai = new MyButton(ConstantString.BOCBAILUCKY,
				ResourceManager.shared().atlasMain.findRegion("btn_game_blue"),
				ResourceManager.shared().fontMoneyVang, Color.ORANGE,0.7f) {

			@Override
			public void precessClicked() {
				// Sends the draw request and hides draw and BET; the drawn card arrives through
				// onGetCardNoc, and the flip button stays visible.
				SendData.onGetCardNoc();
				btn_bocbai.setVisible(false);
				btn_bet.setVisible(false);

			}
		};
		btn_bocbai.setYlabel(10);
		addActor(btn_bocbai);
		btn_bet = new MyButton("BET", ResourceManager.shared().atlasMain.findRegion("btn_game_blue"),
				ResourceManager.shared().fontMoneyVang, Color.ORANGE,0.7f) {

			@Override
			public void precessClicked() {

				// Toggles the chip column using the background's visibility as the state, without
				// recomputing which chips are disabled.
				if (bg_chipcuoc.isVisible()) {
					btn_cuoc1.setVisible(false);
					btn_cuoc2.setVisible(false);
					btn_cuoc3.setVisible(false);
					btn_cuoc4.setVisible(false);
					btn_cuoc5.setVisible(false);
					btn_cuoc6.setVisible(false);
					bg_chipcuoc.setVisible(false);
				} else {
					btn_cuoc1.setVisible(true);
					btn_cuoc2.setVisible(true);
					btn_cuoc3.setVisible(true);
					btn_cuoc4.setVisible(true);
					btn_cuoc5.setVisible(true);
					btn_cuoc6.setVisible(true);
					bg_chipcuoc.setVisible(true);
				}
			}
		};
		btn_bet.setYlabel(10);
		addActor(btn_bet);
		btn_bet.setWidth(120);
		btn_latbai.setWidth(120);
		btn_bocbai.setWidth(120);

		// With all three buttons 120 wide they sit right to left at x 835 (BET), 710 (flip) and
		// 585 (draw), all at y 5.
		btn_bet.setPosition(960 - btn_bet.getWidth() - 5, 5);
		btn_latbai.setPosition(btn_bet.getX() - btn_latbai.getWidth() - 5,
				btn_bet.getY());
		btn_bocbai.setPosition(
				btn_latbai.getX() - btn_latbai.getWidth() - 5,
				btn_bet.getY());

		btn_cuoc1.setVisible(false);
		btn_cuoc2.setVisible(false);
		btn_cuoc3.setVisible(false);
		btn_cuoc4.setVisible(false);
		btn_cuoc5.setVisible(false);
		btn_cuoc6.setVisible(false);
		bg_chipcuoc.setVisible(false);

		btn_latbai.setVisible(false);
		btn_bocbai.setVisible(false);
		btn_bet.setVisible(false);
		banChuong = new BanChuong();
		addActor(banChuong);
		img_hand = new Image(ResourceManager.shared().atlasMain.findRegion("hand"));
		img_hand.setTouchable(Touchable.disabled);
		img_hand.setPosition(90, 0);
		// The hand loops forever, sliding to y -30 over 1 s then back to y -10 over 0.2 s; as a
		// child of btn_latbai its coordinates are relative to that button.
		img_hand.addAction(Actions.forever(Actions.sequence(
				Actions.moveTo(img_hand.getX(), -30, 1),
				Actions.moveTo(img_hand.getX(), -10, 0.2f))));
		img_hand.setVisible(true);
		btn_latbai.addActor(img_hand);

	}

	/**
	 * Sets visibility of the whole betting column and BET button, then enables only chips the
	 * limit allows, even when hiding them.
	 */
	private void showButtonCuoc(boolean b) {
		btn_bet.setVisible(b);
		bg_chipcuoc.setVisible(b);
		btn_cuoc1.setVisible(b);
		btn_cuoc2.setVisible(b);
		btn_cuoc3.setVisible(b);
		btn_cuoc4.setVisible(b);
		btn_cuoc5.setVisible(b);
		btn_cuoc6.setVisible(b);
		// The limit is the smaller of seat 0's and the master's follow money. For example 500
		// against 300 with a 100 stake enables 0 to 300 and disables 400 and 500.
		int maxCuoc = players[0].getFolowMoney();
		if (maxCuoc > players[getPlayer(masterID)].getFolowMoney()) {
			maxCuoc = players[getPlayer(masterID)].getFolowMoney();
		}
		if (maxCuoc >= int_cuoc1) {
			btn_cuoc1.setDisabled(false);

		} else {
			btn_cuoc1.setDisabled(true);
		}
		if (maxCuoc >= int_cuoc2) {
			btn_cuoc2.setDisabled(false);
		} else {
			btn_cuoc2.setDisabled(true);
		}
		if (maxCuoc >= int_cuoc3) {
			btn_cuoc3.setDisabled(false);
		} else {
			btn_cuoc3.setDisabled(true);
		}
		if (maxCuoc >= int_cuoc4) {
			btn_cuoc4.setDisabled(false);
		} else {
			btn_cuoc4.setDisabled(true);
		}
		if (maxCuoc >= int_cuoc5) {
			btn_cuoc5.setDisabled(false);
		} else {
			btn_cuoc5.setDisabled(true);
		}
		if (maxCuoc >= int_cuoc6) {
			btn_cuoc6.setDisabled(false);
		} else {
			btn_cuoc6.setDisabled(true);
		}
	}

	public void onBeginRiseBacay(Message msg) {
		// Opens the betting phase: clears the master panel and the nine markers, times the phase
		// from the first byte and resets every seat.
		super.onBeginRiseBacay(msg);
		try {
			banChuong.active(false);
			nine.setVisible(false);
			nine2.setVisible(false);
			turntimeBC = msg.reader().readByte();
			if (players[0].isMaster()) {
				groupTimer2.setText("Time receive bet remain");
			} else {
				groupTimer2.setText("Time bet remain");
			}
			groupTimer2.setRun(turntimeBC);
			for (int j = 0; j < players.length; j++) {
				players[j].resetData();
			}
			// A first byte of -1 means seat 0 sits out; groupTimer2 has already been started with
			// -1, and the second byte only updates turntimeBC.
			if (turntimeBC == -1) {
				turntimeBC = msg.reader().readByte();

				groupTimer2.setText("Player is good");
				players[0].setPlaying(false);
				showButtonCuoc(false);
			} else {

				players[0].setPlaying(true);
				// The master gets a fresh bet dialog, while any other local player gets the chip
				// column.
				if (players[0].isMaster()) {
					screen.dialog_nhancuoc.resetData();
				}

				lbl_timeBC.setVisible(true);
				timeReceiveTurnBC = System.currentTimeMillis();
				if (!players[0].isMaster()) {
					showButtonCuoc(true);
				}
			}
		} catch (Exception e) {
		}

	}

	public void disableAllBtnTable() {
		// After the base hides its buttons, also hides the chip column and the three action
		// buttons.
		super.disableAllBtnTable();
		btn_cuoc1.setVisible(false);
		btn_cuoc2.setVisible(false);
		btn_cuoc3.setVisible(false);
		btn_cuoc4.setVisible(false);
		btn_cuoc5.setVisible(false);
		btn_cuoc6.setVisible(false);
		bg_chipcuoc.setVisible(false);
		btn_latbai.setVisible(false);
		btn_bocbai.setVisible(false);
		btn_bet.setVisible(false);
	}

	public void onCuoc3Cay(Message msg) {
		super.onCuoc3Cay(msg);
		banChuong.active(false);

		try {
			// Flag byte 1 carries a bet: the better's chip is set to the amount and the same
			// amount is added to each master seat's chip, so a 200 bet on a master holding 500
			// gives 700.
			int iscuoc = msg.reader().readByte();
			if (iscuoc == 1) {
				String nickCuoc = msg.reader().readUTF();
				int moneyCuoc = msg.reader().readInt();
				players[getPlayer(nickCuoc)].setMoneyChip(moneyCuoc);
				for (int i = 0; i < players.length; i++) {
					if (players[i].isMaster()) {
						players[i].setMoneyChip(players[i].getMoneyChip()
								+ moneyCuoc);
					}
				}
			} else {
				// Otherwise the name is read and discarded and the chip column is shown again so
				// another chip can be chosen.
				msg.reader().readUTF();
				showButtonCuoc(true);

			}
		} catch (Exception e) {

		}
	}

	public void onInfome(Message msg) {
		// Restores seat 0's state on re-entry: it is marked playing and the round as started
		// before anything is read.
		try {
			isStart = true;
			players[0].setPlaying(true);
			int isNhan = msg.reader().readByte();
			// Any flag other than 1 carries a time byte, a length byte and card bytes; as in
			// startTableOk, seat 0 shows that many card-code-52 entries and keeps the real cards
			// in cardHand3Cay.
			if (isNhan != 1) {
				turntimeBC = msg.reader().readByte();
				timeReceiveTurnBC = System.currentTimeMillis();
				lbl_timeBC.setVisible(true);
				byte len = msg.reader().readByte();
				byte[] c = new byte[len];

				msg.reader().read(c, 0, len);
				int[] cardHand = new int[c.length];
				int[] cardHand2 = new int[c.length];
				for (int j = 0; j < c.length; j++) {
					cardHand[j] = c[j];
					cardHand2[j] = 52;

				}
				players[0].setCardHand(cardHand2, true, false, false);
				players[0].cardHand3Cay.setArrCard(cardHand, true, false, false);
			} else {
				// Flag 1 carries a time byte and an int chip amount; a negative amount leaves the
				// chip unchanged, and the label text depends on whether seat 0 is master.
				turntimeBC = msg.reader().readByte();
				int chip = msg.reader().readInt();
				if (chip >= 0) {
					players[0].setMoneyChip(chip);
				}

				if (players[0].isMaster()) {
					lbl_timeBC.setText(ConstantString.thoiGianNhanCuoc);
				} else {
					lbl_timeBC.setText(ConstantString.thoiGianDatCuoc);
				}
				lbl_timeBC.setVisible(true);
				timeReceiveTurnBC = System.currentTimeMillis();
				if (!players[0].isMaster()) {
					showButtonCuoc(true);

				}

			}
		} catch (Exception e) {
		}
	}

	public void onJoinTableSuccess(String master) {

		for (int i = 0; i < nUsers; i++) {
			if (players[i].isSit() == false) {
				players[i].setInvite(true);
			} else {
				players[i].setInvite(false);
			}
		}
		masterID = "";
		groupKhoa.setVisible(false);
	}

	@Override
	public void onJoinTableSuccess(Message msg) {
		// Hides the total and per-seat sub chips, then sets the bet amounts from the table stake:
		// a stake of 100 gives 0, 100, 200, 300, 400 and 500.
		super.onJoinTableSuccess(msg);
		chip_tong.setVisible(false);
		for (int i = 0; i < players.length; i++) {
			players[i].subChip.setVisible(false);
			players[i].subChip1.setVisible(false);
			players[i].subChip2.setVisible(false);
		}
		int_cuoc1 = 0;
		int_cuoc2 = BaseInfo.gI().moneyTable * 1;
		int_cuoc3 = BaseInfo.gI().moneyTable * 2;
		int_cuoc4 = BaseInfo.gI().moneyTable * 3;
		int_cuoc5 = BaseInfo.gI().moneyTable * 4;
		int_cuoc6 = BaseInfo.gI().moneyTable * 5;
	}

	@Override
	public void onGetCardNoc(String nick, int card) {
		super.onGetCardNoc(nick, card);
		int idpl = getPlayer(nick);
		BaseInfo.gI().startchiabaiAudio();
		if (idpl != -1) {
			if (players[idpl].getName().equals(
					BaseInfo.gI().mainInfo.nick)) {
				players[idpl].addToCardHand(card, true);
			} else {
				players[idpl].addToCardHand(card, false);
			}
		}
	}

	@Override
	public void onFlip3Cay(Message msg) {
		super.onFlip3Cay(msg);
		try {
			String name = msg.reader().readUTF();
			int[] card = new int[msg.reader().readByte()];
			for (int i = 0; i < card.length; i++) {
				card[i] = msg.reader().readByte();
			}
			players[getPlayer(name)].setCardHandInFinishGame(card);
		} catch (Exception e) {
		}
	}

	public void addActionClicked(Group group) {
		// Three 0.3 s steps, 0.9 s in all: squash to 1 x 0.5, grow to 1.3, then settle to 1 with a
		// pow3Out ease, the only eased step.
		ScaleToAction action = Actions.scaleTo(1, 1, 0.3f);
		ScaleToAction action2 = Actions.scaleTo(1.3f, 1.3f, 0.3f);
		action.setInterpolation(Interpolation.pow3Out);
		group.addAction(Actions.sequence(Actions.scaleTo(1, 0.5f, 0.3f), action2,
				action));
	}
}
