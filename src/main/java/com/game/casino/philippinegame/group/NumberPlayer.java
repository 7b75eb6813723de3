/*
 * Draws a player-count bar: a dark 120-wide track, a fill whose width follows current/max, and a
 * centred "current/max" label, all centred vertically on y 0. It ignores touches.
 */
package com.game.casino.philippinegame.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.casino.philippinegame.manager.ResourceManager;

public class NumberPlayer extends Group {
    public Image nine = new Image(ResourceManager.shared().atlasMain.findRegion("soluong_den"));
    public Image nine2 = new Image(ResourceManager.shared().atlasMain.findRegion("soluong_xanh"));
    public Label numPlayer;
    public NumberPlayer(int _current,int _max){
        addActor(nine);addActor(nine2);

        float w = 120f;
        float w1 = 120f;
        nine.setWidth(w);
        nine2.setWidth(w1);
        nine2.setPosition(0, - nine2.getHeight() / 2);
        nine.setPosition(0, -nine.getHeight() / 2);
        // Uses float division, e.g. 3 of 4 players gives 3 * 120 / 4 = 90. With 0 players the fill
        // is hidden instead of drawn zero-wide.
        nine2.setWidth(_current*w1/_max);
        if(_current==0)
            nine2.setVisible(false);
        numPlayer = new Label(_current + "/" + _max, new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
        numPlayer.setPosition(nine.getX()+nine.getWidth()/2-numPlayer.getWidth()/2,-numPlayer.getHeight()/2);
        addActor(numPlayer);
        setWidth(w);
        setTouchable(Touchable.disabled);
    }
    @Override public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

    }
}
