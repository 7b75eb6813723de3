/*
 * Tween-engine accessor that lets tweens animate a scene2d Actor's position, scale, rotation, full
 * RGBA color or alpha alone. The engine calls getValues to read the start values and setValues on
 * each step to write interpolated ones, choosing the property by the tween type constant. The
 * number getValues returns is how many slots of the array it filled, so the two methods must agree
 * per type. The type ids here overlap numerically with SpriteAccessor's but mean different
 * properties: 2 is Scale here and a centre position there.
 */
package com.game.casino.philippinegame.accessor;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class ActorAccessor implements TweenAccessor<Actor>{
    public static final int Position = 1;
    public static final int Scale = 2;
    public static final int Rotation = 3;
    public static final int Color= 4;

    @Override
    public int getValues(Actor target, int tweenType, float[] returnValues) {
        switch (tweenType) {
            case Position:
                returnValues[0] = target.getX();
                returnValues[1] = target.getY();
                return 2;
            case Scale:
                returnValues[0] = target.getScaleX();
                returnValues[1] = target.getScaleY();
                return 2;
            case Rotation:
                returnValues[0] = target.getRotation();
                return 1;
            case Color:
                com.badlogic.gdx.graphics.Color color = target.getColor();
                returnValues[0] = color.r;
                returnValues[1] = color.g;
                returnValues[2] = color.b;
                returnValues[3] = color.a;
                return 4;
            // OPACITY is a compile-time constant, so it can label a case even though it is
            // declared at the end of the class.
            case OPACITY:
                returnValues[0] = target.getColor().a;
                return 1;
            // Unknown types fill nothing and report zero values.
            default:
                return 0;
        }
    }

    @Override
    public void setValues(Actor target, int tweenType, float[] newValues) {
        switch (tweenType) {
            case Position:
                target.setX(newValues[0]);
                target.setY(newValues[1]);
                break;
            case Scale:
                target.setScaleX(newValues[0]);
                target.setScaleY(newValues[1]);
                break;
            case Rotation:
                target.setRotation(newValues[0]);
                break;
            case Color:
                // Changes the Actor's own Color object in place, so no setter call follows.
                com.badlogic.gdx.graphics.Color c = target.getColor();
                c.r = newValues[0];
                c.g = newValues[1];
                c.b = newValues[2];
                c.a = newValues[3];
                break;
            case OPACITY:
                // Only alpha changes; r, g and b keep their current values.
                target.getColor().a = newValues[0];
                break;
            default:
                break;
        }
    }
    public static final int OPACITY = 5;
}
