/*
 * Mutable bag of one account's profile strings, money, level, avatar data, play counts, owned
 * items and a score table; strings start empty and numbers at 0, except level and idAvatar, which
 * start at 1.
 */
package com.game.casino.philippinegame.components;

import java.util.ArrayList;

// THONG TIN CO BAN

public class MainInfo {

    public String nick = "";
    public String displayname = "";
    public int id = 0;
    public String name = "";
    public String gender = "";
    public String birthday = "";
    public String address = "";
    public String status = "";
    public String email = "";
    public String cmnd = "";
    public String phoneNumber = "";

    public int money = 0;
    public int level = 1;

    // avatar
    public int idAvatar = 1;
    public String linkAvatar;
    public int[] listAvatar;

    public String winGame = "";
    public String loseGame = "";

    public String LanDangNhapCuoi;
    public long timeRuongServer = 0;
    public int soLanThang;
    public int soLanThua;
    public int soGDThanhCong;
    public int soTienMax;

    /**
     * The only collection created up front, so items can be added at once; linkAvatar,
     * LanDangNhapCuoi and every array stay null until assigned.
     */
    public ArrayList<PlayerItemInfo> listItem = new ArrayList<PlayerItemInfo>();
    public String[] cardName;
    public String[] listNameAvatar;
    public boolean canChangeName;

    //score card
    public int[][] score;
}
