/*
 * Tween-engine accessor for libGDX Sprites, selecting position, centre position, scale, rotation,
 * alpha or RGB tint by the tween type constant. getValues fills the array and returns how many
 * values it wrote; setValues writes back the same count in the same order. Position and centre
 * position are interchangeable views: the centre is the corner plus half the unscaled width and
 * height. Alpha and tint each leave the other part of the color untouched, so tweens on these two
 * types can run on one sprite at once. An unknown type trips the assertion when assertions are
 * enabled and otherwise returns -1 or does nothing.
 */
package com.game.casino.philippinegame.accessor;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteAccessor implements TweenAccessor<Sprite>{
    public static final int POS_XY = 1;
    public static final int CPOS_XY = 2;
    public static final int SCALE_XY = 3;
    public static final int ROTATION = 4;
    public static final int OPACITY = 5;
    public static final int TINT = 6;

    @Override
    public int getValues(Sprite target, int tweenType, float[] returnValues) {
        switch (tweenType) {
            case POS_XY:
                returnValues[0] = target.getX();
                returnValues[1] = target.getY();
                return 2;
            case CPOS_XY:
                // Example: x = 100 and width = 40 give a centre x of 120.
                returnValues[0] = target.getX() + target.getWidth()/2;
                returnValues[1] = target.getY() + target.getHeight()/2;
                return 2;
            case SCALE_XY:
                returnValues[0] = target.getScaleX();
                returnValues[1] = target.getScaleY();
                return 2;
            case ROTATION:
                returnValues[0] = target.getRotation();
                return 1;
            case OPACITY:
                returnValues[0] = target.getColor().a;
                return 1;
            case TINT:
                returnValues[0] = target.getColor().r;
                returnValues[1] = target.getColor().g;
                returnValues[2] = target.getColor().b;
                return 3;
            default:
                assert false;
                return -1;
        }
    }

    @Override
    public void setValues(Sprite target, int tweenType, float[] newValues) {
        switch (tweenType) {
            case POS_XY:
                target.setPosition(newValues[0], newValues[1]);
                break;
            case CPOS_XY:
                // The inverse of the read above: a centre x of 120 with width 40 puts the corner
                // back at 100.
                target.setPosition(newValues[0]-target.getWidth()/2, newValues[1]-target.getHeight()/2);
                break;
            case SCALE_XY:
                target.setScale(newValues[0], newValues[1]);
                break;
            case ROTATION:
                target.setRotation(newValues[0]);
                break;
            case OPACITY: {
                Color c = target.getColor();
                // Keeps r, g and b and replaces only alpha.
                c.set(c.r, c.g, c.b, newValues[0]);
                // setColor pushes the changed color into the sprite's vertex colors; editing the
                // object from getColor alone does not apply it.
                target.setColor(c);
                break;
            }
            case TINT: {
                Color c = target.getColor();
                // Keeps the current alpha, so a tint tween does not undo a fade.
                c.set(newValues[0], newValues[1], newValues[2], c.a);
                target.setColor(c);
                break;
            }
            default:
                assert false;
        }
    }
}
