/*
 * Builds a how-to-play guide panel with a scrolling row of six game tabs and, for each tab, a pair
 * of vertically scrolling panes: play instructions on the left and winning rules on the right.
 * initGroup places the fixed background art, fills the tab row through addButton, then loops over
 * six indices. Each index gets a Group and a Table filled by a game-specific pair of builder
 * methods, and each Table is wrapped in a ScrollPane. The builders stack widgets from three
 * helpers (addNewLabel, addNewCardl, addNewButton) downward from the top of a reference Image.
 * btn, scrollPlay and scrollWin share one index, which setDisButton uses when a tab is clicked to
 * show one game's panes and hide the rest.
 */
package com.game.casino.philippinegame.dialog.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.objects.Card;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.phillipinegame.actor.MyButton;

/**
 * Coordinates here follow scene2d's y-up convention. Layout values are absolute pixel offsets
 * tuned to the art and to the 0.7 font scale.
 */
public class GroupHuongDan extends BaseGroup {
    public GroupHuongDan(MainGame game, BaseDialog dialog) {
        super(game, dialog);
    }

    /**
     * Static artwork of the panel. bkg sets the panel size, and the other images are placed
     * relative to it or to each other.
     */
    Image toWin,bg_Bottom,bg_howtowin,toPlay,guidegame,toNote,bkg,bkg_top,bkg_bottom;
    /**
     * Tab buttons, one per game. Their index matches scrollPlay, scrollWin, grPlay and grWin.
     */
    MyButton[] btn;
    /**
     * Row that holds the six tab buttons. It becomes the content of scrollButton.
     */
    Table  tableBtn;
    ScrollPane scrollButton;
    /**
     * Per-game content groups. The builders add widgets to grPlay[i] and grWin[i], then add each
     * group to tablePlay[i] or tableWin[i].
     */
    Group[] grWin,grPlay;
    /**
     * Per-game scroll panes. Only the pair at the selected index is visible at any time.
     */
    ScrollPane[] scrollWin,scrollPlay;
    Table[] tableWin,tablePlay;
    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bg_dialog);
        btn = new MyButton[6];
        // The panel is 763 by 471 with bkg at (0,0). Every other position below is derived from
        // this size.
        bkg.setSize(763, 471);

        bkg_top = new Image(ResourceManager.shared().atlasMain.findRegion("bg_guide_top"));
        bkg_bottom = new Image(ResourceManager.shared().atlasMain.findRegion("bg_guide_bottom"));
        guidegame = new Image(ResourceManager.shared().atlasMain.findRegion("guidegame"));
        toPlay = new Image(ResourceManager.shared().atlasMain.findRegion("howtoplay"));
        toWin = new Image(ResourceManager.shared().atlasMain.findRegion("howtowin"));
        toNote = new Image(ResourceManager.shared().atlasMain.findRegion("howtonote"));
        bg_Bottom =new Image(ResourceManager.shared().atlasMain.findRegion("bg_guide_bottom2"));
        bg_howtowin = new Image(ResourceManager.shared().atlasMain.findRegion("bg_howtowin"));

        // Matching the group to bkg and centering the origin lets the group be scaled or rotated
        // about its middle.
        setSize(bkg.getWidth(),bkg.getHeight());
        setOrigin(getWidth()/2,getHeight()/2);

        // Header strip: 66 high, centered, with its top 22 below bkg's top. Its y is 471 - 66 - 22
        // = 383.
        bkg_top.setHeight(66);
        bkg_top.setPosition(bkg.getX(Align.center) - bkg_top.getWidth()/2,
                bkg.getY(Align.top)  - bkg_top.getHeight()-22);

        // The tab strip hangs below the header and overlaps it by 20 pixels, so the tab row sits
        // partly under the header art.
        bkg_bottom.setPosition(bkg.getX(Align.center) - bkg_bottom.getWidth()/2,
                bkg_top.getY()  - bkg_bottom.getHeight()+20);

        guidegame.setPosition(bkg.getX()+5,bkg.getY(Align.top) - guidegame.getHeight() );
        // Bottom bar sits 30 above bkg's bottom. After setHeight(45) below, its top is at y = 75,
        // and both content areas are based on that value.
        bg_Bottom.setPosition(bkg.getX(Align.center) - bg_Bottom.getWidth()/2,bkg.getY()+30);
        // Standing disclaimer shown under the content panes, using the same white, 0.7-scale
        // wrapped style as addNewLabel.
        Label note = new Label("",new Label.LabelStyle(ResourceManager.shared().fontbutton, Color.WHITE));
        note.setWidth(bkg_bottom.getWidth()-50);
        note.setAlignment(Align.topLeft);
        note.setWrap(true);
        note.setFontScale(0.7f);
        note.setText("In case of disconnection or intentionally leave DURING THE GAME bet still applies and game continues.");


        // Height must be set before any getY(Align.top) call on bg_Bottom, because everything from
        // here on uses its top (30 + 45 = 75).
        bg_Bottom.setHeight(45);
        bg_howtowin.setWidth(400);
        // Right-hand rules box: 400 wide with a 25-pixel right margin, so x = 763 - 400 - 25 =
        // 338. It starts at y = 75 and rises to 75 + 271 = 346.
        bg_howtowin.setPosition(bkg.getX(Align.right) - bg_howtowin.getWidth()-25,bg_Bottom.getY(Align.top));
        bg_howtowin.setHeight(271);
        toNote.setPosition(bg_Bottom.getX()-15,bg_Bottom.getY(Align.top)-40);
        // The note starts where the toNote heading ends horizontally, at y = 30 + 30 = 60 inside
        // the bottom bar.
        note.setPosition(toNote.getX(Align.right),bg_Bottom.getY() + 30);
        // The "how to win" heading sits 15 to the left of the rules box, 50 below its top. The
        // "how to play" heading shares that y at the left edge.
        toWin.setPosition(bg_howtowin.getX()-15,bg_howtowin.getY(Align.top) -50);
        toPlay.setPosition(bkg.getX()+5,toWin.getY() );

        tableBtn = new Table();
        addButton();
        // The tab row scrolls horizontally only. setScrollingDisabled(false, true) disables the y
        // axis, so extra tabs can be swiped sideways within 675 pixels.
        scrollButton = new ScrollPane(tableBtn,ResourceManager.shared().skinMain);
        scrollButton.setScrollingDisabled(false,true);
        scrollButton.setSize(675,bkg_bottom.getHeight());
        // Centered over the tab strip and matching its height, so the buttons line up with the
        // strip art.
        scrollButton.setPosition(bkg_bottom.getX(Align.center) - scrollButton.getWidth()/2,bkg_bottom.getY());

        // Actors draw in add order, so bkg goes first and everything else paints over it. The
        // per-game panes added in the loop draw above all of these.
        addActor(bkg);
        addActor(bkg_top);
        addActor(bkg_bottom);
        addActor(bg_Bottom);
        addActor(bg_howtowin);
        addActor(toNote);
        addActor(guidegame);
        addActor(toWin);
        addActor(toPlay);
        addActor(scrollButton);
        addActor(note);
        grWin = new Group[6];
        grPlay = new Group[6];
        tablePlay = new Table[6];
        tableWin = new Table[6];
        scrollWin = new ScrollPane[6];
        scrollPlay = new ScrollPane[6];
        // Six slots, matching the six tab names in addButton. The loop bound comes from
        // scrollWin.length, so all per-index arrays must keep the same length.
        for (int i =0 ;i <scrollWin.length;i++) {
            grWin[i] = new Group();
            grPlay[i] = new Group();
            tableWin[i] = new Table();
            tablePlay[i] = new Table();

            // Chooses the builder pair for each tab index. Each builder only appends to grPlay[i]
            // or grWin[i] and their tables, so the call order inside a case does not matter.
            switch (i){
                case 1:
                    groupTongitWin(i);
                    groupTongitPlay(i);
                    break;
                case 3:
                    groupLuckyWin(i);
                    groupLuckyPlay(i);
                    break;
                case 4:
                    groupPekWaWin(i);groupPekWaPlay(i);
                    break;
                case 5:
                    groupTongitLabanWin(i);
                    groupTongitLabanPlay(i);
                    break;
                case 2:
                    groupPusoyDosPlay(i);
                    groupPusoyDosWin(i);
                    break;
            }
            // Each pane wraps the table its builders filled. The table's single cell holds the
            // group whose explicit size sets the scrollable extent.
            scrollWin[i] = new ScrollPane(tableWin[i],ResourceManager.shared().skinMain);
            // Vertical scrolling only, since all content is stacked downward within a fixed width.
            scrollWin[i].setScrollingDisabled(true,false);
            scrollWin[i].setSize(380,240);
            // 380 wide, centered over the rules box: 338 + 200 - 190 = 348, starting at y = 75,
            // just above the bottom bar.
            scrollWin[i].setPosition(bg_howtowin.getX(Align.center) - scrollWin[i].getWidth()/2,bg_Bottom.getY(Align.top));
            addActor(scrollWin[i]);

            scrollPlay[i] = new ScrollPane(tablePlay[i],ResourceManager.shared().skinMain);
            scrollPlay[i].setScrollingDisabled(true,false);
            scrollPlay[i].setSize(300,240);
            // Left pane, 300 wide, 5 pixels inside the bottom bar's left edge, also starting at y
            // = 75.
            scrollPlay[i].setPosition(bg_Bottom.getX() + 5,bg_Bottom.getY(Align.top));
            addActor(scrollPlay[i]);
            // Index 1 starts visible, matching addButton, which starts btn[1] disabled as the
            // selected tab. Changing the default tab needs both places changed together.
            if(i!=1){
                scrollPlay[i].setVisible(false);
                scrollWin[i].setVisible(false);
            }
        }
    }

    /**
     * Builds the play-instructions column for tab 1. img is never drawn here; it is a 300 by 800
     * reference frame, and its size becomes the group's size and so the pane's scroll height.
     */
    public void groupTongitPlay(int i){
        final Image img = new Image(ResourceManager.shared().atlasMain.findRegion("bg_napthe2"));
        img.setWidth(300);
        img.setHeight(800);
        img.setPosition(0,0);

        Group  text = addNewLabel(300,"- PLAYER: extract 3 to play.\n\n- CARDS: First player will have 13 cards and other players will have 12 cards.\n\n- FIRECARD: Player may pick up a card from the deck or from the dumped cards by button\n");
        // The first text block hangs from 10 below the frame's top, y = 790. Each later widget is
        // placed relative to the one above it, so moving one shifts everything after it.
        text.setPosition(0,img.getY(Align.top) - 10);
        Group btn = addNewButton(new String[]{ConstantString.ANBAI,ConstantString.BOCBAI},100,"btn_game_blue",0.7f);
        // Buttons sit 155 below the text's anchor to clear the wrapped text above. With a 50-high
        // group: 790 - 50 - 155 = 585.
        btn.setPosition(img.getX(),text.getY() - btn.getHeight() - 155);
        Group text1 = addNewLabel(300,"Player can drop the completed 'Bahay'( Combinations of 3 or 4 of a kind or minimum of a 3 cards Straight Flush.)");
        text1.setPosition(img.getX(),btn.getY()- text1.getHeight());
        Group btn1 =addNewButton(new String[]{ConstantString.HABAI},100,"btn_game_blue",0.7f);
        // Horizontally starts at the centre of the two-button row above. That row is 205 wide at x
        // 0, so x = 102.5.
        btn1.setPosition(btn.getX(Align.center),text1.getY() - btn1.getHeight() - 45);

        Group text2 = addNewLabel(300,"BAHAY EXAMPLE:\n\nThree of a kind:");
        text2.setPosition(img.getX(),btn1.getY()- text2.getHeight());

        Group card1 = addNewCardl(new int[]{0,13,26});

        // Three 50-wide cards give a 150-wide group, centered in the 300 frame at x = 150 - 75 =
        // 75.
        card1.setPosition(img.getX(Align.center)- card1.getWidth()/2,text2.getY() - card1.getHeight()- 50);

        Group text3 = addNewLabel(300,"Four of a kind:");
        text3.setPosition(img.getX(),card1.getY()- text3.getHeight() - 5);

        Group card2 = addNewCardl(new int[]{11,24,37,50});
        card2.setPosition(img.getX(Align.center)- card2.getWidth()/2,text3.getY() - card2.getHeight()-10);


        Group text4 = addNewLabel(300,"Straight Flush (5 Cards):");
        text4.setPosition(img.getX(),card2.getY()- text4.getHeight() - 5);

        Group card3 = addNewCardl(new int[]{9,8,7,6,5});
        // A five-card row is 250 wide, so its centered x is 150 - 125 = 25. The y step uses
        // card2's height, which is 50 for every card row.
        card3.setPosition(img.getX(Align.center)- card3.getWidth()/2,text4.getY() - card2.getHeight()-10);

        Group text5 = addNewLabel(300,"Straight Flush (3 Cards) :");
        text5.setPosition(img.getX(),card3.getY()- text5.getHeight() - 5);

        Group card4 = addNewCardl(new int[]{10,9,8});
        card4.setPosition(img.getX(Align.center)- card4.getWidth()/2,text5.getY() - card4.getHeight()-10);


        Group text6 = addNewLabel(300,"Player can make “Sapaw” (Connecting to opponents exposed card) by button.");
        text6.setPosition(img.getX(),card4.getY()- text6.getHeight() - 5);

        Group btn2 = addNewButton(new String[]{ConstantString.GUIBAI},100,"btn_game_blue",0.7f);
        btn2.setPosition(img.getX(Align.center) - btn2.getWidth()/2-30,text6.getY() - btn1.getHeight() - 45);
        // Only widgets added here appear. The order also sets draw order within the group.
        grPlay[i].addActor(text);
        grPlay[i].addActor(btn);
        grPlay[i].addActor(text1);
        grPlay[i].addActor(btn1);
        grPlay[i].addActor(text2);
        grPlay[i].addActor(card1);
        grPlay[i].addActor(text3);
        grPlay[i].addActor(card2);
        grPlay[i].addActor(text4);
        grPlay[i].addActor(card3);
        grPlay[i].addActor(text5);
        grPlay[i].addActor(card4);
        grPlay[i].addActor(text6);
        grPlay[i].addActor(btn2);
        // The group's size comes from the reference frame, not from the placed widgets. Content
        // placed outside 0..800 vertically falls outside the scroll range.
        grPlay[i].setSize(img.getWidth(),img.getHeight());
        tablePlay[i].add(grPlay[i]);
    }

    /**
     * Builds the winning-rules column for tab 1 in a 380 by 400 frame offset 10 to the right.
     */
    public void groupTongitWin(int i){
        final Image img = new Image(ResourceManager.shared().atlasMain.findRegion("bg_napthe2"));
        img.setWidth(380);
        img.setHeight(400);
        img.setPosition(10,0);

        Group text = addNewLabel(380," I.  Win by tong its - If player is able to use all card combinations\n\n II.  Win by Deck Runs Out – The player who has the least or lowest amount of points wins the game.\n\n III.  Player ties the game – If two players tied, pot will be divided. If all players tied the game, bet will return.\n\n ");
        text.setPosition(0,img.getY(Align.top) - 10);

        Group btn = addNewButton(new String[]{ConstantString.ANBAI,ConstantString.BOCBAI},100,"btn_game_blue",0.7f);
        btn.setPosition(img.getX(),text.getY() - btn.getHeight() - 155);

        // The wide space runs in this text leave gaps where the card images placed below are meant
        // to appear beside each point rule.
        Group text1 = addNewLabel(380,"CARD POINT VALUE:\n\n ACE               -- 1  Point\n\n\n Cards            to             -- face value points\n\n\n                                                       --10  Points");
        text1.setPosition(img.getX(),btn.getY()- text1.getHeight()+20);

        Group btn1 =addNewButton(new String[]{ConstantString.HABAI},100,"btn_game_blue",0.7f);
        btn1.setPosition(btn.getX(Align.center),text1.getY() - btn1.getHeight() - 45);

        Group text2 = addNewLabel(380,"BAHAY EXAMPLE:\n\nThree of a kind:");
        text2.setPosition(img.getX(),btn1.getY()- text2.getHeight()-10);

        Group card1 = addNewCardl(new int[]{11});
        // Single cards are stacked 50 apart from 65 in from the frame. Their y comes from text1's
        // anchor, so editing text1's position moves them all.
        card1.setPosition(img.getX()+65,text1.getY() - card1.getHeight()-10);
        Group card2 = addNewCardl(new int[]{12});
        card2.setPosition(card1.getX(),card1.getY()- card1.getHeight());
        Group card3 = addNewCardl(new int[]{32});
        // card1's right edge is 75 + 50 = 125; adding half a card width puts card3 at x = 150, on
        // card2's row.
        card3.setPosition(card1.getX(Align.right)+card1.getWidth()/2,card2.getY());
        Group card4 = addNewCardl(new int[]{7,21,9,36});
        // A four-card row sits one card height below card2, under the single cards.
        card4.setPosition(card1.getX(),card2.getY()- card1.getHeight());
        Group text3 = addNewLabel(380," -- 1  Point");
        text3.setPosition(card1.getX(Align.right),card1.getY()+28);

        Group text4 = addNewLabel(300,"Straight Flush (5 Cards):");
        text4.setPosition(img.getX(),card2.getY()- text4.getHeight() - 5);

        Group text5 = addNewLabel(300,"Straight Flush (3 Cards) :");
        text5.setPosition(img.getX(),card3.getY()- text5.getHeight() - 5);


        Group text6 = addNewLabel(300,"Player can make “Sapaw” (Connecting to opponents exposed card) by button.");
        text6.setPosition(img.getX(),card4.getY()- text6.getHeight() - 5);

        Group btn2 = addNewButton(new String[]{ConstantString.GUIBAI},100,"btn_game_blue",0.7f);
        btn2.setPosition(img.getX(Align.center) - btn2.getWidth()/2-30,text6.getY() - btn1.getHeight() - 45);


        // Of the widgets created above, only these six go into the group. The others are not
        // displayed.
        grWin[i].addActor(text);
        grWin[i].addActor(text1);
        grWin[i].addActor(card1);
        grWin[i].addActor(card2);
        grWin[i].addActor(card3);
        grWin[i].addActor(card4);

        grWin[i].setSize(img.getWidth(),img.getHeight());
        tableWin[i].add(grWin[i]);
    }

    /**
     * Builds the play column for tab 5. It reuses the tab 1 layout with an extra line and a
     * three-button row at the top of the 300 by 800 frame.
     */
    public void groupTongitLabanPlay(int i){
        final Image img = new Image(ResourceManager.shared().atlasMain.findRegion("bg_napthe2"));
        img.setWidth(300);
        img.setHeight(800);
        img.setPosition(0,0);

        Group  text7 = addNewLabel(300,"Can offer buttons \n");
        text7.setPosition(0,img.getY(Align.top) - 10);
        Group  btn3 = addNewButton(new String[]{"DRAW","Fight", "Fold"},100,"btn_game_blue",0.7f);
        // Scaling the whole button group to 0.8 shrinks its three buttons together so the row fits
        // the 300-wide column; -20 pulls it left to compensate.
        btn3.setScale(0.8f);
        btn3.setPosition(img.getX()-20,text7.getY()- btn3.getHeight());

        Group  text = addNewLabel(300,"- PLAYER: extract 3 to play.\n\n- CARDS: First player will have 13 cards and other players will have 12 cards.\n\n- FIRECARD: Player may pick up a card from the deck or from the dumped cards by button\n");
        // The main text starts 70 below the frame's top, instead of 10 as in tab 1, leaving room
        // for the extra line and button row above it.
        text.setPosition(0,img.getY(Align.top) - 70);
        Group btn = addNewButton(new String[]{ConstantString.ANBAI,ConstantString.BOCBAI},100,"btn_game_blue",0.7f);
        btn.setPosition(img.getX(),text.getY() - btn.getHeight() - 155);
        Group text1 = addNewLabel(300,"Player can drop the completed 'Bahay'( Combinations of 3 or 4 of a kind or minimum of a 3 cards Straight Flush.)");
        text1.setPosition(img.getX(),btn.getY()- text1.getHeight());
        Group btn1 =addNewButton(new String[]{ConstantString.HABAI},100,"btn_game_blue",0.7f);
        btn1.setPosition(btn.getX(Align.center),text1.getY() - btn1.getHeight() - 45);

        Group text2 = addNewLabel(300,"BAHAY EXAMPLE:\n\nThree of a kind:");
        text2.setPosition(img.getX(),btn1.getY()- text2.getHeight());

        Group card1 = addNewCardl(new int[]{0,13,26});

        card1.setPosition(img.getX(Align.center)- card1.getWidth()/2,text2.getY() - card1.getHeight()- 50);

        Group text3 = addNewLabel(300,"Four of a kind:");
        text3.setPosition(img.getX(),card1.getY()- text3.getHeight() - 5);

        Group card2 = addNewCardl(new int[]{11,24,37,50});
        card2.setPosition(img.getX(Align.center)- card2.getWidth()/2,text3.getY() - card2.getHeight()-10);


        Group text4 = addNewLabel(300,"Straight Flush (5 Cards):");
        text4.setPosition(img.getX(),card2.getY()- text4.getHeight() - 5);

        Group card3 = addNewCardl(new int[]{9,8,7,6,5});
        card3.setPosition(img.getX(Align.center)- card3.getWidth()/2,text4.getY() - card2.getHeight()-10);

        Group text5 = addNewLabel(300,"Straight Flush (3 Cards) :");
        text5.setPosition(img.getX(),card3.getY()- text5.getHeight() - 5);

        Group card4 = addNewCardl(new int[]{10,9,8});
        card4.setPosition(img.getX(Align.center)- card4.getWidth()/2,text5.getY() - card4.getHeight()-10);


        Group text6 = addNewLabel(300,"Player can make “Sapaw” (Connecting to opponents exposed card) by button.");
        text6.setPosition(img.getX(),card4.getY()- text6.getHeight() - 5);

        Group btn2 = addNewButton(new String[]{ConstantString.GUIBAI},100,"btn_game_blue",0.7f);
        btn2.setPosition(img.getX(Align.center) - btn2.getWidth()/2-30,text6.getY() - btn1.getHeight() - 45);


        // Every widget built here is added, unlike the winning-rules builders, so this column
        // shows the full sequence of texts, buttons and card rows.
        grPlay[i].addActor(text7);
        grPlay[i].addActor(btn3);
        grPlay[i].addActor(text);
        grPlay[i].addActor(btn);
        grPlay[i].addActor(text1);
        grPlay[i].addActor(btn1);
        grPlay[i].addActor(text2);
        grPlay[i].addActor(card1);
        grPlay[i].addActor(text3);
        grPlay[i].addActor(card2);
        grPlay[i].addActor(text4);
        grPlay[i].addActor(card3);
        grPlay[i].addActor(text5);
        grPlay[i].addActor(card4);
        grPlay[i].addActor(text6);
        grPlay[i].addActor(btn2);
        grPlay[i].setSize(img.getWidth(),img.getHeight());
        tablePlay[i].add(grPlay[i]);
    }


    /**
     * Builds the winning-rules column for tab 5. Positions and added widgets match groupTongitWin,
     * with only the first text's leading space dropped.
     */
    public void groupTongitLabanWin(int i){
        final Image img = new Image(ResourceManager.shared().atlasMain.findRegion("bg_napthe2"));
        img.setWidth(380);
        img.setHeight(400);
        img.setPosition(10,0);

        Group text = addNewLabel(380,"I.  Win by tong its - If player is able to use all card combinations\n\n II.  Win by Deck Runs Out – The player who has the least or lowest amount of points wins the game.\n\n III.  Player ties the game – If two players tied, pot will be divided. If all players tied the game, bet will return.\n\n ");
        text.setPosition(0,img.getY(Align.top) - 10);

        Group btn = addNewButton(new String[]{ConstantString.ANBAI,ConstantString.BOCBAI},100,"btn_game_blue",0.7f);
        btn.setPosition(img.getX(),text.getY() - btn.getHeight() - 155);

        Group text1 = addNewLabel(380,"CARD POINT VALUE:\n\n ACE               -- 1  Point\n\n\n Cards            to             -- face value points\n\n\n                                                       --10  Points");
        text1.setPosition(img.getX(),btn.getY()- text1.getHeight()+20);

        Group btn1 =addNewButton(new String[]{ConstantString.HABAI},100,"btn_game_blue",0.7f);
        btn1.setPosition(btn.getX(Align.center),text1.getY() - btn1.getHeight() - 45);

        Group text2 = addNewLabel(380,"BAHAY EXAMPLE:\n\nThree of a kind:");
        text2.setPosition(img.getX(),btn1.getY()- text2.getHeight()-10);

        Group card1 = addNewCardl(new int[]{11});
        card1.setPosition(img.getX()+65,text1.getY() - card1.getHeight()-10);
        Group card2 = addNewCardl(new int[]{12});
        card2.setPosition(card1.getX(),card1.getY()- card1.getHeight());
        Group card3 = addNewCardl(new int[]{32});
        card3.setPosition(card1.getX(Align.right)+card1.getWidth()/2,card2.getY());
        Group card4 = addNewCardl(new int[]{7,21,9,36});
        card4.setPosition(card1.getX(),card2.getY()- card1.getHeight());
        Group text3 = addNewLabel(380," -- 1  Point");
        text3.setPosition(card1.getX(Align.right),card1.getY()+28);

        Group text4 = addNewLabel(300,"Straight Flush (5 Cards):");
        text4.setPosition(img.getX(),card2.getY()- text4.getHeight() - 5);

        Group text5 = addNewLabel(300,"Straight Flush (3 Cards) :");
        text5.setPosition(img.getX(),card3.getY()- text5.getHeight() - 5);


        Group text6 = addNewLabel(300,"Player can make “Sapaw” (Connecting to opponents exposed card) by button.");
        text6.setPosition(img.getX(),card4.getY()- text6.getHeight() - 5);

        Group btn2 = addNewButton(new String[]{ConstantString.GUIBAI},100,"btn_game_blue",0.7f);
        btn2.setPosition(img.getX(Align.center) - btn2.getWidth()/2-30,text6.getY() - btn1.getHeight() - 45);


        // As in groupTongitWin, only the main text, the point-value text and the four card groups
        // are shown.
        grWin[i].addActor(text);
        grWin[i].addActor(text1);
        grWin[i].addActor(card1);
        grWin[i].addActor(card2);
        grWin[i].addActor(card3);
        grWin[i].addActor(card4);

        grWin[i].setSize(img.getWidth(),img.getHeight());
        tableWin[i].add(grWin[i]);
    }

    /**
     * Builds the play column for tab 3 in a 300 by 550 frame. A single long text is paired with
     * two illustrative buttons.
     */
    public void groupLuckyPlay(int i){
        final Image img = new Image(ResourceManager.shared().atlasMain.findRegion("bg_napthe2"));
        img.setWidth(300);
        img.setHeight(550);
        img.setPosition(10,0);

        Group  text = addNewLabel(300,"- PLAYER: The Game is played by minimum of 2 player and maximum of 5 players.\n\n- RULES:\n\n   + Player will play the game clockwise\n   + Each game has 1 dealer, in this game.\n   + Player has to place the bet before the time runs out.\n   + Dealer will give 2 cards to each player\n   + Player/Dealer will check/redeem the cards or ask for another 'Hit'. Max of 1 'HIT' per game\n\n   +                           Player can ask\n\n 1 card from the dealer (Player can HIT once every round).\n\n  +                           Player is ok\n\nwith his card already.\n\nREMEMBER DEALER VERSUS EVERY PLAYER.");
        text.setPosition(0,img.getY(Align.top) - 10);
        // This overload sets the font and colour per button. Here the gold money font in orange
        // distinguishes these buttons from the blue defaults.
        Group btn = addNewButton(new String[]{ConstantString.BOCBAILUCKY},100,"btn_game_blue",0.7f,ResourceManager.shared().fontMoneyVang, Color.ORANGE);
        // Placed 320 below the text anchor, 12 left of the frame: y = 540 - 50 - 320 = 170, beside
        // the space-padded lines in the text.
        btn.setPosition(img.getX()-12,text.getY() - btn.getHeight() - 320);
        Group btn1 = addNewButton(new String[]{"STAY"},100,"btn_game_blue",0.7f,ResourceManager.shared().fontMoneyVang, Color.ORANGE);
        // The second button goes another 50 + 45 below, at y = 75, aligned with the next padded
        // line.
        btn1.setPosition(img.getX()-12,btn.getY() - btn.getHeight() - 45);

        grPlay[i].addActor(text);
        grPlay[i].addActor(btn);
        grPlay[i].addActor(btn1);
        grPlay[i].setSize(img.getWidth(),img.getHeight());
        tablePlay[i].add(grPlay[i]);
    }

    /**
     * Builds the winning-rules column for tab 3 in a 380 by 450 frame, with the same
     * card-beside-text layout as the tab 1 rules.
     */
    public void groupLuckyWin(int i){
        final Image img = new Image(ResourceManager.shared().atlasMain.findRegion("bg_napthe2"));
        img.setWidth(380);
        img.setHeight(450);
        img.setPosition(10,0);

        Group text = addNewLabel(380," I.  Player who have higher card wins.\n\nII.  If dealer have a total of 9, dealer automatically wins.  Tie applies.\n\n III.  If card combination is more than ten example:\n         9 and 8 is 17 so value is 7 ie. 10 is deducted from the total\n\n IV.  Player can ask 1 card from the dealer (HIT) to add up his/her card value one time per round.");
        text.setPosition(0,img.getY(Align.top) - 10);

        Group btn = addNewButton(new String[]{ConstantString.ANBAI,ConstantString.BOCBAI},100,"btn_game_blue",0.7f);
        btn.setPosition(img.getX(),text.getY() - btn.getHeight() - 155);

        Group text1 = addNewLabel(380,"CARD POINT VALUE:\n\n ACE               -- 1  Point\n\n\n Cards            to             -- face value points\n\n\n                                                       --0  Points");
        // Pushed 20 further down than in the tab 1 version, so the card stack below starts lower
        // too.
        text1.setPosition(img.getX(),btn.getY()- text1.getHeight() -20);

        Group card1 = addNewCardl(new int[]{11});
        card1.setPosition(img.getX()+65,text1.getY() - card1.getHeight()-10);
        Group card2 = addNewCardl(new int[]{12});
        card2.setPosition(card1.getX(),card1.getY()- card1.getHeight());
        Group card3 = addNewCardl(new int[]{32});
        card3.setPosition(card1.getX(Align.right)+card1.getWidth()/2,card2.getY());
        // The bottom four-card row differs from the tab 1 rules to match this game's zero-point
        // line in text1.
        Group card4 = addNewCardl(new int[]{20,34,9,49});
        card4.setPosition(card1.getX(),card2.getY()- card1.getHeight());
        Group text3 = addNewLabel(380," -- 1  Point");
        text3.setPosition(card1.getX(Align.right),card1.getY()+28);

        grWin[i].addActor(text);
        grWin[i].addActor(text1);
        grWin[i].addActor(card1);
        grWin[i].addActor(card2);
        grWin[i].addActor(card3);
        grWin[i].addActor(card4);

        grWin[i].setSize(img.getWidth(),img.getHeight());
        tableWin[i].add(grWin[i]);
    }

    /**
     * Builds the play column for tab 4 in a 300 by 550 frame: one text block and one gray PASS
     * button.
     */
    public void groupPekWaPlay(int i){
        final Image img = new Image(ResourceManager.shared().atlasMain.findRegion("bg_napthe2"));
        img.setWidth(300);
        img.setHeight(550);
        img.setPosition(10,0);

        Group text = addNewLabel(300,"- PLAYER: Played by 4 players with 13 cards each.\n\n- START GAME:\n\n   + Player who have the #7 card, game/app will select randomly who starts first.\n   + During the game, player can dump #6 to the lowest card or #8 to the highest card face up.\n\n + Every press of the                             \n\nthe player will receive a certain deduction on his in-game ginto.");
        text.setPosition(0,img.getY(Align.top) - 10);

        Group btn = addNewButton(new String[]{"PASS"},80,"btn_game_blue",0.7f,ResourceManager.shared().fontbutton, Color.GRAY);
        // Sits at x = 10 + 150 - 5 = 155 and y = 540 - 50 - 200 = 290, in the blank space left
        // after "Every press of the" in the text.
        btn.setPosition(img.getX(Align.center)-5,text.getY() - btn.getHeight() - 200);

        grPlay[i].addActor(text);
        grPlay[i].addActor(btn);

        grPlay[i].setSize(img.getWidth(),img.getHeight());
        tablePlay[i].add(grPlay[i]);
    }


    /**
     * Builds the winning-rules column for tab 4. Eight single cards form two columns next to the
     * "To" gaps in the text.
     */
    public void groupPekWaWin(int i){
        final Image img = new Image(ResourceManager.shared().atlasMain.findRegion("bg_napthe2"));
        img.setWidth(380);
        img.setHeight(500);
        img.setPosition(10,0);

        Group text = addNewLabel(380,"- Player who dump all cards first wins the game\n\n- CARD STRUCTURE \n\n From lowest to the highest card face up\n\nDiamond \n\n\n           To\n\n Heart\n\n\n           To\n\n Spades\n\n\n           To\n\n Flowers\n\n\n           To");
        text.setPosition(0,img.getY(Align.top) - 10);

        Group b1 = addNewCardl(new int[]{0});
        // Rows start 190 below the text anchor (490 - 190 = 300) and step down by 93: 300, 207,
        // 114, 21. The right column is 80 to the right of the left one.
        b1.setPosition(text.getX(),text.getY() - 190);
        Group b2 = addNewCardl(new int[]{12});
        b2.setPosition(text.getX()+80,text.getY() - 190);
        Group b3 = addNewCardl(new int[]{13});
        b3.setPosition(text.getX(),b2.getY() - 93);
        Group b4 = addNewCardl(new int[]{25});
        b4.setPosition(text.getX() + 80,b2.getY() - 93);
        Group b5 = addNewCardl(new int[]{26});
        b5.setPosition(text.getX(),b3.getY() - 93);
        Group b6 = addNewCardl(new int[]{38});
        b6.setPosition(text.getX()+80,b3.getY() - 93);
        Group b7 = addNewCardl(new int[]{39});
        b7.setPosition(text.getX(),b5.getY() - 93);
        Group b8 = addNewCardl(new int[]{51});
        b8.setPosition(text.getX()+80,b5.getY() - 93);

        grWin[i].addActor(text);
        grWin[i].addActor(b1);
        grWin[i].addActor(b2);
        grWin[i].addActor(b3);
        grWin[i].addActor(b4);
        grWin[i].addActor(b5);
        grWin[i].addActor(b6);
        grWin[i].addActor(b7);
        grWin[i].addActor(b8);

        grWin[i].setSize(img.getWidth(),img.getHeight());
        tableWin[i].add(grWin[i]);
    }


    /**
     * Builds the play column for tab 2 in a 300 by 280 frame.
     */
    public void groupPusoyDosPlay(int i){
        final Image img = new Image(ResourceManager.shared().atlasMain.findRegion("bg_napthe2"));
        img.setWidth(300);
        img.setHeight(280);
        img.setPosition(0,0);

        Group  text = addNewLabel(300,"- PLAYER: 3 to 4 players can play.\n\n - STARTGAME: Game begins with the player holding 3 of Flowers \n - Series of cards can be dumped in the center of the table\n- If all players pass the turn, the player who made the last dump will have to make a new turn and can dump any card or any different combination of the card.\n- Need to dump all cards and winner takes all");
        text.setPosition(0,img.getY(Align.top) - 10);

        Group btn = addNewButton(new String[]{ConstantString.ANBAI,ConstantString.BOCBAI},100,"btn_game_blue",0.7f);
        btn.setPosition(img.getX(),text.getY() - btn.getHeight() - 155);
        Group text1 = addNewLabel(300,"Player can drop the completed 'Bahay'( Combinations of 3 or 4 of a kind or minimum of a 3 cards Straight Flush.)");
        text1.setPosition(img.getX(),btn.getY()- text1.getHeight());
        Group btn1 =addNewButton(new String[]{ConstantString.HABAI},100,"btn_game_blue",0.7f);
        btn1.setPosition(btn.getX(Align.center),text1.getY() - btn1.getHeight() - 45);

        Group text2 = addNewLabel(300,"BAHAY EXAMPLE:\n\nThree of a kind:");
        text2.setPosition(img.getX(),btn1.getY()- text2.getHeight());

        Group card1 = addNewCardl(new int[]{0,13,26});

        card1.setPosition(img.getX(Align.center)- card1.getWidth()/2,text2.getY() - card1.getHeight()- 50);

        Group text3 = addNewLabel(300,"Four of a kind:");
        text3.setPosition(img.getX(),card1.getY()- text3.getHeight() - 5);

        Group card2 = addNewCardl(new int[]{11,24,37,50});
        card2.setPosition(img.getX(Align.center)- card2.getWidth()/2,text3.getY() - card2.getHeight()-10);


        Group text4 = addNewLabel(300,"Straight Flush (5 Cards):");
        text4.setPosition(img.getX(),card2.getY()- text4.getHeight() - 5);

        Group card3 = addNewCardl(new int[]{9,8,7,6,5});
        card3.setPosition(img.getX(Align.center)- card3.getWidth()/2,text4.getY() - card2.getHeight()-10);

        Group text5 = addNewLabel(300,"Straight Flush (3 Cards) :");
        text5.setPosition(img.getX(),card3.getY()- text5.getHeight() - 5);

        Group card4 = addNewCardl(new int[]{10,9,8});
        card4.setPosition(img.getX(Align.center)- card4.getWidth()/2,text5.getY() - card4.getHeight()-10);


        Group text6 = addNewLabel(300,"Player can make “Sapaw” (Connecting to opponents exposed card) by button.");
        text6.setPosition(img.getX(),card4.getY()- text6.getHeight() - 5);

        Group btn2 = addNewButton(new String[]{ConstantString.GUIBAI},100,"btn_game_blue",0.7f);
        btn2.setPosition(img.getX(Align.center) - btn2.getWidth()/2-30,text6.getY() - btn1.getHeight() - 45);
        // Only the text block is added, so this column shows instructions alone.
        grPlay[i].addActor(text);


        grPlay[i].setSize(img.getWidth(),img.getHeight());
        tablePlay[i].add(grPlay[i]);
    }


    /**
     * Builds the winning-rules column for tab 2. The frame is 2500 high to fit one long text, with
     * card examples set into its blank lines.
     */
    public void groupPusoyDosWin(int i){
        final Image img = new Image(ResourceManager.shared().atlasMain.findRegion("bg_napthe2"));
        img.setWidth(380);
        img.setHeight(2500);
        img.setPosition(10,0);

        Group text = addNewLabel(380,"\n- First player to dump all of his cards on hand is the winner.\n\nCard Ranking: \n\n\n            being the highest.\n\n            being the lowest.\n\n\n           being the highest           is the lowest\n\nONLY applied in Straight and Straight Flush (2 to ACE)\n\n            being the lowest           the highest for \nSingle, Pair, three of a kind, four of a kind,flush, full house(3 to 2)\n\n Suit Orders: Diamond > Heart> Spade> Flower\n\n Five Card Combination:  ROYAL FLUSH > \n STRAIGHT FLUSH > FOUR OF A KIND > \n FULL HOUSE> STRAIGHT \n\nA single card can be beaten by a single card: (3 to 2)\n" +
                "Ex:  \n\n           higher                            lower\n\n\n           lower\n\nA pair can be beaten by a pair: (3 to 2)\n\nEx:                higher\n\n\nA three of a kind can be beaten by a three of a kind: (3 to 2)\nEx: \n\n                               higher\n\n\nStraight: Consist of five cards of consecutive rank mixed suits: (2 to ACE)\nEx:\n\n\n\n           higher\n\n\n\n Flush: Consist of any five cards of the same suit (3 to 2)\nEx: \n\n\n\n           higher\n\n\n\n           \n\n\n\n           higher\n\n\n\n \nFull house: Consist of three cards of one rank and two another rank (3 to 2)\nEx: \n\n\n\n           higher\n\n\n\n Four of a kind (Quads): four cards of one rank with any card (Kicker determines the winner)  (3 to 2)\nEx: \n\n\n\n           higher\n\n\n\n           \n\n\n\n           higher\n\n\n\n Straight Flush: Consist of five consecutive cards of the same suit (2 to ACE)\nEx: \n\n\n\n           higher\n\n\n\n           \n\n\n\n           lower\n\n\n\n\n Royal Flush: Consist of Ace, King, Queen, Jack and 10 witth same suit (2 to ACE)\nEx: \n\n\n\n           higher");
        // The text hangs from y = 2490. Every card group below is positioned from this anchor or
        // from a previous card, so editing the text or the font scale shifts lines away from the
        // cards.
        text.setPosition(0,img.getY(Align.top) - 10);

        Group a1 = addNewCardl(new int[]{51});a1.setPosition(text.getX(),text.getY()-135);
        Group a2 = addNewCardl(new int[]{0});a2.setPosition(text.getX(),text.getY()-188);
        Group a3 = addNewCardl(new int[]{50});a3.setPosition(text.getX(),text.getY()-242);
        Group a39 = addNewCardl(new int[]{12});a39.setPosition(a3.getX(Align.right)+157,a3.getY());
        // a4 (y = 2490 - 332 = 2158) anchors the next block. Cards a5 through a24 are offset from
        // it, so moving a4 moves all of them.
        Group a4 = addNewCardl(new int[]{0});a4.setPosition(text.getX(),text.getY()-332);
        Group a40 = addNewCardl(new int[]{0});a40.setPosition(a4.getX(Align.right)+157,a4.getY());
        Group a5 = addNewCardl(new int[]{41});a5.setPosition(text.getX(),a4.getY()-272);
        // Cards in one example row share a y and are spread horizontally by fixed x offsets to sit
        // beside the "higher"/"lower" words.
        Group a6 = addNewCardl(new int[]{26});a6.setPosition(text.getX()+110,a4.getY()-272);
        Group a7 = addNewCardl(new int[]{3});a7.setPosition(a6.getX()+80,a4.getY()-272);
        Group a8 = addNewCardl(new int[]{25});a8.setPosition(a6.getX()+190,a4.getY()-272);
        Group a9 = addNewCardl(new int[]{24});a9.setPosition(text.getX(),a4.getY()-328);
        Group a10 = addNewCardl(new int[]{50});a10.setPosition(text.getX()+110,a4.getY()-328);
        Group a11 = addNewCardl(new int[]{17,43});a11.setPosition(text.getX(),a4.getY()-418);
        Group a12 = addNewCardl(new int[]{30,4});a12.setPosition(text.getX()+160,a4.getY()-418);
        Group a15 = addNewCardl(new int[]{41,28,15});a15.setPosition(text.getX(),a4.getY()-528);
        Group a16 = addNewCardl(new int[]{10});a16.setPosition(text.getX()+50,a4.getY()-528);
        Group a17 = addNewCardl(new int[]{10});a17.setPosition(text.getX()+100,a4.getY()-528);
        Group a18 = addNewCardl(new int[]{40,27,14});a18.setPosition(text.getX()+210,a4.getY()-528);
        Group a19 = addNewCardl(new int[]{10});a19.setPosition(text.getX()+260,a4.getY()-528);
        Group a20 = addNewCardl(new int[]{10});a20.setPosition(text.getX()+310,a4.getY()-528);
        // Five-card examples are 250 wide and start at the text's left edge. Each pair is one
        // comparison: the first on the "higher" line, the second below it.
        Group a21 = addNewCardl(new int[]{50,25,13,27,28});a21.setPosition(text.getX(),a4.getY()-658);
        Group a22 = addNewCardl(new int[]{51,26,40,15,42});a22.setPosition(text.getX(),a4.getY()-728);
        Group a23 = addNewCardl(new int[]{32,37,34,28,26});a23.setPosition(text.getX(),a4.getY()-838);
        Group a24 = addNewCardl(new int[]{15,21,19,16,14});a24.setPosition(text.getX(),a4.getY()-908);
        // From here the anchor switches to earlier card rows (a24, a26, a28, a30, a32, a34, a36),
        // so each later example is placed relative to the previous pair.
        Group a25 = addNewCardl(new int[]{32,37,34,28,26});a25.setPosition(text.getX(),a24.getY()-78);
        Group a26 = addNewCardl(new int[]{33,31,38,27,29});a26.setPosition(text.getX(),a24.getY()-148);
        Group a27 = addNewCardl(new int[]{45,32,19,28,15});a27.setPosition(text.getX(),a26.getY()-128);
        Group a28 = addNewCardl(new int[]{44,31,18,14,27});a28.setPosition(text.getX(),a26.getY()-198);
        Group a29 = addNewCardl(new int[]{39,26,13,0,49});a29.setPosition(text.getX(),a28.getY()-128);
        Group a30 = addNewCardl(new int[]{40,27,14,1,48});a30.setPosition(text.getX(),a28.getY()-203);
        Group a31 = addNewCardl(new int[]{39,26,13,0,41});a31.setPosition(text.getX(),a30.getY()-74);
        Group a32 = addNewCardl(new int[]{40,27,14,1,28});a32.setPosition(text.getX(),a30.getY()-144);
        Group a33 = addNewCardl(new int[]{25,13,14,15,16});a33.setPosition(text.getX(),a32.getY()-110);
        Group a34 = addNewCardl(new int[]{12,0,1,2,3});a34.setPosition(text.getX(),a32.getY()-184);
        Group a35 = addNewCardl(new int[]{25,13,14,15,16});a35.setPosition(text.getX(),a34.getY()-70);
        Group a36 = addNewCardl(new int[]{17,18,19,20,21});a36.setPosition(text.getX(),a34.getY()-144);
        Group a37 = addNewCardl(new int[]{50,49,48,47,46});a37.setPosition(text.getX(),a36.getY()-127);
        Group a38 = addNewCardl(new int[]{11,10,9,8,7});a38.setPosition(text.getX(),a36.getY()-201);

        Group btn = addNewButton(new String[]{ConstantString.ANBAI,ConstantString.BOCBAI},100,"btn_game_blue",0.7f);
        btn.setPosition(img.getX(),text.getY() - btn.getHeight() - 155);
        Group text1 = addNewLabel(380,"CARD POINT VALUE:\n\n ACE");
        text1.setPosition(img.getX(),btn.getY()- text1.getHeight()+20);

        Group btn1 =addNewButton(new String[]{ConstantString.HABAI},100,"btn_game_blue",0.7f);
        btn1.setPosition(btn.getX(Align.center),text1.getY() - btn1.getHeight() - 45);

        Group text2 = addNewLabel(380,"BAHAY EXAMPLE:\n\nThree of a kind:");
        text2.setPosition(img.getX(),btn1.getY()- text2.getHeight()-10);

        Group card1 = addNewCardl(new int[]{11});
        card1.setPosition(img.getX()+50,text1.getY() - card1.getHeight()-10);
        Group text3 = addNewLabel(380,"= 1 point");
        text3.setPosition(card1.getX(),card1.getY()- text3.getHeight()-5);

        Group card2 = addNewCardl(new int[]{11,24,37,50});
        card2.setPosition(img.getX(Align.center)- card2.getWidth()/2,text3.getY() - card2.getHeight()-10);


        Group text4 = addNewLabel(300,"Straight Flush (5 Cards):");
        text4.setPosition(img.getX(),card2.getY()- text4.getHeight() - 5);

        Group card3 = addNewCardl(new int[]{9,8,7,6,5});
        card3.setPosition(img.getX(Align.center)- card3.getWidth()/2,text4.getY() - card2.getHeight()-10);

        Group text5 = addNewLabel(300,"Straight Flush (3 Cards) :");
        text5.setPosition(img.getX(),card3.getY()- text5.getHeight() - 5);

        Group card4 = addNewCardl(new int[]{10,9,8,2,3,3,3,3,3,3});
        card4.setPosition(img.getX(Align.center)- card4.getWidth()/2,text5.getY() - card4.getHeight()-10);


        Group text6 = addNewLabel(300,"Player can make “Sapaw” (Connecting to opponents exposed card) by button.");
        text6.setPosition(img.getX(),card4.getY()- text6.getHeight() - 5);

        Group btn2 = addNewButton(new String[]{ConstantString.GUIBAI},100,"btn_game_blue",0.7f);
        btn2.setPosition(img.getX(Align.center) - btn2.getWidth()/2-30,text6.getY() - btn1.getHeight() - 45);


        // Only the text and the a-series card groups are shown. Draw order follows this list, with
        // a39 and a40 last.
        grWin[i].addActor(text);
        grWin[i].addActor(a1);
        grWin[i].addActor(a2);
        grWin[i].addActor(a3);
        grWin[i].addActor(a4);
        grWin[i].addActor(a5);
        grWin[i].addActor(a6);
        grWin[i].addActor(a7);
        grWin[i].addActor(a8);
        grWin[i].addActor(a9);
        grWin[i].addActor(a10);
        grWin[i].addActor(a11);
        grWin[i].addActor(a12);
        grWin[i].addActor(a15);
        grWin[i].addActor(a18);
        grWin[i].addActor(a21);
        grWin[i].addActor(a22);
        grWin[i].addActor(a23);
        grWin[i].addActor(a24);
        grWin[i].addActor(a25);
        grWin[i].addActor(a26);
        grWin[i].addActor(a27);
        grWin[i].addActor(a28);
        grWin[i].addActor(a29);
        grWin[i].addActor(a30);
        grWin[i].addActor(a31);
        grWin[i].addActor(a32);
        grWin[i].addActor(a33);
        grWin[i].addActor(a34);
        grWin[i].addActor(a35);
        grWin[i].addActor(a36);
        grWin[i].addActor(a37);
        grWin[i].addActor(a38);
        grWin[i].addActor(a39);
        grWin[i].addActor(a40);
        // The 380 by 2500 frame size sets how far this pane can scroll.
        grWin[i].setSize(img.getWidth(),img.getHeight());
        tableWin[i].add(grWin[i]);
    }


    /**
     * Wraps a white, top-left aligned, word-wrapped label at 0.7 font scale in a Group, so callers
     * can position text like other Group-based widgets. The label's width w sets the wrap width.
     */
    public Group addNewLabel(int w,String s){
        Group a = new Group();
        Label note = new Label("",new Label.LabelStyle(ResourceManager.shared().fontbutton, Color.WHITE));
        note.setWidth(w);
        note.setAlignment(Align.topLeft);
        note.setWrap(true);
        note.setFontScale(0.7f);
        note.setText(s);
        a.addActor(note);
        // The group takes the label's size as it stands after setText. Callers subtract this
        // height when stacking the next widget underneath.
        a.setSize(note.getWidth(),note.getHeight());
        return a;
    }

    /**
     * Lays cards side by side as 50 by 50 images from left to right with no gap. For {0, 13, 26}
     * the cards sit at x 0, 50 and 100, and the group is 150 by 50.
     */
    public Group addNewCardl(int[] SoCard){
        Group a = new Group();
        for (int i =0 ;i<SoCard.length;i++){
            Card c = new Card();
            // Each value is passed to Card.setId, which picks the face. An empty array yields an
            // empty 0-wide group.
            c.setId(SoCard[i]);
            c.setSize(50,50);
            c.setPosition(i*50,0);
            a.addActor(c);
        }
        a.setSize(SoCard.length * 50,50);
        return a;
    }

    /**
     * Same as the single-argument version, but each card is shifted right by posX. The group width
     * still counts only the cards, so the shifted cards extend posX past the group's right edge.
     */
    public Group addNewCardl(int[] SoCard,int posX){
        Group a = new Group();
        for (int i =0 ;i<SoCard.length;i++){
            Card c = new Card();
            c.setId(SoCard[i]);
            c.setSize(50,50);
            c.setPosition(i*50+posX,0);
            a.addActor(c);

        }
        a.setSize(SoCard.length * 50,50);
        return a;
    }

    /**
     * Builds a row of display-only buttons. They are touch-disabled and have empty click handlers,
     * so they only illustrate in-game controls.
     */
    public Group addNewButton(String[] Button,int w,String name,float Scale) {
        Group g = new Group();
        for (int i = 0; i < Button.length; i++) {
            MyButton b = new MyButton(Button[i], ResourceManager.shared().atlasMain.findRegion(name), ResourceManager.shared().font, Color.BLUE,0.8f) {
                @Override
                public void precessClicked() {

                }
            };
            b.setScale(Scale);
            b.setTouchable(Touchable.disabled);
            // Each button is placed at its scaled width times its index, plus a fixed inset of (2
            // - Scale) * 5. At Scale 0.7 the inset is 6.5, and the second button starts at 0.7 *
            // width + 6.5.
            b.setPosition(b.getWidth() * i * Scale + (2f - Scale) * 5, 0);
            g.addActor(b);
        }
        // The group size is derived from the button count alone, 100 per button plus 5 between:
        // two buttons give 205 by 50, three give 310 by 50. Callers use this width to center or
        // chain from the row.
        g.setSize(Button.length*100+(Button.length-1)*5,50);
        return g;
    }
    /**
     * Variant taking the font and text colour. It also passes Scale as the MyButton constructor's
     * final argument, where the other overload passes a fixed 0.8f.
     */
    public Group addNewButton(String[] Button,int w,String name,float Scale,BitmapFont f,Color c) {
        Group g = new Group();
        for (int i = 0; i < Button.length; i++) {
            MyButton b = new MyButton(Button[i], ResourceManager.shared().atlasMain.findRegion(name), f, c,Scale) {
                @Override
                public void precessClicked() {
                }
            };
            b.setScale(Scale);
            b.setTouchable(Touchable.disabled);
            b.setPosition(b.getWidth() * i * Scale + (2f - Scale) * 5, 0);
            g.addActor(b);
        }
        g.setSize(Button.length*100+(Button.length-1)*5,50);
        return g;
    }

    /**
     * Creates the six tab buttons and adds them to tableBtn in order. Each tab's index must match
     * its builder pair in initGroup's switch.
     */
    public void addButton(){
        String[] name = {"Poker","Tong-Itan","Pusoy Dos","Lucky 9","PekWa","Tong-Its Laban"};
        for (int i =0 ;i <name.length;i++){
            Group group = new Group();
            // A final copy of the loop index lets the anonymous click handler know which tab it
            // belongs to.
            final int k = i;
            btn[i] = new MyButton(name[i], ResourceManager.shared().atlasMain.findRegion("btn_game_gray"), ResourceManager.shared().fontbutton, Color.ORANGE) {
                @Override
                public void precessClicked() {
                    // Bringing the clicked tab to the front keeps it above its neighbours when the
                    // art overlaps, before the selection switches.
                    btn[k].toFront();
                     setDisButton(k);
                }
            };
            // The last tab's label is longer, so it gets a 200-pixel width.
            if(i ==5){
                btn[i].setWidth(200);
            }
            btn[i].setY(2);
            // The brown drawable is the disabled look, which marks the selected tab, since
            // setDisButton disables the active button.
            btn[i].setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("btn_game_brown")));
            // Starts with tab 1 selected, matching initGroup leaving only index 1's panes visible.
            if(i==1)
                btn[i].setDisabled(true);
            tableBtn.add(btn[i]);
        }
    }

    public void resetButton(int x){
    }

    /**
     * Makes tab k the only selected one. It disables btn[k] and shows its two panes, then enables
     * every other button and hides its panes. For k = 3, only scrollPlay[3] and scrollWin[3] stay
     * visible. It relies on scrollPlay and scrollWin being filled, which initGroup does before any
     * click can happen.
     */
    public void setDisButton(int k){
        for (int i = 0; i< btn.length;i++){
            if(i == k) {
                btn[k].setDisabled(true);
                scrollPlay[k].setVisible(true);
                scrollWin[k].setVisible(true);
            }
            else{
                btn[i].setDisabled(false);
                scrollPlay[i].setVisible(false);
                scrollWin[i].setVisible(false);
            }
        }
    }

    @Override
    public void hide() {
        super.hide();
        for (int i = 0;i<6;i++){
            scrollWin[i].setVisible(false);
            scrollPlay[i].setVisible(false);
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
