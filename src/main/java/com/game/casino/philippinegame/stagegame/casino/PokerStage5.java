/*
 * Runs the client side of a five-seat poker table, with seat 0 always used for the local player.
 * It builds the seats and the shared board, then handles server messages: deal, table state on
 * join or rejoin, turns, blinds, board cards and the showdown. Each handler reads its message
 * fields in a fixed order, so a read must never be reordered or skipped. The luot counter links
 * the handlers: startTableOk resets it, each board deal increments it, and a delayed action uses
 * it to reveal pot chip images stage by stage.
 */
package com.game.casino.philippinegame.stagegame.casino;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.components.InfoWinTo;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.objects.ArrayCard;
import com.game.casino.philippinegame.objects.MoneyInPot;
import com.game.casino.philippinegame.player.PokerPlayer5;
import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.stagegame.base.CasinoToStage;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.utils.PokerCard;

import java.io.IOException;

public class PokerStage5 extends CasinoToStage
{

    public PokerStage5(MainScreen _ms)
    {
        super(_ms);
    }

    /**
     * Sets nUsers to 5 and shares it through BaseInfo, then sizes moneyInPot to match before
     * initPos runs and the five PokerPlayer5 seats are built. Seat index equals array index, and
     * each seat is added as an actor so the stage draws it.
     */
    @Override
    public void initPlayer()
    {
        super.initPlayer();
        nUsers = 5;
        BaseInfo.gI().numberPlayer = nUsers;
        moneyInPot = new MoneyInPot[nUsers];
        initPos();

        players = new PokerPlayer5[nUsers];
        for (int i = 0; i < nUsers; i++) {
            players[i] = new PokerPlayer5(i, this);
            addActor(players[i]);
        }
    }

    /**
     * Builds the shared board row and places it at 460, 200 in stage coordinates. Every board
     * update in this class works on this one cardTable instance.
     */
    @Override
    protected void initCardTable()
    {
        super.initCardTable();
        cardTable = new ArrayCard(0, 310, true, 5, false, false, screen.game);
        cardTable.setPosition(460.0F, 200.0F);
        addActor(cardTable);
    }

    /**
     * Clears the board's selection highlights, calls setAllMo(false) on it and empties it, so no
     * cards from the last hand stay. Each other seat that is playing gets the two-entry array {52,
     * 52} instead of real cards, while seat 0 gets the real cardHand. luot goes back to 0 so the
     * board-stage count starts again.
     */
    @Override
    public void startTableOk(int[] cardHand, Message msg, String[] nickPlay)
    {
        super.startTableOk(cardHand, msg, nickPlay);
        int i;
        for (i = 0; i < cardTable.getSize(); i++) {
            cardTable.getCardbyPos(i).setChoose(false);
        }
        cardTable.setAllMo(false);
        cardTable.removeAllCard();
        for (i = 1; i < players.length; i++) {
            if (players[i].isPlaying()) {
                players[i].setCardHand(new int[]{52, 52}, true, false, false);
            }
        }
        players[0].setCardHand(cardHand, true, false, true);
        luot = 0;
    }

    /**
     * Calls flyMoney_Thang(-2, this) for each seated player once the join succeeds.
     */
    @Override
    public void onJoinTableSuccess(Message message)
    {
        super.onJoinTableSuccess(message);
        for (int i = 0; i < players.length; i++) {
            if (players[i].isSit()) {
                players[i].flyMoney_Thang(-2, this);
            }
        }

    }

    /**
     * The bet amount is read only while a game is running; otherwise the message is left unread.
     * On the local player's own turn, a follow amount of 0 sends an accept at once. Any other
     * amount goes to baseSetturn. On another player's turn the buttons are shown but disabled. A
     * player who is only watching sees just the first button.
     */
    @Override
    public void setTurn(String nick, Message message)
    {
        super.setTurn(nick, message);
        try {
            if (isStart) {
                int moneyCuoc = message.reader().readInt();
                if (nick.toLowerCase().equals(BaseInfo.gI().mainInfo.nick.toLowerCase())) {
                    if (players[0].getFolowMoney() == 0) {
                        SendData.onAccepFollow();
                    } else {
                        baseSetturn(moneyCuoc);
                    }
                } else {
                    if (players[0].isPlaying()) {
                        showAllButton(true, true, true);
                    } else {
                        showAllButton(true, false, false);
                    }
                    enableAllButton(false);
                    setMoneyCuoc(moneyCuoc);
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Rebuilds the table state for a client that joins mid-hand. For each of numP players it reads
     * a nick, a skip byte and chips, marks the seat as playing and gives it two {52, 52} entries.
     * A skip byte of 0 calls setAllMo(true) on that hand.
     */
    @Override
    public void InfoCardPlayerInTbl(Message message, String turnName, int time, byte numP)
    {
        super.InfoCardPlayerInTbl(message, turnName, time, numP);
        try {
            String[] playingName = new String[numP];
            int i;
            for (i = 0; i < numP; i++) {
                playingName[i] = message.reader().readUTF();
                byte isSkip = message.reader().readByte();
                int chips = message.reader().readInt();
                players[getPlayer(playingName[i])].setMoneyChip(chips);
                players[getPlayer(playingName[i])].setPlaying(true);

                players[getPlayer(playingName[i])].cardHand.setArrCard(new int[]{52, 52}, false, false, false);
                if (isSkip == 0) {
                    players[getPlayer(playingName[i])].cardHand.setAllMo(true);
                }
            }
            // The board arrives as an int count followed by one byte per card.
            int size = message.reader().readInt();
            int[] card = new int[size];
            for (i = 0; i < size; i++) {
                card[i] = message.reader().readByte();
            }

            cardTable.setArrCard(card, false, false, false);

            // Each pot is split evenly among its named players. For example, a pot of 300 shared
            // by 3 names adds 100 per name through integer division. The full amount is then set
            // on the pot directly, so a remainder from the division does not change the shown
            // total. When a pot has no names, the inner loop never runs, so no division by zero
            // occurs.
            byte len1 = message.reader().readByte();
            for (i = 0; i < len1; i++) {
                int money = message.reader().readInt();
                byte len2 = message.reader().readByte();
                for (int j = 0; j < len2; j++) {
                    String name = message.reader().readUTF();
                    moneyInPot[i].addChip2(money / len2, name, false);
                }
                moneyInPot[i].setmMoneyInPotNonModifier(money);
            }
            for (i = 0; i < nUsers; i++) {
            }
            setTurn(turnName, time);
        } catch (Exception e) {
        }
    }

    /**
     * Resets the board for a spectator in the same way as startTableOk. Every playing seat,
     * including seat 0, gets the {52, 52} pair, since a spectator holds no real cards. luot is not
     * reset here.
     */
    @Override
    public void onStartForView(String[] playingName)
    {
        super.onStartForView(playingName);
        int i;
        for (i = 0; i < cardTable.getSize(); i++) {
            cardTable.getCardbyPos(i).setChoose(false);
        }
        cardTable.setAllMo(false);
        cardTable.removeAllCard();

        for (i = 0; i < players.length; i++) {
            if (players[i].isPlaying()) {
                players[i].setCardHand(new int[]{52, 52}, true, false, false);
            }
        }

    }

    /**
     * Reads the small-blind and big-blind nicks and a pot amount. The big blind is given two
     * thirds and the small blind one third. For example, 300 becomes 200 and 100, while 100
     * becomes 66 and 33 because of integer division. The total chip display then adds up the chips
     * of every playing seat.
     */
    @Override
    public void onInfo(Message msg)
    {
        try {
            String nicksb = msg.reader().readUTF();
            String nickbb = msg.reader().readUTF();
            int moneyInPot = msg.reader().readInt();
            if (players[0].isPlaying()) {
                // The hand type is worked out from seat 0's cards joined with the current board.
                players[0].setLoaiBai(PokerCard.getTypeOfCardsPoker(PokerCard.add2ArrayCard(players[0].cardHand.getArrCardAll(), cardTable.getArrCardAll())));
            }
            players[getPlayer(nickbb)].setMoneyChip(moneyInPot * 2 / 3);
            players[getPlayer(nicksb)].setMoneyChip(moneyInPot / 3);
            tongMoney = 0;
            for (int i = 0; i < nUsers; i++) {
                if (players[i].isPlaying()) {
                    tongMoney += players[i].getMoneyChip();
                }
            }
            chip_tong.setMoneyChip(tongMoney, luot);
            chip_tong.setVisible(true);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each call counts one more board stage in luot before the cards are read.
     */
    @Override
    public void onAddCardTbl(Message message)
    {
        super.onAddCardTbl(message);
        try {
            luot++;
            int size = message.reader().readInt();
            int[] card = new int[size];
            int i;
            for (i = 0; i < size; i++) {
                card[i] = message.reader().readByte();
            }
            BaseInfo.gI().startchiabaiAudio();
            // A three-card message replaces the whole board and reveals each card. Any other size
            // is treated as the full board list, and only the entries past the current board size
            // are appended. For example, with 3 cards shown and size 4, only card[3] is added.
            if (size == 3) {
                cardTable.setArrCard(card, false, false, false);
                for (i = 0; i < cardTable.getSize(); i++) {
                    onMoCard(cardTable.getCardbyPos(i), cardTable.getCardbyPos(i).getId());
                }
            } else {
                for (i = cardTable.getSize(); i < size; i++) {
                    cardTable.addCard(card[i]);
                    onMoCard(cardTable.getCardbyPos(i), cardTable.getCardbyPos(i).getId());
                }
            }
            if (players[0].isPlaying()) {
                players[0].setLoaiBai(PokerCard.getTypeOfCardsPoker(PokerCard.add2ArrayCard(players[0].cardHand.getArrCardAll(), cardTable.getArrCardAll())));
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // After a one-second delay the pot chip images are revealed by stage. luot % 5 of 1 shows
        // the first two images, 2 shows the third and 3 shows the fourth. Other values change
        // nothing.
        addAction(Actions.sequence(Actions.delay(1f), new Action()
        {
            @Override
            public boolean act(float delta)
            {
                if (luot % 5 == 1) {
                    chip_tong.image_chip2.setVisible(true);
                    chip_tong.image_chip1.setVisible(true);
                }
                if (luot % 5 == 2) {
                    chip_tong.image_chip3.setVisible(true);
                }
                if (luot % 5 == 3) {
                    chip_tong.image_chip4.setVisible(true);
                }
                return true;
            }
        }));
    }

    /**
     * Restores the local player's own state. It marks seat 0 as playing, then reads in order the
     * hand, the board, a reveal flag, the turn nick and time, the current bet, seat 0's chips and
     * one more int that is read and not used. The button logic then matches setTurn.
     */
    @Override
    public void onInfome(Message message)
    {
        try {
            isStart = true;
            players[0].setPlaying(true);
            int sizeCardHand = message.reader().readByte();
            int[] cardHand = new int[sizeCardHand];
            for (int j = 0; j < sizeCardHand; j++) {
                cardHand[j] = message.reader().readByte();
            }
            players[0].cardHand.setArrCard(cardHand);
            int size = message.reader().readByte();
            int[] card = new int[size];
            for (int i = 0; i < size; i++) {
                card[i] = message.reader().readByte();
            }

            cardTable.setArrCard(card, false, false, false);
            boolean upBai = message.reader().readBoolean();
            if (upBai) {
                players[0].cardHand.setAllMo(true);
            }

            String turnvName = message.reader().readUTF();
            int turnvTime = message.reader().readInt();
            int money = message.reader().readInt();
            int moneyC = message.reader().readInt();
            message.reader().readInt();
            players[0].setMoneyChip(moneyC);

            setTurn(turnvName, turnvTime);

            if (turnvName.toLowerCase().equals(BaseInfo.gI().mainInfo.nick.toLowerCase())) {
                baseSetturn(money);
            } else {
                if (players[0].isPlaying()) {
                    showAllButton(true, true, true);
                } else {
                    showAllButton(true, false, false);
                }
                setMoneyCuoc(money);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Lays out each seat's hand next to its avatar frame. Seat 0 gets setTypeCard(0, 250, false)
     * and the others start with (0, 280, true). Seats 2 and 3 then change the first argument to 2
     * and 1. Seats 0, 3 and 4 are placed to the right of the frame, and seats 1 and 2 sit 50 to
     * its left.
     */
    private void resetAllCardPlayer()
    {
        for (int i = 0; i < nUsers; i++) {
            if (i == 0) {
                players[i].cardHand.setTypeCard(0, 250, false);
            } else {
                players[i].cardHand.setTypeCard(0, 280, true);
            }
            switch (i) {
                case 0:
                    players[i].cardHand.setPosition(players[i].khung_avatar.getX(Align.right) + 200, players[i].khung_avatar.getY() + 200);
                    break;
                case 1:
                    players[i].cardHand.setPosition(players[i].khung_avatar.getX() - 50, players[i].khung_avatar.getY() + 15);
                    break;
                case 2:
                    players[i].cardHand.setTypeCard(2, 280, true);
                    players[i].cardHand.setPosition(players[i].khung_avatar.getX() - 50, players[i].khung_avatar.getY() + 15);
                    break;
                case 3:
                    players[i].cardHand.setTypeCard(1, 280, true);
                    players[i].cardHand.setPosition(players[i].khung_avatar.getX(Align.right) + 4, players[i].khung_avatar.getY() + 15);
                    break;
                case 4:
                    players[i].cardHand.setPosition(players[i].khung_avatar.getX(Align.right) + 5, players[i].khung_avatar.getY() + 15);
                    break;
            }
        }
    }

    /**
     * The last five entries of infoWin.arrCard form the highlighted hand. With 7 entries, k = 2,
     * so entries 2 to 6 are marked. Each entry found on the board or in the winner's hand is
     * marked with setMo(false) and setChoose(true). With five entries or fewer, k is not positive,
     * so nothing is highlighted and the hand is set with setAllMo(false).
     */
    @Override
    protected void infoWinPlayer(InfoWinTo infoWin)
    {
        super.infoWinPlayer(infoWin);
        int poss = getPlayer(infoWin.name);
        players[poss].cardHand.setAllMo(true);
        int k = infoWin.arrCard.length - 5;
        if (k > 0) {
            // Only typeCard values 0 to 8 pick a label region. The label is shown only when the
            // seat's name is not empty.
            if (infoWin.typeCard >= 0 && infoWin.typeCard <= 8) {
                TextureRegionDrawable textDraw = new TextureRegionDrawable(ResourceManager.shared().typecardRegions[infoWin.typeCard]);
                players[poss].sp_typeCard.setDrawable(textDraw);
                players[poss].sp_typeCard.setSize(textDraw.getRegion().getRegionWidth(), textDraw.getRegion().getRegionHeight());
                players[poss].sp_typeCard.setPosition(-players[poss].cardHand.getX() - 60, -10);
                if (players[poss].getName().length() > 0) {
                    players[poss].sp_typeCard.setVisible(true);
                }
            }

            cardTable.setAllMo(true);
            cardTable.reAddAllCard();
            for (int j = k; j < infoWin.arrCard.length; j++) {
                if (CheckInArr(infoWin.arrCard[j], cardTable.getArrCardAll())) {
                    cardTable.getCardbyID(infoWin.arrCard[j]).setMo(false);
                    cardTable.getCardbyID(infoWin.arrCard[j]).setChoose(true);
                }
            }

            for (int i = k; i < infoWin.arrCard.length; i++) {
                if (CheckInArr(infoWin.arrCard[i], players[poss].cardHand.getArrCardAll())) {
                    players[poss].cardHand.getCardbyID(infoWin.arrCard[i]).setMo(false);
                    players[poss].cardHand.getCardbyID(infoWin.arrCard[i]).setChoose(true);
                }
            }
        } else {
            players[poss].cardHand.setAllMo(false);
        }
    }

    /**
     * Clears the board selection and cards in the same way as at the start of a hand, after the
     * base reset.
     */
    @Override
    public void resetData()
    {
        super.resetData();
        for (int i = 0; i < cardTable.getSize(); i++) {
            cardTable.getCardbyPos(i).setChoose(false);
        }
        cardTable.setAllMo(false);
        cardTable.removeAllCard();
    }

}
