/*
 * Shows a 960-by-110 panel that asks the local player to answer another player's request to finish
 * the game, with a countdown bar and two answer buttons. Every show or hide goes through active,
 * which moves the panel between y = 440 (shown) and y = 550 (hidden), either at once or over half
 * a second. Each answer button first hides the panel and then sends code 1 or 2 through
 * SendData.onRequirFinish. When the bar finishes shrinking, the panel hides itself and no answer
 * is sent.
 */
package com.game.casino.philippinegame.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.utils.MyButton;

public class ConfirmFinishGame extends Group{

	private Image nine, nine2;
	float wTime;
	private Label label_info;
	private MyButton btn_ok, btn_cancel;
	
	public ConfirmFinishGame() {
		setWidth(960);
		setHeight(110);
		
		// Only children receive touches, so the empty area of this wide group does not block taps
		// meant for actors behind it. The images and label are made untouchable too, which leaves
		// only the two buttons.
		setTouchable(Touchable.childrenOnly);
		
		nine = new Image(ResourceManager.shared().atlasMain.createPatch("timer2"));
		nine2 = new Image(ResourceManager.shared().atlasMain.createPatch("timer1"));
		addActor(nine2);
		addActor(nine);
		
		// Full width of the countdown bar, kept so that each new request can restore the bar after
		// an earlier countdown shrank it.
		wTime = nine.getWidth();
		
		
		nine.setTouchable(Touchable.disabled);
		nine2.setTouchable(Touchable.disabled);
		
		label_info = new Label("XXX want to finish game. Are you agree?", new Label.LabelStyle(ResourceManager.shared().fontbutton, Color.WHITE));
		label_info.setFontScale(0.9f);
		label_info.setWidth(this.getWidth());
		label_info.setTouchable(Touchable.disabled);
		label_info.setWrap(true);
		label_info.setAlignment(Align.center);
		addActor(label_info);
		
		btn_ok = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_game_blue2"), "Fight", ResourceManager.shared().font, Color.BLUE) {
			@Override
			public void precessClicked() {
				active(false, true, "", 0);
				SendData.onRequirFinish(1);
			}
		};
		addActor(btn_ok);
		
		btn_cancel = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_game_blue2"), "Fold", ResourceManager.shared().font, Color.BLUE) {
			@Override
			public void precessClicked() {
				active(false, true, "", 0);
				SendData.onRequirFinish(2);
			}
		};
		addActor(btn_cancel);
		addActor(btn_ok);
		addActor(btn_cancel);
		
		btn_ok.setPosition(this.getWidth()/2 - btn_ok.getWidth() - 10, 0);
		btn_cancel.setPosition(this.getWidth()/2 + 10, 0);
		
		// 480 is half the 960 width, so the bar is centred, 5 units above the buttons. nine sits
		// exactly on nine2 and, being added later, draws over it, so nine2 shows through as nine
		// shrinks.
		nine2.setPosition(480 - nine2.getWidth()/2, btn_cancel.getY() + btn_cancel.getHeight() + 5);
		nine.setPosition(nine2.getX(), nine2.getY());
		
		label_info.setPosition(0, nine2.getY() + nine2.getHeight());
		
		setPosition(0, 540 - this.getHeight() + 30);
		
		// Starts hidden at y = 550 with no animation; the timer argument is ignored when hiding.
		active(false, false, "", 1);
	}
	
	/**
	 * The work is posted to the render thread, so this may be called from any thread. When isActive
	 * is true, name must not be null; timer is in seconds.
	 */
	public void active(final boolean isActive, final boolean isEff, final String name, final int timer)
	{
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				if(isActive){
				
					// When the request came from the local player, that player only waits, so both
					// answer buttons are hidden.
					if(name.equals(BaseInfo.gI().mainInfo.nick)){
						label_info.setText("Waiting for answer form player...");
						btn_cancel.setVisible(false);
						btn_ok.setVisible(false);
					}
					else{
						label_info.setText(name + ConstantString.RequestFinish);
						btn_cancel.setVisible(true);
						btn_ok.setVisible(true);
					}
					
					// shrink the timer bar over the given time, then hide the panel; an earlier
					// request's countdown is stopped so that it cannot hide this one
					nine.clearActions();
					nine.setWidth(wTime);
					// Shrinks nine to width 9 over timer seconds and then hides the panel. A timer
					// of 0 ends the countdown on the next frame.
					nine.addAction(Actions.sequence(Actions.sizeTo(9, nine.getHeight(), timer), Actions.run(new Runnable() {
						
						@Override
						public void run() {
							active(false, true, "", 0);
						}
					})));
					
					if(isEff){
						addAction(Actions.moveTo(getX(), 540 - getHeight() + 10, 0.5f));
					}else{
						setPosition(getX(), 540 - getHeight() + 10);
					}
				}
				else{
					
					if(isEff){
						addAction(Actions.moveTo(getX(), 550, 0.5f));
					}else{
						setPosition(getX(), 550);
					}
				}
				// Both branches raise the panel above its siblings, so actors added later do not
				// cover it.
				toFront();
			}
		});
	}
	
	
}
