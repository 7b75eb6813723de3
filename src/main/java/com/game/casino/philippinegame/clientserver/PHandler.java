/*
 * Message handler that decodes card-game commands from the server and forwards them to a listener.
 * getInstance returns one lazily created handler, and setListenner stores a single static
 * IChatListener that every dispatch uses, so it must be set before messages or a disconnect
 * arrive. serviceMessage switches on the command id, reads that command's fields in order from the
 * message reader and calls the matching listener method. Only a disconnect reaches the listener
 * among the connection events.
 */
package com.game.casino.philippinegame.clientserver;

import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.network.MessageHandler;
import com.game.casino.philippinegame.network.ServiceException;
import com.game.casino.philippinegame.statics.CMDClient;

public class PHandler extends MessageHandler {

	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static PHandler instance = null;
	/**
	 * Static and replaced on each setListenner call, so only the latest listener gets events.
	 */
	private static IChatListener listenner;

	public static PHandler getInstance() {
		if (instance == null)
			instance = new PHandler();
		return instance;
	}

	@Override
	protected void serviceMessage(Message message, int paramInt)
			throws ServiceException {
		int _cardFire, _cardEat;
		String _nick;
		// Fields are read in wire order, so each case must consume exactly what the server wrote.
		// Any exception from reading or from the listener is caught and printed.
		try {
			switch (paramInt) {

			case CMDClient.CMD_FIRE_CARD:
				// The byte is either a card id or -1 for failure; on -1 the names are not read.
				_cardFire = message.reader().readByte();
				if (_cardFire == -1) {
					listenner.onFireCardFail();
				} else {
					String _nickName = message.reader().readUTF();
					String _nickCall = message.reader().readUTF();
					// The single card is wrapped in a one-element array to fit the callback.
					listenner.onFireCard(_nickName, _nickCall,
							new int[] { _cardFire });
				}
				break;
			case CMDClient.CMD_GET_CARD:
				_cardEat = message.reader().readByte();
				// A -1 card gets no callback at all, unlike fire and eat.
				if (_cardEat != -1) {
					_nick = message.reader().readUTF();
					listenner.onGetCardNocSuccess(_nick, _cardEat);
				}
				break;
			case CMDClient.CMD_EAT_CARD:
				_cardEat = message.reader().readByte();
				if (_cardEat == -1) {
					listenner.onEatCardFail();
				} else {
					String _name = message.reader().readUTF();
					String tw = message.reader().readUTF();
					listenner.onEatCardSuccess(_name, tw, _cardEat);
				}
				break;
		
			case CMDClient.CMD_DROP_PHOM: {
				int b = message.reader().readByte();
				// Only 0 counts as failure; any other result byte is treated as success.
				if (b == 0) {
					listenner.onDropPhomFail();
				} else {
					String nn = message.reader().readUTF();
					// A length byte, then that many card bytes.
					int size = message.reader().readByte();
					byte[] arry = new byte[size];
					message.reader().read(arry, 0, size);
					int[] arri = new int[size];
					for (int i = 0; i < arri.length; i++) {
						// Sign extension: byte 0xFF becomes -1 and 0x7F stays 127.
						arri[i] = arry[i];
					}
					listenner.onDropPhomSuccess(nn, arri);
				}
			}
				break;

			case CMDClient.CMD_BALANCE:
				// Wire order is the card, then two names; the callback argument order differs.
				int _idcard = message.reader().readByte();
				String _nickOne = message.reader().readUTF();
				String _nickTw = message.reader().readUTF();
				listenner.onBalanceCard(_nickOne, _nickTw, _idcard);
				break;

			case CMDClient.CMD_GUI_CARD: {
				String fromplayer = message.reader().readUTF();
				String toplayer = message.reader().readUTF();
				byte index = message.reader().readByte();
				byte size = message.reader().readByte();
				int[] phomgui = new int[size];

				for (int i = 0; i < phomgui.length; i++) {
					phomgui[i] = message.reader().readByte();
				}
				// so la bai gui vao phom
				int[] cardgui = new int[message.reader().readByte()];
				for (int i = 0; i < cardgui.length; i++) {
					cardgui[i] = message.reader().readByte();
				}
				listenner.onAttachCard(fromplayer, toplayer, index, phomgui,
						cardgui);
			}
			break;

			case CMDClient.CMD_PASS: {
				String cardGui = message.reader().readUTF();
				// Java evaluates arguments left to right, so cardGui is the first string on the
				// wire and the call is the second; two Strings bind to the String, String
				// overload.
				listenner.onNickSkip(cardGui, message.reader().readUTF());
			}
			break;

			case CMDClient.CMD_CUOC: {
				byte type = message.reader().readByte();
				int moneyCuoc = message.reader().readInt();
				String nameMaster = message.reader().readUTF();
				String namePlayer = "";
				// Wire order: type byte, int amount, master name, then the player name only when
				// type is 0.
				if (type == 0) {
					namePlayer = message.reader().readUTF();
				}
				listenner.onNickCuocBaCay(type, moneyCuoc, nameMaster,
						namePlayer);

			}
				break;



			// Unknown commands are ignored and their bytes are not read.
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setListenner(IChatListener listenner) {
		PHandler.listenner = listenner;
	}

	@Override
	public void onConnectionFail() {

	}

	/**
	 * Not inside a try, so an exception from the listener leaves this method.
	 */
	@Override
	public void onDisconnected() {
		listenner.onDisConnect();

	}

	@Override
	public void onConnectOk() {

	}

}
