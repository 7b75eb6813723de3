/*
 * Runs the chat bar of a casino screen: a text field, an emotion toggle and a toggle that slides a
 * scrollable message history up above the bar. sc holds the history background and scroll pane so
 * they move together, and isOpen records whether they are raised. addChat appends one wrapped
 * label per message, trims the list to the newest 30 and sets isUpdate so the next draw scrolls to
 * the bottom. Clicking the text field opens the screen keyboard, whose dismiss callback sends
 * through clickSend. emotionAction shows or hides a GroupEmotion panel together with a large
 * transparent layer that closes the panel on clicks outside it.
 */
package com.game.casino.philippinegame.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.MyColor;
import com.game.casino.philippinegame.utils.MyTextField;

import java.util.ArrayList;

public class HistoryChat extends Group{
    Image imgImage;
	MainGame mainGame;
	/**
	 * Slides as one unit and holds the history background and scroll pane.
	 */
	Group sc;
	GroupEmotion emotion;
	Image bkg;
	Image img_trongsuot;
	Image img_up;
	Image img_eno;
	Image btn_openChat;
	/**
	 * Width and height of the history background, used to place and raise sc.
	 */
	public float wChat;
	public float hChat;
	MyTextField txtChat;
	/**
	 * True while the history is raised above the bar.
	 */
	boolean isOpen;

	private Table tableScroll;
    private ScrollPane scrollPane;
    /**
     * Set by addChat and cleared by draw once it has scrolled to the newest message.
     */
    private boolean isUpdate;


    /**
     * Message rows, oldest first, kept in the same order as the rows in tableScroll.
     */
    private ArrayList<Group> listChat;

	public HistoryChat(MainGame _mainGame) {
		 mainGame = _mainGame;
		 sc=new Group();
        emotion = new GroupEmotion(mainGame);
        bkg = new Image(ResourceManager.shared().atlasMain.findRegion("historychat"));
        bkg.setTouchable(Touchable.disabled);
        bkg.setWidth(205f);
        img_trongsuot = new Image(ResourceManager.shared().atlasMain.findRegion("btn_trongsuot"));
        // Covers 960x540 and is added before the emotion panel, so the panel sits on top and gets
        // its own touches. Clicks anywhere else land here and close the panel.
        img_trongsuot.setSize(960f, 540f);
        img_trongsuot.addListener(new ClickListener(){
            @Override public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(emotion.isVisible())
                    emotionAction();
            }
        });
        img_trongsuot.setVisible(false);
        addActor(img_trongsuot);
        addActor(emotion);

        img_up=new Image(ResourceManager.shared().atlasMain.findRegion("img_up"));
        img_eno=new Image(ResourceManager.shared().atlasMain.findRegion("img_eno"));
        img_eno.setSize(35, 35);
        img_up.setSize(30, 30);
        btn_openChat = new Image(ResourceManager.shared().atlasMain.findRegion("openchat"));
        btn_openChat.setWidth(280);
        btn_openChat.setHeight(45);
        btn_openChat.setTouchable(Touchable.disabled);
        bkg.setPosition(2f, 0);
        // The 45-high bar sits on the background's top edge, at y = hChat inside this group.
        btn_openChat.setPosition(-65, bkg.getY(Align.top));
        wChat=bkg.getWidth();
        hChat=bkg.getHeight();
        img_up.setPosition(btn_openChat.getX(Align.right)-img_up.getWidth()-3f, btn_openChat.getY(Align.center)-img_up.getHeight()/2f-1f);
        img_eno.setPosition(img_up.getX()-img_eno.getWidth()-8f, btn_openChat.getY(Align.center)-img_up.getHeight()/2f-3f);
        img_eno.addListener(new ClickListener(){
            @Override public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Does nothing while Keyboard.isShow is set. Otherwise it lowers the history and
                // toggles the emotion panel.
                if(!Keyboard.isShow){
                    sc.addAction(Actions.moveTo(bkg.getX(), 0, 0.3f));
                    isOpen=false;
                    emotionAction();
                }
            }
        });
        img_up.addListener(new ClickListener(){
            @Override public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                clearActions();
                // Toggles the history open or closed. An open emotion panel shrinks to nothing and
                // is hidden once the delay has passed; the layer behind it goes at once.
                isOpen=!isOpen;
                if(emotion.isVisible()) {
                    img_trongsuot.setVisible(false);
                    emotion.addAction(Actions.sequence(Actions.scaleTo(0,0,0.3f),Actions.delay(0.3f),Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            emotion.setVisible(false);
                        }
                    })));
                }
                // Raising moves sc to y = hChat + 45, which puts the history's bottom on the bar's
                // top edge. Lowering returns it to y 0, below the bar.
                if(isOpen)
                    sc.addAction(Actions.moveTo(bkg.getX(), hChat+45, 0.3f));
                else
                    sc.addAction(Actions.moveTo(bkg.getX(), 0, 0.3f));
            }
        });
        txtChat = new MyTextField("", ResourceManager.shared().skinMain, "tahomaFont");
        ResourceManager.shared().atlasMain.findRegion("textchat_bkg");

       
        txtChat.setHeight(35);
        txtChat.setWidth(130f);
        txtChat.getStyle().background.setLeftWidth(10f);
        txtChat.getStyle().focusedBackground.setLeftWidth(10f);
        txtChat.getStyle().background.setRightWidth(10f);
        txtChat.getStyle().focusedBackground.setRightWidth(10f);
        txtChat.setMessageText("");
        // Binds the field to the screen keyboard, closes an open emotion panel, then shows the
        // keyboard with a Send key.
        txtChat.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtChat, false, "Message");
                if(emotion.isVisible()) {
                    img_trongsuot.setVisible(false);
                    // Hides the panel as emotionAction does, but with 0.5 s steps and without
                    // moving it to the front.
                    emotion.addAction(Actions.sequence(Actions.scaleTo(0,0,0.5f),Actions.delay(0.5f),Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            emotion.setVisible(false);
                        }
                    })));
                }
                // The keyboard's dismiss callback is the only route from this field to clickSend.
                mainGame.mainScreen.keyboard.onShow("Send", true, HistoryChat.this,new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        clickSend(txtChat);
                    }
                });
            }
        });
        sc.addActor(bkg);
        // Scale 0 lets the first opening grow the panel. A group's origin defaults to its
        // lower-left corner, so the panel grows from there.
        emotion.setScale(0f);
        emotion.setPosition(btn_openChat.getX(Align.right)-50f, btn_openChat.getY(Align.top)-5f);
        emotion.setVisible(false);
        txtChat.setPosition(img_eno.getX()-txtChat.getWidth()-5f, btn_openChat.getY(Align.center)-txtChat.getHeight()/2f);
        addActor(sc);
        setWidth(btn_openChat.getWidth());
        addActor(btn_openChat);
        addActor(img_up);
        addActor(img_eno);
        addActor(txtChat);
        isOpen=false;
        tableScroll = new Table();
        // Vertical scrolling only. The bar is always shown with a fixed-size knob and stays
        // scrollable even when content is short. The pane is 110 high at the background's origin.
        scrollPane = new ScrollPane(tableScroll, ResourceManager.shared().skinMain,"scroll-doc");
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setFadeScrollBars(false);
        scrollPane.setVariableSizeKnobs(false);
        scrollPane.setForceScroll(false, true);

        scrollPane.setWidth(bkg.getWidth());
        scrollPane.setHeight(110f);
        scrollPane.setPosition(bkg.getX(), bkg.getY());
        sc.addActor(scrollPane);

        listChat=new ArrayList<Group>();
	}       

    /**
     * Names longer than 9 characters keep their first 7 plus "..", e.g. "abcdefghij" becomes
     * "abcdefg..", and a 9-character name is kept whole. Own messages are tinted MyColor.BLUE.
     */
    public void addChat(String name, String mess,boolean isMe){
        Group group = new Group();
        Label.LabelStyle style = new Label.LabelStyle(ResourceManager.shared().fonttahoma14, Color.WHITE);
        String nameFN;
        if(name.length()>9)
            nameFN=name.substring(0,7)+"..";
        else
            nameFN=name;
        Label lb = new Label(nameFN+": "+mess, style);
        lb.setWidth(scrollPane.getWidth() - 30f);
        lb.setTouchable(Touchable.disabled);
        lb.setWrap(true);
        lb.setPosition(20f, 20f);
        group.addActor(lb);
        if(isMe){
            lb.setColor(MyColor.BLUE);
        }
        // Row height follows the wrapped label, which is 30 narrower than the pane, plus 10.
        group.setSize(scrollPane.getWidth(), lb.getPrefHeight()+10f);
        listChat.add(group);

        tableScroll.row();
        tableScroll.add(group);
        // keep only the latest 30 messages
        if(listChat.size()>30){
            // remove() also detaches the oldest row from the table, so the table and listChat drop
            // the same message.
            listChat.get(0).remove();
            listChat.remove(0);
        }
        isUpdate = true;
    }
    /**
     * Hiding clears the transparent layer at once, then shrinks the panel over 0.3 s, waits 0.3 s
     * and only then marks it invisible. Showing brings the chat bar to the front and grows the
     * panel to full scale over 0.3 s.
     */
    public void emotionAction(){
        if(emotion.isVisible()){
            img_trongsuot.setVisible(false);
            emotion.addAction(Actions.sequence(Actions.scaleTo(0,0,0.3f), Actions.delay(0.3f),Actions.run(new Runnable() {
                @Override
                public void run() {
                    emotion.toFront();
                    emotion.setVisible(false);
                }
            })));
        }else{img_trongsuot.setVisible(true);
        	 // The chat bar must be in front of other actors so its full-size layer can catch
        	 // outside clicks.
        	 mainGame.mainScreen.curentCasino.historyChat.toFront();
            emotion.setVisible(true);
            emotion.addAction(Actions.scaleTo(1,1, 0.3f));            
        }
    }

    /**
     * Over 25 characters shows a warning and keeps the text. From 1 to 25 characters the text is
     * sent and the field cleared, and an empty field sends nothing. Each case then hides the
     * keyboard and clears keyboard focus.
     */
    private void clickSend(MyTextField txtChat) {
        if(txtChat.getText().length()>25)
            mainGame.mainScreen.dialogConfirm.onShow("Message too long!");
        else if (txtChat.getText().length() > 0) {
            SendData.onSendMsgChat(txtChat.getText().toString());
            txtChat.setText("");
        }
        txtChat.next(false);
        mainGame.mainScreen.keyboard.onHide();
        mainGame.mainScreen.curentCasino.setKeyboardFocus(null);
    }
    /**
     * Scrolls after super.draw, whose layout pass updates getMaxY to include rows added since the
     * last frame.
     */
    @Override public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if(isUpdate){
            scrollPane.setScrollY(scrollPane.getMaxY());
            isUpdate=false;
        }
    }
    
	
	
}
