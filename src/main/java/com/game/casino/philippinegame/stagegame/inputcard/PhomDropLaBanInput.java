/*
 * Gives a card group on the TongItsLaBanStage the same click-to-focus behavior: focus is reset,
 * this group is focused, and the scan over each player's cardPhom arrays records the owning
 * player's name and array index in arrayCardFocus.
 */
package com.game.casino.philippinegame.stagegame.inputcard;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.casino.philippinegame.objects.ArrayCard;
import com.game.casino.philippinegame.stagegame.casino.TongItsLaBanStage;

public class PhomDropLaBanInput extends ClickListener {
	private ArrayCard arrayCard;
	private TongItsLaBanStage phomStage;
	
	public PhomDropLaBanInput(TongItsLaBanStage phomStage, ArrayCard arrayCard){
		this.arrayCard=arrayCard;
		this.phomStage=phomStage;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// Runs before setFocus so this group is the only focused one after the click.
		phomStage.resetFocus();
		arrayCard.setFocus(true);
		for(int i=0; i<phomStage.players.length; i++){
			for(int j=0; j<phomStage.players[i].cardPhom.length; j++){
				if(phomStage.players[i].cardPhom[j]==arrayCard){
					phomStage.arrayCardFocus.namePlayer=phomStage.players[i].getName();
					phomStage.arrayCardFocus.posArray=j;
					break;
				}
			}
		}
	}
}
