/*
 * Builds a settings panel with four labelled check boxes for music, sound, game invitations and
 * friend requests, plus a corner button that hides the owning dialog. Each box starts from the
 * matching flag on the BaseInfo singleton. Each click writes the new value back to that flag and
 * saves it through mainGame.myPref. Music also starts or stops background audio at once. All
 * layout happens in initGroup and is measured from the background image's size and a fixed row
 * pitch.
 */
package com.game.casino.philippinegame.dialog.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.phillipinegame.actor.MyButton;

public class GroupSetting extends BaseGroup {

    Image horizontal_bar1, horizontal_bar2, horizontal_bar3, horizontal_bar4, title;
    private Label lblNhacnen, lblNhanloimoi, lblAmthanh,lb_Nhanloiketban;
    private CheckBox cbNhacnen, cbNhanloimoi, cb_nhanloiketban, cbAmthanh;

    private MyButton btnOK;

    public GroupSetting(MainGame main, BaseDialog dialog) {
        super(main, dialog);
    }

    @Override
    public void initGroup() {

        Image bkg = new Image(ResourceManager.shared().atlasMain.findRegion("friends_bkg"));
        bkg.setSize(bkg.getWidth(), bkg.getHeight());
        this.addActor(bkg);
        // The group takes its size from the background, so this must run before any positioning
        // that reads getWidth() or getHeight(), such as the check boxes and the corner button
        // below.
        this.setSize(bkg.getWidth(), bkg.getHeight());
        this.setOrigin(getWidth() / 2, getHeight() / 2);
        // The background is drawn but never picked by hit detection.
        bkg.setTouchable(Touchable.disabled);

        Label tinnhan = new Label("SETTING", new Label.LabelStyle(ResourceManager.shared().fontMoneyDo, Color.WHITE));
        tinnhan.setSize(bkg.getWidth(), 45);
        tinnhan.setAlignment(Align.center);
        // The title spans the full background width with centred text, and its top edge sits 10
        // units below the panel's top. With a 400-high background, y = 400 - 10 - 45 = 345.
        tinnhan.setPosition(bkg.getWidth() / 2 - tinnhan.getWidth() / 2, bkg.getHeight() - 10 - tinnhan.getHeight());
        tinnhan.setFontScale(0.9f);
        tinnhan.setTouchable(Touchable.disabled);
        this.addActor(tinnhan);

        // Vertical distance between rows; every later row is placed exactly h below the one above
        // it.
        float h = 65;
        horizontal_bar1 = new Image(ResourceManager.shared().atlasMain.findRegion("img_ver1"));
        horizontal_bar2 = new Image(ResourceManager.shared().atlasMain.findRegion("img_ver1"));
        horizontal_bar3 = new Image(ResourceManager.shared().atlasMain.findRegion("img_ver1"));
        horizontal_bar4 = new Image(ResourceManager.shared().atlasMain.findRegion("img_ver1"));

        // The bars stack upward from 35 above the group's y, each h higher than the last, so bar 4
        // ends up 35 + 3 * 65 = 230 above it.
        horizontal_bar1.setPosition(this.getX() + 40, this.getY() + 35);
        horizontal_bar2.setPosition(horizontal_bar1.getX(), horizontal_bar1.getY() + h);
        horizontal_bar3.setPosition(horizontal_bar2.getX(), horizontal_bar2.getY() + h);
        horizontal_bar4.setPosition(horizontal_bar3.getX(), horizontal_bar3.getY() + h);

        Label.LabelStyle style = new Label.LabelStyle(ResourceManager.shared().fontMoneyVang, Color.YELLOW);
        lblNhacnen = new Label("Music", style);
        // The music row sits 5 above bar 4, and each later row steps down by h. With the group at
        // y 0 that gives 235, 170, 105 and 40 for the four labels.
        lblNhacnen.setPosition(75, horizontal_bar4.getY() + 5);
        lblNhacnen.setFontScaleX(0.65f);
        this.addActor(lblNhacnen);
        cbNhacnen = new CheckBox("", ResourceManager.shared().skinMain);
        // The box is right-aligned 65 units in from the panel's right edge. It is centred within a
        // 75-unit band starting at bar 4's y, then lowered by 5. The other three boxes reuse this
        // x and step down by h.
        cbNhacnen.setPosition(getWidth() - cbNhacnen.getWidth() - 65, horizontal_bar4.getY() + (75 - cbNhacnen.getHeight()) / 2 - 5);
        cbNhacnen.setScale(1.5f, 1.5f);


        lblAmthanh = new Label("Sound", style);
        lblAmthanh.setPosition(lblNhacnen.getX(), lblNhacnen.getY() - h);
        lblAmthanh.setFontScaleX(0.65f);
        cbAmthanh = new CheckBox("", ResourceManager.shared().skinMain);
        cbAmthanh.setPosition(cbNhacnen.getX(), cbNhacnen.getY() - h);
        cbAmthanh.setScale(1.5f, 1.5f);


        lblNhanloimoi = new Label("Receive invitation", style);
        lblNhanloimoi.setPosition(lblNhacnen.getX(), lblAmthanh.getY() - h);
        lblNhanloimoi.setFontScaleX(0.65f);
        cbNhanloimoi = new CheckBox("", ResourceManager.shared().skinMain);
        cbNhanloimoi.setPosition(cbNhacnen.getX(), cbAmthanh.getY() - h);
        cbNhanloimoi.setScale(1.5f, 1.5f);

        lb_Nhanloiketban = new Label("Receive add friend request", style);
        lb_Nhanloiketban.setPosition(lblNhanloimoi.getX(), lblNhanloimoi.getY() - h);
        lb_Nhanloiketban.setFontScaleX(0.65f);
        cb_nhanloiketban = new CheckBox("", ResourceManager.shared().skinMain);
        cb_nhanloiketban.setPosition(cbNhanloimoi.getX(), cbNhanloimoi.getY() - h);
        cb_nhanloiketban.setScale(1.5f, 1.5f);

        // Clicking this button only calls onHide on the dialog passed to the constructor; it does
        // not change or save any setting.
        btnOK = new MyButton("", ResourceManager.shared().atlasMain.findRegion("btn_close"), ResourceManager.shared().fontbutton, Color.WHITE) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        // The button's centre sits on the group's top-right corner, so half of it overhangs the
        // panel.
        btnOK.setPosition(this.getX() + this.getWidth() - btnOK.getWidth() / 2, this.getY() + this.getHeight() - btnOK.getHeight() / 2);

        Image image = new Image(ResourceManager.shared().atlasMain.findRegion("khungcaidat"));
        image.setTouchable(Touchable.disabled);
        image.setPosition(lblNhacnen.getX() - 20, lblNhacnen.getY() - 15);

        Image image1 = new Image(ResourceManager.shared().atlasMain.findRegion("khungcaidat"));
        image1.setTouchable(Touchable.disabled);
        image1.setPosition(lblAmthanh.getX() - 20, lblAmthanh.getY() - 15);

        Image image3 = new Image(ResourceManager.shared().atlasMain.findRegion("khungcaidat"));
        image3.setTouchable(Touchable.disabled);
        image3.setPosition(lblNhanloimoi.getX() - 20, lblNhanloimoi.getY() - 15);

        // Actors draw in the order they are added, so the button, added last, draws above
        // everything else.
        this.addActor(cbNhacnen);
        this.addActor(lblAmthanh);
        this.addActor(cbAmthanh);
        this.addActor(lblNhanloimoi);
        this.addActor(cbNhanloimoi);
        this.addActor(lb_Nhanloiketban);
        this.addActor(cb_nhanloiketban);
        this.addActor(btnOK);

        // The box is synced from the shared flag each time the group is built, so it reflects
        // changes saved elsewhere.
        if (BaseInfo.gI().isNhacNen) cbNhacnen.setChecked(true);
        else cbNhacnen.setChecked(false);


        cbNhacnen.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Button registers its own toggle listener in its constructor, ahead of this one,
                // so by now isChecked() already returns the state after the click.
                super.clicked(event, x, y);

                if (cbNhacnen.isChecked()) {
                    BaseInfo.gI().isNhacNen = true;
                    // Background audio starts or stops on the click itself, not only at the next
                    // launch.
                    BaseInfo.gI().startBkgAudio();
                } else {
                    BaseInfo.gI().isNhacNen = false;
                    BaseInfo.gI().media_bg_music.stop();
                }
                // The value is saved after every click, whichever way the box was toggled.
                mainGame.myPref.putNhacnen(BaseInfo.gI().isNhacNen);
            }
        });


        if (BaseInfo.gI().isAmThanh) cbAmthanh.setChecked(true);
        else cbAmthanh.setChecked(false);
        cbAmthanh.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Only the flag and the saved preference change here; no sound is started or
                // stopped in this class.
                if (cbAmthanh.isChecked()) {
                    BaseInfo.gI().isAmThanh = true;
                } else {
                    BaseInfo.gI().isAmThanh = false;
                }
                mainGame.myPref.putAmthanh(BaseInfo.gI().isAmThanh);
            }
        });

        if (BaseInfo.gI().isNhanLoiMoiChoi) cbNhanloimoi.setChecked(true);
        else cbNhanloimoi.setChecked(false);
        cbNhanloimoi.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The flag is overwritten with the box state and then saved, the same way as the
                // rows above.
                if (cbNhanloimoi.isChecked()) {
                    BaseInfo.gI().isNhanLoiMoiChoi = true;
                } else {
                    BaseInfo.gI().isNhanLoiMoiChoi = false;
                }
                mainGame.myPref.putNhanloimoi(BaseInfo.gI().isNhanLoiMoiChoi);
            }
        });

        if (BaseInfo.gI().isNhanLoiMoiKetBan) cb_nhanloiketban.setChecked(true);
        else cb_nhanloiketban.setChecked(false);
        cb_nhanloiketban.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // This is the last row and follows the same update-then-save order under its own
                // flag and preference.
                if (cb_nhanloiketban.isChecked()) {
                    BaseInfo.gI().isNhanLoiMoiKetBan = true;
                } else {
                    BaseInfo.gI().isNhanLoiMoiKetBan = false;
                }
                mainGame.myPref.putNhanloimoiKetBan(BaseInfo.gI().isNhanLoiMoiKetBan);
            }
        });

    }
}
