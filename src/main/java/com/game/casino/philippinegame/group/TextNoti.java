/*
 * Scrolls one label leftward through a fixed strip and clips its drawing to that strip. The
 * constructor sets the strip and start position, act moves the label each frame and wraps it
 * around, and draw renders the children only inside a scissor rectangle.
 */
package com.game.casino.philippinegame.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.game.casino.philippinegame.manager.ResourceManager;

public class TextNoti extends Group {
    private final Rectangle widgetAreaBounds = new Rectangle();
    private final Rectangle scissorBounds = new Rectangle();

    /**
     * Speed in units per second, where negative means leftward; a 0.5 s frame shifts the label
     * 52.8 units.
     */
    private float vNoTi = -105.6f;
    Label lb_thongbao = new Label("", new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));

    private float XCLIP, YCLIP, HCLIP, WCLIP, xNoti;

    public TextNoti(float xClip, float yClip, float HTEXT, float wClip) {
        lb_thongbao.setPosition(0, yClip);
        lb_thongbao.setHeight(HTEXT);
        lb_thongbao.setTouchable(Touchable.disabled);
        addActor(lb_thongbao);

        XCLIP = xClip;
        YCLIP = 0;
        HCLIP = 540;
        WCLIP = wClip;
        // The text starts just past the strip's right edge, so it enters from the right.
        xNoti = XCLIP + WCLIP;
        widgetAreaBounds.set(XCLIP, YCLIP, WCLIP, HCLIP);

    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // scroll left; restart from the right edge once the text has fully left the clip area
        xNoti = xNoti + vNoTi * delta;
        // Wraps only after the label's full preferred width is left of the strip; with XCLIP 100
        // and a width of 200, it wraps once xNoti drops below -100.
        if (xNoti < XCLIP - lb_thongbao.getPrefWidth()) {
            xNoti = XCLIP + WCLIP;
        }

        lb_thongbao.setX(xNoti);

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (isTransform()) applyTransform(batch, computeTransform());
        // Maps the strip to screen scissor bounds through the batch transform applied above.
        getStage().calculateScissors(widgetAreaBounds, scissorBounds);
        if (ScissorStack.pushScissors(scissorBounds)) {
            drawChildren(batch, parentAlpha);
            // Flushes before popping so that buffered sprites are still clipped.
            batch.flush();
            ScissorStack.popScissors();
        }
        if (isTransform()) resetTransform(batch);
    }

    public void setText(final String text) {
        // Defers the change to the render thread, so the new text shows on a later frame.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lb_thongbao.setText(text);
            }
        });
    }

    @Override
    public void setColor(Color color) {
        lb_thongbao.setColor(color);
    }
}
