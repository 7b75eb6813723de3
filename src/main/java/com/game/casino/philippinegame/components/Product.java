/*
 * Holds an id, an int value with its unit, and a bonus.
 */
package com.game.casino.philippinegame.components;

public class Product {
    public String id;
    public int value;
    public String unit;
    public int bonus;
}
