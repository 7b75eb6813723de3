/*
 * Shows a seat's bet: a chip image and, under it, a half-scale plate with the amount in yellow.
 * `setMoneyChip` stores the amount and hides the whole group at zero; otherwise it shows it and
 * posts the label update to the render thread. `setSoChip` stores the amount without touching the
 * display, and `getMoneyChip` returns whichever was stored last.
 */
package com.game.casino.philippinegame.player.groups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.BaseInfo;

public class Chip extends Group {
    private Group gr_lb_chip=new Group();
    public Image image_chip;
    public Image bgTien;
    public Label lb_sochip;
    private long soChip;
    public  Chip(){
        image_chip=new Image(ResourceManager.shared().chipRegions[0][0]);
        bgTien=new Image(ResourceManager.shared().atlasMain.findRegion("bgTien"));
        lb_sochip=new Label("",ResourceManager.shared().lblStyleMoneyYellow);
        bgTien.setWidth(200);
        lb_sochip.setColor(Color.YELLOW);
        lb_sochip.setWidth(bgTien.getWidth() - 40);
        lb_sochip.setHeight(bgTien.getHeight());
        lb_sochip.setAlignment(Align.center);
        // Height is taken from `bgTien` before it is set to 60 below, so it uses the atlas
        // region's own height.
        setSize(bgTien.getWidth(),bgTien.getHeight()+image_chip.getHeight());

        bgTien.setPosition(0,0);
        bgTien.setHeight(60);
        lb_sochip.setPosition(bgTien.getX(), bgTien.getY() + 30);
        // Half the plate's size, matching the 0.5 scale set on this group so its reported size
        // fits what is drawn.
        gr_lb_chip.setSize(
                bgTien.getWidth()/2,bgTien.getHeight()/2
        );
        gr_lb_chip.addActor(bgTien);
        gr_lb_chip.addActor(lb_sochip);
        gr_lb_chip.setScale(0.5f);
        addActor(gr_lb_chip);
        // Placed left of the group's origin at x = -width, centred on the group's height.
        image_chip.setPosition(-image_chip.getWidth(), getHeight() / 2 - image_chip.getHeight() / 2);
        // Centres the label group under the chip image's position with a 5-unit gap.
        gr_lb_chip.setPosition(image_chip.getX(Align.center) - gr_lb_chip.getWidth() / 2, image_chip.getY() - gr_lb_chip.getHeight() - 5);
        setTouchable(Touchable.disabled);
    }

    public void setSoChip(long soChip) {
        this.soChip = soChip;
    }

    public void setMoneyChip(final long money) {
        this.soChip=money;
        if(money==0){
            setVisible(false);
        }else {
            setVisible(true);
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    lb_sochip.setText(" "+ BaseInfo.formatMoney2(money));
                }
            });
        }
    }
    public long getMoneyChip(){
        return this.soChip;
    }

}
