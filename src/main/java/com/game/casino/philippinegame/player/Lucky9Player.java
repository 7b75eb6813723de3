/*
 * Per-seat player view for a three-card table: it builds the hand for one seat, lays out cards,
 * chip and decorations around the avatar according to pos, and animates score badges and result
 * banners. Seat 0 also gets a second three-card row (cardHand3Cay) stacked over cardHand, a touch
 * listener per card and a looping hand pointer. initCardHand must have built cardHand, and
 * cardHand3Cay for seat 0, before initPlayer positions them. Cards dealt to the player whose name
 * matches the logged-in nick go into cardHand3Cay while cardHand is refilled with placeholder
 * values; every other seat's cards go straight into cardHand.
 */
package com.game.casino.philippinegame.player;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.objects.ArrayCard;
import com.game.casino.philippinegame.stagegame.base.CasinoStage;
import com.game.casino.philippinegame.stagegame.casino.Lucky9Stage;
import com.game.casino.philippinegame.stagegame.inputcard.Lucky9Input;
import com.game.casino.philippinegame.statics.BaseInfo;

public class Lucky9Player extends ABSUser {
    public Lucky9Player(int pos, CasinoStage casinoStage) {
        super(pos, casinoStage);
        // The score badge starts as the "diem0" region, hidden and ignoring touches so it never
        // blocks clicks on the cards beneath it; setInfo swaps its drawable before showing it.
        sp_typeCard = new Image(ResourceManager.shared().atlasMain.findRegion("diem0"));
        sp_typeCard.setTouchable(Touchable.disabled);
        sp_typeCard.setVisible(false);
        addActor(sp_typeCard);

    }

    /**
     * Seat 0 gets two rows of 3 cards built with identical arguments except the sixth flag, which
     * is true only for cardHand, and only cardHand's cards get a Lucky9Input told their index i.
     * Other seats use first argument 1 for seats 3 and 4 and 2 otherwise, the same value
     * initPlayer passes to setTypeCard for those seats, and are shrunk to 80%.
     */
    @Override
    protected void initCardHand() {

        if (pos == 0) {
            cardHand = new ArrayCard(1, 400, false, 3, false, true, casinoStage.screen.game);
            cardHand3Cay = new ArrayCard(1, 400, false, 3, false, false, casinoStage.screen.game);
            for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
                cardHand.getCardbyPos(i).addListener(new Lucky9Input(cardHand, cardHand.getCardbyPos(i), i));
            }

        } else {
            if (pos == 3 || pos == 4)
                cardHand = new ArrayCard(1, 100, false, 3, false, false, casinoStage.screen.game);
            else
                cardHand = new ArrayCard(2, 100, false, 3, false, false, casinoStage.screen.game);
            cardHand.setScale(0.8f);
        }
    }

    /**
     * Seat 0 dereferences both hands here, so initCardHand must already have run; cardHand3Cay is
     * placed exactly over cardHand and added as a child of this actor, so the two rows overlap on
     * screen.
     */
    @Override
    protected void initPlayer() {

        soBai.setVisible(false);
        chip.setScale(0.7f);
        if (pos == 0) {
            cardHand.setPosition(khung_avatar.getX(Align.right) + 5f, khung_avatar.getY());
            cardHand3Cay.setPosition(cardHand.getX(), cardHand.getY());
            this.addActor(cardHand3Cay);
            soBai.setVisible(false);
            cardHand.setTypeCard(1, 220, false);
            cardHand3Cay.setTypeCard(1, 220, false);
        }

        switch (pos) {
            case 0:
                img_hand = new Image(ResourceManager.shared().atlasMain.findRegion("hand"));
                img_hand.setTouchable(Touchable.disabled);
                // The pointer loops forever, sliding down to y -30 over 1s and then snapping up to
                // y 40 in 0.2s; it is created hidden, so the loop runs unseen until it is made
                // visible.
                img_hand.addAction(Actions.forever(
                        Actions.sequence(Actions.moveTo(cardHand.getX(), -30f, 1f),
                                Actions.moveTo(cardHand.getX(), 40f, 0.2f))));
                img_hand.setPosition(cardHand.getX(), 0f);
                img_hand.setVisible(false);
                img_hand.toFront();

                chip.setPosition(khung_avatar.getX(Align.right) + 90, khung_avatar.getY(Align.top) + 5);
                break;
            // Seats 1 and 2 sit left of the avatar (x - 65) while seats 3 and 4 sit at its right
            // edge; the right-side pair differs only by 1 px (4 versus 5).
            case 1:
                cardHand.setTypeCard(2, 280, true);
                cardHand.setPosition(khung_avatar.getX() - 65, khung_avatar.getY() + 25);

                chip.setPosition(khung_avatar.getX() - 48f, khung_avatar.getY() + 17);
                break;
            case 2:
                cardHand.setTypeCard(2, 280, true);
                cardHand.setPosition(khung_avatar.getX() - 65, khung_avatar.getY() + 25);

                chip.setPosition(khung_avatar.getX() - 48f, khung_avatar.getY() + 17);
                break;
            case 3:
                cardHand.setTypeCard(1, 280, true);
                cardHand.setPosition(khung_avatar.getX(Align.right) + 4, khung_avatar.getY() + 25);
                chip.setPosition(khung_avatar.getX(Align.right) + 65, khung_avatar.getY() + 17);
                break;
            case 4:
                cardHand.setTypeCard(1, 280, true);
                cardHand.setPosition(khung_avatar.getX(Align.right) + 5, khung_avatar.getY() + 25);
                chip.setPosition(khung_avatar.getX(Align.right) + 65, khung_avatar.getY() + 17);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the flag and shows or hides the master icon to match, without calling super.
     */
    @Override
    public void setMaster(boolean b) {
        isMaster = b;
        master.setVisible(b);
    }

    @Override
    public void resetData() {
        super.resetData();
    }

    @Override
    public void flyMoney() {
        super.flyMoney();
    }

    /**
     * For the local player (name equals BaseInfo's nick) the real value goes into cardHand3Cay and
     * cardHand is reset to three 52 entries. cardHand3Cay is only created for seat 0, so this
     * branch expects the local player to be seat 0. Both branches end by showing the stage's
     * chip_tong, which requires casinoStage to be a Lucky9Stage.
     */
    @Override
    public void addToCardHand(int card, boolean isTouch) {
        super.addToCardHand(card, isTouch);
        if (getName().equals(BaseInfo.gI().mainInfo.nick)) {
            boolean b1 = false, b2 = false;
            if (cardHand.getCardbyPos(0).isVisible())
                b1 = true;
            if (cardHand.getCardbyPos(1).isVisible())
                b2 = true;
            // The visibility of slots 0 and 1 is saved in b1 and b2 before setArrCard and restored
            // right after it, so the reset does not change which of them show; slot 2 keeps
            // whatever setArrCard leaves.
            cardHand.setArrCard(new int[]{52, 52, 52});

            cardHand.getCardbyPos(0).setVisible(b1);
            cardHand.getCardbyPos(1).setVisible(b2);
            addToCard(cardHand3Cay, card, true, false, false);

        } else
            addToCard(cardHand, card, true, isTouch, false);
        ((Lucky9Stage) casinoStage).chip_tong.setVisible(true);
    }

    /**
     * Only str changes the result: any shown badge is hidden at once, and a non-empty str is
     * parsed as an index into diemRegions on the render thread, so a non-numeric or out-of-range
     * str throws there rather than in the caller.
     */
    public void setInfo(boolean isName, boolean isReady, boolean isDiem, String str, boolean resetName) {
        if (sp_typeCard.isVisible())
            sp_typeCard.setVisible(false);
        if (str != null && !str.equals(""))
            Gdx.app.postRunnable(new Runnable() {

                @Override
                public void run() {
                    // Clears pending move and hide actions from an earlier call so they cannot
                    // hide the new badge early.
                    sp_typeCard.clearActions();
                    sp_typeCard.setVisible(true);
                    TextureRegionDrawable textDraw = new TextureRegionDrawable(
                            ResourceManager.shared().diemRegions[Integer.parseInt(str)]);
                    sp_typeCard.setDrawable(textDraw);
                    // Half the region size with integer division, e.g. a 101x60 region gives a
                    // 50x30 badge.
                    sp_typeCard.setSize(textDraw.getRegion().getRegionWidth() / 2,
                            textDraw.getRegion().getRegionHeight() / 2);
                    // Starts at chip_tong's position converted into this actor's local coordinates
                    // by subtracting this actor's x and y, then shifted 40 to the left.
                    sp_typeCard.setPosition(((Lucky9Stage) casinoStage).chip_tong.getX() - getX() - 40,
                            ((Lucky9Stage) casinoStage).chip_tong.getY() - getY());
                    // Seats 1 and 2 fly the badge to 120 left of the avatar and the other seats to
                    // its right edge, both 15 below its top, over 1s; it hides 3s after arriving.
                    if (pos == 1 || pos == 2) {
                        sp_typeCard.addAction(Actions.sequence(
                                Actions.moveTo(khung_avatar.getX() - 120, khung_avatar.getY(Align.top) - 15, 1f),
                                Actions.delay(3f), Actions.run(new Runnable() {

                                    @Override
                                    public void run() {
                                        sp_typeCard.setVisible(false);
                                    }
                                })));
                    } else
                        sp_typeCard.addAction(Actions.sequence(
                                Actions.moveTo(khung_avatar.getX(Align.right), khung_avatar.getY(Align.top) - 15,
                                        1f),
                                Actions.delay(3f), Actions.run(new Runnable() {

                                    @Override
                                    public void run() {
                                        sp_typeCard.setVisible(false);
                                    }
                                })));
                }
            });

    }

    /**
     * Maps rank to a thangRegions index (0 to 3, 1 to 1, 5 to 0); ranks 2 to 4 and unknown ranks
     * show no banner. setAllMo(true) is applied for ranks 0, 2, 3 and 4, false for rank 1, and
     * rank 5 leaves it unchanged. Only seat 0 plays audio: win for 1 and 5, loss for 2 to 4, none
     * for 0.
     */
    @Override
    public void setRank(int rank) {
        int idTR = -1;
        switch (rank) {
            case 0:
                idTR = 3;
                cardHand.setAllMo(true);
                break;
            case 1:
                idTR = 1;
                img_xoay.setVisible(true);
                if (pos == 0)
                    BaseInfo.gI().startWinAudio();
                cardHand.setAllMo(false);
                break;
            case 2:
                if (pos == 0)
                    BaseInfo.gI().startLostAudio();
                cardHand.setAllMo(true);
                break;
            case 3:
                if (pos == 0)
                    BaseInfo.gI().startLostAudio();
                cardHand.setAllMo(true);
                break;
            case 4:
                if (pos == 0)
                    BaseInfo.gI().startLostAudio();
                cardHand.setAllMo(true);
                break;
            case 5:
                idTR = 0;
                img_xoay.setVisible(true);
                if (pos == 0)
                    BaseInfo.gI().startWinAudio();
                break;

            default:
                break;
        }
        if (idTR >= 0) {
            TextureRegionDrawable textDraw = new TextureRegionDrawable(ResourceManager.shared().thangRegions[idTR]);
            ani_thang.setDrawable(textDraw);
            // Banner is 90% of the region size, e.g. 200x100 becomes 180x90, centered on the
            // avatar with its origin at its own center.
            ani_thang.setSize(textDraw.getRegion().getRegionWidth() * 0.9f,
                    textDraw.getRegion().getRegionHeight() * 0.9f);
            ani_thang.setOrigin(ani_thang.getWidth() / 2, ani_thang.getHeight() / 2);
            ani_thang.setPosition(khung_avatar.getX(Align.center) - ani_thang.getWidth() / 2,
                    khung_avatar.getY(Align.center) - ani_thang.getHeight() / 2);
            ani_thang.setVisible(true);
        }

        // Both hides are scheduled on every call, even when nothing was shown; earlier actions are
        // not cleared, so a second call within 10s is hidden when the first call's timer fires.
        img_xoay.addAction(Actions.sequence(Actions.delay(10), Actions.run(new Runnable() {
            @Override
            public void run() {
                img_xoay.setVisible(false);
            }
        })));
        ani_thang.addAction(Actions.sequence(Actions.delay(10), Actions.run(new Runnable() {
            @Override
            public void run() {
                ani_thang.setVisible(false);
            }
        })));
    }

}
