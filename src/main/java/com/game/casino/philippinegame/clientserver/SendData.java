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

	public static void onAccepFollow() {
		Message msg = new Message(CMDClient.CMD_THEO);
		NetworkUtil.GI().sendMessage(msg);
	}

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
		Message msg = new Message(CMDClient.CMD_AUTOJOINTABLE);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onBanChuong(byte type) {
		Message msg = new Message(CMDClient.CMD_BANCHUONG);
		try {
			msg.writer().writeByte(type);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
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
		Message msg = new Message(CMDClient.CMD_DEL_MESSAGE);
		try {
			msg.writer().writeInt(id);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onReadMessage(int id) {
		Message msg = new Message(CMDClient.CMD_READ_MESSAGE);
		try {
			msg.writer().writeInt(id);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onFireCard(int card) {
		Message msg = new Message(CMDClient.CMD_FIRE_CARD);
		try {
			msg.writer().writeByte(card);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onFireCardTL(int[] cards) {
		Message msg = new Message(CMDClient.CMD_FIRE_CARD);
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

	public static void onFlip3Cay() {
		Message msg = new Message(CMDClient.CMD_FLIP_3CAY);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onGetCardFromPlayer(int[] cards) {
		Message msg = new Message(CMDClient.CMD_EAT_CARD);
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

	public static void onGetCardNoc() {
		Message msg = new Message(CMDClient.CMD_GET_CARD);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onGetFriendList() {
		Message msg = new Message(CMDClient.CMD_FRIEND_LIST);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onGetInboxMessage() {
		Message msg = new Message(CMDClient.CMD_GET_INBOX_MESSAGE);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onGetInfoGift() {
		Message msg = new Message(CMDClient.CMD_INFO_GIFT);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onGetInfomation() {
		Message msg = new Message(CMDClient.CMD_INFOMATION);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onGetListInvite() {
		Message msg = new Message(CMDClient.CMD_LIST_INVITE);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onGetListSkull() {
		Message msg = new Message(CMDClient.CMD_LIST_SKULL);
		NetworkUtil.GI().sendMessage(msg);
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

	public static void onGetTop10(int type) {
		Message msg = new Message(CMDClient.CMD_TOP_PLAYER);
		try {
			msg.writer().writeByte(type);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onHaPhom(int[] cards) {
		Message msg = new Message(CMDClient.CMD_DROP_PHOM);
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

	public static void onInviteFriend(String nick) {
		Message msg = new Message(CMDClient.CMD_INVITE_FRIEND);
		try {
			msg.writer().writeUTF(nick);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onKick(String nick) {
		Message msg = new Message(CMDClient.CMD_KICK);
		try {
			msg.writer().writeUTF(nick);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onViewInfoFriend(String nick) {
		Message msg = new Message(CMDClient.CMD_VIEW_INFO_FRIEND);
		try {
			msg.writer().writeUTF(nick);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void changeName(String name) {
		Message msg = new Message(CMDClient.CMD_CHANGE_NAME);
		try {
			msg.writer().writeUTF(name);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onSendGiftCode(String code) {
		Message msg = new Message(CMDClient.GIFT_CODE);
		try {
			msg.writer().writeUTF(code);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onSetTblPass(String pass) {
		Message msg = new Message(CMDClient.CMD_SET_PASSWORD);
		try {
			msg.writer().writeUTF(pass);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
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
		Message msg = new Message(CMDClient.CMD_EXIT_TABLE);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onStartGame() {
		Message msg = new Message(CMDClient.CMD_START_GAME);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onSendSkipTurn() {
		Message msg = new Message(CMDClient.CMD_PASS);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onUpdateRoom() {
		Message msg = new Message(CMDClient.CMD_UPDATE_ROOM);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onReady(int ready) {
		Message msg = new Message(CMDClient.CMD_READY);
		try {
			msg.writer().writeByte(ready);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onRequirFinish(int type) {
		Message msg = new Message(CMDClient.CMD_REQUIRFINISH);
		try {
			msg.writer().writeByte(type);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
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
		Message msg = new Message(CMDClient.CMD_CUOC_3CAY);
		try {
			msg.writer().writeInt(money);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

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

	public static void onSendGameID(byte idGame) {
		Message msg = new Message(CMDClient.CMD_JOIN_GAME);
		try {
			msg.writer().writeByte(idGame);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onSendGetMoney(int money) {
		Message msg = new Message(CMDClient.CMD_GET_MONEY);
		try {
			msg.writer().writeInt(money);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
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
		Message msg = new Message(CMDClient.CMD_CHAT_MSG);
		try {
			msg.writer().writeUTF(text);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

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

	public static void onUseItem(int idItem) {
		Message msg = new Message(CMDClient.CMD_USE_AVATAR);
		try {
			msg.writer().writeShort(idItem);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}
}
