/*
 * Builds a libGDX scene2d stage for picking a room and a table in a card-game client. The stage
 * shows a row of four room buttons, a scrollable list of tables with sortable column headers, and
 * buttons to create, refresh or auto-join a table. Most clicks show the waiting dialog and send a
 * request through SendData; the sort choices are first written into the shared BaseInfo singleton.
 * The public methods refresh the view from screen.game data: setInfoRoom names the rooms,
 * reSetRoom joins one within the player's money range, setGameName swaps the logo, and
 * createScollPane rebuilds the table list and the CreateTable bet range. The header buttons and
 * the title image are only added by createScollPane, so they appear after its first call.
 */
package com.game.casino.philippinegame.stagegame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.components.TableItem;
import com.game.casino.philippinegame.group.CommonGroup;
import com.game.casino.philippinegame.group.CreateTable;
import com.game.casino.philippinegame.group.NumberPlayer;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.stagegame.base.GameStage;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.GameID;
import com.game.casino.philippinegame.statics.MyColor;
import com.game.casino.phillipinegame.actor.MyButton;

import java.util.ArrayList;

/**
 * Stage for the room and table list; actors added later are drawn above earlier ones, which is why
 * the bottom bar is added first and createTable last.
 */
public class RoomStage extends GameStage {

    float hListroom;
    Music music_bg;
    byte nextScreen;
    TextButton tbttable;
    float wListroom;
    float xbkgListroom;
    float ybkgListroom = 81;
    /**
     * Common bar shared with other screens; most of its parts are hidden here, and btnExit stays
     * as the anchor that the refresh, volume, create and play-now buttons are positioned from.
     */
    public CommonGroup commonGroup;
    Image logoGame;
    private MyButton btntaoban;
    Label lbtable;
    private MyButton lblTable;
    private MyButton lb_status;
    private MyButton lblCuoc;
    private MyButton lblPlayerNumber;
    private MyButton lblHideFull;
    private MyButton btn_choingay;
    private MyButton btn_refresh;
    private Sprite sp_background;
    private Sprite sp_girl;
    /**
     * Parallel arrays of four: lb_room[i] sits exactly over btn_room[i], and reSetRoom uses the
     * same index to pick listRoom entries and to highlight the chosen button.
     */
    private Image[] btn_room;
    private Label[] lb_room;

    /**
     * Adds actors in drawing order: the bottom bar, the buttons, the common bar, the logo, the
     * room buttons and finally the hidden createTable panel on top.
     */
    public RoomStage(final MainScreen screen) {
        super(screen);
        commonGroup = new CommonGroup(screen.game);
        commonGroup.noti.setVisible(false);
        commonGroup.bkg_noti.setVisible(false);
        commonGroup.btnNapxu.setVisible(false);
        commonGroup.btn_giftcode.setVisible(false);
        commonGroup.img_gift.setVisible(false);
        commonGroup.btnSetting.setVisible(false);
        commonGroup.btn_luatchoi.setVisible(false);
        commonGroup.btn_friend.setVisible(false);
        commonGroup.btn_mess.setVisible(false);
        commonGroup.btn_q.setVisible(false);
        commonGroup.bkg_gold.setVisible(false);
        commonGroup.img_xu.setVisible(false);
        commonGroup.img_coin.setVisible(false);
        commonGroup.btn_shop.setVisible(false);
        commonGroup.btnVol.setVisible(false);

        // btnVol is hidden, yet it is still placed 10 px right of btnExit with the same size,
        // because btntaoban takes its position from btnVol's right edge.
        commonGroup.btnVol.setPosition(commonGroup.btnExit.getX() + commonGroup.btnExit.getWidth() + 10, commonGroup.btnExit.getY());
        commonGroup.btnVol.setSize(commonGroup.btnExit.getWidth(), commonGroup.btnExit.getHeight());

        logoGame = new Image(ResourceManager.shared().atlasMain.findRegion("text_pusoydos"));
        // 480 is half of the 960 width that btn_choingay is right-aligned against, so this centres
        // the logo; a 300 px logo lands at x = 330.
        logoGame.setPosition(480 - logoGame.getWidth() / 2, 490);

        btntaoban = new MyButton("", ResourceManager.shared().atlasMain.findRegion("taoban"), ResourceManager.shared().fontbutton, Color.valueOf("f5c94b")) {
            @Override
            public void precessClicked() {
                // Each click flips the create-table panel between shown and hidden;
                // createScollPane keeps it in front when the list is rebuilt.
                if (createTable.isVisible()) {
                    createTable.setVisible(false);
                } else {
                    createTable.setVisible(true);
                }
            }
        };
        btntaoban.setPosition(commonGroup.btnVol.getX() + commonGroup.btnVol.getWidth() + 10, commonGroup.btnVol.getY());

        // rowStyles[0] uses bkgrow3 for both up and down, and rowStyles[1] switches to bkgrow1
        // while pressed; createScollPane alternates between them by visible row.
        rowStyles = new TextButtonStyle[2];
        TextButtonStyle style = new TextButtonStyle();
        style.font = ResourceManager.shared().font;
        style.down =
                new TextureRegionDrawable(ResourceManager.shared().bkgrow3);
        style.up = new TextureRegionDrawable(ResourceManager.shared().bkgrow3);

        img_chonroom = new Image(ResourceManager.shared().atlasMain.findRegion("thanh_chonroom"));
        addActor(img_chonroom);
        img_chonroom.setPosition(0, 0);
        // img_chonroom sits at y = 0, so the avatar ends up at y = 5 inside the bottom bar.
        commonGroup.avata.setY(img_chonroom.getY() + 5);

        rowStyles[0] = style;

        TextButtonStyle style2 = new TextButtonStyle();
        style2.font = ResourceManager.shared().font;
        style2.down = new TextureRegionDrawable(ResourceManager.shared().bkgrow1);
        style2.up = new TextureRegionDrawable(ResourceManager.shared().bkgrow3);
        rowStyles[1] = style2;

        LabelStyle style1 = new LabelStyle(ResourceManager.shared().font, Color.valueOf("db741b"));
        lbtable = new Label("Table", style1);

        lbtable.setFontScale(1.25f);

        // Each of the five header buttons follows the same steps: show the waiting dialog, flip
        // its own descending flag in BaseInfo, set type_sort, and request a room update. The codes
        // are Table 1, Bet 2, Player 3, Status 4 and Hide full 5. Clicking the same header twice
        // flips the flag back, so the direction alternates.
        lblTable = new MyButton("Table", ResourceManager.shared().atlasMain.findRegion("btn_trongsuot"), ResourceManager.shared().fontbutton,
                Color.valueOf("f5c94b")) {
            @Override
            public void precessClicked() {
                screen.dialogWaitting.onShow();
                BaseInfo.gI().sort_giam_dan_bancuoc = !BaseInfo.gI().sort_giam_dan_bancuoc;
                BaseInfo.gI().type_sort = 1;
                SendData.onUpdateRoom();
            }
        };
        TextButtonStyle styleWithFont1 = new TextButtonStyle();
        styleWithFont1.font = ResourceManager.shared().fontbutton;

        lb_status = new MyButton("Status", ResourceManager.shared().atlasMain.findRegion("btn_trongsuot"), ResourceManager.shared().fontbutton,
                Color.valueOf("f5c94b")) {
            @Override
            public void precessClicked() {
                screen.dialogWaitting.onShow();
                BaseInfo.gI().sort_giam_dan_playing = !BaseInfo.gI().sort_giam_dan_playing;
                BaseInfo.gI().type_sort = 4;
                SendData.onUpdateRoom();
            }
        };

        lblCuoc = new MyButton("Bet", ResourceManager.shared().atlasMain.findRegion("btn_trongsuot"), ResourceManager.shared().fontbutton,
                Color.valueOf("f5c94b")) {
            @Override
            public void precessClicked() {
                screen.dialogWaitting.onShow();
                BaseInfo.gI().sort_giam_dan_muccuoc = !BaseInfo.gI().sort_giam_dan_muccuoc;
                BaseInfo.gI().type_sort = 2;
                SendData.onUpdateRoom();
            }
        };

        lblPlayerNumber = new MyButton("Player", ResourceManager.shared().atlasMain.findRegion("btn_trongsuot"), ResourceManager.shared().fontbutton,
                Color.valueOf("f5c94b")) {
            @Override
            public void precessClicked() {
                screen.dialogWaitting.onShow();
                BaseInfo.gI().sort_giam_dan_nguoichoi = !BaseInfo.gI().sort_giam_dan_nguoichoi;
                BaseInfo.gI().type_sort = 3;
                SendData.onUpdateRoom();
            }
        };

        // This flips sort_giam_dan_full, which is a different flag from isHideTabeFull, the one
        // createScollPane reads to skip full rows.
        lblHideFull = new MyButton("Hide full tables", ResourceManager.shared().atlasMain.findRegion("btn_trongsuot"), ResourceManager.shared().fontbutton,
                Color.valueOf("f5c94b")) {
            @Override
            public void precessClicked() {
                screen.dialogWaitting.onShow();
                BaseInfo.gI().sort_giam_dan_full = !BaseInfo.gI().sort_giam_dan_full;
                BaseInfo.gI().type_sort = 5;
                SendData.onUpdateRoom();
            }
        };

        // Asks the server to pick a table; no table id is chosen on this side.
        btn_choingay = new MyButton("Play now", ResourceManager.shared().atlasMain.findRegion("btn_register"), ResourceManager.shared().fontbutton,
                Color.valueOf("5C2B06")) {
            @Override
            public void precessClicked() {
                screen.dialogWaitting.onShow();
                SendData.onAutoJoinTable();
            }
        };
        btn_choingay.setHeight(commonGroup.btnExit.getHeight());
        // Same height as btnExit and right edge 10 px inside the 960 width.
        btn_choingay.setPosition(960 - btn_choingay.getWidth() - 10, commonGroup.btnExit.getY());

        btn_refresh = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_refesh")) {
            @Override
            public void precessClicked() {
                screen.dialogWaitting.onShow();
                SendData.onUpdateRoom();
            }
        };
        // Placed 10 px right of btnExit's right edge, on the same baseline.
        btn_refresh.setPosition(commonGroup.btnExit.getX(Align.right) + 10, commonGroup.btnExit.getY());
        this.addActor(btn_refresh);
        addActor(commonGroup);

        addActor(logoGame);
        addActor(btn_choingay);
        addActor(btntaoban);

        //init room
        sp_background = new Sprite(ResourceManager.shared().bkgchongame);
        sp_girl = new Sprite(ResourceManager.shared().atlasMain.findRegion("ic_girl"));
        // Alpha is set on the sprite's own colour, so the girl image would draw at 20% opacity.
        sp_girl.getColor().a = 0.2f;
        btn_room = new Image[4];
        lb_room = new Label[4];
        // Each room button starts at the previous one's right edge, which is already 152 wide from
        // its setSize, so x runs 353, 505, 657, 809.
        for (int i = 0; i < btn_room.length; i++) {
            btn_room[i] = new Image(ResourceManager.shared().atlasMain.findRegion("bgroom_button"));
            if (i == 0)
                btn_room[i].setPosition(345 + 8, 0);
            else
                btn_room[i].setPosition(btn_room[i - 1].getX(Align.right), btn_room[i - 1].getY());
            btn_room[i].setSize(152f, 81);
            this.addActor(btn_room[i]);

            // This text is replaced with the room names by setInfoRoom.
            lb_room[i] = new Label("T\u00e2p s\u1ef1", new LabelStyle(ResourceManager.shared().fontbutton, Color.valueOf("f5c94b")));
            lb_room[i].setSize(btn_room[i].getWidth(), btn_room[i].getHeight());
            lb_room[i].setFontScale(0.8f);
            lb_room[i].setAlignment(Align.center);
            lb_room[i].setWrap(false);
            // The label covers the button exactly, so it is made untouchable to let clicks reach
            // the image's listener underneath.
            lb_room[i].setTouchable(Touchable.disabled);
            lb_room[i].setPosition(btn_room[i].getX(), btn_room[i].getY());
            this.addActor(lb_room[i]);
            // The anonymous listener needs a final copy of the loop index to know which room it
            // belongs to.
            final int k = i;
            btn_room[i].addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    reSetRoom((byte) k);
                    super.clicked(event, x, y);
                }
            });
        }

        // Built with this stage and left hidden until btntaoban is clicked; createScollPane fills
        // in its game and bet range.
        createTable = new CreateTable(this);
        createTable.setVisible(false);
        createTable.setPosition(0, 0);
        addActor(createTable);
    }

    /**
     * Panel for creating a table; it is public so other code can reach it.
     */
    public CreateTable createTable;

    Table table;

    /**
     * postRunnable runs the label update on the render thread, so it can be called from any
     * thread. screen.game.listRoom must hold at least four entries, one per label.
     */
    public void setInfoRoom() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < lb_room.length; i++) {
                    lb_room[i].setText(screen.game.listRoom.get(i).nameRoom);
                }
            }
        });
    }

    /**
     * Runs on the render thread. When the room exists and the player's money fits its range, the
     * method stores roomID and sends the join. It then shows the waiting dialog and highlights the
     * clicked button.
     */
    public void reSetRoom(final byte id) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // An id beyond listRoom skips the money checks and the join request.
                if (screen.game.listRoom.size() > id) {
                    // The bounds are strict: money equal to minMoney or maxMoney passes. With
                    // money 500 and minMoney 1000, the toast shows and the method returns before
                    // the highlight, so the previous room stays selected.
                    if (BaseInfo.gI().mainInfo.money < screen.game.listRoom.get(id).minMoney) {
                        screen.toast.showToast("You need more than " + BaseInfo.formatMoneyDetail(screen.game.listRoom.get(id).minMoney) + " to join this room");
                        return;
                    }
                    if (BaseInfo.gI().mainInfo.money > screen.game.listRoom.get(id).maxMoney) {
                        screen.toast.showToast("You need less than " + BaseInfo.formatMoneyDetail(screen.game.listRoom.get(id).maxMoney) + " to join this room");
                        return;
                    }
                    // roomID is recorded before the join request goes out.
                    screen.game.roomID = screen.game.listRoom.get(id).idRoom;
                    com.game.casino.philippinegame.clientserver.SendData.onJoinRoom(com.game.casino.philippinegame.statics.BaseInfo.gI().mainInfo.nick, screen.game.listRoom.get(id).idRoom);
                }
                // Any exception from showing the dialog is swallowed so the highlight below still
                // runs.
                try {
                    screen.dialogWaitting.onShow();
                } catch (Exception ex) {
                }
                // Every room button is reset to the transparent region first, so only the clicked
                // one shows bgroom_button.
                for (int i = 0; i < btn_room.length; i++) {
                    btn_room[i].setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("btn_trongsuot")));
                }
                btn_room[id].setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("bgroom_button")));
            }
        });


    }

    /**
     * Picks the logo region for screen.game.gameID and re-centres it at the same 490 height used
     * by the constructor.
     */
    public void setGameName() {
        String name = "text_pusoydos";
        // An id not listed in the switch keeps the initial text_pusoydos region.
        switch (screen.game.gameID) {
            case GameID.PUSOYDOS:
                name = "text_pusoydos";
                break;
            case GameID.PEKWA:
                name = "text_pekwa";
                break;
            case GameID.TONGITS:
                name = "text_tongits";
                break;
            case GameID.LUCKY9:
                name = "text_lucky";
                break;
            case GameID.TONGITS2:
                name = "text_tongits2";
                break;
            case GameID.POKER:
                name = "text_poker";
                break;
        }
        logoGame.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion(name)));
        // Re-centring uses the image's current width after the drawable swap.
        logoGame.setPosition(480 - logoGame.getWidth() / 2, 490);
    }

    /**
     * Row background styles, indexed by visible row count modulo 2.
     */
    private TextButtonStyle rowStyles[];
    Image img_title, img_chonroom;
    ScrollPane scrollPane;
    Label cuoc, player_number, status, hidefull;
    BitmapFont font;

    /**
     * Starts from the first table's money and keeps the smallest, so the list must not be empty or
     * get(0) throws; the one caller checks isEmpty first. For moneys 200, 50, 1000 the result is
     * 50.
     */
    int getMinmoney(ArrayList<TableItem> listTable) {
        int minRoom = listTable.get(0).money;
        System.out.println("minRoom: " + minRoom);
        for (int i = 0; i < listTable.size(); i++) {
            if (listTable.get(i).money < minRoom) {
                minRoom = listTable.get(i).money;
            }
        }
        return minRoom;
    }

    /**
     * Same scan as getMinmoney but keeps the largest value; for 200, 50, 1000 it returns 1000 and
     * also needs a non-empty list.
     */
    int getMaxMoney(ArrayList<TableItem> listTable) {
        int maxRoom = listTable.get(0).money;
        for (int i = 0; i < listTable.size(); i++) {
            if (listTable.get(i).money > maxRoom) {
                maxRoom = listTable.get(i).money;
            }
        }
        return maxRoom;
    }

    /**
     * Rebuilds the whole table list from listTable on every call. The method replaces the old
     * pane, places the title image and header buttons above it, and brings createTable to the
     * front.
     */
    public void createScollPane(ArrayList<TableItem> listTable) {
        // Dropping the previous pane keeps repeated refreshes from stacking panes on the stage.
        if (scrollPane != null)
            scrollPane.remove();
        if (createTable != null && !listTable.isEmpty()) {
            // The min and max need a table, so an empty listTable keeps the last bet range and
            // gives an empty pane.
            createTable.init(screen.game.gameID, getMinmoney(listTable), getMaxMoney(listTable));
        }

        Table table = new Table();
        table.pad(0).defaults().expandY().space(0);
        try {
            // count only advances for rows that are shown, so hidden full tables don't break the
            // alternating backgrounds.
            int count = 0;
            for (int i = 0; i < listTable.size(); i++) {
                final TableItem tableItem = listTable.get(i);
                if (BaseInfo.gI().isHideTabeFull && tableItem.nUser == tableItem.maxUser) {
                    continue;
                }
                table.row();
                Group group0 = new Group();
                // With three tables where the second is full and hidden, the first gets
                // rowStyles[0] and the third gets rowStyles[1].
                final TextButton bkgRow = new TextButton("", rowStyles[(count) % 2]);
                // The name is the index in listTable, not the visible row number.
                bkgRow.setName(i + "");
                final Image hover = new Image(ResourceManager.shared().bkgrow1);
                // The hover image is centred on the row button as sized at this point, before the
                // width is set to 840.
                hover.setPosition(bkgRow.getX(Align.center) - hover.getWidth() / 2, bkgRow.getY(Align.center) - hover.getHeight() / 2);

                bkgRow.addListener(new ClickListener() {

                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        Image image = new Image(ResourceManager.shared().bkgrow1);

                        // needMoney gates joining. A player below it is offered the top-up dialog,
                        // which opens when the confirm dialog is dismissed through its listener.
                        if (BaseInfo.gI().mainInfo.money < tableItem.needMoney) {
                            screen.dialogConfirm.onShow("You need min " + BaseInfo.formatMoney(tableItem.needMoney) + " to join this table! Do you want to add more Money?", new ChildScrListener() {
                                @Override
                                public void onChildScrDismiss() {
                                    screen.dialogNapTien.onShow();
                                }
                            });
                        } else {
                            // Poker opens dialogRutTien with the table's needMoney..maxMoney
                            // range and records that range as the current bounds. Other games join
                            // directly with an empty string and -1.
                            if (screen.game.gameID == GameID.POKER) {
                                BaseInfo.gI().numberPlayer = tableItem.maxUser;
                                screen.dialogRutTien.onShow(tableItem.needMoney, tableItem.maxMoney, 0, tableItem.needMoney, (short) tableItem.id, (short) 1, (byte) GameID.POKER, 0);

                                BaseInfo.gI().currentMinMoney = tableItem.needMoney;
                                BaseInfo.gI().currentMaxMoney = tableItem.maxMoney;
                            } else {
                                BaseInfo.gI().numberPlayer = tableItem.maxUser;
                                screen.dialogWaitting.onShow();
                                com.game.casino.philippinegame.clientserver.SendData.onJoinTable(BaseInfo.gI().mainInfo.nick, tableItem.id, "", -1);
                            }
                        }
                    }
                });
                // The 840 width also becomes the group width below, which sets the row size in the
                // table.
                bkgRow.setWidth(840);
                group0.addActor(bkgRow);
                hover.setVisible(false);
                group0.addActor(hover);

                LabelStyle style = new LabelStyle(ResourceManager.shared().font, Color.WHITE);
                Label tableName = new Label("" + tableItem.id, style);

                tableName.setTouchable(Touchable.disabled);
                tableName.setWidth(150);
                tableName.setHeight(bkgRow.getHeight());
                // Columns are laid out left to right from x = -5. The table id spans -5 to 145,
                // status starts at 138 and ends at 298, the bet starts at 293 and ends at 463, and
                // the player count runs from 463 to 643. The last NumberPlayer starts 9 px
                // further, at 652.
                tableName.setPosition(-5, bkgRow.getY(Align.center) - tableName.getHeight() / 2);
                tableName.setAlignment(Align.center);
                group0.addActor(tableName);

                Label status = new Label("Status", style);
                status.setWidth(160);
                status.setHeight(bkgRow.getHeight());
                status.setTouchable(Touchable.disabled);
                status.setPosition(tableName.getX(Align.right) - 7, bkgRow.getY(Align.center) - status.getHeight() / 2);
                status.setAlignment(Align.center);
                group0.addActor(status);

                Label muccuoc = new Label("" + BaseInfo.formatMoneyDetail(tableItem.money), style);
                muccuoc.setWidth(170);
                status.setHeight(bkgRow.getHeight());
                muccuoc.setTouchable(Touchable.disabled);
                muccuoc.setPosition(status.getX(Align.right) - 5, bkgRow.getY(Align.center) - muccuoc.getHeight() / 2);
                muccuoc.setAlignment(Align.center);
                group0.addActor(muccuoc);

                // Both NumberPlayer instances are built from the same nUser and maxUser. The first
                // hides nine and nine2, and the second hides numPlayer, so each column shows
                // different children of the widget.
                NumberPlayer numPlayer = new NumberPlayer(tableItem.nUser, tableItem.maxUser);
                numPlayer.setWidth(180);
                numPlayer.nine.setVisible(false);
                numPlayer.nine2.setVisible(false);
                numPlayer.setPosition(muccuoc.getX(Align.right), bkgRow.getY(Align.center) - numPlayer.getHeight() / 2);
                group0.addActor(numPlayer);

                NumberPlayer hideFull = new NumberPlayer(tableItem.nUser, tableItem.maxUser);
                hideFull.numPlayer.setVisible(false);
                hideFull.setPosition(numPlayer.getX(Align.right) + 9, bkgRow.getY(Align.center) - numPlayer.getHeight() / 2);
                group0.addActor(hideFull);

                // lock == 1 overrides the play state and shows LOCK in blue. Otherwise status 0
                // reads Playing and any other value reads wait.
                if (tableItem.lock == 1) {
                    status.setText("LOCK");
                    status.setColor(MyColor.BLUE);
                } else {
                    if (tableItem.status == 0) {
                        status.setText("Playing");
                    } else {
                        status.setText("wait");
                    }
                }
                group0.setWidth(bkgRow.getWidth());
                // The extra 10 px of height gives the rows vertical spacing, since the table's own
                // spacing is 0.
                group0.setHeight(bkgRow.getHeight() + 10);
                table.add(group0);
                count++;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        table.align(Align.top);
        scrollPane = new ScrollPane(table, ResourceManager.shared().skinMain);
        // Horizontal scrolling is disabled, so the pane only scrolls vertically through the rows.
        scrollPane.setScrollingDisabled(true, false);
        // The pane spans the stage width and is 290 px tall.
        scrollPane.setSize(getWidth(), 145 * 2);
        // The pane starts 10 px above the bottom bar.
        scrollPane.setPosition(0, img_chonroom.getHeight() + 10);
        addActor(scrollPane);
        // The title image is created on the first call only; later calls move it 15 px above the
        // new pane's top.
        if (img_title == null)
            img_title = new Image(ResourceManager.shared().atlasMain.findRegion("bgroom_title"));
        img_title.setPosition(0, scrollPane.getY() + scrollPane.getHeight() + 15);
        addActor(img_title);

        lblTable.setSize(150, img_title.getHeight());
        // The headers run left to right from x = 60: Table at 60, Status at 210, Bet at 360,
        // Player at 510, and Hide full at 660, 250 wide, ending at 910.
        lblTable.setPosition(60, img_title.getY());
        lb_status.setSize(150, img_title.getHeight());
        lblCuoc.setSize(150, img_title.getHeight());
        lblPlayerNumber.setSize(150, img_title.getHeight());
        lblHideFull.setSize(250, img_title.getHeight());

        lb_status.setPosition(lblTable.getX() + lblTable.getWidth(), lblTable.getY());
        lblCuoc.setPosition(lb_status.getX() + lb_status.getWidth(), lblTable.getY());
        lblPlayerNumber.setPosition(lblCuoc.getX() + lblCuoc.getWidth(), lblTable.getY());
        lblHideFull.setPosition(lblPlayerNumber.getX() + lblPlayerNumber.getWidth(), lblTable.getY());
        // addActor leaves an actor that is already a child where it is, so the title image is made
        // once and the header buttons stay above it on each refresh.
        addActor(lblTable);
        addActor(lb_status);
        addActor(lblCuoc);
        addActor(lblPlayerNumber);
        addActor(lblHideFull);

        // The new pane and header are added after createTable, so createTable is brought forward
        // again to stay drawn on top.
        createTable.toFront();
    }

    @Override
    public void draw() {
        getBatch().begin();
        getBatch().end();
        super.draw();
    }

}
