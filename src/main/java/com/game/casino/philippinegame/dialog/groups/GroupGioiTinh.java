/*
 * Builds a dialog panel that asks the player's sex, with a background, a centred prompt and two
 * buttons side by side. initGroup lays everything out relative to the background size. Each button
 * calls its own listener field (clickNam or clickNu) and then hides the owning dialog. Both
 * listener fields must be assigned before either button is clicked, because the handlers call them
 * directly.
 */
package com.game.casino.philippinegame.dialog.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.utils.MyButton;

public class GroupGioiTinh extends BaseGroup {
    /**
     * Public so the code that creates this group can supply them. Each one runs once per click of
     * its button, before the dialog hides.
     */
    public ChildScrListener clickNu, clickNam;
    private MyButton btnNam, btnNu;

    public GroupGioiTinh(MainGame game, BaseDialog dialog) {
        super(game, dialog);
    }

    private Label lbl;

    @Override
    public void initGroup() {
        Image bkg = new Image(ResourceManager.shared().bg_dialog);
        addActor(bkg);

        // The group is 30 units taller than its background. setOrigin comes after setSize so the
        // origin is the centre of the enlarged bounds.
        setSize(bkg.getWidth(), bkg.getHeight() + 30);


        setOrigin(getWidth() / 2, getHeight() / 2);

        lbl = new Label("What's your sex?", ResourceManager.shared().skinMain);
        lbl.setWidth(getWidth());
        lbl.setPosition(0, 180);
        lbl.setAlignment(Align.center);
        lbl.setWrap(true);
        addActor(lbl);


        btnNam = new MyButton(ResourceManager.shared().atlasMain.findRegion("button"), ConstantString.MALE, ResourceManager.shared().fonttitle, Color.WHITE, 0.7f) {
            @Override
            public void precessClicked() {
                // The callback runs first so the choice is handled before dialog.onHide starts
                // closing the dialog.
                clickNam.onChildScrDismiss();
                dialog.onHide();
            }
        };
        // The buttons sit 5 units either side of the centre line: the male button ends at width/2
        // - 5 and the female button starts at width/2 + 5.
        btnNam.setPosition(getWidth() / 2 - btnNam.getWidth() - 5, 60);
        addActor(btnNam);

        btnNu = new MyButton(ResourceManager.shared().atlasMain.findRegion("button"), ConstantString.FEMALE, ResourceManager.shared().fonttitle, Color.WHITE, 0.7f) {
            @Override
            public void precessClicked() {
                clickNu.onChildScrDismiss();
                dialog.onHide();
            }
        };
        btnNu.setPosition(getWidth() / 2 + 5, 60);
        addActor(btnNu);
    }


}
