/*
 * Static request builders: each creates a Message for one command, writes the arguments in the
 * order the server reads them, and sends it through NetworkUtil.GI().sendMessage. The private
 * send, sendByte, sendInt, sendText and sendCards helpers cover every body that has at most one
 * field or one card list. An IOException while writing is printed, and the message is still sent
 * with whatever was written before it. Only onGetMessagePass returns its message instead of
 * sending it.
 */
package com.game.casino.philippinegame.clientserver;

import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.network.NetworkUtil;
import com.game.casino.philippinegame.statics.CMDClient;

import java.io.IOException;

/**
 * Builds and sends every client request. Card lists go out as a count byte followed by one byte
 * per card.
 */
public class SendData {

	/**
	 * CMD_THEO with no body; the reply comes back through XiToHandler's CMD_THEO branch.
	 */
	public static void onAccepFollow() {
		send(CMDClient.CMD_THEO);
	}

	/**
	 * Body: game as a byte, room and table as shorts, then the money. For example, game 3, room 2,
	 * table 15 and money 1000 go out as 3, 2, 15, 1000 in that order.
	 */
	public static void onAcceptInviteFriend(byte idGame, short idRoom, short idTable, int money) {
		Message msg = new Message(CMDClient.CMD_ANSWER_INVITE_FRIEND);
		try {
			msg.writer().writeByte(idGame);
			msg.writer().writeShort(idRoom);
			msg.writer().writeShort(idTable);
			msg.writer().writeInt(money);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	/**
	 * The target nick and index come first, then the card count and the raw card bytes. The count
	 * is written with writeByte, so it matches cards.length only while the length fits in a byte.
	 */
	public static void onAttackCard(String nick, byte index, byte[] cards) {
		Message msg = new Message(CMDClient.CMD_GUI_CARD);
		try {
			msg.writer().writeUTF(nick);
			msg.writer().writeByte(index);
			msg.writer().writeByte(cards.length);
			msg.writer().write(cards);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onAutoJoinTable() {
		send(CMDClient.CMD_AUTOJOINTABLE);
	}

	/**
	 * Same command as the two-argument overload, but without the amount field.
	 */
	public static void onBanChuong(byte type) {
		sendByte(CMDClient.CMD_BANCHUONG, type);
	}

	public static void onBanChuong(byte type, int money) {
		Message msg = new Message(CMDClient.CMD_BANCHUONG);
		try {
			msg.writer().writeByte(type);
			msg.writer().writeInt(money);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onBuyAvatar(short idAvatar) {
		Message msg = new Message(CMDClient.CMD_BUY_AVATAR);
		try {
			msg.writer().writeShort(idAvatar);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	/**
	 * The room goes out as a byte here, while onAcceptInviteFriend writes it as a short.
	 */
	public static void onCreateTable(byte idGame, byte idRoom, byte maxPlayer, int money) {
		Message msg = new Message(CMDClient.CMD_CREATETBL);
		try {
			msg.writer().writeByte(idGame);
			msg.writer().writeByte(idRoom);
			msg.writer().writeByte(maxPlayer);
			msg.writer().writeInt(money);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	/**
	 * Both values are written as full ints, type first.
	 */
	public static void onCuocXT(int type, int money) {
		Message msg = new Message(CMDClient.CMD_CUOC);
		try {
			msg.writer().writeInt(type);
			msg.writer().writeInt(money);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onDelMessage(int id) {
		sendInt(CMDClient.CMD_DEL_MESSAGE, id);
	}

	public static void onReadMessage(int id) {
		sendInt(CMDClient.CMD_READ_MESSAGE, id);
	}

	/**
	 * A single card byte with no count in front, unlike onFireCardTL on the same command.
	 */
	public static void onFireCard(int card) {
		sendByte(CMDClient.CMD_FIRE_CARD, card);
	}

	/**
	 * The same command as onFireCard but with a count prefix: cards {5, 18, 31} go out as 3, 5,
	 * 18, 31.
	 */
	public static void onFireCardTL(int[] cards) {
		sendCards(CMDClient.CMD_FIRE_CARD, cards);
	}

	public static void onFlip3Cay() {
		send(CMDClient.CMD_FLIP_3CAY);
	}

	/**
	 * Same count-then-cards body as firing, on the eat command.
	 */
	public static void onGetCardFromPlayer(int[] cards) {
		sendCards(CMDClient.CMD_EAT_CARD, cards);
	}

	public static void onGetCardNoc() {
		send(CMDClient.CMD_GET_CARD);
	}

	public static void onGetFriendList() {
		send(CMDClient.CMD_FRIEND_LIST);
	}

	public static void onGetInboxMessage() {
		send(CMDClient.CMD_GET_INBOX_MESSAGE);
	}

	public static void onGetInfoGift() {
		send(CMDClient.CMD_INFO_GIFT);
	}

	public static void onGetInfomation() {
		send(CMDClient.CMD_INFOMATION);
	}

	public static void onGetListInvite() {
		send(CMDClient.CMD_LIST_INVITE);
	}

	public static void onGetListSkull() {
		send(CMDClient.CMD_LIST_SKULL);
	}

	/**
	 * Returned unsent: the caller hands it to NetworkUtil.connect, which sends it once the socket
	 * is up.
	 */
	public static Message onGetMessagePass(String user) {
		Message msg = new Message(CMDClient.CMD_GET_PASS);
		try {
			msg.writer().writeUTF(user);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return msg;
	}

	/**
	 * The list type goes out as a single byte on CMD_TOP_PLAYER; ProcessHandler passes both
	 * top-list replies to onTopPlayer.
	 */
	public static void onGetTop10(int type) {
		sendByte(CMDClient.CMD_TOP_PLAYER, type);
	}

	public static void onHaPhom(int[] cards) {
		sendCards(CMDClient.CMD_DROP_PHOM, cards);
	}

	public static void onInviteFriend(String nick) {
		sendText(CMDClient.CMD_INVITE_FRIEND, nick);
	}

	public static void onKick(String nick) {
		sendText(CMDClient.CMD_KICK, nick);
	}

	public static void onViewInfoFriend(String nick) {
		sendText(CMDClient.CMD_VIEW_INFO_FRIEND, nick);
	}

	public static void changeName(String name) {
		sendText(CMDClient.CMD_CHANGE_NAME, name);
	}

	public static void onSendGiftCode(String code) {
		sendText(CMDClient.GIFT_CODE, code);
	}

	public static void onSetTblPass(String pass) {
		sendText(CMDClient.CMD_SET_PASSWORD, pass);
	}

	public static void onJoinRoom(String nick, byte idRoom) {
		Message msg = new Message(CMDClient.CMD_JOIN_ROOM);
		try {
			msg.writer().writeUTF(nick);
			msg.writer().writeByte(idRoom);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	/**
	 * idTable is taken as an int but written with writeShort, the same width ProcessHandler reads
	 * into BaseInfo.idTable, so only values in short range come through intact.
	 */
	public static void onJoinTable(String nick, int idTable, String pass, int money) {
		Message msg = new Message(CMDClient.CMD_JOIN_TABLE);
		try {
			msg.writer().writeUTF(nick);
			msg.writer().writeShort(idTable);
			msg.writer().writeUTF(pass);
			msg.writer().writeInt(money);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	/**
	 * Target nick first, then the item id, on the same command ProcessHandler hands to onUseItem.
	 */
	public static void onNemVatPham(String nick, byte idItem) {
		Message msg = new Message(CMDClient.CMD_UER_ITEM);
		try {
			msg.writer().writeUTF(nick);
			msg.writer().writeByte(idItem);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onOutTable() {
		send(CMDClient.CMD_EXIT_TABLE);
	}

	public static void onStartGame() {
		send(CMDClient.CMD_START_GAME);
	}

	public static void onSendSkipTurn() {
		send(CMDClient.CMD_PASS);
	}

	public static void onUpdateRoom() {
		send(CMDClient.CMD_UPDATE_ROOM);
	}

	/**
	 * The int is written with writeByte, so only values that fit in a byte arrive unchanged.
	 */
	public static void onReady(int ready) {
		sendByte(CMDClient.CMD_READY, ready);
	}

	public static void onRequirFinish(int type) {
		sendByte(CMDClient.CMD_REQUIRFINISH, type);
	}

	public static void onSendAddFriend(byte type, String nick) {
		Message msg = new Message(CMDClient.CMD_ADD_FRIEND);
		try {
			msg.writer().writeByte(type);
			msg.writer().writeUTF(nick);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onSendCuocBC(int money) {
		sendInt(CMDClient.CMD_CUOC_3CAY, money);
	}

	/**
	 * Same command as the one-argument form, with the nick appended after the amount.
	 */
	public static void onSendCuocBC(int money, String nick) {
		Message msg = new Message(CMDClient.CMD_CUOC_3CAY);
		try {
			msg.writer().writeInt(money);
			msg.writer().writeUTF(nick);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	/**
	 * Sent on CMD_JOIN_GAME, whose reply ProcessHandler passes to onJoinGame.
	 */
	public static void onSendGameID(byte idGame) {
		sendByte(CMDClient.CMD_JOIN_GAME, idGame);
	}

	public static void onSendGetMoney(int money) {
		sendInt(CMDClient.CMD_GET_MONEY, money);
	}

	public static void onSendGift(int id, int price) {
		Message msg = new Message(CMDClient.CMD_SEND_GIFT);
		try {
			msg.writer().writeInt(id);
			msg.writer().writeInt(price);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onSendMsgChat(String text) {
		sendText(CMDClient.CMD_CHAT_MSG, text);
	}

	/**
	 * The strings are written back to back in array order with no count, so the server must know
	 * how many to expect; an empty array sends the bare command.
	 */
	public static void onUpdateProfile(String[] info) {
		Message msg = new Message(CMDClient.CMD_UPDATE_PROFILE);
		try {
			for (int i = 0; i < info.length; i++) {
				msg.writer().writeUTF(info[i]);
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	/**
	 * Goes out on CMD_USE_AVATAR, not on CMD_UER_ITEM, and the id is written as a short.
	 */
	public static void onUseItem(int idItem) {
		Message msg = new Message(CMDClient.CMD_USE_AVATAR);
		try {
			msg.writer().writeShort(idItem);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	/**
	 * Sends only the command, with an empty body.
	 */
	private static void send(byte command) {
		NetworkUtil.GI().sendMessage(new Message(command));
	}

	private static void sendByte(byte command, int value) {
		Message msg = new Message(command);
		try {
			msg.writer().writeByte(value);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	private static void sendInt(byte command, int value) {
		Message msg = new Message(command);
		try {
			msg.writer().writeInt(value);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	private static void sendText(byte command, String text) {
		Message msg = new Message(command);
		try {
			msg.writer().writeUTF(text);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	/**
	 * One count byte, then one byte per card in array order; an empty array sends just a 0. A null
	 * array throws NullPointerException, which the IOException catch does not stop, so it reaches
	 * the caller.
	 */
	private static void sendCards(byte command, int[] cards) {
		Message msg = new Message(command);
		try {
			msg.writer().writeByte(cards.length);
			for (int i = 0; i < cards.length; i++) {
				msg.writer().writeByte(cards[i]);
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}
}
