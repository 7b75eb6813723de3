/*
 * Drives one seat's view at a card table: the hand, four meld areas and up to four eaten cards for
 * the player at seat pos 0, 1 or 2. initPlayer builds the meld areas and places the hand and areas
 * for the seat. The event methods (addToCardHand, onEatCard, onDropPhom, setCardHand) usually call
 * the superclass first and then update this view state. Card moves are posted through
 * Gdx.app.postRunnable so they run on the render thread. resetData clears the meld areas, eaten
 * slots and allCardPhom and returns the hand to its rest position.
 */
package com.game.casino.philippinegame.player;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.objects.ArrayCard;
import com.game.casino.philippinegame.objects.Card;
import com.game.casino.philippinegame.stagegame.base.CasinoStage;
import com.game.casino.philippinegame.stagegame.casino.TongItsStage;
import com.game.casino.philippinegame.stagegame.inputcard.PhomDropInput;
import com.game.casino.philippinegame.stagegame.inputcard.PhomInput;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.Res;

public class TongItsPlayer extends ABSUser {

    public TongItsPlayer(int pos, CasinoStage casinoStage) {
        super(pos, casinoStage);
    }

    @Override
    protected void initCardHand() {
        // Seat 0 builds its hand with different ArrayCard arguments from the other seats;
        // initPlayer later applies a type and width per seat through setTypeCard.
        if (this.pos == 0) {
            this.cardHand = new ArrayCard(1, 450, false, TongItsStage.NUMCARD, false, true, casinoStage.screen.game);
        } else {
            this.cardHand = new ArrayCard(4, 210, true, TongItsStage.NUMCARD, false, false, casinoStage.screen.game);
        }
    }

    @Override
    protected void initPlayer() {
        super.initPlayer();
        soBai.setVisible(false);
        cardPhom = new ArrayCard[4];
        // card_win holds up to four eaten card ids, with -1 marking a free slot; onEatCard fills
        // it and getEatCard reads it.
        card_win = new int[4];
        for (int i = 0; i < card_win.length; i++) {
            card_win[i] = -1;
        }
        // Meld area width is twice the avatar width less 80, so an avatar 100 wide gives 120.
        int wPhom = (int) khung_avatar.getWidth() * 2 - 80;
        // Seat 0 gives slots 0 and 1 type 1 and slots 2 and 3 type 2; the other seats swap these
        // types.
        if (pos != 0) {
            for (int i = 0; i < 4; i++) {
                if (i == 0 || i == 1) {
                    cardPhom[i] = new ArrayCard(2, wPhom, true, TongItsStage.NUMCARD - 1, false, true, casinoStage.screen.game);
                } else
                    cardPhom[i] = new ArrayCard(1, wPhom, true, TongItsStage.NUMCARD - 1, false, true, casinoStage.screen.game);
                cardPhom[i].addListener(new PhomDropInput((TongItsStage) casinoStage, cardPhom[i]));
                cardPhom[i].setScale(0.8f);
                this.addActor(cardPhom[i]);
            }
        } else {
            for (int i = 0; i < 4; i++) {
                if (i == 0 || i == 1) {
                    cardPhom[i] = new ArrayCard(1, wPhom, true, TongItsStage.NUMCARD - 1, false, true, casinoStage.screen.game);
                } else
                    cardPhom[i] = new ArrayCard(2, wPhom, true, TongItsStage.NUMCARD - 1, false, true, casinoStage.screen.game);
                cardPhom[i].addListener(new PhomDropInput((TongItsStage) casinoStage, cardPhom[i]));
                cardPhom[i].setScale(0.8f);
                this.addActor(cardPhom[i]);
            }
        }
        chip.setPosition(0, 0);
        // yBegin is 75 in every branch and is the base height for the meld area positions set
        // below.
        float yBegin = 75;
        switch (pos) {
            case 0:
                cardHand.setTypeCard(1, 450, false);
                cardHand.setPosition(khung_avatar.getX(Align.right) + 5, -Card._H() + 100);
                // Only cards already in the hand at this point get a PhomInput listener.
                for (int i = 0; i < cardHand.getSizeArrayCard(); i++)
                    cardHand.getCardbyPos(i).addListener(new PhomInput((TongItsStage) casinoStage, cardHand, cardHand.getCardbyPos(i)));
                yBegin = 75;
                soBai.setVisible(false);
                break;
            case 1:
                cardHand.setTypeCard(2, 270, true);
                cardHand.setPosition(khung_avatar.getX(Align.center) - cardHand.getWidth() / 2 - 94, -Card._H() + 100);
                break;
            case 2:
                cardHand.setTypeCard(1, 270, true);
                cardHand.setPosition(khung_avatar.getX(Align.center) - cardHand.getWidth() / 2 + 35, -Card._H() + 100);
                break;
        }
        // On seat 0 the four areas form a two-by-two grid left of the avatar, with columns at x
        // minus 107 and minus 155 and rows at 75-87=-12 and 75-22=53. A seat other than 0, 1 or 2
        // matches no switch case or if-block here, so its hand and areas keep their constructed
        // positions.
        if (pos == 0) {
            cardPhom[0].setPosition(khung_avatar.getX() - 107, yBegin - 87);
            cardPhom[1].setPosition(khung_avatar.getX() - 107, yBegin - 22);
            cardPhom[2].setPosition(khung_avatar.getX() - 155, yBegin - 87);
            cardPhom[3].setPosition(khung_avatar.getX() - 155, yBegin - 22);
        }
        if (pos == 1) {
            cardPhom[0].setPosition(khung_avatar.getX() - 40, yBegin - 17);
            cardPhom[1].setPosition(khung_avatar.getX() - 40, yBegin + 47);
            cardPhom[2].setPosition(khung_avatar.getX() + 10, yBegin + 47);
            cardPhom[3].setPosition(khung_avatar.getX() + 10, yBegin - 17);
        }
        if (pos == 2) {
            cardPhom[0].setPosition(khung_avatar.getX() + 140, yBegin - 17);
            cardPhom[1].setPosition(khung_avatar.getX() + 140, yBegin + 47);
            cardPhom[2].setPosition(khung_avatar.getX() - 17, yBegin + 47);
            cardPhom[3].setPosition(khung_avatar.getX() - 17, yBegin - 17);
        }

    }

    /**
     * Moves the hand to another spot relative to the avatar frame; cardHandReset moves it back to
     * the row at -Card._H() + 100.
     */
    public void cardHandHa() {
        switch (this.pos) {
            case 0:
                cardHand.setPosition(khung_avatar.getX(Align.right) + 5, khung_avatar.getY(Align.top) - 40);
                break;
            case 1:
                cardHand.setPosition(khung_avatar.getX(Align.center) - cardHand.getWidth() / 2 - 45, khung_avatar.getY() - Card._H() * 0.55f / 3 - 55);
                break;
            case 2:
                cardHand.setPosition(khung_avatar.getX(Align.center) - cardHand.getWidth() / 2 + 130, khung_avatar.getY() - Card._H() * 0.55f / 3 + 135);
                break;
        }
    }

    @Override
    public void cardHandReset() {
        switch (this.pos) {
            case 0:
                cardHand.setPosition(khung_avatar.getX(Align.right) + 5, -Card._H() + 100);
                break;
            case 1:
                cardHand.setPosition(khung_avatar.getX(Align.center) - cardHand.getWidth() / 2 - 108, -Card._H() + 100);
                break;
            case 2:
                cardHand.setPosition(khung_avatar.getX(Align.center) - cardHand.getWidth() / 2 + 50, -Card._H() + 100);
                break;
        }
    }

    @Override
    public void addToCardHand(int card, boolean isTouch) {
        super.addToCardHand(card, isTouch);
        // The hand is added with isSort true only when its owner's name matches the main info
        // nick.
        if (getName().equals(BaseInfo.gI().mainInfo.nick)) {
            addToCard(cardHand, card, true, isTouch, true);
        } else this.addToCard(cardHand, card, true, isTouch, false);
    }

    @Override
    public void resetData() {
        super.resetData();
        setMoneyChip(0);
        // Each meld area gets setAllMo(false) and loses its cards. The eaten slots go back to -1
        // and allCardPhom to null, which getAllCardPhom turns into an empty array.
        for (int i = 0; i < cardPhom.length; i++) {
            cardPhom[i].setAllMo(false);
            cardPhom[i].removeAllCard();
        }
        for (int i = 0; i < card_win.length; i++) {
            card_win[i] = -1;
        }
        allCardPhom = null;
        cardHandReset();
    }

    @Override
    public void onEatCard(int card) {
        super.onEatCard(card);
        // Fills the first free slot. Once all four slots hold cards, a further eaten card is not
        // recorded here, though the superclass still receives it.
        for (int i = 0; i < card_win.length; i++) {
            if (card_win[i] == -1) {
                card_win[i] = card;
                break;
            }
        }
    }

    @Override
    public int[] getEatCard() {
        // Works in two passes: it counts the filled slots, then copies them in slot order. So
        // {5,-1,-1,-1} gives {5}, and all-empty slots give a zero-length array.
        int k = 0;
        for (int i = 0; i < card_win.length; i++) {
            if (card_win[i] != -1) k++;
        }
        int[] temp = new int[k];
        k = 0;
        for (int i = 0; i < card_win.length; i++) {
            if (card_win[i] != -1) {
                temp[k] = card_win[i];
                k++;
            }
        }
        return temp;
    }

    @Override
    public void onDropPhom(int[] phom) {
        super.onDropPhom(phom);
        // The dropped meld goes into the first area holding at most one card; if all four hold
        // more, no area shows it.
        for (int i = 0; i < cardPhom.length; i++) {
            if (cardPhom[i].getArrCardAll().length <= 1) {
                cardPhom[i].setArrCard(phom);
                cardPhom[i].startEff();
                break;
            }
        }
    }

    @Override
    public void onDropPhom(int[] phom, int index) {
        super.onDropPhom(phom, index);
        // index must be 0 to 3, or the array access throws after the superclass has already run.
        cardPhom[index].setArrCard(phom);
        cardPhom[index].startEff();
    }

    @Override
    public void setCardPhom(int[] phom) {
        // Any exception from the superclass is printed and not passed on to the caller.
        try {
            super.setCardPhom(phom);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addCardPhom(int[] phom) {
        super.addCardPhom(phom);
    }

    @Override
    public int[] getAllCardPhom() {
        return allCardPhom != null ? allCardPhom : new int[0];
    }

    @Override
    public void addToCard(ArrayCard arrC, int idCard, boolean isDearling, boolean isTouch, boolean isSort) {
        // For seat 0 the whole hand is re-sorted with sort after each add, so the new card's slot
        // depends on its id.
        try {
            arrC.addCard(idCard);
            if (pos == 0) {
                arrC.setArrCard(sort(arrC.getArrCardAll()));
            }
        } catch (Exception e) {
        }
        Card found = arrC.getCardbyID(idCard);
        // Looks the card up by id and falls back to the last card in the hand.
        final Card card = found != null ? found : arrC.getCardbyPos(arrC.getSize() - 1);
        card.setVisible(true);
        // When dealing, the card's laid-out spot is saved, the card is placed at (480, 270)
        // shifted by the parent's position, and it then slides back over Res.speedCard before
        // reAddAllCard runs. The spot must be read before setPosition, or the move would target
        // the starting point.
        if (isDearling) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    BaseInfo.gI().startchiabaiAudio();
                    card.clearActions();
                    float xEnd = card.getX();
                    float yEnd = card.getY();
                    card.setPosition(480 - card.getWidth() / 2 - arrC.getParent().getX(), 270 + card.getHeight() / 2 - arrC.getParent().getY());
                    card.addAction(Actions.sequence(
                            Actions.moveTo(xEnd, yEnd, Res.speedCard),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    arrC.reAddAllCard();
                                }
                            })
                    ));
                }
            });
        } else {
            arrC.getCardbyID(idCard).setVisible(true);
        }
    }

    public void processXepBai(final int[] cards) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                Vector2[] posOld = new Vector2[cards.length], posNew = new Vector2[cards.length];
                int i = 0;
                // Pending moves are cleared first, so an earlier animation does not keep moving a
                // card away from the spot recorded next.
                for (i = 0; i < cardHand.getSizeArrayCard(); i++) {
                    cardHand.getCardbyPos(i).clearActions();
                }
                // Old positions must be read before setArrCard lays out the hand again. Afterwards
                // each card is snapped back to its old spot and animated to its new one, so the
                // hand slides into the new order.
                for (i = 0; i < cards.length; i++) {
                    if (cardHand.getCardbyID(cards[i]) != null)
                        posOld[i] = new Vector2(cardHand.getCardbyID(cards[i]).getX(), cardHand.getCardbyID(cards[i]).getY());
                    else
                        posOld[i] = new Vector2(0, 0);
                }
                cardHand.setArrCard(cards, false, false, false);
                for (i = 0; i < cards.length; i++) {
                    if (cardHand.getCardbyID(cards[i]) != null)
                        posNew[i] = new Vector2(cardHand.getCardbyID(cards[i]).getX(), cardHand.getCardbyID(cards[i]).getY());
                    else
                        posNew[i] = new Vector2(0, 0);
                }
                // Ids not found in the hand got (0,0) placeholders above and are skipped here.
                for (i = 0; i < cards.length; i++) {
                    if (cardHand.getCardbyID(cards[i]) != null) {
                        cardHand.getCardbyID(cards[i]).setPosition(posOld[i].x, posOld[i].y);
                        cardHand.getCardbyID(cards[i]).addAction(Actions.moveTo(posNew[i].x, posNew[i].y, Res.speedCard));
                    }
                }
            }
        });

    }

    @Override
    public void setSoBai(int soBai) {
        // The passed count is not displayed; on the render thread the label text is cleared and
        // bkg_sobai is hidden.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                TongItsPlayer.this.soBai.setText("");
                TongItsPlayer.this.bkg_sobai.setVisible(false);
            }
        });
    }

    /**
     * Runs a selection sort on the given array in place and returns that same array, ordering by
     * id % 13 and then, on ties, by id / 13. For example, {14, 1, 13} becomes {13, 1, 14}: 13 has
     * remainder 0, then 1 (quotient 0) comes before 14 (quotient 1), both with remainder 1.
     */
    public static int[] sort(int[] arr) {
        int[] turn = arr;
        int length = turn.length;
        for (int i = 0; i < length - 1; i++) {
            // Find the minimum element in unsorted array
            int min = i;
            for (int j = i + 1; j < length; j++) {
                if (getCardInfo(turn[j])[1] < getCardInfo(turn[min])[1]) {
                    min = j;
                } else if ((getCardInfo(turn[j])[0] < getCardInfo(turn[min])[0]) && (getCardInfo(turn[j])[1] == getCardInfo(turn[min])[1])) {
                    min = j;
                }
            }
            // Swap the min value with the first unsorted value
            int temp = turn[i];
            turn[i] = turn[min];
            turn[min] = temp;
        }
        return turn;
    }

    /**
     * Splits an id into {id / 13, id % 13}, so 27 gives {2, 1}.
     */
    public static int[] getCardInfo(int i) {
        return new int[]{
                i / 13,
                i % 13
        };
    }

    @Override
    public void setCardHand(int[] card, boolean isDearling, boolean inone, boolean isFlipCard) {
        // soBai shows only when not dealing and inone is true, with the card count as its text,
        // such as "13" for thirteen cards.
        if (isDearling) {
            soBai.setVisible(false);
        } else {
            if (!inone) {
                soBai.setVisible(false);
            } else {
                soBai.setVisible(true);
                soBai.setText(card.length + "");
            }
        }
        // sort reorders the passed array itself, so the caller's array ends up sorted too.
        cardHand.setArrCard(sort(card), isDearling, inone, isFlipCard);
    }

    @Override
    public void setRank(int rank) {
        // Rank changes are ignored while idAction is Res.AC_UPBO.
        if (idAction != Res.AC_UPBO) {
            super.setRank(rank);
        }
    }
}
