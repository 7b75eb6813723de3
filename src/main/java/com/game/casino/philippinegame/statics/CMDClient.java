/*
 * Maps command names to byte codes, each a static final constant. The constants are listed in
 * loose groups rather than in numeric order, and they use the signed byte range, including zero
 * and negative values. No constant uses 49, 50 or 61. Because they are compile-time constants,
 * their values are copied into every class compiled against them, so changing a number means
 * rebuilding those classes too.
 */
package com.game.casino.philippinegame.statics;

public class CMDClient {

	/**
	 * Value 1 is also used by PROVIDER_ID below, so a byte of 1 alone does not tell which of the
	 * two is meant.
	 */
	public static final byte CMD_LIST_ROOM					= 1;
	public static final byte CMD_LIST_TABLE					= 2;
	public static final byte CMD_JOIN_TABLE					= 3;
	public static final byte CMD_FIRE_CARD 					= 4;
	public static final byte CMD_GET_CARD 					= 5;
	public static final byte CMD_EAT_CARD 					= 6;
	public static final byte CMD_DROP_PHOM 					= 7;
	public static final byte  CMD_JOIN_GAME    				= 8;
	public static final byte  CMD_AVATAR_ME   				= 9;
	public static final byte  CMD_SHOP_AVATAR   			= 10;
	public static final byte  CMD_BUY_AVATAR    			= 11;
	public static final byte  CMD_PROFILE     				= 12;
	public static final byte  CMD_ADD_FRIEND     			= 13;
	public static final byte  CMD_TOP_PLAYER     			= 14;
	public static final byte  CMD_START_GAME     			= 15;

	public static final byte  CMD_EXIT_TABLE    			= 16;
	public static final byte  CMD_EXIT_ROOM     			= 17;
	public static final byte  CMD_UPDATE_CURRENT_TABLE      = 18;
	public static final byte  CMD_USER_JOIN_TABLE           = 19;

	public static final byte  CMD_JOIN_ROOM    				= 20;
	public static final byte  CMD_EXIT_GAME    				= 21;
	public static final byte  CMD_SET_TURN     				= 22;
	public static final byte  CMD_INFOMATION        		= 23;
	public static final byte  CMD_CHAT_MSG					= 24;
	public static final byte  CMD_READY						= 25;
	public static final byte CMD_LIST_USER_IN_ROOM			= 26;
	public static final byte CMD_VESION = 27;
	public static final byte CMD_MOM = 28;
	public static final byte CMD_BALANCE = 29;
	public static final byte CMD_U = 30;
	public static final byte  CMD_GUI_CARD					= 31;
	public static final byte  CMD_ALLCARD_FINISH			= 32;
	public static final byte  CMD_GAMEOVER					= 33;
	public static final byte  CMD_INVITE_FRIEND				= 34;
	public static final byte  CMD_ANSWER_INVITE_FRIEND		= 35;
	public static final byte  CMD_RESPONSE_INVITE			= 36;
	public static final byte  CMD_TOP_RICH		            = 37;
	public static final byte  CMD_REGISTER   	            = 38;
	public static final byte  CMD_GET_CAPCHA   	            = 39;
	public static final byte CMD_VIEW = 40;
	public static final byte CMD_KICK = 41;
	public static final byte  CMD_FRIEND_LIST	   	        = 42;
	public static final byte  CMD_UPDATE_WAITTING_ROOM	    = 43;
	public static final byte  CMD_UPDATE_ROOM				= 44;
	public static final byte CMD_UPDATE_PROFILE				= 45;
	public static final byte CMD_PING_PONG = 46;
	public static final byte CMD_KILL_PIG = 47;
	public static final byte CMD_PASS = 48;
	
	public static final byte  CMD_GET_INBOX_MESSAGE  	    = 51;
	public static final byte  CMD_SEND_MESSAGE  			= 52;
	public static final byte  CMD_DEL_MESSAGE   			= 53;
	public static final byte  CMD_READ_MESSAGE   			= 54;
	public static final byte  CMD_UNREAD_MESSAGE   			= 55;
	public static final byte CMD_GET_SMS_STRUCTURE = 56;
	public static final byte CMD_ID_GAME = 57;
	
	public static final byte CMD_FINISH = 58;
	
	
	
	public static final byte CMD_CUOC = 59;
	
	public static final byte CMD_THEO = 60;
	
	
	
	public static final byte CMD_HA_PHOM_TAY = 62;
	
	public static final byte CMD_USE_AVATAR = 63;
	
	public static final byte CMD_ACTIVE = 64;

	public static final byte CMD_REQUEST_GET_ALL_AVATAR = 65;
	
	public static final byte CMD_SET_PASSWORD  = 66;	
	
	public static final byte CMD_SET_NEW_MASTER = 67;
	
	
	public static final byte CMD_CHANGERULETBL = 68;
	
	/**
	 * Codes 69 to 71 are declared as 71, then 70, then 69, so check the values rather than their
	 * position before picking a new code.
	 */
	public static final byte CMD_FINISHTURNTLMN = 71;
	
	public static final byte CMD_RANK = 70;
	
	
	public static final byte CMD_UPDATEMONEY_PLAYER_INTBL = 69;

	/**
	 * Negative codes are ordinary byte values and stay negative when widened to int, so -78
	 * matches a signed read of the byte, not an unsigned 178.
	 */
	public static final byte  CMD_CREATETBL    				= -78;
	public static final byte  CMD_LIST_SKULL    			= -77;
	
	/**
	 * Zero is also the default value of any byte field or array element, so an unset byte equals
	 * this code.
	 */
	public static final byte  CMD_LOGIN        				= 0;
	public static final byte  CMD_CHAT        				= 106;

	public static final byte  VALIDATION_PURCHASE        	= -73;
	/**
	 * Shares value 1 with CMD_LIST_ROOM, so the two cannot both be case labels in one switch on
	 * the command byte, because Java rejects duplicate case values.
	 */
	public static final byte PROVIDER_ID = 1;
	public static final byte CMD_PURCHASE_SUCCESS_IOS = -75;
	public static final byte CMD_SMS = 107;
	/**
	 * -1 has all eight bits set, and an unsigned read gives it as 255.
	 */
	public static final byte CMD_SEND_PROVIDER = -1;
	public static final byte CMD_PURCHASE_SUCCESS = -76;
	public static final byte GIFT_CODE = -74;
	public static final byte PAYCARD = 108;
	public static final byte CMD_UPDATE_MONEY = 109;
	public static final byte CMD_UPDATE_VERSION = 110;

	public static final byte CMD_GET_PASS = 111;
	public static final byte CMD_SET_MONEY = 105;
	public static final byte CMD_VIEW_INFO_FRIEND = 104;
	
	public static final byte CMD_ALERT_LINK = -103;
	
	public static final byte CMD_GETPHONECSKH = -104;
	
	public static final byte CMD_GOP_Y = 103;

	public static final byte CMD_TRANFER_MONEY  = 102;
	public static final byte CMD_SERVER_MESSAGE   = 101;

	
	public static final byte CMD_START_GAME_VIEW = -55;
	
	public static final byte MATCH_TURN           = -2;
	public static final byte CMD_EVENT = -13;
	public static final byte CMD_SESSION_ID = -27;
	
	public static final byte CMD_BANCHUONG = -82;
	public static final byte CMD_CUOC_3CAY = -85;


	
	public static final byte CMD_REQUIRFINISH = -84;
	
	public static final byte CMD_ADDMONEY_POT = -83;

	
	public static final byte INTRODUCE_FRIEND = -118;
	
	public static final byte CMD_ADDCARDTABLE_POCKER = -106;
	public static final byte CMD_BEGINRISE_3CAY = -87;
	public static final byte CMD_FLIP_3CAY = -86;
	public static final byte CMD_JOINCHATROOM 			= -114; 	
	public static final byte CMD_MSGCHATROOM 			= -113;
	/**
	 * 113 and 114 sit just past the 101 to 111 block, so the positive codes above 100 run up to
	 * 114.
	 */
	public static final byte CMD_LIST_INVITE 			= 114;
	public static final byte CMD_ADD_FRIEND_CHAT 			=  113;
	public static final byte  CMD_REGISTER_GCM   	        = -92;

	

	
	
	
	public static final byte CMD_CHANGE_NAME = -81;
	public static final byte CMD_GIFT = -79;
	public static final byte CMD_INFOPOCKERTABLE = -109;
	public static final byte CMD_GET_MONEY = -97;
	
	public static final byte CMD_INFO_ME = -88;
	
	public static final byte CMD_INFO_WINPLAYER = -101;
	
	public static final byte CMD_TIME_AUTOSTART = -96;
	public static final byte CMD_INFOPLAYER_TBL = -100;
	public static final byte CMD_TBLID = -111;
	public static final byte CMD_INFO_GIFT = -99;
	public static final byte CMD_SEND_GIFT = -98;
	public static final byte CMD_LOGIN_NEW = -72;
	
	//PAYPAL
	public static final byte CMD_PAYPAL_REQ = -70;
	public static final byte CMD_PAYPAL_INFO = -71;
	public static final byte CMD_START_FLIP = -95;
	public static final byte CMD_FLIP_CARD = -94;
	public static final byte CMD_UPDATE_VERSION_NEW = -93;
	/**
	 * The compiler does not flag two constants with the same value, so check the whole list before
	 * adding a code; the lowest negative in use is -118.
	 */
	public static final byte CMD_AUTOJOINTABLE = -112;
	
	public static final byte CMD_NEW_EVENT = -89;
	
	public static final byte CMD_UER_ITEM = -80;
	
}
