/*
 * Mutable record of a name, rank, money, two byte codes and card bytes.
 */
package com.game.casino.philippinegame.components;

public class InfoWinTo {
	public String name;
	public int rank;
	public int money;
	public byte type;
	public byte typeCard;
	public byte[] arrCard;
	public InfoWinTo() {
	}
}
