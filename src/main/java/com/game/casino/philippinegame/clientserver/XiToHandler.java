/*
 * Decodes fold, bet and call messages for the game it is installed for, reaching it through
 * ProcessHandler's default branch, and ignores any other command. Each branch reads only its
 * leading fields and passes the Message on, so the listener continues reading from the same
 * position. Any exception while reading is caught and that message is dropped without a callback.
 * Its static listener is set separately from ProcessHandler's.
 */
package com.game.casino.philippinegame.clientserver;

import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.network.MessageHandler;
import com.game.casino.philippinegame.network.ServiceException;
import com.game.casino.philippinegame.statics.CMDClient;

/**
 * Second handler for Poker (game 8). Each callback gets the Message too, because the stage reads
 * the next turn from the rest of it.
 */
public class XiToHandler extends MessageHandler {

	private static XiToHandler instance = null;
	private static IChatListener listenner;

	public static XiToHandler getInstance() {
		if (instance == null)
			instance = new XiToHandler();
		return instance;
	}

	@Override
	protected void serviceMessage(Message message, int paramInt)
			throws ServiceException {
		try {
			switch (paramInt) {

			// fold
			case CMDClient.CMD_PASS: {
				String _nick = message.reader().readUTF();
				// Only the nick is consumed here; the listener reads the rest from the same
				// message.
				listenner.onNickSkip(_nick, message);
			}
				break;

			// bet or raise: pot total, minimum raise, this bet's increment, then the nick
			case CMDClient.CMD_CUOC: {
				// The three ints must be read in this order before the nick, or every value is
				// shifted into the wrong argument.
				int total = message.reader().readInt();
				int minRaise = message.reader().readInt();
				int increment = message.reader().readInt();
				String _nick = message.reader().readUTF();
				listenner.onNickCuoc(total, minRaise, increment, _nick, message);
			}
				break;

			// call, or check when the amount is 0
			case CMDClient.CMD_THEO: {
				int money = message.reader().readInt();
				String _nick = message.reader().readUTF();
				// The listener gets the money and nick already read, plus the message positioned
				// just after them.
				listenner.onNickTheo(money, _nick, message);
			}
				break;

			default:
				break;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Must be set as well as ProcessHandler's listener, or the callbacks above have no target.
	 */
	public static void setListenner(IChatListener listenner) {
		XiToHandler.listenner = listenner;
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
