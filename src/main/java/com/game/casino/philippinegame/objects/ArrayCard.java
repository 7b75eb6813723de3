/*
 * Shows one hand of cards as a scene2d group. A fixed pool of maxCard Card actors is built up
 * front, and arrIntCard holds the held ids. reAddAllCard copies the ids onto the first pool slots,
 * hides the rest and lays the shown ones out by type, so every add, remove or set passes through
 * it. setArrCard can deal the hand with staggered animations, onfireCard flies cards out before
 * removing them, and three particle effects draw over the group.
 */
package com.game.casino.philippinegame.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.stagegame.casino.TongItsStage;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.GameID;
import com.game.casino.philippinegame.statics.Res;
import com.game.casino.philippinegame.utils.RTL;

import java.util.Vector;

public class ArrayCard extends Group {

	public MainGame mainGame;
	/**
	 * Pool size. Ids past this count have no slot, and reAddAllCard then fails inside its try,
	 * leaving the layout partway done.
	 */
	private int maxCard;
	private float disCard;
	private float maxW;
	private int type;
	private boolean isSmall = false;
	private Image img_focus;
	/**
	 * Pool actors: slot i shows the i-th held id, and slots past the hand size are hidden.
	 */
	private Vector<Card> arrCard;
	private Vector<Integer> arrIntCard;
	public boolean isAllMo;
	boolean isUp;
	public boolean isTouch = true;
	
	/**
	 * wCard is the scaled card width, 0.55 or 0.7 of Card._W(), used for spacing and for the focus
	 * frame. That frame is maxW + wCard/2 + 10 wide and starts at x = -wCard. Pool slots start
	 * hidden with id 53.
	 */
	public ArrayCard(int type, int maxW, boolean isSmall, int maxCard,
					 boolean inone, boolean isTouch, MainGame g){
		this.type = type;
		this.maxW = maxW;
		this.isSmall = isSmall;
		this.maxCard = maxCard;
		this.mainGame = g;
		if(this.isSmall){
			wCard = Card._W()*sizeCardSmall;
		}
		else{
			wCard = Card._W()*sizeCardNomal;
		}
		
		this.inone = inone;
		arrCard = new Vector<Card>();
		for (int i = 0; i < maxCard; i++) {
			Card card = new Card();
			card.setId(53);
			card.setVisible(false);
			if(this.isSmall)
				card.setSize(Card._W()*sizeCardSmall,Card._H()*sizeCardSmall);
			else
				card.setSize(Card._W()*sizeCardNomal,Card._H()*sizeCardNomal);
			if(!isTouch)
				card.setTouchable(Touchable.disabled);
			arrCard.add(card);
			addActor(card);
		}
		arrIntCard = new Vector<Integer>();
		isAllMo = false;
		img_focus= new Image(ResourceManager.shared().atlasMain.createPatch("arraycardfocus"));
		if(isSmall)
			img_focus.setSize(maxW + wCard/2 + 10, Card._H()*sizeCardSmall + 2);
		else
			img_focus.setSize(maxW + wCard/2 + 10, Card._H());
		img_focus.setPosition(-wCard, 0);
		img_focus.setColor(1, 1, 1, 0.8f);
		img_focus.setTouchable(Touchable.disabled);
		img_focus.setVisible(false);
		addActor(img_focus);

		particleEffects = new ParticleEffect[3];

		for(int i=0;i<particleEffects.length;i++){
			ParticleEffect particleEffect = new ParticleEffect();
			particleEffect.load(Gdx.files.internal("particle/bobai.p"), Gdx.files.internal("particle"));
			particleEffects[i] = particleEffect;
		}
	}
	/**
	 * Only changes the layout inputs. Pool card sizes stay as built, and positions change on the
	 * next reAddAllCard.
	 */
	public void setTypeCard(int type, int maxW, boolean isSmall){
		this.type = type;
		this.maxW = maxW;
		this.isSmall = isSmall;
		if(this.isSmall){
			wCard = Card._W()*sizeCardSmall;
		}
		else{
			wCard = Card._W()*sizeCardNomal;
		}
	}
	
	public void addCard(int id){
		arrIntCard.add(id);
		 reAddAllCard();
	}
	/**
	 * Scans only shown slots, so a hidden slot's stale id never matches. Returns null when the id
	 * is absent.
	 */
	public Card getCardbyID(int id){
		try{
			for(int i = 0;i<arrIntCard.size();i++)
			{
				if(arrCard.get(i).getId()==id)
				{
					return arrCard.get(i);
				}
			}
		}catch(Exception e){}
		return null;
	}
	public Card getCardbyPos(int pos){
		return arrCard.get(pos);
	}
	/**
	 * Removes the first match. If none matches, the first card is dropped instead so the count
	 * still falls by one. An empty hand is left unchanged.
	 */
	public void removeCardByID(int id){
		for (int i = 0; i < arrIntCard.size(); i++) {
			if(arrIntCard.get(i)==id){
				arrIntCard.remove(i);
				reAddAllCard();
				return;
			}
		}
		try{
			removeCardByPos(0);
			reAddAllCard();
		}catch(Exception e){
		}
	}
	public void removeCardByPos(int pos){
		if(pos<arrIntCard.size()){
			arrIntCard.remove(pos);
			reAddAllCard();
		}
	}
	public boolean inone;
	private  float wCard;
	public void reAddAllCard(){
		try{
			for(int j = 0;j<maxCard; j++){
			}
			for(int j = 0;j<arrIntCard.size();j++){
				arrCard.get(j).setId(arrIntCard.get(j));
				arrCard.get(j).setVisible(true);
			}

			for(int j = arrIntCard.size();j<maxCard; j++){
				arrCard.get(j).setVisible(false);
			}
			if(inone){
				for(int j = 0;j<arrIntCard.size();j++){
					arrCard.get(j).setPosition(0, 0);
				}
			}else{
				// Spacing is set for 13 slots whatever the hand size. Each x comes from element 1
				// of RTL.getCardInfo for the card's id, shifted left by half the pool size, so
				// position follows the id, not hand order.
				if(type==3){
					if(maxW>=wCard*13)
						disCard = wCard;
					else
						disCard = maxW/13;
					for (int i = 0; i < arrIntCard.size(); i++) {
						Card card = getCardbyID(arrIntCard.get(i));
						float x = -(arrCard.size()/2)*disCard + RTL.getCardInfo(card.getId())[1]*disCard;
						card.setPosition(x, 0);
					}
				}else if(type==0){
					// Full width while the hand fits, else shared: 5 cards of width 60 in maxW 200
					// get 40 each. An empty hand compares against 0, so the division is skipped
					// while maxW is non-negative.
					if(maxW>=arrIntCard.size()*wCard)
						disCard = wCard;
					else
						disCard = maxW/arrIntCard.size();
					//check % 2
					if (arrIntCard.size()%2 == 0) {
						// Centred on left edges: 4 cards at spacing 50 sit at -75, -25, 25, 75,
						// and 3 cards sit at -50, 0, 50.
						for (int i = 0; i < arrIntCard.size(); i++) {
							arrCard.get(i).setPosition(-(arrIntCard.size()/2-0.5f)*disCard + i*disCard, 0);
						}
					}else {
						for (int i = 0; i < arrIntCard.size(); i++) {
							arrCard.get(i).setPosition(-(arrIntCard.size()/2)*disCard + i*disCard, 0);
						}
					}

				}else if(type==1){
					if(maxW>=arrIntCard.size()*wCard)
						disCard = wCard;
					else
						disCard = maxW/arrIntCard.size();

					for (int i = 0; i < arrIntCard.size(); i++) {
						arrCard.get(i).setPosition(i*disCard, 0);
					}
				}else if(type==2){
					if(maxW>=arrIntCard.size()*wCard)
						disCard = wCard;
					else
						disCard = maxW/arrIntCard.size();

					// Calling toBack on each card in turn leaves slot 0 in front and the last card
					// at the back.
					for (int i = 0; i < arrIntCard.size(); i++) {
						arrCard.get(i).setPosition(-i*disCard, 0);
						arrCard.get(i).toBack();
					}
				}else if(type==4)
				{
					// Like type 0 with 10 extra between cards. Every pool slot, shown or not, gets
					// a new random tilt on each relayout.
					if(maxW>=arrIntCard.size()*wCard)
						disCard = wCard+10;
					else
						disCard = maxW/arrIntCard.size()+10;
					if (arrIntCard.size()%2 == 0) {
						for (int i = 0; i < arrIntCard.size(); i++) {
							arrCard.get(i).setPosition(-(arrIntCard.size()/2-0.5f)*disCard + i*disCard, 0);
						}
					}else {
						for (int i = 0; i < arrIntCard.size(); i++) {
							arrCard.get(i).setPosition(-(arrIntCard.size()/2)*disCard + i*disCard, 0);
						}
					}

					for (int i = 0; i < arrCard.size(); i++) {
						arrCard.get(i).setRotation(randomRo());
					}

				}
			}
		}catch(Exception e){
		}
	}
	/**
	 * MathUtils.random(6) yields 0 to 6 inclusive. So the tilt is 5, -5, -10, 10 or 0 at 1/7 each,
	 * or -15 at 2/7 via cases 4 and 5.
	 */
	public int randomRo(){
		int ro = -15;
		int pos = MathUtils.random(6);
		switch(pos){
			case 0:
				ro = 5;
				break;
			case 1:
				ro = -5;
				break;
			case 2:
				ro = -10;
				break;
			case 3:
				ro = 10;
				break;
			case 4:
			case 5:
				break;
			case 6:
				ro = 0;
				break;
			default:
				ro = 0;
				break;
		}
		return ro;
	}
	/**
	 * Animates each id to the stage centre (480, 270, less the parent's and this group's offsets)
	 * or, in Pusoy Dos, to its matching table slot. Each card is removed after its move. An id
	 * that is not held borrows pool slot 0 with a narrower offset.
	 */
	public void onfireCard(final int[] ii){
		if(ii==null)
			return;
		if(mainGame.gameID==GameID.PUSOYDOS)
			mainGame.mainScreen.curentCasino.tableArrCard=ii;
		int size = ii.length;
		
		for (int i = 0; i < ii.length; i++) {
			Card card = getCardbyID(ii[i]);
			float wxx = wCard;
			isUp = false;
			if(card==null)
			{
				card = arrCard.get(0);
				isUp = true;
				wxx= wCard*0.55f;
			}
			if(card==null)
				return;
			final Card card1 = card;
			final int id = card1.getId();
			final int dex =i;
			
			float xEnd = 480-getParent().getX()-getX()-wxx;
			float yEnd = 270-getParent().getY()-getY();
			if(mainGame.gameID==GameID.PUSOYDOS)
			{
				// On the first card, the previous table ids move from tableArrCard2 to
				// tableArrCard1 and the new ids fill tableArrCard2. tableArrCard2 stays hidden
				// until the last card's removal shows it.
				if(i==0)
				{
					if(mainGame.mainScreen.curentCasino.tableArrCard2.getArrCardAll()!=null)
						mainGame.mainScreen.curentCasino.tableArrCard1.setArrCard(mainGame.mainScreen.curentCasino.tableArrCard2.getArrCardAll(),false,false,false);
					mainGame.mainScreen.curentCasino.tableArrCard2.setArrCard(ii,false,false,false);
				
					mainGame.mainScreen.curentCasino.tableArrCard2.setVisible(false);
				}
				Card cardtemp = mainGame.mainScreen.curentCasino.tableArrCard2.getCardbyPos(i);
				// The target is the matching tableArrCard2 slot: that slot's and its parent's
				// offsets minus this group's and its parent's.
				xEnd = cardtemp.getParent().getX()+ cardtemp.getX()-this.getParent().getX()-this.getX();
				yEnd = cardtemp.getParent().getY()+ cardtemp.getY()-this.getParent().getY()-this.getY();
				
			}
			final Action move = Actions.moveTo(xEnd, yEnd, Res.speedCard);
			// id is captured now because, by the time the move ends, earlier removals may have put
			// another id in this slot. removeCardByID re-lays out the rest, which resets this
			// slot's position or hides it.
			final Action del =Actions.run(new Runnable(){
				@Override
				public void run() {
					removeCardByID(id);
					if(dex ==size-1)
					{
						if(mainGame.gameID==GameID.PUSOYDOS)
							mainGame.mainScreen.curentCasino.tableArrCard2.setVisible(true);
					}
				}});
			// postRunnable attaches the actions on the render thread at the next frame, and
			// clearActions drops any move already running on that card.
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					card1.clearActions();
					card1.addAction(Actions.sequence(move,del));
				}
			});

		}
	}
	

	/**
	 * Chosen ids among shown slots, sorted. Returns null rather than an empty array when nothing
	 * is chosen.
	 */
	public int[] getArrCardChoose(){
		int[] temp = null;
		for (int i = 0; i < this.getSize(); i++) {
			if(arrCard.get(i).isChoose){
				temp =	RTL.insertArray(temp, arrCard.get(i).getId());
			}
		}
		if(temp!=null)
			temp = RTL.sort(temp);
		return temp;
	}
	/**
	 * Reads every pool slot, hidden ones too, so stale ids and the initial 53 appear. The result
	 * is unsorted.
	 */
	public int[] getArrayCardAllTrue(){
		int[] temp = null;
		for (int i = 0; i < arrCard.size(); i++) {
			if(i<arrCard.size())
				temp =	RTL.insertArray(temp, arrCard.get(i).getId());
		}
		if(temp==null){
			temp =  new int[0];
		}
		return temp;
	}
	public int[] getArrCardAll(){
		int[] temp =null;
		for (int i = 0; i < this.getSize(); i++) {
			temp =	RTL.insertArray(temp, arrIntCard.get(i));
		}
		if(temp!=null)
			temp = RTL.sort(temp);
		else
			temp = new int[0];
		return temp;
	}



	/**
	 * ii must not be null. Each addCard re-lays out the hand, so n ids cause n + 1 layouts.
	 */
	public void setArrCard(int[] ii) {
		arrIntCard.clear();
		reAddAllCard();
		for (int i = 0; i < ii.length; i++) {
			
			addCard(ii[i]);
		}
	}
	
	public void setArrCard(final int[] ii,boolean isDearling, final boolean inone, boolean isFlipCard){
		// null becomes an empty hand, and an empty array leaves inone alone. Otherwise cards start
		// at scale 0, and without dealing they return to 1 at once.
		if(ii==null)
			this.setArrCard(new int[0]);
		else {
			if(ii.length != 0){
				this.inone = inone;
				setArrCard(ii);
				for (int i = 0; i < getSize(); i++) {
					arrCard.get(i).setScale(0);
				}
				for(int i = 0; i<getSize(); i++){
					// Dealing: card i waits 0.1*i s, with the scaleTo serving as the delay. It
					// then appears full size at the deal point with a sound and moves to the spot
					// the layout gave it, so card 3 starts at 0.3 s.
					if(isDearling){
						final int index = i;
						
						final Card card = getCardbyPos(i);
						final float beginX,beginY;
						// The deal point's x centres the card on 480. Its y is a quarter card
						// height above 270 in TongItsStage and half a card below elsewhere.
						if(mainGame.mainScreen.curentCasino instanceof TongItsStage){
							beginX = 480 - card.getWidth()/2 - getParent().getX() - getX();
					        beginY = 270+card.getHeight()/4 - getParent().getY() - getY();
						}else{
							beginX = 480 - card.getWidth()/2 - getParent().getX() - getX();
					        beginY = 270-getParent().getY()-getY()-card.getHeight()/2;	
						}
						final float endX,endY;
						endX = card.getX();
						endY = card.getY();
						Action scale0 = Actions.scaleTo(0, 0, 0.1f*i);
						final Action r = Actions.run(new Runnable(){
							@Override
							public void run() {
								
								card.setScale(1);
								card.setPosition(beginX, beginY);
								BaseInfo.gI().startchiabaiAudio();
								// After the last card lands with inone set, each non-TongIts
								// player whose cardHand is this group gets setSoBai(getSize()) and
								// its soBai is shown.
								if(index==getSize()-1){
									if(inone){
										
										for(int j = 0; j < mainGame.mainScreen.curentCasino.nUsers;j++){
											if(mainGame.mainScreen.curentCasino.players[j].cardHand==ArrayCard.this&&!(mainGame.mainScreen.curentCasino instanceof TongItsStage)){
												mainGame.mainScreen.curentCasino.players[j].setSoBai(getSize());
												mainGame.mainScreen.curentCasino.players[j].soBai.setVisible(true);
											}
										}
									}
								}
							}});
						final Action move = Actions.moveTo(endX, endY, Res.speedCard);
						final Action sq = Actions.sequence(scale0, r, move);
						card.addAction(sq);
					}
					else{
						arrCard.get(i).setScale(1);
					}
				}
			}
			else
				this.setArrCard(ii);
		}
	}
	public void setAllMo(boolean isMo){
		this.isAllMo = isMo;
		for (int i = 0; i < arrCard.size(); i++) {
			arrCard.get(i).setMo(isMo);
		}
	}
	/**
	 * cardID must be held; otherwise getCardbyID returns null and this call throws.
	 */
	public void setCardMoByID(int cardID, boolean mo){
		getCardbyID(cardID).setMo(mo);
	}
	public void removeAllCard(){
		arrIntCard.clear();
		reAddAllCard();
	}
	public int getSize(){
		return arrIntCard.size();
	}
	public int getSizeArrayCard(){
		return arrCard.size();
	}
	/**
	 * Clears mo and choose on every slot; the held ids stay.
	 */
	public void reSet(){
		setAllMo(false);
		for (int i = 0; i < arrCard.size(); i++) {
			arrCard.get(i).setChoose(false);
		}
	}
	public void setFocus(boolean isFocus){
		img_focus.setVisible(isFocus);
	}
	public boolean getForcus(){
		return img_focus.isVisible();
	}
	
	public static final float sizeCardNomal =0.7f;
	public static final float sizeCardSmall =0.55f;
	ParticleEffect[] particleEffects;
	public boolean particleStart;//dang bat dau hieu ung
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		particleStart = true;
		// particleStart is set true just above, so each frame advances and draws the three effects
		// by the frame delta. The timer only wraps to 0 after passing 1.5 s.
		if(particleStart){
			stateTimeParticleStart+=Gdx.app.getGraphics().getDeltaTime();
			if(stateTimeParticleStart >1.5f){//reset thoi gian
				stateTimeParticleStart =0;
				particleStart = false;
			}
			for(int i=0;i<particleEffects.length;i++){
				particleEffects[i].draw(batch, Gdx.app.getGraphics().getDeltaTime());
			}
		}
	}
	float stateTimeParticleStart= 0;
	/**
	 * Places the three effects at this group's x plus 0, wCard/2 and wCard, 60 above its y, then
	 * restarts them.
	 */
	public void startEff(){
		for(int i=0;i<particleEffects.length;i++){
			particleEffects[i].setPosition(getX()+(i*wCard)/2, getY()+60);
			particleEffects[i].start();
		}
	}

}
