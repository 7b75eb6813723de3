/*
 * Shows the message inbox inside a dialog. initGroup draws a 400-high background and a "MESSAGE"
 * title, and each show call rebuilds the content from the list it is given. createScollPane
 * removes the previous scroll pane or empty-list label, then either builds one row per message in
 * a vertically scrolling table or shows a "no message" label. Clicking a row hides this dialog,
 * sends onReadMessage for an unread message and opens the full text in the main screen's confirm
 * dialog. A row's delete button asks for confirmation first.
 */
package com.game.casino.philippinegame.dialog.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.components.MessInfo;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.utils.MyButton;

import java.util.ArrayList;

public class GroupHomThu extends BaseGroup {

    private ScrollPane scrollPane;
    private MyButton btnClose;
    private Label lblNotificationt;

    public GroupHomThu(MainGame game, BaseDialog dialog) {
        super(game, dialog);
    }

    /**
     * The layout uses getWidth and getHeight, so the group must already have been sized by
     * initGroup.
     */
    public void show(ArrayList<MessInfo> homThu) {
        createScollPane(homThu);
    }

    @Override
    public void initGroup() {

        Image bkg = new Image(ResourceManager.shared().bg_dialog);
        bkg.setHeight(400);
        addActor(bkg);

        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        final Label tinnhan = new Label("MESSAGE", new Label.LabelStyle(ResourceManager.shared().fontMoneyDo, Color.WHITE));
        tinnhan.setWidth(bkg.getWidth());
        tinnhan.setAlignment(Align.center);
        tinnhan.setPosition(0, bkg.getY(Align.top) - tinnhan.getHeight() + 10);
        tinnhan.setTouchable(Touchable.disabled);
        addActor(tinnhan);

    }

    public void createScollPane(ArrayList<MessInfo> homThu) {

        // The old actors are removed first, so repeated calls replace the content instead of
        // stacking it.
        if (scrollPane != null) {
            removeActor(scrollPane);
        }
        if (lblNotificationt != null) {
            removeActor(lblNotificationt);
        }
        // homThu must be non-null; an empty list takes the else branch and shows the label.
        if (homThu.size() != 0) {
            Table table = new Table();
            for (int i = 0; i < homThu.size(); i++) {
                table.add(createGroup(homThu.get(i)));
                table.row();
            }
            scrollPane = new ScrollPane(table, ResourceManager.shared().skinMain);
            scrollPane.setScrollingDisabled(true, false);
            // The pane is 50 narrower and 100 shorter than the group, centred horizontally and
            // starting 27 units up, which leaves room for the title.
            scrollPane.setSize(getWidth() - 50, getHeight() - 100);
            scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2, 27);
            addActor(scrollPane);

        } else {
            lblNotificationt = new Label("There is no message.", ResourceManager.shared().skinMain);
            lblNotificationt.setAlignment(Align.center);
            lblNotificationt.setWidth(499.19998f);
            lblNotificationt.setPosition(28.8f, 162);
            addActor(lblNotificationt);
        }

    }

    /**
     * Builds one 65-high row. All of its labels are made untouchable, so clicks on the text reach
     * bkgRow's listener.
     */
    private Group createGroup(final MessInfo message) {
        Group group0 = new Group();

        Image bkgRow = new Image(ResourceManager.shared().atlasMain.findRegion("bkg_scroll"));
        bkgRow.setWidth(getWidth() * 0.9f);
        bkgRow.setHeight(65);
        group0.addActor(bkgRow);
        bkgRow.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                dialog.onHide();
                // Only an isread of 0 sends the read request; the confirm dialog opens with the
                // full content either way.
                if (message.isread == 0) {
                    SendData.onReadMessage(message.id);
                }
                mainGame.mainScreen.dialogConfirm.onShow(message.noiDung);
            }
        });

        Label.LabelStyle style = new Label.LabelStyle(ResourceManager.shared().font,
                Color.WHITE);
        String from;
        // Sender names longer than 8 characters are cut to 8 plus "...". For example, a
        // 12-character name shows only its first 8 characters.
        if (message.guitu.length() > 8) {
            from = message.guitu.substring(0, 8) + "...";
        } else
            from = message.guitu;
        Label lblFrom = new Label("From:   " + from, style);
        lblFrom.setColor(Color.BLUE);
        group0.addActor(lblFrom);
        lblFrom.setWidth(200);
        lblFrom.setPosition(10, 32.399998f);
        lblFrom.setFontScale(0.8f);
        lblFrom.setTouchable(Touchable.disabled);

        String[] time = null;
        try {
            // guiLuc is split on spaces. time[0] feeds the Date label and time[1] the Time label,
            // so the value needs a date and a time separated by a space.
            time = message.guiLuc.split(" ");

        } catch (Exception e) {
        }
        Label lblDate = new Label("Date   :   " + time[0], style);
        group0.addActor(lblDate);
        lblDate.setWidth(200);
        // Date sits half its own height below From, and Time half its own height below Date.
        lblDate.setPosition(lblFrom.getX(), lblFrom.getY() - lblDate.getHeight() / 2);
        lblDate.setTouchable(Touchable.disabled);
        lblDate.setFontScale(0.7f);
        Label lblTime = new Label("Time  :   " + time[1], style);
        group0.addActor(lblTime);
        lblTime.setWidth(200);
        lblTime.setPosition(lblFrom.getX(), lblDate.getY() - lblTime.getHeight() / 2);
        lblTime.setTouchable(Touchable.disabled);
        lblTime.setFontScale(0.7f);

        // Noi dung
        String noidung;
        // The preview keeps at most 35 characters plus "...". Every newline is then replaced by a
        // space, so only the label's wrapping breaks the lines.
        if (message.noiDung.length() > 35)
            noidung = message.noiDung.substring(0, 35) + "...";
        else
            noidung = message.noiDung;
        String nd = "";
        for (int i = 0; i < noidung.length(); i++) {
            if (noidung.charAt(i) != '\n')
                nd = nd + noidung.charAt(i);
            else
                nd = nd + " ";
        }

        noidung = nd;
        Label lblContent = new Label(noidung, style);
        group0.addActor(lblContent);
        lblContent.setWrap(true);
        lblContent.setWidth(getWidth() / 2 - 25);
        // The content starts at From's right edge (10 + 200 = 210) and is half the group width
        // minus 25 wide.
        lblContent.setPosition(lblFrom.getX(Align.right), 15);
        lblContent.setTouchable(Touchable.disabled);

        // Read messages are shown faded
        if (message.isread == 1) {
            lblContent.setColor(1, 1, 1, 0.5f);
            lblFrom.setColor(1, 1, 1, 0.5f);
            lblTime.setColor(1, 1, 1, 0.5f);
        } else {
            // Both branches replace lblFrom's earlier blue with white. lblDate is not recoloured
            // in either branch.
            lblContent.setColor(1, 1, 1, 1);
            lblFrom.setColor(1, 1, 1, 1);
            lblTime.setColor(1, 1, 1, 1);
        }
        MyButton btnXoa = new MyButton(ResourceManager.shared().atlasMain.findRegion("xoa")) {

            @Override
            public void precessClicked() {
                dialog.onHide();
                // This dialog hides first. The listener sends the delete, removes the message from
                // BaseInfo's shared allMess list, then calls dialogHomThu.onShow with that list so
                // the rows are rebuilt.
                mainGame.mainScreen.dialogConfirm.onShow(ConstantString.DelThisMess, new ChildScrListener() {

                    @Override
                    public void onChildScrDismiss() {
                        try {
                            SendData.onDelMessage(message.id);
                            BaseInfo.gI().allMess.remove(message);
                            mainGame.mainScreen.dialogHomThu.onShow(BaseInfo.gI().allMess);
                        } catch (Exception e) {
                        }
                    }
                });


            }
        };
        // The delete button sits 5 units right of the content label and is centred vertically on
        // the 65-high row background.
        btnXoa.setPosition(lblContent.getX(Align.right) + 5, bkgRow.getY() + bkgRow.getHeight() / 2 - btnXoa.getHeight() / 2);
        group0.addActor(btnXoa);
        // The row is 70 high, leaving a 5-unit gap below each 65-high background in the table.
        group0.setSize(0.9f * getWidth(), bkgRow.getHeight() + 5);
        return group0;
    }

}
