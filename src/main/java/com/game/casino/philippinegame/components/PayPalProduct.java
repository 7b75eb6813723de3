/*
 * Holds a product's float price, int value, productID and des text.
 */
package com.game.casino.philippinegame.components;

public class PayPalProduct {
	public float price;
	public int value;
	public String productID;
	public String des;
	public PayPalProduct() {
	}
}
