/*
 * Plays Lucky 9 hands through the client's Lucky9Stage with one fixed deal, seed 19, set before
 * the harness starts. Each test seats a new account alone at an empty table with sitAlone, clicks
 * the stage's buttons with clickShown and polls the seats, the result lines in BaseInfo.infoWin
 * and the account money. In the second test a RawClient joins as a bettor and sends raw bet
 * commands, so refusals and the bank offer can be seen from both sides. mine and badge turn the
 * result list and a seat's badge into values the waits compare.
 */
package com.game.casino.philippinegame;

import static com.game.casino.philippinegame.Flows.clickShown;
import static com.game.casino.philippinegame.Flows.shown;
import static com.game.casino.philippinegame.GameHarness.click;
import static com.game.casino.philippinegame.GameHarness.game;
import static com.game.casino.philippinegame.GameHarness.onRender;
import static com.game.casino.philippinegame.GameHarness.screen;
import static com.game.casino.philippinegame.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.game.casino.philippinegame.components.InfoWin;
import com.game.casino.philippinegame.group.BanChuong;
import com.game.casino.philippinegame.player.ABSUser;
import com.game.casino.philippinegame.stagegame.casino.Lucky9Stage;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.CMDClient;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.statics.GameID;
import com.game.casino.philippinegame.stubs.server.Catalogue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Lucky 9 hands through the real client. The seed deals the first seat 4 (K and 4),
 * a HIT a 3, and the second seat, where the stand-in dealer sits, a Lucky 9.
 */
public class Lucky9HandTest {

    @BeforeClass
    public static void start() {
        System.setProperty("lucky9.seed", "19");
        GameHarness.start();
    }

    @Test
    public void aPlayerBetsHitsStaysAndSeesTheScoresAndTheMoneyMove() throws Exception {
        String me = sitAlone();
        Lucky9Stage stage = screen().lucky9Stage;
        // X1 puts down exactly the table's bet, so the seat's chip must reach it.
        int bet = BaseInfo.gI().moneyTable;
        clickShown("X1");
        waitFor(() -> stage.players[0].getMoneyChip() == bet);
        // the hint hand bobs over the cards
        assertEquals(stage.players[0].cardHand.getX(), stage.players[0].img_hand.getX(), 0);
        clickShown("HIT");
        waitFor(() -> stage.players[0].cardHand3Cay.getSize() == 3);
        clickShown("STAY");
        // Both the size and the id at position 2 are checked, so three cards with id 52 at
        // position 2 do not pass.
        waitFor(() -> stage.players[0].cardHand.getSize() == 3
                && stage.players[0].cardHand.getCardbyPos(2).getId() != 52);
        // 4 and the HIT's 3 lose the bet to the dealer's Lucky 9
        waitFor(() -> mine(me) != null);
        // 4 and 3 make the 7 in the line's name; its money is minus the bet, e.g. -100 for a bet
        // of 100.
        assertEquals(me + ": 7 score", mine(me).name);
        assertEquals(-bet, mine(me).money);
        waitFor(() -> BaseInfo.gI().mainInfo.money == Catalogue.START_MONEY - bet);
    }

    @Test
    public void aBetIsRefusedByTheDealerOrForTheMoneyAndOnlyTheBettorIsTold() throws Exception {
        // The bettor enters Lucky 9 room 0 by raw commands before this client sits, so it can join
        // the same table once BaseInfo.idTable is known.
        try (RawClient bettor = RawClient.login(Flows.newName(), "pw")) {
            bettor.send(CMDClient.CMD_JOIN_GAME, (byte) GameID.LUCKY9);
            bettor.await(CMDClient.CMD_JOIN_GAME);
            bettor.send(CMDClient.CMD_JOIN_ROOM, "", (byte) 0);
            bettor.await(CMDClient.CMD_JOIN_ROOM);
            String me = sitAlone();
            // a second person sends the stand-in away, and the bank comes to the first
            assertEquals(1, bettor.join(BaseInfo.gI().idTable));
            // masterID names the dealer; the wait holds until it is this client's nick.
            waitFor(() -> me.equals(screen().lucky9Stage.masterID));
            // -87 has reached the dealer (its stage empties the dialog a frame later)
            waitFor(() -> Flows.shows(screen().lucky9Stage.getRoot(), "Time receive bet remain"));
            // A negative amount is sent; it appears in dialog_nhancuoc with the bettor's nick, and
            // CANCEL sends the bettor the reply byte -2.
            bettor.send(CMDClient.CMD_CUOC_3CAY, -97);
            Flows.waitShown(screen().dialog_nhancuoc);
            waitFor(() -> Flows.shows(screen().dialog_nhancuoc, bettor.nick));
            click("CANCEL");
            assertEquals(-2, bettor.await(CMDClient.CMD_CUOC).reader().readByte());

            // the bettor spends all its money on avatars: a bet of the table's bet is refused
            bettor.spendAll();
            int bet = BaseInfo.gI().moneyTable;
            // With no money left, a bet of the table's bet gets the same -2.
            bettor.send(CMDClient.CMD_CUOC_3CAY, bet);
            assertEquals(-2, bettor.await(CMDClient.CMD_CUOC).reader().readByte());
            // once the betting ends with the bettor's forced bet, the dealer has been shown no refusal
            Lucky9Stage stage = screen().lucky9Stage;
            // getPlayer maps the nick to a seat; a chip there equal to the table bet shows the
            // forced bet.
            waitFor(() -> stage.players[stage.getPlayer(bettor.nick)].getMoneyChip() == bet);
            assertFalse(onRender(() -> Flows.shows(screen().toast, ConstantString.tuChoiCuoc)));

            // after the hand the dealer's bank panel slides in: its first chip, X, offers the bank
            // at nothing (the stage builds its buttons twice, so two panels are in it)
            waitFor(() -> screen().stageDialog.getActors().size == 0);
            clickShown("STAY");
            bettor.send(CMDClient.CMD_FLIP_3CAY);
            // A panel has arrived once its y is 540 minus its height, its top edge at 540;
            // anyMatch accepts either of the two panels.
            waitFor(() -> Flows.all(stage.getRoot(), BanChuong.class).stream()
                    .anyMatch(b -> b.getY() == 540 - b.getHeight()));
            click("X");
            assertEquals(0, bettor.await(CMDClient.CMD_BANCHUONG).reader().readInt());
        }
    }

    @Test
    public void theResultMarksTheDealersLuckyNineAndAPlayersForcedBet() throws Exception {
        String me = sitAlone();
        Lucky9Stage stage = screen().lucky9Stage;
        // no bet: when the betting time is up the bet is forced
        waitFor(() -> shown("X1") != null);
        clickShown("STAY");
        // Both badges are awaited together with the result line, so the checks run on the finished
        // hand.
        waitFor(() -> mine(me) != null && badge(stage.players[0]).equals("force")
                && badge(stage.players[stage.getPlayer(stage.masterID)]).equals("lucky"));
        assertEquals(me + ": Force ", mine(me).name);
    }

    /** Logs a new account in and sits it at an empty Lucky 9 table; returns its nick. */
    private static String sitAlone() throws Exception {
        String me = Flows.loginNew();
        Flows.chooseGame("icon_game_lucky9");
        int id = onRender(() -> game.listTable.stream().filter(t -> t.nUser == 0).findFirst().get().id);
        Flows.clickTable(id);
        Flows.waitAtTable();
        return me;
    }

    /** This account's line of the last result. */
    private static InfoWin mine(String me) {
        // Only isMe lines starting with the nick and a colon match; null means no result yet,
        // which the callers' waits poll on.
        for (InfoWin w : BaseInfo.gI().infoWin) {
            if (w.isMe && w.name.startsWith(me + ":")) {
                return w;
            }
        }
        return null;
    }

    /** The region of the score badge a seat shows, or "" while it shows none. */
    private static String badge(ABSUser seat) {
        return seat.sp_typeCard.isVisible() ? GameHarness.region(seat.sp_typeCard) : "";
    }
}
