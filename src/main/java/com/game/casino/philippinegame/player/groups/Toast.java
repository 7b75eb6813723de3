/*
 * A message strip at a fixed spot, centred on x = 480 at y = 200, that ignores touches and starts
 * hidden. `showToast` posts to the render thread, replaces the text and clears any running fade.
 * The strip then fades in over 0.5 s, holds for three seconds, fades out over 0.5 s and hides, so
 * a new message always restarts the full four-second cycle.
 */
package com.game.casino.philippinegame.player.groups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.screen.MainScreen;

public class Toast extends Group {
    MainScreen screen;
    Label lb_thongbao;
    public Toast(MainScreen screen){
        this.screen=screen;
        setTouchable(Touchable.disabled);
        Image bkg=new Image(ResourceManager.shared().atlasMain.findRegion("thongbao_bkg"));
        // Initial text is a placeholder that `showToast` overwrites before the strip becomes
        // visible.
        lb_thongbao=new Label("Trần Minh Khoa",new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
        lb_thongbao.setPosition(0,0);
        lb_thongbao.setSize(bkg.getWidth(),bkg.getHeight());
        lb_thongbao.setAlignment(Align.center);
        lb_thongbao.setWrap(true);
        setSize(bkg.getWidth(),bkg.getHeight());
        setPosition(480-getWidth()/2,200);
        addActor(bkg);
        addActor(lb_thongbao);
        setVisible(false);
    }
    public void showToast(final String mess){
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lb_thongbao.setText(mess);
                setVisible(true);
                clearActions();
                addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(1,0.5f), Actions.delay(3), Actions.alpha(0,0.5f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        setVisible(false);
                    }
                })));
            }
        });
    }
}
