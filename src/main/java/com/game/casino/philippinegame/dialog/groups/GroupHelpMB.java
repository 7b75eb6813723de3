/*
 * A panel that slides in from the left and lists nine sample five-card hands. Each row is labelled
 * with the hand-type image chosen by PokerCard.getTypeOfCardsPoker for that row's card ids. The
 * constructor adds a translucent backdrop and the panel background, both of which hide the panel
 * on click, then starts a hide and builds the scroll list. onShow and onHide move the group
 * between x = -width and x = 0 over half a second. isShow changes only when a move finishes, so it
 * stays false while a show runs and true while a hide runs.
 */
package com.game.casino.philippinegame.dialog.groups;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.objects.Card;
import com.game.casino.philippinegame.utils.PokerCard;

import java.util.ArrayList;

public class GroupHelpMB extends Group {
    private boolean isShow;
    private ScrollPane scrollPane;
    private ArrayList<Group> listgroup;
    private Image bkg;

    public GroupHelpMB() {
        super();
        // Set on the Card class before any RowGroup cards below are created.
        Card.setCardType(1);
        isShow = false;
        listgroup = new ArrayList<Group>();
        Image img = new Image(ResourceManager.shared().atlasMain.findRegion("bkg_sanh"));
        img.setScale(960, 540);
        img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, 0.7f);
        // Clicking this translucent backdrop starts a hide of the panel.
        img.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                onHide();
            }
        });
        addActor(img);
        bkg = new Image(ResourceManager.shared().atlasMain.findRegion("bkg_sanh"));
        bkg.setWidth(370);
        // The group's size comes from bkg after its width is set to 370, so onShow, onHide and the
        // scroll pane all work from that width.
        setSize(bkg.getWidth(), bkg.getHeight());
        // Clicks on children bubble up to this listener, so a tap anywhere inside the panel also
        // starts a hide.
        addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                onHide();
            }
        });
        addActor(bkg);


        // Starting with a hide slides the panel to x = -width and makes it invisible once the
        // half-second move ends; isShow is already false.
        onHide();
        // Must run after setSize, because the scroll pane takes its size from the group.
        createScroll();
    }


    public void onShow() {
        // Drops a hide still running, so it cannot hide the panel once shown.
        clearActions();
        setVisible(true);
        // The panel snaps to the hidden position first, so the slide always starts fully
        // off-screen, even if a hide was cut off halfway.
        setPosition(-getWidth(), 0);
        // The trailing Action returns true, so it runs once and ends the sequence; isShow becomes
        // true only after the move completes.
        addAction(Actions.sequence(Actions.moveTo(0, 0, 0.5f), new Action() {

            @Override
            public boolean act(float arg0) {
                isShow = true;
                return true;
            }
        }));
    }

    public void onHide() {
        // Invisibility and isShow = false are applied only after the slide ends, so the panel
        // stays drawn while it moves out.
        addAction(Actions.sequence(Actions.moveTo(-getWidth(), 0, 0.5f), new Action() {

            @Override
            public boolean act(float arg0) {
                setVisible(false);
                isShow = false;
                return true;
            }
        }));
    }

    public boolean isShow() {
        return isShow;
    }

    private void createScroll() {
        final Table table = new Table();
        // Each cell expands vertically and cells are spaced 2 units apart; every RowGroup is
        // placed on its own table row.
        table.pad(0).defaults().expandY().space(2);
        createRow();
        for (int i = 0; i < listgroup.size(); i++) {
            table.row();
            table.add(listgroup.get(i));
        }

        scrollPane = new ScrollPane(table, ResourceManager.shared().skinMain);
        // Horizontal scrolling is off, so the list scrolls only vertically.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setPosition(0, 0);
        // The pane is 50 units wider than the group: 420 with the 370-wide background.
        scrollPane.setSize(this.getWidth() + 50, getHeight());
        addActor(scrollPane);
    }

    /**
     * Nine fixed sample hands. Each row gets five card ids plus a matching flag array that is
     * passed to Card.setMo card by card.
     */
    private void createRow() {
        RowGroup row1 = new RowGroup();
        int[] x1 = {46, 47, 48, 49, 50};
        boolean[] y1 = {false, false, false, false, false};
        row1.setValue(x1, y1);
        listgroup.add(row1);

        RowGroup row2 = new RowGroup();
        int[] x2 = {11, 24, 37, 50, 49};
        boolean[] y2 = {false, false, false, false, true};
        row2.setValue(x2, y2);
        listgroup.add(row2);

        RowGroup row3 = new RowGroup();
        int[] x3 = {24, 37, 50, 36, 49};
        boolean[] y3 = {false, false, false, false, false};
        row3.setValue(x3, y3);
        listgroup.add(row3);

        RowGroup row4 = new RowGroup();
        int[] x4 = {51, 39, 43, 45, 46};
        boolean[] y4 = {false, false, false, false, false};
        row4.setValue(x4, y4);
        listgroup.add(row4);

        RowGroup row5 = new RowGroup();
        int[] x5 = {20, 21, 35, 36, 50};
        boolean[] y5 = {false, false, false, false, false};
        row5.setValue(x5, y5);
        listgroup.add(row5);


        RowGroup row6 = new RowGroup();
        int[] x6 = {8, 21, 34, 44, 45};
        boolean[] y6 = {false, false, false, true, true};
        row6.setValue(x6, y6);
        listgroup.add(row6);

        RowGroup row7 = new RowGroup();
        int[] x7 = {0, 13, 5, 18, 23};
        boolean[] y7 = {false, false, false, false, true};
        row7.setValue(x7, y7);
        listgroup.add(row7);

        RowGroup row8 = new RowGroup();
        int[] x8 = {37, 50, 43, 44, 45};
        boolean[] y8 = {false, false, true, true, true};
        row8.setValue(x8, y8);
        listgroup.add(row8);

        RowGroup row9 = new RowGroup();
        int[] x9 = {3, 5, 11, 35, 43};
        boolean[] y9 = {false, false, false, false, false};
        row9.setValue(x9, y9);
        listgroup.add(row9);
    }


    /**
     * One row: five 45x45 cards laid out left to right, the hand-type image after them, and a
     * separator line underneath.
     */
    class RowGroup extends Group {
        Image typecard;
        Card card1, card2, card3, card4, card5;

        public RowGroup() {
            super();
            typecard = new Image(ResourceManager.shared().atlasMain.findRegion("typecard_highcard"));
            typecard.setTouchable(Touchable.disabled);
            typecard.setScale(0.7f);
            card1 = new Card();
            card2 = new Card();
            card3 = new Card();
            card4 = new Card();
            card5 = new Card();
            card1.setSize(45, 45);
            card2.setSize(45, 45);
            card3.setSize(45, 45);
            card4.setSize(45, 45);
            card5.setSize(45, 45);
            Image lineImg = new Image(ResourceManager.shared().atlasMain.findRegion("line"));
            // The row width uses typecard's unscaled width, 5 * 45 + region width. The height
            // equals one card, 45.
            this.setSize(card1.getWidth() * 5 + typecard.getWidth(), card1.getHeight());
            card1.setPosition(0, 0);
            // Each card starts at the right edge of the previous one: x = 0, 45, 90, 135, 180.
            card2.setPosition(card1.getX(Align.right), card1.getY());
            card3.setPosition(card2.getX(Align.right), card2.getY());
            card4.setPosition(card3.getX(Align.right), card3.getY());
            card5.setPosition(card4.getX(Align.right), card4.getY());
            // typecard is drawn at 0.7 scale, so its visible height is 0.7 * height. This centres
            // it on the card row's midline (45 / 2 = 22.5) and then lowers it by 3.
            typecard.setPosition(card5.getX() + card5.getWidth(), card5.getY() + card5.getHeight() / 2 - typecard.getHeight() * 0.7f / 2 - 3);
            lineImg.setWidth(360);
            // The line sits under the cards, with its top 10 units above the row's bottom edge.
            lineImg.setPosition(0, card1.getY() - lineImg.getHeight() + 10);
            addActor(lineImg);
            addActor(card1);
            addActor(card2);
            addActor(card3);
            addActor(card4);
            addActor(card5);
            addActor(typecard);

        }

        /**
         * Both arrays need at least five entries: index i goes to card i+1. The hand type is
         * computed from the whole values array.
         */
        public void setValue(int[] values, boolean[] cardmo) {
            card1.setId(values[0]);
            card1.setMo(cardmo[0]);
            card2.setId(values[1]);
            card2.setMo(cardmo[1]);
            card3.setId(values[2]);
            card3.setMo(cardmo[2]);
            card4.setId(values[3]);
            card4.setMo(cardmo[3]);
            card5.setId(values[4]);
            card5.setMo(cardmo[4]);
            this.setLoaibai(PokerCard.getTypeOfCardsPoker(values));


        }

        /**
         * Maps type codes 0 to 8 to atlas regions. Any other code leaves the current image, which
         * starts as the high-card region set in the constructor.
         */
        private void setLoaibai(int loaibai) {
            switch (loaibai) {
                case 0:
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("typecard_highcard")));
                    break;
                case 1:
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("typecard_onepair")));
                    break;
                case 2:
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("typecard_twopair")));
                    break;
                case 3:
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("typecard_threeofakind")));
                    break;
                case 4:
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("typecard_straight")));
                    break;
                case 5:
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("typecard_fulsh")));
                    break;
                case 6:
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("typecard_fullhouse")));
                    break;
                case 7:
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("typecard_fourofakind")));
                    break;
                case 8:
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("typecard_straightflush")));
                    break;

                default:
                    break;
            }
        }

    }
}
