/*
 * Checks the card rules on ids built from short names such as "Td". Each id is the suit's place in
 * "cshd" times 13, plus the rank's place in a rank string: ace low for Tong Its, three low and two
 * high for Pusoy Dos and poker. Meld results are flattened and sorted before they are compared.
 */
package com.game.casino.philippinegame.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** Rules of RTL (Tong Its, type-0 ids), PokerCard and TLMNChooseCard (Pusoy Dos, type-1 ids). */
public class CardRulesTest {

	@Test
	public void bahayIsASetOfThreeOrFourOrARunOfThree() {
		assertTrue(RTL.isTrip(t0("7c 7s 7h")));
		assertTrue(RTL.isTrip(t0("7c 7s 7h 7d")));
		assertFalse(RTL.isTrip(t0("7c 7s")));
		assertFalse(RTL.isTrip(t0("7c 7s 8h")));
		// A straight needs three or more consecutive ranks in one suit, in any input order, and
		// the ace sits only below the two.
		assertTrue(RTL.isStraight(t0("3h Ah 2h")));
		assertTrue(RTL.isStraight(t0("9s Ts Js Qs Ks")));
		assertFalse(RTL.isStraight(t0("Qh Kh Ah"))); // Ace low, no wrap
		assertFalse(RTL.isStraight(t0("Kc As 2s"))); // one suit
		assertFalse(RTL.isStraight(t0("4h 6h 7h")));
		assertFalse(RTL.isStraight(t0("4h 5h")));
	}

	@Test
	public void meldsAreFoundOnlyWhenPresentAndLeaveFewestPoints() {
		int[] none = t0("Ac 2s 4h 5h 7d 9c Kd");
		// No rank appears three times, and only 4h 5h are consecutive in one suit, so every finder
		// answers null rather than an empty array.
		assertNull(RTL.getTriple(none));
		assertNull(RTL.getStraight(none));
		assertNull(RTL.getPhom3(none, null));
		int[] hand = t0("4s 5s 6s 7s 9c 9h 9d Kd");
		assertTrue(Arrays.asList(RTL.getTriple(hand)).stream().anyMatch(m -> Arrays.equals(m, t0("9c 9h 9d"))));
		assertTrue(Arrays.asList(RTL.getStraight(hand)).stream().anyMatch(m -> Arrays.equals(m, t0("4s 5s 6s 7s"))));
		assertArrayEquals(sorted(t0("4s 5s 6s 7s 9c 9h 9d")), melded(RTL.getPhom3(hand, null)));
		// The run leaves 2+2+10 points, the set 3+4+10.
		assertArrayEquals(sorted(t0("2h 3h 4h")), melded(RTL.getPhom3(t0("2c 2s 2h 3h 4h Kd"), null)));
		// Three of the four sevens, so the run can take the fourth.
		assertArrayEquals(sorted(t0("7c 7s 7h 7d 5h 6h")), melded(RTL.getPhom3(t0("7c 7s 7h 7d 5h 6h Kd"), null)));
	}

	@Test
	public void eatenCardStaysInAMeld() {
		int[] hand = t0("2c 2s 2h 3h 4h Kd");
		// The eaten 2c must stay melded, so the set wins even though it leaves 3h 4h Kd, 17 points
		// against the run's 14. getPhom3Minh offers only that one arrangement.
		assertArrayEquals(sorted(t0("2c 2s 2h")), melded(RTL.getPhom3(hand, t0("2c"))));
		assertEquals(1, RTL.getPhom3Minh(hand, t0("2c")).length);
		// An eaten card no longer in the hand (already dropped) binds nothing.
		assertArrayEquals(sorted(t0("2h 3h 4h")), melded(RTL.getPhom3(hand, t0("Qc"))));
	}

	@Test
	public void arrangeAlwaysOffersWholeHands() {
		int[] none = t0("Kd 2s Ac");
		// With no melds, the single arrangement is the hand sorted by id: Ac 0, 2s 14, Kd 51.
		assertArrayEquals(new int[][] {t0("Ac 2s Kd")}, RTL.sortPhom1(none, RTL.getPhom3Minh(none, null), null));
		assertEquals(1, RTL.sortPhom1(new int[0], RTL.getPhom3Minh(new int[0], new int[0]), new int[0]).length);
		assertArrayEquals(t0("Ac 2s Kd"), RTL.sortPhom(none, null));
		// A two shared by a set and a run: both groupings, fewest points first.
		int[] hand = t0("Kd 2c 4h 2s 3h 2h");
		// Each arrangement puts its meld first and then the leftovers by id; the run grouping
		// leaves 14 points, so it comes before the set grouping's 17.
		assertArrayEquals(new int[][] {t0("2h 3h 4h 2c 2s Kd"), t0("2c 2s 2h 3h 4h Kd")},
				RTL.sortPhom1(hand, RTL.getPhom3Minh(hand, new int[0]), new int[0]));
	}

	@Test
	public void pokerCategory() {
		// Codes: -1 for no cards, 0 for nothing, then pair 1 up to straight flush 8. Four cards
		// never make a straight or flush, and J-Q-K-A-2 is no straight. The two counts low in 2-6
		// and A-5, and seven cards are rated by their best five.
		Object[][] rows = {
				{-1, ""}, {0, "3c 5s 7h 9d Jc"}, {0, "Jc Qs Kh Ad 2c"}, {0, "2c 3s 4h 5d"}, {0, "2d 3d 7d 9d"},
				{1, "7d 7h Ac"}, {2, "3c 3s 8c 8s Ks"}, {3, "Jc Js Jh 8d 9d"},
				{4, "Td Js Qh Ks Ad"}, {4, "2c 3s 4h 5d 6c"}, {4, "Ac 2s 3h 4d 5c"},
				{5, "2d 3d 7d 9d Td"}, {5, "3c 9d Jd Kd 2d 5d 3s"},
				{6, "As Ah Ad Kh Kd"}, {6, "8c 8s 8h Kc Ks Kh 4d"}, {7, "Ac As Ah Ad"},
				{8, "Td Jd Qd Kd Ad"}, {8, "Ah 2h 3h 4h 5h"}};
		for (Object[] row : rows)
			assertEquals((String) row[1], row[0], PokerCard.getTypeOfCardsPoker(t1((String) row[1])));
	}

	@Test
	public void pusoyPlayCodes() {
		assertEquals(1, type("2d"));
		assertEquals(10, type("2c 2h"));
		assertEquals(4, type("3c 4s 5h 6d 7c"));
		// The ten legal plays must all get different non-zero codes; only the codes for a single,
		// a pair and a straight are pinned.
		String[] plays = {"2d", "Ad", "2c 2h", "Ac Ah", "9c 9s 9h", "3c 4s 5h 6d 7c", "3c 5c 7c 9c Jc",
				"3c 3s 3h 9c 9s", "3c 3s 3h 3d 9s", "3c 4c 5c 6c 7c"};
		Set<Integer> codes = new HashSet<Integer>();
		for (String play : plays)
			codes.add(type(play));
		assertEquals(plays.length, codes.size());
		assertFalse(codes.contains(0));
		assertEquals(0, type("3c 4s"));
		assertEquals(0, type("3c 3s 3h 3d"));
		assertEquals(0, type("3c 3s 8h 8d Kc"));
	}

	@Test
	public void singlesPairsAndTriplesBeatByRankThenSuit() {
		// Rank decides first, in the three-low, two-high order; suit breaks ties in "cshd" order,
		// so diamonds are highest.
		assertTrue(beats("4c", "3d"));
		assertFalse(beats("3d", "4c"));
		assertTrue(beats("5d", "5h"));
		assertFalse(beats("5h", "5d"));
		assertTrue(beats("2c", "Ad"));
		assertTrue(beats("7c 7d", "7s 7h"));
		assertFalse(beats("7c 7h", "7s 7d"));
		assertTrue(beats("8c 8s", "7h 7d"));
		assertTrue(beats("9c 9s 9h", "8s 8h 8d"));
		assertFalse(beats("8s 8h 8d", "9c 9s 9h"));
		assertFalse(beats("4c 5c", "3c 3s")); // not a pair
	}

	@Test
	public void fiveCardHandsBeatByCategoryThenHighCard() {
		String[] order = {"3c 4s 5h 6d 7c", "3d 5d 8d Td Jd", "4c 4s 4h 3c 3s", "5c 5s 5h 5d 3h", "9s Ts Js Qs Ks"};
		for (int i = 0; i < order.length; i++)
			for (int j = 0; j < order.length; j++)
				assertEquals(order[i] + " / " + order[j], i > j, beats(order[i], order[j]));
		assertTrue(beats("4c 5s 6h 7d 8c", "3c 4s 5h 6d 7d"));
		assertFalse(beats("2d 3s 4h 5d 6c", "3c 4s 5h 6d 7d")); // the '2' is low in a straight
		assertTrue(beats("6c 6s 6h 3d 3h", "5c 5s 5h Ad Ah")); // full house by its three
		assertTrue(beats("3c 5c 8c Tc 2c", "3d 5d 8d Td Ad")); // flush by its highest card
	}

	@Test
	public void hintPicksWeakestBeatingPlayWithTappedCard() {
		int[] hand = t1("9c 5h 9h 9d Jc");
		// Hand indices are 9c 0, 5h 1, 9h 2, 9d 3, Jc 4. Tapping the 9c against eights gives the
		// weaker pair 9c 9h rather than 9c 9d. The 5h has no pair, and nothing beats a pair of
		// twos.
		assertArrayEquals(new int[] {0, 2}, TLMNChooseCard.getArrIndexCardNhac(0, hand, t1("8h 8d")));
		assertNull(TLMNChooseCard.getArrIndexCardNhac(1, hand, t1("8h 8d")));
		assertNull(TLMNChooseCard.getArrIndexCardNhac(0, hand, t1("2h 2d")));
		// Two straights and a flush hold the 4c; the lower straight is enough.
		int[] five = t1("4c 5s 6h 7d 8c 3c 9c Jc");
		// Indices 0, 1, 2, 3, 5 are 4c 5s 6h 7d 3c, a straight to 7d that beats the table's 7s by
		// suit. The 4c-to-8c straight and the club flush also win, but they are stronger.
		assertArrayEquals(new int[] {0, 1, 2, 3, 5}, TLMNChooseCard.getArrIndexCardNhac(0, five, t1("3d 4s 5h 6d 7s")));
	}

	private static boolean beats(String play, String table) {
		// The play is given as the whole hand with its first card tapped, so a non-null answer
		// means that exact play beats the table.
		return TLMNChooseCard.getArrIndexCardNhac(0, t1(play), t1(table)) != null;
	}

	private static int type(String play) {
		return TLMNChooseCard.getTypeOfListCardFire(t1(play));
	}

	private static int[] melded(int[][] melds) {
		return sorted(Arrays.stream(melds).flatMapToInt(Arrays::stream).toArray());
	}

	private static int[] sorted(int[] cards) {
		int[] r = cards.clone();
		Arrays.sort(r);
		return r;
	}

	/** Type-0 ids (Tong Its) from names like "Ah Td". */
	private static int[] t0(String cards) {
		return ids("A23456789TJQK", cards);
	}

	/** Type-1 ids (Pusoy Dos, poker) from names like "3c 2d". */
	private static int[] t1(String cards) {
		return ids("3456789TJQKA2", cards);
	}

	private static int[] ids(String ranks, String cards) {
		// An empty string would split into one empty name and fail at charAt, so it gives no cards
		// instead.
		if (cards.isEmpty()) return new int[0];
		String[] names = cards.split(" ");
		int[] r = new int[names.length];
		for (int i = 0; i < names.length; i++)
			r[i] = "cshd".indexOf(names[i].charAt(1)) * 13 + ranks.indexOf(names[i].charAt(0));
		return r;
	}
}
