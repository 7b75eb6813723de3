/*
 * Drives a three-seat Tong-its table: it lays out the draw pile, one discard pile per seat and the
 * action buttons, and turns server callbacks into changes to hands, melds, piles and the pot.
 * Button clicks only send requests through SendData; the visible state changes when the matching
 * callback arrives. setButton picks one of three button sets (none, before drawing, after drawing)
 * from shared state: isCanFinish, the turn counter soLanDanh and the local hand size against
 * NUMCARD. totalCardNoc is recomputed at each deal or rejoin and then decremented per draw, with
 * setSoBaiNoc keeping the label in step.
 */
package com.game.casino.philippinegame.stagegame.casino;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.components.ArrayCardFocus;
import com.game.casino.philippinegame.components.InfoWin;
import com.game.casino.philippinegame.components.PlayerInfo;
import com.game.casino.philippinegame.group.ConfirmFinishGame;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.objects.ArrayCard;
import com.game.casino.philippinegame.objects.Card;
import com.game.casino.philippinegame.objects.MoneyInPot;
import com.game.casino.philippinegame.player.TongItsLaBanPlayer;
import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.stagegame.base.HasMasterStage;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.utils.MyButton;
import com.game.casino.philippinegame.utils.RTL;

import java.util.Collections;
import java.util.Random;

public class TongItsLaBanStage extends HasMasterStage
{
	public MyButton btn_xepbai;
	public MyButton btn_guibai, btn_an, btn_bocbai, btn_danhbai, btn_ha_phom;

	/**
	 * One pile per seat index, created in initCardTable; onFireCard, onBalanceCard and the rejoin
	 * readers all index it by the value from getPlayer.
	 */
	public ArrayCard[] cardDrop;
	private Image bkg_sobai;

	public Card cardNoc;

	private ConfirmFinishGame confirmFinishGame;
	private Label lbl_cardNoc;
	private MoneyInPot moneyInpot;
	public MyButton btn_finishGame;
	public ArrayCardFocus arrayCardFocus = new ArrayCardFocus();
	/**
	 * Full hand size; hidden opponent hands and the draw-pile formula use NUMCARD - 1.
	 */
	public static int NUMCARD = 13;
	/**
	 * Cleared by a finish request, an attached card or a spectator start; while false, setButton
	 * hides btn_finishGame.
	 */
	boolean isCanFinish = true;
	public int totalCardNoc = 0;
	/**
	 * Counts turns since the deal; the finish button needs at least one turn per playing player
	 * first.
	 */
	private int soLanDanh = 0;
	public boolean isHaphom = false;

	public TongItsLaBanStage(MainScreen screen)
	{
		super(screen);
	}

	@Override
	public void resetData()
	{
		super.resetData();
		// Clears the attack target and any highlighted meld rows before the rest of the table is
		// emptied.
		resetFocus();
		setSoBaiNoc(0);
		moneyInpot.resetData();
		confirmFinishGame.active(false, false, "", 0);
		try
		{
			for (int i = 0; i < players.length; i++)
			{
				players[i].cardPhom[0].removeAllCard();
				players[i].cardPhom[1].removeAllCard();
				players[i].cardPhom[2].removeAllCard();
				players[i].card_win[0] = -1;
				players[i].card_win[1] = -1;
				players[i].card_win[2] = -1;
				players[i].allCardPhom = null;
				players[i].setPlaying(false);
			}
			for (int i = 0; i < cardDrop.length; i++)
			{
				cardDrop[i].removeAllCard();
			}
			for (int i = 0; i < nUsers; i++)
			{
				players[i].setPosition(posPlayer[i].x, posPlayer[i].y);
			}
			BaseInfo.gI().isHaPhom = false;
			disableAllBtnTable();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void initPlayer()
	{

		super.initPlayer();
		// The seat count is fixed at three before the array and positions are built, so every
		// per-seat loop here runs over three entries.
		nUsers = 3;
		players = new TongItsLaBanPlayer[nUsers];
		initPos();
		for (int i = 0; i < nUsers; i++)
		{
			players[i] = new TongItsLaBanPlayer(i, this);
			players[i].setPosition(posPlayer[i].x, posPlayer[i].y);
			addActor(players[i]);
		}
	}

	protected void initRule()
	{

		rules = new String[] { "", "" };
	}

	@Override
	public void removePlayer(String userinfo)
	{
		for (int i = 0; i < nUsers; i++)
		{
			if (players[i] != null && players[i].getName().equals(userinfo))
			{
				players[i].setPosition(posPlayer[i].x, posPlayer[i].y);
				players[i].setExit();
				break;
			}
		}
	}

	@Override
	public void setPlayerInfo(PlayerInfo pl, int start)
	{
		if (players != null)
		{
			// Rotates the server seat so the local player lands at index 0, wrapping below zero;
			// for example posServer 0 with start 2 gives -2 + 3 = 1.
			int pos = pl.posServer - start;
			if (pos < 0)
				pos = pos + nUsers;
			players[pos].CreateInfoPlayer(pl);
			players[pos].setPosition(posPlayer[pos].x, posPlayer[pos].y);
			players[pos].setInvite(false);
		}
	}

	@Override
	public void addButton()
	{
		super.addButton();
		btn_xepbai = new MyButton(ResourceManager.shared().atlasMain.findRegion("nuttronggame"), "Xếp bài",
				ResourceManager.shared().font, Color.BLUE)
		{
			@Override
			public void precessClicked()
			{
				processXepBai();
			}
		};
		btn_xepbai.setPosition(0, 0);
		btn_xepbai.setVisible(false);
		btn_guibai = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_game_blue"), ConstantString.GUIBAI,
				ResourceManager.shared().font, Color.BLUE)
		{
			@Override
			public void precessClicked()
			{
				// Attaching needs chosen hand cards and a focused meld, whose owner name and row
				// index go with the card ids cast to bytes.
				int[] arr = players[0].cardHand.getArrCardChoose();
				if (arr == null)
				{
					screen.toast.showToast("Please choose some card to attack!");
				} else if (arr.length == 0)
				{
					screen.toast.showToast("Please choose some card to attack!");
				} else
				{
					// An empty namePlayer means no meld is focused; resetFocus sets it back to
					// that after each send.
					if (!arrayCardFocus.namePlayer.equals(""))
					{
						byte[] arrB = new byte[arr.length];
						for (int i = 0; i < arrB.length; i++)
						{
							arrB[i] = (byte) arr[i];
						}
						SendData.onAttackCard(arrayCardFocus.namePlayer, (byte) arrayCardFocus.posArray, arrB);
						resetFocus();
					} else
					{
						screen.toast.showToast("Please choose array card to attack!");
					}
				}
			}
		};
		addActor(btn_guibai);

		btn_bocbai = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_game_blue"), ConstantString.BOCBAI,
				ResourceManager.shared().font, Color.BLUE, 0.7f)
		{
			@Override
			public void precessClicked()
			{
				// The button set switches to the after-draw set at once, without waiting for
				// onGetCardNoc, and preCard is set to 52 (the id the draw-pile card shows).
				SendData.onGetCardNoc();
				setButton(2);
				preCard = 52;
			}
		};
		addActor(btn_bocbai);

		btn_an = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_game_blue"), ConstantString.ANBAI,
				ResourceManager.shared().font, Color.BLUE, 0.7f)
		{
			@Override
			public void precessClicked()
			{
				int[] arr = players[0].cardHand.getArrCardChoose();
				if (arr == null)
				{
					screen.toast.showToast("Please choose some card to eat!");
				} else if (arr.length < 2)
				{
					screen.toast.showToast("Please choose some card to eat!");
				} else
				{
					SendData.onGetCardFromPlayer(arr);
					setButton(2);
				}

			}
		};
		addActor(btn_an);

		btn_ha_phom = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_game_blue"), "Bahay",
				ResourceManager.shared().font, Color.BLUE)
		{
			@Override
			public void precessClicked()
			{
				nguoiDungHaPhom(players[0].cardHand.getArrCardChoose());
			}
		};
		addActor(btn_ha_phom);

		btn_danhbai = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_game_blue"), ConstantString.DANHBAI,
				ResourceManager.shared().font, Color.BLUE)
		{
			@Override
			public void precessClicked()
			{
				if (players[0].cardHand.getArrCardChoose() != null)
				{
					if (players[0].cardHand.getArrCardChoose().length > 0)
					{
						// Firing needs exactly one chosen card; zero or several cards only show a
						// toast.
						if (players[0].cardHand.getArrCardChoose().length == 1)
						{
							SendData.onFireCard(players[0].cardHand.getArrCardChoose()[0]);
						} else
						{
							screen.toast.showToast("Please choose ONLY one cards to fire!");
						}
					} else
					{
						screen.toast.showToast("Please choose one cards to fire!");
					}
				} else
				{
					screen.toast.showToast("Please choose one cards to fire!");
				}
			}
		};
		addActor(btn_danhbai);
		btn_finishGame = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_game_blue"),
				ConstantString.FinishKnow, ResourceManager.shared().font, Color.BLUE)
		{
			@Override
			public void precessClicked()
			{
				SendData.onRequirFinish(0);
				btn_finishGame.setVisible(false);
			}
		};
		addActor(btn_finishGame);

		// Buttons stack upward from the bottom right of the 960-wide layout; btn_bocbai takes the
		// same slot as btn_ha_phom and btn_an the same as btn_danhbai, which works because
		// setButton never shows both members of a pair together.
		float yButton = 5;
		btn_an.setWidth(150);
		btn_bocbai.setWidth(150);
		btn_ha_phom.setWidth(150);
		btn_guibai.setWidth(150);
		btn_danhbai.setWidth(150);
		btn_ha_phom.setPosition(960 - btn_ha_phom.getWidth() - 5, yButton);
		btn_guibai.setPosition(btn_ha_phom.getX(), btn_ha_phom.getY(Align.top) + 5);
		btn_danhbai.setPosition(btn_ha_phom.getX(), btn_guibai.getY(Align.top) + 5);
		btn_bocbai.setPosition(960 - btn_bocbai.getWidth() - 5, +yButton);
		btn_an.setPosition(btn_ha_phom.getX(), btn_guibai.getY(Align.top) + 5);
		// Positioned from cardNoc, so the draw-pile card must already exist when this runs.
		btn_finishGame.setPosition(480 - btn_finishGame.getWidth() / 2, cardNoc.getY() + cardNoc.getHeight() + 100);
		confirmFinishGame = new ConfirmFinishGame();
		addActor(confirmFinishGame);
		moneyInpot = new MoneyInPot();
		moneyInpot.setPosition(480, 306);
		moneyInpot.setMoneyInPot(1000);
		setButton(0);
	}

	private void nguoiDungHaPhom(int[] arr)
	{
		if (arr != null)
		{
			// A meld is sent only if RTL accepts the chosen cards as a straight or a trip; a null
			// choice does nothing.
			if (!RTL.isStraight(arr) && !RTL.isTrip(arr))
			{
				screen.toast.showToast("Drop Fail");
			} else
				SendData.onHaPhom(arr);
		}
	}

	private void sortCards(int[] cardhand)
	{
		// Builds the list of arrangements and points id_xepbai at its last entry, so the next
		// increment in processXepBai wraps to the first arrangement.
		players[0].cardhand_xepbai = RTL.sortPhom1(cardhand, RTL.getPhom3Minh(cardhand, players[0].getEatCard()),
				players[0].getEatCard());
		players[0].id_xepbai = players[0].cardhand_xepbai.length - 1;
		players[0].isUserXepbai = true;
	}

	@Override
	public void disableAllBtnTable()
	{
		super.disableAllBtnTable();
		setButton(0);
	}

	@Override
	protected void initCardTable()
	{
		float cardScale = 0.9f;
		addActor(luatChoi);

		// Id 52 is shown here and is also the id used for every hidden card in opponent hands.
		cardNoc = new Card();
		cardNoc.setId(52);
		cardNoc.setScale(0.6f);
		cardNoc.setPosition(480 - cardNoc.getWidth() / 2, 270 - cardNoc.getHeight() / 2 + 25);
		addActor(cardNoc);

		cardDrop = new ArrayCard[3];
		// The second constructor argument differs from the array index: pile 1 gets 2 and pile 2
		// gets 1.
		cardDrop[0] = new ArrayCard(0, (int) Card._W() * 3 / 2, true, 13, false, false, screen.game);
		cardDrop[0].setPosition(480 - Card._W() * 0.55f / 2, 160);
		addActor(cardDrop[0]);
		cardDrop[0].setScale(cardScale);

		cardDrop[1] = new ArrayCard(2, (int) Card._W() * 3 / 2, true, 13, false, false, screen.game);
		cardDrop[1].setPosition(480 + Card._W() * 0.55f * 2 + 60, 340);
		addActor(cardDrop[1]);
		cardDrop[1].setScale(cardScale);

		cardDrop[2] = new ArrayCard(1, (int) Card._W() * 3 / 2, true, 13, false, false, screen.game);
		cardDrop[2].setPosition(480 - Card._W() * 0.55f * 4 + Card._W() * 0.55f / 2 - 100, 180);
		addActor(cardDrop[2]);
		cardDrop[2].setScale(cardScale);

		bkg_sobai = new Image(ResourceManager.shared().atlasMain.findRegion("bkg_sobai"));
		bkg_sobai.setTouchable(Touchable.disabled);
		bkg_sobai.setColor(1, 1, 1, 0.7f);
		bkg_sobai.setPosition(cardNoc.getX() + cardNoc.getWidth() / 2 - bkg_sobai.getWidth() / 2,
				cardNoc.getY() + cardNoc.getHeight() / 2 - bkg_sobai.getHeight() / 2);
		addActor(bkg_sobai);

		lbl_cardNoc = new Label("", new Label.LabelStyle(ResourceManager.shared().font, Color.BLACK));
		lbl_cardNoc.setSize(bkg_sobai.getWidth(), bkg_sobai.getHeight());
		lbl_cardNoc.setAlignment(Align.center);
		lbl_cardNoc.setPosition(bkg_sobai.getX(), bkg_sobai.getY());
		addActor(lbl_cardNoc);

		setSoBaiNoc(0);
	}

	/**
	 * The count is stored at once, but visibility and text are posted to the render thread; zero
	 * or less hides the card, its backing and the label.
	 */
	void setSoBaiNoc(final int sobai)
	{
		totalCardNoc = sobai;
		Gdx.app.postRunnable(new Runnable()
		{

			@Override
			public void run()
			{
				if (sobai <= 0)
				{
					cardNoc.setVisible(false);
					lbl_cardNoc.setText("");
					bkg_sobai.setVisible(false);
				} else
				{
					cardNoc.setVisible(true);
					lbl_cardNoc.setText(sobai + "");
					bkg_sobai.setVisible(true);
				}
			}
		});
	}

	@Override
	public void startTableOk(int[] cardHand, Message msg, String[] nickPlay)
	{
		super.startTableOk(cardHand, msg, nickPlay);
		isHaphom = false;
		isCanFinish = true;
		soLanDanh = 0;
		try
		{
			for (int i = 0; i < players.length; i++)
			{
				players[i].cardPhom[0].removeAllCard();
				players[i].cardPhom[1].removeAllCard();
				players[i].cardPhom[2].removeAllCard();
				players[i].card_win[0] = -1;
				players[i].card_win[1] = -1;
				players[i].card_win[2] = -1;
				players[i].allCardPhom = null;
				players[i].isUserXepbai = false;
				players[i].master.toFront();
			}
			players[0].cardhand_xepbai = null;
			for (int i = 0; i < cardDrop.length; i++)
			{
				cardDrop[i].removeAllCard();
			}
			BaseInfo.gI().isHaPhom = false;
			players[0].setPosition(posPlayer[0].x, posPlayer[0].y);
			players[0].setCardHand(cardHand, true, false, false);
			players[0].setPosition(xCenter, posPlayer[0].y);
			players[0].addAction(Actions.moveTo(posPlayer[0].x, posPlayer[0].y, 0.5f));

			players[0].isUserXepbai = false;

			// Each player holds NUMCARD - 1 cards, minus one more; with three players 52 - 3 * 12
			// - 1 = 15, with two 52 - 24 - 1 = 27.
			totalCardNoc = 52 - getTotalPlayerPlaying() * (NUMCARD - 1) - 1;
			setSoBaiNoc(totalCardNoc);

			for (int i = 1; i < players.length; i++)
			{
				if (players[i].isPlaying())
				{
					// Opponents get face-down cards only, since their real ids are not known on
					// this client.
					addCardHandOtherPlayer(NUMCARD - 1, i);
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		btn_xepbai.setDisabled(true);
	}

	@Override
	public void onStartForView(String[] playingName)
	{
		super.onStartForView(playingName);
		// Spectators never get the finish button, and btn_sansang shows a wait text instead of a
		// ready action.
		isCanFinish = false;
		Gdx.app.postRunnable(new Runnable()
		{

			@Override
			public void run()
			{
				btn_sansang.setText("Wait...");
				btn_sansang.setVisible(true);
			}
		});

		if (players[0].isMaster())
		{
			btn_batdau.setVisible(false);
		}

		BaseInfo.gI().isHaPhom = false;
		totalCardNoc = 52 - getTotalPlayerPlaying() * (NUMCARD - 1) - 1;
		setSoBaiNoc(totalCardNoc);

		for (int i = 1; i < players.length; i++)
		{
			if (players[i].isPlaying())
			{
				addCardHandOtherPlayer(NUMCARD - 1, i);
			}
		}

		for (int i = 0; i < players.length; i++)
		{
			players[i].cardPhom[0].removeAllCard();
			players[i].cardPhom[1].removeAllCard();
			players[i].cardPhom[2].removeAllCard();
			players[i].card_win[0] = -1;
			players[i].card_win[1] = -1;
			players[i].card_win[2] = -1;
			players[i].allCardPhom = null;
		}
		for (int i = 0; i < cardDrop.length; i++)
		{
			cardDrop[i].removeAllCard();
		}
		setButton(0);
		for (int i = 0; i < players.length; i++)
		{
			players[i].cardHandReset();
		}
	}

	@Override
	public void onFireCard(String nick, String turnname, int[] card)
	{
		BaseInfo.gI().startchiabaiAudio();
		Random r = new Random();
		if (r.nextInt(3) == 1)
		{
			BaseInfo.gI().start23Audio();
		}
		// Only the first id in the array is used as the fired card.
		int c = card[0];
		nickFire = nick;
		preCard = card[0];
		finishTurn = false;
		int pos = getPlayer(nick);
		if (pos == 0)
		{
			players[0].isUserXepbai = false;
		}
		// Every card already in the pile gets setMo(true), and after the move only the newest one
		// is set back to false.
		for (int i = 0; i < cardDrop[pos].getSize(); i++)
		{
			cardDrop[pos].getCardbyPos(i).setMo(true);
		}
		// The card moves from the player's hand to that seat's pile before the turn passes, so
		// checkEat in setTurn sees the new preCard.
		players[pos].addToCardFromCard(players[pos].cardHand, cardDrop[pos], c, false);
		cardDrop[pos].getCardbyPos(cardDrop[pos].getSize() - 1).setMo(false);
		setTurn(turnname, null);
	}

	@Override
	public void setTurn(String nick, Message message)
	{
		super.setTurn(nick, message);
		if (isStart)
		{
			// Counted for every turn change while a game runs, not only the local player's turns.
			soLanDanh++;
			if (nick.toLowerCase().equals(BaseInfo.gI().mainInfo.nick.toLowerCase()))
			{
				resetFocus();
				// Fewer than NUMCARD cards means the local player has not drawn or eaten yet, so
				// the draw/eat set is shown; otherwise the fire/meld set.
				if (players[0].cardHand.getSize() < NUMCARD)
				{
					if (players[0].isPlaying())
					{
						setButton(1);
						// Must follow setButton(1), since setButton ends by enabling btn_an and
						// checkEat is what may disable it again.
						checkEat();
					}

				} else
				{
					if (players[0].isPlaying())
					{
						setButton(2);
					}
				}
			} else
			{
				setButton(0);
			}
		}

	}

	@Override
	public void onGetCardNoc(String nick, int card)
	{
		super.onGetCardNoc(nick, card);
		int[] card1;
		int[] card2;
		int idpl = getPlayer(nick);
		BaseInfo.gI().startchiabaiAudio();
		if (idpl != -1)
		{
			if (players[idpl].getName().equals(BaseInfo.gI().mainInfo.nick))
			{
				// Plays a sound only if the player has no melds laid, the hand had no three-card
				// meld before and the drawn card makes one.
				if (players[0].getAllCardPhom().length == 0)
				{
					card1 = (players[0].cardHand.getArrCardAll());
					card2 = RTL.insertArray(card1, card);
					if (RTL.getPhom3(card1, null) == null && RTL.getPhom3(card2, null) != null)
					{
						BaseInfo.gI().start28Audio();
					}
				}
				players[idpl].addToCardHand(card, true);
				players[idpl].isUserXepbai = false;
			} else
			{
				players[idpl].addToCardHand(card, false);
			}
			// Decremented only when the drawing player is found at the table.
			totalCardNoc--;
			setSoBaiNoc(totalCardNoc);
		}
	}

	@Override
	public void onFireCardFail()
	{
		super.onFireCardFail();
		btn_danhbai.setDisabled(false);
	}

	@Override
	public void onFinishGame(Message message)
	{
		int j, rank, money;
		String nick;
		String nicks;
		BaseInfo.gI().start15Audio();
		try
		{
			isPlaying = false;
			prevPlayer = -1;
			preCard = -1;
			isStart = false;
			// Result layout: a byte count, then for each player a UTF nick, a byte rank and an int
			// money amount.
			int total = message.reader().readByte();
			BaseInfo.gI().infoWin.clear();
			for (int i = 0; i < nUsers; i++)
			{
				players[i].setMoneyChip(0);
			}
			for (int i = 0; i < total; i++)
			{
				nick = message.reader().readUTF();
				rank = message.reader().readByte();
				money = message.reader().readInt();
				// Rank 0 shows a failure, rank 5 a Tong-its, any other rank the hand score from
				// getScore.
				if (rank == 0)
				{
					nicks = nick + ": FAILURE";
				} else if (rank == 5)
				{
					nicks = nick + ": TONG ITS";
				} else
				{
					nicks = nick + ": " + getScore(players[getPlayer(nick)].cardHand.getArrCardAll()) + " score";
				}
				if (getPlayer(nick) == 0)
				{
					BaseInfo.gI().infoWin.add(new InfoWin((i + 1) + ". ", nicks, money, true));
				} else
				{
					BaseInfo.gI().infoWin.add(new InfoWin((i + 1) + ". ", nicks, money, false));
				}
				nickFire = "";
				for (j = 0; j < nUsers; j++)
				{
					if (players[j].isPlaying() && players[j].getName().equals(nick))
					{
						players[j].setRank(rank);
						players[j].setReady(false);
						break;
					}
				}
			}
			disableAllBtnTable();
			onJoinTableSuccess(masterID);
			// All seats stop playing and lose their turn marker before the results dialog opens.
			for (j = 0; j < nUsers; j++)
			{
				if (players[j].isPlaying())
				{
					players[j].setPlaying(false);
				}
				players[j].setTurn(false);
			}
			BaseInfo.gI().media_countdown.pause();
			Collections.sort(BaseInfo.gI().infoWin, sort_tang_dan_diem);
			screen.dialogKetQua.onShow(BaseInfo.gI().infoWin, players);

		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
		// Runs after the try block even when reading failed, so buttons, the finish dialog and the
		// piles are still cleared.
		setButton(0);
		confirmFinishGame.active(false, false, "", 0);
		for (int i = 0; i < cardDrop.length; i++)
		{
			cardDrop[i].removeAllCard();
		}
		prevPlayer = -1;
		preCard = -1;
	}

	@Override
	public void onEatCardSuccess(String from, String to, int card)
	{
		super.onEatCardSuccess(from, to, card);
		BaseInfo.gI().start25Audio();
		if (getPlayer(from) == 0)
		{
			BaseInfo.gI().start26Audio();
		}
		int id1 = getPlayer(from);
		int id2 = getPlayer(to);
		int[] cardnew;
		if (id1 != -1 && id2 != -1 && card != -1)
		{
			// The eating player records the card; for the local player the hand is rebuilt and
			// re-sorted around the new meld and firing is enabled again.
			players[id1].onEatCard(card);
			if (id1 == 0)
			{
				players[0].isUserXepbai = false;
				players[0].addToCardHand(card, true);
				cardnew = RTL.sortPhom(players[0].cardHand.getArrCardAll(),
						RTL.getPhom3(players[0].cardHand.getArrCardAll(), players[0].getEatCard()));
				players[0].setCardHand(cardnew, false, false, false);
				btn_danhbai.setDisabled(false);
			}
			try
			{
				// The card is taken from the pile of the seat whose pos equals the victim's index.
				for (int i = 0; i < players.length; i++)
				{
					if (players[i].isPlaying() && players[i].pos == id2)
					{
						cardDrop[i].removeCardByID(card);
					}
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onAttachCard(String from, String to, byte index, int[] arrayPhom, int[] cardsgui)
	{
		super.onAttachCard(from, to, index, arrayPhom, cardsgui);
		int pos = getPlayer(to);
		int posfrom = getPlayer(from);
		// Once any card has been attached, the finish button stays hidden for the rest of the
		// game.
		isCanFinish = false;
		if (pos != -1)
		{
			players[pos].onDropPhom(arrayPhom, index);
			if (from.equals(BaseInfo.gI().mainInfo.nick))
			{
				for (int i = 0; i < cardsgui.length; i++)
				{
					players[posfrom].cardHand.removeCardByID(cardsgui[i]);
				}
			}
		}
	}

	@Override
	public void onDropPhomSuccess(String nick, int[] arrayPhom)
	{
		super.onDropPhomSuccess(nick, arrayPhom);
		int pos = getPlayer(nick);
		if (pos != -1)
		{
			players[pos].onDropPhom(arrayPhom);
			if (pos == 0)
			{
				// Only the local hand holds real ids, so only its melded cards are removed one by
				// one.
				for (int i = 0; i < arrayPhom.length; i++)
				{
					players[pos].cardHand.removeCardByID(arrayPhom[i]);
				}
			}
		}
		// Laying a meld can show the finish button if finishing is still allowed and every playing
		// player has had a turn.
		if (pos == 0 && isCanFinish && soLanDanh >= getTotalPlayerPlaying())
		{
			btn_finishGame.setVisible(true);
		}
	}

	@Override
	public void onBalanceCard(String from, String to, int card)
	{
		try
		{
			super.onBalanceCard(from, to, card);
			int id1 = getPlayer(from);
			int id2 = getPlayer(to);
			if (id1 != -1 && id2 != -1)
			{
				// Moves one card from the sender's pile to the receiver's pile.
				cardDrop[id1].removeCardByID(card);
				cardDrop[id2].addCard(card);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void InfoCardPlayerInTbl(Message message, String turnName, int time, byte numP)
	{
		super.InfoCardPlayerInTbl(message, turnName, time, numP);
		int[] card;
		int ids, j, sizeWin, sizeRub;
		int sizePhom;
		int[] cardPhom;
		byte size;
		try
		{
			// Per player: a UTF nick, an int count of eaten cards and their int ids, an int count
			// of discards and their ids, a byte count of melds and for each a byte size and byte
			// ids; a byte draw-pile count and an int pot follow.
			for (int i = 0; i < numP; i++)
			{
				ids = getPlayer(message.reader().readUTF());
				players[ids].setPlaying(true);
				players[ids].bkg_sobai.setVisible(false);
				players[ids].soBai.setVisible(false);

				// Opponent hands are filled with NUMCARD - 1 hidden cards whatever their real
				// count.
				card = new int[NUMCARD - 1];
				for (j = 0; j < card.length; j++)
				{
					card[j] = 52;
				}
				players[ids].cardHand.setArrCard(card, false, true, false);
				players[ids].setSoBai(NUMCARD - 1);

				sizeWin = message.reader().readInt();
				for (j = 0; j < sizeWin; j++)
				{
					players[ids].onEatCard(message.reader().readInt());
				}
				sizeRub = message.reader().readInt();
				for (j = 0; j < sizeRub; j++)
				{
					cardDrop[ids].addCard(message.reader().readInt());
				}
				sizePhom = message.reader().readByte();
				for (j = 0; j < sizePhom; j++)
				{
					size = message.reader().readByte();
					cardPhom = new int[size];
					for (int k = 0; k < cardPhom.length; k++)
					{
						cardPhom[k] = message.reader().readByte();
					}
					players[ids].onDropPhom(cardPhom);
				}
			}
			totalCardNoc = message.reader().readByte();
			setSoBaiNoc(totalCardNoc);
			moneyInpot.setMoneyInPot(message.reader().readInt());
			setTurn(turnName, time);

		} catch (Exception e)
		{
		}
	}

	@Override
	public void onInfome(Message message)
	{
		try
		{
			disableAllBtnTable();
			isStart = true;
			players[0].setPlaying(true);
			players[0].setPosition(posPlayer[0].x, posPlayer[0].y);
			// Local rejoin layout: byte-sized lists of hand cards, own discards, eaten cards and
			// melds, then a turn name, a turn time, a finished flag and a finish requester name.
			int sizeCardHand = message.reader().readByte();
			int[] cardHand = new int[sizeCardHand];
			for (int i = 0; i < sizeCardHand; i++)
			{
				cardHand[i] = message.reader().readByte();
			}
			players[0].setCardHand(cardHand, false, false, false);
			btn_xepbai.setVisible(true);
			int sizeCardRub = message.reader().readByte();
			for (int i = 0; i < sizeCardRub; i++)
			{
				cardDrop[0].addCard(message.reader().readByte());
			}
			int sizeWin = message.reader().readByte();
			for (int i = 0; i < sizeWin; i++)
			{
				players[0].onEatCard(message.reader().readByte());
			}
			int sizePhom = message.reader().readByte();
			for (int j = 0; j < sizePhom; j++)
			{
				byte size = message.reader().readByte();
				int[] cardPhom = new int[size];
				for (int k = 0; k < cardPhom.length; k++)
				{
					cardPhom[k] = message.reader().readByte();
				}
				players[0].onDropPhom(cardPhom);
			}
			int numPlaying = 0, numCR = 0;
			for (int i = 0; i < players.length; i++)
			{
				if (players[i] != null)
				{
					if (players[i].isPlaying())
					{
						numPlaying++;
						numCR += cardDrop[i].getSize();
					}
				}
			}
			// Pile count is derived from the seated players and all discards; for example three
			// players with five discards gives 52 - 36 - 5 = 11.
			totalCardNoc = 52 - (NUMCARD - 1) * numPlaying - numCR;
			setSoBaiNoc(totalCardNoc);
			String turnvName = message.reader().readUTF();
			int turnvTime = message.reader().readInt();
			setTurn(turnvName, turnvTime);

			// The boolean read is stored inverted.
			isCanFinish = !message.reader().readBoolean();
			String nameRq = message.reader().readUTF();
			if (!nameRq.equals(""))
			{
				// A non-empty requester name is followed by a byte timer, and the confirm dialog
				// is reopened as a type 0 request.
				onRequirFinish(nameRq, message.reader().readByte(), (byte) 0);
			}
			if (turnName.equals(BaseInfo.gI().mainInfo.nick))
			{
				if (players[0].cardHand.getSize() < NUMCARD)
				{
					setButton(1);
					checkEat();
				} else
				{
					setButton(2);
				}
			}
		} catch (Exception e)
		{
		}
	}

	private void processXepBai()
	{
		// The arrangement list is rebuilt only after the hand changed, which clears isUserXepbai;
		// otherwise presses keep cycling the same list.
		if (!players[0].isUserXepbai)
		{
			sortCards(players[0].cardHand.getArrCardAll());
		}
		if (players[0].cardhand_xepbai != null)
		{
			// Steps to the next arrangement and wraps; with three arrangements the index goes 0,
			// 1, 2, 0.
			if (players[0].id_xepbai < players[0].cardhand_xepbai.length - 1)
			{
				players[0].id_xepbai++;
			} else
			{
				players[0].id_xepbai = 0;
			}
			((TongItsLaBanPlayer) players[0]).processXepBai(players[0].cardhand_xepbai[players[0].id_xepbai]);
			players[0].isUserXepbai = true;
		}
	}

	@Override
	public void onJoinTableSuccess(String master)
	{
		super.onJoinTableSuccess(master);
	}

	@Override
	public void allCardFinish(String nick, int[] card)
	{
		int[] arr = RTL.sort(card);
		if (players[getPlayer(nick)].isPlaying())
		{
			// Shows the revealed hand sorted with its three-card melds grouped, only for seats
			// still marked as playing.
			players[getPlayer(nick)].cardHand.setArrCard(RTL.sortPhom(arr, RTL.getPhom3(arr, new int[0])), false, false, false);
		}
	}

	private void setButton(int type)
	{
		switch (type)
		{
		// Type 0 hides every action; 1 is the turn start (attach, eat, draw); 2 is after a draw or
		// eat (attach, fire, lay meld).
		case 0:
			btn_finishGame.setVisible(false);
			btn_guibai.setVisible(false);
			btn_an.setVisible(false);
			btn_bocbai.setVisible(false);
			btn_danhbai.setVisible(false);
			btn_ha_phom.setVisible(false);
			break;
		case 1:
			if (isCanFinish)
			{
				// Before drawing, finishing also needs every playing player to have had a turn;
				// after drawing only a laid meld is needed.
				if (players[0].cardPhom[0].getArrCardAll().length > 0 && soLanDanh >= getTotalPlayerPlaying())
				{
					btn_finishGame.setVisible(true);
				}
			} else
			{
				btn_finishGame.setVisible(false);
			}
			btn_guibai.setVisible(true);
			btn_an.setVisible(true);
			btn_bocbai.setVisible(true);
			btn_danhbai.setVisible(false);
			btn_ha_phom.setVisible(false);
			break;
		case 2:
			if (isCanFinish)
			{
				if (players[0].cardPhom[0].getArrCardAll().length > 0)
				{
					btn_finishGame.setVisible(true);
				}
			} else
			{
				btn_finishGame.setVisible(false);
			}
			btn_guibai.setVisible(true);
			btn_an.setVisible(false);
			btn_bocbai.setVisible(false);
			btn_danhbai.setVisible(true);
			btn_ha_phom.setVisible(true);
			break;
		default:
			break;
		}
		// Every branch, including type 0, leaves btn_an enabled.
		setCanEatCard(true);
	}

	@Override
	public void onDropPhomFail()
	{
		super.onDropPhomFail();
		screen.toast.showToast("Drop Fail");
	}

	@Override
	public void onEatCardFail()
	{
		super.onEatCardFail();
		screen.toast.showToast("Cant eat!");
		// Returns to the draw/eat set so the player can still draw.
		setButton(1);
	}

	public void resetFocus()
	{
		arrayCardFocus.namePlayer = "";
		arrayCardFocus.posArray = 0;
		for (int i = 0; i < nUsers; i++)
		{
			for (int j = 0; j < players[i].cardPhom.length; j++)
			{
				players[i].cardPhom[j].setFocus(false);
			}
		}
	}

	private void setCanEatCard(boolean canEat)
	{
		btn_an.setDisabled(!canEat);
	}

	private void checkEat()
	{
		// The hand plus the last fired card, used to search for triples and straights that contain
		// that card.
		int[] tempCard = new int[players[0].cardHand.getArrCardAll().length + 1];
		for (int i = 0; i < tempCard.length - 1; i++)
		{
			tempCard[i] = players[0].cardHand.getArrCardAll()[i];
		}
		tempCard[tempCard.length - 1] = preCard;
		int[][] phomTriple = RTL.getTriple(tempCard);
		int[][] phomStraight = RTL.getStraight(tempCard);
		int totalPoint = 0;
		int[] arrayCardChoose = null;
		if (phomTriple != null)
		{
			for (int i = 0; i < phomTriple.length; i++)
			{
				if (RTL.checkContains(phomTriple[i], preCard))
				{
					// Keeps the meld with the highest point sum; with >= a tie goes to the later
					// one, and straights are checked after triples so a tied straight wins.
					if (getPoint(phomTriple[i]) >= totalPoint)
					{
						arrayCardChoose = phomTriple[i];
						totalPoint = getPoint(phomTriple[i]);

					}
				}
			}
		}
		if (phomStraight != null)
		{
			for (int i = 0; i < phomStraight.length; i++)
			{
				if (RTL.checkContains(phomStraight[i], preCard))
				{
					if (getPoint(phomStraight[i]) >= totalPoint)
					{
						arrayCardChoose = phomStraight[i];
						totalPoint = getPoint(phomStraight[i]);
					}
				}
			}
		}
		// Clears all chosen marks so only the suggested meld stays selected for btn_an.
		for (int i = 0; i < players[0].cardHand.getArrCardAll().length; i++)
		{
			Card card = players[0].cardHand.getCardbyID(players[0].cardHand.getArrCardAll()[i]);
			if (card != null)
			{
				card.setChoose(false);
			}
		}
		if (arrayCardChoose != null)
		{
			for (int i = 0; i < arrayCardChoose.length; i++)
			{
				Card card = players[0].cardHand.getCardbyID(arrayCardChoose[i]);
				if (card != null)
				{
					card.setChoose(true);
				}
			}
			setCanEatCard(true);
		} else
		{
			setCanEatCard(false);
		}

	}

	/**
	 * Sums the second entry of RTL.getCardInfo for each card; used only to rank candidate melds in
	 * checkEat.
	 */
	private int getPoint(int[] cards)
	{
		int totalPoint = 0;
		for (int i = 0; i < cards.length; i++)
		{
			totalPoint += RTL.getCardInfo(cards[i])[1];
		}
		return totalPoint;
	}

	/**
	 * Each card adds its info value plus one, capped at ten; a value of 4 adds 5, any value of 9
	 * or more adds 10.
	 */
	public int getScore(int[] cards)
	{
		int score = 0;
		for (int i = 0; i < cards.length; i++)
		{

			if (RTL.getCardInfo(cards[i])[1] + 1 >= 10)
			{
				score += 10;
			} else
			{
				score += RTL.getCardInfo(cards[i])[1] + 1;
			}
		}
		return score;
	}

	@Override
	public void onRequirFinish(String name, int timer, byte type)
	{
		super.onRequirFinish(name, timer, type);
		// Any finish request hides the finish button and blocks it for the rest of the game.
		isCanFinish = false;
		btn_finishGame.setVisible(false);
		// Type 0 opens the confirm dialog and hides all actions only if the requester is playing;
		// types 1 and 2 set an action code on the requester's seat.
		if (type == 0)
		{
			if (players[getPlayer(name)].isPlaying())
			{
				confirmFinishGame.active(true, true, name, timer);
				setButton(0);
			}
		} else if (type == 1)
		{
			players[getPlayer(name)].setAction(3);
		} else if (type == 2)
		{
			players[getPlayer(name)].setAction(5);
		}
	}

	@Override
	public void onWinMoneyInpot(int moneyInPot, String name)
	{
		super.onWinMoneyInpot(moneyInPot, name);
		moneyInpot.chiaChipToPlayer(moneyInPot, players[getPlayer(name)], this);

	}

	@Override
	public void onAddMoneyInPot(byte type, int moneyInPot, int myChip)
	{
		super.onAddMoneyInPot(type, moneyInPot, myChip);

		// A negative pot value leaves the shown pot unchanged.
		if (moneyInPot >= 0)
		{
			moneyInpot.setMoneyInPot(moneyInPot);
		}

		if (type == 1)
		{
			for (int i = 0; i < players.length; i++)
			{
				if (players[i].isPlaying())
				{
					int myChips = myChip;
					// Each playing player's chip is capped by what that player can follow; myChip
					// 500 with a follow amount of 300 shows 300.
					if (players[i].getFolowMoney() < myChip)
					{
						myChips = players[i].getFolowMoney();
					}
					players[i].setMoneyChip(myChips);
					players[i].flyMoney();
				}
			}
		}
	}
}
