/*
 * Base for full-screen scene2d dialogs: the constructor lays down a translucent clickable
 * backdrop, lets the subclass build its content through initGroup, then centers that group on the
 * 960 by 540 dialog. onShow and onHide queue work for the render thread, pairing the group's scale
 * tween with showing on, or hiding from, the main screen's dialog stage, and dismissing the
 * keyboard each time. isShowing turns true in onShow but false only when the group's hide tween
 * finishes.
 */
package com.game.casino.philippinegame.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.dialogs.DialogConfirm;
import com.game.casino.philippinegame.dialog.dialogs.DialogWaiting;
import com.game.casino.philippinegame.manager.ResourceManager;

public abstract class BaseDialog extends Dialog{
    public MainGame mainGame;
    protected BaseGroup groupDialog;
    public boolean isShowing = false;

    public BaseDialog(Window.WindowStyle windowStyle, MainGame game) {
        super("", windowStyle);
        mainGame = game;
        setSize(960f, 540f);


        Image bkg = new Image(ResourceManager.shared().atlasMain.findRegion("dialog_bkg"));
        bkg.setSize(1060f, 640f);
        bkg.setColor(bkg.getColor().r, bkg.getColor().g, bkg.getColor().b, 0.9f);
        // Centers the oversized backdrop: 480 - 530 = -50 and 270 - 320 = -50, so it overhangs the
        // dialog by 50 units on every side.
        bkg.setPosition(480f - bkg.getWidth() / 2, 270f - bkg.getHeight() / 2);
        bkg.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // confirm and waiting dialogs are not closed by tapping the background
                if (!(BaseDialog.this instanceof DialogConfirm) && !(BaseDialog.this instanceof DialogWaiting)) {
                    onHide();
                }

            }
        });
        Group group = new Group();
        group.setSize(960f, 540f);
        group.addActor(bkg);
        add(group);

        // Subclasses must assign groupDialog here; the centering and addActor below dereference
        // it.
        initGroup();

        groupDialog.setPosition(getWidth() / 2 - groupDialog.getWidth() / 2, getHeight() / 2 - groupDialog.getHeight() / 2);

        addActor(groupDialog);

    }

    public abstract void initGroup();


    public void onShow() {
        // Posted so the stage and tween changes run on the rendering thread at the next frame
        // rather than on the caller's thread.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                groupDialog.show();
                isShowing = true;
                mainGame.mainScreen.keyboard.onHide();
                show(mainGame.mainScreen.stageDialog);
            }
        });
    }

    public void onHide() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                groupDialog.hide();
                hide();
                mainGame.mainScreen.keyboard.onHide();
            }
        });
    }


}
