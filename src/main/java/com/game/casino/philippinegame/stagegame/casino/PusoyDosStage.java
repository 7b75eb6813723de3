/*
 * Runs a four-seat shedding card game table on top of the shared master-stage logic, reacting to
 * server callbacks for dealing, turns, plays, skips and game end. The local player sits at index 0
 * of players, and only that seat is shown real card values. The int array tableArrCard holds the
 * cards currently on the table, and null or empty means no play needs beating. Two card rows show
 * table cards, while btn_danhbai and btn_boluot are shown only on the local player's turn, and
 * btn_boluot only when tableArrCard has cards. When the turn comes back to nickFire, the table is
 * cleared and a new round begins.
 */
package com.game.casino.philippinegame.stagegame.casino;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.objects.ArrayCard;
import com.game.casino.philippinegame.objects.Card;
import com.game.casino.philippinegame.player.PusoyDosPlayer;
import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.stagegame.base.HasMasterStage;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.utils.MyButton;
import com.game.casino.philippinegame.utils.PokerCard;
import com.game.casino.philippinegame.utils.TLMNChooseCard;

public class PusoyDosStage extends HasMasterStage {

    public PusoyDosStage(MainScreen screen) {
        super(screen);
    }

	@Override
	protected void initCardTable() {
		super.initCardTable();
        // Both rows share the same horizontal centring formula around x 480, with tableArrCard1
        // placed 50 units above tableArrCard2.
        tableArrCard1 = new ArrayCard(0,320, true, 13,false,false,screen.game);
        tableArrCard1.setPosition(480 - Card._W()*0.55f/2 + 5,260);
        tableArrCard2 = new ArrayCard(0,320, true, 13,false,false,screen.game);
        // Null here means nothing has been played yet, which keeps btn_boluot hidden in setTurn
        // and onFireCardFail.
        tableArrCard = null;
        tableArrCard2.setPosition(480 - Card._W()*0.55f/2 + 5,210);
        addActor(tableArrCard1);
        addActor(tableArrCard2);
        tableArrCard1.setAllMo(true);
        tableArrCard2.setAllMo(false);
	}
	
	@Override
	public void initPlayer(){
		super.initPlayer();
		// nUsers must be set before initPos and the array allocation, because both depend on it.
		nUsers = 4;
        initPos();
        players = new PusoyDosPlayer[nUsers];
        for (int i = 0; i < nUsers; i++) {
        	players[i] = new PusoyDosPlayer(i, this);
            addActor(players[i]);

		}
	}
	 
	@Override
	public void startTableOk(int[] cardHand, Message msg, String[] nickPlay) {
		super.startTableOk(cardHand, msg, nickPlay);
		 if(tableArrCard1 != null) tableArrCard1.removeAllCard();
	     if(tableArrCard2 != null) tableArrCard2.removeAllCard(); 
	     tableArrCard = null;
	     players[0].setPosition(posPlayer[0].x, posPlayer[0].y);
	     // The hand is filled at the seat position, then moved to xCenter and slid back over 0.5
	     // seconds, so it animates in from the centre.
	     players[0].setCardHand(cardHand, true, false, false);
	     players[0].setPosition(xCenter, posPlayer[0].y);
	     players[0].addAction(Actions.moveTo(posPlayer[0].x, posPlayer[0].y, 0.5f));
	     // POS stays -1 if the nick cannot be read or is empty, and then every other playing seat
	     // gets exactly cardHand.length placeholder cards.
	     int POS = -1;
	     try {
	    	 String Nick = msg.reader().readUTF();
	    	 if(!Nick.equals(""))
	    		 POS = getPlayer(Nick);
		 } catch (Exception e) {
		 }
	     // Face-down counts depend on POS. With a 13-card local hand and POS 2, seat 2 shows 14
	     // and the others show 13. With POS 0, every other seat shows 12.
	     for (int i= 1; i < players.length; i++){
	    	if(players[i].isPlaying()){
	    		if(POS == 0){
	    			addCardHandOtherPlayer(cardHand.length - 1,i);
	    		}
		    	else {	    		
			    	if(i == POS){
			    		addCardHandOtherPlayer(cardHand.length + 1,i);
		    		}else{
		    			addCardHandOtherPlayer(cardHand.length,i); 	
					}		
				}		    		
	    	}		     
		}
	}

	@Override
	protected void addButton() {
		super.addButton();
		// The buttons are created here, so every handler that touches btn_danhbai or btn_boluot
		// depends on addButton having run first.
		initOther();
	}

	MyButton btn_danhbai;
	MyButton btn_boluot;
	
	@Override
	protected void initOther() {
        btn_danhbai = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_game_blue"), ConstantString.DANHBAI, ResourceManager.shared().font, Color.BLUE) {
            @Override
            public void precessClicked() {
                // A null result means no card is selected, so nothing is sent.
                int[] card = players[0].cardHand.getArrCardChoose();

                if (card == null) {
                    screen.toast.showToast(ConstantString.chuaChonBai);
                } else {
                    SendData.onFireCardTL(card);
                    // Both buttons are hidden after sending, which blocks a second send until
                    // setTurn or onFireCardFail shows them again.
                    btn_danhbai.setVisible(false);
                    btn_boluot.setVisible(false);
                }
            }
        };
        btn_danhbai.setVisible(false);
        addActor(btn_danhbai);

        btn_boluot = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_game_blue"), ConstantString.BOLUOT, ResourceManager.shared().font, Color.BLUE) {
            @Override
            public void precessClicked() {
                SendData.onSendSkipTurn();
                btn_boluot.setVisible(false);
                btn_danhbai.setVisible(false);
            }
        };
        btn_boluot.setWidth(150);
        btn_danhbai.setWidth(150);
        // With width 150 on a 960-wide stage, btn_boluot sits at x 805, y 5, and btn_danhbai is
        // stacked 5 units above its top edge.
        btn_boluot.setPosition(960 - btn_boluot.getWidth() - 5, 5);
        btn_danhbai.setPosition(btn_boluot.getX(), btn_boluot.getY(Align.top) + 5);
        btn_boluot.setVisible(false);
        addActor(btn_boluot);
	}

	@Override
	public void setTurn(String nick, Message message) {
		super.setTurn(nick, message);
		try {
            // The nick comparison ignores case. Only the local player's turn shows the buttons.
            if (nick.toLowerCase().equals(BaseInfo.gI().mainInfo.nick.toLowerCase())) {
	            btn_danhbai.setVisible(true);
	            if(tableArrCard != null){
	            	if(tableArrCard.length > 0)
	            		btn_boluot.setVisible(true);
	            	else
	            		btn_boluot.setVisible(false);
	            }else
            		btn_boluot.setVisible(false);
            } else {
                btn_danhbai.setVisible(false);
                btn_boluot.setVisible(false);
            }
			// If the nick has no seat, getPlayer's result can make this indexing throw, and the
			// catch below logs it and skips the round reset.
			int POS = getPlayer(nick);
			players[POS].cardHand.setAllMo(false);
			this.turnName = nick;
	        // The turn has come back to the player who made the last play, so the round is over.
	        // Both rows and tableArrCard are cleared so the next play is free, matching
	        // onFinishTurn.
	        if (this.turnName.equals(nickFire)) {
	            this.finishTurn = true;
	            if(tableArrCard1 != null) tableArrCard1.setArrCard(new int[0], false,false,false);
	            if(tableArrCard2 != null) tableArrCard2.setArrCard(new int[0], false,false,false);
	            tableArrCard = null;
	            btn_boluot.setVisible(false);
	            for (int i = 0; i < players.length; i++) {
					players[i].cardHand.setAllMo(false);
				}
	        }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStartForView(String[] playingName) {
		super.onStartForView(playingName);
		if(tableArrCard1 != null) tableArrCard1.removeAllCard();
	    if(tableArrCard2 != null) tableArrCard2.removeAllCard();
	    tableArrCard = null;
    	// Spectators never see real hands, so each playing opponent seat gets 13 face-down cards.
    	for (int i = 1; i < players.length; i++) {
			if(players[i].isPlaying())
				addCardHandOtherPlayer(13, i);
		}
    	
    	for (int i = 0; i < players.length; i++) {
    		players[i].cardHandReset();
		}
	}

	@Override
	public void onFireCard(String nick, String turnName, int[] card) {
		// This is captured before the base handler runs, so the sound choice below compares the
		// new play with what was on the table before it.
		int[] beforecard = tableArrCard2.getArrCardAll();
		super.onFireCard(nick, turnName, card);
		// If the local selection differs from the fired cards, the hand's chosen cards are put
		// back.
		if(players[0].cardHand.getArrCardChoose()!= null && !TLMNChooseCard.compareCard(players[0].cardHand.getArrCardChoose(), card)){
			players[0].cardHand.reAddAllCard();
		}

        // An opening play on an empty table plays no sound.
        if(beforecard.length == 0) return;

        // The first matching branch picks the sound. A play of type 1 or 10 over a different type
        // plays one sound, and poker type 6 before or type 7 now plays others. Otherwise the
        // previous play's type decides, and type 4 depends on its length, 7 or more versus 5 to 6.
        if(TLMNChooseCard.getTypeOfListCardFire(card) == 1 && TLMNChooseCard.getTypeOfListCardFire(beforecard) != 1){
            BaseInfo.gI().start3Audio();
        }else if(TLMNChooseCard.getTypeOfListCardFire(card) == 10 && TLMNChooseCard.getTypeOfListCardFire(beforecard) != 10){
            BaseInfo.gI().start3Audio();
        }else if(PokerCard.getTypeOfCardsPoker(beforecard) == 6){
            BaseInfo.gI().start7Audio();
        }else if(PokerCard.getTypeOfCardsPoker(card) == 7){
            BaseInfo.gI().start8Audio();
        }else {
            switch (TLMNChooseCard.getTypeOfListCardFire(beforecard)){
                case 1:
                case 10:
                    BaseInfo.gI().start1Audio();
                    break;
                case 4:
                    if(beforecard.length >= 7){
                        BaseInfo.gI().start8Audio();
                    }else if(beforecard.length >= 5){
                        BaseInfo.gI().start2Audio();
                    }

                    break;
            }
        }
	}

	@Override
	public void resetData() {
		super.resetData();
		if(tableArrCard1 != null) tableArrCard1.removeAllCard();
        if(tableArrCard2 != null) tableArrCard2.removeAllCard();
        tableArrCard = null;
        players[0].setX(xCenter);
        btn_danhbai.setVisible(false);
        btn_boluot.setVisible(false);
	}

	@Override
	public void onNickSkip(String nick, String turnname) {
		super.onNickSkip(nick, turnname);
		BaseInfo.gI().start4Audio();
		// The skipping player's hand is flagged and the turn moves on. A null Message is passed,
		// so setTurn must not read from it.
		players[getPlayer(nick)].cardHand.setAllMo(true);
        setTurn(turnname, null);
	}
	
	@Override
	public void onFinishGame(Message message) {
		super.onFinishGame(message);
		btn_danhbai.setVisible(false);
		btn_boluot.setVisible(false);
		for (int i = 1; i < players.length; i++) {
    		// Opponent seats only are processed, and their shown card counts are reset to 0.
    		if (players[i] instanceof PusoyDosPlayer)
    			((PusoyDosPlayer)players[i]).cardHandHa();
    		players[i].setSoBai(0);
		}
	}

	@Override
	public void InfoCardPlayerInTbl(Message message, String turnName,
			int time, byte numP) {
		super.InfoCardPlayerInTbl(message, turnName, time, numP);
		try {
			String[] playingName = new String[numP];
			for (int i = 0; i < numP; i++) {
				// Each playing player's record is a UTF nick followed by a byte card count. Reads
				// must keep this order or later fields shift.
				playingName[i] = message.reader().readUTF();
				players[getPlayer(playingName[i])].setPlaying(true);
				byte numCard = message.reader().readByte();
				// Only the count is sent, so the hand is built from numCard identical entries of
				// 52.
				int[] temp = new int[numCard];
                for (int j = 0; j < temp.length; j++) {
                    temp[j] = 52;
                }
                players[getPlayer(playingName[i])].cardHand
                        .setArrCard(temp, false,true, false);
                 players[getPlayer(playingName[i])].soBai.setVisible(true);
                 players[getPlayer(playingName[i])].setSoBai(numCard);
			}
			// This calls the int overload of setTurn, which is not overridden here, so button
			// visibility is not updated by this call.
			setTurn(turnName, time);
		} catch (Exception e) {
		}
	}

	@Override
	public void onFireCardFail() {
		super.onFireCardFail();
        btn_danhbai.setVisible(true);
        btn_boluot.setVisible(true);
        // A rejected play re-enables both buttons so the player can try again, but btn_boluot
        // stays hidden when the table is empty.
        if(tableArrCard != null){
        	if(tableArrCard.length <= 0)
        		btn_boluot.setVisible(false);
        }else
        	btn_boluot.setVisible(false);
	}

	@Override
	public void onInfome(Message message) {
		try {
            isStart = true;
            players[0].setPlaying(true);
            players[0].setPosition(posPlayer[0].x, posPlayer[0].y);
            disableAllBtnTable();
            // Reads the full table state for the local player in a fixed order: hand size and card
            // bytes, table card count and bytes, turn nick, turn time, then nickFire.
            int sizeCardHand = message.reader().readByte();
            int[] cardHand = new int[sizeCardHand];
            for (int i = 0; i < sizeCardHand; i++) {
                cardHand[i] = message.reader().readByte();
            }
            players[0].setCardHand(cardHand, false, false, false);
            int sizeCardFire = message.reader().readByte();
            // If the table count is 0, tableArrCard keeps its earlier value rather than being
            // cleared.
            if (sizeCardFire > 0) {
                int[] cardFire = new int[sizeCardFire];
                for (int i = 0; i < sizeCardFire; i++) {
                    cardFire[i] = message.reader().readByte();
                }
                tableArrCard = cardFire;
                if(tableArrCard2 != null) tableArrCard2.setArrCard(cardFire);
            }
            String turnName = message.reader().readUTF();
            int turnTime = message.reader().readInt();
            nickFire = message.reader().readUTF();
            // The int overload does not set the buttons, so visibility is worked out explicitly
            // below with the same rules as setTurn.
            setTurn(turnName, turnTime);

            if (turnName.toLowerCase().equals(BaseInfo.gI().mainInfo.nick
                    .toLowerCase())) {
                btn_danhbai.setVisible(true);
                if(tableArrCard != null){
                	if(tableArrCard.length > 0)
                		btn_boluot.setVisible(true);
                	else
                		btn_boluot.setVisible(false);
                }else
            		btn_boluot.setVisible(false);
            } else {
                btn_danhbai.setVisible(false);
                btn_boluot.setVisible(false);
            }
        } catch (Exception e) {
        }
	}

	@Override
	public void onFinishTurn() {
        super.onFinishTurn();
        // The round ends without a turn change. Table rows and tableArrCard are cleared so the
        // next player may lead anything, and btn_boluot is hidden.
        this.finishTurn = true;
        if(tableArrCard1 != null) tableArrCard1.setArrCard(new int[0], false,false,false);
        if(tableArrCard2 != null) tableArrCard2.setArrCard(new int[0], false,false,false);
        tableArrCard = null;
        btn_boluot.setVisible(false);
        for (int i = 0; i < players.length; i++) {
			players[i].cardHand.setAllMo(false);
		}
	}
	
}
