/*
 * Finds the cheapest legal reply in Pusoy Dos. getTypeOfListCardFire classifies a play, and power
 * turns a play into one number comparable among plays of its size. getArrIndexCardNhac uses choose
 * to list every group of the table's size that includes the anchored card, and keeps the weakest
 * group whose power beats the table's. Results are positions in the caller's array, not card ids.
 */
package com.game.casino.philippinegame.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pusoy Dos plays for type-1 ids (rank 0 = '3' ... 11 = 'A', 12 = '2'; suits ♣ < ♠ < ♥ < ♦). A play
 * is a single, a pair, a triple or a 5-card hand, and it beats a play of the same size that it
 * outranks: by the highest card for singles, pairs and triples; by category for 5-card hands
 * (straight < flush < full house < four of a kind < straight flush), then by the highest card
 * (in straights 2 low, Ace high) or by the rank of the three or four.
 */
public class TLMNChooseCard {

	/** Whether both hold the same cards, in any order. */
	public static boolean compareCard(int[] a, int[] b) {
		int[] x = a.clone(), y = b.clone();
		Arrays.sort(x);
		Arrays.sort(y);
		return Arrays.equals(x, y);
	}

	/**
	 * 0 not a play, 1 single '2', 2 other single, 10 pair of '2's, 3 other pair, 9 triple, and for
	 * 5 cards the poker category: 4 straight, 5 flush, 6 full house, 7 four of a kind, 8 straight
	 * flush.
	 */
	public static int getTypeOfListCardFire(int[] cards) {
		// Five cards take their poker category, and only straight and above are plays. Two pair or
		// less gives 0.
		if (cards.length == 5) {
			int type = PokerCard.getTypeOfCardsPoker(cards);
			return type >= 4 ? type : 0;
		}
		for (int c : cards) {
			if (c % 13 != cards[0] % 13) {
				return 0;
			}
		}
		// The length test covers an empty array, which the loop above lets through. It then falls
		// to default and returns 0.
		boolean two = cards.length > 0 && cards[0] % 13 == 12;
		switch (cards.length) {
			case 1: return two ? 1 : 2;
			case 2: return two ? 10 : 3;
			case 3: return 9;
			default: return 0;
		}
	}

	/**
	 * Positions in allIds of the weakest play that holds the card at anchor, has as many cards as
	 * table and beats it; null when there is none. A repeated id counts at its first position only,
	 * and the cards beside the anchor are real cards only (ids 0 to 51), never a hidden slot's id.
	 */
	public static int[] getArrIndexCardNhac(int anchor, int[] allIds, int[] table) {
		int[] others = new int[0];
		for (int i = 0; i < allIds.length; i++) {
			if (i != anchor && isCard(allIds[i]) && allIds[i] != allIds[anchor]
					&& !RTL.checkContains(Arrays.copyOf(allIds, i), allIds[i])) {
				others = RTL.insertArray(others, i);
			}
		}
		List<int[]> plays = new ArrayList<int[]>();
		// An empty table gives no candidates, and so null. Otherwise table.length - 1 others are
		// picked beside the anchor.
		if (table.length > 0) {
			choose(anchor, others, others.length, table.length - 1, new boolean[others.length], plays);
		}
		int[] best = null;
		// A real play has power 0 or more, so bestPower matters only once best is set. A table
		// that is no play has power -1, so any play of its size beats it.
		int bestPower = 0, tablePower = power(table);
		for (int[] pos : plays) {
			int[] ids = new int[pos.length];
			for (int k = 0; k < pos.length; k++) {
				ids[k] = allIds[pos[k]];
			}
			int p = power(ids);
			// The comparison is strict, so of equally weak plays the first that choose produced is
			// kept.
			if (p > tablePower && (best == null || p < bestPower)) {
				best = pos;
				bestPower = p;
			}
		}
		return best;
	}

	/**
	 * Adds to out, for each way to take need more of others[0 .. limit - 1] beside those already
	 * taken, the positions anchor and then the taken others in order. The highest taken position
	 * changes slowest and rises, then the next highest, and so on.
	 */
	private static void choose(int anchor, int[] others, int limit, int need, boolean[] taken, List<int[]> out) {
		// need counts the others still to pick. At 0, the anchor and the taken positions are
		// emitted, the taken ones in rising order.
		if (need == 0) {
			int[] pos = {anchor};
			for (int j = 0; j < others.length; j++) {
				if (taken[j]) {
					pos = RTL.insertArray(pos, others[j]);
				}
			}
			out.add(pos);
			return;
		}
		// j starts at need - 1 so that enough lower positions remain for the rest. The recursive
		// call looks only below j, which keeps each combination unique. Example: 3 others with
		// need 2 give taken indices {0,1}, {0,2}, {1,2}.
		for (int j = need - 1; j < limit; j++) {
			taken[j] = true;
			choose(anchor, others, j, need - 1, taken, out);
			taken[j] = false;
		}
	}

	private static boolean isCard(int id) {
		return id >= 0 && id < 52;
	}

	/** How strong a play is among plays of its size, or -1 when it is not a play. */
	private static int power(int[] cards) {
		int type = getTypeOfListCardFire(cards);
		if (type == 0) {
			return -1;
		}
		int[] c = RTL.sort(cards.clone());
		boolean straight = type == 4 || type == 8;
		int high = 0;
		for (int id : c) {
			// Each card scores rank * 4 + suit, so rank decides first and suit breaks ties. Id 51,
			// a '2', scores 12 * 4 + 3 = 51, the top single. In straights the rank is shifted by
			// one, so the '2' scores 0 and the Ace 12.
			high = Math.max(high, (straight ? (id % 13 + 1) % 13 : id % 13) * 4 + id / 13);
		}
		if (type == 6 || type == 7) {
			// Suit is left out here, since only that rank decides between two such hands.
			high = c[2] % 13 * 4; // sorted by rank, c[2] is in the three or four
		}
		// high is at most 51, so adding type * 64 makes any higher category beat any lower one.
		// Example: a flush is at least 320, and every straight is at most 4 * 64 + 51 = 307.
		return cards.length == 5 ? type * 64 + high : high;
	}
}
