/*
 * Mutable record of a listed player's name, avatar id, money, win and loss counts and Type
 * category; isOnline starts true.
 */
package com.game.casino.philippinegame.components;

public class FriendInfo {
	public enum Type{
		RICH,
		CLASSED,
		FRIEND
	}
	public String name;
	public String displayname;
	public int idAvatar;
	public int money;
	public Type type;
	public boolean isOnline = true;
	public int win;
	public int lost;
	public int index;
	public FriendInfo() {
	}
}
