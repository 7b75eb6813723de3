/*
 * Plays poker hands at a PokerStage5 table against the server's bot, whose seat seatOf finds by
 * the name prefix bot#. start fixes poker.seed at 8 before the harness starts; one test switches
 * to 15 for its own sit only. sit logs in, buys 1,000 chips at an empty table of bet 100 and
 * returns once the small blind is posted. press waits for a visible, enabled button by caption,
 * reading MyButton's private disabled field by reflection, then clicks it. slider finds the raise
 * panel's slider for the tests that set an amount on the render thread.
 */
package com.game.casino.philippinegame;

import static com.game.casino.philippinegame.GameHarness.click;
import static com.game.casino.philippinegame.GameHarness.game;
import static com.game.casino.philippinegame.GameHarness.onRender;
import static com.game.casino.philippinegame.GameHarness.screen;
import static com.game.casino.philippinegame.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.game.casino.philippinegame.components.InfoWin;
import com.game.casino.philippinegame.components.TableItem;
import com.game.casino.philippinegame.stagegame.base.CasinoStage;
import com.game.casino.philippinegame.stagegame.casino.PokerStage5;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.stubs.server.Catalogue;
import com.game.casino.phillipinegame.actor.MyButton;

import org.junit.BeforeClass;
import org.junit.Test;

import java.lang.reflect.Field;

/** Poker (game 8) against the stand-in: the buy-in, Fold, Check, Call and Raise, and the hand help. */
public class PokerHandTest {

    @BeforeClass
    public static void start() {
        System.setProperty("poker.seed", "8");
        GameHarness.start();
    }

    @Test
    public void aHandIsBoughtIntoCalledRaisedByBetMoneysMinimumAndFolded() throws Exception {
        PokerStage5 stage = sit();
        assertEquals(Catalogue.START_MONEY - 1000, BaseInfo.gI().mainInfo.money);
        press("Call");
        waitFor(() -> stage.cardTable.getSize() == 3);
        press("Raise");
        // the panel's least raise is twice the table's bet (betMoney, from the join reply)
        assertEquals(200, onRender(() -> slider().getMinValue()), 0);
        press("Okay");
        // Okay raises by the minimum 200; the fourth card shows once the round closes.
        waitFor(() -> stage.cardTable.getSize() == 4);
        press("Fold");
        int bot = onRender(() -> seatOf(stage, "bot#"));
        // Hand end: the bot's img_xoay visible and 600 left of 1000 on the seat; the 100 small
        // blind, 100 more to call the 200 big blind and the 200 raise make the 400 lost.
        waitFor(() -> !stage.isStart && stage.players[bot].img_xoay.isVisible()
                && stage.players[0].getFolowMoney() == 1000 - 400);
        InfoWin me = BaseInfo.gI().infoWin.stream().filter(w -> w.isMe).findFirst().get();
        assertEquals(-400, me.money);
        // leaving puts the 600 left on the seat back into the account, and the client shows it
        click("btnback");
        Flows.waitConfirm("leave the table");
        click("OK");
        // The account returns to START_MONEY - 1000 + 600, that is START_MONEY - 400.
        waitFor(() -> screen().currenStage == screen().room && BaseInfo.gI().mainInfo.money == Catalogue.START_MONEY - 400);
    }

    @Test
    public void aTurnWithNoChipsLeftIsCheckedByTheStageItself() throws Exception {
        PokerStage5 stage = sit();
        press("Call");
        waitFor(() -> stage.cardTable.getSize() == 3);
        press("Raise");
        onRender(() -> {
            slider().setValue(slider().getMaxValue());
            return null;
        });
        press("Okay");
        // all in: the turn and the river come to this player with no chips, and nothing is clicked
        waitFor(() -> stage.cardTable.getSize() == 5 && !stage.isStart);
        // the deal of poker.seed 8 loses the chips: the client offers to take more
        Flows.waitConfirm("Not enough Chip");
        click("OK");
        // OK on the low-chips confirm opens dialogRutTien, the same dialog sit buys in with.
        Flows.waitShown(screen().dialogRutTien);
    }

    @Test
    public void aRaiseOverTheCallIsTheSlidersAmountAndATiedPotIsSplitInHalves() throws Exception {
        // poker.seed 15 deals both players hands of the same rank
        System.setProperty("poker.seed", "15");
        PokerStage5 stage;
        // The finally puts seed 8 back even if sit fails, so other tests keep their deal.
        try {
            stage = sit();
        } finally {
            System.setProperty("poker.seed", "8");
        }
        // the big blind is 100 over this player's small blind: a slider at 500 puts in 500 more, to 600
        press("Raise");
        onRender(() -> {
            slider().setValue(500);
            return null;
        });
        press("Okay");
        // Waiting for the chip to leave 100 first keeps the assertion from reading the small
        // blind.
        waitFor(() -> stage.players[0].getMoneyChip() != 100);
        assertEquals(600, stage.players[0].getMoneyChip());
        // Checks through the flop, turn and river: each pass waits for 3, 4 then 5 table cards;
        // shown copies cards for the lambda, which needs an effectively final variable.
        for (int cards = 3; cards <= 5; cards++) {
            int shown = cards;
            waitFor(() -> stage.cardTable.getSize() == shown);
            press("Check");
        }
        // each winner's chips fly from the pot of 1,200
        int bot = onRender(() -> seatOf(stage, "bot#"));
        // The chips fly after the result, so both amounts are awaited above zero before the
        // halves, 600 each of 1,200, are checked.
        waitFor(() -> stage.players[0].subChip.getMoneyChip() > 0 && stage.players[bot].subChip.getMoneyChip() > 0);
        assertEquals(600, stage.players[0].subChip.getMoneyChip());
        assertEquals(600, stage.players[bot].subChip.getMoneyChip());
        // the next hand is left to start here, so the next sit finds no countdown of this table running
        waitFor(() -> stage.isStart);
    }

    @Test
    public void theHandHelpOpensFromTheTable() throws Exception {
        PokerStage5 stage = sit();
        click("btn_help");
        CasinoStage table = stage;
        waitFor(() -> table.groupHelpMB.isVisible() && table.groupHelpMB.isShow());
        // a click on the panel closes it; left open, it covers the buttons of the next table
        click(table.groupHelpMB);
        waitFor(() -> !table.groupHelpMB.isShow());
    }

    /** Logs a new user in and buys the least chips (1,000) at a free table of bet 100; returns once the blinds are in. */
    private static PokerStage5 sit() throws Exception {
        Flows.loginNew();
        Flows.chooseGame("icon_poker");
        // get() fails the test when no empty table of bet 100 is listed.
        TableItem table = game.listTable.stream().filter(t -> t.nUser == 0 && t.money == 100).findFirst().get();
        click(Flows.label(screen().room.getRoot(), "" + table.id));
        Flows.waitShown(screen().dialogRutTien);
        // Okay buys the dialog's amount, the 1,000 the first test checks against START_MONEY.
        click("Okay");
        // the table is shown, then the countdown runs and this player, the first dealer, puts in the small blind
        waitFor(() -> screen().curentCasino instanceof PokerStage5 && screen().currenStage == screen().curentCasino
                && screen().curentCasino.players[0].getMoneyChip() == 100);
        return (PokerStage5) screen().curentCasino;
    }

    /** Clicks the table's button with this caption once the client enables it. */
    private static void press(String caption) throws Exception {
        // disabled is private, so it is read by reflection; buttons that are visible but disabled
        // keep the wait going.
        Field disabled = MyButton.class.getDeclaredField("disabled");
        disabled.setAccessible(true);
        // A one-element array carries the button out of the lambda, which can only capture
        // effectively final locals.
        MyButton[] found = new MyButton[1];
        waitFor(() -> {
            for (MyButton b : Flows.all(screen().currenStage.getRoot(), MyButton.class)) {
                try {
                    if (b.isVisible() && caption.equals(b.getText().toString()) && !disabled.getBoolean(b)) {
                        found[0] = b;
                        return true;
                    }
                } catch (IllegalAccessException e) {
                    // Wrapped as an AssertionError so a reflection failure fails the test from
                    // inside the wait.
                    throw new AssertionError(e);
                }
            }
            return false;
        });
        click(found[0]);
    }

    /** The raise panel's slider. Call it on the render thread. */
    private static Slider slider() {
        return Flows.all(screen().currenStage.getRoot(), Slider.class).get(0);
    }

    private static int seatOf(PokerStage5 stage, String prefix) {
        // Returns the first seat whose name starts with the prefix, or -1, which would make
        // players[bot] in the callers throw.
        for (int i = 0; i < stage.players.length; i++) {
            if (stage.players[i].getName().startsWith(prefix)) {
                return i;
            }
        }
        return -1;
    }
}
