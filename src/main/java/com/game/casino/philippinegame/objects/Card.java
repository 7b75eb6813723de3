/*
 * Draws one playing-card actor whose face comes from ResourceManager's card texture array, with an
 * optional overlay region on top and a raise animation while the card is chosen. setCardType fills
 * the static cardPaintTrue table that setId uses to turn a card id into a texture index, so it
 * must run before any setId call. Until setId runs, a new card shows texture 52. Layout sizes come
 * from _W and _H, which read texture 0.
 */
package com.game.casino.philippinegame.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.casino.philippinegame.manager.ResourceManager;

public class Card extends Actor {
    public static int[] cardPaint;
    private static int[] cardPaintTrue;
    static int[] pNumber = new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13,
    14, 15, 16, 17, 18, 19, 20, 21, 22, 23,
    24, 25, 26, 27, 28, 29, 30, 31, 32, 33,
    34, 35, 36, 37, 38, 39, 40, 41, 42, 43,
    44, 45, 46, 47, 48, 49, 50, 51, 52};

    static int[] aNumber = new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 0, 1,
            15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 13, 14,
            28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 26, 27,
            41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 39, 40,
            52};
    private int id;
    public boolean isChoose;
    float deltaY = 0;
    private TextureRegion regionCardMo = ResourceManager.shared().atlasMain.findRegion("cardmo");
    private TextureRegion regionCard = ResourceManager.shared().card[52];
    private boolean isCardMo = false;

    /**
     * Type 0 uses the identity table. Any other value builds cardPaintTrue by taking aNumber[i]
     * and shifting it between four blocks of 13; for example, index 0 gives aNumber[0] = 2, which
     * lies in 0..12, so the entry is 2 + 39 = 41. The value 52 passes through unchanged in both
     * branches.
     */
    public static void setCardType(int cardType) {
        if(cardType == 0) {
            cardPaint = Card.pNumber;
            cardPaintTrue = pNumber;
        }else {
            cardPaint = Card.aNumber;
            cardPaintTrue = new int[Card.aNumber.length];
            for (int i = 0; i < Card.cardPaint.length; i++) {
                int idP = Card.aNumber[i];
                if(idP >= 0 && idP <= 12) {
                    cardPaintTrue[i] = idP + 39;
                }else if(idP >= 13 && idP <= 25) {
                    cardPaintTrue[i] = idP + 13;
                }else if(idP >= 26 && idP <= 38) {
                    cardPaintTrue[i] = idP - 13;
                }else if(idP >= 39 && idP <= 51) {
                    cardPaintTrue[i] = idP - 39;
                }else {
                    cardPaintTrue[i] = idP;
                }

            }
        }
    }



    public Card() {

        setWidth(regionCard.getRegionWidth());
        setHeight(regionCard.getRegionHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if(isChoose) {
            // The lift rises or falls by 200 units per second, so going from 0 to 20 takes about
            // 0.1 s; it is pinned at 20 or 0 on the frame after it passes the limit.
            if (deltaY < 20) {
                deltaY += Gdx.app.getGraphics().getDeltaTime() * 200;
            }else {
                deltaY = 20;
            }
        }else {
            if(deltaY > 0) {
                deltaY -= Gdx.app.getGraphics().getDeltaTime() * 200;
            }else {
                deltaY = 0;
            }
        }
        batch.setColor(getColor());
        TextureRegion region = this.regionCard;
        batch.draw(region, getX(), getY() + deltaY, getOriginX(), getOriginY(),
                getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());

        // The overlay uses the same position, lift and transform, so it sits exactly over the
        // face.
        if(isCardMo) {
            region = this.regionCardMo;
            batch.draw(region, getX(), getY() + deltaY, getOriginX(), getOriginY(),
                    getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        }

    }


    public void setChoose(boolean value) {
        this.isChoose = value;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        // Ids above 52 and negative ids are both mapped to 52.
        if(id > 52) id = 52;
        if(id<0) id = 52;
        this.id = id;
        regionCard = ResourceManager.shared().card[cardPaintTrue[id]];
        // A new id resets the chosen state and drops the card straight back to its rest position
        // with no animation.
        isChoose = false;
        deltaY = 0;
    }

    public static float _H() {
        return ResourceManager.shared().card[0].getRegionHeight();
    }

    public static float _W() {
        return ResourceManager.shared().card[0].getRegionWidth();
    }

    public void setMo(boolean value) {
        this.isCardMo = value;
    }
    public boolean isMo() { return isCardMo;}
}
