/*
 * Works on type-0 card ids for Tong Its. getTriple and getStraight list every candidate meld, and
 * pack enumerates every combination of melds that share no card. getPhom3Minh keeps the
 * combinations that leave the fewest eaten cards outside a meld and that no larger combination
 * contains, then orders them by the points left. sortPhom and sortPhom1 turn a meld set into a
 * hand order.
 */
package com.game.casino.philippinegame.utils;

import com.game.casino.philippinegame.player.TongItsPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Card helpers for the type-0 games (rank 0 = Ace ... 12 = King, id = suit * 13 + rank): Tong Its
 * melds ("bahay": a set of 3 or 4 of a rank, or a run of 3 or more of one suit, Ace low), the
 * grouping of a hand into melds, and hand sorting for every game.
 */
public class RTL {

	public static int[] getCardInfo(int id) {
		return TongItsPlayer.getCardInfo(id);
	}

	public static int[] sort(int[] cards) {
		return TongItsPlayer.sort(cards);
	}

	/** A new array: arr (null counts as empty) followed by v. */
	public static int[] insertArray(int[] arr, int v) {
		int[] r = arr == null ? new int[1] : Arrays.copyOf(arr, arr.length + 1);
		r[r.length - 1] = v;
		return r;
	}

	public static boolean checkContains(int[] arr, int v) {
		for (int x : arr) {
			if (x == v) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Same rank means the same c % 13 across suits, so ids 0, 13 and 26, three Aces, pass.
	 */
	public static boolean isTrip(int[] cards) {
		for (int c : cards) {
			if (c % 13 != cards[0] % 13) {
				return false;
			}
		}
		return cards.length == 3 || cards.length == 4;
	}

	/**
	 * Sorting the ids puts one suit's cards in rank order, so a run is a string of consecutive ids
	 * within the first card's suit. The suit test stops 12 and 13, a King and the next suit's Ace,
	 * from joining. Ace is low only: 11, 12, 0 fails.
	 */
	public static boolean isStraight(int[] cards) {
		int[] c = cards.clone();
		Arrays.sort(c);
		for (int i = 1; i < c.length; i++) {
			if (c[i] != c[i - 1] + 1 || c[i] / 13 != c[0] / 13) {
				return false;
			}
		}
		return c.length >= 3;
	}

	/** Every set in the cards (a four of a kind also gives its four threes), or null. */
	public static int[][] getTriple(int[] cards) {
		List<int[]> r = new ArrayList<int[]>();
		for (int rank = 0; rank < 13; rank++) {
			// A duplicated id is added once, so it cannot make a set on its own.
			int[] set = new int[0];
			for (int c : cards) {
				if (c % 13 == rank && !checkContains(set, c)) {
					set = insertArray(set, c);
				}
			}
			if (set.length >= 3) {
				r.add(set);
			}
			// Four of a kind adds the four-card set and then each three left when one card is
			// skipped. Example: ids 1, 14, 27, 40 give {1,14,27,40}, then {14,27,40}, {1,27,40},
			// {1,14,40} and {1,14,27}.
			for (int skip = 0; set.length == 4 && skip < 4; skip++) {
				int[] three = new int[0];
				for (int j = 0; j < 4; j++) {
					if (j != skip) {
						three = insertArray(three, set[j]);
					}
				}
				r.add(three);
			}
		}
		return r.isEmpty() ? null : r.toArray(new int[0][]);
	}

	/** Every run in the cards, the shorter runs inside a longer one included, or null. */
	public static int[][] getStraight(int[] cards) {
		List<int[]> r = new ArrayList<int[]>();
		for (int suit = 0; suit < 4; suit++) {
			// Every start within the suit is tried. The run grows while the next id is held and
			// stops at the suit's end, so a King never links to the next suit's Ace.
			for (int from = suit * 13; from < suit * 13 + 13; from++) {
				int[] run = new int[0];
				for (int id = from; id < suit * 13 + 13 && checkContains(cards, id); id++) {
					run = insertArray(run, id);
					// Each prefix of 3 or more cards is added. insertArray returns a new array
					// each time, so a run already stored is not changed when the run grows.
					// Example: holding ids 3 to 6 gives 3-4-5 and 3-4-5-6 from start 3, then 4-5-6
					// from start 4.
					if (run.length >= 3) {
						r.add(run);
					}
				}
			}
		}
		return r.isEmpty() ? null : r.toArray(new int[0][]);
	}

	/** The best meld set (fewest points left, every eaten card in a meld), or null if no meld. */
	public static int[][] getPhom3(int[] cards, int[] eaten) {
		// Entry 0 has the fewest points left. It is empty only when no meld exists at all, because
		// any meld set contains the empty one and so pushes it out.
		int[][] best = getPhom3Minh(cards, eaten)[0];
		return best.length == 0 ? null : best;
	}

	/**
	 * The meld sets worth offering, fewest points left first: sets of disjoint melds that put the
	 * most eaten cards in melds and whose cards no other set covers with more. Never empty: with
	 * no meld the only set is the empty one.
	 */
	public static int[][][] getPhom3Minh(final int[] cards, int[] eaten) {
		int[][] triple = getTriple(cards), straight = getStraight(cards);
		List<int[][]> all = new ArrayList<int[][]>();
		// Triples are listed before runs. pack records the empty selection first, so all is never
		// empty.
		pack(add(triple == null ? new int[0][] : triple, straight), 0, new int[0][], all);
		int[][] covered = new int[all.size()][];
		// The eaten cards still in the hand, each once.
		int[] eat = new int[0];
		for (int i = 0; eaten != null && i < eaten.length; i++) {
			if (checkContains(cards, eaten[i]) && !checkContains(eat, eaten[i])) {
				eat = insertArray(eat, eaten[i]);
			}
		}
		// miss is the fewest eaten cards that any set leaves outside its melds. Example: if eaten
		// id 4 sits only in run 3-4-5, then miss is 0 and every set without that run is dropped.
		int miss = eat.length;
		for (int i = 0; i < covered.length; i++) {
			covered[i] = cardsOf(all.get(i));
			miss = Math.min(miss, countOutside(eat, covered[i]));
		}
		List<int[][]> r = new ArrayList<int[][]>();
		for (int i = 0; i < covered.length; i++) {
			boolean keep = countOutside(eat, covered[i]) == miss;
			// Dropped when another set holds all its cards and more, or the same cards earlier.
			for (int j = 0; j < covered.length && keep; j++) {
				// The first test is true when j lacks some card of i, so j cannot contain i.
				// Otherwise i survives only if j holds exactly its cards and comes no earlier.
				// Example: {0,13,26} is dropped when {0,13,26} plus {2,3,4} exists.
				keep = countOutside(covered[i], covered[j]) > 0
						|| countOutside(covered[j], covered[i]) == 0 && j >= i;
			}
			if (keep) {
				r.add(all.get(i));
			}
		}
		// Sorting is by the points left in the whole hand. Collections.sort is stable, so ties
		// keep pack order.
		Collections.sort(r, new Comparator<int[][]>() {
			@Override
			public int compare(int[][] a, int[][] b) {
				// Example: a hand of ids 0, 1, 2 and 12 with the run 0-1-2 melded leaves only the
				// King, 10 points.
				return points(cards, cardsOf(a)) - points(cards, cardsOf(b));
			}
		});
		return r.toArray(new int[0][][]);
	}

	/** The cards with each meld's cards first, in meld order, then the rest sorted. */
	public static int[] sortPhom(int[] cards, int[][] melds) {
		// Melds come out one after another, each sorted. The second loop skips any card a meld has
		// already placed, so each card appears once when the melds are disjoint.
		int[] r = new int[0];
		for (int i = 0; melds != null && i < melds.length; i++) {
			for (int c : sort(melds[i].clone())) {
				r = insertArray(r, c);
			}
		}
		for (int c : sort(cards.clone())) {
			if (!checkContains(r, c)) {
				r = insertArray(r, c);
			}
		}
		return r;
	}

	/** One whole-hand arrangement per meld set; the eaten cards are already placed by getPhom3Minh. */
	public static int[][] sortPhom1(int[] cards, int[][][] meldSets, int[] eaten) {
		int[][] r = new int[meldSets.length][];
		for (int i = 0; i < r.length; i++) {
			r[i] = sortPhom(cards, meldSets[i]);
		}
		return r;
	}

	/** Adds to out every set of disjoint melds that extends chosen with melds from index from on. */
	private static void pack(int[][] melds, int from, int[][] chosen, List<int[][]> out) {
		// Each call records its selection before extending it, so every set is added once, depth
		// first. Example: with disjoint melds X and Y, out gets {}, {X}, {X,Y}, {Y}.
		out.add(chosen);
		int[] used = cardsOf(chosen);
		for (int i = from; i < melds.length; i++) {
			// A meld is taken only when none of its cards is used yet. Recursing from i + 1 keeps
			// the same set from recurring in another order.
			if (countOutside(melds[i], used) == melds[i].length) {
				pack(melds, i + 1, add(chosen, new int[][] {melds[i]}), out);
			}
		}
	}

	private static int[][] add(int[][] a, int[][] b) {
		// A null b returns a itself, which is how a null list of runs is skipped.
		if (b == null) {
			return a;
		}
		int[][] r = Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, r, a.length, b.length);
		return r;
	}

	/** The cards of all the melds, meld after meld. */
	private static int[] cardsOf(int[][] melds) {
		int[] r = new int[0];
		for (int[] meld : melds) {
			for (int c : meld) {
				r = insertArray(r, c);
			}
		}
		return r;
	}

	/** How many of the cards are not in covered. */
	private static int countOutside(int[] cards, int[] covered) {
		int n = 0;
		for (int c : cards) {
			if (!checkContains(covered, c)) {
				n++;
			}
		}
		return n;
	}

	/** Tong Its points of the cards not in covered: Ace 1 ... 10, face cards 10. */
	private static int points(int[] cards, int[] covered) {
		int p = 0;
		for (int c : cards) {
			if (!checkContains(covered, c)) {
				// Ranks 0..12 map to 1..13, capped at 10. Example: a 7 (rank 6) is worth 7, and a
				// Jack (rank 10) is worth 10.
				p += Math.min(c % 13 + 1, 10);
			}
		}
		return p;
	}
}
