/*
 * Drives a poker-style betting table on top of CasinoStage. It builds fold, check, call and raise
 * buttons and a slider panel for choosing a raise, reacts to server messages about bets, folds,
 * turns and results, and animates chips. flyMoney gathers the chips shown in front of each seat
 * into moneyTemp and splits them level by level into the moneyInPot array, and winners are later
 * paid from those pots by one scheduled action each. Call and raise amounts come from getMaxChips,
 * the seat's own chips and getmoneyTong, and the chosen raise waits in BaseInfo.gI().moneyto until
 * the panel's Okay sends it. Most label and chip updates are posted with Gdx.app.postRunnable, so
 * they run in posting order on a later frame, and code that posts after showAllButton relies on
 * that order to override its defaults.
 */
package com.game.casino.philippinegame.stagegame.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.components.InfoWin;
import com.game.casino.philippinegame.components.InfoWinTo;
import com.game.casino.philippinegame.dialog.groups.GroupHelpMB;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.objects.MoneyInPot;
import com.game.casino.philippinegame.player.ABSUser;
import com.game.casino.philippinegame.player.groups.Chip;
import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.GameID;
import com.game.casino.philippinegame.statics.Res;
import com.game.casino.phillipinegame.actor.ChipChuBan;
import com.game.casino.phillipinegame.actor.GroupTimer;
import com.game.casino.phillipinegame.actor.MyButton;

import java.util.Vector;

public class CasinoToStage extends CasinoStage {
	public int abc;
	/**
	 * Pots filled in order by flyMoney and paid by infoWinPlayer. addMoneyInPot needs the array to
	 * be allocated already, because it reads its length.
	 */
	protected MoneyInPot[] moneyInPot;
	/**
	 * Static, so every instance shares it. onNickCuoc replaces it with the server's value and
	 * onHaveNickTheo adds to it. addActionClicked shows it on chip_tong when its delayed action
	 * runs.
	 */
	public static int tongMoney = 0;
	public static int luot = 0;
	/**
	 * Pre-selected actions. baseSetturn reads them when the turn arrives to answer the server at
	 * once; showAllButton with isCheck false and resetButton clear them all.
	 */
	protected boolean is_fold, is_check_fold, is_check, is_call, is_callany;
	protected MyButton  btn_callany, btn_check, btn_call, btn_fold;
	/**
	 * Collects each seat's table chips in flyMoney before they are split into moneyInPot.
	 */
	public MoneyInPot moneyTemp;
	private Slider slider;
	private Label currentMoney;
	private MyButton btn_OK, btn_Close;
	protected Label lblThanhto, tienTo;
	protected Image imgTo, bkgLabelTo;
	/**
	 * lanuage indexes the Res text arrays and picks between paired action codes. moneyCuoc holds
	 * the call amount from the last setMoneyCuoc, which lets a change in that amount be detected.
	 */
	protected int lanuage, moneyCuoc = 0;

	public Chip chip_follow;
	public boolean isAutoStart;
	public MyButton btn_ruttien;
	/**
	 * Scratch lower bound for a raise; each raise calculation overwrites it.
	 */
	int minMoney;
	protected GroupTimer groupTimer = new GroupTimer(this);
	protected boolean isTrue, started;
	/**
	 * Set by the raise button when the panel opens, and cleared only after hideThanhTo's posted
	 * removal has run.
	 */
	boolean isShowThanhTo;
	byte time;
	public ChipChuBan chip_tong = new ChipChuBan();

	protected int first;
	protected Label txt_moneyCuoc;
	/**
	 * Builds the actors that live for the whole stage. The button row is built separately in
	 * addButton.
	 */
	public CasinoToStage(final MainScreen screen) {
		super(screen);
		// chip_tong starts hidden and only its base image is shown; startTableOk makes it visible
		// again.
		chip_tong.setVisible(false);
		chip_tong.setPosition(480 + 30, 300);
		chip_tong.image_chip1.setVisible(false);
		chip_tong.image_chip.setVisible(true);
		chip_tong.image_chip2.setVisible(false);
		chip_tong.image_chip3.setVisible(false);
		chip_tong.image_chip4.setVisible(false);

		// The timer starts idle and is centred 20 pixels below the middle of the 960 by 540 layout
		// that the other positions here use.
		groupTimer.setRun(0);
		addActor(groupTimer);
		groupTimer.setPosition(480 - groupTimer.getWidth() / 2, 270
				- groupTimer.getHeight() / 2 - 20);
		addActor(chip_tong);
		groupHelpMB = new GroupHelpMB();
		// Placed one screen width to the left and hidden.
		groupHelpMB.setPosition(-BaseInfo.screenX, 0);
		groupHelpMB.setVisible(false);
	}

	@Override
	public void addButton() {
		super.addButton();
		lanuage = 0;
		is_fold = false;
		is_check_fold = false;
		is_check = false;
		is_call = false;
		is_callany = false;

		btn_fold = new MyButton(Res.TXT_FOLD[lanuage],
				ResourceManager.shared().atlasMain.findRegion("btn_game_blue2"),
				ResourceManager.shared().font, Color.BLUE) {
			@Override
			public void precessClicked() {
				SendData.onSendSkipTurn();
			}
		};
		btn_fold.setImgDisable(new TextureRegionDrawable(ResourceManager
				.shared().atlasMain.findRegion("btn_game_blue2")));
		btn_fold.setVisible(true);

		btn_check = new MyButton(Res.TXT_CHECK[lanuage],
				ResourceManager.shared().atlasMain.findRegion("btn_game_blue2"),
				ResourceManager.shared().font, Color.BLUE) {
			@Override
			public void precessClicked() {
				SendData.onAccepFollow();
			}
		};
		btn_check.setVisible(true);
		btn_check.setImgDisable(new TextureRegionDrawable(ResourceManager
				.shared().atlasMain.findRegion("btn_game_blue2")));

		btn_call = new MyButton(Res.TXT_CALL[lanuage],
				ResourceManager.shared().atlasMain.findRegion("btn_game_blue2"),
				ResourceManager.shared().font, Color.BLUE) {
			@Override
			public void precessClicked() {
				SendData.onAccepFollow();
			}
		};
		btn_call.setVisible(true);
		btn_call.setImgDisable(new TextureRegionDrawable(ResourceManager
				.shared().atlasMain.findRegion("btn_game_blue2")));

		btn_callany = new MyButton(Res.TXT_CALL_ANY[lanuage],
				ResourceManager.shared().atlasMain.findRegion("btn_game_blue2"),
				ResourceManager.shared().font, Color.BLUE) {
			@Override
			public void precessClicked() {
				// Opens the raise panel only if it is not already shown. The raise starts at
				// getmoneyTong capped by moneyMinTo, floored at 0. The slider range adds the call
				// amount (highest chips minus own chips). Example: getmoneyTong 500, moneyMinTo
				// 200, highest chips 100, own 40 gives minMoney 200 and a slider from 260 to 560.
				if (!isShowThanhTo) {
					isShowThanhTo = true;
					minMoney = getmoneyTong();
					if (minMoney > BaseInfo.gI().moneyMinTo) {
						minMoney = BaseInfo.gI().moneyMinTo;
					}
					if (minMoney < 0) {
						minMoney = 0;
					}
					if (minMoney > getmoneyTong()) {
						minMoney = getmoneyTong();
					}

					setMoneyTruot(minMoney);

					showThanhTo(minMoney + getMaxChips()
							- players[0].getMoneyChip(), getmoneyTong()
							+ getMaxChips() - players[0].getMoneyChip());
				}
			}
		};
		btn_callany.setVisible(true);
		btn_callany.setImgDisable(new TextureRegionDrawable(ResourceManager
				.shared().atlasMain.findRegion("btn_game_blue2")));

		btn_ruttien = new MyButton("", ResourceManager.shared().atlasMain
				.findRegion("btn_ruttien"), ResourceManager.shared().fontMoneyVang,
				Color.ORANGE, 0.7f) {

			@Override
			public void precessClicked() {
				// When checkHettien reports true, a confirm dialog opens dialogNapTien on
				// dismissal. Otherwise dialogRutTien opens with the table's current min and max
				// money for GameID.POKER.
				if (BaseInfo.gI().checkHettien()) {
					screen.dialogConfirm
							.onShow("Money have not enough to get Chip, Do you want to get extra Money?",
									new ChildScrListener() {

										@Override
										public void onChildScrDismiss() {
											screen.dialogNapTien.onShow(0);
										}
									});
					screen.dialogRutTien.setZIndex(1000);
				} else if (players[0].getFolowMoney() < BaseInfo.gI().currentMinMoney) {
					screen.dialogRutTien
							.onShow(BaseInfo.gI().currentMinMoney,
									BaseInfo.gI().currentMaxMoney, 2, 0,
									(short) 0, (short) 0, (byte) GameID.POKER, 1);
				} else {
					screen.dialogRutTien
							.onShow(BaseInfo.gI().currentMinMoney,
									BaseInfo.gI().currentMaxMoney, 2, 0,
									(short) 0, (short) 0, (byte) GameID.POKER, 1);
				}
			}
		};
		btn_ruttien.setHeight(50);

		// chip theo
		chip_follow = new Chip();
		chip_follow.bgTien.setVisible(false);
		chip_follow.setScale(1f);
		chip_follow.setMoneyChip(0);

		btn_callany.setPosition(960 - btn_fold.getWidth() - 10
				+ BaseInfo.screenX, 5);
		btn_call.setPosition(btn_callany.getX() - btn_fold.getWidth() - 10,
				btn_callany.getY());
		btn_check.setPosition(btn_call.getX() - btn_fold.getWidth() - 10,
				btn_callany.getY());
		btn_fold.setPosition(btn_check.getX() - btn_fold.getWidth() - 10,
				btn_callany.getY());

		chip_follow.image_chip.setVisible(false);
		chip_follow.setPosition(btn_call.getX() + 80, btn_callany.getY());

		btn_ruttien.setPosition(480 - btn_ruttien.getWidth() / 2 + 10, 0);

		addActor(btn_fold);
		addActor(btn_check);
		addActor(btn_call);
		addActor(btn_callany);
		addActor(btn_ruttien);
		addActor(chip_follow);

		// Waiting state: raise is disabled and all four action buttons are hidden until a turn
		// shows them.
		showAllButton(true, false, false);

		addMoneyInPot();

	}

	@Override
	public void onUpdateMoneyTbl(final Message message) {
		try {
			int size = message.reader().readByte();
			for (int i = 0; i < size; i++) {
				String name = message.reader().readUTF();
				int money = message.reader().readInt();
				int moneyChip = message.reader().readInt();
				int pos = getPlayer(name);
				players[pos].setMoney(moneyChip);
				if (pos == 0) {
					BaseInfo.gI().mainInfo.money = money;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears the pre-selected actions without touching button state.
	 */
	void resetButton() {
		is_fold = false;
		is_check_fold = false;
		is_check = false;
		is_call = false;
		is_callany = false;
	}

	/**
	 * Creates every pot actor hidden at scale 0.9 and stacks the first five at one point. If the
	 * array is shorter than five, the indexing exception is swallowed after the existing ones are
	 * placed. The pots and moneyTemp are reset, then the call amount is recomputed.
	 */
	public void addMoneyInPot() {
		for (int i = 0; i < moneyInPot.length; i++) {
			moneyInPot[i] = new MoneyInPot();
			moneyInPot[i].setScale(0.9f);
			moneyInPot[i].setVisible(false);
		}

		try {
			moneyInPot[0].setPosition(460, 380);
			moneyInPot[1].setPosition(460, 380);
			moneyInPot[2].setPosition(460, 380);
			moneyInPot[3].setPosition(460, 380);
			moneyInPot[4].setPosition(460, 380);
		} catch (Exception e) {
		}

		moneyTemp = new MoneyInPot();
		moneyTemp.setPosition(460 + 9.44f, 270);
		moneyTemp.resetData();
		if (moneyInPot != null) {
			for (int i = 0; i < moneyInPot.length; i++) {
				moneyInPot[i].resetData();
			}
		}

		setMoneyCuoc(0);
		// reset moneyCuoc
	}

	/**
	 * The parameter is ignored. The call amount is the highest chips on the table minus the own
	 * seat's chips. Example: highest 200, own 50 gives 150; with only 100 left to follow, the
	 * follow chip shows 100. Any exception, such as from a missing label, silently skips the
	 * remaining steps.
	 */
	protected void setMoneyCuoc(final int moneycuoc) {
		try {
			final int moneycuoc1 = getMaxChips() - players[0].getMoneyChip();
			if (moneycuoc1 == 0) {
				txt_moneyCuoc.setVisible(false);
				is_call = false;
			} else {
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						
						if (moneycuoc1 > players[0].getFolowMoney()) {
							chip_follow.setMoneyChip(players[0]
									.getFolowMoney());
						} else {
							chip_follow.setMoneyChip(moneycuoc1);
						}

						if (!btn_call.isVisible()) {
							chip_follow.setMoneyChip(0);
						}
						btn_call.setText(Res.TXT_CALL[lanuage]);
					}
				});
				is_check = false;
				btn_check.setDisabled(true);

				// A change in the call amount drops a pre-selected call, so baseSetturn does not
				// accept a bet larger than the one selected.
				if (this.moneyCuoc != moneycuoc1) {
					is_call = false;
				}
			}

			// With nothing left to follow, every action button is disabled and the follow chip is
			// zeroed.
			if (players[0].getFolowMoney() == 0) {
				enableAllButton(false);
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						btn_call.setText(Res.TXT_CALL[lanuage]);
						chip_follow.setMoneyChip(0);
					}
				});

			}
			this.moneyCuoc = moneycuoc1;
		} catch (Exception e) {
		}

	}

	@Override
	public void setTurn(String nick, Message message) {
		super.setTurn(nick, message);
		// The raise panel is removed whenever the turn passes to another nick.
		if (!nick.equals(BaseInfo.gI().mainInfo.nick)) {
			hideThanhTo();
		}
	}

	@Override
	public void onJoinTableSuccess(String master) {
		for (int i = 0; i < nUsers; i++) {
			players[i].setMaster(false);
		}
	}

	@Override
	public void onNickSkip(String nick, Message msg) {
		super.onNickSkip(nick, msg);

		if (lanuage == 1) {
			players[getPlayer(nick)].setAction(5);
		} else {
			players[getPlayer(nick)].setAction(6);
		}
		players[getPlayer(nick)].setTurn(false, 0);
		players[getPlayer(nick)].setRank(4);
		players[getPlayer(nick)].cardHand.setAllMo(true);
		players[getPlayer(nick)].setPlaying(false);
		if (players[getPlayer(nick)].chip.isVisible()
				&& players[getPlayer(nick)].chip.getMoneyChip() > 0) {
			players[getPlayer(nick)].onBay(500);
			players[getPlayer(nick)].flyMoney();
		}
		// If the own seat folded, its buttons go back to the waiting state.
		if (getPlayer(nick) == 0) {
			disableAllBtnTable();
		}
		try {
			setTurn(msg.reader().readUTF(), msg);
		} catch (Exception ex) {
		}

		addActionClicked(chip_tong);
	}

	@Override
	public void onFinishGame(final Message message) {
		try {
			isPlaying = false;
			prevPlayer = -1;
			preCard = -1;
			isStart = false;
			int total = message.reader().readByte();
			BaseInfo.gI().infoWin.clear();
			for (int i = 0; i < total; i++) {
				String nick = message.reader().readUTF();
				message.reader().readByte();
				int money = message.reader().readInt();
				if (getPlayer(nick) == 0) {
					BaseInfo.gI().infoWin.add(new InfoWin((i + 1) + ". ",
							nick, money, true));
				} else {
					BaseInfo.gI().infoWin.add(new InfoWin((i + 1) + ". ",
							nick, money, false));
				}
				for (int j = 0; j < nUsers; j++) {
					if (players[j].isPlaying()
							&& players[j].getName().equals(nick)) {
						players[j].setReady(false);
						break;
					}
				}
			}
			nickFire = "";
			disableAllBtnTable();
			hideThanhTo();

			// After the results every seat stops playing and loses its turn, and the countdown
			// sound is paused.
			for (int j = 0; j < nUsers; j++) {
				if (players[j].isPlaying()) {
					players[j].setPlaying(false);
				}
				players[j].setTurn(false, 0);
			}
			BaseInfo.gI().media_countdown.pause();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void disableAllBtnTable() {
		// After the superclass call, the action row returns to the waiting state.
		super.disableAllBtnTable();
		showAllButton(true, false, false);
	}

	/**
	 * Disabling also zeroes the follow chip; enabling leaves it as it is.
	 */
	protected void enableAllButton(boolean isEnable) {
		if (isEnable) {
			btn_call.setDisabled(false);
			btn_check.setDisabled(false);
			btn_callany.setDisabled(false);
			btn_fold.setDisabled(false);
		} else {
			btn_fold.setDisabled(true);
			btn_check.setDisabled(true);
			btn_call.setDisabled(true);
			btn_callany.setDisabled(true);
			chip_follow.setMoneyChip(0);
		}
	}

	/**
	 * isWait selects the waiting layout, isCheck false clears the pre-selections, and isVisible
	 * shows the action row. Every button is enabled first, so callers that want some disabled must
	 * disable them after this call.
	 */
	protected void showAllButton(boolean isWait, boolean isCheck,
			boolean isVisible) {
		enableAllButton(true);
		// In the waiting layout (and not viewing) the fourth button reads TXT_CALL_ANY and is
		// disabled. Otherwise, including any spectator, it reads TXT_RAISE and is enabled.
		if (isWait && !BaseInfo.gI().isView) {
			
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					btn_fold.setText(Res.TXT_FOLD[lanuage]);
					btn_check.setText(Res.TXT_CHECK[lanuage]);
					btn_call.setText(Res.TXT_CALL[lanuage]);
					btn_callany.setText(Res.TXT_CALL_ANY[lanuage]);
					chip_follow.setMoneyChip(0);
				}
			});
			btn_callany.setDisabled(true);
		
			
		} else {
			
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					btn_fold.setText(Res.TXT_FOLD[lanuage]);
					btn_check.setText(Res.TXT_CHECK[lanuage]);
					btn_call.setText(Res.TXT_CALL[lanuage]);
					btn_callany.setText(Res.TXT_RAISE[lanuage]);
					chip_follow.setMoneyChip(0);
				}
			});
			btn_callany.setDisabled(false);
		}

		if (!isCheck) {
			is_fold = false;
			is_check_fold = false;
			is_check = false;
			is_call = false;
			is_callany = false;
		}
		chip_follow.setMoneyChip(0);
		// A spectator never sees the action row. The chip button is shown only when the action row
		// is hidden and the user is not viewing.
		if (isVisible && !BaseInfo.gI().isView) {
			btn_fold.setVisible(true);
			btn_check.setVisible(true);
			btn_call.setVisible(true);
			btn_callany.setVisible(true);
			btn_ruttien.setVisible(false);

		} else {
			btn_fold.setVisible(false);
			btn_check.setVisible(false);
			btn_call.setVisible(false);
			chip_follow.setMoneyChip(0);
			btn_callany.setVisible(false);

			if (!BaseInfo.gI().isView) {
				btn_ruttien.setVisible(true);
			} else {
				btn_ruttien.setVisible(false);
			}
		}
	}

	/**
	 * Clamps a raise the same way setMoneyTruot does, but returns the total bet: highest chips
	 * plus the raise minus own chips. Example: money 123, minMoney 100, getmoneyTong 500, highest
	 * 200, own 50 rounds to 130 and returns 280.
	 */
	protected int getMaxMoney(int money) {
		minMoney = getmoneyTong();

		if (minMoney > BaseInfo.gI().moneyMinTo) {
			minMoney = BaseInfo.gI().moneyMinTo;
		}
		if (minMoney < 0)
			minMoney = 0;
		if (money < minMoney)
			money = minMoney;
		// Rounds up to the next multiple of 10. Money is at least minMoney, which is at least 0
		// here, so the remainder is never negative. The cap below can still give a value that is
		// not a multiple of 10.
		if (money % 10 != 0) {

			money = money - money % 10 + 10;

		}
		money = money > getmoneyTong() ? getmoneyTong() : money;
		return getMaxChips() + money - players[0].getMoneyChip();
	}

	/**
	 * Keeps the clamped, rounded raise in BaseInfo.gI().moneyto and shows raise plus call amount
	 * on the panel label. Example: 95 with minMoney 50 and getmoneyTong 300 becomes 100.
	 */
	protected void setMoneyTruot(int money) {
		minMoney = getmoneyTong();

		if (minMoney > BaseInfo.gI().moneyMinTo) {
			minMoney = BaseInfo.gI().moneyMinTo;
		}
		if (minMoney < 0)
			minMoney = 0;
		if (money < minMoney)
			money = minMoney;
		if (money % 10 != 0) {
			money = money - money % 10 + 10;
		}
		money = money > getmoneyTong() ? getmoneyTong() : money;
		try {
			BaseInfo.gI().moneyto = money;
			// The label update runs on a later frame. When the raise button calls this just before
			// showThanhTo, currentMoney already exists by the time the update runs.
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					currentMoney.setText(BaseInfo.formatMoney(BaseInfo.gI().moneyto
							+ getMaxChips() - players[0].getMoneyChip()));
				}
			});
		} catch (Exception e) {

		}
	}

	public void drawCardView(ABSUser player) {

	}

	/**
	 * money is the amount this seat must put in to call. Nothing to call: a pre-selected check or
	 * call is accepted, a pre-selected fold is sent, otherwise the row is shown with call
	 * disabled.
	 */
	protected void baseSetturn(int money) {
		setMoneyCuoc(money);
		if (money <= 0) {
			if (is_check_fold || is_check || is_callany || is_call) {
				SendData.onAccepFollow();

				showAllButton(true, false, true);
			} else if (is_fold) {
				SendData.onSendSkipTurn();
				showAllButton(true, false, true);
			} else {
				showAllButton(false, false, true);
				btn_call.setDisabled(true);
			}
		} else if (money < players[0].getFolowMoney()) {
			if (is_check_fold || is_fold) {
				SendData.onSendSkipTurn();
				showAllButton(true, false, true);
			} else if (is_callany || is_call) {
				SendData.onAccepFollow();
				showAllButton(true, false, true);
			} else {
				showAllButton(false, false, true);
				btn_check.setDisabled(true);
				// Posted after showAllButton's own runnable, so it runs later and replaces the
				// follow chip value of 0 with the call amount.
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						btn_check.setDisabled(true);
						btn_call.setText(Res.TXT_CALL[lanuage]);
						chip_follow.setMoneyChip(money);
					}
				});
			}
		} else {
			if (is_check_fold || is_fold) {
				SendData.onSendSkipTurn();
				showAllButton(true, false, true);
			} else if (is_callany || is_call) {
				SendData.onAccepFollow();
				showAllButton(true, false, true);
			} else {
				showAllButton(false, false, true);
				btn_check.setDisabled(true);
				btn_callany.setDisabled(true);
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						btn_call.setText(Res.TXT_ALLIN[lanuage]);
						btn_check.setDisabled(true);
						btn_callany.setDisabled(true);
						chip_follow.setMoneyChip(0);
					}
				});
			}
		}
		// Raise stays disabled when getmoneyTong leaves nothing to raise with.
		if (getmoneyTong() == 0) {
			btn_callany.setDisabled(true);
		}
	}

	@Override
	public void onTimeAuToStart(byte time) {
		isAutoStart = true;
		disableAllBtnTable();
		showAllButton(true, false, false);
		this.time = time;
		groupTimer.setRun(this.time);

	}

	/**
	 * Largest chip amount in front of any seat. If no seat has more than 0, the result is 0.
	 */
	protected int getMaxChips() {
		int max = 0;
		for (int i = 0; i < players.length; i++) {
			if (players[i].getMoneyChip() > max) {
				max = players[i].getMoneyChip();
			}
		}
		return max;
	}

	/**
	 * Opens this winner's cards and flies its share of each pot. The share is what is left of the
	 * pot divided by the winners of the same rank listed in it and not yet paid, and is taken out
	 * of the pot. Example: 1000 with three tied gives 333, 333 and 334.
	 */
	protected void infoWinPlayer(InfoWinTo infoWin) {
		chip_tong.setVisible(false);

		for (int i = 0; i < players.length; i++) {
			players[i].cardHand.setAllMo(true);
			players[i].img_xoay.setVisible(false);
			// Not every seat's cardHand3Cay can be shown this way; the exception is ignored so the
			// loop goes on.
			try {
				players[i].cardHand3Cay.setAllMo(true);
			} catch (Exception e) {
			}
			players[i].cardHand.reAddAllCard();
		}

		// The winner's seat is found by name; only a seat with a non-empty name gets the img_xoay
		// marker.
		int poss = getPlayer(infoWin.name);
		if (players[poss].getName().length() > 0) {
			players[poss].img_xoay.setVisible(true);
		}
		players[poss].cardHand.setAllMo(false);
		try {
			players[poss].cardHand3Cay.setAllMo(false);
		} catch (Exception e) {
		}
		int rank = infoWin.rank;

		if (infoWin.money > 0) {
			for (int i = 0; i < moneyInPot.length; i++) {
				if (moneyInPot[i].moneyInPot != 0) {
					int temps = 0;
					for (int j = 0; j < BaseInfo.gI().infoWinTo.size(); j++) {
						if (moneyInPot[i]
								.checkExist(BaseInfo.gI().infoWinTo.get(j).name)
								&& BaseInfo.gI().infoWinTo.get(j).rank == rank) {
							temps++;
						}
					}
					if (temps != 0) {
						int money = moneyInPot[i].moneyInPot / temps;
						for (int j = 0; j < BaseInfo.gI().infoWinTo.size(); j++) {
							if (moneyInPot[i]
									.checkExist(BaseInfo.gI().infoWinTo
											.get(j).name)
									&& BaseInfo.gI().infoWinTo.get(j).rank == rank) {
								players[poss].flyMoney_Thang(money, this);
								moneyInPot[i].setmMoneyInPotNonModifier(moneyInPot[i].moneyInPot - money);
								break;
							}
						}

					}
				}
			}
		}
		// Marking rank -1 takes this paid entry out of the tie counts made for later entries.
		for (int i = 0; i < BaseInfo.gI().infoWinTo.size(); i++) {
			if (infoWin == BaseInfo.gI().infoWinTo.get(i)) {
				BaseInfo.gI().infoWinTo.get(i).rank = -1;
				break;
			}
		}
	}

	@Override
	public void onInfoWinPlayer(final Vector<InfoWinTo> infoWin) {
		// Stores the winner list, gathers all table chips into pots, then schedules one payout per
		// entry in list order. Each entry waits 1.5 seconds after the previous one, so with three
		// entries payouts run at 1.5, 3 and 4.5 seconds. An empty list schedules nothing.
		BaseInfo.gI().infoWinTo = infoWin;
		flyMoney();
		currentTime = System.currentTimeMillis();
		if (infoWin.size() != 0) {
			Action[] action = new Action[infoWin.size() ];
			// The array is filled by index, so the sequence keeps list order even though the loop
			// counts down.
			for (int i = infoWin.size() - 1 ; i >= 0; i--){
				final int k = i;
				action[i] = Actions.sequence(Actions.delay(1.5f),
						Actions.run(new Runnable() {

							@Override
							public void run() {
								infoWinPlayer(infoWin.get(k));
							}
						}));
			}
			addAction(Actions.sequence(action));
		}
	}

	@Override
	protected void flyMoney() {
		// The minimum raise goes back to twice the bet. Chips are gathered starting at the pot
		// given by getBeginMoneyInpot.
		BaseInfo.gI().moneyMinTo = BaseInfo.gI().betMoney * 2;
		int dem = getBeginMoneyInpot();
		for (int i = 0; i < nUsers; i++) {
			// Playing seats add chips as not skipped; seats that are out add them as skipped,
			// which caps each later level at what they have left.
			if (players[i].isPlaying()) {
				final int k = i;
				players[i].onBay(500);
				addAction(Actions.sequence(Actions.delay(1), Actions
						.run(new Runnable() {
							@Override
							public void run() {
								players[k].flyMoney();
							}
						})));
				if (players[i].getMoneyChip() > 0) {
					moneyTemp.addChip(players[i].getMoneyChip(),
							players[i].getName(), false);
					players[i].flyMoney();
				}
			} else {
				if (!players[i].isPlaying() && players[i].getMoneyChip() > 0) {
					moneyTemp.addChip(players[i].getMoneyChip(),
							players[i].getName(), true);
					players[i].flyMoney();
				}
			}
		}
		moneyTemp.setMoneyInPot(moneyTemp.moneyInPot);
		moneyTemp.clearChipsPlayer();

		// Each pass takes the level from minIsPlaying. Skipped entries give at most their
		// remaining money, others give the full level, and the sum goes into the next pot.
		// Example: level 100 with players of 300 and 100 and a skipped 50 puts 250 into that pot.
		// Each pass uses the next moneyInPot slot, so the passes must not outnumber the slots.
		while (!moneyTemp.chipsPlayer.isEmpty()) {
			int moneyT = moneyTemp.minIsPlaying();
			int tongTien = 0;
			for (int i = 0; i < moneyTemp.chipsPlayer.size(); i++) {
				if (moneyTemp.chipsPlayer.get(i).isSkip) {
					int moneyTs = moneyT;
					if (moneyTs > moneyTemp.chipsPlayer.get(i).money) {
						moneyTs = moneyTemp.chipsPlayer.get(i).money;
					}
					tongTien += moneyTs;
				} else {
					tongTien += moneyT;
				}
			}
			moneyTemp.chiaChipToChip(tongTien, moneyInPot[dem], this);
			for (int i = 0; i < moneyTemp.chipsPlayer.size(); i++) {
				if (moneyTemp.chipsPlayer.get(i).isSkip) {
					int moneyTs = moneyT;
					if (moneyTs > moneyTemp.chipsPlayer.get(i).money) {
						moneyTs = moneyTemp.chipsPlayer.get(i).money;
					}
					moneyInPot[dem].addChip2(moneyTs,
							moneyTemp.chipsPlayer.get(i).name, false);
					moneyTemp.rutChip(moneyTemp.chipsPlayer.get(i).name,
							moneyTs);
				} else {
					moneyInPot[dem].addChip2(moneyT,
							moneyTemp.chipsPlayer.get(i).name, false);
					moneyTemp.rutChip(moneyTemp.chipsPlayer.get(i).name,
							moneyT);
				}
			}
			moneyTemp.clearChipsPlayer();
			dem++;
		}
	}

	/**
	 * How much the own seat can raise. Its stack beyond matching the highest bet (follow money
	 * minus highest chips plus own chips) is capped by the largest such value among the other
	 * playing seats. The result is floored at 0, and is 0 when no other seat is playing. Example:
	 * own 1000 follow, 50 chips, highest 200 gives 850; an opponent with 400 follow and 200 chips
	 * gives 400, so the result is 400.
	 */
	protected int getmoneyTong() {
		int money = players[0].getFolowMoney() - getMaxChips()
				+ players[0].getMoneyChip();

		int max = 0;

		for (int i = 1; i < players.length; i++) {
			if (players[i].isPlaying()
					&& (players[i].getFolowMoney() - getMaxChips()
							+ players[i].getMoneyChip() >= max)) {
				max = players[i].getFolowMoney() - getMaxChips()
						+ players[i].getMoneyChip();
			}
		}
		if (max < money) {
			money = max;
		}

		if (money < 0) {
			money = 0;
		}
		return money;
	}

	/**
	 * Picks the pot where new chips go: 0 if the first pot is empty, otherwise the last non-empty
	 * pot, or the last slot if all are full. Example: pots 500, 300, 0 give 1.
	 */
	public int getBeginMoneyInpot() {
		int dem = 0;
		for (int i = 0; i < moneyInPot.length; i++) {
			if (i == 0 && moneyInPot[i].moneyInPot == 0) {
				dem = i;
				break;
			} else {
				if (moneyInPot[i].moneyInPot == 0) {
					dem = i - 1;
					break;
				}
			}
			if ((i == moneyInPot.length - 1) && moneyInPot[i].moneyInPot != 0) {
				dem = i;
				break;
			}
		}
		boolean isIncreas = false;
		// If a playing seat with no chips on the table is already listed in that pot, collection
		// moves on to the next pot.
		for (int i = 0; i < nUsers; i++) {
			if (players[i].isPlaying() && players[i].getMoneyChip() == 0) {
				for (int j = 0; j < moneyInPot[dem].chipsPlayer.size(); j++) {
					if (players[i].getName().equals(
							moneyInPot[dem].chipsPlayer.get(j).name)) {
						isIncreas = true;
						break;
					}
				}
			}
		}
		if (isIncreas) {
			dem++;
		}
		return dem;
	}

	/**
	 * Builds a new set of panel actors centred on the 960 by 540 layout at every call; hideThanhTo
	 * removes them. The slider runs from min to maxMoney in steps of 1, and its value is a total
	 * bet.
	 */
	public void showThanhTo(final float min, final float maxMoney) {
		imgTo = new Image(ResourceManager.shared().bg_ruttien);
		imgTo.setSize(450, 260);
		imgTo.setPosition(480 - imgTo.getWidth() / 2,
				270 - imgTo.getHeight() / 2);
		addActor(imgTo);

		bkgLabelTo = new Image(ResourceManager.shared().atlasMain
				.findRegion("bkg_tienrut"));
		bkgLabelTo.setPosition(imgTo.getX() + imgTo.getWidth() / 2
				- bkgLabelTo.getWidth() / 2, imgTo.getY() + imgTo.getHeight()
				/ 2 + 40);
		addActor(bkgLabelTo);

		currentMoney = new Label("$ "+BaseInfo.formatMoney2((int) min),
				ResourceManager.shared().lblStyleFont);
		currentMoney.setColor(Color.BLACK);
		currentMoney.setSize(bkgLabelTo.getWidth(), bkgLabelTo.getHeight());
		currentMoney.setAlignment(Align.center);
		currentMoney.setPosition(
				bkgLabelTo.getX() + bkgLabelTo.getWidth() / 2
						- currentMoney.getWidth() / 2,
				bkgLabelTo.getY() + bkgLabelTo.getHeight() / 2
						- currentMoney.getHeight() / 2);
		addActor(currentMoney);

		slider = new Slider(min, maxMoney, 1, false,
				ResourceManager.shared().skinMain);
		slider.setWidth(400);
		slider.setPosition(imgTo.getX() + imgTo.getWidth() / 2
				- slider.getWidth() / 2, currentMoney.getY()
				- slider.getHeight() - 10);
		slider.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Turns the slider's total bet back into a raise by removing the call amount, so
				// setMoneyTruot gets the same kind of value as the raise button passes.
				setMoneyTruot((int) slider.getValue() - getMaxChips()
						+ players[0].getMoneyChip());

			}
		});
		this.addActor(slider);

		// Resets the stored raise to getmoneyTong capped by moneyMinTo; setMoneyTruot then applies
		// the floor and rounding.
		minMoney = getmoneyTong();

		if (minMoney > BaseInfo.gI().moneyMinTo) {
			minMoney = BaseInfo.gI().moneyMinTo;
		}
		setMoneyTruot(minMoney);

		btn_OK = new MyButton("Okay",
				ResourceManager.shared().atlasMain.findRegion("btn_game_blue2"),
				ResourceManager.shared().fontbutton, Color.BLUE, 1f) {
			@Override
			public void precessClicked() {
				System.out.println("TO: "+BaseInfo.gI().moneyto);
				// Sends the raise stored by the last setMoneyTruot, then puts the row back in its
				// visible waiting state and closes the panel.
				SendData.onCuocXT(-99, BaseInfo.gI().moneyto);

				showAllButton(true, false, true);

				hideThanhTo();
			}
		};
		btn_OK.setPosition(imgTo.getX() + imgTo.getWidth() / 2
				- btn_OK.getWidth() / 2, imgTo.getY() + 20);
		addActor(btn_OK);

		btn_Close = new MyButton(ResourceManager.shared().atlasMain
				.findRegion("btn_close")) {
			@Override
			public void precessClicked() {
				hideThanhTo();
			}
		};
		btn_Close.setPosition(imgTo.getX() + imgTo.getWidth() / 2 + 180, imgTo.getY()+imgTo.getHeight()-btn_Close.getHeight());
		addActor(btn_Close);
	}

	public void hideThanhTo() {

		// Removal is posted, so isShowThanhTo stays true until the actors are gone, and a second
		// raise click cannot open a new panel before then.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				if (slider != null) {
					slider.remove();
				}
				if (currentMoney != null) {
					currentMoney.remove();
				}
				if (lblThanhto != null) {
					lblThanhto.remove();
				}
				if (btn_OK != null) {
					btn_OK.remove();
				}
				if (imgTo != null) {
					imgTo.remove();
				}
				if (btn_Close != null) {
					btn_Close.remove();
				}
				if (bkgLabelTo != null) {
					bkgLabelTo.remove();
				}
				isShowThanhTo = false;
			}
		});
	}

	@Override
	public void resetData() {
		super.resetData();
		if (moneyInPot != null) {
			for (int i = 0; i < moneyInPot.length; i++) {
			}
			BaseInfo.gI().infoWin.clear();

		}
		if (moneyTemp != null) {
			moneyTemp.resetData();
		}
		groupTimer.setRun(0);
	}

	@Override
	public void startTableOk(int[] cards, Message msg, String[] nick_more_6) {
		super.startTableOk(cards, msg, nick_more_6);
		for (int i = 0; i < players.length; i++) {
			players[i].setMoneyChip(0);
		}
		isAutoStart = false;
		setMoneyCuoc(0);

		if (moneyInPot != null) {
			for (int i = 0; i < moneyInPot.length; i++) {
				moneyInPot[i].resetData();
			}
		}
		moneyTemp.resetData();
		showAllButton(true, false, false);
		BaseInfo.gI().moneyMinTo = BaseInfo.gI().betMoney * 2;
		first = 0;
		chip_tong.setMoneyChip(0, 0);
		chip_tong.setVisible(true);
		chip_tong.image_chip1.setVisible(false);
		chip_tong.image_chip2.setVisible(false);
		chip_tong.image_chip3.setVisible(false);
		chip_tong.image_chip4.setVisible(false);
	
	}

	@Override
	public void onStartForView(String[] arr) {
		super.onStartForView(arr);
		for (int i = 0; i < players.length; i++) {
			players[i].setMoneyChip(0);
		}
		setMoneyCuoc(0);

		if (moneyInPot != null) {
			for (int i = 0; i < moneyInPot.length; i++) {
				moneyInPot[i].resetData();
			}
		}
		moneyTemp.resetData();
		showAllButton(true, false, false);
		first = 0;
	}

	@Override
	public void onNickCuoc(int money, int nextmoney, int mm, String nick,
			Message msg) {
		// The minimum raise becomes the larger of twice the bet and nextmoney. Example: bet 100
		// with nextmoney 150 gives 200; with nextmoney 300 it gives 300.
		if (BaseInfo.gI().betMoney * 2 >= nextmoney) {
			BaseInfo.gI().moneyMinTo = BaseInfo.gI().betMoney * 2;
		} else {
			BaseInfo.gI().moneyMinTo = nextmoney;
		}

		for (int i = 0; i < nUsers; i++) {
			// Only the first playing seat with this nick is updated. mm is added to its chips, and
			// the animation is given the new total before the chips are stored.
			if (players[i].isPlaying() && players[i].getName().equals(nick)) {
				first++;

				if (lanuage == 1) {
					players[i].setAction(7);
				} else {
					players[i].setAction(8);
				}
				players[i].onBay(players[i].getMoneyChip() + mm);
				players[i].setMoneyChip(players[i].getMoneyChip() + mm);
				break;
			}
		}
		try {
			setTurn(msg.reader().readUTF(), msg);
		} catch (Exception ex) {
		}
		// The server's total replaces tongMoney instead of adding to it.
		tongMoney = money;
		addActionClicked(chip_tong);
	}

	@Override
	public void onHaveNickTheo(int money, String nick, Message msg) {
		super.onHaveNickTheo(money, nick, msg);

		System.out.println("la:" + lanuage);
		// A zero amount shows the check-like action codes. Otherwise the amount is added to the
		// seat's chips and its action codes are used.
		if (money == 0) {
			if (lanuage == 1) {
				players[getPlayer(nick)].setAction(0);
			} else {
				players[getPlayer(nick)].setAction(2);
			}
		} else {

			if (lanuage == 1) {
				players[getPlayer(nick)].setAction(3);
			} else {
				players[getPlayer(nick)].setAction(4);
			}

			players[getPlayer(nick)].setMoneyChip(players[getPlayer(nick)]
					.getMoneyChip() + money);
			players[getPlayer(nick)].onBay(players[getPlayer(nick)]
					.getMoneyChip()
					+ money);
		}
		try {
			setTurn(msg.reader().readUTF(), msg);
		} catch (Exception ex) {
		}

		tongMoney += money;
		addActionClicked(chip_tong);
	}

	Sprite girl;

	@Override
	protected void initBan() {
		super.initBan();
		// The sprite is centred on the table and drawn by drawBan after the table, so it appears
		// on top.
		girl = new Sprite(ResourceManager.shared().atlasMain.findRegion("girl"));
		girl.setPosition(table.getX() + table.getWidth() / 2
				- girl.getWidth() / 2, table.getY() + table.getHeight() - 35);
	}

	@Override
	protected void drawBan(Batch batch) {
		super.drawBan(batch);
		girl.draw(batch);
	}

	@Override
	public void setMaster(String nick) {
		// After the superclass call, the master id and every seat's master flag are cleared.
		super.setMaster(nick);
		masterID = "";
		for (int i = 0; i < nUsers; i++) {
			players[i].setMaster(false);
		}
	}

	@Override
	public void setMasterSecond(String master) {

	}

	GroupHelpMB groupHelpMB;

	public void showDialogHelp(int i, final MyButton btn) {
	}

	/**
	 * After one second chip_tong shows tongMoney and luot as they are at that moment, not when
	 * scheduled, then the group grows to 1.3 and eases back to 1 over 0.3 seconds each. The middle
	 * action returns true, so it finishes in one frame.
	 */
	public void addActionClicked(Group group) {
		ScaleToAction action = Actions.scaleTo(1f, 1f, 0.3f);
		action.setInterpolation(Interpolation.pow3Out);
		group.addAction(Actions.sequence(Actions.delay(1), new Action() {
			@Override
			public boolean act(float delta) {
				chip_tong.setMoneyChip(tongMoney, luot);
				return true;
			}
		}, Actions.scaleTo(1.3f, 1.3f, 0.3f), action));
	}

	@Override
	public void initPlayer() {

	}
}
