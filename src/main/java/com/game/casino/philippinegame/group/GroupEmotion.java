/*
 * Builds the chat sticker panel: a 530x325 background, a row of three tab buttons and three
 * stacked vertical-scrolling grids, of which onShow keeps one visible. Each grid cell is a framed
 * button for one texture region from ResourceManager, and a click sends the code at the same index
 * in the matching static array through SendData.onSendMsgChat. The click then calls emotionAction
 * on the current casino's history chat, which toggles the panel. The static HashMaps give the
 * reverse lookup, from a code back to its array index as a decimal string. Tab buttons call onShow
 * with their index, and the constructor builds all three grids before hiding two of them.
 */
package com.game.casino.philippinegame.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.phillipinegame.actor.MyButton;

import java.util.HashMap;

public class GroupEmotion extends Group {
   /**
    * Codes for the emotion grid; cell i sends StrMapEmo[i], so this array needs at least as many
    * entries as EmotionRegions or a click would index past its end.
    */
   public static String[] StrMapEmo = {
        ":(",";)",":D",";;)",">:D<",":-/",":x",":-O","X(",":>",":-S","#:-S",">:)",":(|",":))",":|"
    };
   /**
    * Codes for the grid built from ShitRegions, shown under the tab labelled Funny; cell i sends
    * entry i.
    */
   public static String[] StrMapShit = {
        "@:s1","@:s2","@:s3","@:s4","@:s5","@:s6","@:s7","@:s8"
    };
    /**
     * Codes for the grid built from TomatoRegions, which is stored in scrollBeer and shown under
     * the tab labelled Beer.
     */
    public static String[] StrMapTomato = {
        "@:t1","@:t2","@:t3","@:t4","@:t5","@:t6","@:t7","@:t8","@:t9","@:t10","@:t11","@:t12","@:t13","@:t14","@:t15","@:t16"
    };
	/**
	 * Maps an emotion code to its index in StrMapEmo as a string, e.g. ":-S" gives "10", and
	 * StrMapEmo[10] is ":-S".
	 */
	public static final HashMap<String, String> HashEmo = new HashMap<String, String>();
    /**
     * Same reverse lookup for StrMapShit, e.g. "@:s3" gives "2".
     */
    public static final HashMap<String, String> HashShit = new HashMap<String, String>();
    /**
     * Same reverse lookup for StrMapTomato, e.g. "@:t10" gives "9", the position of "@:t10" in
     * that array.
     */
    public static final HashMap<String, String> HashTomato = new HashMap<String, String>();
    static{
    	// Entries are written out by hand, so any change to an array above must be mirrored here
    	// to keep code and index in step.
    	HashEmo.put(":(", "0");
    	HashEmo.put(";)", "1");
    	HashEmo.put(":D", "2");
    	HashEmo.put(";;)", "3");
    	HashEmo.put(">:D<", "4");
    	HashEmo.put(":-/", "5");
    	HashEmo.put(":x", "6");
    	HashEmo.put(":-O", "7");
        HashEmo.put("X(", "8");
        HashEmo.put(":>", "9");
        HashEmo.put(":-S", "10");
        HashEmo.put("#:-S", "11");
        HashEmo.put(">:)", "12");
     	HashEmo.put(":(|", "13");
     	HashEmo.put(":))", "14");
     	HashEmo.put(":|", "15");
    	
    	HashShit.put("@:s1", "0");
    	HashShit.put("@:s2", "1");
    	HashShit.put("@:s3", "2");
    	HashShit.put("@:s4", "3");
    	HashShit.put("@:s5", "4");
    	HashShit.put("@:s6", "5");
    	HashShit.put("@:s7", "6");
    	HashShit.put("@:s8", "7");
    	
    	HashTomato.put("@:t1", "0");
    	HashTomato.put("@:t2", "1");
    	HashTomato.put("@:t3", "2");
    	HashTomato.put("@:t4", "3");
    	HashTomato.put("@:t5", "4");
    	HashTomato.put("@:t6", "5");
    	HashTomato.put("@:t7", "6");
    	HashTomato.put("@:t8", "7");
        HashTomato.put("@:t9", "8");
        HashTomato.put("@:t10", "9");
        HashTomato.put("@:t11", "10");
        HashTomato.put("@:t12", "11");
        HashTomato.put("@:t13", "12");
        HashTomato.put("@:t14", "13");
        HashTomato.put("@:t15", "14");
        HashTomato.put("@:t16", "15");
    } 
    /**
     * Its 530x325 size becomes this group's size, and the tabs and grids are laid out from it.
     */
    Image bkg;
    /**
     * The three grids share one position; onShow decides which is visible.
     */
    ScrollPane scrollEno;
    ScrollPane scrollShit;
    ScrollPane scrollBeer;
    /**
     * A disabled tab button marks the selected tab and is drawn with the btn_eno region.
     */
    MyButton btn_eno;
    MyButton btn_beer;
    MyButton btn_shit;
    Image img_trongsuot;
	MainGame mainGame;
    /**
     * The emotion tab starts disabled and its grid starts visible, the same state onShow(0)
     * produces.
     */
    public GroupEmotion(MainGame _mainGame){
		mainGame = _mainGame;
		bkg = new Image(ResourceManager.shared().atlasMain.findRegion("friends_bkg"));
		bkg.setSize(530f, 325f);
				
		addActor(bkg);
		setSize(bkg.getWidth(),bkg.getHeight());
		 // Each tab's click handler calls onShow with its index: 0 for Emotion, 1 for Beer, 2 for
		 // Funny.
		 btn_eno = new MyButton("Emotion", ResourceManager.shared().atlasMain.findRegion("btn_trongsuot"), ResourceManager.shared().fontbutton,Color.WHITE,0.8f){
			@Override
			public void precessClicked() {
				GroupEmotion.this.onShow(0);
			}
		};
		 // Using btn_eno as the disabled image makes the selected tab look highlighted, since
		 // selection is shown by disabling.
		 btn_eno.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("btn_eno")));
		 btn_beer = new MyButton("Beer", ResourceManager.shared().atlasMain.findRegion("btn_trongsuot"), ResourceManager.shared().fontbutton,Color.WHITE,0.8f){
				@Override
				public void precessClicked() {
					GroupEmotion.this.onShow(1);
				}
			};
			btn_beer.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("btn_eno")));
		 btn_shit = new MyButton("Funny", ResourceManager.shared().atlasMain.findRegion("btn_trongsuot"), ResourceManager.shared().fontbutton,Color.WHITE,0.8f){
			@Override
			public void precessClicked() {
					GroupEmotion.this.onShow(2);
			}
		 };
		 btn_shit.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("btn_eno")));
		btn_eno.setSize(164, 48);
        btn_beer.setSize(164, 48);
        btn_shit.setSize(164, 48);
		btn_eno.setDisabled(true);
		 // With 48-high buttons the row sits at y = 325 - 48 - 12 = 265. The first button starts
		 // at x 18 and the others follow flush at x 182 and 346.
		 btn_eno.setPosition( bkg.getX()+18f, bkg.getY(Align.top)-btn_eno.getHeight()-12f);
         btn_beer.setPosition( btn_eno.getX(Align.right),  btn_eno.getY());
         btn_shit.setPosition( btn_beer.getX(Align.right),  btn_eno.getY());
		 addActor(btn_eno);
         addActor(btn_beer);
         addActor(btn_shit);
		 // All three grids must exist before the setVisible calls below, which read the scroll
		 // fields.
		 createScollEmo();
         createScollShit();
         createScollBeer();
         scrollBeer.setVisible(false);
		 scrollShit.setVisible(false);
	}

	/**
	 * Builds a four-column grid, one framed button per emotion region. A new row starts when i % 4
	 * == 0, so 16 regions give 4 rows of 4.
	 */
	private void createScollEmo(){
		 Table table = new Table();
		  table.pad(20f).defaults().expandY().space(20);
		  for (int i = 0; i < ResourceManager.shared().EmotionRegions.length; i++) {
			  	if(i%4==0)
			        table.row();
			  	// k copies the loop index so the anonymous click handler can capture a final
			  	// value.
			  	final int k = i;
				Group group = new Group();
				Image khung = new Image(ResourceManager.shared().atlasMain.findRegion("bg_eno_brown"));
				MyButton btnAvata = new MyButton(ResourceManager.shared().EmotionRegions[i]) {
					@Override
					public void precessClicked() {
						SendData.onSendMsgChat(StrMapEmo[k]);
						// The sticker is clicked while the panel is open, so this toggle closes
						// the panel after sending.
						GroupEmotion.this.mainGame.mainScreen.curentCasino.historyChat.emotionAction();
					}
				};
				// The cell is 5 units shorter than the frame and the frame is centred in it, so
				// the frame overhangs 2.5 above and below. The button is then centred on the
				// frame.
				group.setSize(khung.getWidth(), khung.getHeight()-5f);
				khung.setPosition(group.getWidth()/2f-khung.getWidth()/2f, group.getHeight()/2f-khung.getHeight()/2f);
				btnAvata.setPosition(khung.getX(Align.center)-btnAvata.getWidth()/2f, khung.getY(Align.center)-btnAvata.getHeight()/2f);
				group.addActor(khung);
				group.addActor(btnAvata);
				table.add(group);
		  }	
			// The pane is 530 - 50 = 480 wide and 325 - 95 = 230 high. It is centred at x 25 and
			// sits 35 above the background's bottom, and it scrolls only vertically.
			scrollEno=new ScrollPane(table, ResourceManager.shared().skinMain);
			scrollEno.setScrollingDisabled(true, false);
			scrollEno.setSize(bkg.getWidth()-50f, bkg.getHeight()-95f);
			scrollEno.setPosition(getWidth()/2f-scrollEno.getWidth()/2f,bkg.getY()+35f);
	        addActor(scrollEno);
	}
    /**
     * Same cell and pane layout as createScollEmo, over ShitRegions and StrMapShit; 8 regions give
     * 2 rows of 4.
     */
    private void createScollShit(){
        Table table = new Table();
        table.pad(20f).defaults().expandY().space(20);
        for (int i = 0; i < ResourceManager.shared().ShitRegions.length; i++) {
            if(i%4==0)
                table.row();
            final int k = i;
            Group group = new Group();
            Image khung = new Image(ResourceManager.shared().atlasMain.findRegion("bg_eno_brown"));
            MyButton btnAvata = new MyButton(ResourceManager.shared().ShitRegions[i]) {
                @Override
                public void precessClicked() {
                    SendData.onSendMsgChat(StrMapShit[k]);
                    GroupEmotion.this.mainGame.mainScreen.curentCasino.historyChat.emotionAction();
                }
            };
            group.setSize(khung.getWidth(), khung.getHeight()-5f);
            khung.setPosition(group.getWidth()/2f-khung.getWidth()/2f, group.getHeight()/2f-khung.getHeight()/2f);
            btnAvata.setPosition(khung.getX(Align.center)-btnAvata.getWidth()/2f, khung.getY(Align.center)-btnAvata.getHeight()/2f);
            group.addActor(khung);
            group.addActor(btnAvata);
            table.add(group);
        }
        scrollShit=new ScrollPane(table, ResourceManager.shared().skinMain);
        scrollShit.setScrollingDisabled(true, false);
        scrollShit.setSize(bkg.getWidth()-50f, bkg.getHeight()-95f);
        scrollShit.setPosition(getWidth()/2f-scrollShit.getWidth()/2f,bkg.getY()+35f);
        addActor(scrollShit);
    }
    /**
     * Same layout over TomatoRegions and StrMapTomato, stored in scrollBeer and shown when
     * onShow(1) runs.
     */
    private void createScollBeer(){
        Table table = new Table();
        table.pad(20f).defaults().expandY().space(20);
        for (int i = 0; i < ResourceManager.shared().TomatoRegions.length; i++) {
            if(i%4==0)
                table.row();
            final int k = i;
            Group group = new Group();
            Image khung = new Image(ResourceManager.shared().atlasMain.findRegion("bg_eno_brown"));
            MyButton btnAvata = new MyButton(ResourceManager.shared().TomatoRegions[i]) {
                @Override
                public void precessClicked() {
                    SendData.onSendMsgChat(StrMapTomato[k]);
                    GroupEmotion.this.mainGame.mainScreen.curentCasino.historyChat.emotionAction();
                }
            };
            group.setSize(khung.getWidth(), khung.getHeight()-5f);
            khung.setPosition(group.getWidth()/2f-khung.getWidth()/2f, group.getHeight()/2f-khung.getHeight()/2f);
            btnAvata.setPosition(khung.getX(Align.center)-btnAvata.getWidth()/2f, khung.getY(Align.center)-btnAvata.getHeight()/2f);
            group.addActor(khung);
            group.addActor(btnAvata);
            table.add(group);
        }
        scrollBeer=new ScrollPane(table, ResourceManager.shared().skinMain);
        scrollBeer.setScrollingDisabled(true, false);
        scrollBeer.setSize(bkg.getWidth()-50f, bkg.getHeight()-95f);
        scrollBeer.setPosition(getWidth()/2f-scrollBeer.getWidth()/2f,bkg.getY()+35f);
        addActor(scrollBeer);
    }
	
    /**
     * Disables the chosen tab's button and shows its grid, then enables and hides the other two. A
     * value other than 0, 1 or 2 leaves everything unchanged.
     */
    public void onShow(int tab){
        switch (tab){
            case 0:
                btn_eno.setDisabled(true);
                scrollEno.setVisible(true);

                btn_beer.setDisabled(false);
                scrollBeer.setVisible(false);

                btn_shit.setDisabled(false);
                scrollShit.setVisible(false);
                break;
            case 1:
                btn_eno.setDisabled(false);
                scrollEno.setVisible(false);

                btn_beer.setDisabled(true);
                scrollBeer.setVisible(true);

                btn_shit.setDisabled(false);
                scrollShit.setVisible(false);
                break;
            case 2:
                btn_eno.setDisabled(false);
                scrollEno.setVisible(false);

                btn_beer.setDisabled(false);
                scrollBeer.setVisible(false);

                btn_shit.setDisabled(true);
                scrollShit.setVisible(true);
                break;
        }
    }




}
