/*
 * Toggles a card's chosen state in the Pusoy Dos hand. When that card becomes the only chosen one
 * while the table holds cards, it asks TLMNChooseCard for the positions of matching cards and
 * marks them chosen too. len records the chosen count before the toggle, so auto-selection starts
 * only from an empty selection.
 */
package com.game.casino.philippinegame.stagegame.inputcard;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.casino.philippinegame.objects.ArrayCard;
import com.game.casino.philippinegame.objects.Card;
import com.game.casino.philippinegame.stagegame.casino.PusoyDosStage;
import com.game.casino.philippinegame.utils.TLMNChooseCard;

public class TLMNInput extends ClickListener {
	private ArrayCard arrayCard;
	private Card card;
	private PusoyDosStage tlmnStage;
	
	public TLMNInput(PusoyDosStage tlmnStage, ArrayCard arrayCard, Card card){
		this.arrayCard=arrayCard;
		this.card=card;
		this.tlmnStage=tlmnStage;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		int len=0;
		if(arrayCard.getArrCardChoose()!=null){
			len=arrayCard.getArrCardChoose().length;
		}
		card.setChoose(card.isChoose?false:true);
		// First card chosen while cards are on the table: auto-select matching cards
		if (tlmnStage.tableArrCard != null && tlmnStage.tableArrCard.length > 0&&len==0) {
			int indexCardChoose=-1;
			if(arrayCard.getArrCardChoose()!=null&&arrayCard.getArrCardChoose().length==1){
				// Finds the clicked card's index in getArrayCardAllTrue; there is no break, so if
				// an id repeats, the last match wins.
				for(int i=0; i< (arrayCard.getArrayCardAllTrue()).length; i++){
					if(arrayCard.getArrayCardAllTrue()[i]==card.getId()){
						indexCardChoose =i;
					}
				}
				if(indexCardChoose!=-1){
					int[] index=TLMNChooseCard.getArrIndexCardNhac(indexCardChoose, arrayCard.getArrayCardAllTrue(), tlmnStage.tableArrCard);
					if(index!=null){
						// Returned values are treated as positions in this group, and null cards
						// at those positions are skipped.
						for(int i=0; i<index.length; i++){
							Card cardNhac=arrayCard.getCardbyPos(index[i]);
							if(cardNhac !=null){
								cardNhac.setChoose(true);
							}
						}
					}
				}
			}
				
		}
	}
}
