package com.game.casino.philippinegame.utils;

import java.util.Arrays;

/**
 * Poker hand categories for type-1 ids (rank 0 = '3' ... 11 = 'A', 12 = '2', id = suit * 13 + rank).
 */
public class PokerCard {

	/**
	 * The best category in 1 to 7 cards: 0 high card, 1 pair, 2 two pair, 3 three of a kind,
	 * 4 straight, 5 flush, 6 full house, 7 four of a kind, 8 straight flush; -1 for no cards.
	 * Straights run 2 ... A, plus A-2-3-4-5; straights and flushes need 5 cards.
	 */
	public static int getTypeOfCardsPoker(int[] cards) {
		if (cards == null || cards.length == 0) return -1;
		int[] count = new int[13], suitValues = new int[4];
		int values = 0;
		// Bit (rank + 1) % 13 puts the '2' lowest and the Ace highest, as straights count them.
		for (int c : cards) {
			count[c % 13]++;
			values |= 1 << (c % 13 + 1) % 13;
			suitValues[c / 13] |= 1 << (c % 13 + 1) % 13;
		}
		int pairs = 0, trips = 0, quads = 0;
		for (int n : count) {
			if (n >= 4) quads++;
			else if (n == 3) trips++;
			else if (n == 2) pairs++;
		}
		boolean flush = false, straightFlush = false;
		for (int v : suitValues) {
			flush |= Integer.bitCount(v) >= 5;
			straightFlush |= isStraight(v);
		}
		if (straightFlush) return 8;
		if (quads > 0) return 7;
		if (trips > 1 || trips > 0 && pairs > 0) return 6;
		if (flush) return 5;
		if (isStraight(values)) return 4;
		if (trips > 0) return 3;
		return Math.min(pairs, 2);
	}

	public static int[] add2ArrayCard(int[] a, int[] b) {
		int[] r = Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, r, a.length, b.length);
		return r;
	}

	private static boolean isStraight(int values) {
		for (int low = 0; low <= 8; low++)
			if ((values >> low & 31) == 31) return true;
		return (values & 0x100F) == 0x100F; // A-2-3-4-5
	}
}
