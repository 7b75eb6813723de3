/*
 * A countdown bar: `nine` is the fixed track and `nine2` the fill, whose width is the share of
 * time left. `setPercentage` takes the elapsed percentage; with a width of 200 and 25 % elapsed
 * the fill is 150 wide. Under 20 units the fill is zeroed and hidden, for example at 95 %, which
 * gives 10, or above 100 %, which gives a negative width.
 */
package com.game.casino.philippinegame.player.groups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.casino.philippinegame.manager.ResourceManager;

public class ProgressTimer extends Group {

    protected Image nine ;
    protected Image nine2;

    public ProgressTimer() {
        nine = new Image(ResourceManager.shared().atlasMain.createPatch("timer1"));
        nine2 = new Image(ResourceManager.shared().atlasMain.createPatch("timer2"));
        setSize(nine.getWidth(), nine.getHeight());
        addActor(nine);
        addActor(nine2);
    }

    public void setPercentage(float percent) {
        float w=getWidth()*(100-percent)/100;
        if(w<20){
            w=0;
            nine2.setVisible(false);
        }else{
            nine2.setVisible(true);
        }
        nine2.setWidth(w);
    }

}
