/*
 * Builds a badge from one main-atlas image and runs an endless scale pulse on it.
 */
package com.game.casino.philippinegame.objects;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.casino.philippinegame.manager.ResourceManager;

/**
 * Pulsing top-up promotion badge, centred on its own position so the caller can pin it to a corner.
 */
public class GroupPromo extends Group {

    public GroupPromo() {
        Image bkg = new Image(ResourceManager.shared().atlasMain.findRegion("infoKM"));
        // Centring the image on the group's (0, 0) keeps the pulse centred where the group is
        // placed, because (0, 0) is also the group's default scale origin.
        bkg.setPosition(-bkg.getWidth() / 2, -bkg.getHeight() / 2);
        addActor(bkg);
        // Disabled so taps reach the button beneath.
        setTouchable(Touchable.disabled);

        // 0.6 lies between the pulse ends. The first 0.3 s shrinks the badge to 0.5, and the loop
        // then swings from 0.5 to 0.7 and back.
        setScale(0.6f);
        addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.5f, 0.5f, 0.3f),
                Actions.scaleTo(0.7f, 0.7f, 0.3f))));
    }
}
