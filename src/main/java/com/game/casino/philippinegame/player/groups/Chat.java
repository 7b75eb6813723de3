/*
 * Shows a seat's chat bubble, or an emotion image when the content is a key in one of the three
 * `GroupEmotion` lookup maps. `setText` is the only entry point: it records the bubble's first
 * position as `home`, cancels any running animation, snaps back to `home` and shrinks to 0.1
 * before picking a branch. Text is cut to 25 characters and shown through a posted runnable that
 * pops the bubble up, holds it three seconds and hides it. An emotion swaps the image, resizes the
 * group to it, grows, rises 40 units and sinks back before hiding.
 */
package com.game.casino.philippinegame.player.groups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.group.GroupEmotion;
import com.game.casino.philippinegame.manager.ResourceManager;

public class Chat extends Group {
    /**
     * Background image; the constructor forces its height to 80 and the group takes its size from
     * it.
     */
    Image bkg = new Image(ResourceManager.shared().skinMain.getDrawable("chat_bkg"));
    private Label lblContent;
    Image smileys;
    // Where the seat placed the bubble, taken on the first content; an emotion rises from it.
    private Vector2 home;

    public Chat() {
        bkg.setHeight(80);
        setWidth(bkg.getWidth());
        bkg.setOriginX(bkg.getWidth() / 2);
        setHeight(bkg.getHeight());
        bkg.setOriginY(bkg.getHeight() / 2);
        addActor(bkg);

        setOriginX(getWidth() / 2);

        Label.LabelStyle style = new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE);
        lblContent = new Label("", style);
        // Inset 25 from the left and 10 from the bottom, 30 narrower and 10 shorter than the
        // background, so wrapped text stays inside the bubble.
        lblContent.setPosition(25, 10);
        lblContent.setSize(bkg.getWidth() - 30, bkg.getHeight() - 10);
        lblContent.setWrap(true);
        lblContent.setAlignment(Align.center);
        addActor(lblContent);

        // Starts on the first emotion region and hidden; the emotion branch of `setText` replaces
        // the drawable and shows it.
        smileys = new Image(ResourceManager.shared().EmotionRegions[0]);
        smileys.setOriginX(smileys.getWidth() / 2);
        smileys.setOriginY(smileys.getHeight() / 2);
        smileys.setPosition(bkg.getX(), bkg.getY());
        addActor(smileys);
        smileys.setVisible(false);
        setTouchable(Touchable.disabled);

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    public void setText(final String content) {
        // At most one map is expected to match; a content string with no key in any map is treated
        // as plain text.
        final String StrEmo = GroupEmotion.HashEmo.get(content);
        final String StrShit = GroupEmotion.HashShit.get(content);
        final String StrTomato = GroupEmotion.HashTomato.get(content);

        // Newer content drops what older content still has queued and starts from the bubble's
        // place, so a rise cut short leaves no offset and an older sequence cannot hide it early.
        if (home == null)
            home = new Vector2(getX(), getY());
        clearActions();
        setPosition(home.x, home.y);
        addAction(Actions.scaleTo(0.1f, 0.1f));
        if (StrEmo == null && StrShit == null && StrTomato == null) {
            System.out.println("âs");
            smileys.setVisible(false);
            bkg.setVisible(true);
            // Back to the bubble's size and bottom-centre origin, which an emotion replaces.
            setSize(bkg.getWidth(), bkg.getHeight());
            setOrigin(getWidth() / 2, 0);
            // The label text and the pop-up animation are posted to run on the render thread, one
            // frame or more after this call.
            Gdx.app.postRunnable(new Runnable() {
                public void run() {
                    // A 30-character message becomes its first 25 characters plus "..", 27 in all;
                    // 25 or fewer are shown unchanged.
                    if (content.length() > 25) {
                        lblContent.setText(content.substring(0, 25) + "..");
                    } else {
                        lblContent.setText(content);

                    }
                    setVisible(true);
                    // Drops the instant 0.1 scale queued above, because this sequence starts with
                    // the same step.
                    clearActions();
                    addAction(Actions.sequence(Actions.scaleTo(0.1f, 0.1f), Actions.scaleTo(1, 1, 0.2f), Actions.delay(3), Actions.scaleTo(0.1f, 0.1f, 0.2f),
                            new Action() {
                                @Override
                                public boolean act(float delta) {
                                    setVisible(false);
                                    return true;
                                }
                            }));
                }
            });
        } else {
            System.out.println("bá");
            lblContent.setText("");
            bkg.setVisible(false);
            smileys.setVisible(true);
            // The checks run in order and each overwrites the drawable, so if a content key were
            // in several maps the tomato region would win over the others.
            if (StrEmo != null) {
                // The map value must parse as an integer index into the region array; a
                // non-numeric value throws `NumberFormatException` and an out-of-range one throws
                // `ArrayIndexOutOfBoundsException`.
                smileys.setDrawable(new TextureRegionDrawable(ResourceManager.shared().EmotionRegions[Integer.parseInt(StrEmo)]));
            }

            if (StrShit != null) {
                smileys.setDrawable(new TextureRegionDrawable(ResourceManager.shared().ShitRegions[Integer.parseInt(StrShit)]));
            }
            if (StrTomato != null) {
                smileys.setDrawable(new TextureRegionDrawable(ResourceManager.shared().TomatoRegions[Integer.parseInt(StrTomato)]));
            }
            smileys.setOriginX(smileys.getWidth() / 2);
            smileys.setOriginY(smileys.getHeight() / 2);
            setSize(smileys.getWidth(), smileys.getHeight());
            // Centre origin, so the emotion grows and shrinks about its middle rather than the
            // bubble's bottom edge.
            setOrigin(getWidth() / 2, getHeight() / 2);
            setVisible(true);
            // The rise target is computed now, from `home`; with `home.y` 100 the image climbs to
            // 140.
            addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.4f), Actions.moveTo(getX(), getY() + 40, 0.4f), Actions.delay(1),
                    new Action() {
                        @Override
                        public boolean act(float arg0) {
                            // `getY()` is read when this step runs, after the rise, so 140 minus
                            // 40 brings it back to 100. The parallel action runs beside the outer
                            // sequence, whose 0.4 s delay matches its length so the hide comes
                            // after the shrink.
                            Chat.this.addAction(Actions.parallel(Actions.scaleTo(0.1f, 0.1f, 0.4f),
                                    Actions.moveTo(getX(), getY() - 40, 0.4f)));
                            return true;
                        }
                    }, Actions.delay(0.4f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    setVisible(false);
                }
            })));

        }

    }
}
