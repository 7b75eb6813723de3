/*
 * Builds a horizontally scrolling row of six game tiles, with a logo above them, and lets a tile
 * click pick the game to join. A click stores the chosen GameID in game.gameID, shows the main
 * screen's waiting dialog and sends the id as a byte through SendData.onSendGameID. Each tile
 * carries a smaller second button below it, whose click does nothing, and a yellow label that
 * setInfo fills with waiting and playing counts. setInfo and the constructor's click switch both
 * tie GameID values to tile indexes 0 to 5, in the order of the icon names.
 */
package com.game.casino.philippinegame.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.GameID;
import com.game.casino.phillipinegame.actor.MyButton;

public class ChooseGame extends Group {
    private Table table;
    private MainGame game;

    /**
     * The label change is posted to the render thread, so callers on other threads can use this
     * method. With wait 3 and playing 5, the matching tile's label reads "3 wait, 5 playing".
     */
    public void setInfo(final int gameID, final int wait, final int playing) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // Maps server ID to tile index: 8→0, 0→1, 1→2, 4→3, 6→4, 2→5. Any other ID changes
                // nothing. This mapping must stay in step with the click switch in the constructor.
                switch (gameID) {
                case GameID.POKER:
                    numPlayer[0].setText(new StringBuilder().append(wait).append(" wait, ").append(playing)
                                            .append(" playing").toString());
                    break;
                case GameID.TONGITS:
                    numPlayer[1].setText(new StringBuilder().append(wait).append(" wait, ").append(playing)
                                            .append(" playing").toString());
                    break;
                case GameID.PUSOYDOS:
                    numPlayer[2].setText(new StringBuilder().append(wait).append(" wait, ").append(playing)
                                            .append(" playing").toString());
                    break;
                case GameID.LUCKY9:
                    numPlayer[3].setText(new StringBuilder().append(wait).append(" wait, ").append(playing)
                                            .append(" playing").toString());
                    break;
                case GameID.PEKWA:
                    numPlayer[4].setText(new StringBuilder().append(wait).append(" wait, ").append(playing)
                                            .append(" playing").toString());
                    break;
                case GameID.TONGITS2:
                    numPlayer[5].setText(new StringBuilder().append(wait).append(" wait, ").append(playing)
                                            .append(" playing").toString());
                    break;
                }
            }
        });
    }

    public ChooseGame(MainGame game) {
        Table table = new Table();
        this.game = game;
        // Atlas region names, one per tile; their order fixes the tile index used by both
        // switches, and the array's length sets the size of all three arrays below.
        String[] btn = new String[] { "icon_poker", "icon_game_tongits", "icon_game_pusoydos", "icon_game_lucky9",
                                        "icon_game_pekwa", "icon_game_tongits2" };
        myListButtonGame = new MyButton[btn.length];
        btn_huongdans = new MyButton[btn.length];
        numPlayer = new Label[btn.length];
        for (int i = 0; i < btn.length; i++) {
            Group gr = new Group();
            // A final copy of the loop index, captured by the anonymous button so each tile's
            // click picks its own case.
            final int id = i;
            myListButtonGame[i] = new MyButton("",
                                                ResourceManager.shared().atlasMain.findRegion(btn[i]),
                                                13, 2.0f) {
                @Override
                public void precessClicked() {
                    switch (id) {
                    case 0:
                        // Each case repeats the same three steps and differs only in the GameID it
                        // stores; the id is stored before it is cast to byte and sent.
                        game.gameID = GameID.POKER;
                        game.mainScreen.dialogWaitting.onShow();
                        SendData.onSendGameID((byte) game.gameID);
                        break;
                    case 1:
                        game.gameID = GameID.TONGITS;
                        game.mainScreen.dialogWaitting.onShow();
                        SendData.onSendGameID((byte) game.gameID);
                        break;
                    case 2:
                        game.gameID = GameID.PUSOYDOS;
                        game.mainScreen.dialogWaitting.onShow();
                        SendData.onSendGameID((byte) game.gameID);
                        break;
                    case 3:
                        game.gameID = GameID.LUCKY9;
                        game.mainScreen.dialogWaitting.onShow();
                        SendData.onSendGameID((byte) game.gameID);
                        break;
                    case 4:
                        game.gameID = GameID.PEKWA;
                        game.mainScreen.dialogWaitting.onShow();
                        SendData.onSendGameID((byte) game.gameID);
                        break;
                    case 5:
                        game.gameID = GameID.TONGITS2;
                        game.mainScreen.dialogWaitting.onShow();
                        SendData.onSendGameID((byte) game.gameID);
                        break;
                    }
                }
            };
            // The region name is the tile's icon name with 1 appended, for example icon_poker1.
            btn_huongdans[i] = new MyButton("",
                                            ResourceManager.shared().atlasMain.findRegion(btn[i] + 1),
                                            13, 2.0f) {
                @Override
                public void precessClicked() {
                }
            };
            // Tiles sit 60 units into their holder group, leaving space on the left inside each
            // table column.
            myListButtonGame[i].setX(60);
            myListButtonGame[i].setOrigin(myListButtonGame[i].getWidth() / 2, myListButtonGame[i].getHeight() / 2);
            myListButtonGame[i].setY(0);
            gr.addActor(myListButtonGame[i]);
            if (i == 0) {
                // The first tile is widened to 208 after it has been added; the holder width below
                // reads this new width, giving 273.
                myListButtonGame[0].setWidth(208);
            }
            // The second column gets 75 units of padding instead of 65.
            if (i == 1) {
                gr.setWidth(myListButtonGame[i].getWidth() + 75);
            } else {
                gr.setWidth(myListButtonGame[i].getWidth() + 65);
            }
            gr.setHeight(myListButtonGame[i].getHeight());
            table.add(gr).expand();
            btn_huongdans[i].setOrigin(btn_huongdans[i].getWidth() / 2, btn_huongdans[i].getHeight() / 2);
            // The help button is added to the tile, so this position is in the tile's coordinates.
            // With an 80-wide help button, x = 60 - 40 + 35 = 55, and y puts its top 15 units
            // below the tile's bottom edge.
            btn_huongdans[i]
                .setPosition(myListButtonGame[i].getX() - btn_huongdans[i].getWidth() / 2 + 35,
                             myListButtonGame[i].getY() - btn_huongdans[i].getHeight() - 15);
            myListButtonGame[i].addActor(btn_huongdans[i]);
            numPlayer[i] = new Label("   ", new LabelStyle(ResourceManager.shared().font, Color.YELLOW));
            numPlayer[i].setFontScale(0.8f);
            // The label is 35 narrower than the help button and set 10 below the help button's
            // top, so it overlaps that button's upper edge; the three-space text holds a line
            // before setInfo runs.
            numPlayer[i].setWidth(btn_huongdans[i].getWidth() - 35);
            numPlayer[i].setAlignment(Align.center);
            numPlayer[i].setPosition(btn_huongdans[i].getX(), btn_huongdans[i].getY() + btn_huongdans[i].getHeight() - 10);
            myListButtonGame[i].addActor(numPlayer[i]);
            table.setHeight(myListButtonGame[0].getHeight() + 30);
            // The pane that is kept is the one built on the last pass, when all six tiles are in
            // the table. It is 888 wide and 140 taller than the table, which is the first tile's
            // height plus 30.
            scrollPane = new ScrollPane(table);
            scrollPane.setSize(888, table.getHeight() + 140);
            // Only horizontal scrolling stays enabled; vertical scrolling is turned off.
            scrollPane.setScrollingDisabled(false, true);
        }
        logo = new Image(ResourceManager.shared().atlasMain.findRegion("logo"));
        logo.setOrigin(logo.getWidth() / 2, logo.getHeight() / 2);
        // Centred on the scroll pane, whose size the group takes below.
        logo.setPosition(scrollPane.getWidth() / 2 - logo.getWidth() / 2, 540 - logo.getHeight() * 2 + 10);
        logo.setTouchable(Touchable.disabled);
        addActor(logo);
        addActor(scrollPane);
        setSize(scrollPane.getWidth(), scrollPane.getHeight());
        // getY(Align.center) is the group's y plus half its height; the group's y is still 0 here,
        // so the pane's y comes out at 60.
        scrollPane.setY(getY(Align.center) - scrollPane.getHeight() / 2 + 60);
        scrollPane.setX(27);
        setTouchable(Touchable.childrenOnly);
    }

    /**
     * Three parallel arrays, one entry per icon name, indexed the same way as the switches in
     * setInfo and the constructor.
     */
    private MyButton[] myListButtonGame;
    private MyButton[] btn_huongdans;
    private Label[] numPlayer;
    private Image logo;
    public ScrollPane scrollPane;
}
