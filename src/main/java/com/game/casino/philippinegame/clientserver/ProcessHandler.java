package com.game.casino.philippinegame.clientserver;

import com.badlogic.gdx.Gdx;
import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.network.MessageHandler;
import com.game.casino.philippinegame.network.ServiceException;
import com.game.casino.philippinegame.statics.BaseInfo;

import java.io.IOException;

/**
 * The handler registered with NetworkUtil. It decodes the commands every game shares and hands any
 * other command to the second handler that ListernerServer.onGameID chose for the current game.
 */
public class ProcessHandler extends MessageHandler {

	private static ProcessHandler instance = null;
	private static IChatListener listenner;
	private static MessageHandler second;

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
				ProcessHandler.super.processMessage(msg);
			}
		});
	}

	@Override
	protected void serviceMessage(Message message, int paramInt)
			throws ServiceException {
		try {
			switch (paramInt) {

			case 0: {
				// A leading status: 1 is success, anything else is followed by the reason.
				byte status = message.reader().readByte();
				if (status == 1) {
					listenner.onLoginSuccess(message);
				} else {
					listenner.onLoginFail(status, message.reader().readUTF());
				}
			}
				break;
			case 38: {
				byte status = message.reader().readByte();
				if (status == 1) {
					listenner.onRegSuccess(message);
				} else {
					listenner.onRegFail(message.reader().readUTF());
				}
			}
				break;
			case 20: {
				byte status = message.reader().readByte();
				if (status == 1) {
					short count = message.reader().readShort();
					listenner.onListTable(count, message);
				} else {
					listenner.onJoinRoomFail(message.reader().readUTF());
				}
			}
				break;
			case 44:
				listenner.onUpdateRoom(message.reader().readShort(), message);
				break;
			case 3: {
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
			case 15: {
				byte status = message.reader().readByte();
				if (status == 1) {
					listenner.onStartSuccess(message);
				} else {
					listenner.onStartFail(message.reader().readUTF());
				}
			}
				break;

			case 19: {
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
			case 16: {
				short tbid = message.reader().readShort();
				String master = message.reader().readUTF();
				listenner.onUserExitTable(tbid, master, message.reader().readUTF());
			}
				break;
			case 24: {
				String nick = message.reader().readUTF();
				listenner.onChatMessage(nick, message.reader().readUTF(), false);
			}
				break;
			case 34: {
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
			case 109: {
				String nick = message.reader().readUTF();
				listenner.onUpdateMoneyMessage(nick, message.reader().readInt());
			}
				break;
			case 45: {
				int code = message.reader().readInt();
				listenner.onUpdateProfile(code, message.reader().readUTF());
			}
				break;
			case 27: {
				String version = message.reader().readUTF();
				String link = message.reader().readUTF();
				listenner.onUpdateVersion(version, link, message.reader().readUTF());
			}
				break;
			case -118: {
				String text = message.reader().readUTF();
				listenner.onIntroduceFriend(text, message.reader().readUTF());
			}
				break;
			case -113: {
				String nick = message.reader().readUTF();
				listenner.onMsgChat(nick, message.reader().readUTF());
			}
				break;
			case 67:
				listenner.onSetNewMaster(message.reader().readUTF());
				break;
			case 68:
				listenner.onChangeRuleTbl(message.reader().readByte());
				break;
			case 101:
				listenner.onMessageServer(message.reader().readUTF());
				break;
			case 105:
				listenner.onSetMoneyTable(message.reader().readInt());
				break;
			case -93:
				listenner.onUpdateVersionNew(message.reader().readUTF());
				break;
			case -97:
				listenner.onGetMoney();
				break;
			case 41:
				listenner.onKickOK();
				break;
			case 71:
				listenner.onFinishTurn();
				break;

			case 1:
				listenner.onListRoom(message);
				break;
			case 8:
				listenner.onJoinGame(message);
				break;
			case 57:
				listenner.onGameID(message);
				break;
			case 10:
				listenner.onListItem(message);
				break;
			case 11:
				listenner.onBuyAvatar(message);
				break;
			case 12:
				listenner.onProfile(message);
				break;
			case 13:
				listenner.onAddFriend(message);
				break;
			case 14:
			case 37:
				listenner.onTopPlayer(message);
				break;
			case 22:
				listenner.onSetTurn(message);
				break;
			case 23:
				listenner.onGetInfomation(message);
				break;
			case 25:
				listenner.onReady(message);
				break;
			case 32:
				listenner.onAllCardPlayerFinish(message);
				break;
			case 33:
			case 58:
				listenner.onFinishGame(message);
				break;
			case 42:
				listenner.onFriendList(message);
				break;
			case 51:
				listenner.onInboxMessage(message);
				break;
			case 53:
				listenner.onDelMessage(message);
				break;
			case 54:
				listenner.onReadMessage(message);
				break;
			case 55:
				listenner.onUnReadMessage(message);
				break;
			case 56:
				listenner.onInfoSMS(message);
				break;
			case 63:
				listenner.onUseAvatar(message);
				break;
			case 69:
				listenner.onUpdateMoneyTbl(message);
				break;
			case 104:
				listenner.onDetailUser(message);
				break;
			case 110:
				listenner.onUpdateVersion(message);
				break;
			case 111:
				listenner.onGetPass(message);
				break;
			case 114:
				listenner.onListInvite(message);
				break;
			case -13:
				listenner.onEvent(message);
				break;
			case -55:
				listenner.onStartForView(message);
				break;
			case -71:
				listenner.onPaypalInfo(message);
				break;
			case -77:
				listenner.onListSkull(message);
				break;
			case -79:
				listenner.onGetBoxGift(message);
				break;
			case -80:
				listenner.onUseItem(message);
				break;
			case -81:
				listenner.onChangeName(message);
				break;
			case -82:
				listenner.onBanChuong(message);
				break;
			case -83:
				listenner.onAddMoneyPot(message);
				break;
			case -84:
				listenner.onRequirFinish(message);
				break;
			case -85:
				listenner.onCuoc3Cay(message);
				break;
			case -86:
				listenner.onFlip3Cay(message);
				break;
			case -87:
				listenner.onBeginRiseBacay(message);
				break;
			case -88:
				listenner.onInfoMe(message);
				break;
			case -89:
				listenner.onNewEvent(message);
				break;
			case -94:
				listenner.onCardFlip(message);
				break;
			case -95:
				listenner.startFlip(message);
				break;
			case -96:
				listenner.onTimeAuToStart(message);
				break;
			case -99:
				listenner.InfoGift(message);
				break;
			case -100:
				listenner.InfoCardPlayerInTbl(message);
				break;
			case -101:
				listenner.infoWinPlayer(message);
				break;
			case -103:
				listenner.onGetAlertLink(message);
				break;
			case -104:
				listenner.onGetPhoneCSKH(message);
				break;
			case -106:
				listenner.onAddCardTbl(message);
				break;
			case -109:
				listenner.onInfoPockerTbale(message);
				break;

			// ping
			case 46:
				break;
			// The layout of any other command depends on the game.
			default:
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
				listenner.onDisConnect();
			}
		});
	}

	@Override
	public void onConnectOk() {

	}

}
