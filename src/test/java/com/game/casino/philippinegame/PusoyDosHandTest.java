/*
 * Plays Pusoy Dos and Pekwa hands with the client against the server's opponent, through Flows
 * helpers that choose, tap and dump card ids from held() and find shown buttons. A card id's rank
 * is id % 13, which the tests use to build pairs, mismatched leads and fitting cards; in Pekwa, 3
 * - id / 13 picks a card's row. pusoy.seed fixes each deal: start sets 3, and two tests switch
 * seeds only around the moment a hand starts, restoring 3 in finally. One test reads a RawClient's
 * hand from its start reply and sends its plays raw, and leadUntilTheResult plays the client's
 * first card each turn until the result dialog opens.
 */
package com.game.casino.philippinegame;

import static com.game.casino.philippinegame.Flows.choose;
import static com.game.casino.philippinegame.Flows.dump;
import static com.game.casino.philippinegame.Flows.held;
import static com.game.casino.philippinegame.Flows.shown;
import static com.game.casino.philippinegame.Flows.sitAndStart;
import static com.game.casino.philippinegame.Flows.stage;
import static com.game.casino.philippinegame.GameHarness.click;
import static com.game.casino.philippinegame.GameHarness.onRender;
import static com.game.casino.philippinegame.GameHarness.screen;
import static com.game.casino.philippinegame.GameHarness.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.game.casino.philippinegame.objects.MoneyInPot;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.CMDClient;
import com.game.casino.philippinegame.statics.GameID;
import com.game.casino.philippinegame.utils.RTL;
import com.game.casino.philippinegame.utils.TLMNChooseCard;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.DataInputStream;
import java.util.Arrays;
import java.util.List;

/**
 * Hands of Pusoy Dos (game 1) and Pekwa (game 6) played by the real client against the
 * stand-in opponent, and the client's own branches a hand rests on.
 */
public class PusoyDosHandTest {

    @BeforeClass
    public static void start() {
        // A deal where the stand-in holds card 0, the 3♣, so it leads Pusoy Dos.
        System.setProperty("pusoy.seed", "3");
        GameHarness.start();
    }

    @Test
    public void pusoyDosRefusesAPlayThatDoesNotFitClearsTheTableAtTheRoundsEndAndReachesTheResult() throws Exception {
        sitAndStart("icon_game_pusoydos");
        // sitAndStart returns with the hand under way and the opponent's lead, card 0, alone on
        // the table.
        assertArrayEquals(new int[]{0}, onRender(() -> stage().tableArrCard));
        // the stand-in's seat shows the 12 cards it holds after its lead
        assertEquals("12", onRender(() -> Arrays.stream(stage().players).skip(1).filter(p -> p.isPlaying())
                .findFirst().get().soBai.getText().toString()));

        // two cards against one: the fail reply gives the buttons back, with the hand and the choice kept
        int[] two = onRender(() -> Arrays.copyOf(held(), 2));
        // The first two held cards are chosen whatever their ranks: two cards never answer a
        // single.
        choose(two);
        click("Dump");
        Flows.waitToast("Can't beat!");
        waitFor(() -> shown("Dump") != null && shown("Pass") != null);
        // 13 cards: the refused play left the hand whole, and the same two ids stay chosen.
        assertEquals(13, (int) onRender(() -> held().length));
        assertArrayEquals(two, onRender(() -> stage().players[0].cardHand.getArrCardChoose()));

        // one card beats the 3♣; the stand-in passes and the round ends: the table clears
        dump(two[0]);
        waitFor(() -> shown("Dump") != null && shown("Pass") == null && stage().tableArrCard == null
                && stage().tableArrCard2.getArrCardAll().length == 0);

        // a lead of two cards of different ranks is no play: refused as well, the hand kept
        int[] odd = onRender(() -> new int[]{held()[0], Arrays.stream(held()).filter(c -> c % 13 != held()[0] % 13)
                .findFirst().getAsInt()});
        // odd pairs the first held card with the first one of another rank, e.g. ids 1 and 15,
        // ranks 1 and 2.
        choose(odd);
        click("Dump");
        waitFor(() -> shown("Dump") != null);
        assertEquals(12, (int) onRender(() -> held().length));
        assertNull(onRender(() -> stage().tableArrCard));
        leadUntilTheResult();
    }

    @Test
    public void aTappedCardPreselectsThePairOrTheFiveThatBeatsThePlayOnTheTable() throws Exception {
        try (RawClient other = RawClient.login(Flows.newName(), "pw")) {
            // The raw account sits first, so this client joins its table by the number sit
            // returns.
            short id = other.sit(GameID.PUSOYDOS);
            Flows.loginNew();
            Flows.chooseGame("icon_game_pusoydos");
            Flows.clickTable(id);
            Flows.waitAtTable();
            click("btn_ready");
            // This client readies, and the raw client waits for the autostart countdown before
            // starting the hand itself.
            other.await(CMDClient.CMD_TIME_AUTOSTART);
            // a deal where the other player, first in seat order, holds the 3♣
            System.setProperty("pusoy.seed", "6");
            DataInputStream r;
            // Seed 6 holds only for the start command sent here; finally restores 3.
            try {
                other.send(CMDClient.CMD_START_GAME);
                r = other.await(CMDClient.CMD_START_GAME).reader();
            } finally {
                System.setProperty("pusoy.seed", "3");
            }
            // once the client shows the other's cards, it leads its lowest pair
            waitFor(() -> Arrays.stream(stage().players).skip(1).anyMatch(p -> p.soBai.getText().length() > 0));
            // The reply gives a leading byte, skipped, then a count and that many ids: the raw
            // player's own hand.
            r.readByte();
            byte[] hand = new byte[r.readInt()];
            r.readFully(hand);
            Arrays.sort(hand);
            byte[] pair = null;
            // Ranks are searched from 0 up for the first with two cards; a hand with ids 1, 14 and
            // 27, all rank 1, gives the pair {1, 14}, and n < 2 leaves 27 out.
            for (int rank = 0; rank < 13 && pair == null; rank++) {
                byte[] same = new byte[2];
                int n = 0;
                for (byte c : hand) if (c % 13 == rank && n < 2) same[n++] = c;
                if (n == 2) pair = same;
            }
            other.send(CMDClient.CMD_FIRE_CARD, (byte) 2, pair[0], pair[1]);
            waitFor(() -> stage().tableArrCard != null && stage().tableArrCard.length == 2 && held().length == 13);

            // a card of a higher rank that the hand holds twice: tapping it chooses that pair
            int tableRank = pair[0] % 13;
            // Finds a card above the table's rank whose rank the hand holds at least twice; the
            // AssertionError fails the test if the deal leaves none.
            int tapped = onRender(() -> {
                for (int c : held())
                    if (c % 13 > tableRank && Arrays.stream(held()).filter(o -> o % 13 == c % 13).count() >= 2) return c;
                throw new AssertionError("no higher pair");
            });
            Flows.tap(tapped);
            int[] chosen = onRender(() -> stage().players[0].cardHand.getArrCardChoose());
            assertEquals(2, chosen.length);
            assertEquals(chosen[0] % 13, chosen[1] % 13);
            assertTrue(chosen[0] == tapped || chosen[1] == tapped);

            // the client lets the pair go and passes, the round ends, and the other leads the
            // flush this deal leaves it: 3♣ 6♣ 9♣ Q♣ A♣
            Flows.tap(chosen[0]);
            Flows.tap(chosen[1]);
            click("Pass");
            waitFor(() -> stage().tableArrCard == null);
            other.send(CMDClient.CMD_FIRE_CARD, (byte) 5, (byte) 0, (byte) 3, (byte) 6, (byte) 9, (byte) 11);
            waitFor(() -> stage().tableArrCard != null && stage().tableArrCard.length == 5);
            // no five with the 2♣ beats it: that tap chooses the 2♣ alone
            Flows.tap(12);
            assertArrayEquals(new int[]{12}, onRender(() -> stage().players[0].cardHand.getArrCardChoose()));
            // The second tap lets the 2♣ go, so the next tap starts from an empty choice.
            Flows.tap(12);
            // the 5♣ chooses the weakest five that beats it: the full house of the hand's three 5s
            Flows.tap(2);
            int[] five = onRender(() -> stage().players[0].cardHand.getArrCardChoose());
            assertEquals(5, five.length);
            assertTrue(Arrays.stream(five).anyMatch(c -> c == 2));
            // getTypeOfListCardFire must rank the chosen five above the table's five, and three of
            // them share card 2's rank.
            assertTrue(TLMNChooseCard.getTypeOfListCardFire(five) > TLMNChooseCard.getTypeOfListCardFire(new int[]{0, 3, 6, 9, 11}));
            assertEquals(3, Arrays.stream(five).filter(c -> c % 13 == 2).count());
            // the other leaves, and the hand ends with the client's win
            other.close();
            Flows.waitShown(screen().dialogKetQua);
            // The result dialog is hidden on the render thread before the try block closes.
            onRender(() -> screen().hideAllDialog());
        }
    }

    @Test
    public void pekwaLaysTheCardsThatFitOnTheirRowsAndShowsEachPassInThePotUntilTheResult() throws Exception {
        // a deal where the stand-in holds the lowest 7, opens with its 7 of the second suit (id
        // 19) and later lays its 6 (id 18) below it; it empties its hand first
        System.setProperty("pusoy.seed", "3228101");
        // The seed holds only for this sit; finally restores 3 even if the sit fails.
        try {
            sitAndStart("icon_game_pekwa");
        } finally {
            System.setProperty("pusoy.seed", "3");
        }
        // initOther runs twice; the stage keeps the pot made last
        MoneyInPot pot = onRender(() -> {
            List<MoneyInPot> pots = Flows.all(stage().getRoot(), MoneyInPot.class);
            return pots.get(pots.size() - 1);
        });
        // Row 2 holds the opening 19: 19 / 13 = 1, and 3 - 1 = 2.
        assertArrayEquals(new int[]{19}, onRender(() -> stage().tableArrCards[2].getArrCardAll()));

        // the hand's lowest card, a 3, fits no row: refused, it stays in the hand, and the pass
        // goes in the pot
        int low = onRender(() -> Arrays.stream(held()).min().getAsInt());
        choose(low);
        click("Dump");
        // Pass follows the refused Dump at once; one pass puts the table bet in the pot, so the
        // pot equals moneyTable.
        click("Pass");
        waitFor(() -> pot.moneyInPot == BaseInfo.gI().moneyTable);
        assertTrue(onRender(() -> RTL.checkContains(held(), low)));
        waitFor(() -> Arrays.equals(new int[]{18, 19},
                Arrays.stream(stage().tableArrCards[2].getArrCardAll()).sorted().toArray()));

        // the client lays its lowest card that fits, or passes, until the stand-in's hand empties
        while (true) {
            // Each turn waits for either the result or the Dump button; the result ends the loop.
            waitFor(() -> screen().dialogKetQua.isShowing || shown("Dump") != null);
            if (onRender(() -> screen().dialogKetQua.isShowing)) {
                break;
            }
            // A card fits if its rank is 6 or it sits next to a card in its suit's row; e.g. with
            // row [18, 19], id 20 fits since 19 = 20 - 1, while a rank-0 card never fits by a
            // neighbour.
            int fit = onRender(() -> Arrays.stream(held()).filter(c -> {
                int[] row = stage().tableArrCards[3 - c / 13].getArrCardAll();
                return c % 13 == 6 || c % 13 > 0 && (RTL.checkContains(row, c - 1) || RTL.checkContains(row, c + 1));
            }).min().orElse(-1));
            if (fit < 0) {
                click("Pass");
            } else {
                dump(fit);
            }
        }
        Flows.waitShown(screen().dialogKetQua);
        assertEquals(0, pot.moneyInPot);
    }

    /** Leads a card at each turn until the hand empties and the result dialog opens. */
    private static void leadUntilTheResult() {
        while (true) {
            // Ends only when the result dialog shows; every other turn dumps held()[0] alone,
            // whatever it is.
            waitFor(() -> screen().dialogKetQua.isShowing || shown("Dump") != null);
            if (onRender(() -> screen().dialogKetQua.isShowing)) {
                break;
            }
            dump(onRender(() -> held()[0]));
        }
        Flows.waitShown(screen().dialogKetQua);
    }
}
