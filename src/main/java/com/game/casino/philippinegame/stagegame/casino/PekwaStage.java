/*
 * Runs a four-seat card table on top of the PusoyDos stage, where each fired card is laid onto one
 * of four table rows chosen by the card's first info value, and each skipped turn adds the table
 * stake to a shown pot. Server messages drive the flow: game start, view start and reset clear the
 * rows, while finish and reset empty the pot. setTurn reveals the fire and skip buttons only on
 * the local player's turn, and the click handlers hide them again. The fire button accepts exactly
 * one chosen card.
 */
package com.game.casino.philippinegame.stagegame.casino;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.objects.ArrayCard;
import com.game.casino.philippinegame.objects.Card;
import com.game.casino.philippinegame.objects.MoneyInPot;
import com.game.casino.philippinegame.player.PekwaPlayer;
import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.utils.MyButton;
import com.game.casino.philippinegame.utils.RTL;

import java.util.ArrayList;

public class PekwaStage extends PusoyDosStage {
    private MoneyInPot moneyInpot;

    public PekwaStage(MainScreen screen) {
        super(screen);
    }

    @Override
    public void onNickSkip(String nick, String turnname) {
        // Clears the mo flags in the skipper's hand and adds one moneyTable per skip; for example
        // a pot of 100 with a stake of 20 becomes 120.
        super.onNickSkip(nick, turnname);
        players[getPlayer(nick)].cardHand.setAllMo(false);
        moneyInpot.setMoneyInPot(moneyInpot.moneyInPot + BaseInfo.gI().moneyTable);
    }

    @Override
    protected void initCardTable() {
    }

    @Override
    public void startTableOk(int[] cardHand, Message message, String[] nickPlay) {
        super.startTableOk(cardHand, message, nickPlay);
        // Rows are emptied after the parent's start handling so no cards from an earlier round
        // remain.
        for (int i = 0; i < tableArrCards.length; i++) {
            tableArrCards[i].removeAllCard();
        }
    }

    @Override
    public void onStartForView(String[] strings) {
        super.onStartForView(strings);
        for (int i = 0; i < tableArrCards.length; i++) {
            tableArrCards[i].removeAllCard();
        }
    }

    @Override
    public void onFinishGame(Message message) {
        super.onFinishGame(message);
        moneyInpot.setMoneyInPot(0);
    }

    @Override
    public void initPlayer() {
        // Fixed at four seats; nUsers is set before initPos runs and before the players are
        // created.
        nUsers = 4;
        initPos();
        players = new PekwaPlayer[nUsers];
        for (int i = 0; i < nUsers; i++) {
            players[i] = new PekwaPlayer(i, this);
            addActor(players[i]);
        }

        // Row i sits at y = 330 - 55i, giving 330, 275, 220 and 165, offset left of x 480 by half
        // of Card._W() scaled by 0.55.
        tableArrCards = new ArrayCard[4];
        for (int i = 0; i < tableArrCards.length; i++) {
            tableArrCards[i] = new ArrayCard(0, 320, true, 13, false, false, screen.game);
            tableArrCards[i].setPosition(
                    480 - Card._W() * 0.55f / 2F,
                    330 - i * 55
            );
            addActor(tableArrCards[i]);
        }
    }

    @Override
    public void resetData() {
        super.resetData();
        moneyInpot.setMoneyInPot(0);
        for (int i = 0; i < tableArrCards.length; i++) {
            tableArrCards[i].removeAllCard();
        }
    }

    @Override
    protected void initOther() {
        // Firing needs exactly one chosen card; a null or empty selection and a multi-card
        // selection each show a toast instead.
        btn_danhbai = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_game_blue"), ConstantString.DANHBAI, ResourceManager.shared().font, Color.BLUE) {
            @Override
            public void precessClicked() {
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
        btn_danhbai.setVisible(false);
        addActor(btn_danhbai);

        btn_boluot = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_game_blue"), ConstantString.BOLUOT, ResourceManager.shared().font, Color.BLUE) {
            @Override
            public void precessClicked() {
                // Both action buttons are hidden together so neither can be pressed again until
                // setTurn shows them.
                SendData.onSendSkipTurn();
                btn_boluot.setVisible(false);
                btn_danhbai.setVisible(false);
            }
        };
        btn_boluot.setWidth(150);
        btn_danhbai.setWidth(150);
        // Skip sits 5 units in from the right and bottom of the 960-wide layout; fire is stacked 5
        // units above skip's top edge, and both are 150 wide.
        btn_boluot.setPosition(960 - btn_boluot.getWidth() - 5, 5);
        btn_danhbai.setPosition(btn_boluot.getX(), btn_boluot.getY(Align.top) + 5);
        btn_boluot.setVisible(false);
        addActor(btn_boluot);

        moneyInpot = new MoneyInPot();
        addActor(moneyInpot);

        // The pot is drawn at 80% opacity and placed at (480, 321), just under the top row's y of
        // 330.
        moneyInpot.setColor(1, 1, 1, 0.8F);
        moneyInpot.setPosition(480, 321);
    }

    @Override
    public void onFireCardFail() {
        super.onFireCardFail();
        // After a rejected fire the skip button returns so the turn can still be passed.
        btn_boluot.setVisible(true);
    }

    @Override
    public void onFireCard(String nick, String turnName, int[] cardDrop) {
        BaseInfo.gI().startchiabaiAudio();
        nickFire = nick;
        finishTurn = false;
        // Only the first card of cardDrop is placed on the table.
        int c = cardDrop[0];

        // The row index is 3 minus the card's first info value: 3 goes to row 0 at the top, 0 to
        // row 3 at the bottom, and any other value adds the card to no row.
        for (int i = 0; i < tableArrCards.length; i++) {
            if (RTL.getCardInfo(c)[0] == 3 - i) {
                players[getPlayer(nick)].addToCardFromCard(players[getPlayer(nick)].cardHand, tableArrCards[i], c, false);
            }
        }
        players[getPlayer(nick)].setTurn(false);
        // For other seats the count label is decreased by one and clamped at zero, so "1" becomes
        // 0 and "0" stays 0; seat 0 is not touched here.
        if (getPlayer(nick) != 0) {
            int sobai = Integer.parseInt(players[getPlayer(nick)].soBai.getText()
                    .toString()) - 1;
            if (sobai < 0) {
                sobai = 0;
            }
            players[getPlayer(nick)].setSoBai(sobai);
        }
        // The turn passes with no message; the override below then shows the buttons if turnName
        // is the local player.
        setTurn(turnName, null);

    }

    @Override
    public void setTurn(String nick, Message message) {
        super.setTurn(nick, message);
        // The nick match ignores case through lowercasing; this method only shows buttons and
        // never hides them.
        if (nick.toLowerCase().equals(BaseInfo.gI().mainInfo.nick.toLowerCase())) {
            btn_danhbai.setVisible(true);
            btn_boluot.setVisible(true);
        }
    }

    private boolean canFire() {
        ArrayList<Integer> listCanFire = new ArrayList<>();
        for (int i = 0; i < tableArrCards.length; i++) {
            if (tableArrCards[i].getArrCardAll().length > 0) {
                //get left
                if (RTL.getCardInfo(tableArrCards[i].getArrCardAll()[0])[1] > 1) {
                    listCanFire.add(tableArrCards[i].getArrCardAll()[0] - 1);
                }
                //get right
                if (RTL.getCardInfo(tableArrCards[i].getArrCardAll()[tableArrCards[i].getArrCardAll().length - 1])[1] < 13) {
                    listCanFire.add(tableArrCards[i].getArrCardAll()[tableArrCards[i].getArrCardAll().length - 1] + 1);
                }
            }
        }
        //check contains my cards
        for (int i = 0; i < listCanFire.size(); i++) {
            if (RTL.checkContains(players[0].cardHand.getArrCardAll(), listCanFire.get(i))) {
                return true;
            }
        }
        //check 6
        for (int i = 0; i < players[0].cardHand.getArrCardAll().length; i++) {
            if (RTL.getCardInfo(players[0].cardHand.getArrCardAll()[i])[1] == 6) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onInfome(Message message) {
        try {
            // Rebuilds the local view from the server: marks the game started, returns seat 0 to
            // its spot and hides the table buttons.
            isStart = true;
            players[0].setPlaying(true);
            players[0].setPosition(posPlayer[0].x, posPlayer[0].y);
            disableAllBtnTable();

            // Fields are read in order: a byte count, that many card bytes, the turn nick as UTF,
            // then the turn time as an int; reading them out of order would misalign every later
            // field.
            int sizeCardHand = message.reader().readByte();
            int[] cardHand = new int[sizeCardHand];
            for (int i = 0; i < sizeCardHand; i++) {
                cardHand[i] = message.reader().readByte();
            }
            players[0].setCardHand(cardHand, false, false, false);
            String turnName = message.reader().readUTF();
            int turnTime = message.reader().readInt();
            // Uses the overload that takes the turn time as an int.
            setTurn(turnName, turnTime);
            // Unlike setTurn(nick, message), this also hides both buttons when it is not the local
            // player's turn.
            if (turnName.toLowerCase().equals(BaseInfo.gI().mainInfo.nick.toLowerCase())) {
                btn_danhbai.setVisible(true);
                btn_boluot.setVisible(true);
            } else {
                btn_danhbai.setVisible(false);
                btn_boluot.setVisible(false);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void InfoCardPlayerInTbl(Message message, String turnName, int timeTurn, byte numP) {
        // After the parent reads its share of the message, the rest holds a byte count of rows
        // and, for each row, a byte length followed by that many card bytes.
        super.InfoCardPlayerInTbl(message, turnName, timeTurn, numP);
        try {
            byte size = message.reader().readByte();
            for (int i = 0; i < size; i++) {
                byte size2 = message.reader().readByte();
                int[] cards = new int[size2];
                for (int j = 0; j < size2; j++) {
                    cards[j] = message.reader().readByte();
                }
                // Rows are filled in order from index 0, matching the top-to-bottom layout built
                // in initPlayer.
                tableArrCards[i].setArrCard(cards);
            }
        } catch (Exception e) {
        }
    }
}
