/*
 * Decodes every server message whose layout all games share and hands the result to one static
 * IChatListener, reading fields in the exact order the server wrote them. processMessage does not
 * dispatch on the network thread; it posts the inherited dispatch to the render thread, which then
 * reaches serviceMessage with the command id. Any command the switch does not list goes, with its
 * body still unread, to the static second handler. Both setListenner and setSecondHandler have to
 * be called before traffic arrives, because every branch and the default use those fields without
 * a null check.
 */
package com.game.casino.philippinegame.clientserver;

import com.badlogic.gdx.Gdx;
import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.network.MessageHandler;
import com.game.casino.philippinegame.network.ServiceException;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.CMDClient;

import java.io.IOException;

/**
 * The handler registered with NetworkUtil. It decodes the commands every game shares and hands any
 * other command to the second handler that ListernerServer.onGameID chose for the current game.
 */
public class ProcessHandler extends MessageHandler {

	/**
	 * Created lazily by getInstance and then reused, so every caller shares one handler.
	 */
	private static ProcessHandler instance = null;
	/**
	 * Static, so it is shared by all callers and the last setListenner call wins; it is read when
	 * a message is handled, not when one is posted.
	 */
	private static IChatListener listenner;
	/**
	 * Receives every command the switch does not match, so swapping it changes how game-specific
	 * traffic is decoded from the next message on.
	 */
	private static MessageHandler second;

	/**
	 * The first call creates the handler and every later call returns that same object.
	 */
	public static ProcessHandler getInstance() {
		if (instance == null)
			instance = new ProcessHandler();
		return instance;
	}

	public static void setListenner(IChatListener listenner) {
		ProcessHandler.listenner = listenner;
	}

	public static void setSecondHandler(MessageHandler handler) {
		second = handler;
	}

	@Override
	public void processMessage(final Message msg) {
		// Listener callbacks change scene2d actors, so they run on the render thread.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// ProcessHandler.super is needed here: inside the anonymous Runnable a bare super
				// would mean Runnable's Object, not MessageHandler.
				ProcessHandler.super.processMessage(msg);
			}
		});
	}

	/**
	 * paramInt is the command id. Each read consumes the message in sequence, so the reads in a
	 * branch must follow the server layout field by field; a branch that reads too little or too
	 * much shifts every later field. An IOException from a short body is printed and the rest of
	 * that message is dropped, so in that case no callback runs.
	 */
	@Override
	protected void serviceMessage(Message message, int paramInt)
			throws ServiceException {
		try {
			switch (paramInt) {

			case CMDClient.CMD_LOGIN: {
				// A leading status: 1 is success, anything else is followed by the reason.
				byte status = message.reader().readByte();
				if (status == 1) {
					listenner.onLoginSuccess(message);
				} else {
					// The reason string exists only on the failure path, so it is read only there;
					// status is passed on too, so the listener can tell one failure code from
					// another.
					listenner.onLoginFail(status, message.reader().readUTF());
				}
			}
				break;
			case CMDClient.CMD_REGISTER: {
				byte status = message.reader().readByte();
				if (status == 1) {
					listenner.onRegSuccess(message);
				} else {
					// Unlike login, only the reason goes to the listener; the status byte itself
					// is dropped.
					listenner.onRegFail(message.reader().readUTF());
				}
			}
				break;
			case CMDClient.CMD_JOIN_ROOM: {
				byte status = message.reader().readByte();
				if (status == 1) {
					// Only the table count is read here; onListTable reads the table entries from
					// the rest of the same message, so it must read exactly count of them.
					short count = message.reader().readShort();
					listenner.onListTable(count, message);
				} else {
					listenner.onJoinRoomFail(message.reader().readUTF());
				}
			}
				break;
			case CMDClient.CMD_UPDATE_ROOM:
				// The short is read first and passed separately, and the listener reads whatever
				// follows it from the message.
				listenner.onUpdateRoom(message.reader().readShort(), message);
				break;
			case CMDClient.CMD_JOIN_TABLE: {
				byte status = message.reader().readByte();
				if (status == 1) {
					// The stages read these, and no other message sets them.
					BaseInfo.gI().idTable = message.reader().readShort();
					BaseInfo.gI().moneyTable = message.reader().readInt();
					BaseInfo.gI().betMoney = message.reader().readInt();
					BaseInfo.gI().isView = message.reader().readBoolean();
					listenner.onJoinTableSuccess(message);
				} else {
					listenner.onJoinTableFail(message.reader().readUTF());
				}
			}
				break;
			case CMDClient.CMD_START_GAME: {
				byte status = message.reader().readByte();
				if (status == 1) {
					listenner.onStartSuccess(message);
				} else {
					listenner.onStartFail(message.reader().readUTF());
				}
			}
				break;

			// Eight fields in a fixed order: table id, nick, display name, seat, money, gender, a
			// second money value, avatar id. Reordering any read here would hand every later
			// argument the wrong bytes.
			case CMDClient.CMD_USER_JOIN_TABLE: {
				short tbid = message.reader().readShort();
				String nick = message.reader().readUTF();
				String displayname = message.reader().readUTF();
				byte pos = message.reader().readByte();
				int money = message.reader().readInt();
				byte gender = message.reader().readByte();
				int folowmoney = message.reader().readInt();
				short idAvatar = message.reader().readShort();
				listenner.onUserJoinTable(tbid, nick, displayname, pos, money,
						gender, folowmoney, idAvatar);
			}
				break;
			case CMDClient.CMD_EXIT_TABLE: {
				short tbid = message.reader().readShort();
				String master = message.reader().readUTF();
				// The third field is read inline as an argument; Java evaluates arguments left to
				// right and the two locals were read before it, so the wire order still holds.
				listenner.onUserExitTable(tbid, master, message.reader().readUTF());
			}
				break;
			case CMDClient.CMD_CHAT_MSG: {
				String nick = message.reader().readUTF();
				// Every chat arriving through this command is passed with the flag false.
				listenner.onChatMessage(nick, message.reader().readUTF(), false);
			}
				break;
			case CMDClient.CMD_INVITE_FRIEND: {
				String nick = message.reader().readUTF();
				String displayname = message.reader().readUTF();
				byte idGame = message.reader().readByte();
				short idRoom = message.reader().readShort();
				short idTable = message.reader().readShort();
				int bet = message.reader().readInt();
				int minMoney = message.reader().readInt();
				int maxMoney = message.reader().readInt();
				listenner.onInvite(nick, displayname, idGame, idRoom, idTable,
						bet, minMoney, maxMoney);
			}
				break;
			case CMDClient.CMD_UPDATE_MONEY: {
				String nick = message.reader().readUTF();
				listenner.onUpdateMoneyMessage(nick, message.reader().readInt());
			}
				break;
			case CMDClient.CMD_UPDATE_PROFILE: {
				int code = message.reader().readInt();
				listenner.onUpdateProfile(code, message.reader().readUTF());
			}
				break;
			case CMDClient.CMD_VESION: {
				String version = message.reader().readUTF();
				String link = message.reader().readUTF();
				// Java's left-to-right evaluation means the last string is read only after version
				// and link, matching the wire order.
				listenner.onUpdateVersion(version, link, message.reader().readUTF());
			}
				break;
			case CMDClient.INTRODUCE_FRIEND: {
				String text = message.reader().readUTF();
				listenner.onIntroduceFriend(text, message.reader().readUTF());
			}
				break;
			case CMDClient.CMD_MSGCHATROOM: {
				String nick = message.reader().readUTF();
				listenner.onMsgChat(nick, message.reader().readUTF());
			}
				break;
			case CMDClient.CMD_SET_NEW_MASTER:
				// Each of the next cases reads exactly one field and passes it straight on.
				listenner.onSetNewMaster(message.reader().readUTF());
				break;
			case CMDClient.CMD_CHANGERULETBL:
				listenner.onChangeRuleTbl(message.reader().readByte());
				break;
			case CMDClient.CMD_SERVER_MESSAGE:
				listenner.onMessageServer(message.reader().readUTF());
				break;
			case CMDClient.CMD_SET_MONEY:
				listenner.onSetMoneyTable(message.reader().readInt());
				break;
			case CMDClient.CMD_UPDATE_VERSION_NEW:
				listenner.onUpdateVersionNew(message.reader().readUTF());
				break;
			// These three commands carry no body that this handler reads.
			case CMDClient.CMD_GET_MONEY:
				listenner.onGetMoney();
				break;
			case CMDClient.CMD_KICK:
				listenner.onKickOK();
				break;
			case CMDClient.CMD_FINISHTURNTLMN:
				listenner.onFinishTurn();
				break;

			// From here on the whole message goes to the listener, which does all the reading
			// itself.
			case CMDClient.CMD_LIST_ROOM:
				listenner.onListRoom(message);
				break;
			case CMDClient.CMD_JOIN_GAME:
				listenner.onJoinGame(message);
				break;
			case CMDClient.CMD_ID_GAME:
				listenner.onGameID(message);
				break;
			case CMDClient.CMD_SHOP_AVATAR:
				listenner.onListItem(message);
				break;
			case CMDClient.CMD_BUY_AVATAR:
				listenner.onBuyAvatar(message);
				break;
			case CMDClient.CMD_PROFILE:
				listenner.onProfile(message);
				break;
			case CMDClient.CMD_ADD_FRIEND:
				listenner.onAddFriend(message);
				break;
			// Both list commands share one callback, and the command id is not passed on, so the
			// listener sees only the message body.
			case CMDClient.CMD_TOP_PLAYER:
			case CMDClient.CMD_TOP_RICH:
				listenner.onTopPlayer(message);
				break;
			case CMDClient.CMD_SET_TURN:
				listenner.onSetTurn(message);
				break;
			case CMDClient.CMD_INFOMATION:
				listenner.onGetInfomation(message);
				break;
			case CMDClient.CMD_READY:
				listenner.onReady(message);
				break;
			case CMDClient.CMD_ALLCARD_FINISH:
				listenner.onAllCardPlayerFinish(message);
				break;
			// Game over and finish reach the same callback, with no way from the arguments to tell
			// them apart.
			case CMDClient.CMD_GAMEOVER:
			case CMDClient.CMD_FINISH:
				listenner.onFinishGame(message);
				break;
			case CMDClient.CMD_FRIEND_LIST:
				listenner.onFriendList(message);
				break;
			case CMDClient.CMD_GET_INBOX_MESSAGE:
				listenner.onInboxMessage(message);
				break;
			case CMDClient.CMD_DEL_MESSAGE:
				listenner.onDelMessage(message);
				break;
			case CMDClient.CMD_READ_MESSAGE:
				listenner.onReadMessage(message);
				break;
			case CMDClient.CMD_UNREAD_MESSAGE:
				listenner.onUnReadMessage(message);
				break;
			case CMDClient.CMD_GET_SMS_STRUCTURE:
				listenner.onInfoSMS(message);
				break;
			case CMDClient.CMD_USE_AVATAR:
				listenner.onUseAvatar(message);
				break;
			case CMDClient.CMD_UPDATEMONEY_PLAYER_INTBL:
				listenner.onUpdateMoneyTbl(message);
				break;
			case CMDClient.CMD_VIEW_INFO_FRIEND:
				listenner.onDetailUser(message);
				break;
			case CMDClient.CMD_UPDATE_VERSION:
				listenner.onUpdateVersion(message);
				break;
			case CMDClient.CMD_GET_PASS:
				listenner.onGetPass(message);
				break;
			case CMDClient.CMD_LIST_INVITE:
				listenner.onListInvite(message);
				break;
			case CMDClient.CMD_EVENT:
				listenner.onEvent(message);
				break;
			case CMDClient.CMD_START_GAME_VIEW:
				listenner.onStartForView(message);
				break;
			case CMDClient.CMD_PAYPAL_INFO:
				listenner.onPaypalInfo(message);
				break;
			case CMDClient.CMD_LIST_SKULL:
				listenner.onListSkull(message);
				break;
			case CMDClient.CMD_GIFT:
				listenner.onGetBoxGift(message);
				break;
			case CMDClient.CMD_UER_ITEM:
				listenner.onUseItem(message);
				break;
			case CMDClient.CMD_CHANGE_NAME:
				listenner.onChangeName(message);
				break;
			case CMDClient.CMD_BANCHUONG:
				listenner.onBanChuong(message);
				break;
			case CMDClient.CMD_ADDMONEY_POT:
				listenner.onAddMoneyPot(message);
				break;
			case CMDClient.CMD_REQUIRFINISH:
				listenner.onRequirFinish(message);
				break;
			case CMDClient.CMD_CUOC_3CAY:
				listenner.onCuoc3Cay(message);
				break;
			case CMDClient.CMD_FLIP_3CAY:
				listenner.onFlip3Cay(message);
				break;
			case CMDClient.CMD_BEGINRISE_3CAY:
				listenner.onBeginRiseBacay(message);
				break;
			case CMDClient.CMD_INFO_ME:
				listenner.onInfoMe(message);
				break;
			case CMDClient.CMD_NEW_EVENT:
				listenner.onNewEvent(message);
				break;
			case CMDClient.CMD_FLIP_CARD:
				listenner.onCardFlip(message);
				break;
			case CMDClient.CMD_START_FLIP:
				listenner.startFlip(message);
				break;
			case CMDClient.CMD_TIME_AUTOSTART:
				listenner.onTimeAuToStart(message);
				break;
			case CMDClient.CMD_INFO_GIFT:
				listenner.InfoGift(message);
				break;
			case CMDClient.CMD_INFOPLAYER_TBL:
				listenner.InfoCardPlayerInTbl(message);
				break;
			case CMDClient.CMD_INFO_WINPLAYER:
				listenner.infoWinPlayer(message);
				break;
			case CMDClient.CMD_ALERT_LINK:
				listenner.onGetAlertLink(message);
				break;
			case CMDClient.CMD_GETPHONECSKH:
				listenner.onGetPhoneCSKH(message);
				break;
			case CMDClient.CMD_ADDCARDTABLE_POCKER:
				listenner.onAddCardTbl(message);
				break;
			case CMDClient.CMD_INFOPOCKERTABLE:
				listenner.onInfoPockerTbale(message);
				break;

			// ping
			case CMDClient.CMD_PING_PONG:
				// A ping is consumed with no callback, so it never reaches the second handler.
				break;
			// The layout of any other command depends on the game.
			default:
				// The same Message is forwarded with its read position untouched, since no case
				// read from it, and this call already runs on the render thread.
				second.processMessage(message);
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onConnectionFail() {

	}

	@Override
	public void onDisconnected() {
		// Called on the network reader thread, like processMessage.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// Runs on the render thread and uses whichever listener is set at that moment.
				listenner.onDisConnect();
			}
		});
	}

	@Override
	public void onConnectOk() {

	}

}
