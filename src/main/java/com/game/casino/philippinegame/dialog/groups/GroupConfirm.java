/*
 * Provides a reusable notice panel with a scrollable message and OK and Cancel buttons. Callers
 * set the message through setText and assign the public clickOK and clickCancel listeners. Each
 * button runs its listener, if one is set, and then hides the dialog. The message label is wrapped
 * inside a vertical-only scroll pane, so long texts scroll instead of overflowing.
 */
package com.game.casino.philippinegame.dialog.groups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.utils.MyButton;

public class GroupConfirm extends BaseGroup {
    private Label lbl;
    public MyButton btnOK, btnCancel;
    private Label title;
    public Image bkg;

    /**
     * A null listener makes its button only hide the dialog.
     */
    public ChildScrListener clickOK, clickCancel;

    public GroupConfirm(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    /**
     * Posting to Gdx.app lets code off the rendering thread set the text; the label changes when
     * the runnable runs, and lbl must already exist from initGroup.
     */
    public void setText(final String text) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lbl.setText(text);
            }
        });
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().atlasMain.findRegion("friends_bkg"));
        // The background keeps the atlas region's natural size, and the group copies that size.
        bkg.setSize(bkg.getWidth(), bkg.getHeight());
        addActor(bkg);

        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2f, getHeight() / 2f);

        lbl = new Label("", new Label.LabelStyle(ResourceManager.shared().fontMoneyDo, Color.YELLOW));
        lbl.setAlignment(Align.center);
        lbl.setFontScale(0.85f);

        title = new Label("Notify",
                new Label.LabelStyle(ResourceManager.shared().fontMoneyDo, Color.WHITE));
        title.setAlignment(Align.center);
        title.setWidth(bkg.getWidth());
        // The title sits 72 below the background's top, across its full width.
        title.setPosition(bkg.getX(), bkg.getY(Align.top) - 72);
        addActor(title);

        // button
        btnOK = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_game_blue2"), "OK",
                ResourceManager.shared().fontbutton, Color.valueOf("5C2B06"), 0.85f) {

            @Override
            public void precessClicked() {
                // The listener runs before the dialog hides.
                if (clickOK != null)
                    clickOK.onChildScrDismiss();

                dialog.onHide();
            }
        };
        // Both buttons are widened by 25%; OK's right edge sits 5 left of the centre and Cancel's
        // left edge 5 right of it.
        btnOK.setWidth(btnOK.getWidth() * 1.25f);
        btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() - 5, 40);
        addActor(btnOK);

        btnCancel = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_game_blue2"),
                "CANCEL", ResourceManager.shared().fontbutton, Color.valueOf("5C2B06"), 0.85f) {

            @Override
            public void precessClicked() {
                if (clickCancel != null)
                    clickCancel.onChildScrDismiss();

                dialog.onHide();
            }
        };
        btnCancel.setWidth(btnCancel.getWidth() * 1.25f);
        btnCancel.setPosition(getWidth() / 2 + 5, btnOK.getY());
        addActor(btnCancel);

        // scrollable message label
        ScrollPane scrollPane = new ScrollPane(lbl);
        scrollPane.setSize(getWidth() - 40, 210);
        // getY(Align.top) is the group's top in its parent's coordinates, so the result depends on
        // where the group sits when initGroup runs; at y 0 the pane's top is 80 below the group's
        // top.
        scrollPane.setPosition(20, getY(Align.top) - 10 + -70 - scrollPane.getHeight());
        scrollPane.setScrollingDisabled(true, false);
        // The label fills the pane's width and wraps, so extra lines scroll vertically.
        lbl.setSize(scrollPane.getWidth(), scrollPane.getHeight());
        lbl.setWrap(true);
        addActor(scrollPane);
    }
}
