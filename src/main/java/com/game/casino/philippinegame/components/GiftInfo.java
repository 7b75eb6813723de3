/*
 * Plain data holder for one redeemable gift; callers fill its public fields after the empty
 * constructor.
 */
package com.game.casino.philippinegame.components;

/**
 * A gift the player can redeem: type 1 is a phone card, any other type a prize item.
 */
public class GiftInfo {
	public int id;
	public int type;
	public String name;
	public int cost;
	public String telco;
	public int price;
	public int balance;
	public String des;
	public String links;
	public GiftInfo() {
	}
}
