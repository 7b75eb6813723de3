/*
 * Runs the game after loading: it holds one GameStage per state (login, menu, room and each
 * card-game table), the dialogs, and an on-screen keyboard with a toast overlay. Calling setStage
 * with a StateGame records the previous and current state, makes the matching stage current, and
 * routes input through an InputMultiplexer in which this screen comes first, so back and escape
 * keys reach keyUp before any stage. Each frame, update and draw run in layer order: background
 * sprite, current stage, dialog stage, then keyboard stage. setCasino switches to a game table,
 * records it as the current casino stage, and sets the card type for that game. keyUp turns the
 * back key into closing dialogs or stepping back a level.
 */
package com.game.casino.philippinegame.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.dialog.dialogs.DialogChangePass;
import com.game.casino.philippinegame.dialog.dialogs.DialogConfirm;
import com.game.casino.philippinegame.dialog.dialogs.DialogForgetPass;
import com.game.casino.philippinegame.dialog.dialogs.DialogGiftCode;
import com.game.casino.philippinegame.dialog.dialogs.DialogGioiTinh;
import com.game.casino.philippinegame.dialog.dialogs.DialogHomThu;
import com.game.casino.philippinegame.dialog.dialogs.DialogHuongDan;
import com.game.casino.philippinegame.dialog.dialogs.DialogKetQua;
import com.game.casino.philippinegame.dialog.dialogs.DialogMoiBan;
import com.game.casino.philippinegame.dialog.dialogs.DialogRutTien;
import com.game.casino.philippinegame.dialog.dialogs.DialogSetting;
import com.game.casino.philippinegame.dialog.dialogs.DialogThongTin;
import com.game.casino.philippinegame.dialog.dialogs.DialogTop;
import com.game.casino.philippinegame.dialog.dialogs.DialogWaiting;
import com.game.casino.philippinegame.dialog.dialogs.Dialog_Friends;
import com.game.casino.philippinegame.dialog.dialogs.Dialog_NhanCuoc;
import com.game.casino.philippinegame.dialog.dialogs.Dialog_Shop;
import com.game.casino.philippinegame.dialog.dialogs.event.DialogEvent;
import com.game.casino.philippinegame.dialog.doithuong.Dialog_GiftCard;
import com.game.casino.philippinegame.dialog.napxu.DialogNapTien;
import com.game.casino.philippinegame.group.Keyboard;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.network.NetworkUtil;
import com.game.casino.philippinegame.objects.Card;
import com.game.casino.philippinegame.player.groups.Toast;
import com.game.casino.philippinegame.stagegame.LoginStage;
import com.game.casino.philippinegame.stagegame.MenuStage;
import com.game.casino.philippinegame.stagegame.RoomStage;
import com.game.casino.philippinegame.stagegame.base.CasinoStage;
import com.game.casino.philippinegame.stagegame.base.GameStage;
import com.game.casino.philippinegame.stagegame.casino.Lucky9Stage;
import com.game.casino.philippinegame.stagegame.casino.PekwaStage;
import com.game.casino.philippinegame.stagegame.casino.PokerStage5;
import com.game.casino.philippinegame.stagegame.casino.PusoyDosStage;
import com.game.casino.philippinegame.stagegame.casino.TongItsLaBanStage;
import com.game.casino.philippinegame.stagegame.casino.TongItsStage;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.statics.GameID;

public class MainScreen extends DefaultScreen implements InputProcessor {

    /**
     * Draws only the full-screen background sprite, beneath every stage.
     */
    private SpriteBatch batch;
    private Sprite sp_background;

    public static enum StateGame {
        LOGIN, MENU, ROOM, PUSOY_DOS_STAGE, TONG_ITS, PEKWA, LUCKY9, POKER, TONGITLABAN
    }

    /**
     * stateGame is the state passed to the most recent setStage call, and backState is the one
     * before it; both start as null, until the constructor sets LOGIN.
     */
    public StateGame stateGame, backState;

    /**
     * The stage that receives act, draw and input; it is replaced by setStage.
     */
    public GameStage currenStage;

    //DIALOG
    public DialogEvent dialogEvent;
    public DialogSetting dialogSetting;

    public DialogForgetPass dialogForgetPass;
    public DialogNapTien dialogNapTien;
    public DialogRutTien dialogRutTien;
    public DialogChangePass dialogChangePass;
    public DialogThongTin dialogThongTin;
    public DialogHomThu dialogHomThu;
    public DialogHuongDan dialogHuongDan;
    public DialogGioiTinh dialogGioiTinh;
    public DialogKetQua dialogKetQua;
    public DialogMoiBan dialogMoiBan;
    public Dialog_Shop dialog_shop;
    public Dialog_Friends dialog_friends;
    public Dialog_NhanCuoc dialog_nhancuoc;
    public DialogConfirm dialogConfirm;
    public DialogTop dialogTop;
    public DialogWaiting dialogWaitting;
    public DialogGiftCode dialogGiftCode;
    public Dialog_GiftCard dialogGiftCard;

    /**
     * stageDialog and stageKeyboard are overlay stages that share the base viewport. They are
     * drawn after the current stage, with the keyboard stage on top.
     */
    public Stage stageDialog;
    public Stage stageKeyboard;

    public Keyboard keyboard;
    public Toast toast;

    public LoginStage login;
    public MenuStage menu;
    public RoomStage room;

    public PusoyDosStage tlmnStage;
    public TongItsStage phomStage;
    public PekwaStage pekwaStage;
    public Lucky9Stage lucky9Stage;
    public PokerStage5 pokerStage5;
    public TongItsLaBanStage tongitLaBanStage;

    /**
     * The table most recently chosen through setCasino; until then it points at the Pusoy Dos
     * stage.
     */
    public CasinoStage curentCasino;

    /**
     * Builds every game stage up front, so state switches only swap references. It requires
     * ResourceManager to be filled already, because the background sprite and the dialog font come
     * from it.
     */
    public MainScreen(MainGame game) {
        super(game);
        batch = new SpriteBatch();
        stageDialog = new Stage(viewport);
        stageKeyboard = new Stage(viewport);
        login = new LoginStage(this);

        menu = new MenuStage(this);
        room = new RoomStage(this);

        tlmnStage = new PusoyDosStage(this);
        phomStage = new TongItsStage(this);
        pekwaStage = new PekwaStage(this);
        lucky9Stage = new Lucky9Stage(this);
        pokerStage5 = new PokerStage5(this);
        tongitLaBanStage = new TongItsLaBanStage(this);
        // Default table before any setCasino call.
        curentCasino = tlmnStage;

        // Starts on the login stage, which also installs the input multiplexer and catches the
        // back key.
        setStage(StateGame.LOGIN);
        sp_background = new Sprite(ResourceManager.shared().bkglogin);
        keyboard = new Keyboard(game);

        initDialog();
    }

    /**
     * All dialogs share one WindowStyle that uses the ResourceManager font and white title text,
     * with no background drawable.
     */
    private void initDialog() {
        Window.WindowStyle windowStyle = new Window.WindowStyle(ResourceManager.shared().font, Color.WHITE, null);
        dialogWaitting = new DialogWaiting(windowStyle, game);
        dialogConfirm = new DialogConfirm(windowStyle, game);
        dialogForgetPass = new DialogForgetPass(windowStyle, game);
        dialogSetting = new DialogSetting(windowStyle, game);
        dialogNapTien = new DialogNapTien(windowStyle, game);
        dialogChangePass = new DialogChangePass(windowStyle, game);
        dialogGioiTinh = new DialogGioiTinh(windowStyle, game);
        dialogHuongDan = new DialogHuongDan(windowStyle, game);
        dialogThongTin = new DialogThongTin(windowStyle, game);
        dialogHomThu = new DialogHomThu(windowStyle, game);
        dialogRutTien = new DialogRutTien(windowStyle, game);
        dialogKetQua = new DialogKetQua(windowStyle, game);
        dialogMoiBan = new DialogMoiBan(windowStyle, game);
        dialog_nhancuoc = new Dialog_NhanCuoc(windowStyle, game);
        dialog_shop = new Dialog_Shop(windowStyle, game);
        dialogTop = new DialogTop(windowStyle, game);
        dialog_friends = new Dialog_Friends(windowStyle, game);
        dialogEvent = new DialogEvent(windowStyle, game);
        dialogGiftCode = new DialogGiftCode(windowStyle, game);
        dialogGiftCard = new Dialog_GiftCard(windowStyle, game);


        toast = new Toast(this);

        // The toast sits on the keyboard stage, the top layer, so it draws above open dialogs.
        stageKeyboard.addActor(toast);
    }


    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        // After the viewport update, the batch takes the camera's combined matrix so the
        // background is drawn in the same 960x540 world units as the stages.
        batch.setProjectionMatrix(camera.combined);
    }

    @Override
    public void show() {
        // A pending MainGame.getMessage is shown once in the confirm dialog, then reset to an
        // empty string so a later show does not repeat it.
        if (MainGame.getMessage != null && !MainGame.getMessage.equals("")) {
            dialogConfirm.onShow(MainGame.getMessage);
            MainGame.getMessage = "";
        }
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        // Releases the two overlay stages and the sprite batch created in this screen.
        stageDialog.dispose();
        stageKeyboard.dispose();
        batch.dispose();
    }

    @Override
    protected void draw(float delta) {
        // The background is drawn in its own batch pass before the current stage, so the stage
        // draws over it.
        batch.begin();
        sp_background.draw(batch);
        batch.end();
        currenStage.draw();

        stageDialog.draw();
        stageKeyboard.draw();
    }

    @Override
    protected void update(float delta) {
        super.update(delta);
        // The current stage acts first, then dialogs, then the keyboard layer, matching the draw
        // order.
        currenStage.act(delta);

        stageDialog.act(delta);
        stageKeyboard.act(delta);
    }

    /**
     * The stage's openStage is posted to run on the render thread at the start of a later frame,
     * not called inline. The runnable reads the currenStage field when it runs, so it opens
     * whichever stage is current at that moment.
     */
    public void setStage(final GameStage stage) {
        this.currenStage = stage;

        Gdx.app.postRunnable(new Runnable() {

            @Override
            public void run() {
                currenStage.openStage();
            }
        });

        // The multiplexer offers each event to this screen, then the keyboard stage, the dialog
        // stage and the current stage, stopping at the first that returns true. This screen's
        // handlers all return false, so events always pass on after keyUp has run.
        InputMultiplexer input = new InputMultiplexer(this, stageKeyboard, stageDialog, currenStage);

        Gdx.input.setInputProcessor(input);

        // Catching the back key makes it arrive at keyUp as Keys.BACK instead of leaving the app.
        Gdx.input.setCatchBackKey(true);
    }

    public void setStage(StateGame state) {
        // The outgoing state is saved before it is replaced; this is done even when the new state
        // is the same as the old one.
        backState = stateGame;
        stateGame = state;

        switch (state) {
            case LOGIN:
                setStage(login);
                break;
            case MENU:
                setStage(menu);
                break;
            case ROOM:
                setStage(room);
                // The room stage's game name is set after the stage is made current; the posted
                // openStage has not run yet at this point.
                room.setGameName();
                break;
            case PUSOY_DOS_STAGE:
                setStage(tlmnStage);
                break;
            case TONG_ITS:
                setStage(phomStage);
                break;
            case PEKWA:
                setStage(pekwaStage);
                break;
            case LUCKY9:
                setStage(lucky9Stage);
                break;
            case POKER:
                setStage(pokerStage5);
                break;
            case TONGITLABAN:
                setStage(tongitLaBanStage);
                break;
            default:
                break;
        }
    }

    /**
     * Each known game ID moves to its table state, then casts the new current stage to
     * CasinoStage. An unknown ID leaves the stage and curentCasino unchanged, but initCardType
     * still runs with its default. The type parameter is not used here.
     */
    public void setCasino(int gameID, int type) {
        switch (gameID) {
            case GameID.TONGITS:
                setStage(StateGame.TONG_ITS);
                curentCasino = (CasinoStage) currenStage;
                break;
            case GameID.PUSOYDOS:
                setStage(StateGame.PUSOY_DOS_STAGE);
                curentCasino = (CasinoStage) currenStage;
                break;
            case GameID.TONGITS2:
                setStage(StateGame.TONGITLABAN);
                curentCasino = (CasinoStage) currenStage;
                break;
            case GameID.LUCKY9:
                setStage(StateGame.LUCKY9);
                curentCasino = (CasinoStage) currenStage;
                break;
            case GameID.PEKWA:
                setStage(StateGame.PEKWA);
                curentCasino = (CasinoStage) currenStage;
                break;
            case GameID.POKER:
                setStage(StateGame.POKER);
                curentCasino = (CasinoStage) currenStage;
                break;
            default:
                break;
        }
        initCardType(gameID);
    }

    /**
     * Tong Its, Lucky 9 and Pekwa use card type 0; Pusoy Dos and every other ID, including Poker
     * and the second Tong Its variant, fall to type 1.
     */
    private void initCardType(int gameID) {
        switch (gameID) {
            case GameID.TONGITS:
                Card.setCardType(0);
                break;
            case GameID.PUSOYDOS:
                Card.setCardType(1);
                break;
            case GameID.LUCKY9:
                Card.setCardType(0);
                break;
            case GameID.PEKWA:
                Card.setCardType(0);
                break;
            default:
                Card.setCardType(1);
                break;
        }
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    /**
     * Hides each dialog in the list that is currently showing, and returns true if at least one
     * was open. keyUp uses this so that a back press first closes dialogs before it changes state.
     */
    public boolean hideAllDialog() {
        boolean isShow = false;
        if (dialogConfirm.isShowing) {
            dialogConfirm.onHide();
            isShow = true;
        }
        if (dialogForgetPass.isShowing) {
            dialogForgetPass.onHide();
            isShow = true;
        }
        if (dialogSetting.isShowing) {
            dialogSetting.onHide();
            isShow = true;
        }
        if (dialogNapTien.isShowing) {
            dialogNapTien.onHide();
            isShow = true;
        }

        if (dialogHuongDan.isShowing) {
            dialogHuongDan.onHide();
            isShow = true;
        }
        if (dialogChangePass.isShowing) {
            dialogChangePass.onHide();
            isShow = true;
        }
        if (dialogGioiTinh.isShowing) {
            dialogGioiTinh.onHide();
            isShow = true;
        }
        if (dialogThongTin.isShowing) {
            dialogThongTin.onHide();
            isShow = true;
        }
        if (dialogHomThu.isShowing) {
            dialogHomThu.onHide();
            isShow = true;
        }
        if (dialogRutTien.isShowing) {
            dialogRutTien.onHide();
            isShow = true;
        }
        if (dialogKetQua.isShowing) {
            dialogKetQua.onHide();
            isShow = true;
        }
        if (dialogMoiBan.isShowing) {
            dialogMoiBan.onHide();
            isShow = true;
        }
        if (dialog_nhancuoc.isShowing) {
            dialog_nhancuoc.onHide();
            isShow = true;
        }
        if (dialog_shop.isShowing) {
            dialog_shop.onHide();
            isShow = true;
        }
        if (dialogTop.isShowing) {
            dialogTop.onHide();
            isShow = true;
        }
        if (dialog_friends.isShowing) {
            dialog_friends.onHide();
            isShow = true;
        }
        if (dialogEvent.isShowing) {
            dialogEvent.onHide();
            isShow = true;
        }
        if (dialogGiftCard.isShowing) {
            dialogGiftCard.onHide();
            isShow = true;
        }
        return isShow;
    }

    @Override
    public boolean keyUp(int keycode) {
        // Back on Android and Escape on desktop share one path: close open dialogs first, and only
        // when none were open act on stateGame.
        if (keycode == Keys.BACK || keycode == Keys.ESCAPE) {

            boolean isShow = hideAllDialog();

            if (!isShow) {
                if (stateGame == StateGame.LOGIN) {
                    // From login, the back key resets the login layout, then asks both libGDX and
                    // the platform UI to exit.
                    game.mainScreen.login.setPos();
                    Gdx.app.exit();
                    game.ui.exitGame();
                } else if (stateGame == StateGame.MENU) {
                    // From the menu, the user must confirm logging out; on confirm the network
                    // connection is closed and the screen returns to login.
                    dialogConfirm.onShow(ConstantString.logoutGame, new ChildScrListener() {

                        @Override
                        public void onChildScrDismiss() {
                            NetworkUtil.GI().close();
                            setStage(StateGame.LOGIN);
                            game.mainScreen.login.setPos();
                        }
                    });
                } else if (stateGame == StateGame.ROOM) {
                    // From a room, the back key returns straight to the menu without asking.
                    setStage(StateGame.MENU);
                } else {
                    // Any table state asks for confirmation, then sends a leave-table request; the
                    // stage change is not made here.
                    dialogConfirm.onShow(ConstantString.exitTable, new ChildScrListener() {

                        @Override
                        public void onChildScrDismiss() {
                            SendData.onOutTable();
                        }
                    });
                }
            }
        }
        // Returning false lets the key also reach the keyboard, dialog and game stages.
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    /**
     * Passes the player's information for a game to the menu stage.
     */
    public void onGetInfoMation(byte gameID, int chienRoom, int chienSuc) {
        menu.setInfo(gameID, chienRoom, chienSuc);
    }

    public boolean isFriend(String name) {
        // A linear scan of BaseInfo's friend list, matching the name exactly with a case-sensitive
        // equals; an empty list returns false.
        for (int i = 0; i < BaseInfo.gI().listFriend.size(); i++) {
            if (BaseInfo.gI().listFriend.get(i).name.equals(name))
                return true;
        }
        return false;
    }

}
