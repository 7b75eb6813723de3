package com.game.casino.philippinegame.components;

public class  PlayerInfo {
	public String name;
	public String displayname;
	public byte gender;

	public int idAvatar;

	public int money;
	public int folowMoney;// số tiền đuổi
	public boolean isMaster;
	public boolean isVisibleInvite = false;

	/**
	 * pos is the seat in the game and posServer the seat on the server; the two are kept
	 * separately.
	 */
	public boolean isReady = false;
	// vi tri trong game
	public int pos;
	// vi tri trong server
	public int posServer;
	public PlayerInfo() {
	}

}
