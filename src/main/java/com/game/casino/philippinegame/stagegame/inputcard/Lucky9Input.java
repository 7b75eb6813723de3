/*
 * Lets the player reveal the two Lucky 9 hand cards by dragging them. touchDown records where the
 * finger sits relative to the card group's parent. touchDragged moves the card vertically by that
 * offset and hides it once it travels a third of the card height from the origin. When positions 0
 * and 1 are both hidden, it totals the player's dealt hand. Player 0's hand image is hidden on
 * every drag, and the stage's own hand image is shown only when that total is 9.
 */
package com.game.casino.philippinegame.stagegame.inputcard;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.casino.philippinegame.objects.ArrayCard;
import com.game.casino.philippinegame.objects.Card;
import com.game.casino.philippinegame.stagegame.casino.Lucky9Stage;
import com.game.casino.philippinegame.utils.RTL;

public class Lucky9Input extends ClickListener {
	private ArrayCard arrayCard;
	private Card card;
	private int posc;
	/**
	 * Touch y relative to the parent group, set in touchDown and subtracted in touchDragged so the
	 * card keeps the same offset under the finger.
	 */
	public float yTouch;
	
	public Lucky9Input(ArrayCard arrayCard, Card card, int posc){
		this.arrayCard=arrayCard;
		this.card=card;
		this.posc=posc;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		yTouch=event.getStageY()-arrayCard.getParent().getY();
		return super.touchDown(event, x, y, pointer, button);
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
	}
	
	@Override
	public void touchDragged(InputEvent event, float x, float y, int pointer) {
		super.touchDragged(event, x, y, pointer);
		if(arrayCard.mainGame.mainScreen.curentCasino.players[0].img_hand!=null){
			arrayCard.mainGame.mainScreen.curentCasino.players[0].img_hand.setVisible(false);
		}
		if(card.getId()<0||card.getId()>=52) return;
		// New card y in parent coordinates; e.g. parent y 100 and a touch at 130 give yTouch 30,
		// and dragging to 200 gives yCard 200-30-100=70.
		float yCard=event.getStageY()-yTouch-arrayCard.getParent().getY();
		// Dragged beyond a third of the card height: hide the card
		if(!((yCard>-Card._H()/3f)&&(yCard<Card._H()/3f))){
			card.setVisible(false);
			int dem=0;
			// Counts hidden cards at positions 0 and 1 of this group, so dem reaches 2 only after
			// both have been dragged away.
			for(int i=0; i<2; i++){
				if(!arrayCard.getCardbyPos(i).isVisible()){
					dem++;
					System.out.println("sd===========2"+dem);
				}
			}
			if(dem==2){
				// Sum the values of the two hand cards below rank index 9
				int p=0;
				for(int i=0; i<2; i++){
					// Only entries below 9 count, each as entry plus one; e.g. entries 3 and 4
					// give 4+5=9, while an entry of 9 or more adds nothing. Values come from
					// player 0's cardHand3Cay, not from this group.
					if(RTL.getCardInfo(arrayCard.mainGame.mainScreen.curentCasino.players[0].cardHand3Cay.getCardbyPos(i).getId())[1]<9)
					p+=RTL.getCardInfo(arrayCard.mainGame.mainScreen.curentCasino.players[0].cardHand3Cay.getCardbyPos(i).getId())[1]+1;
				}
				if(p==9){
					((Lucky9Stage)arrayCard.mainGame.mainScreen.curentCasino).img_hand.setVisible(true);
				}
			}
		}else{
			card.setY(yCard);
		}
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		arrayCard.getCardbyPos(pointer);
		System.out.println("Pointer: "+button);
		super.touchUp(event, x, y, pointer, button);
	}
}
