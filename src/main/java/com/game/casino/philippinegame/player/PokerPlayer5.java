/*
 * Per-seat view for a three-card game: it builds and places the hand and chip around the avatar,
 * shows a hand-type badge and reacts to result events. setLoaiBai shows the badge for types 0 to 8
 * with a drop-in and a pulse built by addActionClicked, and the reset, exit, info and
 * rank-visibility overrides hide it again after their super call. setRank only plays seat 0's
 * sounds and shows img_xoay for winning ranks. The badge work in setLoaiBai and the action
 * clearing in setRank are posted with Gdx.app.postRunnable, so they run on the render thread after
 * the caller returns.
 */
package com.game.casino.philippinegame.player;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.components.PlayerInfo;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.objects.ArrayCard;
import com.game.casino.philippinegame.stagegame.base.CasinoStage;
import com.game.casino.philippinegame.statics.BaseInfo;

public class PokerPlayer5 extends ABSUser {

    public PokerPlayer5(int pos, CasinoStage casinoStage) {
        super(pos, casinoStage);
        // Starts as typecardRegions[1], hidden and untouchable; setLoaiBai replaces the drawable
        // before each display.
        sp_typeCard = new Image(ResourceManager.shared().typecardRegions[1]);
        sp_typeCard.setTouchable(Touchable.disabled);
        sp_typeCard.setVisible(false);
        addActor(sp_typeCard);
    }

    @Override
    protected void initCardHand() {
        // Seat 0 uses 250 with the sixth flag true; seats 3 and 4 use first argument 1 and the
        // rest 2, the same value initPlayer passes to setTypeCard for each seat.
        if (pos == 0) {
            cardHand = new ArrayCard(1, 250, false, 3, false, true, casinoStage.screen.game);
        } else {
            if (pos == 3 || pos == 4)
                cardHand = new ArrayCard(1, 200, true, 3, false, false, casinoStage.screen.game);
            else
                cardHand = new ArrayCard(2, 200, true, 3, false, false, casinoStage.screen.game);
        }
    }

    @Override
    protected void initPlayer() {
        // super runs first, so the hides, scale and positions below are applied after whatever it
        // set.
        super.initPlayer();
        bkg_sobai.setVisible(false);
        soBai.setVisible(false);
        chip.setScale(0.7f);
        switch (pos) {
            case 0:
                cardHand.setTypeCard(1, 250, false);
                cardHand.setPosition(khung_avatar.getX(Align.right) + 10, khung_avatar.getY() + 17);
                chip.setPosition(khung_avatar.getX(Align.center) + 10, khung_avatar.getY(Align.top) + 25);
                break;
            case 1:
                cardHand.setTypeCard(2, 380, true);
                cardHand.setPosition(khung_avatar.getX() - 65, khung_avatar.getY() + 25);

                chip.setPosition(khung_avatar.getX() - 48f, khung_avatar.getY() + 17);
                break;
            case 2:
                cardHand.setTypeCard(2, 380, true);
                cardHand.setPosition(khung_avatar.getX() - 65, khung_avatar.getY() + 25);

                chip.setPosition(khung_avatar.getX() - 48f, khung_avatar.getY() + 17);
                break;
            case 3:
                cardHand.setTypeCard(1, 380, true);
                cardHand.setPosition(khung_avatar.getX(Align.right) + 4, khung_avatar.getY() + 25);
                chip.setPosition(khung_avatar.getX(Align.right) + 65, khung_avatar.getY() + 17);
                break;
            case 4:
                cardHand.setTypeCard(1, 380, true);
                cardHand.setPosition(khung_avatar.getX(Align.right) + 5, khung_avatar.getY() + 25);
                chip.setPosition(khung_avatar.getX(Align.right) + 65, khung_avatar.getY() + 17);
                break;
            default:
                break;
        }
    }

    /**
     * Every seat, the local one included, receives the dealt value straight into cardHand with the
     * caller's isTouch.
     */
    @Override
    public void addToCardHand(int card, boolean isTouch) {
        super.addToCardHand(card, isTouch);
        addToCard(cardHand, card, true, isTouch, false);

    }

    @Override
    public void setRank(int rank) {
        // The clear is deferred to the render thread, so it runs after this method has returned
        // and its position change is done.
        Gdx.app.postRunnable(new Runnable() {

            @Override
            public void run() {
                sp_typeCard.clearActions();

            }
        });

        // The badge moves to (0, -25) immediately, ahead of the deferred clear.
        sp_typeCard.setPosition(0, -25);
        // Only seat 0 plays audio: win for ranks 1 and 5, loss for 0, 2, 3 and 4. Ranks 1 and 5
        // also show img_xoay, which resetData in this class hides again; no banner or timed hide
        // is set here.
        switch (rank) {
            case 0:
                if (pos == 0)
                    BaseInfo.gI().startLostAudio();
                break;
            case 1:
                img_xoay.setVisible(true);
                if (pos == 0)
                    BaseInfo.gI().startWinAudio();
                break;
            case 2:
                if (pos == 0)
                    BaseInfo.gI().startLostAudio();
                break;
            case 3:
                if (pos == 0)
                    BaseInfo.gI().startLostAudio();
                break;
            case 4:
                if (pos == 0)
                    BaseInfo.gI().startLostAudio();
                break;
            case 5:
                img_xoay.setVisible(true);
                if (pos == 0)
                    BaseInfo.gI().startWinAudio();
                break;
            default:
                break;
        }
    }

    @Override
    public void resetData() {
        super.resetData();
        // sp_typeCard is assigned only after super(...) returns in the constructor, so it can be
        // null if this runs earlier.
        if (sp_typeCard != null)
            sp_typeCard.setVisible(false);
        img_xoay.setVisible(false);
    }

    @Override
    public void setExit() {
        super.setExit();
        if (sp_typeCard != null)
            sp_typeCard.setVisible(false);
        // Leaving also disables the seat through setEnablePlayer(false).
        setEnablePlayer(false);

    }

    @Override
    public void CreateInfoPlayer(PlayerInfo pl) {
        super.CreateInfoPlayer(pl);
        if (sp_typeCard != null)
            sp_typeCard.setVisible(false);
    }

    @Override
    public void setVisibleRank(boolean isVi) {
        super.setVisibleRank(isVi);
        if (sp_typeCard != null)
            sp_typeCard.setVisible(false);
        // ani_thang is hidden whatever isVi is.
        ani_thang.setVisible(false);

    }

    @Override
    public void setLoaiBai(final int type) {
        super.setLoaiBai(type);
        // Valid types are 0 to 8, so typecardRegions needs at least nine entries; other values
        // only reach super.
        if (type < 0 || type > 8) {
            return;
        }
        Gdx.app.postRunnable(new Runnable() {

            @Override
            public void run() {
                sp_typeCard.clearActions();
                sp_typeCard.setVisible(true);
                TextureRegionDrawable textDraw = new TextureRegionDrawable(
                        ResourceManager.shared().typecardRegions[type]);
                sp_typeCard.setDrawable(textDraw);
                // Two thirds of the region size with the integer division done first, e.g. width
                // 100 gives 100 / 3 * 2 = 66.
                sp_typeCard.setSize(textDraw.getRegion().getRegionWidth() / 3 * 2,
                        textDraw.getRegion().getRegionHeight() / 3 * 2);
                // Starts at y 60 beside cardHand and drops to y -40 over 0.5s, pauses 0.5s, then
                // pulses; the origin is centered first so the pulse rotates and scales around the
                // middle.
                sp_typeCard.setPosition(cardHand.getX() + 20, 60);
                sp_typeCard.setOrigin(sp_typeCard.getWidth() / 2, sp_typeCard.getHeight() / 2);
                sp_typeCard.addAction(
                        Actions.sequence(Actions.moveTo(sp_typeCard.getX(), -40, 0.5f), Actions.delay(0.5f),
                                Actions.run(new Runnable() {

                                    @Override
                                    public void run() {
                                        addActionClicked(sp_typeCard);
                                        sp_typeCard.addAction(Actions.sequence(Actions.delay(1.5f),
                                                Actions.run(new Runnable() {

                                                    @Override
                                                    public void run() {
                                                        // Re-asserts visibility after 1.5s; nothing here
                                                        // hides the badge, so it stays until one of the
                                                        // reset methods hides it.
                                                        sp_typeCard.setVisible(true);
                                                    }
                                                })));
                                    }
                                })));

            }
        });
    }

    /**
     * After 0.3s it starts a separate tilt (rotate to 20, then back by -20, 0.2s each) and in the
     * same sequence scales to 1.2 and back to 1 with pow3Out easing, 0.3s each, so the tilt and
     * the growth overlap.
     */
    public void addActionClicked(final Image image) {
        ScaleToAction action = Actions.scaleTo(1f, 1f, 0.3f);
        action.setInterpolation(Interpolation.pow3Out);
        image.addAction(
                Actions.sequence(Actions.delay(0.3f), new Action() {

                    @Override
                    public boolean act(float delta) {
                        image.addAction(Actions.sequence(Actions.rotateTo(20, 0.2f), Actions.run(new Runnable() {

                            @Override
                            public void run() {
                                image.addAction(Actions.rotateBy(-20, 0.2f));
                            }
                        })));
                        // Returning true ends this inline action on its first frame, so the
                        // rotation is added only once and the sequence moves straight on to
                        // scaling.
                        return true;
                    }
                }, Actions.scaleTo(1.2f, 1.2f, 0.3f), action));
    }

}
