/*
 * Shows one seat in a three-seat meld game, with the hand plus four meld areas and a four-slot
 * list of eaten cards. Seat 0 is the local player: its cards get touch listeners and its hand is
 * kept sorted by value and then by suit (suit = id / 13, value = id % 13). Incoming cards go
 * through addToCard, which can slide a dealt card in from the table centre. processXepBai and
 * setCardHandInFinishGame-style reorders animate each card from its old spot to its new one.
 * resetData empties the melds and the eaten slots and puts the hand back in its place.
 */
package com.game.casino.philippinegame.player;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.objects.ArrayCard;
import com.game.casino.philippinegame.objects.Card;
import com.game.casino.philippinegame.stagegame.base.CasinoStage;
import com.game.casino.philippinegame.stagegame.casino.TongItsLaBanStage;
import com.game.casino.philippinegame.stagegame.inputcard.PhomDropLaBanInput;
import com.game.casino.philippinegame.stagegame.inputcard.PhomLaBanInput;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.Res;

public class TongItsLaBanPlayer extends ABSUser {

	public TongItsLaBanPlayer(int pos, CasinoStage casinoStage) {
		super(pos, casinoStage);
	}

	@Override
	protected void initCardHand() {
		if (pos == 0)
			cardHand = new ArrayCard(1, 450, false, TongItsLaBanStage.NUMCARD,
					false, true, casinoStage.screen.game);
		else
			cardHand = new ArrayCard(2, 210, true,
					TongItsLaBanStage.NUMCARD, false, false, casinoStage.screen.game);
	}

	@Override
	protected void initPlayer() {
		super.initPlayer();

		soBai.setVisible(false);
		cardPhom = new ArrayCard[4];
		// Each slot of card_win holds one eaten card id, and -1 marks an empty slot.
		card_win = new int[4];
		for (int i = 0; i < card_win.length; i++) {
			card_win[i] = -1;
		}

		// The int cast applies to the width before doubling, so a width of 100.7 gives 100 * 2 -
		// 80 = 120.
		int wPhom = (int) khung_avatar.getWidth() * 2 - 80;
		// Seat 0 uses type 1 for areas 0 and 1 and type 2 for areas 2 and 3; the other seats use
		// the reverse.
		if (pos != 0) {
			for (int i = 0; i < 4; i++) {
				if(i == 0 || i == 1)
					cardPhom[i] = new ArrayCard(2, wPhom, true, TongItsLaBanStage.NUMCARD - 1,
						false, true, casinoStage.screen.game);
				else 
					cardPhom[i] = new ArrayCard(1, wPhom, true, TongItsLaBanStage.NUMCARD - 1,
							false, true, casinoStage.screen.game);
				cardPhom[i].addListener(new PhomDropLaBanInput(
						(TongItsLaBanStage) casinoStage, cardPhom[i]));
				cardPhom[i].setScale(0.8f);
				addActor(cardPhom[i]);
			}
		} else {
			for (int i = 0; i < 4; i++) {
				if(i == 0 || i == 1)
					cardPhom[i] = new ArrayCard(1, wPhom, true, TongItsLaBanStage.NUMCARD - 1,
						false, true, casinoStage.screen.game);
				else 
					cardPhom[i] = new ArrayCard(2, wPhom, true, TongItsLaBanStage.NUMCARD - 1,
							false, true, casinoStage.screen.game);
				cardPhom[i].addListener(new PhomDropLaBanInput(
						(TongItsLaBanStage) casinoStage, cardPhom[i]));
				cardPhom[i].setScale(0.8f);
				addActor(cardPhom[i]);
			}
		}

		chip.setPosition(0, 0);
		float yBegin = 75;
		
		// Only seats 0 to 2 are placed; for any other pos the hand stays where ArrayCard put it.
		switch (pos) {
		case 0:
			cardHand.setTypeCard(1, 450, false);
			cardHand.setPosition(khung_avatar.getX(Align.right) + 5,
					-Card._H() + 100);

			for (int i = 0; i < cardHand.getSizeArrayCard(); i++)
				cardHand.getCardbyPos(i).addListener(
						new PhomLaBanInput((TongItsLaBanStage) casinoStage, cardHand,
								cardHand.getCardbyPos(i)));

			soBai.setVisible(false);
			break;
		case 1:
			cardHand.setTypeCard(2, 270, true);
			cardHand.setPosition(khung_avatar.getX(Align.center)
					- cardHand.getWidth() / 2 - 94, -Card._H() + 100);
			break;
		case 2:
			cardHand.setTypeCard(1, 270, true);
			cardHand.setPosition(khung_avatar.getX(Align.center)
					- cardHand.getWidth() / 2 + 35, -Card._H() + 100);
			break;
		}

		// With yBegin at 75, seat 0 has a 2x2 grid whose columns are at avatar x - 107 and x - 155
		// and whose rows are at y = -12 and 53.
		if (pos == 0) {
			cardPhom[0].setPosition(khung_avatar.getX() - 107, yBegin - 87);
			cardPhom[1].setPosition(khung_avatar.getX() - 107, yBegin - 22);
			cardPhom[2].setPosition(khung_avatar.getX() - 155, yBegin - 87);
			cardPhom[3].setPosition(khung_avatar.getX() - 155, yBegin - 22);
		}

		if (pos == 1) {
			cardPhom[0].setPosition(khung_avatar.getX() - 40, yBegin - 17);
			cardPhom[1].setPosition(khung_avatar.getX() - 40, 47 + yBegin);
			cardPhom[2].setPosition(khung_avatar.getX() + 10, 47 + yBegin);
			cardPhom[3].setPosition(khung_avatar.getX() + 10, yBegin - 17);
		}

		if (pos == 2) {
			cardPhom[0].setPosition(khung_avatar.getX() + 140, yBegin - 17);
			cardPhom[1].setPosition(khung_avatar.getX() + 140, 47 + yBegin);
			cardPhom[2].setPosition(khung_avatar.getX() - 17, 47 + yBegin);
			cardPhom[3].setPosition(khung_avatar.getX() - 17, yBegin - 17);
		}
	}

	/**
	 * Sets a second set of hand positions relative to the avatar; cardHandReset returns the hand
	 * to the initPlayer layout.
	 */
	public void cardHandHa() {
		switch (pos) {
		case 0:
			cardHand.setPosition(khung_avatar.getX(Align.right) + 10,
					khung_avatar.getY(Align.top) - 40);
			break;
		case 1:
			cardHand.setPosition(khung_avatar.getX(Align.center)
					- cardHand.getWidth() / 2 - 45, khung_avatar.getY()
					- Card._H() * 0.55f / 3.0f - 55);
			break;
		case 2:
			cardHand.setPosition(khung_avatar.getX(Align.center)
					- cardHand.getWidth() / 2 + 130, khung_avatar.getY()
					- Card._H() * 0.55f / 3.0f + 135);
			break;
		}
	}

	@Override
	public void cardHandReset() {
		switch (pos) {
		case 0:
			cardHand.setPosition(khung_avatar.getX(Align.right) + 5,
					-Card._H() + 100);
			break;
		case 1:
			cardHand.setPosition(khung_avatar.getX(Align.center)
					- cardHand.getWidth() / 2 - 108, -Card._H() + 100);
			break;
		case 2:
			cardHand.setPosition(khung_avatar.getX(Align.center)
					- cardHand.getWidth() / 2 + 50, -Card._H() + 100);
			break;
		}
	}

	@Override
	public void addToCardHand(int card, boolean isTouch) {
		super.addToCardHand(card, isTouch);

		// Passes isSort as true only when this seat's name matches the logged-in nick.
		if (getName().equals(BaseInfo.gI().mainInfo.nick))
			addToCard(cardHand, card, true, isTouch, true);
		else
			addToCard(cardHand, card, true, isTouch, false);
	}

	@Override
	public void resetData() {
		super.resetData();
		setMoneyChip(0);
		for (int i = 0; i < cardPhom.length; i++) {
			cardPhom[i].setAllMo(false);
			cardPhom[i].removeAllCard();
		}
		for (int i = 0; i < card_win.length; i++) {
			card_win[i] = -1;
		}

		// Once this is null, getAllCardPhom returns an empty array.
		allCardPhom = null;
		cardHandReset();
	}

	@Override
	public void onEatCard(int card) {
		super.onEatCard(card);
		for (int i = 0; i < card_win.length; i++) {
			if (card_win[i] == -1) {
				card_win[i] = card;
				break;
			}
		}
	}

	@Override
	public int[] getEatCard() {
		// Makes two passes, one to count the filled slots and one to copy them in slot order, so
		// [5, -1, 9, -1] gives [5, 9].
		int k = 0;
		int i;
		for (i = 0; i < card_win.length; i++) {
			if (card_win[i] != -1)
				k++;
		}
		int[] temp = new int[k];
		k = 0;
		for (i = 0; i < card_win.length; i++) {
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
		// The meld goes into the first area that holds at most one card. If every area holds more,
		// no area shows the meld.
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
		// index must be 0..3, the size of cardPhom.
		cardPhom[index].setArrCard(phom);
		cardPhom[index].startEff();
	}
	
	@Override
	public void setCardPhom(int[] phom) {
		// Any exception from the base class is printed and then dropped, so the caller carries on.
		try{
			super.setCardPhom(phom);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void addCardPhom(int[] phom) {
		super.addCardPhom(phom);
	}

	@Override
	public int[] getAllCardPhom() {
		return allCardPhom == null ? new int[0] : allCardPhom;
	}

	@Override
	public void addToCard(final ArrayCard arrC, int idCard, boolean isDearling,
			boolean isTouch, boolean isSort) {
		// For seat 0, the whole hand is sorted again after each add. Any exception here is ignored
		// and the card lookup still runs.
		try {
			arrC.addCard(idCard);
			if (pos == 0)
				arrC.setArrCard(sort(arrC.getArrCardAll()));
		} catch (Exception e) {
		}
		Card card = arrC.getCardbyID(idCard);
		// When the id is not found, the last card in the hand is used instead.
		if (card == null)
			card = arrC.getCardbyPos(arrC.getSize() - 1);

		final Card cardToAnimate = card;
		cardToAnimate.setVisible(true);

		if (isDearling) {
			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {
					BaseInfo.gI().startchiabaiAudio();
					cardToAnimate.clearActions();
					// Saves the laid-out spot first, then places the card near screen point (480,
					// 270) shifted by the parent's offset, and slides it back; reAddAllCard runs
					// once the card arrives.
					float xEnd = cardToAnimate.getX();
					float yEnd = cardToAnimate.getY();
					cardToAnimate.setPosition(480 - cardToAnimate.getWidth()
							/ 2 - arrC.getParent().getX(), 270 + cardToAnimate.getHeight()/2 - arrC.getParent().getY());
					cardToAnimate.addAction(Actions.sequence(
							Actions.moveTo(xEnd, yEnd, Res.speedCard), Actions.run(new Runnable() {
								
								@Override
								public void run() {
									arrC.reAddAllCard();
								}
							})));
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
				// Records each card's position before the reorder and again after setArrCard. Each
				// card is then put back at its old spot and animated to its new one, so the cards
				// visibly slide into place; ids that are not found are skipped.
				Vector2[] posOld = new Vector2[cards.length];
				Vector2[] posNew = new Vector2[cards.length];
				int i;
				for (i = 0; i < cardHand.getSizeArrayCard(); i++) {
					cardHand.getCardbyPos(i).clearActions();
				}

				for (i = 0; i < cards.length; i++) {
					if (cardHand.getCardbyID(cards[i]) != null)
						posOld[i] = new Vector2(cardHand.getCardbyID(cards[i])
								.getX(), cardHand.getCardbyID(cards[i]).getY());
					else
						posOld[i] = new Vector2(0, 0);

				}

				cardHand.setArrCard(cards, false, false, false);
				for (i = 0; i < cards.length; i++) {
					if (cardHand.getCardbyID(cards[i]) != null)
						posNew[i] = new Vector2(cardHand.getCardbyID(cards[i])
								.getX(), cardHand.getCardbyID(cards[i]).getY());
					else
						posNew[i] = new Vector2(0, 0);

				}

				for (i = 0; i < cards.length; i++) {
					if (cardHand.getCardbyID(cards[i]) != null) {
						cardHand.getCardbyID(cards[i]).setPosition(posOld[i].x,
								posOld[i].y);
						cardHand.getCardbyID(cards[i]).addAction(
								Actions.moveTo(posNew[i].x, posNew[i].y, Res.speedCard));
					}
				}

			}
		});
	}

	@Override
	public void setSoBai(int soBai) {
		// The argument is not used, and the count is always cleared and its background hidden.
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				TongItsLaBanPlayer.this.soBai.setText("");
				TongItsLaBanPlayer.this.bkg_sobai.setVisible(false);
			}
		});
	}

	// sap xep bai
	public static int[] sort(int[] arr) {
		// Sorts in place by value, with ties going to the lower suit, and returns the same array.
		// It is static, so other classes can call it without a player.
		int[] turn = arr;
		int length = turn.length;
		int i, j, min;
		for (i = 0; i < length - 1; i++) {
			min = i;
			for (j = i + 1; j < length; j++) {
				if (getCardInfo(turn[j])[1] < getCardInfo(turn[min])[1]) {
					min = j;
				} else if (getCardInfo(turn[j])[0] < getCardInfo(turn[min])[0]) {
					if (getCardInfo(turn[j])[1] == getCardInfo(turn[min])[1]) {
						min = j;
					}
				}
			}
			int temp = turn[i];
			turn[i] = turn[min];
			turn[min] = temp;

		}

		return turn;
	}

	public static int[] getCardInfo(int i) {
		int[] turn = new int[2];
		turn[0] = i / 13;// chat
		turn[1] = i % 13;// value
		return turn;
	}

	@Override
	public void setCardHand(int[] card, boolean isDearling, boolean inone,
			boolean isFlipCard) {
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
		// The card count shows only when the hand is not being dealt and inone is true.
		cardHand.setArrCard(sort(card), isDearling, inone, isFlipCard);

	}
	
	@Override
	public void setRank(int rank){
		// Rank is not shown while idAction is Res.AC_UPBO.
		if(idAction != Res.AC_UPBO)
			super.setRank(rank);
	}
}
