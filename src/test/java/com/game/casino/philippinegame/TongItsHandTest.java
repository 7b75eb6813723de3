/*
 * Plays whole hands through the client's UI on a fixed deal set by a system property before the
 * harness starts. Each hand begins with Flows.sitAndStart, which returns the balance before the
 * hand; RTL.getPhom3 finds melds in the held cards, and choose plus a button click acts on them
 * while waits follow the hand's size. The hand ends in the result dialog, where the client's
 * InfoWin line is checked against the balance change and against the opponents' lines. The helpers
 * odd, sent and result are shared by both tests.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.casino.philippinegame.components.InfoWin;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.utils.RTL;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

/**
 * Hands of Tong Its (game 0) and Tong Its LaBan (game 2) played by the real client against
 * the stand-in opponent, and the client's own branches a hand rests on.
 */
public class TongItsHandTest {

    @BeforeClass
    public static void start() {
        // A deal where the first player (the master) holds four melds and one odd card, the first
        // draw of the stand-in on its right, which it dumps, melds with them, and the next card of
        // the stock does not.
        System.setProperty("tongits.seed", "126311");
        GameHarness.start();
    }

    @Test
    public void tongItsDealtToThreeRefusesABadBahayShowsARefusedPickAndEndsInTongIts() throws Exception {
        int money = sitAndStart("icon_game_tongits");
        // one person starts: stand-ins take the other two seats
        assertEquals(3, (int) onRender(() -> stage().getTotalPlayerPlaying()));
        // The melds are found through onRender; the fixed deal gives exactly four.
        int[][] melds = onRender(() -> RTL.getPhom3(held(), null));
        assertEquals(4, melds.length);

        // two cards are no meld: the stage refuses them before anything is sent
        choose(melds[0][0], melds[0][1]);
        assertFalse(sent(() -> click("Bahay")).contains("send 7"));
        Flows.waitToast("Drop Fail");
        // The refused cards stay in the hand, which still holds 13.
        assertEquals(13, (int) onRender(() -> held().length));

        // The card outside every meld goes out first, leaving 12 held.
        dump(odd(melds));
        // the stand-in's discard melds with the hand: the stage chooses that meld and lets the
        // player pick; two cards of different ranks do not meld with it
        waitFor(() -> shown("Pick from desk") != null && stage().players[0].cardHand.getArrCardChoose() != null);
        int[] pair = onRender(() -> {
            int card = stage().preCard;
            for (int a : held())
                for (int b : held())
                    if (a < b && a % 13 != b % 13 && !RTL.isStraight(new int[]{a, b, card}))
                        return new int[]{a, b};
            throw new AssertionError();
        });
        choose(pair);
        click("Pick from dumped");
        Flows.waitToast("Cant eat!");
        // After the refusal the choice is back to drawing, with the hand still at 12.
        waitFor(() -> shown("Pick from desk") != null && held().length == 12);

        click("Pick from desk");
        waitFor(() -> held().length == 13);
        for (int[] meld : onRender(() -> RTL.getPhom3(held(), null))) {
            // The target size is worked out before the meld goes down, so the wait knows when the
            // server has taken it.
            int left = onRender(() -> held().length) - meld.length;
            choose(meld);
            click("Bahay");
            waitFor(() -> held().length == left);
        }
        // with melds down after a full round of turns, the stage offers to call a Draw
        assertTrue(onRender(() -> shown("Draw") != null));
        // Dumping the first of the remaining held cards ends the hand with it empty.
        dump(onRender(() -> held()[0]));
        InfoWin me = result();
        assertTrue(me.name.endsWith(": TONG ITS"));
        assertTrue(me.money > 0);
        // The balance must rise by exactly the winnings shown on the client's line.
        waitFor(() -> BaseInfo.gI().mainInfo.money == money + me.money);
        // the stand-ins' cards stay shown under the result
        GameHarness.sleep(1000);
        // Seat 0 is the client; every other seat must keep cards after the result.
        assertTrue(onRender(() -> Arrays.stream(stage().players).skip(1).allMatch(p -> p.cardHand.getSize() > 0)));
        // and the client's seat keeps its Tong Its badge
        Flows.image(stage().players[0], "rank_u");
    }

    @Test
    public void aDrawInTongItsAndInLaBanIsWonWhenTheStandInsFold() throws Exception {
        for (String tile : new String[]{"icon_game_tongits", "icon_game_tongits2"}) {
            int money = sitAndStart(tile);
            int[][] melds = onRender(() -> RTL.getPhom3(held(), null));
            choose(melds[0]);
            click("Bahay");
            // One meld leaves 13 less its length, 10 for a three-card meld.
            waitFor(() -> held().length == 13 - melds[0].length);
            dump(odd(melds));
            waitFor(() -> shown("Pick from desk") != null);
            click("Pick from desk");
            // The dump and the pick cancel out, so the size is back to 13 less the meld.
            waitFor(() -> held().length == 13 - melds[0].length && shown("Draw") != null);
            click("Draw");
            InfoWin me = result();
            assertTrue(me.money > 0);
            waitFor(() -> BaseInfo.gI().mainInfo.money == money + me.money);
            // both stand-ins fold, and pay what the client wins
            onRender(() -> {
                int paid = 0;
                for (InfoWin w : BaseInfo.gI().infoWin) {
                    if (!w.isMe) {
                        assertTrue(w.name.endsWith(": FAILURE"));
                        // Losers' amounts are negative, so subtracting them sums what was paid;
                        // lines of -50 and -50 give 100, which must equal the client's win.
                        paid -= w.money;
                    }
                }
                assertEquals(me.money, paid);
                return null;
            });
            // the result closes by its CLOSE, also when shown again
            click("CLOSE");
            // The loop shows the dialog a second time, on the LaBan tile, so CLOSE is checked on
            // both showings.
            waitFor(() -> !screen().dialogKetQua.isShowing);
        }
    }

    /** The held card outside the melds. */
    private static int odd(int[][] melds) {
        return onRender(() -> {
            for (int c : held()) {
                boolean melded = false;
                // A card counts as melded if any meld contains it; if all cards are melded the
                // AssertionError fails the test.
                for (int[] meld : melds) melded |= RTL.checkContains(meld, c);
                if (!melded) return c;
            }
            throw new AssertionError();
        });
    }

    /** What the client logs as sent ("send <command>") while the action runs. */
    private static String sent(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // System.out is global, so anything any thread prints during the action is captured; the
        // autoflushing stream pushes each line out at once.
        System.setOut(new PrintStream(log, true));
        try {
            action.run();
        } finally {
            // Restoring in finally gives the console back even when the action throws.
            System.setOut(out);
        }
        return log.toString();
    }

    /** Waits for the result dialog and returns the local player's line. */
    private static InfoWin result() {
        waitFor(() -> screen().dialogKetQua.isShowing);
        // isShowing flips first; waitShown then waits until the dialog is actually on screen
        // before its lines are read.
        Flows.waitShown(screen().dialogKetQua);
        return onRender(() -> {
            for (InfoWin w : BaseInfo.gI().infoWin) if (w.isMe) return w;
            throw new AssertionError("no line for me");
        });
    }
}
