/*
 * Callback contract for server events such as chat, turns, card plays, bets, tables, rooms,
 * accounts, messages and invitations. PHandler keeps one static implementation and calls it after
 * it has decoded a message's fields. For the card and bet commands, and for a disconnect, it
 * passes plain values; the many methods that take a Message hand over the raw message for the
 * implementer to read. Two names, onNickSkip and onUpdateVersion, are overloaded, and Java picks
 * the version from the argument types.
 */
package com.game.casino.philippinegame.clientserver;

import com.game.casino.philippinegame.network.Message;

public interface IChatListener {

	// khi chat room
	public void onMsgChat(String nick, String mes);

	/**
	 * PHandler's pass command calls this two-String overload, not the Message one, passing the two
	 * strings it read in order.
	 */
	public void onNickSkip(String nick,String turnName);

	// khi toi den luot minh chu
	public void onSetTurn(Message ms);

	public void onFinishGame(Message msg);

	public void onFinishTurn();

	public void onUpdateRoom(int totalTB,Message me);

	// kick nguoi khac
	public void onKickOK();

	/**
	 * Narrow wire-sized types are kept here: pos and gender are bytes and idAvatar is a short.
	 */
	public void onUserJoinTable(int tbid, String nick, String displayname, byte pos, int money,
			byte gender, int folowmoney, short idAvatar);

	public void onUserExitTable(int idTb, String master, String nick);

	public void onJoinTableSuccess(Message message);

	public void onJoinTableFail(String mes);

	public void onUpdateMoneyMessage(String nick, int money);

	public void onChangeRuleTbl(byte luatChoi);

	public void onJoinRoomFail(String mes);

	public void onSetMoneyTable(int money);

	public void onGetMoney();

	public void onChangeName(Message message);

	public void onUpdateMoneyTbl(Message message);

	public void onGetInfomation(Message message);

	/**
	 * PHandler reads the card id before the two names, but passes it last.
	 */
	public void onBalanceCard(String _nameOneCard, String _nameTwoCard,
			int cardId);

	/**
	 * Both arrays hold bytes widened to int; phomCards has its own length byte on the wire and
	 * attachedCards a second one.
	 */
	public void onAttachCard(String fromPlayer, String toPlayer, byte index,
			int[] phomCards, int[] attachedCards);

	/**
	 * Only called when the card byte is not -1; on -1 no callback runs.
	 */
	public void onGetCardNocSuccess(String _name, int _idCard);

	/**
	 * Called with no details when the card byte is -1.
	 */
	public void onEatCardFail();

	/**
	 * from and to are the two names read after the card byte, in that order.
	 */
	public void onEatCardSuccess(String from,String to,int _idCard);

	/**
	 * Signalled by a card byte of -1; nothing else is read then.
	 */
	public void onFireCardFail();

	// khi nick vut dc 1 quan bai
	public void onFireCard(String nick,String turnName,int[] _id);

	/**
	 * cardId holds signed bytes widened to int, so a byte 0xFF arrives as -1.
	 */
	public void onDropPhomSuccess(String _name, int[] cardId);

	/**
	 * Called when the leading result byte is 0.
	 */
	public void onDropPhomFail();


	/**
	 * Overloaded by onUpdateVersion(Message), which gets the raw message instead of the three
	 * strings.
	 */
	public void onUpdateVersion(String version,String link,String description);

	// dang ki
	public void onRegSuccess(Message msg);

	public void onRegFail(String mes);

	// dang nhap
	public void onLoginSuccess(Message msg);

	public void onLoginFail(int num, String mes);

	// khi bi loi mang
	public void onDisConnect();

	public void onConnectionFail();

	public void onMessageServer(String mes);

	/**
	 * namePlayer is empty unless type is 0, because only type 0 carries a player name.
	 */
	public void onNickCuocBaCay(byte type, int moneyCuoc, String nameMaster,String namePlayer);

	/**
	 * Also gets the raw Message, so it can read any fields beyond the amount and name.
	 */
	public void onNickTheo(int money, String _name, Message _m);

	public void onNickCuoc(int moneyInPot, int soTienTo, int moneyBoRa, String _name, Message _m);

	public void onChatMessage(String _nameSend, String _message, boolean _isCtrl);

	public void InfoCardPlayerInTbl(Message mess);

	public void InfoGift(Message message);

	public void onUpdateVersion(Message msg);



	public void onAddMoneyPot(Message ms);

	public void onTimeAuToStart(Message msg);

	public void startFlip(Message message);

	public void onCardFlip(Message message);

	public void onUpdateProfile(int code, String info);

	public void  onProfile(Message message);

	//Gui danh sach ban choi
	public void onListTable(int totalTB, Message message);
    //game code
	public void onGameID(Message message);

	public void onStartSuccess(Message message);
    public void onStartFail(String _mess);

	public void onStartForView(Message message);

	//danh sach top player
	public void onTopPlayer( Message message);

	public void onDetailUser(Message message);

	/**
	 * The overload that gets a Message; a call with two String arguments binds to the other
	 * onNickSkip.
	 */
	public void onNickSkip(String cardGui, Message message);

	public void onEvent(Message message);

	public void onNewEvent(Message message);

	public void onFlip3Cay(Message message);

	public void onInfoMe(Message message);

	public void onInfoPockerTbale(Message message);

	public void onSetNewMaster(String mIdName);

    public void onSysKick();

	public void onRequirFinish(Message message);

	public void onAllCardPlayerFinish(Message message);

	public void onUseItem(Message message);

	public void onUseAvatar(Message message);

	public void onBuyAvatar(Message message);

	public void onInboxMessage(Message message);

	public void onReadMessage(Message message);

	public void onUnReadMessage(Message message);

	public void onDelMessage(Message message);

	public void onCuoc3Cay(Message message);

	public void onGetBoxGift(Message message);

	public void onGetAlertLink(Message message);

	public void onListSkull(Message message);

	public void onListRoom(Message message);

	public void onBanChuong(Message message);

	public void infoWinPlayer(Message message);

	public void onFriendList(Message message);

	public void onListItem(Message message);

	public void onAddFriend(Message message);

	public void onIntroduceFriend(String mess, String link);

	public void onGetPhoneCSKH(Message message);

	public void onInfoSMS(Message message);

	public void onAddCardTbl(Message message);

	public void onJoinGame(Message message);

	public void onGetPass(Message message);

	public void onListInvite(Message message);

	/**
	 * gameid is a byte and roomid and tblid are shorts; stored into int fields such as
	 * MainGame.gameID and roomID, they widen without loss.
	 */
	public void onInvite(String nickInvite, String displayName,
			byte gameid, short roomid, short tblid, int money, int minMoney, int maxMoney);

    public void onReady(Message message);

	public void onUpdateVersionNew(String message);

    public void onPaypalInfo(Message message);

	public void onBeginRiseBacay(Message message);

}
