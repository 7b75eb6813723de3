/*
 * Handles clicks on a card in the TongItsLaBanStage hand: each click flips the card's chosen flag.
 * getArrayCardHand collects the group's chosen cards into a sorted int array. addClickedCard
 * attaches a listener to an actor named by a card id, looks that card up in the group, and uses
 * type to dispatch it to one of two protected hooks meant for overriding.
 */
package com.game.casino.philippinegame.stagegame.inputcard;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.casino.philippinegame.objects.ArrayCard;
import com.game.casino.philippinegame.objects.Card;
import com.game.casino.philippinegame.stagegame.casino.TongItsLaBanStage;
import com.game.casino.philippinegame.utils.RTL;

public class PhomLaBanInput extends ClickListener {
	private ArrayCard arrayCard;
	private Card card;
	private TongItsLaBanStage phomStage;
	public int fireCard = -1;

	public PhomLaBanInput(TongItsLaBanStage phomStage, ArrayCard arrayCard, Card card) {
		this.arrayCard = arrayCard;
		this.card = card;
		this.phomStage = phomStage;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		boolean isc = card.isChoose;
		if (!phomStage.isHaphom) {
			for (int i = 0; i < arrayCard.getSize(); i++) {
			}
		}
		card.setChoose(isc ? false : true);
	}
	
	
	public void addClickedCard(Actor actor){
		actor.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The target actor's name is parsed as a card id; a non-numeric name throws
				// NumberFormatException, and an id missing from the group ends the click without
				// action.
				String target=event.getTarget().getName();
				Card card=null;
				int pos=-1;
				int value=Integer.parseInt(target);
				for(int i=0; i<arrayCard.getSize(); i++){
					if(value==arrayCard.getCardbyPos(i).getId()){
						pos=i;
						card=arrayCard.getCardbyPos(i);
						break;
					}
				}
				if(card==null) return;
				// Type 0 receives the card and its index in the group, type 1 receives only the
				// card; other values do nothing.
				switch(type){
				case 0:
					addClicked_ChonQuanDanh(card, pos);
					break;
				case 1:
					addClicked_HaPhom(card);
					break;
				}
			}
		});
	}
	
	protected void addClicked_HaPhom(Card card){
		
	}
	protected void addClicked_ChonQuanDanh(Card card, int posc){
		
	}
	
	private int type=0;
	public void setType(int type){
	}
	
	public int[] getArrayCardHand() {
		// Remains null when nothing is inserted, so callers get null rather than an empty array;
		// sorting with RTL.sort happens only when the array exists.
		int[] array = null;
		for (int i = 0; i < (arrayCard.getArrCardChoose()).length; i++) {
			array = RTL.insertArray(array, arrayCard.getArrCardChoose()[i]);
		}
		if (array != null) {
			array = RTL.sort(array);
		}
		return array;
	}
}
