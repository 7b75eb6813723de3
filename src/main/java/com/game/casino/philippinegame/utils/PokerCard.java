/*
 * Classifies type-1 card ids into a poker category. It counts each rank, marks which ranks are
 * present overall and per suit, and then tests the categories from strongest down. add2ArrayCard
 * joins two id arrays, a first and then b.
 */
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
		if (cards == null || cards.length == 0) {
			return -1;
		}
		int[] count = new int[13];
		boolean[] values = new boolean[13];
		boolean[][] suitValues = new boolean[4][13];
		// Place (rank + 1) % 13 puts the '2' lowest and the Ace highest, as straights count them.
		for (int c : cards) {
			count[c % 13]++;
			values[(c % 13 + 1) % 13] = true;
			suitValues[c / 13][(c % 13 + 1) % 13] = true;
		}
		int pairs = 0, trips = 0, quads = 0;
		for (int n : count) {
			// A rank seen four or more times counts as quads, including a count raised by
			// duplicated ids.
			if (n >= 4) {
				quads++;
			} else if (n == 3) {
				trips++;
			} else if (n == 2) {
				pairs++;
			}
		}
		boolean flush = false, straightFlush = false;
		for (boolean[] v : suitValues) {
			int ranks = 0;
			for (boolean has : v) {
				if (has) {
					ranks++;
				}
			}
			// flush needs five ranks in one suit. straightFlush tests each suit's own ranks, so
			// five consecutive cards of mixed suits set only the plain straight checked later.
			flush |= ranks >= 5;
			straightFlush |= isStraight(v);
		}
		if (straightFlush) {
			return 8;
		}
		if (quads > 0) {
			return 7;
		}
		// Two trips also make a full house among 6 or 7 cards. Example: 3-3-3-K-K-K-5 returns 6.
		if (trips > 1 || trips > 0 && pairs > 0) {
			return 6;
		}
		if (flush) {
			return 5;
		}
		if (isStraight(values)) {
			return 4;
		}
		if (trips > 0) {
			return 3;
		}
		// Three pairs among 7 cards still count as two pair.
		return Math.min(pairs, 2);
	}

	public static int[] add2ArrayCard(int[] a, int[] b) {
		int[] r = Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, r, a.length, b.length);
		return r;
	}

	private static boolean isStraight(boolean[] values) {
		// Start 8 is the last one with five places left in 0..12, a run ending at the Ace.
		for (int low = 0; low <= 8; low++) {
			int run = 0;
			while (run < 5 && values[low + run]) {
				run++;
			}
			if (run == 5) {
				return true;
			}
		}
		return values[12] && values[0] && values[1] && values[2] && values[3]; // A-2-3-4-5
	}
}
