/*
 * Item record built as a scene2d Group, so it can sit on a stage while carrying id, price, use
 * flags and a money range.
 */
package com.game.casino.philippinegame.components;

import com.badlogic.gdx.scenes.scene2d.Group;

public class PlayerItemInfo  extends Group{
    public int idItem;
    public String name;
    public String des;

    public int num;
    public int price;
    public boolean inUse;
    public boolean inShop;
    public int type;
    public int maxMoney;
    public int minMoney;
    public PlayerItemInfo() {
    }
}
