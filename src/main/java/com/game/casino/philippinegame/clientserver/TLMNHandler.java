/*
 * Decodes fired cards and passes for the game it is installed for; it sees only the commands
 * ProcessHandler's default branch forwards, and ignores any other. Results go to its own static
 * listener, which must be set separately from ProcessHandler's. Any exception while reading is
 * caught and that message is dropped without a callback.
 */
package com.game.casino.philippinegame.clientserver;

import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.network.MessageHandler;
import com.game.casino.philippinegame.network.ServiceException;
import com.game.casino.philippinegame.statics.CMDClient;

/**
 * Second handler for Pusoy Dos (game 1), where one play fires several cards at once.
 */
public class TLMNHandler extends MessageHandler {

	private static TLMNHandler instance = null;
	private static IChatListener listenner;

	public static TLMNHandler getInstance() {
		if (instance == null)
			instance = new TLMNHandler();
		return instance;
	}

	@Override
	protected void serviceMessage(Message message, int paramInt)
			throws ServiceException {
		try {
			switch (paramInt) {

			case CMDClient.CMD_FIRE_CARD: {
				// A count of 0 or less means the play was refused, and nothing follows it.
				int size = message.reader().readByte();
				if (size <= 0) {
					listenner.onFireCardFail();
				} else {
					int[] cards = new int[size];
					for (int i = 0; i < size; i++) {
						// Cards are read as signed bytes, in the same one-byte form
						// SendData.sendCards writes them.
						cards[i] = message.reader().readByte();
					}
					// The card list comes first and the two strings follow it, so they can only be
					// read after all size cards.
					String _nickName = message.reader().readUTF();
					String _nickCall = message.reader().readUTF();
					listenner.onFireCard(_nickName, _nickCall, cards);
				}
			}
				break;

			case CMDClient.CMD_PASS: {
				String _nick = message.reader().readUTF();
				// The second string is read inline after the nick, matching the wire order.
				listenner.onNickSkip(_nick, message.reader().readUTF());
			}
				break;

			default:
				break;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Independent of ProcessHandler.setListenner; both have to be set for this game's messages to
	 * reach a listener.
	 */
	public static void setListenner(IChatListener listenner) {
		TLMNHandler.listenner = listenner;
	}

	@Override
	public void onConnectionFail() {

	}

	@Override
	public void onDisconnected() {
		listenner.onDisConnect();

	}

	@Override
	public void onConnectOk() {

	}

}
