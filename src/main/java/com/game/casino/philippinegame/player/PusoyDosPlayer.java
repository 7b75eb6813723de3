/*
 * Shows one seat's hand in a four-seat card game, where seat 0 is the local player and gets a
 * touch listener on each card. Hands arrive as int card ids; each id encodes suit as id / 13 and
 * value as id % 13. Hands are sorted by value and then by suit before ArrayCard lays them out.
 * cardHandReset puts the hand back where initPlayer placed it, and resetData calls it to undo any
 * move made by cardHandHa. setRank has a special result display for a hand of 13 cards.
 */
package com.game.casino.philippinegame.player;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.objects.ArrayCard;
import com.game.casino.philippinegame.objects.Card;
import com.game.casino.philippinegame.stagegame.base.CasinoStage;
import com.game.casino.philippinegame.stagegame.casino.PusoyDosStage;
import com.game.casino.philippinegame.stagegame.inputcard.TLMNInput;
import com.game.casino.philippinegame.statics.BaseInfo;

public class PusoyDosPlayer extends ABSUser {
	@Override
	protected void initCardHand() {
		if (pos == 0)
			cardHand = new ArrayCard(0, 450, false, 18,
					false, true, casinoStage.screen.game);
		else
			cardHand = new ArrayCard(1, 210, true, 18,
					false, false, casinoStage.screen.game);

		// Moves the hand to the back of its parent's draw order, so the avatar and labels are
		// drawn over it.
		cardHand.toBack();
	}

	public PusoyDosPlayer(int pos, CasinoStage casinoStage) {
		super(pos, casinoStage);
	}

	@Override
	protected void initPlayer() {
		super.initPlayer();

		switch (pos) {
		case 0:
			cardHand.setTypeCard(1, 450, false);
			cardHand.setPosition(khung_avatar.getX(Align.right) + 5,
					-Card._H() + 100);

			// Needs the card actors to exist already, and the stage must be a PusoyDosStage or the
			// cast throws.
			for (int i = 0; i < cardHand.getSizeArrayCard(); i++)
				cardHand.getCardbyPos(i).addListener(
						new TLMNInput((PusoyDosStage) casinoStage, cardHand,
								cardHand.getCardbyPos(i)));

			soBai.setVisible(false);
			break;
		case 1:
			cardHand.setTypeCard(2, 270, true);
			cardHand.setPosition(khung_avatar.getX() - 60, -Card._H()
					+ 100);

			break;
		case 2:
			cardHand.setTypeCard(0, 270, true);
			cardHand.setPosition(khung_avatar.getX(Align.right) + 5,
					khung_avatar.getY());
			break;
		case 3:
			cardHand.setTypeCard(1, 270, true);
			cardHand.setPosition(khung_avatar.getX(Align.right) + 5,
					-Card._H() + 100);
			break;
		}

	}

	/**
	 * Sets a second set of hand positions, mostly lower than cardHandReset's, with pos 0 left the
	 * same; any pos outside 0..3 leaves the hand where it is.
	 */
	public void cardHandHa() {
		switch (pos) {
		case 0:
			cardHand.setPosition(khung_avatar.getX(Align.right) + 5,
					-Card._H() + 100);
			break;
		case 1:
			cardHand.setPosition(khung_avatar.getX() + 30, -Card
					._H());
			break;
		case 2:
			cardHand.setPosition(khung_avatar.getX(Align.center) - 25, -Card
					._H());
			break;
		case 3:
			cardHand.setPosition(khung_avatar.getX(), -Card._H());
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
			cardHand.setPosition(khung_avatar.getX() - 60, -Card._H()
					+ 100);
			break;
		case 2:
			cardHand.setPosition(khung_avatar.getX(Align.right) + 5,
					khung_avatar.getY());

			break;
		case 3:
			cardHand.setPosition(khung_avatar.getX(Align.right) + 5,
					-Card._H() + 100);
			break;
		}
	}

	// sap xep bai
	public int[] sort(int[] arr) {
		// Sorts the caller's array in place and returns that same array. It is a selection sort by
		// value, with ties going to the lower suit: ids 14, 1, 13 (values 1, 1, 0) become 13, 1,
		// 14.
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

	/**
	 * Splits an id into {suit, value}, so 27 gives {2, 1}.
	 */
	public int[] getCardInfo(int i) {
		int[] turn = new int[2];
		turn[0] = i / 13;// chat
		turn[1] = i % 13;// value
		return turn;
	}

	@Override
	public void setCardHand(int[] card, boolean isDearling, boolean inone,
			boolean isFlipCard) {
		// The card count shows only when the hand is not being dealt and inone is true.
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
		cardHand.setArrCard(sort(card), isDearling, inone, isFlipCard);

	}

	@Override
	public void resetData() {
		super.resetData();
		cardHandReset();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}

	@Override
	public void setRank(int rank) {
		// Any hand size other than 13 falls through to the base rank display.
		if (cardHand.getSize() == 13) {
			if (rank == 1) {
				// Image index 2 is for rank 1 and index 4 is for every other rank. Each image is
				// scaled to 70% and centred on the avatar.
				TextureRegionDrawable textDraw = new TextureRegionDrawable(
						ResourceManager.shared().thangRegions[2]);
				ani_thang.setDrawable(textDraw);
				ani_thang.setSize(textDraw.getRegion().getRegionWidth() * 0.7f,
						textDraw.getRegion().getRegionHeight() * 0.7f);
				ani_thang.setOrigin(ani_thang.getWidth() / 2,
						ani_thang.getHeight() / 2);
				ani_thang.setPosition(
						khung_avatar.getX(Align.center) - ani_thang.getWidth()
								/ 2, khung_avatar.getY(Align.center)
								- ani_thang.getHeight() / 2);

				ani_thang.setVisible(true);
				img_xoay.setVisible(true);
				if (pos == 0)
					BaseInfo.gI().startWinAudio();
				cardHand.setAllMo(false);

			} else {
				TextureRegionDrawable textDraw = new TextureRegionDrawable(
						ResourceManager.shared().thangRegions[4]);
				ani_thang.setDrawable(textDraw);
				ani_thang.setSize(textDraw.getRegion().getRegionWidth() * 0.7f,
						textDraw.getRegion().getRegionHeight() * 0.7f);
				ani_thang.setOrigin(ani_thang.getWidth() / 2,
						ani_thang.getHeight() / 2);
				ani_thang.setPosition(
						khung_avatar.getX(Align.center) - ani_thang.getWidth()
								/ 2, khung_avatar.getY(Align.center)
								- ani_thang.getHeight() / 2);

				ani_thang.setVisible(true);

				cardHand.setAllMo(true);
				if (pos == 0) {
					BaseInfo.gI().start4Audio();
				}
			}

			// Actions.delay takes seconds, so both images hide themselves 10 seconds after they
			// appear.
			img_xoay.addAction(Actions.sequence(Actions.delay(10), Actions.run(new Runnable() {

				@Override
				public void run() {
					img_xoay.setVisible(false);
				}
			})));

			ani_thang.addAction(Actions.sequence(Actions.delay(10), Actions.run(new Runnable() {

				@Override
				public void run() {
					ani_thang.setVisible(false);
				}
			})));

		} else {
			super.setRank(rank);
		}

	}

	@Override
	public void setCardHandInFinishGame(final int[] cards) {
		// An empty array does nothing, and the current hand stays as it is.
		if (cards.length != 0)
			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {
					// Runs later on the render thread, so the seat may have been left by then.
					if (!isSit())
						return;
					Vector2[] posNew = new Vector2[cards.length];
					int i;
					for (i = 0; i < cardHand.getSizeArrayCard(); i++) {
						cardHand.getCardbyPos(i).clearActions();
					}
					cardHand.setArrCard(cards, false, false, false);
					soBai.setVisible(false);
					bkg_sobai.setVisible(false);
					// Saves where the new layout put each card. Ids that are not found get (0,0)
					// and are not animated below.
					for (i = 0; i < cards.length; i++) {
						if (cardHand.getCardbyID(cards[i]) != null)
							posNew[i] = new Vector2(cardHand.getCardbyID(
									cards[i]).getX(), cardHand
									.getCardbyID(cards[i]).getY());
						else
							posNew[i] = new Vector2(0, 0);

					}

					// Each card jumps to (0,0) and slides to its laid-out spot over 0.3 s.
					for(i=0;i<cards.length;i++){
						if (cardHand.getCardbyID(cards[i]) != null) {
							cardHand.getCardbyID(cards[i]).setPosition(0, 0);
							cardHand.getCardbyID(cards[i]).addAction(
									Actions.moveTo(posNew[i].x, posNew[i].y, 0.3f));
						}
					}
				}
			});
	}
}
