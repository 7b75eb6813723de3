/*
 * Keeps one shared BaseInfo, created on demand by gI(), that holds the client's session state in
 * public mutable fields: user and money values, table, room and sort settings, lists of friends,
 * items, events, products and messages that start empty, and libGDX Sound and Music handles.
 * Callers read and write these fields directly, so every user of the instance sees each change.
 * The static formatMoney methods turn an amount into display text, either shortened with K or M or
 * grouped in threes with commas, after raising negatives to zero. Each audio method with a body
 * plays its sound only when its flag is on and its handle is not null, so calling one before the
 * sounds are assigned does nothing.
 */
package com.game.casino.philippinegame.statics;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.components.AlertMess;
import com.game.casino.philippinegame.components.FriendInfo;
import com.game.casino.philippinegame.components.GiftInfo;
import com.game.casino.philippinegame.components.InfoWin;
import com.game.casino.philippinegame.components.InfoWinTo;
import com.game.casino.philippinegame.components.MainInfo;
import com.game.casino.philippinegame.components.MessInfo;
import com.game.casino.philippinegame.components.PayPalProduct;
import com.game.casino.philippinegame.components.PlayerItemInfo;
import com.game.casino.philippinegame.components.Product;
import com.game.casino.philippinegame.components.PusoyDosEvent;
import com.game.casino.philippinegame.components.RewardInfo;
import com.game.casino.philippinegame.network.Message;

import java.util.ArrayList;
import java.util.Vector;

public class BaseInfo {
	private static BaseInfo instance;
	public MainGame game;
	public Vector<InfoWinTo> infoWinTo;
	public int _W, _H, isDoiThuong;
	public ArrayList<FriendInfo> listFriend = new ArrayList<FriendInfo>();
	public boolean isHaPhom;
	public Message messToJoinTable;
	public String nameTale;
	public ArrayList<PlayerItemInfo> listVatPham = new ArrayList<PlayerItemInfo>();
	public ArrayList<PlayerItemInfo> listItem = new ArrayList<PlayerItemInfo>();
	public ArrayList<PusoyDosEvent> listEvent = new ArrayList<PusoyDosEvent>();
	public ArrayList<Product> listProduct = new ArrayList<Product>();
	public ArrayList<PayPalProduct> listProductPaypal = new ArrayList<PayPalProduct>();
	public ArrayList<RewardInfo> listReward = new ArrayList<RewardInfo>();

	public String SMS_CHANGE_PASS_NUMBER, SMS_CHANGE_PASS_SYNTAX;
	public boolean isCrossLogin = false;

	public boolean tuDongRutTien = false;
	
	public int currentMinMoney, currentMaxMoney;
	public short idTable;

	public MainInfo mainInfo = new MainInfo();

	public ArrayList<AlertMess> msgAlert = new ArrayList<AlertMess>();
	public int soTinNhan = 0;

	public ArrayList<GiftInfo> giftTheCao = new ArrayList<GiftInfo>();
	public ArrayList<GiftInfo> giftPhanQua = new ArrayList<GiftInfo>();

	public String username, pass;
	public int soDu = 50000;
	public Vector<Message> tempMessage = new Vector<Message>();
	public Vector<InfoWin> infoWin = new Vector<InfoWin>();

	public long timeRuongServer;
	public boolean sort_giam_dan_bancuoc = true;
	public boolean sort_giam_dan_muccuoc = true;
	public boolean sort_giam_dan_nguoichoi = true;
	public boolean sort_giam_dan_playing = true;
	public boolean sort_giam_dan_full = true;
	public int type_sort = 4;

	public ArrayList<MessInfo> allMess = new ArrayList<MessInfo>();
	public int idRoom = 1;
	public int timerTurnTable = 30;
	public int numberPlayer = 4;

	public int needMoney = 0;
	public int soTienRut;
	public int maxMoney = 0;
	public boolean isNhacNen = true;
	public boolean isAmThanh = true;
	public boolean isRung = false;
	public boolean isNhanLoiMoiChoi = true;
	public boolean isNhanLoiMoiKetBan = true;
	public boolean isHideTabeFull = false;
	public boolean isView = false;
	public boolean isCharging = false;
	public boolean isInAppPurchase = false;

	public int betMoney, moneyTable, moneyto, moneyMinTo, moneyNeedTable;
	public long mucCuoc;
	public String port10 = "", port15 = "", syntax10, syntax15;
	public boolean isKM = false;
	public Sound media_1_youlose;
	public Sound media_2_yun_oh;
	public Sound media_3_dos;
	public Sound media_4_10_pass;
	public Sound media_6_readdy;
	public Sound media_7_talo_ka_ka;
	public Sound media_8_hahah;
	public Sound media_11_great;
	public Sound media_12_30_panalo_whoo;
	public Sound media_13_isang_game_pa;
	public Sound media_14_lets_start;
	public Sound media_15_more;
	public Sound media_23_getthis;
	public Sound media_24_hurryup;
	public Sound media_25_thankyou;
	public Sound media_26_shit;
	public Sound media_27_ohwell;
	public Sound media_28_uy_swert;
	public Sound media_29_ugh;
	public Sound media_33_letsplay;
	public Sound media_34_whowanttobeadearl;
	public Sound media_35badday;
	public Sound media_36_yeahcomplete;
	public Sound media_37_straightflash;

	public Music media_bg_music;
	public Sound media_chiabai;
	public Music media_timecount;
	public Music media_countdown;
	public Sound media_message;
	public Sound media_alert;
	public Sound media_keyboardNormal;
	public Sound media_keyboardDelete;
	public Sound media_keyboardSpase;
	public Sound media_thang;
	public Sound media_thua;
	public Sound media_to;
	public Sound vaophong;

	/**
	 * Creates the instance on the first call and returns that same object on every later call, so
	 * the fields below act as one global state.
	 */
	public static BaseInfo gI() {
		if (instance == null)
			instance = new BaseInfo();
		return instance;

	}

	/**
	 * These two are static, so they belong to the class and are reached without going through
	 * gI().
	 */
	public static float screenX = 0;
	public static int screenY = 0;

	/**
	 * Both formatMoney and formatMoney2 overwrite this one static field and then return it, so it
	 * holds the last result between calls and is shared by every caller.
	 */
	protected static String strMoney = "";

	/**
	 * Shortens an amount and prefixes it with "$ ". A million or more becomes millions with three
	 * thousands digits after a comma. 1,000 to 999,999 becomes thousands with one hundreds digit.
	 * Smaller amounts, including zero and clamped negatives, are printed whole, for example "$
	 * 999".
	 */
	public static String formatMoney(long money) {

		if (money < 0)
			money = 0;
		try {
			int strh = 0, strk = 0, strm = 0;
			// For 1,234,567 strm is 1, and the leftover thousands give strk = 234567 / 1000 = 234,
			// so the result is "1,234M".
			strm = (int) (money / 1000000);
			if (strm > 0) {
				strk = (int) (money % 1000000 / 1000);
				// Fewer than three thousands digits are padded with zeros. strk 50 gives "1,050M",
				// strk 5 gives "1,005M", and exactly one million gives "1,000M".
				if (strk >= 100)
					strMoney = strm + "," + strk + "M";
				else if (strMoney.length() >= 0)
					strMoney = strm + "," + (strk < 10 ? "00" : "0") + strk + "M";
			} else {
				// 12,345 gives strk 12 and strh = 345 / 100 = 3, so the result is "12,3K". When
				// the hundreds digit is zero, as in 12,045, the result is "12K". Integer division
				// cuts the lower digits rather than rounding them, so 12,999 gives "12,9K".
				strk = (int) (money / 1000);
				if (strk > 0) {
					strh = (int) (money % 1000 / 100);
					if (strh > 0)
						strMoney = strk + "," + strh + "K";
					else if (strMoney.length() >= 0)
						strMoney = strk + "K";
				} else {
					if (strMoney.length() >= 0)
						strMoney = money + "";
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "$ " + strMoney.toString();
	}

	/**
	 * Uses the same rules as formatMoney without the "$ " prefix, so 1,234,567 gives "1,234M".
	 */
	public static String formatMoney2(long money) {

		if (money < 0)
			money = 0;
		try {
			int strh = 0, strk = 0, strm = 0;
			strm = (int) (money / 1000000);
			if (strm > 0) {
				strk = (int) (money % 1000000 / 1000);
				if (strk >= 100)
					strMoney = strm + "," + strk + "M";
				else if (strMoney.length() >= 0)
					strMoney = strm + "," + (strk < 10 ? "00" : "0") + strk + "M";
			} else {
				strk = (int) (money / 1000);
				if (strk > 0) {
					strh = (int) (money % 1000 / 100);
					if (strh > 0)
						strMoney = strk + "," + strh + "K";
					else if (strMoney.length() >= 0)
						strMoney = strk + "K";
				} else {
					if (strMoney.length() >= 0)
						strMoney = money + "";
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return strMoney.toString();
	}

	/**
	 * Writes the full amount with a comma between each group of three digits and a "$ " prefix.
	 * The first loop copies the digits back to front and adds a comma after every third one. The
	 * second loop reverses the result back.
	 */
	public static String formatMoneyDetail(long money) {
		if (money < 0)
			money = 0;
		String rs = "";
		String st = money + "";
		// For 1234567 the reversed text grows to "765,432,1", which the second loop turns into
		// "1,234,567".
		for (int i = 0; i < st.length(); i++) {
			rs = rs + st.charAt(st.length() - i - 1);
			// The i < length - 1 test stops a comma after the last digit, so 123456 gives
			// "123,456" and not ",123,456".
			if ((i + 1) % 3 == 0 && i < st.length() - 1) {
				rs += ",";
			}
		}
		st = "";
		for (int i = 0; i < rs.length(); i++) {
			st = st + rs.charAt(rs.length() - i - 1);
		}
		return "$ " + st;
	}

	/**
	 * Uses the same grouping as formatMoneyDetail without the "$ " prefix; negatives again become
	 * "0".
	 */
	public static String formatMoneyDetail2(long money) {
		if (money < 0)
			money = 0;
		String rs = "";
		String st = money + "";
		for (int i = 0; i < st.length(); i++) {
			rs = rs + st.charAt(st.length() - i - 1);
			if ((i + 1) % 3 == 0 && i < st.length() - 1) {
				rs += ",";
			}
		}
		st = "";
		for (int i = 0; i < rs.length(); i++) {
			st = st + rs.charAt(rs.length() - i - 1);
		}
		return st;
	}

	/**
	 * Returns true only when the balance in mainInfo is strictly below currentMinMoney; a balance
	 * equal to the minimum does not count.
	 */
	public boolean checkHettien() {
		return mainInfo.money < currentMinMoney;
	}

	/**
	 * The isPlaying check keeps repeated calls from restarting the track, and looping is turned on
	 * so the music repeats until something stops it.
	 */
	public void startBkgAudio() {
		if (isNhacNen) {
			if (media_bg_music != null) {
				if (!media_bg_music.isPlaying()) {
					media_bg_music.play();
					media_bg_music.setLooping(true);
				}
			}
		}
	}
	/**
	 * A libGDX Sound starts a new instance on each play, so calls that come quickly one after
	 * another overlap instead of restarting.
	 */
	public void start_VAOPHONG(){
		if(isAmThanh) {
			if (vaophong != null) {

				vaophong.play();
			}

		}
	}
	public void startAlertAudio() {
		if (isAmThanh) {
			if (media_alert != null) {
				media_alert.play();
			}
		}
	}

	public void Vibrate() {
	}

	public void startKeyboardNormal() {
		if (isAmThanh) {
			if (media_keyboardNormal != null) {
				media_keyboardNormal.play();
			}
		}
	}

	public void startKeyboardDelete() {
		if (isAmThanh) {
			if (media_keyboardDelete != null) {
				media_keyboardDelete.play();
			}
		}
	}

	public void startKeyboardSpase() {
		if (isAmThanh) {
			if (media_keyboardSpase != null) {
				media_keyboardSpase.play();
			}
		}
	}

	public void startchiabaiAudio() {
		if (isAmThanh) {
			if (media_chiabai != null) {
				media_chiabai.play();
			}
		}
	}

	/**
	 * Starts the countdown once and leaves it looping; a call while it plays does nothing, and no
	 * method here stops it.
	 */
	public void startCountDownAudio() {
		if (isAmThanh) {
			if (media_countdown != null) {
				if (!media_countdown.isPlaying()) {
					media_countdown.play();
					media_countdown.setLooping(true);
				}
			}
		}
	}

	public void startLostAudio() {
	}

	public void startMessageAudio() {
		if (isAmThanh) {
			if (media_message != null) {
				media_message.play();
			}
		}
	}

	/**
	 * Unlike the countdown, this Music is not set to loop, so it plays through once; a call while
	 * it is still playing is ignored.
	 */
	public void startTimeCountAudio() {
		if (isAmThanh) {
			if (media_timecount != null) {
				if (!media_timecount.isPlaying())
					media_timecount.play();
			}
		}
	}

	public void startToAudio() {
		if (isAmThanh) {
			if (media_to != null) {
				if (media_to != null)
					media_to.play();
			}
		}
	}

	public void startWinAudio() {
		if (isAmThanh) {
			if (media_thang != null) {
				media_thang.play();
			}
		}

	}

	public void start11Audio() {
	}

	public void start12Audio() {
	}

	public void start13Audio() {
	}

	public void start14Audio() {
		if (isAmThanh) {
			if (media_14_lets_start != null) {
				media_14_lets_start.play();
			}
		}
	}

	public void start15Audio() {
	}

	public void start23Audio() {
	}

	public void start24Audio() {
	}

	public void start25Audio() {
	}

	public void start26Audio() {
	}

	public void start27Audio() {
	}

	public void start28Audio() {
	}

	public void start29Audio() {
	}

	public void start33Audio() {
	}

	public void start34Audio() {
	}

	public void start35Audio() {
	}

	public void start36Audio() {
	}

	public void start37Audio() {
	}

	public void start3Audio() {
	}

	public void start4Audio() {
	}

	public void start6Audio() {
	}

	public void start7Audio() {
	}

	public void start8Audio() {
	}

	public void start1Audio() {
	}

	public void start2Audio() {
	}
}
