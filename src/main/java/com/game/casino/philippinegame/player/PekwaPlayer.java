/*
 * Player view for an 18-card hand: it creates each seat's hand, positions it around the avatar and
 * animates cards moving between hands. addToCardFromCard removes a card ID from one ArrayCard,
 * inserts it into another, re-sorts the destination with sort and slides the card from its old
 * spot to its new slot. sort orders values by rank and then suit, using getCardInfo to split each
 * value.
 */
package com.game.casino.philippinegame.player;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.objects.ArrayCard;
import com.game.casino.philippinegame.objects.Card;
import com.game.casino.philippinegame.stagegame.base.CasinoStage;
import com.game.casino.philippinegame.stagegame.casino.PekwaStage;
import com.game.casino.philippinegame.stagegame.inputcard.PekwaInput;
import com.game.casino.philippinegame.statics.Res;
import com.game.casino.philippinegame.utils.RTL;

public class PekwaPlayer extends ABSUser {

    @Override
    protected void initCardHand() {
        // Seat 0 gets the 450 layout with the sixth flag true; every other seat uses 210 with the
        // third flag true.
        if (pos == 0)
            cardHand = new ArrayCard(1, 450, false, 18, false, true, casinoStage.screen.game);
        else
            cardHand = new ArrayCard(1, 210, true, 18, false, false, casinoStage.screen.game);
    }

    public PekwaPlayer(int pos, CasinoStage casinoStage) {
        super(pos, casinoStage);

    }

    /**
     * Only seat 0's cards get a PekwaInput, which requires casinoStage to be a PekwaStage; seat 2
     * aligns with the avatar's y while the other seats sit at 100 minus the card height.
     */
    @Override
    protected void initPlayer() {
        switch (pos) {
            case 0:
                cardHand.setTypeCard(1, 450, false);

                cardHand.setPosition(khung_avatar.getX(Align.right) + 5, -Card._H() + 100);
                for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
                    cardHand.getCardbyPos(i).addListener(
                            new PekwaInput((PekwaStage) casinoStage, cardHand, cardHand.getCardbyPos(i)));
                }
                soBai.setVisible(false);
                break;
            case 1:
                cardHand.setTypeCard(2, 270, true);
                cardHand.setPosition(khung_avatar.getX() - 60, -Card._H() + 100);
                break;
            case 2:
                cardHand.setTypeCard(1, 270, true);
                cardHand.setPosition(khung_avatar.getX(Align.right) + 5, khung_avatar.getY());
                break;
            case 3:
                cardHand.setTypeCard(1, 270, true);
                cardHand.setPosition(khung_avatar.getX(Align.right) + 5, -Card._H() + 100);
                break;
            default:
                break;
        }
    }

    /**
     * Returns without change if the source is empty; if idCard is not in the source, the card at
     * position 0 supplies the start point, but idCard is still what gets removed and inserted.
     */
    @Override
    public void addToCardFromCard(ArrayCard arrCFrom, ArrayCard arrCTo, int idCard, boolean isTouch) {
        Card cardFrom = arrCFrom.getCardbyID(idCard);
        if (arrCFrom.getSize() == 0)
            return;

        if (cardFrom == null) {
            cardFrom = arrCFrom.getCardbyPos(0);
        }
        // The start point is read before removeCardByID, while cardFrom still holds its slot, and
        // is expressed in this actor's coordinates.
        float xBegin = getX() + cardFrom.getX();
        float yBegin = getY() + cardFrom.getY();
        arrCFrom.removeCardByID(idCard);
        // The destination is rebuilt as a new sorted array, so the final slot comes from sort and
        // not from arrival order; if the ID cannot be found afterwards, the last card is animated
        // instead.
        int[] cards = RTL.insertArray(arrCTo.getArrCardAll(), idCard);
        cards = sort(cards);
        arrCTo.setArrCard(cards);
        Card card = arrCTo.getCardbyID(idCard);
        if (card == null) {
            card = arrCTo.getCardbyPos(arrCTo.getSize() - 1);
        }
        // Converts the start into the card's parent coordinates; seat 0 also starts one card width
        // plus 50 further left and 40 higher.
        if (pos == 0) {
            xBegin = xBegin - card.getParent().getX() - card.getWidth() - 50;
            yBegin = yBegin - card.getParent().getY() + 40;
        } else {
            xBegin -= card.getParent().getX();
            yBegin -= card.getParent().getY();
        }
        float xEnd = card.getX();

        float yEnd = card.getY();
        // Jumps to the start point, then tweens back to the slot the layout gave it, over
        // Res.speedCard.
        card.setPosition(xBegin, yBegin);
        card.addAction(Actions.moveTo(xEnd, yEnd, Res.speedCard));
    }

    /**
     * Selection sort in place: turn is the same array as arr, so the caller's array is reordered
     * too. Lower rank (value % 13) comes first, ties by lower suit (value / 13); e.g. [27, 2, 14]
     * has ranks 1, 2, 1 and suits 2, 0, 1, giving [14, 27, 2].
     */
    public int[] sort(int[] arr) {
        int[] turn = arr;
        int n = turn.length;
        for (int i = 0; i < n - 1; i++) {
            // Tìm phần tử min trong mảng từ phần tử i đến phần tử cuối cùng
            int min = i;
            for (int j = i + 1; j < n; j++) {
                // So sanh 2 card de tim min
                if (getCardInfo(turn[j])[1] < getCardInfo(turn[min])[1]) {
                    min = j;
                } else if (getCardInfo(turn[j])[0] < getCardInfo(turn[min])[0]
                        && getCardInfo(turn[j])[1] == getCardInfo(turn[min])[1]) {
                    // tim min cho nhung phan tu co cung ranh card
                    min = j;
                }
            }
            // Hoán đổi phần tử min và phần từ i
            int temp = turn[i];
            turn[i] = turn[min];
            turn[min] = temp;
        }
        return turn;
    }

    /**
     * Allocates a new two-element array per call; for 27 it returns [2, 1].
     */
    public int[] getCardInfo(int i) {
        // 0 là chát 1 là rank card
        return new int[]{i / 13, i % 13};
    }

}
