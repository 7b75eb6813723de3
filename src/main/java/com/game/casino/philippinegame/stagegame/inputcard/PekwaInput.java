/*
 * Makes a click toggle one card as the single chosen card in its group: the card's prior chosen
 * state is saved, every chosen card in the group is cleared, then the clicked card takes the
 * opposite of its saved state.
 */
package com.game.casino.philippinegame.stagegame.inputcard;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.casino.philippinegame.objects.ArrayCard;
import com.game.casino.philippinegame.objects.Card;
import com.game.casino.philippinegame.stagegame.casino.PekwaStage;

public class PekwaInput extends ClickListener{
	private ArrayCard arrayCard;
	private Card card;
	private PekwaStage pekwaStage;
	
	public PekwaInput(PekwaStage pekwaStage, ArrayCard arrayCard, Card card){
		this.arrayCard=arrayCard;
		this.card=card;
		this.pekwaStage=pekwaStage;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// Read before the clearing loop, which would reset it and make a second click choose the
		// card again instead of releasing it.
		boolean isc=card.isChoose;
		for(int i=0; i<arrayCard.getSize(); i++){
			if(arrayCard.getCardbyPos(i).isChoose){
				arrayCard.getCardbyPos(i).setChoose(false);
			}
		}
		card.setChoose(isc?false:true);
	}
}
