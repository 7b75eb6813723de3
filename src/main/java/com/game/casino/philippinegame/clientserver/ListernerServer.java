/*
 * Receives decoded server events through the IChatListener callbacks. Each one becomes either a
 * state change on MainGame and BaseInfo or a call on the screen, its dialogs and the current table
 * stage. The constructor registers ProcessHandler with the network layer and makes this object the
 * listener of ProcessHandler and of the three game handlers. onGameID later chooses which of those
 * handlers ProcessHandler forwards to. Most callbacks read a Message's fields in a fixed order
 * that must match what the server wrote, store them, then hide the waiting dialog or show another.
 * Table lists are thinned per stake, sorted by the user's chosen key, and the room view is rebuilt
 * on the render thread.
 */
package com.game.casino.philippinegame.clientserver;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.components.AlertMess;
import com.game.casino.philippinegame.components.FriendInfo;
import com.game.casino.philippinegame.components.GiftInfo;
import com.game.casino.philippinegame.components.InProfile;
import com.game.casino.philippinegame.components.InfoWinTo;
import com.game.casino.philippinegame.components.MainInfo;
import com.game.casino.philippinegame.components.MessInfo;
import com.game.casino.philippinegame.components.PayPalProduct;
import com.game.casino.philippinegame.components.PlayerInfo;
import com.game.casino.philippinegame.components.PlayerItemInfo;
import com.game.casino.philippinegame.components.Product;
import com.game.casino.philippinegame.components.PusoyDosEvent;
import com.game.casino.philippinegame.components.RewardInfo;
import com.game.casino.philippinegame.components.TableItem;
import com.game.casino.philippinegame.dialog.groups.Group_Shop;
import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.network.NetworkUtil;
import com.game.casino.philippinegame.objects.Card;
import com.game.casino.philippinegame.objects.RoomInfo;
import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.stagegame.base.HasMasterStage;
import com.game.casino.philippinegame.stagegame.casino.Lucky9Stage;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.statics.GameID;
import com.game.casino.philippinegame.statics.Res;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

/**
 * Keeps no state of its own besides the game reference and the table comparators. Every other
 * value it reads or writes lives in MainGame, its screen, or the object that BaseInfo.gI()
 * returns.
 */
public class ListernerServer implements IChatListener {

    /**
     * Every callback reaches the screen, dialogs, room and table lists and the current game id
     * through this reference. The constructor therefore assigns it before initConnect can deliver
     * any event.
     */
    MainGame mainGame;

    /**
     * Registering ProcessHandler with NetworkUtil is what routes incoming messages here. The four
     * setListenner calls make this object the target of the generic handler and of the per-game
     * handlers, which onGameID later chains through setSecondHandler.
     */
    public void initConnect() {
        NetworkUtil.GI().registerHandler(ProcessHandler.getInstance());
        ProcessHandler.setListenner(this);
        PHandler.setListenner(this);
        TLMNHandler.setListenner(this);
        XiToHandler.setListenner(this);
    }

    /**
     * The field is assigned before initConnect, so that a message arriving right after
     * registration finds mainGame set.
     */
    public ListernerServer(MainGame mainGame) {
        this.mainGame = mainGame;
        initConnect();
    }

    @Override
    public void onDisConnect() {
        // The spinner is hidden at once, but teardown waits for the user to dismiss the notice.
        mainGame.mainScreen.dialogWaitting.onHide();

        mainGame.mainScreen.dialogConfirm.onShowDCN("Network disconnected!", new ChildScrListener() {

            @Override
            public void onChildScrDismiss() {
                // On dismiss, dialogs are hidden, the countdown sound is stopped and the login
                // stage is shown, and only then is the connection closed. The next login therefore
                // starts from a clean screen.
                mainGame.mainScreen.hideAllDialog();
                BaseInfo.gI().media_countdown.stop();
                mainGame.mainScreen.setStage(MainScreen.StateGame.LOGIN);
                NetworkUtil.GI().close();
            }
        });
    }

    @Override
    public void onConnectionFail() {
    }

    @Override
    public void onLoginSuccess(Message msg) {
        // The fields are a link, an int flag and the nick, in that order. The nick must be stored
        // before the friend and skull list requests go out.
        try {
            Res.linkForum = msg.reader().readUTF();
            BaseInfo.gI().isDoiThuong = msg.reader().readInt();
            System.out.println("IsDoithuong: "+BaseInfo.gI().isDoiThuong);
            BaseInfo.gI().mainInfo.nick = msg.reader().readUTF();
            SendData.onGetFriendList();
            SendData.onGetListSkull();
        } catch (Exception e) {
        }
        // These lines sit outside the try. A read failure above is swallowed, and the client still
        // moves to the menu stage and starts push setup.
        mainGame.mainScreen.dialogWaitting.onHide();
        mainGame.mainScreen.setStage(MainScreen.StateGame.MENU);
        mainGame.ui.initGCM();
    }

    @Override
    public void onLoginFail(int id, String info) {
        mainGame.mainScreen.dialogWaitting.onHide();
        mainGame.mainScreen.dialogConfirm.onShow(info);
    }

    @Override
    public void onListRoom(Message message) {
        try {
            // The count is a signed byte. The first room becomes the default. With no room there is
            // none to join, so the spinner is closed.
            int len = message.reader().readByte();
            // The list is cleared before reading. If a read fails part way, the IOException skips
            // the default-room step and leaves only the rooms read so far.
            mainGame.listRoom.clear();
            for (int i = 0; i < len; i++) {
                RoomInfo r = new RoomInfo();
                r.nameRoom = message.reader().readUTF();
                r.idRoom = message.reader().readByte();
                r.minMoney = message.reader().readInt();
                r.maxMoney = message.reader().readInt();
                mainGame.listRoom.add(r);
            }
            // mặc định vào phòng đầu tiên
            if (mainGame.listRoom.isEmpty()) {
                mainGame.mainScreen.dialogWaitting.onHide();
                return;
            }
            // The first room's id is stored as mainGame.roomID and passed to reSetRoom as a byte,
            // so the room screen opens on it.
            int idRoom = mainGame.listRoom.get(0).idRoom;
            mainGame.roomID = idRoom;
            mainGame.mainScreen.room.setInfoRoom();
            mainGame.mainScreen.room.reSetRoom((byte) idRoom);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onListTable(int totalTB, Message message) {

        // Each table has its own try. A failed read is printed and the loop moves on, and because
        // add is the last step a half-read table is never stored.
        mainGame.listTable.clear();
        for (int i = 0; i < totalTB; i++) {
            try {
                TableItem ctb = new TableItem();
                ctb.id = message.reader().readShort();
                ctb.status = message.reader().readByte();
                ctb.nUser = message.reader().readByte();

                ctb.lock = message.reader().readByte();
                ctb.money = message.reader().readInt();
                ctb.needMoney = message.reader().readInt();
                ctb.maxMoney = message.reader().readInt();
                ctb.maxUser = message.reader().readByte();
                mainGame.listTable.add(ctb);
            } catch (IOException ex) {
                ex.printStackTrace();
            }

        }

        // chỉ hiển thị "MAX" số bàn trống cho mỗi mức cược
        ArrayList<TableItem> temp = new ArrayList<TableItem>();
        // dem5 counts the empty tables seen for the current stake with maxUser below 10, and dem9
        // counts those with maxUser equal to 10. Both restart when the stake changes.
        int dem5 = 0;
        int dem9 = 0;
        int MAX = 2;
        if (mainGame.gameID == GameID.PUSOYDOS || mainGame.gameID == GameID.TONGITS || mainGame.gameID == GameID.TONGITS2) {
            MAX = 2;
        }

        // An empty list leaves nothing to filter, and the room is shown without tables.
        int muccuoc = mainGame.listTable.isEmpty() ? 0 : mainGame.listTable.get(0).money;
        // The filter walks tables in server order and treats a run of equal money values as one
        // stake. Example with MAX 2 and three empty 4-seat tables at 100, then one empty at 200:
        // the first two at 100 are kept (dem5 1 and 2), the third is dropped (dem5 3), and the 200
        // table resets the counters and is kept.
        for (int i = 0; i < mainGame.listTable.size(); i++) {
            try {
                // An occupied table is kept whatever the counts are. If its stake differs from the
                // last one seen, the counters restart so that empty tables of the new stake get
                // their own quota.
                if (mainGame.listTable.get(i).nUser != 0) {
                    temp.add(mainGame.listTable.get(i));
                    if (mainGame.listTable.get(i).money != muccuoc) {
                        dem5 = 0;
                        dem9 = 0;
                    }
                    muccuoc = mainGame.listTable.get(i).money;

                } else if (mainGame.listTable.get(i).money == muccuoc && mainGame.listTable.get(i).maxUser < 10 && ++dem5 <= MAX) {
                    // The ++ in the condition runs only when the stake matches and the seat test
                    // passes, because && stops early. Tables that fail earlier tests do not
                    // consume the quota.
                    temp.add(mainGame.listTable.get(i));
                    muccuoc = mainGame.listTable.get(i).money;
                } else if (mainGame.listTable.get(i).money == muccuoc && mainGame.listTable.get(i).maxUser == 10 && ++dem9 <= MAX) {
                    temp.add(mainGame.listTable.get(i));
                    muccuoc = mainGame.listTable.get(i).money;
                } else {
                    // Reached by an empty table over quota, by one with maxUser above 10, or by
                    // one opening a new stake. For a new stake the counters reset and the first
                    // empty 10-seat or smaller table is kept, since the count becomes 1, which is
                    // within MAX.
                    if (mainGame.listTable.get(i).money != muccuoc) {
                        dem5 = 0;
                        dem9 = 0;
                        if (mainGame.listTable.get(i).maxUser < 10 && ++dem5 <= MAX) {
                            temp.add(mainGame.listTable.get(i));
                            muccuoc = mainGame.listTable.get(i).money;
                            continue;
                        }
                        if (mainGame.listTable.get(i).maxUser == 10 && ++dem9 <= MAX) {
                            temp.add(mainGame.listTable.get(i));
                            muccuoc = mainGame.listTable.get(i).money;
                            continue;
                        }
                    }
                    // Dropped tables still advance muccuoc, so a later table is compared with the
                    // stake of the one just before it.
                    muccuoc = mainGame.listTable.get(i).money;
                }
            } catch (Exception e) {
            }

        }
        // The filtered list replaces mainGame.listTable in place. The room view and the sort below
        // both work on that same list object.
        mainGame.listTable.clear();
        mainGame.listTable.addAll(temp);

        // type_sort picks the key: 1 table id, 2 stake, 3 player count, 4 status. A boolean flag
        // chooses descending or ascending for each. For 5, status descending removes full tables
        // when its flag is set and only sorts otherwise. Any other value keeps the filtered server
        // order.
        switch (BaseInfo.gI().type_sort) {
            case 1:
                if (BaseInfo.gI().sort_giam_dan_bancuoc) {
                    Collections.sort(mainGame.listTable, sort_giam_dan_bancuoc);
                } else {
                    Collections.sort(mainGame.listTable, sort_tang_dan_bancuoc);
                }
                break;
            case 2:
                if (BaseInfo.gI().sort_giam_dan_muccuoc) {
                    Collections.sort(mainGame.listTable, sort_giam_dan_muccuoc);
                } else {
                    Collections.sort(mainGame.listTable, sort_tang_dan_muccuoc);
                }
                break;
            case 3:
                if (BaseInfo.gI().sort_giam_dan_nguoichoi) {
                    Collections.sort(mainGame.listTable, sort_giam_dan_songuoi);
                } else {
                    Collections.sort(mainGame.listTable, sort_tang_dan_songuoi);
                }
                break;
            case 4:
                if (BaseInfo.gI().sort_giam_dan_playing) {
                    Collections.sort(mainGame.listTable, sort_giam_dan_playing);
                } else {
                    Collections.sort(mainGame.listTable, sort_tang_dan_playing);
                }
                break;
            case 5:
                if (BaseInfo.gI().sort_giam_dan_full) {
                    Collections.sort(mainGame.listTable, sort_giam_dan_full);
                    // remove phong full
                    for (int i = mainGame.listTable.size() - 1; i >= 0; i--) {
                        // Walking from the end keeps the indices of unvisited tables valid after
                        // remove(i). A table counts as full when nUser equals maxUser.
                        if (mainGame.listTable.get(i).nUser == mainGame.listTable.get(i).maxUser) {
                            mainGame.listTable.remove(i);
                        }
                    }
                } else {
                    Collections.sort(mainGame.listTable, sort_giam_dan_playing);
                }
                break;

            default:
                break;
        }
        mainGame.mainScreen.dialogWaitting.onHide();
        // The stage switch and the scroll-pane rebuild are posted to the libGDX render thread. UI
        // changes then happen there rather than on the thread that delivered the message.
        Gdx.app.postRunnable(new Runnable() {

            @Override
            public void run() {
                mainGame.mainScreen.setStage(MainScreen.StateGame.ROOM);

                mainGame.mainScreen.menu.chooseGame.setVisible(false);

                mainGame.mainScreen.room.createScollPane(mainGame.listTable);
            }
        });

    }

    @Override
    public void onJoinGame(Message message) {
        // Both handlers read from the same message reader. The game id must be consumed before the
        // room list, so swapping the calls would misread every field.
        onGameID(message);
        onListRoom(message);
    }

    /**
     * **************CASINO SERVER*****************
     */
    @Override
    public void onUserJoinTable(int tbid, String nick, String displayname, byte pos, int money, byte gender, int folowmoney, short idAvatar) {
        // The server seat is stored both as posServer and as the display pos. setPlayerInfo gets
        // players[0].serverPos, the seat at index 0, which onUpdateMoneyMessage also treats as the
        // local user's.
        PlayerInfo pl = new PlayerInfo();
        pl.name = nick;
        pl.displayname = displayname;
        pl.money = money;
        pl.posServer = pos;
        pl.pos = pos;
        pl.gender = gender;
        pl.folowMoney = folowmoney;
        pl.idAvatar = idAvatar;
        BaseInfo.gI().start_VAOPHONG();
        mainGame.mainScreen.curentCasino.setPlayerInfo(pl, mainGame.mainScreen.curentCasino.players[0].serverPos);
    }

    @Override
    public void onUserExitTable(int idTb, String master, String nick) {
        // When the leaving nick is the local user, the table stage is reset and flagged as exited,
        // and the screen returns to backState. For anyone else, only that seat is cleared and the
        // master is set from the message.
        if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
            mainGame.mainScreen.curentCasino.isExit = true;
            mainGame.mainScreen.curentCasino.resetData();
            mainGame.mainScreen.dialogWaitting.onHide();
            mainGame.mainScreen.setStage(mainGame.mainScreen.backState);
        } else {
            try {
                mainGame.mainScreen.curentCasino.removePlayer(nick);
                mainGame.mainScreen.curentCasino.masterID = master;
                mainGame.mainScreen.curentCasino.setMaster(master);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onJoinRoomFail(String info) {
        mainGame.mainScreen.dialogWaitting.onHide();
        mainGame.mainScreen.dialogConfirm.onShow(info);
    }

    @Override
    public void onJoinTableSuccess(Message message) {
        // A numberPlayer of 9 selects the second variant of setCasino, and any other value the
        // first. setCasino runs before curentCasino is used, so the join message goes to whichever
        // stage is current after that call.
        if (BaseInfo.gI().numberPlayer == 9) {
            mainGame.mainScreen.setCasino(mainGame.gameID, 1);
        } else {
            mainGame.mainScreen.setCasino(mainGame.gameID, 0);
        }
        mainGame.mainScreen.curentCasino.onJoinTableSuccess(message);
        BaseInfo.gI().start_VAOPHONG();
    }

    @Override
    public void onJoinTableFail(String info) {
        mainGame.mainScreen.dialogWaitting.onHide();
        mainGame.mainScreen.dialogConfirm.onShow(info);
    }

    @Override
    public void onProfile(Message msg) {
        try {
            // The field order must match the server exactly; one misread field shifts every later
            // one. The IOException catch leaves earlier fields updated and later ones unchanged.
            BaseInfo.gI().mainInfo.nick = msg.reader().readUTF();
            BaseInfo.gI().mainInfo.displayname = msg.reader().readUTF();

            BaseInfo.gI().mainInfo.id = msg.reader().readInt();

            BaseInfo.gI().mainInfo.money = msg.reader().readInt();
            BaseInfo.gI().mainInfo.idAvatar = msg.reader().readShort();

            BaseInfo.gI().mainInfo.name = msg.reader().readUTF();
            byte gender = msg.reader().readByte();
            // Only 1 maps to MALE; 0 or any other value maps to FEMALE.
            if (gender == 1) {
                BaseInfo.gI().mainInfo.gender = ConstantString.MALE;
            } else {
                BaseInfo.gI().mainInfo.gender = ConstantString.FEMALE;
            }
            BaseInfo.gI().mainInfo.birthday = msg.reader().readUTF();
            BaseInfo.gI().mainInfo.address = msg.reader().readUTF();
            BaseInfo.gI().mainInfo.status = msg.reader().readUTF();
            BaseInfo.gI().mainInfo.soLanThang = msg.reader().readInt();
            BaseInfo.gI().mainInfo.soLanThua = msg.reader().readInt();

            BaseInfo.gI().mainInfo.winGame = msg.reader().readUTF();
            BaseInfo.gI().mainInfo.loseGame = msg.reader().readUTF();
            System.out.println(" == "+BaseInfo.gI().mainInfo.winGame+"\n == "+BaseInfo.gI().mainInfo.loseGame);
            BaseInfo.gI().mainInfo.soTienMax = msg.reader().readInt();
            BaseInfo.gI().mainInfo.soGDThanhCong = msg.reader().readInt();
            BaseInfo.gI().mainInfo.LanDangNhapCuoi = msg.reader().readUTF();
            BaseInfo.gI().mainInfo.canChangeName = msg.reader().readBoolean();

            // load warehouses
            BaseInfo.gI().mainInfo.listItem.clear();
            // The warehouse comes as a short count followed by one short item id and one int
            // quantity per item. The list is cleared first, so it ends up holding only the items
            // found in the catalogue.
            short size = msg.reader().readShort();
            for (int i = 0; i < size; i++) {
                int id = msg.reader().readShort();
                PlayerItemInfo info = Group_Shop.getInfoItem(id);
                // A held item that the catalogue does not list is skipped, its count read past.
                if (info == null) {
                    msg.reader().readInt();
                    continue;
                }
                info.num = msg.reader().readInt();
                BaseInfo.gI().mainInfo.listItem.add(info);
            }
            mainGame.mainScreen.dialog_shop.setListWarehouse(BaseInfo.gI().mainInfo.listItem);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStartFail(String info) {
        mainGame.mainScreen.dialogWaitting.onHide();
        mainGame.mainScreen.dialogConfirm.onShow(info);
        // The server refused to start, so the start button is shown again, but only on stages that
        // have a master.
        if (mainGame.mainScreen.curentCasino instanceof HasMasterStage) {
            ((HasMasterStage) mainGame.mainScreen.curentCasino).btn_batdau.setVisible(true);
        }
    }

    @Override
    public void onStartSuccess(Message message) {
        try {
            // The count is checked against the bytes the reader reports as available before the
            // array is allocated. Example: a count of 13 with 20 bytes left passes, while 30
            // throws. The IOException is printed, startTableOk is not called and the play flags
            // stay as they were.
            int size = message.reader().readInt();
            if (size < 0 || size > message.reader().available()) {
                throw new IOException("Invalid card count: " + size);
            }
            byte[] c = new byte[size];
            message.reader().read(c, 0, size);
            int[] card = new int[c.length];
            for (int i = 0; i < c.length; i++) {
                // Widening keeps the byte's sign, so values above 127 arrive as negative ints.
                card[i] = c[i];
            }
            // The player-name count is a signed byte. A negative value is rejected here instead of
            // failing at array creation.
            int size1 = message.reader().readByte();
            if (size1 < 0) {
                throw new IOException("Invalid player count: " + size1);
            }
            String[] playingName = new String[size1];
            for (int i = 0; i < size1; i++) {
                playingName[i] = message.reader().readUTF();
            }

            // isStart and isPlaying are set only after startTableOk returns, which also hands it
            // the message so it can read any further fields.
            mainGame.mainScreen.curentCasino.startTableOk(card, message, playingName);
            mainGame.mainScreen.curentCasino.isStart = true;
            mainGame.mainScreen.curentCasino.isPlaying = true;

        } catch (IOException ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onStartForView(Message message) {
        try {
            // The count is a signed byte with no range check. A bad count or a read error is
            // swallowed by the catch-all, and onStartForView is then not called.
            int size = message.reader().readByte();
            String[] playingName = new String[size];
            for (int i = 0; i < size; i++) {
                playingName[i] = message.reader().readUTF();
            }
            mainGame.mainScreen.curentCasino.onStartForView(playingName);

        } catch (Exception e) {
        }

    }

    @Override
    public void onSetTurn(Message message) {
        try {
            String nick = message.reader().readUTF();
            mainGame.mainScreen.curentCasino.setTurn(nick, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFireCard(String nick, String turnname, int[] card) {
        mainGame.mainScreen.curentCasino.onFireCard(nick, turnname, card);
    }

    @Override
    public void onFireCardFail() {
        mainGame.mainScreen.curentCasino.onFireCardFail();
    }

    @Override
    public void onGetCardNocSuccess(String nick, int card) {

        mainGame.mainScreen.curentCasino.onGetCardNoc(nick, card);
    }

    @Override
    public void onEatCardSuccess(String from, String to, int card) {
        mainGame.mainScreen.curentCasino.onEatCardSuccess(from, to, card);
    }

    @Override
    public void onBalanceCard(String from, String to, int card) {
        mainGame.mainScreen.curentCasino.onBalanceCard(from, to, card);
    }

    @Override
    public void onReady(Message message) {
        try {
            BaseInfo.gI().start6Audio();

            // lay id ban
            short id = message.reader().readShort();
            // lay tong so nguoi trong ban
            int totalReady = message.reader().readByte();
            // The table id is read only to reach the count. Each entry is a nick and a ready flag.
            for (int i = 0; i < totalReady; i++) {

                String nick = message.reader().readUTF();
                boolean ready = message.reader().readBoolean();

                // getPlayer returns -1 for a nick with no seat here, and such an entry is skipped.
                // Going ready empties that seat's hand, so leftover cards from the last round are
                // cleared.
                int pl = mainGame.mainScreen.curentCasino.getPlayer(nick);
                if (pl != -1) {
                    mainGame.mainScreen.curentCasino.players[pl].setReady(ready);
                    if (ready) {
                        mainGame.mainScreen.curentCasino.players[pl].cardHand.removeAllCard();
                    }
                }

                // The ready button is hidden only for the local user's own ready=true entry. The
                // check is against currenStage, not curentCasino.
                if (nick.equals(BaseInfo.gI().mainInfo.nick) && mainGame.mainScreen.currenStage instanceof HasMasterStage) {
                    if (ready) {
                        ((HasMasterStage) mainGame.mainScreen.currenStage).btn_sansang.setVisible(false);
                    }
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onAttachCard(String from, String to, byte index, int[] cards, int[] cardsgui) {
        mainGame.mainScreen.curentCasino.onAttachCard(from, to, index, cards, cardsgui);
    }

    @Override
    public void onAllCardPlayerFinish(Message message) {
        try {
            String nick = message.reader().readUTF();
            // The same bound check as in onStartSuccess. A negative or oversized count throws
            // before allocation, and allCardFinish is skipped.
            int size = message.reader().readInt();
            if (size < 0 || size > message.reader().available()) {
                throw new IOException("Invalid card count: " + size);
            }
            byte[] c = new byte[size];
            message.reader().read(c, 0, size);
            int[] card = new int[c.length];
            for (int i = 0; i < c.length; i++) {
                card[i] = c[i];
            }

            mainGame.mainScreen.curentCasino.allCardFinish(nick, card);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFinishGame(Message message) {
        mainGame.mainScreen.curentCasino.onFinishGame(message);
    }

    @Override
    public void onDropPhomSuccess(String nick, int[] arrayPhom) {
        mainGame.mainScreen.curentCasino.onDropPhomSuccess(nick, arrayPhom);
    }

    @Override
    public void onEatCardFail() {
        mainGame.mainScreen.curentCasino.onEatCardFail();
    }

    @Override
    public void onInvite(String nickInvite, String displayName, final byte gameid, final short roomid, final short tblid, int money, final int minMoney,
            final int maxMoney) {
        // An unknown game id leaves gameName empty, and the invitation text is still built with
        // it.
        String gameName = "";
        switch (gameid) {
            case GameID.TONGITS:
                gameName = Res.TONGITS;
                break;
            case GameID.PUSOYDOS:
                gameName = Res.PUSOYDOS;
                break;
            case GameID.TONGITS2:
                gameName = Res.TONGITSLABAN;
                break;
            case GameID.LUCKY9:
                gameName = Res.LUCKY9;
                break;
            case GameID.PEKWA:
                gameName = Res.PEKWA;
                break;
            case GameID.POKER:
                gameName = Res.POKER;
                break;
        }
        // When isNhanLoiMoiChoi is off the invitation is dropped with no reply. The parameters are
        // final so the accept listener can capture them.
        if (BaseInfo.gI().isNhanLoiMoiChoi) {
            mainGame.mainScreen.dialogConfirm.onShow(
                    displayName + " invites you to game " + gameName + ",  with betting rate of " + BaseInfo.formatMoneyDetail(money)
                            + ", Do you accept the invitation?", new ChildScrListener() {

                        @Override
                        public void onChildScrDismiss() {
                            BaseInfo.gI().moneyNeedTable = minMoney;
                            // A maxMoney of -1 makes accepting send the join request at once and
                            // show the spinner. The early return skips the onHide at the end.
                            if (maxMoney == -1) {
                                SendData.onAcceptInviteFriend(gameid, roomid, tblid, -1);
                                mainGame.mainScreen.dialogWaitting.onShow();
                                return;

                            } else {
                                // The buy-in ceiling is capped at the player's own money. Example:
                                // a table max of 5000 with 3000 owned gives 3000. Both bounds are
                                // saved in BaseInfo before the chip-withdraw dialog opens with
                                // them.
                                int maxMoney2 = maxMoney;
                                if (maxMoney > BaseInfo.gI().mainInfo.money) {
                                    maxMoney2 = BaseInfo.gI().mainInfo.money;
                                }

                                BaseInfo.gI().currentMinMoney = minMoney;
                                BaseInfo.gI().currentMaxMoney = maxMoney2;
                                mainGame.mainScreen.dialogRutTien.onShow(minMoney, maxMoney2, 1, 0, tblid, roomid, gameid, 1);

                            }

                            mainGame.mainScreen.dialogWaitting.onHide();
                        }
                    });
        }
    }

    @Override
    public void onRegSuccess(Message msg) {
        try {
            mainGame.mainScreen.dialogWaitting.onHide();
            // The two strings are the message text and its destination for ui.onSendSMS. They are
            // final because the dismiss listener reads them after this method returns.
            final String sms = msg.reader().readUTF();
            final String ds = msg.reader().readUTF();

            // gọi tin nhắn
            mainGame.mainScreen.dialogConfirm.onShow("Chương trình sẽ gửi tin nhắn để đăng ký tài khoản, bạn có đồng ý không?", new ChildScrListener() {

                @Override
                public void onChildScrDismiss() {
                    mainGame.ui.onSendSMS(sms, ds);
                }
            });
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onRegFail(String info) {
        mainGame.mainScreen.dialogWaitting.onHide();
        mainGame.mainScreen.dialogConfirm.onShow(info);
    }

    @Override
    public void onKickOK() {
    }

    @Override
    public void onSysKick() {

    }

    /**
     * **************CASINO SERVER*****************
     */

    @Override
    public void onChatMessage(String nick, String msg, boolean out) {
        mainGame.mainScreen.curentCasino.onMsgChat(nick, msg);
    }

    @Override
    public void onUpdateVersion(final String version, final String link, final String decription) {
        // The connection is closed and the login stage shown before the dialog. Accepting only
        // opens the link, with no reconnect.
        NetworkUtil.GI().close();
        mainGame.mainScreen.setStage(MainScreen.StateGame.LOGIN);
        mainGame.mainScreen.dialogConfirm.onShow(ConstantString.Update, new ChildScrListener() {

            @Override
            public void onChildScrDismiss() {
                Gdx.net.openURI(link);
            }
        });

    }

    @Override
    public void onUpdateProfile(int code, String info) {
    }

    @Override
    public void onInboxMessage(Message message) {

        try {
            // The mail is read into a local list first. allMess is replaced only when every entry
            // has been read, because an error jumps to the catch before the clear.
            ArrayList<MessInfo> homThu = new ArrayList<>();
            int total = message.reader().readByte();
            for (int i = 0; i < total; i++) {
                MessInfo info = new MessInfo();
                info.id = message.reader().readInt();
                info.guitu = message.reader().readUTF();
                info.guiLuc = message.reader().readUTF();
                info.noiDung = message.reader().readUTF();
                info.isread = message.reader().readByte();
                homThu.add(info);
            }
            if (homThu.size() > 0) {
                mainGame.mainScreen.dialogHomThu.onShow(homThu);
            } else {
                mainGame.mainScreen.dialogConfirm.onShow("No message to view");
            }
            // allMess is replaced even when the inbox is empty, which clears any earlier mail.
            BaseInfo.gI().allMess.clear();
            BaseInfo.gI().allMess.addAll(homThu);

            mainGame.mainScreen.dialogWaitting.onHide();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDelMessage(Message message) {

    }

    @Override
    public void onReadMessage(Message message) {
        // The unread count never goes below zero, even when more read notices arrive than the
        // count holds.
        if (BaseInfo.gI().soTinNhan > 0)
            BaseInfo.gI().soTinNhan--;
    }

    @Override
    public void onUnReadMessage(Message messge) {

        try {
            BaseInfo.gI().soTinNhan = messge.reader().readInt();
        } catch (Exception e) {
        }

    }

    @Override
    public void onGameID(Message message) {

        try {
            // lấy gameid
            mainGame.gameID = message.reader().readByte();
            // A first byte of -99 means a longer form follows: the real game id, a room number
            // used to look up the room's id and name, then a string that is read and dropped. Read
            // errors are swallowed, so the switch below runs on whatever id was set.
            if (mainGame.gameID == -99) {
                mainGame.gameID = message.reader().readByte();
                int currentRoom = message.reader().readByte();
                BaseInfo.gI().idRoom = (mainGame.getRoomInfo(currentRoom)).idRoom;
                BaseInfo.gI().nameTale = (mainGame.getRoomInfo(currentRoom)).nameRoom;
                message.reader().readUTF();
            }
        } catch (Exception e) {
        }
        // The game id sets the card type, the table name and the second handler. PUSOYDOS uses
        // card type 1 with TLMNHandler, POKER uses XiToHandler, and the other known games use card
        // type 0 with PHandler. An unknown id changes none of them, which keeps the previous
        // game's handler.
        switch (mainGame.gameID) {
            case GameID.TONGITS:
                Card.setCardType(0);
                BaseInfo.gI().nameTale = Res.TONGITS;
                ProcessHandler.setSecondHandler(PHandler.getInstance());
                break;
            case GameID.PUSOYDOS:
                Card.setCardType(1);
                BaseInfo.gI().nameTale = Res.PUSOYDOS;
                ProcessHandler.setSecondHandler(TLMNHandler.getInstance());
                break;
            case GameID.TONGITS2:
                Card.setCardType(0);
                BaseInfo.gI().nameTale = Res.TONGITSLABAN;
                ProcessHandler.setSecondHandler(PHandler.getInstance());
                break;
            case GameID.LUCKY9:
                Card.setCardType(0);
                BaseInfo.gI().nameTale = Res.LUCKY9;
                ProcessHandler.setSecondHandler(PHandler.getInstance());
                break;

            case GameID.PEKWA:
                Card.setCardType(0);
                BaseInfo.gI().nameTale = Res.PEKWA;
                ProcessHandler.setSecondHandler(PHandler.getInstance());
                break;
            case GameID.POKER:
                Card.setCardType(0);
                BaseInfo.gI().nameTale = Res.POKER;
                ProcessHandler.setSecondHandler(XiToHandler.getInstance());
                break;
            default:
                break;
        }

    }

    @Override
    public void onMessageServer(String info) {
        mainGame.mainScreen.dialogWaitting.onHide();
        mainGame.mainScreen.dialogConfirm.onShow(info);
    }

    @Override
    public void onMsgChat(String from, String msg) {
    }

    /**
     * The comparators subtract the two keys, so a negative result puts o1 first. Example: money
     * 100 and 300 give -200 in the ascending comparator and 200 in the descending one.
     */
    Comparator<TableItem> sort_tang_dan_muccuoc = new Comparator<TableItem>() {

        @Override
        public int compare(TableItem o1, TableItem o2) {
            return o1.money - o2.money;
        }
    };
    Comparator<TableItem> sort_giam_dan_muccuoc = new Comparator<TableItem>() {

        @Override
        public int compare(TableItem o1, TableItem o2) {
            return o2.money - o1.money;
        }
    };

    Comparator<TableItem> sort_tang_dan_bancuoc = new Comparator<TableItem>() {

        @Override
        public int compare(TableItem o1, TableItem o2) {
            return o1.id - o2.id;
        }
    };
    Comparator<TableItem> sort_giam_dan_bancuoc = new Comparator<TableItem>() {

        @Override
        public int compare(TableItem o1, TableItem o2) {
            return o2.id - o1.id;
        }
    };

    Comparator<TableItem> sort_tang_dan_songuoi = new Comparator<TableItem>() {

        @Override
        public int compare(TableItem o1, TableItem o2) {
            return o1.nUser - o2.nUser;
        }
    };

    Comparator<TableItem> sort_giam_dan_songuoi = new Comparator<TableItem>() {

        @Override
        public int compare(TableItem o1, TableItem o2) {
            return o2.nUser - o1.nUser;
        }
    };

    /**
     * Status high first. sort_giam_dan_full below uses the same key and order.
     */
    Comparator<TableItem> sort_giam_dan_playing = new Comparator<TableItem>() {

        @Override
        public int compare(TableItem o1, TableItem o2) {
            return o2.status - o1.status;
        }
    };
    Comparator<TableItem> sort_tang_dan_playing = new Comparator<TableItem>() {

        @Override
        public int compare(TableItem o1, TableItem o2) {
            return o1.status - o2.status;
        }
    };

    Comparator<TableItem> sort_giam_dan_full = new Comparator<TableItem>() {

        @Override
        public int compare(TableItem o1, TableItem o2) {
            return o2.status - o1.status;
        }
    };
    Comparator<TableItem> sort_tang_dan_full = new Comparator<TableItem>() {

        @Override
        public int compare(TableItem o1, TableItem o2) {
            return o1.status - o2.status;
        }
    };

    @Override
    public void onSetMoneyTable(int money) {

    }

    @Override
    public void onDetailUser(Message message) {
        mainGame.mainScreen.dialogWaitting.onHide();
        // The spinner is hidden first. The dialog is shown even when a read fails, with the fields
        // read so far and defaults for the rest.
        MainInfo m = new MainInfo();
        try {
            m.nick = message.reader().readUTF();
            m.displayname = message.reader().readUTF();

            m.money = message.reader().readInt();
            m.name = message.reader().readUTF();
            byte gender = message.reader().readByte();
            if (gender == 1) {
                m.gender = ConstantString.MALE;
            } else {
                m.gender = ConstantString.FEMALE;
            }
            m.birthday = message.reader().readUTF();
            m.address = message.reader().readUTF();
            m.status = message.reader().readUTF();
            m.soLanThang = message.reader().readInt();
            m.soLanThua = message.reader().readInt();

            m.winGame = message.reader().readUTF();
            m.loseGame = message.reader().readUTF();

            m.soTienMax = message.reader().readInt();
            m.soGDThanhCong = message.reader().readInt();
            m.LanDangNhapCuoi = message.reader().readUTF();

            // The avatar id arrives here as a byte, while onProfile reads it as a short.
            m.idAvatar = message.reader().readByte();

        } catch (Exception e) {
            e.printStackTrace();
        }

        mainGame.mainScreen.dialogThongTin.onShow(m);
    }

    @Override
    public void onInfoSMS(Message message) {
        try {
            // Any non-zero count sets isCharging, even when reading an entry later fails.
            int len = message.reader().readByte();
            if (len == 0) {
                BaseInfo.gI().isCharging = false;
            } else {
                BaseInfo.gI().isCharging = true;
            }
            for (int i = 0; i < len; i++) {
                String des = message.reader().readUTF();
                String syntax = message.reader().readUTF();
                short port = message.reader().readShort();

                // The type is the hundreds digit of the port's last three digits. Example: 8712
                // gives 712, then 7, so the syntax and port go into the second pair of fields.
                // Types other than 6 and 7 are ignored.
                int type = (port % 1000) / 100;
                if (type == 6) {
                    BaseInfo.gI().syntax10 = syntax;
                    BaseInfo.gI().port10 = port + "";
                } else if (type == 7) {
                    BaseInfo.gI().syntax15 = syntax;
                    BaseInfo.gI().port15 = port + "";
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSetNewMaster(String nick) {

        // set master

        mainGame.mainScreen.curentCasino.setMaster(nick);
    }

    @Override
    public void onNickCuoc(int moneyInPot, int soTienTo, int moneyBoRa, String nick, Message message) {
        mainGame.mainScreen.curentCasino.onNickCuoc(moneyInPot, soTienTo, moneyBoRa, nick, message);

    }

    @Override
    public void onNickTheo(int money, String nick, Message message) {
        mainGame.mainScreen.curentCasino.onHaveNickTheo(money, nick, message);

    }

    @Override
    public void onNickSkip(String nick, String turnName) {

        mainGame.mainScreen.curentCasino.onNickSkip(nick, turnName);

    }

    @Override
    public void onNickSkip(String nick, Message msg) {
        mainGame.mainScreen.curentCasino.onNickSkip(nick, msg);
    }

    @Override
    public void onUpdateMoneyMessage(String nick, int money) {
        // Money updates for other players are ignored. For the local user, both the stored total
        // and the seat at index 0 are updated.
        if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
            BaseInfo.gI().mainInfo.money = money; // thay doi money tong
            mainGame.mainScreen.curentCasino.players[0].setMoney(money);
        }

    }

    @Override
    public void onUpdateVersion(Message message) {
        try {
            NetworkUtil.GI().close();
            mainGame.mainScreen.setStage(MainScreen.StateGame.LOGIN);
            // The type byte is read only to reach the link. The version string after it is read
            // and not used.
            byte type = message.reader().readByte();

            final String linkUpdate = message.reader().readUTF();
            String version = message.reader().readUTF();
            mainGame.mainScreen.dialogWaitting.onHide();
            mainGame.mainScreen.dialogConfirm.onShow(ConstantString.Update, new ChildScrListener() {

                @Override
                public void onChildScrDismiss() {
                    Gdx.net.openURI(linkUpdate);
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onGetPass(Message message) {
        try {
            mainGame.mainScreen.dialogWaitting.onHide();
            final String sms = message.reader().readUTF();
            final String ds = message.reader().readUTF();

            // gọi tin nhắn
            mainGame.mainScreen.dialogConfirm.onShow("Chương trình sẽ gửi tin nhắn để lấy lại mật khẩu (phí 1000đ), bạn có đồng ý không?",
                    new ChildScrListener() {

                        @Override
                        public void onChildScrDismiss() {
                            mainGame.ui.onSendSMS(sms, ds);
                        }
                    });
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onListInvite(Message msg) {
        try {
            short total = msg.reader().readShort();
            ArrayList<InProfile> listinfo = new ArrayList<InProfile>();
            mainGame.mainScreen.dialogWaitting.onHide();
            // A zero count shows a notice and a positive one opens the invite list. A negative
            // count shows nothing, though the spinner is still hidden.
            if (total == 0) {
                mainGame.mainScreen.dialogConfirm.onShow(ConstantString.NoOtherPlayer);
            } else if (total > 0) {
                for (int i = 0; i < total; i++) {
                    String name = msg.reader().readUTF();
                    String displayName = msg.reader().readUTF();

                    int money = msg.reader().readInt();
                    // The status byte is read to keep the stream aligned but is not shown. Each
                    // entry is built with a formatted money string.
                    byte status = msg.reader().readByte();
                    listinfo.add(new InProfile(name, displayName, "" + BaseInfo.formatMoney(money), 0, false));
                }
                mainGame.mainScreen.dialogMoiBan.onShow(listinfo);

            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInfoPockerTbale(Message message) {
        mainGame.mainScreen.curentCasino.onInfo(message);
    }

    @Override
    public void onAddCardTbl(Message message) {
        mainGame.mainScreen.curentCasino.onAddCardTbl(message);

    }

    @Override
    public void onChangeRuleTbl(byte luatChoi) {
        mainGame.mainScreen.curentCasino.setLuatChoi(luatChoi);
    }

    @Override
    public void onUpdateMoneyTbl(Message message) {
        mainGame.mainScreen.curentCasino.onUpdateMoneyTbl(message);

    }

    @Override
    public void onUpdateRoom(int totalTB, Message message) {
        // store lại để sắp xếp

        try {
            // Same cap-and-sort pass as onListTable, except the stage is not switched. Only the
            // scroll pane of the room already shown is rebuilt.
            // Any read error aborts the whole update.
            mainGame.listTable.clear();
            // Unlike onListTable, one read error here aborts the whole update, and the list stays
            // as cleared and partly filled until the next update.
            for (int i = 0; i < totalTB; i++) {
                TableItem ctb = new TableItem();
                ctb.id = message.reader().readShort();
                ctb.status = message.reader().readByte();
                ctb.nUser = message.reader().readByte();

                ctb.lock = message.reader().readByte();
                ctb.money = message.reader().readInt();
                ctb.needMoney = message.reader().readInt();
                ctb.maxMoney = message.reader().readInt();
                ctb.maxUser = message.reader().readByte();
                mainGame.listTable.add(ctb);
            }
            // chỉ hiển thị "MAX" số bàn rỗng cho mỗi mức cược
            ArrayList<TableItem> temp = new ArrayList<TableItem>();
            int dem5 = 0;
            int dem9 = 0;
            int MAX = 2;
            if (mainGame.gameID == GameID.PUSOYDOS || mainGame.gameID == GameID.TONGITS) {
                MAX = 2;
            }

            // An empty list refreshes the room to no tables, as in onListTable.
            int muccuoc = mainGame.listTable.isEmpty() ? 0 : mainGame.listTable.get(0).money;
            for (int i = 0; i < mainGame.listTable.size(); i++) {
                try {
                    if (mainGame.listTable.get(i).nUser != 0) {
                        temp.add(mainGame.listTable.get(i));
                        if (mainGame.listTable.get(i).money != muccuoc) {
                            dem5 = 0;
                            dem9 = 0;
                        }
                        muccuoc = mainGame.listTable.get(i).money;

                    } else if (mainGame.listTable.get(i).money == muccuoc && mainGame.listTable.get(i).maxUser < 10 && ++dem5 <= MAX) {
                        temp.add(mainGame.listTable.get(i));
                        muccuoc = mainGame.listTable.get(i).money;
                    } else if (mainGame.listTable.get(i).money == muccuoc && mainGame.listTable.get(i).maxUser == 10 && ++dem9 <= MAX) {
                        temp.add(mainGame.listTable.get(i));
                        muccuoc = mainGame.listTable.get(i).money;
                    } else {
                        if (mainGame.listTable.get(i).money != muccuoc) {
                            dem5 = 0;
                            dem9 = 0;
                            if (mainGame.listTable.get(i).maxUser < 10 && ++dem5 <= MAX) {
                                temp.add(mainGame.listTable.get(i));
                                muccuoc = mainGame.listTable.get(i).money;
                                continue;
                            }
                            if (mainGame.listTable.get(i).maxUser == 10 && ++dem9 <= MAX) {
                                temp.add(mainGame.listTable.get(i));
                                muccuoc = mainGame.listTable.get(i).money;
                                continue;
                            }
                        }
                        muccuoc = mainGame.listTable.get(i).money;
                    }
                } catch (Exception e) {
                }

            }
            mainGame.listTable.clear();
            mainGame.listTable.addAll(temp);

            switch (BaseInfo.gI().type_sort) {
                case 1:
                    if (BaseInfo.gI().sort_giam_dan_bancuoc) {
                        Collections.sort(mainGame.listTable, sort_giam_dan_bancuoc);
                    } else {
                        Collections.sort(mainGame.listTable, sort_tang_dan_bancuoc);
                    }
                    break;
                case 2:
                    if (BaseInfo.gI().sort_giam_dan_muccuoc) {
                        Collections.sort(mainGame.listTable, sort_giam_dan_muccuoc);
                    } else {
                        Collections.sort(mainGame.listTable, sort_tang_dan_muccuoc);
                    }
                    break;
                case 3:
                    if (BaseInfo.gI().sort_giam_dan_nguoichoi) {
                        Collections.sort(mainGame.listTable, sort_giam_dan_songuoi);
                    } else {
                        Collections.sort(mainGame.listTable, sort_tang_dan_songuoi);
                    }
                    break;
                case 4:
                    if (BaseInfo.gI().sort_giam_dan_playing) {
                        Collections.sort(mainGame.listTable, sort_giam_dan_playing);
                    } else {
                        Collections.sort(mainGame.listTable, sort_tang_dan_playing);
                    }
                    break;
                case 5:
                    if (BaseInfo.gI().sort_giam_dan_full) {
                        Collections.sort(mainGame.listTable, sort_giam_dan_full);
                        for (int i = mainGame.listTable.size() - 1; i >= 0; i--) {
                            if (mainGame.listTable.get(i).nUser == mainGame.listTable.get(i).maxUser) {
                                mainGame.listTable.remove(i);
                            }
                        }
                    } else {
                        Collections.sort(mainGame.listTable, sort_giam_dan_playing);
                    }
                    break;

                default:
                    break;
            }
            mainGame.mainScreen.dialogWaitting.onHide();
            // Only the scroll pane is rebuilt, on the render thread. The stage is left as it is,
            // so an update arriving while another screen is shown does not switch to the room.
            Gdx.app.postRunnable(new Runnable() {

                @Override
                public void run() {
                    mainGame.mainScreen.room.createScollPane(mainGame.listTable);
                }
            });

            mainGame.mainScreen.dialogWaitting.onHide();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onGetPhoneCSKH(Message message) {
    }

    @Override
    public void onGetAlertLink(Message message) {
        try {

            byte type = message.reader().readByte();
            // Type 0 carries a mail count. It adds a generated alert with an empty link and sets
            // the unread count. Type 1 carries a title and link, and any other type is ignored.
            if (type == 0) {
                int nMail = message.reader().readInt();
                AlertMess al = new AlertMess();
                al.link = "";
                al.mess = " You have " + nMail + " messages";
                BaseInfo.gI().msgAlert.add(al);
                BaseInfo.gI().soTinNhan = nMail;
            } else if (type == 1) {
                String title = message.reader().readUTF();
                String link = message.reader().readUTF();
                AlertMess al = new AlertMess();
                al.mess = title;
                al.link = link;
                BaseInfo.gI().msgAlert.add(al);
                // Only the first alert is flattened and shown. Example: a first alert of "A\nB"
                // becomes "A B". A newly added alert is not displayed while an older one sits at
                // index 0.
                if (BaseInfo.gI().msgAlert.get(0).mess.contains("\n")) {
                    BaseInfo.gI().msgAlert.get(0).mess = BaseInfo.gI().msgAlert.get(0).mess.replace("\n", " ");
                }

                // The menu and room banners both show the same text and link, so either one can
                // open it.
                mainGame.mainScreen.menu.commonGroup.noti.setText(BaseInfo.gI().msgAlert.get(0).mess);
                mainGame.mainScreen.room.commonGroup.noti.setText(BaseInfo.gI().msgAlert.get(0).mess);

                mainGame.mainScreen.room.commonGroup.link = BaseInfo.gI().msgAlert.get(0).link;
                mainGame.mainScreen.menu.commonGroup.link = BaseInfo.gI().msgAlert.get(0).link;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onGetBoxGift(Message message) {
        try {
            // The gift is added to the warehouse before the dialog. Dismissing the dialog opens
            // the shop on tab 2.
            short id = message.reader().readShort();
            short num = message.reader().readShort();
            String reason = message.reader().readUTF();
            mainGame.mainScreen.dialog_shop.addItemToWarehouse(id, num);
            mainGame.mainScreen.dialogConfirm.onShow("You are Given " + num + " gift, from " + reason, new ChildScrListener() {

                @Override
                public void onChildScrDismiss() {
                    mainGame.mainScreen.dialog_shop.onShow(2);
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void infoWinPlayer(Message message) {
        try {
            int len = message.reader().readByte();
            Vector<InfoWinTo> info = new Vector<InfoWinTo>();
            for (int i = 0; i < len; i++) {
                InfoWinTo in = new InfoWinTo();
                in.name = message.reader().readUTF();
                // The rank comes from the position in the message, not from the kept list. If the
                // second of three entries has money 0 and is skipped, the ranks kept are 1 and 3.
                in.rank = i + 1;
                in.money = message.reader().readInt();
                in.type = message.reader().readByte();
                in.typeCard = message.reader().readByte();
                byte len2 = message.reader().readByte();
                if (len2 < 0) {
                    throw new IOException("Invalid card count: " + len2);
                }
                in.arrCard = new byte[len2];
                for (int j = 0; j < len2; j++) {
                    in.arrCard[j] = message.reader().readByte();
                }
                // Only entries with positive money are kept. The tie check compares the newly kept
                // entry with the one kept just before it.
                if (in.money > 0) {
                    info.add(in);
                    int l = info.size() - 1;
                    if (info.get(l).arrCard.length > 0 && l > 0) {
                        // The last five card bytes of both entries are compared modulo 13. When
                        // all five match, the new entry takes the previous entry's rank. Example:
                        // bytes 3 and 16 give 3 and 3, so they match.
                        int k = in.arrCard.length - 5;
                        boolean isSame = true;
                        for (int j = k; j < in.arrCard.length; j++) {
                            if (info.get(l).arrCard[j] % 13 != info.get((l - 1))
                                    .arrCard[j] % 13) {
                                isSame = false;
                                break;
                            }
                        }
                        if (isSame) {
                            info.get(l).rank = info.get((l - 1)).rank;
                        }
                    }
                }
            }
            mainGame.mainScreen.curentCasino.onInfoWinPlayer(info);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void InfoCardPlayerInTbl(Message message) {
        mainGame.mainScreen.curentCasino.InfoCardPlayerInTbl(message);
    }

    @Override
    public void InfoGift(Message message) {
        try {
            // Both gift lists are cleared before reading. Type 1 goes to giftTheCao and every
            // other type to giftPhanQua.
            BaseInfo.gI().giftTheCao.clear();
            BaseInfo.gI().giftPhanQua.clear();
            int size = message.reader().readByte();
            for (int i = 0; i < size; i++) {
                GiftInfo gift = new GiftInfo();
                gift.id = message.reader().readInt();
                gift.type = message.reader().readInt();
                gift.name = message.reader().readUTF();
                gift.cost = message.reader().readInt();
                gift.telco = message.reader().readUTF();
                gift.price = message.reader().readInt();
                gift.balance = message.reader().readInt();
                gift.des = message.reader().readUTF();
                gift.links = message.reader().readUTF();
                if (gift.type == 1) {
                    BaseInfo.gI().giftTheCao.add(gift);

                } else {
                    BaseInfo.gI().giftPhanQua.add(gift);
                }
            }
            mainGame.mainScreen.dialogGiftCard.onShow(0);
            mainGame.mainScreen.dialogWaitting.onHide();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onGetMoney() {
        // With automatic withdrawal on, the request is the smaller of the current money and
        // soTienRut. Example: 800 owned with soTienRut 1000 sends 800.
        if (BaseInfo.gI().tuDongRutTien) {
            if (BaseInfo.gI().mainInfo.money < BaseInfo.gI().soTienRut)
                SendData.onSendGetMoney(BaseInfo.gI().mainInfo.money);
            else
                SendData.onSendGetMoney(BaseInfo.gI().soTienRut);
        } else {
            // checkHettien picks between the top-up dialog and the chip-withdraw dialog. Each
            // first hides any open confirm dialog, so the new prompt replaces it.
            if (BaseInfo.gI().checkHettien()) {
                mainGame.mainScreen.dialogConfirm.onHide();

                mainGame.mainScreen.dialogConfirm.onShow("You have not enough Money.\n Do you want to get extra Money?", new ChildScrListener() {

                    @Override
                    public void onChildScrDismiss() {
                        mainGame.mainScreen.dialogNapTien.onHide();
                        mainGame.mainScreen.dialogNapTien.onShow();

                    }
                });

            } else {
                mainGame.mainScreen.dialogConfirm.onHide();

                mainGame.mainScreen.dialogConfirm.onShow("Not enough Chip!\n Do you want to get more Chip to play ", new ChildScrListener() {

                    @Override
                    public void onChildScrDismiss() {
                        mainGame.mainScreen.dialogRutTien.onShow(BaseInfo.gI().currentMinMoney, BaseInfo.gI().currentMaxMoney, 2, 0, (short) 0,
                                (short) 0, (byte) 8, 1);

                    }
                });

            }
        }
    }

    @Override
    public void onTimeAuToStart(Message message) {
        try {
            byte time = message.reader().readByte();
            mainGame.mainScreen.curentCasino.onTimeAuToStart(time);
        } catch (Exception e) {
        }
    }

    @Override
    public void startFlip(Message message) {
        try {
            byte timer = message.reader().readByte();
            // The local clock at arrival is passed with the timer, so the stage can measure the
            // flip countdown from when the message was handled.
            mainGame.mainScreen.curentCasino.startFlip(timer, System.currentTimeMillis());
        } catch (Exception e) {
        }
    }

    @Override
    public void onCardFlip(Message message) {
        try {
            byte cardFlip = message.reader().readByte();
            mainGame.mainScreen.curentCasino.onCardFlip(cardFlip);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdateVersionNew(final String link) {
        mainGame.mainScreen.dialogWaitting.onHide();
        mainGame.mainScreen.dialogConfirm.onShow(ConstantString.Update, new ChildScrListener() {

            @Override
            public void onChildScrDismiss() {
                Gdx.net.openURI(link);
            }
        });
    }

    @Override
    public void onIntroduceFriend(final String mess, String link) {
        mainGame.mainScreen.dialogConfirm.onShow("Nhập số điện thoại, bạn có đồng ý không?", new ChildScrListener() {

            @Override
            public void onChildScrDismiss() {
                mainGame.ui.onSendSMS(mess + "\n" + link, "");
            }
        });
        mainGame.mainScreen.dialogWaitting.onHide();
    }

    @Override
    public void onInfoMe(Message message) {
        mainGame.mainScreen.curentCasino.onInfome(message);

    }

    @Override
    public void onBeginRiseBacay(Message message) {
        mainGame.mainScreen.curentCasino.onBeginRiseBacay(message);
    }

    @Override
    public void onFlip3Cay(Message message) {
        mainGame.mainScreen.curentCasino.onFlip3Cay(message);
    }

    @Override
    public void onCuoc3Cay(Message message) {
        mainGame.mainScreen.curentCasino.onCuoc3Cay(message);
    }

    @Override
    public void onRequirFinish(Message message) {
        try {
            byte type = message.reader().readByte();
            String name = message.reader().readUTF();
            // Type 0 carries an extra timer byte. Types 1 and 2 pass a timer of 0, and other types
            // are read but ignored.
            if (type == 0) {
                byte timer = message.reader().readByte();
                mainGame.mainScreen.curentCasino.onRequirFinish(name, timer, type);

            } else if (type == 1) {
                mainGame.mainScreen.curentCasino.onRequirFinish(name, 0, type);
            } else if (type == 2) {
                mainGame.mainScreen.curentCasino.onRequirFinish(name, 0, type);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onFinishTurn() {
        mainGame.mainScreen.curentCasino.onFinishTurn();
    }

    @Override
    public void onDropPhomFail() {
        mainGame.mainScreen.curentCasino.onDropPhomFail();
    }

    @Override
    public void onAddMoneyPot(Message message) {
        try {
            byte type = message.reader().readByte();
            int moneyInPot = message.reader().readInt();
            // Type 2 is a pot win and carries the winner's name. Every other type carries the
            // local chip count and is treated as a pot increase.
            if (type == 2) {
                String name = message.reader().readUTF();
                mainGame.mainScreen.curentCasino.onWinMoneyInpot(moneyInPot, name);
            } else {
                int myChip = message.reader().readInt();
                mainGame.mainScreen.curentCasino.onAddMoneyInPot(type, moneyInPot, myChip);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onNickCuocBaCay(byte type, int moneyCuoc, String nameMaster, String namePlayer) {
        int pos = mainGame.mainScreen.curentCasino.getPlayer(namePlayer);
        int posMaster = mainGame.mainScreen.curentCasino.getPlayer(nameMaster);

        // -1 adds the offer to the accept-bet dialog, 0 applies an accepted bet and -2 shows a
        // refusal. Other types do nothing.
        if (type == -1) {
            mainGame.mainScreen.dialog_nhancuoc.addPlayerCuoc(nameMaster, moneyCuoc);
        } else if (type == 0) {
            if (pos == 0) {
                mainGame.mainScreen.toast.showToast(ConstantString.nhanCuoc);
            }
            // On acceptance the same amount is added to the player's chips and then to the
            // master's, each with its chip animation.
            mainGame.mainScreen.curentCasino.players[pos].setMoneyChip(mainGame.mainScreen.curentCasino.players[pos].getMoneyChip() + moneyCuoc);
            mainGame.mainScreen.curentCasino.players[pos].onBay(moneyCuoc);

            // luot counts accepted bets on a static field of Lucky9Stage, so the value is shared
            // by every stage instance until it is reset.
            Lucky9Stage.luot++;
            // The chip images are revealed one second later, after the chip animations. Returning
            // true ends the action after one run.
            mainGame.mainScreen.lucky9Stage.addAction(Actions.sequence(Actions.delay(1), new Action() {

                @Override
                public boolean act(float arg0) {
                    for (int i = 0; i < mainGame.mainScreen.lucky9Stage.nUsers; i++) {
                        mainGame.mainScreen.lucky9Stage.players[i].isPlaying();
                    }

                    // Each threshold shows one more chip image. Example: a luot of 3 shows
                    // image_chip2, image_chip1 and image_chip4.
                    if (Lucky9Stage.luot >= 1) {
                        mainGame.mainScreen.lucky9Stage.chip_tong.image_chip2.setVisible(true);
                    }
                    if (Lucky9Stage.luot >= 2) {
                        mainGame.mainScreen.lucky9Stage.chip_tong.image_chip1.setVisible(true);
                    }
                    if (Lucky9Stage.luot >= 3) {
                        mainGame.mainScreen.lucky9Stage.chip_tong.image_chip4.setVisible(true);
                    }
                    if (Lucky9Stage.luot >= 4) {
                        mainGame.mainScreen.lucky9Stage.chip_tong.image_chip3.setVisible(true);
                    }

                    return true;
                }
            }));

            mainGame.mainScreen.curentCasino.players[posMaster].setMoneyChip(mainGame.mainScreen.curentCasino.players[posMaster].getMoneyChip() + moneyCuoc);
            mainGame.mainScreen.curentCasino.players[posMaster].onBay(moneyCuoc);
            // The total shown is the master's chips doubled and labelled with the current count of
            // accepted bets.
            mainGame.mainScreen.lucky9Stage.chip_tong.setMoneyChip(mainGame.mainScreen.curentCasino.players[posMaster].getMoneyChip() * 2, Lucky9Stage.luot);
            mainGame.mainScreen.lucky9Stage.addActionClicked(mainGame.mainScreen.lucky9Stage.chip_tong.chipScale);

        } else if (type == -2) {
            mainGame.mainScreen.toast.showToast(ConstantString.tuChoiCuoc);
        }

    }

    @Override
    public void onGetInfomation(Message message) {
        try {
            byte size = message.reader().readByte();
            // Each entry is a game id with waiting and playing counts, passed to the screen one
            // game at a time.
            for (int i = 0; i < size; i++) {
                byte gameID = message.reader().readByte();
                int wait = message.reader().readInt();
                int playing = message.reader().readInt();
                mainGame.mainScreen.onGetInfoMation(gameID, wait, playing);
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void onBanChuong(Message message) {
        try {
            BaseInfo.gI().start34Audio();
            int money = message.reader().readInt();
            mainGame.mainScreen.dialogConfirm.onShow(ConstantString.muaChuong + BaseInfo.formatMoneyDetail(money) + "?", new ChildScrListener() {

                @Override
                public void onChildScrDismiss() {
                    SendData.onBanChuong((byte) 1);
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onTopPlayer(Message message) {
        try {
            byte type = message.reader().readByte();

            byte size = message.reader().readByte();
            ArrayList<FriendInfo> listPlayer = new ArrayList<FriendInfo>();
            for (int i = 0; i < size; i++) {
                FriendInfo info = new FriendInfo();
                info.idAvatar = message.reader().readByte();
                info.index = i + 1;
                info.name = message.reader().readUTF();
                info.displayname = message.reader().readUTF();
                System.out.println("info: " + info.displayname);
                // Type 0 reads a money value and marks the entry RICH. Any other type reads a win
                // count and marks it CLASSED.
                if (type == 0) {
                    info.money = message.reader().readInt();
                    info.type = FriendInfo.Type.RICH;
                } else {
                    info.win = message.reader().readInt();
                    info.type = FriendInfo.Type.CLASSED;
                }

                listPlayer.add(info);
            }

            mainGame.mainScreen.dialogWaitting.onHide();
            // Type 1 fills one leaderboard and every other type the other. The spinner is hidden
            // first.
            if (type == 1)
                mainGame.mainScreen.dialogTop.setListCaoThu(listPlayer);
            else
                mainGame.mainScreen.dialogTop.setListDaiGia(listPlayer);
        } catch (Exception e) {
        }
    }

    /**
     * **************Shop*****************
     */
    @Override
    public void onListItem(Message message) {
        try {
            short size = message.reader().readShort();
            BaseInfo.gI().listVatPham.clear();
            BaseInfo.gI().listItem.clear();
            for (int i = 0; i < size; i++) {
                PlayerItemInfo info = new PlayerItemInfo();

                info.idItem = message.reader().readShort();
                info.name = message.reader().readUTF();
                info.price = message.reader().readInt();
                info.minMoney = message.reader().readInt();
                info.maxMoney = message.reader().readInt();
                info.type = message.reader().readByte();
                info.des = message.reader().readUTF();
                info.inShop = true;
                // Types 1 and 2 go to listItem and type 4 to listVatPham. Other types are read and
                // dropped, and the shop is shown only listItem.
                if (info.type == 1) {
                    BaseInfo.gI().listItem.add(info);
                } else if (info.type == 4) {
                    BaseInfo.gI().listVatPham.add(info);
                } else if (info.type == 2) {
                    BaseInfo.gI().listItem.add(info);

                }
            }

            mainGame.mainScreen.dialog_shop.setListShop(BaseInfo.gI().listItem);
        } catch (Exception e) {
        }
    }

    @Override
    public void onBuyAvatar(Message message) {
        try {
            short idAvatar = message.reader().readShort();
            // A negative id means the purchase failed. A success also sets the bought avatar as
            // current and puts one in the warehouse.
            if (idAvatar >= 0) {
                BaseInfo.gI().mainInfo.idAvatar = idAvatar;
                mainGame.mainScreen.toast.showToast("Buy avatar success!");
                mainGame.mainScreen.dialog_shop.addItemToWarehouse(idAvatar, 1);
            } else {
                mainGame.mainScreen.toast.showToast("Buy avatar fail!");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onUseAvatar(Message message) {
        try {
            short idItem = message.reader().readShort();
            int money = message.reader().readInt();
            // The item's catalogue type decides the outcome. Type 1 equips it as the avatar, and
            // type 2 announces the money received and removes one from the warehouse.
            if (Group_Shop.getInfoItem(idItem).type == 1) {
                BaseInfo.gI().mainInfo.idAvatar = idItem;
                mainGame.mainScreen.dialog_shop.usedAvatar(idItem);
            } else if (Group_Shop.getInfoItem(idItem).type == 2) {
                mainGame.mainScreen.dialogConfirm.onShow("congratulation to you, you are given " + BaseInfo.formatMoneyDetail(money));
                mainGame.mainScreen.dialog_shop.subItem(idItem, 1);
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void onChangeName(Message message) {
        try {
            byte success = message.reader().readByte();
            // 1 means the name was accepted and further changes are blocked. -2 means the name is
            // taken, and anything else is reported as invalid.
            if (success == 1) {
                BaseInfo.gI().mainInfo.displayname = message.reader().readUTF();
                BaseInfo.gI().mainInfo.canChangeName = false;

            } else {
                if (success == -2) {
                    // tên đã dc sử dụng
                    mainGame.mainScreen.toast.showToast(ConstantString.NameUsed);
                } else {
                    mainGame.mainScreen.toast.showToast("Name is not invalid");
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onUseItem(Message message) {
        try {
            // The sender, the target and the item id are passed to the stage, which plays the
            // throw between those two players.
            String from = message.reader().readUTF();
            String to = message.reader().readUTF();
            byte id = message.reader().readByte();
            mainGame.mainScreen.curentCasino.nemVatPham(from, to, id);
        } catch (Exception e) {
        }
    }

    @Override
    public void onNewEvent(Message message) {
        try {
            byte size = message.reader().readByte();
            BaseInfo.gI().listEvent.clear();
            for (int i = 0; i < size; i++) {
                PusoyDosEvent event = new PusoyDosEvent();
                event.title = message.reader().readUTF();
                event.content = message.reader().readUTF();
                event.link = message.reader().readUTF();
                event.dateOpen = message.reader().readUTF();

                event.dateEnd = message.reader().readUTF();
                BaseInfo.gI().listEvent.add(event);
            }
            BaseInfo.gI().listEvent.isEmpty();
        } catch (Exception e) {
        }
    }

    /**
     * **************Friends*****************
     */
    @Override
    public void onFriendList(Message message) {
        try {
            BaseInfo.gI().listFriend.clear();
            // The list is cleared before reading, so a read error leaves the friends read so far.
            // The dialog and spinner are then not updated.
            int size = message.reader().readInt();
            for (int i = 0; i < size; i++) {
                FriendInfo info = new FriendInfo();
                info.name = message.reader().readUTF();
                info.displayname = message.reader().readUTF();
                info.idAvatar = message.reader().readByte();
                info.money = message.reader().readInt();
                info.isOnline = message.reader().readBoolean();
                info.type = FriendInfo.Type.FRIEND;
                BaseInfo.gI().listFriend.add(info);
            }

            mainGame.mainScreen.dialog_friends.setListFriend(BaseInfo.gI().listFriend);
            mainGame.mainScreen.dialogWaitting.onHide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAddFriend(Message message) {
        try {
            byte type = message.reader().readByte();
            final String name = message.reader().readUTF();
            String displayname = message.reader().readUTF();
            // A request is shown only when isNhanLoiMoiKetBan is on. The two listeners send reply
            // 1 or 2. Any other type refreshes the friend list.
            if (type == 0) {
                if (BaseInfo.gI().isNhanLoiMoiKetBan) {
                    mainGame.mainScreen.dialogConfirm.onShow(displayname + " want to add you as friend, are you agree?", new ChildScrListener() {

                        @Override
                        public void onChildScrDismiss() {
                            SendData.onSendAddFriend((byte) 1, name);
                        }
                    }, new ChildScrListener() {

                        @Override
                        public void onChildScrDismiss() {
                            SendData.onSendAddFriend((byte) 2, name);
                        }
                    });
                }
            } else {
                SendData.onGetFriendList();
            }
            // 0 hoi
            // 1 hoi trả lời OK
            // 2 ko đồng y

        } catch (Exception e) {
        }
    }

    /**
     * **************Skull*****************
     */

    @Override
    public void onListSkull(Message message) {
        try {
            BaseInfo.gI().listProduct.clear();
            // The product list is cleared first and refilled from the message. The promo text and
            // flag come right after the products.
            byte size = message.reader().readByte();

            for (int i = 0; i < size; i++) {
                Product product = new Product();
                product.id = message.reader().readUTF();
                product.value = message.reader().readInt();
                product.bonus = message.reader().readInt();
                product.unit = message.reader().readUTF();
                BaseInfo.gI().listProduct.add(product);
            }
            // IAP OBJECT
            String infoKM = message.reader().readUTF();
            BaseInfo.gI().isKM = message.reader().readBoolean();

            GiftInfo theCao = new GiftInfo();
            theCao.id = 1;
            theCao.type = 0;
            theCao.name = "Card 50PHP";
            theCao.cost = 200000;
            theCao.telco = "Telco";
            theCao.des = "Card 50 PHP Money";
            theCao.links = "Link";
            theCao.balance = 3000;

            RewardInfo reward2 = new RewardInfo();
            reward2.id = "coin_pack_20000";
            reward2.value = 1;
            reward2.bkgReward = 1;
            reward2.unit = "2";
            reward2.label = "$1 Paypal GiftCard";
            reward2.link = "";
            reward2.label2 = "$2.00";

            RewardInfo reward3 = new RewardInfo();
            reward3.id = "coin_pack_30000";
            reward3.value = 1;
            reward3.bkgReward = 2;
            reward3.unit = "3";
            reward3.label = "$1 Alo GiftCard";
            reward3.link = "";
            reward3.label2 = "$3.00";

            RewardInfo reward4 = new RewardInfo();
            reward4.id = "coin_pack_40000";
            reward4.value = 1;
            reward4.bkgReward = 3;
            reward4.unit = "4";
            reward4.link = "";
            reward4.label2 = "$4.00";

            RewardInfo reward5 = new RewardInfo();
            reward5.id = "coin_pack_40000";
            reward5.value = 1;
            reward5.bkgReward = 4;
            reward5.unit = "5";
            reward5.link = "";
            reward5.label2 = "$5.00";

            BaseInfo.gI().giftTheCao.add(theCao);
            BaseInfo.gI().giftTheCao.add(theCao);
            BaseInfo.gI().giftTheCao.add(theCao);
            BaseInfo.gI().giftTheCao.add(theCao);

            // group menu
            mainGame.mainScreen.menu.commonGroup.promo.setVisible(BaseInfo.gI().isKM);
            // Both the menu and the room show the promo marker only when isKM is set. The top-up
            // dialog is rebuilt from the product list.
            mainGame.mainScreen.room.commonGroup.promo.setVisible(BaseInfo.gI().isKM);

            mainGame.mainScreen.dialogNapTien.initIapp(BaseInfo.gI().listProduct, BaseInfo.gI().isKM, infoKM);

        } catch (Exception e) {
        }
    }

    @Override
    public void onEvent(final Message message) {
        try {
            PusoyDosEvent event = new PusoyDosEvent();
            event.title = message.reader().readUTF();
            event.link = message.reader().readUTF();

            event.content = message.reader().readUTF();

            Gdx.app.postRunnable(new Runnable() {

                @Override
                public void run() {
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * **************Paypal*****************
     */

    @Override
    public void onPaypalInfo(Message message) {
        // The list is cleared outside the try. A read failure leaves it holding only the entries
        // read before the error.
        BaseInfo.gI().listProductPaypal.clear();
        try {
            byte size = message.reader().readByte();

            for (int i = 0; i < size; i++) {
                PayPalProduct paypal = new PayPalProduct();
                paypal.productID = message.reader().readUTF();
                paypal.price = message.reader().readFloat();
                paypal.value = message.reader().readInt();
                paypal.des = message.reader().readUTF();
                BaseInfo.gI().listProductPaypal.add(paypal);
                // initPaypal runs after each entry, so the top-up dialog is rebuilt from the list
                // as it grows. Once the loop ends it holds the full set.
                mainGame.mainScreen.dialogNapTien.initPaypal(BaseInfo.gI().listProductPaypal, false, "");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
