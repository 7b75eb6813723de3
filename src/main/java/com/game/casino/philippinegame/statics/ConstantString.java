/*
 * Holds the English text shown to the user as public static Strings. They are not final, so any
 * code can assign a new value at runtime and every later reader sees it. Because they are not
 * compile-time constants, callers read the current value each time.
 */
package com.game.casino.philippinegame.statics;

public class ConstantString {
	public static String ERROR_NETWORK = "No Active Connection!!";
	/**
	 * Ends with a colon and a space, so the text to show goes after it.
	 */
	public static String CALL_HOTLINE = "Call to hotline: ";
	public static String MALE = "Male";
	public static String FEMALE = "Female";
	public static String logoutGame = "Are you sure you want to leave the game?";
	public static String exitTable = "Are you sure you want to leave the table?";
	public static String notEnoughPlayer = "Not enough player!";
	public static String conNguoiChuaSS = "Have some player not ready, are you want to start?";
	public static String chuaChonBai = "Not yet choose card!";
	
	public static String thoiGianNhanCuoc = "Time receive bet remain: ";
	public static String thoiGianDatCuoc = "Time bet remain: ";
	public static String thoiGianNanbai = "Time review card remain: ";
	public static String khongDuTien = "Not enough money, please get more coins!";
	public static String banChuong = "Do you like to continue being the dealer?";
	/**
	 * Ends in a trailing space, so it is meant to be joined with text that follows.
	 */
	public static String muaChuong = "Dealer is selling his rights for ";
	public static String nhanCuoc = "Master ACCEPT your betting";
	public static String tuChoiCuoc = "Master DENY your betting";
	public static String BOCBAI = "Pick from desk";
	public static String BOCBAILUCKY = "HIT";
	public static String ANBAI = "Pick from dumped";
	public static String HABAI = "Bahay";
	public static String HABAILUCKY = "STAY";
	public static String GUIBAI = "Sapaw";
	public static String DANHBAI = "Dump";
	public static String BOLUOT = "Pass";
	public static String NoOtherPlayer = "No other player";
	
	public static String DelThisMess = "Delete this message?";
	
	public static String SendRequest = "Send request...";
	public static String FinishKnow = "Draw";
	/**
	 * Starts with a space, so it reads correctly only when appended after other text.
	 */
	public static String RequestFinish =  " likes to finish game. Choices (Fight?) or (Fold?)";
	
	public static String NameUsed = "The name is already used by another user";
	
	public static String Update = "New version is available. Download now?";
	
	public static String TableLock = "This is a private room. Table is blocked.";
	
}
