/*
 * On click, makes this card group the TongIts stage's focused group: all focus is reset, this
 * group is focused, and a scan over every player's cardPhom arrays writes the owner's name and the
 * group's index into arrayCardFocus.
 */
package com.game.casino.philippinegame.stagegame.inputcard;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.casino.philippinegame.objects.ArrayCard;
import com.game.casino.philippinegame.stagegame.casino.TongItsStage;

public class PhomDropInput extends ClickListener {
	private ArrayCard arrayCard;
	private TongItsStage phomStage;
	
	public PhomDropInput(TongItsStage phomStage, ArrayCard arrayCard){
		this.arrayCard=arrayCard;
		this.phomStage=phomStage;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		phomStage.resetFocus();
		arrayCard.setFocus(true);
		for(int i=0; i<phomStage.players.length; i++){
			for(int j=0; j<phomStage.players[i].cardPhom.length; j++){
				if(phomStage.players[i].cardPhom[j]==arrayCard){
					phomStage.arrayCardFocus.namePlayer=phomStage.players[i].getName();
					phomStage.arrayCardFocus.posArray=j;
					// Matching is by reference; break leaves only the inner loop, so the outer
					// loop keeps scanning the remaining players.
					break;
				}
			}
		}
	}
}
