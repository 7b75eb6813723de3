/*
 * Client-side table for a three-seat card game in which the local player always sits at index 0.
 * It builds a draw pile, one discard pile per seat and the action buttons, then mirrors server
 * messages onto them. Button handlers check the current card selection and send requests through
 * SendData. The server's answers arrive in the overridden callbacks, which move cards between
 * hands, discard piles and melds and usually end in setTurn. setTurn and setButton drive the turn
 * cycle, while preCard, soLanDanh, isCanFinish and totalCardNoc carry state from one callback to
 * the next. addButton reads cardNoc, and resetData reads objects created in addButton, so those
 * setup steps have to run first.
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
import com.game.casino.philippinegame.player.TongItsPlayer;
import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.stagegame.base.HasMasterStage;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.utils.RTL;
import com.game.casino.phillipinegame.actor.MyButton;

import java.util.Collections;
import java.util.Random;

/**
 * Players, posPlayer, nUsers, preCard, isStart and the turn fields are inherited from
 * HasMasterStage; this subclass adds the piles, the buttons and the game-specific handling of each
 * message.
 */
public class TongItsStage extends HasMasterStage {
    /**
     * Hand-size threshold. Other players are dealt NUMCARD - 1 cards, and setTurn treats a turn
     * owner holding fewer than NUMCARD cards as not yet having drawn or eaten.
     */
    public static int NUMCARD = 13;
    /**
     * One discard pile per seat index, filled by onFireCard and emptied by eats, balances and
     * resets.
     */
    public ArrayCard[] cardDrop;
    public MyButton btn_guibai, btn_bocbai, btn_an, btn_ha_phom, btn_danhbai,
            btn_xepbai, btn_boluot, btn_finishGame;
    /**
     * Card image standing for the draw pile, with id 52; setSoBaiNoc hides it when the pile count
     * reaches zero.
     */
    public Card cardNoc;
    /**
     * Meld chosen as the target for attaching cards; an empty namePlayer means no target is
     * chosen, which the attach button checks.
     */
    public ArrayCardFocus arrayCardFocus;
    /**
     * Gate for showing the finish button; attaching to a meld, a finish request or the rejoin flag
     * in onInfome clears it, and startTableOk sets it again.
     */
    boolean isCanFinish = true;
    /**
     * Number of cards left in the draw pile; setSoBaiNoc writes it and onGetCardNoc decrements it.
     */
    public int totalCardNoc = 0;
    /**
     * Counts setTurn calls since the deal; the finish button needs it to reach the number of
     * playing players, so at least one full round must pass.
     */
    private int soLanDanh = 0;
    private Image bkg_sobai;
    private Label lbl_cardNoc;
    private MoneyInPot moneyInpot;
    private ConfirmFinishGame confirmFinishGame;
    public boolean isHaphom = false;

    public TongItsStage(MainScreen screen) {
        super(screen);
        arrayCardFocus = new ArrayCardFocus();
    }

    @Override
    public void resetData() {
        super.resetData();
        resetFocus();
        setSoBaiNoc(0);
        moneyInpot.resetData();
        confirmFinishGame.active(false, false, "", 0);
        try {
            for (int i = 0; i < players.length; i++) {
                players[i].cardPhom[0].removeAllCard();
                players[i].cardPhom[1].removeAllCard();
                players[i].cardPhom[2].removeAllCard();
                players[i].card_win[0] = -1;
                players[i].card_win[1] = -1;
                players[i].card_win[2] = -1;
                players[i].allCardPhom = null;
                players[i].setPlaying(false);
            }
            for (int i = 0; i < cardDrop.length; i++) {
                cardDrop[i].removeAllCard();
            }
            // Only the first nUsers seats are moved back, while the other loops go over the whole
            // players array; both have three entries after initPlayer.
            for (int i = 0; i < nUsers; i++) {
                players[i].setPosition(posPlayer[i].x, posPlayer[i].y);
            }
            BaseInfo.gI().isHaPhom = false;
            disableAllBtnTable();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void initPlayer() {
        super.initPlayer();
        nUsers = 3;
        players = new TongItsPlayer[nUsers];
        initPos();
        for (int i = 0; i < nUsers; i++) {
            players[i] = new TongItsPlayer(i, this);
            players[i].setPosition(posPlayer[i].x, posPlayer[i].y);
            addActor(players[i]);
        }
    }

    /**
     * Two empty rule strings.
     */
    protected void initRule() {
        rules = new String[2];
        rules[0] = "";
        rules[1] = "";
    }

    @Override
    public void removePlayer(String userinfo) {
        for (byte i = 0; i < nUsers; i++) {
            if (players[i] != null) {
                if (players[i].getName().equals(userinfo)) {
                    players[i].setPosition(posPlayer[i].x, posPlayer[i].y);
                    players[i].setExit();
                    break;
                }
            }
        }
    }

    @Override
    public void setPlayerInfo(PlayerInfo pl, int start) {
        if (players != null) {
            // Converts the server seat into a local seat relative to start, with wrap-around.
            // Example: posServer 0, start 2, three seats gives 0 - 2 = -2, then -2 + 3 = 1.
            int pos = pl.posServer - start;
            if (pos < 0) pos += this.nUsers;
            players[pos].CreateInfoPlayer(pl);
            players[pos].setPosition(posPlayer[pos].x, posPlayer[pos].y);
            players[pos].setInvite(false);
        }
    }

    @Override
    public void addButton() {
        super.addButton();
        btn_xepbai = new MyButton("Xếp bài", ResourceManager.shared().atlasMain
                .findRegion("nuttronggame"), ResourceManager.shared().font,
                Color.BLUE) {
            @Override
            public void precessClicked() {
                processXepBai();
            }
        };
        btn_xepbai.setPosition(0, 0);
        btn_xepbai.setVisible(false);
        btn_guibai = new MyButton(ConstantString.GUIBAI, ResourceManager.shared().atlasMain
                .findRegion("btn_game_blue"), ResourceManager.shared().font,
                Color.BLUE) {
            @Override
            public void precessClicked() {
                // Attach needs a non-empty card selection and a target meld. Null and empty
                // selections get the same message.
                int[] arr = players[0].cardHand.getArrCardChoose();
                if (arr == null)
                    screen.toast.showToast("Please choose some card to attack!");
                else if (arr.length == 0)
                    screen.toast.showToast("Please choose some card to attack!");
                else {
                    if (arrayCardFocus.namePlayer.equals("")) screen.toast.showToast("Please choose array card to attack!");
                    else {
                        // SendData.onAttackCard takes the card ids and the meld index as bytes, so
                        // each chosen id is cast down.
                        byte[] arrB = new byte[arr.length];
                        for (int i = 0; i < arrB.length; i++) arrB[i] = (byte) arr[i];
                        SendData.onAttackCard(arrayCardFocus.namePlayer, (byte) arrayCardFocus.posArray, arrB);
                        // Clears the target after sending, so the next attach needs a new meld
                        // choice.
                        resetFocus();
                    }
                }
            }
        };
        addActor(btn_guibai);
        btn_bocbai = new MyButton(ConstantString.BOCBAI, ResourceManager.shared().atlasMain
                .findRegion("btn_game_blue"), ResourceManager.shared().font,
                Color.BLUE, 0.7f) {
            @Override
            public void precessClicked() {
                // Switches to the after-draw buttons before the server answers, and sets preCard
                // to 52, the id the draw pile card carries, replacing the last fired card id.
                SendData.onGetCardNoc();
                setButton(2);
                preCard = 52;
            }
        };
        addActor(btn_bocbai);

        btn_an = new MyButton(ConstantString.ANBAI, ResourceManager.shared().atlasMain
                .findRegion("btn_game_blue"), ResourceManager.shared().font,
                Color.BLUE, 0.7f) {
            @Override
            public void precessClicked() {
                int[] arr = players[0].cardHand.getArrCardChoose();
                // Eating needs at least two chosen cards, which together with the discard must
                // form a meld. checkEat preselects such a set.
                if (arr == null) {
                    screen.toast.showToast("Please choose some card to eat!");
                } else if (arr.length < 2) {
                    screen.toast.showToast("Please choose some card to eat!");
                } else {
                    // Moves on to the after-draw buttons at once; onEatCardFail brings back the
                    // draw/eat set when the server refuses.
                    SendData.onGetCardFromPlayer(arr);
                    setButton(2);
                }
            }
        };
        addActor(btn_an);

        btn_ha_phom = new MyButton("Bahay", ResourceManager.shared().atlasMain
                .findRegion("btn_game_blue"), ResourceManager.shared().font,
                Color.BLUE) {
            @Override
            public void precessClicked() {
                nguoiDungHaPhom(players[0].cardHand.getArrCardChoose());
            }

        };
        addActor(btn_ha_phom);

        btn_danhbai = new MyButton(ConstantString.DANHBAI, ResourceManager.shared().atlasMain
                .findRegion("btn_game_blue"), ResourceManager.shared().font,
                Color.BLUE) {
            @Override
            public void precessClicked() {
                // Firing needs exactly one chosen card. Zero cards and a null selection give one
                // message, more than one card gives another.
                if (players[0].cardHand.getArrCardChoose() != null) {
                    if (players[0].cardHand.getArrCardChoose().length > 0) {
                        if (players[0].cardHand.getArrCardChoose().length == 1) {
                            SendData.onFireCard(players[0].cardHand.getArrCardChoose()[0]);
                        } else {
                            screen.toast.showToast("Please choose ONLY one cards to fire!");
                        }
                    } else {
                        screen.toast.showToast("Please choose one cards to fire!");
                    }
                } else {
                    screen.toast.showToast("Please choose one cards to fire!");
                }
            }
        };
        addActor(btn_danhbai);
        btn_finishGame = new MyButton(ConstantString.FinishKnow, ResourceManager.shared().atlasMain
                .findRegion("btn_game_blue"), ResourceManager.shared().font,
                Color.BLUE) {
            @Override
            public void precessClicked() {
                // Hides itself after sending, so the request is not repeated until setButton shows
                // it again.
                SendData.onRequirFinish(0);
                btn_finishGame.setVisible(false);
            }
        };
        addActor(btn_finishGame);
        // Layout uses a 960-wide stage. Buttons are 150 wide, so the right column sits at x = 960
        // - 150 - 5 = 805.
        float yButton = 5;
        btn_an.setWidth(150);
        btn_bocbai.setWidth(150);
        btn_ha_phom.setWidth(150);
        btn_guibai.setWidth(150);
        btn_danhbai.setWidth(150);
        btn_ha_phom.setPosition(960 - btn_ha_phom.getWidth() - 5, yButton);
        // Each button goes 5 units above the top edge of the one below it.
        btn_guibai.setPosition(btn_ha_phom.getX(), btn_ha_phom.getY(Align.top) + 5);
        btn_danhbai.setPosition(btn_ha_phom.getX(), btn_guibai.getY(Align.top) + 5);
        // btn_bocbai shares btn_ha_phom's spot, and btn_an shares btn_danhbai's spot. setButton
        // never shows both members of either pair at the same time.
        btn_bocbai.setPosition(960 - btn_bocbai.getWidth() - 5, yButton);
        btn_an.setPosition(btn_ha_phom.getX(), btn_guibai.getY(Align.top) + 5);
        // Reads cardNoc, so initCardTable must already have created it.
        btn_finishGame.setPosition(btn_guibai.getX(), cardNoc.getY() + cardNoc.getHeight() + 30);
        confirmFinishGame = new ConfirmFinishGame();
        addActor(confirmFinishGame);
        moneyInpot = new MoneyInPot();
        moneyInpot.setPosition(480, 306);
        // Starts the pot display at 1000 until the server sends real amounts through
        // onAddMoneyInPot or InfoCardPlayerInTbl.
        moneyInpot.setMoneyInPot(1000);
        setButton(0);
    }

    /**
     * A null selection is ignored without a message. The cards are sent only if RTL finds a
     * straight or a trip; the server can still refuse, which ends in onDropPhomFail.
     */
    private void nguoiDungHaPhom(int[] arr) {
        if (arr != null) {
            if (RTL.isStraight(arr) || RTL.isTrip(arr)) {
                SendData.onHaPhom(arr);
            } else {
                screen.toast.showToast("Drop Fail");
            }
        }
    }

    private void sortCards(int[] cardhand) {
        // Builds the list of alternative arrangements of the hand with RTL, taking eaten cards
        // into account, and stores it on player 0 for processXepBai to cycle through.
        players[0].cardhand_xepbai = RTL.sortPhom1(cardhand, RTL
                        .getPhom3Minh(cardhand, players[0].getEatCard()),
                players[0].getEatCard());
        // Starts at the last index so that the first press in processXepBai wraps to arrangement
        // 0.
        players[0].id_xepbai = players[0].cardhand_xepbai.length - 1;
        players[0].isUserXepbai = true;
    }

    @Override
    public void disableAllBtnTable() {
        super.disableAllBtnTable();
        setButton(0);
    }

    @Override
    protected void initCardTable() {
        float cardScale = 0.9F;
        addActor(luatChoi);
        cardNoc = new Card();
        cardNoc.setId(52);
        cardNoc.setScale(0.6F);
        cardNoc.setPosition(480 - cardNoc.getWidth() / 2, 270 - cardNoc.getHeight() / 2 + 25);
        addActor(cardNoc);
        cardDrop = new ArrayCard[3];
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
        // Makes the count badge 70% opaque; it is also not touchable, so clicks pass through to
        // the pile.
        bkg_sobai.setColor(1, 1, 1, 0.7F);
        bkg_sobai.setPosition(cardNoc.getX() + cardNoc.getWidth() / 2 - bkg_sobai.getWidth() / 2,
                cardNoc.getY() + cardNoc.getHeight() / 2 - bkg_sobai.getHeight() / 2);
        addActor(bkg_sobai);

        lbl_cardNoc = new Label("", new Label.LabelStyle(
                ResourceManager.shared().font, Color.BLACK));
        lbl_cardNoc.setSize(bkg_sobai.getWidth(), bkg_sobai.getHeight());
        lbl_cardNoc.setAlignment(Align.center);
        lbl_cardNoc.setPosition(bkg_sobai.getX(), bkg_sobai.getY());
        addActor(lbl_cardNoc);
        setSoBaiNoc(0);
    }

    /**
     * Stores the count at once but posts the visual change to the render thread. A count of zero
     * or below hides the pile, the badge and the text.
     */
    void setSoBaiNoc(final int sobai) {
        totalCardNoc = sobai;
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (sobai <= 0) {
                    cardNoc.setVisible(false);
                    lbl_cardNoc.setText("");
                    bkg_sobai.setVisible(false);
                } else {
                    cardNoc.setVisible(true);
                    lbl_cardNoc.setText(sobai + "");
                    bkg_sobai.setVisible(true);
                }
            }
        });
    }

    @Override
    public void startTableOk(int[] cardHand, Message msg, String[] nickPlay) {
        super.startTableOk(cardHand, msg, nickPlay);
        isHaphom = false;
        isCanFinish = true;
        soLanDanh = 0;
        try {
            for (int i = 0; i < players.length; i++) {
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
                cardDrop[i].removeAllCard();
            BaseInfo.gI().isHaPhom = false;
            players[0].setPosition(posPlayer[0].x, posPlayer[0].y);
            // Deals the hand at the stage centre, then slides the player back to its seat over
            // half a second.
            players[0].setCardHand(cardHand, true, false, false);
            players[0].setPosition(xCenter, posPlayer[0].y);
            players[0].addAction(Actions.moveTo(posPlayer[0].x, posPlayer[0].y, 0.5F));
            players[0].isUserXepbai = false;
            // Pile left after the deal. With three players: 52 - 3 * 12 - 1 = 15; with two: 52 -
            // 24 - 1 = 27.
            totalCardNoc = 52 - getTotalPlayerPlaying() * (NUMCARD - 1) - 1;
            setSoBaiNoc(totalCardNoc);
            // Seats other than the local one get NUMCARD - 1 cards drawn for display.
            for (int i = 1; i < players.length; i++) {
                if (players[i].isPlaying()) {
                    addCardHandOtherPlayer((NUMCARD - 1), i);
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        btn_xepbai.setDisabled(true);
    }

    @Override
    public void onStartForView(String[] playingName) {
        super.onStartForView(playingName);
        isCanFinish = false;
        Gdx.app.postRunnable(new Runnable() {

            @Override
            public void run() {
                btn_sansang.setText("Wait...");
                btn_sansang.setVisible(true);
            }
        });

        if (players[0].isMaster()) {
            btn_batdau.setVisible(false);
        }
        BaseInfo.gI().isHaPhom = false;
        totalCardNoc = 52 - getTotalPlayerPlaying() * (NUMCARD - 1) - 1;
        setSoBaiNoc(totalCardNoc);

        for (int i = 1; i < players.length; i++) {
            if (players[i].isPlaying()) {
                addCardHandOtherPlayer((NUMCARD - 1), i);
            }
        }
        for (int i = 0; i < players.length; i++) {
            players[i].cardPhom[0].removeAllCard();
            players[i].cardPhom[1].removeAllCard();
            players[i].cardPhom[2].removeAllCard();
            players[i].card_win[0] = -1;
            players[i].card_win[1] = -1;
            players[i].card_win[2] = -1;
            players[i].allCardPhom = null;
        }
        for (int i = 0; i < cardDrop.length; i++)
            cardDrop[i].removeAllCard();

        setButton(0);
        for (int i = 0; i < players.length; i++) {
            players[i].cardHandReset();
        }
    }

    @Override
    public void onFireCard(String nick, String turnname, int[] card) {
        BaseInfo.gI().startchiabaiAudio();
        Random rr = new Random();
        // One chance in three of an extra sound on each fire.
        if ((rr.nextInt(3)) == 1)
            BaseInfo.gI().start23Audio();
        int c = card[0];
        nickFire = nick;
        preCard = card[0];
        finishTurn = false;
        int pos = getPlayer(nick);
        if (pos == 0) {
            players[0].isUserXepbai = false;
        }
        // Marks every card already on this seat's discard pile, moves the fired card from hand to
        // pile, and then unmarks only that new top card.
        for (int i = 0; i < cardDrop[pos].getSize(); i++) {
            cardDrop[pos].getCardbyPos(i).setMo(true);
        }
        players[pos]
                .addToCardFromCard(players[pos].cardHand, cardDrop[pos], c, false);
        cardDrop[pos].getCardbyPos(cardDrop[pos].getSize() - 1).setMo(false);
        // Hands the turn on right after the discard, so this handler also starts the next player's
        // button phase.
        setTurn(turnname, null);
    }

    @Override
    public void setTurn(String nick, Message message) {
        super.setTurn(nick, message);
        if (isStart) {
            soLanDanh++;
            // The turn owner's nick is compared with the local nick without regard to case.
            if (nick.toLowerCase().equals(BaseInfo.gI().mainInfo.nick.toLowerCase())) {
                resetFocus();
                if (players[0].cardHand.getSize() < NUMCARD) {
                    if (players[0].isPlaying()) {
                        // setButton(1) always ends by enabling btn_an, so checkEat must come after
                        // it; in the other order the eat button would stay enabled even with no
                        // meld possible.
                        setButton(1);
                        checkEat();
                    }
                } else {
                    if (players[0].isPlaying()) {
                        setButton(2);
                    }
                }
            } else setButton(0);
        }
    }

    @Override
    public void onGetCardNoc(String nick, int card) {
        super.onGetCardNoc(nick, card);
        int idpl = getPlayer(nick);
        BaseInfo.gI().startchiabaiAudio();
        if (idpl != -1) {
            if (players[idpl].getName().equals(BaseInfo.gI().mainInfo.nick)) {
                // Before the local player has laid any meld, a sound plays when the drawn card
                // turns a hand with no meld into one that has one.
                if (players[0].getAllCardPhom().length == 0) {
                    int[] card1 = players[0].cardHand.getArrCardAll();
                    int[] card2 = RTL.insertArray(card1, card);
                    if (RTL.getPhom3(card1, null) == null
                            && RTL.getPhom3(card2, null) != null)
                        BaseInfo.gI().start28Audio();
                }
                players[idpl].addToCardHand(card, true);
                // The hand has changed, so the next sort press must recompute the arrangements.
                players[idpl].isUserXepbai = false;
            } else
                players[idpl].addToCardHand(card, false);
            totalCardNoc--;
            setSoBaiNoc(totalCardNoc);
        }
    }

    @Override
    public void onFireCardFail() {
        super.onFireCardFail();
        btn_danhbai.setDisabled(false);
    }

    @Override
    public void onFinishGame(Message message) {
        BaseInfo.gI().start15Audio();
        try {
            isPlaying = false;
            prevPlayer = -1;
            preCard = -1;
            isStart = false;
            int total = message.reader().readByte();
            BaseInfo.gI().infoWin.clear();
            for (int i = 0; i < nUsers; i++)
                players[i].setMoneyChip(0);
            for (int i = 0; i < total; i++) {
                String nick = message.reader().readUTF();
                int rank = message.reader().readByte();
                int money = message.reader().readInt();

                String nicks = "";
                // Rank 0 and rank 5 get fixed labels. Other ranks show the score of the cards in
                // that player's hand, computed by getScore.
                if (rank == 0)
                    nicks = nick + ": FAILURE";
                else if (rank == 5)
                    nicks = nick + ": TONG ITS";
                else {
                    nicks = nick + ": " + (getScore(players[getPlayer(nick)].cardHand.getArrCardAll())) + " score";
                }
                if (getPlayer(nick) == 0)
                    BaseInfo.gI().infoWin.add(new InfoWin(i + 1 + ". ", nicks,
                            money, true));
                else
                    BaseInfo.gI().infoWin.add(new InfoWin(i + 1 + ". ", nicks,
                            money, false));
                nickFire = "";

                for (int j = 0; j < nUsers; j++) {
                    if (players[j].isPlaying()
                            && players[j].getName().equals(nick)) {
                        players[j].setRank(rank);
                        players[j].setReady(false);
                        break;
                    }
                }

            }
            disableAllBtnTable();
            // Returns the table to the joined state under the current master before the playing
            // flags are cleared.
            onJoinTableSuccess(masterID);
            for (int j = 0; j < nUsers; j++) {
                if (players[j].isPlaying())
                    players[j].setPlaying(false);
                players[j].setTurn(false);
            }
            BaseInfo.gI().media_countdown.pause();
            // Orders the result rows with the inherited comparator before the result dialog shows
            // them.
            Collections.sort(BaseInfo.gI().infoWin, sort_tang_dan_diem);
            screen.dialogKetQua.onShow(BaseInfo.gI().infoWin, players);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Runs even when parsing failed, so buttons, the confirm dialog and the discard piles are
        // always cleared at game end.
        setButton(0);
        confirmFinishGame.active(false, false, "", 0);
        for (int i = 0; i < cardDrop.length; i++)
            cardDrop[i].removeAllCard();
        prevPlayer = -1;
        preCard = -1;
    }

    @Override
    public void onEatCardSuccess(String from, String to, int card) {
        super.onEatCardSuccess(from, to, card);
        BaseInfo.gI().start25Audio();
        if (getPlayer(from) == 0)
            BaseInfo.gI().start26Audio();
        int id1 = getPlayer(from);
        int id2 = getPlayer(to);
        if (id1 != -1 && id2 != -1 && card != -1) {
            players[id1].onEatCard(card);
            if (id1 == 0) {
                players[0].isUserXepbai = false;
                players[0].addToCardHand(card, true);
                // Rebuilds the local hand grouped into melds that include the eaten card, then
                // enables firing, which the local player must do next.
                int[] cardnew = RTL.sortPhom(players[0].cardHand.getArrCardAll(), RTL.getPhom3(players[0].cardHand
                        .getArrCardAll(), players[0].getEatCard()));
                players[0].setCardHand(cardnew, false, false, false);
                btn_danhbai.setDisabled(false);
            }
            try {
                // Finds the discard pile through the seat whose pos equals the loser's index, and
                // considers only playing seats.
                for (int i = 0; i < players.length; i++) {
                    if (players[i].isPlaying()) {
                        if (players[i].pos == id2) {
                            cardDrop[i].removeCardByID(card);
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onAttachCard(String from, String to, byte index,
                             int[] arrayPhom, int[] cardsgui) {
        super.onAttachCard(from, to, index, arrayPhom, cardsgui);
        int pos = getPlayer(to);
        int posfrom = getPlayer(from);
        isCanFinish = false;
        if (pos != -1) {
            players[pos].onDropPhom(arrayPhom, index);
            if (from.equals(BaseInfo.gI().mainInfo.nick)) {
                for (int i = 0; i < cardsgui.length; i++) {
                    players[posfrom].cardHand.
                            removeCardByID(cardsgui[i]);
                }
            }
        }
    }

    @Override
    public void onDropPhomSuccess(String nick, int[] arrayPhom) {
        super.onDropPhomSuccess(nick, arrayPhom);
        int pos = getPlayer(nick);
        if (pos != -1) {
            players[pos].onDropPhom(arrayPhom);
            if (pos == 0)
                for (int i = 0; i < arrayPhom.length; i++)
                    players[pos].cardHand.removeCardByID(arrayPhom[i]);
        }

        if (pos == 0) {
            // After the local player lays a meld, the finish button appears only if finishing is
            // still allowed and at least one full round has passed.
            if (isCanFinish && soLanDanh >= getTotalPlayerPlaying())
                btn_finishGame.setVisible(true);
        }
    }

    @Override
    public void onBalanceCard(String from, String to, int card) {
        try {
            super.onBalanceCard(from, to, card);
            int id1 = getPlayer(from);
            int id2 = getPlayer(to);
            if (id1 != -1 && id2 != -1) {
                cardDrop[id1].removeCardByID(card);
                cardDrop[id2].addCard(card);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void InfoCardPlayerInTbl(Message message, String turnName, int time,
                                    byte numP) {
        super.InfoCardPlayerInTbl(message, turnName, time, numP);
        try {
            for (int i = 0; i < numP; i++) {
                int ids = getPlayer(message.reader().readUTF());
                players[ids].setPlaying(true);
                players[ids].bkg_sobai.setVisible(false);
                players[ids].soBai.setVisible(false);
                // The cards of these hands are not sent, so each hand is filled with NUMCARD - 1
                // copies of id 52.
                int[] card = new int[NUMCARD - 1];
                for (int j = 0; j < card.length; j++)
                    card[j] = 52;
                players[ids].cardHand.setArrCard(card, false, true, false);
                players[ids].setSoBai(NUMCARD - 1);
                int sizeWin = message.reader().readInt();
                for (int j = 0; j < sizeWin; j++)
                    players[ids].onEatCard(message.reader().readInt());
                int sizeRub = message.reader().readInt();
                for (int j = 0; j < sizeRub; j++)
                    cardDrop[ids].addCard(message.reader().readInt());
                int sizePhom = message.reader().readByte();
                for (int j = 0; j < sizePhom; j++) {
                    byte size = message.reader().readByte();
                    int[] cardPhom = new int[size];
                    for (int k = 0; k < cardPhom.length; k++)
                        cardPhom[k] = message.reader().readByte();
                    players[ids].onDropPhom(cardPhom);
                }
            }
            totalCardNoc = message.reader().readByte();
            setSoBaiNoc(totalCardNoc);
            moneyInpot.setMoneyInPot(message.reader().readInt());
            setTurn(turnName, time);
        } catch (Exception e) {
        }

    }

    @Override
    public void onInfome(Message message) {
        try {
            disableAllBtnTable();
            isStart = true;
            players[0].setPlaying(true);
            players[0].setPosition(posPlayer[0].x, posPlayer[0].y);
            int sizeCardHand = message.reader().readByte();
            int[] cardHand = new int[sizeCardHand];
            for (int i = 0; i < sizeCardHand; i++) {
                cardHand[i] = message.reader().readByte();
            }
            players[0].setCardHand(cardHand, false, false, false);
            btn_xepbai.setVisible(true);
            int sizeCardRub = message.reader().readByte();
            for (int j = 0; j < sizeCardRub; j++)
                cardDrop[0].addCard(message.reader().readByte());
            int sizeWin = message.reader().readByte();
            for (int j = 0; j < sizeWin; j++) {
                players[0].onEatCard(message.reader().readByte());
            }
            int sizePhom = message.reader().readByte();
            for (int j = 0; j < sizePhom; j++) {
                byte size = message.reader().readByte();
                int[] cardPhom = new int[size];
                for (int k = 0; k < cardPhom.length; k++)
                    cardPhom[k] = message.reader().readByte();
                players[0].onDropPhom(cardPhom);
            }
            int numPlaying = 0;
            int numCR = 0;
            for (int i = 0; i < players.length; i++) {
                if (players[i] != null) {
                    if (players[i].isPlaying()) {
                        numPlaying++;
                        numCR += cardDrop[i].getSize();
                    }
                }
            }
            // The pile count is worked out locally, not read. Example: three players with five
            // discards in all gives 52 - 36 - 5 = 11.
            totalCardNoc = 52 - (NUMCARD - 1) * numPlaying - numCR;
            setSoBaiNoc(totalCardNoc);
            String turnvName = message.reader().readUTF();
            int turnvTime = message.reader().readInt();
            setTurn(turnvName, turnvTime);
            isCanFinish = !(message.reader().readBoolean());
            String nameRq = message.reader().readUTF();
            if (!nameRq.equals("")) {
                onRequirFinish(nameRq, message.reader().readByte(), (byte) 0);
            }
            // Repeats setTurn's phase choice against the inherited turnName, so the buttons match
            // whoever holds the turn.
            if (turnName.equals(BaseInfo.gI().mainInfo.nick)) {
                if (players[0].cardHand.getSize() < NUMCARD) {
                    setButton(1);
                    checkEat();
                } else {
                    setButton(2);
                }
            }
        } catch (Exception ex) {
        }

    }

    /**
     * Each press shows the next arrangement and wraps around. With three arrangements the index
     * goes 2, 0, 1, 2, 0. The list is rebuilt whenever isUserXepbai was cleared by a hand change.
     */
    private void processXepBai() {
        if (!players[0].isUserXepbai)
            sortCards(players[0].cardHand.getArrCardAll());
        if (players[0].cardhand_xepbai != null) {
            if (players[0].id_xepbai < players[0].cardhand_xepbai.length - 1)
                players[0].id_xepbai++;
            else
                players[0].id_xepbai = 0;
            ((TongItsPlayer) players[0])
                    .processXepBai(players[0].cardhand_xepbai[players[0].id_xepbai]);
            players[0].isUserXepbai = true;
        }
    }

    @Override
    public void onJoinTableSuccess(String master) {
        super.onJoinTableSuccess(master);
    }

    @Override
    public void allCardFinish(String nick, int[] card) {
        int arr[] = RTL.sort(card);
        if (players[getPlayer(nick)].isPlaying())
            players[getPlayer(nick)].cardHand.setArrCard(RTL.sortPhom(arr,
                    RTL.getPhom3(arr, new int[0])), false, false, false);
    }

    /**
     * Phase 0 hides everything. Phase 1, before drawing, shows attach, eat and draw. Phase 2,
     * after drawing or eating, shows attach, fire and meld. The finish button needs a laid meld
     * and isCanFinish, and phase 1 also needs a full round.
     */
    private void setButton(int type) {
        switch (type) {
            case 0:
                btn_finishGame.setVisible(false);
                btn_guibai.setVisible(false);
                btn_an.setVisible(false);
                btn_bocbai.setVisible(false);
                btn_danhbai.setVisible(false);
                btn_ha_phom.setVisible(false);
                break;
            case 1:
                if (isCanFinish) {
                    if (players[0].cardPhom[0].getArrCardAll().length > 0
                            && soLanDanh >= getTotalPlayerPlaying())
                        btn_finishGame.setVisible(true);
                } else btn_finishGame.setVisible(false);
                btn_guibai.setVisible(true);
                btn_an.setVisible(true);
                btn_bocbai.setVisible(true);
                btn_danhbai.setVisible(false);
                btn_ha_phom.setVisible(false);
                break;
            case 2:
                if (isCanFinish) {
                    if (players[0].cardPhom[0].getArrCardAll().length > 0) {
                        btn_finishGame.setVisible(true);
                    }
                } else btn_finishGame.setVisible(false);
                btn_guibai.setVisible(true);
                btn_an.setVisible(false);
                btn_bocbai.setVisible(false);
                btn_danhbai.setVisible(true);
                btn_ha_phom.setVisible(true);
                break;
        }
        // Every call re-enables the eat button; checkEat is what disables it.
        setCanEatCard(true);
    }

    @Override
    public void onDropPhomFail() {
        super.onDropPhomFail();
        screen.toast.showToast("Drop Fail");
    }

    @Override
    public void onEatCardFail() {
        super.onEatCardFail();
        screen.toast.showToast("Cant eat!");
        setButton(1);
    }

    /**
     * Clears the attach target and removes the highlight from every meld of every seat.
     */
    public void resetFocus() {
        arrayCardFocus.namePlayer = "";
        arrayCardFocus.posArray = 0;
        for (int i = 0; i < nUsers; i++) {
            for (int j = 0; j < players[i].cardPhom.length; j++)
                players[i].cardPhom[j].setFocus(false);
        }
    }

    private void setCanEatCard(boolean canEat) {
        if (canEat) {
            btn_an.setDisabled(false);
        } else {
            btn_an.setDisabled(true);
        }
    }

    /**
     * Adds preCard to a copy of the hand and looks for trips and straights that contain it. The
     * one with the highest point total is preselected, and the eat button is enabled only if such
     * a meld exists.
     */
    private void checkEat() {
        int tempCard[] = new int[players[0].cardHand.getArrCardAll().length + 1];
        for (int i = 0; i < tempCard.length - 1; i++)
            tempCard[i] = players[0].cardHand.getArrCardAll()[i];
        tempCard[tempCard.length - 1] = preCard;
        int[][] phomTriple = RTL.getTriple(tempCard);
        int[][] phomStraight = RTL.getStraight(tempCard);
        int totalPoint = 0;
        int[] arrayCardChoose = null;
        if (phomTriple != null) {
            for (int i = 0; i < phomTriple.length; i++) {
                if (RTL.checkContains(phomTriple[i], preCard)) {
                    // Ties go to the later candidate, and straights are checked after trips, so a
                    // straight wins a tie with a trip.
                    if (getPoint(phomTriple[i]) >= totalPoint) {
                        arrayCardChoose = phomTriple[i];
                        totalPoint = getPoint(phomTriple[i]);
                    }
                }
            }
        }
        if (phomStraight != null) {
            for (int i = 0; i < phomStraight.length; i++)
                if (RTL.checkContains(phomStraight[i], preCard)) {
                    if (getPoint(phomStraight[i]) >= totalPoint) {
                        arrayCardChoose = phomStraight[i];
                        totalPoint = getPoint(phomStraight[i]);
                    }
                }
        }
        // Clears every earlier selection first, so only the chosen meld stays marked.
        for (int i = 0; i < players[0].cardHand.getArrCardAll().length; i++) {
            Card card = players[0].cardHand.getCardbyID(players[0].cardHand
                    .getArrCardAll()[i]);
            if (card != null) card.setChoose(false);
        }
        if (arrayCardChoose != null) {
            for (int i = 0; i < arrayCardChoose.length; i++) {
                Card card = players[0].cardHand
                        .getCardbyID(arrayCardChoose[i]);
                if (card != null) card.setChoose(true);
            }
            setCanEatCard(true);
        } else setCanEatCard(false);
    }

    /**
     * Sums the second entry of RTL.getCardInfo for each card; checkEat uses it only to compare
     * candidate melds.
     */
    private int getPoint(int[] cards) {
        int totalPoint = 0;
        for (int i = 0; i < cards.length; i++) {
            totalPoint += RTL.getCardInfo(cards[i])[1];
        }
        return totalPoint;
    }

    @Override
    public void onRequirFinish(String name, int timer, byte type) {
        super.onRequirFinish(name, timer, type);
        isCanFinish = false;
        btn_finishGame.setVisible(false);
        if (type == 0) {
            if (players[getPlayer(name)].isPlaying()) {
                confirmFinishGame.active(true, true, name, timer);
                setButton(0);
            }
        } else if (type == 1) {
            players[getPlayer(name)].setAction(3);
        } else if (type == 2) {
            players[getPlayer(name)].setAction(5);
        }

    }

    @Override
    public void onWinMoneyInpot(int moneyInPot, String name) {
        super.onWinMoneyInpot(moneyInPot, name);
        moneyInpot.chiaChipToPlayer(moneyInPot, players[getPlayer(name)], this);
    }

    @Override
    public void onAddMoneyInPot(byte type, int moneyInPot, int myChip) {
        super.onAddMoneyInPot(type, moneyInPot, myChip);
        if (moneyInPot >= 0)
            moneyInpot.setMoneyInPot(moneyInPot);
        if (type == 1) {
            for (int i = 0; i < players.length; i++) {
                if (players[i].isPlaying()) {
                    int myChips = myChip;
                    if (players[i].getFolowMoney() < myChip)
                        myChips = players[i].getFolowMoney();
                    players[i].setMoneyChip(myChips);
                    players[i].flyMoney();
                }
            }
        }
    }

    /**
     * Each card scores the second entry of RTL.getCardInfo plus one, capped at 10. Entry values 0,
     * 4 and 12 give 1, 5 and 10, so a hand with those three cards scores 16.
     */
    public int getScore(int[] cards) {
        int score = 0;
        for (int i = 0; i < cards.length; i++) {
            if ((RTL.getCardInfo(cards[i])[1] + 1) >= 10) {
                score += 10;
            } else {
                score += RTL.getCardInfo(cards[i])[1] + 1;
            }
        }
        return score;
    }
}
