/*
 * Holds the game's shared static values: int codes for profile fields, screens, round results and
 * player actions, the server endpoint, game titles, UI labels, and getGrade, which turns a balance
 * into an index into userGrade. Several arrays and strings here are not final, so any caller can
 * reassign them.
 */
package com.game.casino.philippinegame.statics;

/**
 * Shared constants and UI strings. The int groups are codes compared by value, so each code in a
 * group has a value of its own.
 */
public class Res {
	/**
	 * Together with STATUS through SOLANGDTC further down, this set runs from 0 to 9 with no gaps,
	 * and CASINO takes 10, so a new code here should start at 11 to stay distinct.
	 */
	public static final int FULLNAME = 0;
	public static final int GIOITINH = 1;
	public static final int SINHNHAT = 2;
	public static final int DIACHI = 3;
	public static final int CASINO = 10;
	
	public static String GET_MESSAGE = "message";
	public static String EXTRA_MESSAGE = "message";
		public static String SEND_ID = "YOUR_SENDER_ID";
		/**
		 * Read with the result of getGrade, which lies in 0 to 5, so the array must keep at least
		 * six entries.
		 */
		public static String[] userGrade = { "Beginner", "Senior", "Expert",
				"Master", "Demigod", "The God" };
	public static final String DISPLAY_MESSAGE_ACTION = "am.casino.barahatayo.DISPLAY_MESSAGE";
	
	/**
	 * IP and PORT are compile-time constants, so they are copied into each class that reads them,
	 * and a change only takes effect in classes that are compiled again.
	 */
	public static final String IP = "203.0.113.1";
	public static final int PORT = 2929;
	
	public static final int LANDANGNHAPCUOI = 8;
	public static final int STATUS = 4;
	public static final int SOLANGDTC = 9;
	public static final int SOLANTHANG = 5;
	public static final int SOLANTHUA = 6;
	public static final int SOTIENMAX = 7;

	public static String PUSOYDOS = "Pusoy Dos";
	public static String TONGITS = "Tong Its";
	public static String LUCKY9 = "Lucky 9";
	public static String PEKWA = "PekWa";
	public static String POKER = "POKER";
	public static String TONGITSLABAN = "TONG Its LaBan";

	public static float speedCard = 0.25f;

	/**
	 * Kept apart from TXT_VERSION, which repeats the same number with a prefix, so updating one
	 * leaves the other unchanged.
	 */
	public static String version = "1.0.0";

	public static final int loginScreen = 1;
	public static final int menuScreen = 2;
	public static final int roomScreen = 3;
	public static final int tableScreen = 4;

	public static final String TXT_VERSION = "v1.0.0";
	public static final String TXT_TITLE1 = "Ch\u01a1i vui nh\u1eadn gi\u1ea3i th\u01b0\u1edfng";
	public static final String TXT_XINCHO = "Wait...";
	public static final String TXT_PhoneNumber = "Email support: support@mail.example";
	public static final String TXT_LOGIN = "\u0110\u0103ng nh\u1eadp";
	public static final String TXT_REGISTER = "\u0110\u0103ng k\u00fd";
	public static final String TXT_UPDATE_VERSION = "C\u1eadp nh\u1eadt phi\u00ean b\u1ea3n";
	public static final String TXT_FORGET_PASSWORD = "Qu\u00ean m\u1eadt kh\u1ea9u";

	public static final String TXT_INVENT_FRIEND = "Gi\u1edbi thi\u1ec7u b\u1ea1n ch\u01a1i";

	/**
	 * The two leading spaces are part of these values and of TXT_CHECK_FOLD, so any comparison or
	 * width measurement includes them.
	 */
	public static final String TXT_USERNAME = "  Username";
	public static final String TXT_PASSWORD = "  Password";
	public static final String TXT_RE_PASSWORD = "  Confirm password";
	public static final String TXT_DOILUAT = "\u0110\u1ed5i lu\u1eadt";
	public static final String TXT_BATDAU = "Start";
	public static final String TXT_BOSANSANG = "Not ready";
	public static final String TXT_SANSANG = "Ready";
	public static final String TXT_DANH = "Go";
	public static final String TXT_HA = "Hand";
	public static final String TXT_CHONBAI = "Ch\u1ecdn 1 trong 2 qu\u00e2n b\u00e0i \u0111\u1ec3 m\u1edf: ";
	public static final String TXT_AN = "Get card";
	public static final String TXT_BOC = "Pick up from deck";
	/**
	 * In these pairs index 0 holds the English label, so callers choose a language by passing the
	 * same index to each array.
	 */
	public static final String[] TXT_DAT = { "", "" };
	public static final String[] TXT_FOLD = { "Fold", "B\u1ecf" };
	public static final String[] TXT_CHECK_FOLD = { "  Check/Fold", "  Xem b\u00e0i/B\u1ecf" };
	public static final String[] TXT_CHECK = { "Check", "Xem b\u00e0i" };
	public static final String[] TXT_CALL = { "Call", "Theo" };
	public static final String[] TXT_CALL_ANY = { "Call any", "Theo m\u1ecdi c\u01b0\u1ee3c" };
	public static final String[] TXT_RAISE = { "Raise", "T\u1ed1" };
	public static final String[] TXT_ALLIN = { "All in", "T\u1ea5t tay" };
	public static final String[] TXT_DONGY = { "OK", "\u0110\u1ed3ng \u00fd" };
	public static final String TXT_BOLUOT = "B\u1ecf l\u01b0\u1ee3t";
	public static final String TXT_RUTTIEN = "R\u00fat l\u1ea1i $";

	public static final float TIMEWIN = 1.5f;

	/**
	 * The int codes declared just below give each name's position here, 0 to 6, so reordering this
	 * array or those codes breaks the match.
	 */
	public static final String[] typeCard = { "MOBIFONE", "VINAPHONE", "VIETTEL", "VTC", "FPT",
		"MEGACARD", "ONGAME" };

	public static String linkForum = "";
	
	public static final int MOBIFONE = 0;
	public static final int VINAPHONE = 1;
	public static final int VIETTEL = 2;
	public static final int VTC = 3;
	public static final int FPT = 4;
	public static final int MEGACARD = 5;
	public static final int ONGAME = 6;

	public static final String[] TYPECARD = { "M\u1eadu th\u1ea7u", "\u0110\u00f4i", "Th\u00fa", "S\u00e1m c\u00f4", "S\u1ea3nh",
			"Th\u00f9ng", "C\u00f9 l\u0169", "T\u1ee9 qu\u00fd", "Th\u00f9ng ph\u00e1 s\u1ea3nh" };

	/**
	 * Checks thresholds from the highest down and keeps the first one met, so each bound is
	 * inclusive. For example, 750000 fails 1000000 but meets 500000 and gives 2, which userGrade
	 * maps to Expert. Exactly 200000 gives 1, and anything below it, negatives included, gives 0.
	 */
	public static int getGrade(int balance) {
		int grade = 0;
		if (balance >= 5000000) {
			grade = 5;
		} else if (balance >= 3000000) {
			grade = 4;
		} else if (balance >= 1000000) {
			grade = 3;
		} else if (balance >= 500000) {
			grade = 2;
		} else if (balance >= 200000) {
			grade = 1;
		}
		return grade;
	}

	/**
	 * Result codes run 0 to 5 and the action codes below run 0 to 8, so the two sets overlap in
	 * value and a code only means something together with its set.
	 */
	public static final int RS_U = 0;
	public static final int RS_THANG = 1;
	public static final int RS_THANGTRANG = 2;
	public static final int RS_MOM = 3;
	public static final int RS_CONG = 4;
	public static final int RS_LUNG = 5;

	public static final int AC_XEMBAI = 0;
	public static final int AC_BOLUOT = 1;
	public static final int AC_CHECK = 2;
	public static final int AC_THEO = 3;
	public static final int AC_CALL = 4;
	public static final int AC_UPBO = 5;
	public static final int AC_FOLD = 6;
	public static final int AC_TO = 7;
	public static final int AC_RAISE = 8;
}
