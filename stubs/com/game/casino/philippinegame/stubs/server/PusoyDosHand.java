package com.game.casino.philippinegame.stubs.server;

import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.statics.CMDClient;
import com.game.casino.philippinegame.statics.GameID;
import com.game.casino.philippinegame.utils.RTL;
import com.game.casino.philippinegame.utils.TLMNChooseCard;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the game server's rules of Pusoy Dos (game 1) and Pekwa (game 6): it deals 13 cards
 * to each player, takes the dumps and passes, and ends the hand when a hand empties. A Pusoy Dos
 * lead is a play and any other play beats the table, as the client's own TLMNChooseCard ranks
 * them; a round ends when everyone else has passed since the last play. Pekwa lays each card on
 * its suit's row: a 7 opens its suit's row, and another card fits one below the row's first card
 * (down to the 2) or one above its last. The holder of the lowest 7 dealt plays first; each pass
 * puts the bet in a pot that the first hand to empty wins, or, once no card held fits, the hand
 * with the fewest cards. The system property pusoy.seed, when set, fixes every shuffle.
 */
public class PusoyDosHand extends Hand {

    static final String SEED = "pusoy.seed";
    /** A stand-in opponent's pause before each of its moves. */
    static final int STAND_IN_MILLIS = 400;
    static final int AUTO_START_SECONDS = 10;

    private final boolean pekwa;
    /** The players of the running hand in turn order, and the cards each holds. */
    private final List<Player> order = new ArrayList<>();
    private final Map<Player, List<Integer>> hands = new HashMap<>();
    /** Pekwa: what each player has put in the pot. */
    private final Map<Player, Integer> paid = new HashMap<>();
    private int pot;
    private Player turn;
    /** Pusoy Dos: the play on the table and who made it; null when a round starts. */
    private int[] onTable;
    private Player last;
    /** Pekwa: the cards laid on the rows. */
    private final List<Integer> laid = new ArrayList<>();
    /** Counts hands, so that work scheduled for an ended hand does nothing. */
    private int handNo;

    PusoyDosHand(Table table) {
        super(table);
        pekwa = table.gameId == GameID.PEKWA;
    }

    @Override
    protected void dealHand(List<Player> in) throws IOException {
        List<Integer> deck = new ArrayList<>();
        Random random = random(SEED);
        // the holder of the lowest card (id 0) plays first, else the master; in Pekwa the holder
        // of the lowest 7 dealt, and a deal without a 7 is dealt again
        int opening;
        do {
            shuffle(deck, random);
            opening = pekwa ? lowest7(deck.subList(0, in.size() * 13)) : 0;
        } while (opening < 0);
        order.clear();
        order.addAll(in);
        hands.clear();
        paid.clear();
        pot = 0;
        onTable = null;
        last = null;
        laid.clear();
        Player first = table.player(table.master);
        for (int i = 0; i < order.size(); i++) {
            List<Integer> hand = new ArrayList<>(deck.subList(i * 13, i * 13 + 13));
            hands.put(order.get(i), hand);
            if (hand.contains(opening)) {
                first = order.get(i);
            }
        }
        handNo++;
        for (Player p : order) {
            Message m = new Message(CMDClient.CMD_START_GAME);
            DataOutputStream w = m.writer();
            w.writeByte(1);
            w.writeInt(13);
            for (int c : hands.get(p)) {
                w.writeByte(c);
            }
            w.writeByte(order.size());
            for (Player o : order) {
                w.writeUTF(o.nick());
            }
            // the seat that holds a card more than the others: none, every hand has 13
            w.writeUTF("");
            table.send(p, m);
        }
        // the players left out watch (-55)
        Message view = new Message(CMDClient.CMD_START_GAME_VIEW);
        view.writer().writeByte(order.size());
        for (Player o : order) {
            view.writer().writeUTF(o.nick());
        }
        for (Player p : table.players) {
            if (!order.contains(p)) {
                table.send(p, view);
            }
        }
        turnTo(first, true);
    }

    /**
     * The turn goes to p, told with 22 when the client does not pass it itself; a stand-in then
     * plays. A Pekwa hand in which no card held fits the rows any more ends: the fewest cards win.
     */
    private void turnTo(Player p, boolean tell) throws IOException {
        if (pekwa && blocked()) {
            Player fewest = p;
            for (Player o : order) {
                if (hands.get(o).size() < hands.get(fewest).size()) {
                    fewest = o;
                }
            }
            finish(fewest, null);
            return;
        }
        turn = p;
        if (tell) {
            Message m = new Message(CMDClient.CMD_SET_TURN);
            m.writer().writeUTF(p.nick());
            table.sendAll(m);
        }
        if (p.isStandIn()) {
            int no = handNo;
            table.later(STAND_IN_MILLIS, () -> standInMove(no, p));
        }
    }

    /** Pekwa: no player holds a card that fits. */
    private boolean blocked() {
        for (Player o : order) {
            for (int c : hands.get(o)) {
                if (fits(c)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The lowest 7 among the cards, or -1. */
    private static int lowest7(List<Integer> cards) {
        for (int c = 6; c < 52; c += 13) {
            if (cards.contains(c)) {
                return c;
            }
        }
        return -1;
    }

    /**
     * Pekwa: whether the card fits the rows, as the client's PekwaStage.canFire has it: a 7, or a
     * card beside an end of its suit's row; the 2 is the lowest that goes below a row, so an Ace
     * never fits.
     */
    private boolean fits(int c) {
        return c % 13 == 6 || c % 13 > 0 && (laid.contains(c - 1) || laid.contains(c + 1));
    }

    /**
     * A stand-in plays in Pekwa its first card that fits; in Pusoy Dos it leads with its lowest
     * single card. It passes otherwise.
     */
    private void standInMove(int no, Player s) throws IOException {
        if (no != handNo || !table.playing || turn != s) {
            return;
        }
        if (pekwa) {
            for (int c : hands.get(s)) {
                if (fits(c)) {
                    dump(s, new int[]{c});
                    return;
                }
            }
            pass(s);
        } else if (last == null) {
            int low = hands.get(s).get(0);
            for (int c : hands.get(s)) {
                if (c % 13 * 4 + c / 13 < low % 13 * 4 + low / 13) {
                    low = c;
                }
            }
            dump(s, new int[]{low});
        } else {
            pass(s);
        }
    }

    private Player next(Player p) {
        return order.get((order.indexOf(p) + 1) % order.size());
    }

    @Override
    public void command(Player p, Message m) throws IOException {
        if (!table.playing || !hands.containsKey(p)) {
            return;
        }
        DataInputStream r = m.reader();
        if (m.command == CMDClient.CMD_FIRE_CARD) {
            // Pekwa sends one card, Pusoy Dos a count and the cards
            int[] cards = new int[pekwa ? 1 : r.readByte()];
            for (int i = 0; i < cards.length; i++) {
                cards[i] = r.readByte();
            }
            dump(p, cards);
        } else if (m.command == CMDClient.CMD_PASS) {
            pass(p);
        }
    }

    /**
     * Whether the rules take the cards: in Pekwa a card that fits the rows; in Pusoy Dos a lead
     * that is a play, or a play that beats the table.
     */
    private boolean takes(int[] cards) {
        if (pekwa) {
            return fits(cards[0]);
        }
        if (last == null) {
            return TLMNChooseCard.getTypeOfListCardFire(cards) != 0;
        }
        // with the play as the whole hand, the client's hint finds a play only if the play itself
        // beats the table
        return cards.length == onTable.length && TLMNChooseCard.getArrIndexCardNhac(0, cards, onTable) != null;
    }

    /** 4: a play the rules take from the player on turn; the fail reply otherwise. */
    private void dump(Player p, int[] cards) throws IOException {
        List<Integer> hand = hands.get(p);
        boolean held = p == turn && cards.length > 0;
        for (int i = 0; i < cards.length && held; i++) {
            held = hand.contains(cards[i]) && !RTL.checkContains(Arrays.copyOf(cards, i), cards[i]);
        }
        if (!held || !takes(cards)) {
            Message fail = new Message(CMDClient.CMD_FIRE_CARD);
            fail.writer().writeByte(pekwa ? -1 : 0);
            table.send(p, fail);
            return;
        }
        for (int c : cards) {
            hand.remove((Integer) c);
        }
        if (pekwa) {
            laid.add(cards[0]);
        } else {
            onTable = cards;
            last = p;
        }
        Message m = new Message(CMDClient.CMD_FIRE_CARD);
        DataOutputStream w = m.writer();
        if (!pekwa) {
            w.writeByte(cards.length);
        }
        for (int c : cards) {
            w.writeByte(c);
        }
        w.writeUTF(p.nick());
        // the client passes the turn itself from this name; "" when the hand ends here
        w.writeUTF(hand.isEmpty() ? "" : next(p).nick());
        table.sendAll(m);
        if (hand.isEmpty()) {
            finish(p, null);
        } else {
            turnTo(next(p), false);
        }
    }

    /**
     * 48: the turn goes on; in Pusoy Dos, once it is back to the last player who played, the round
     * ends (71).
     */
    private void pass(Player p) throws IOException {
        if (p != turn) {
            return;
        }
        if (pekwa) {
            pot += table.bet;
            paid.merge(p, table.bet, Integer::sum);
        }
        Player next = next(p);
        Message m = new Message(CMDClient.CMD_PASS);
        m.writer().writeUTF(p.nick());
        m.writer().writeUTF(next.nick());
        table.sendAll(m);
        if (next == last) {
            onTable = null;
            last = null;
            table.sendAll(new Message(CMDClient.CMD_FINISHTURNTLMN));
        }
        turnTo(next, false);
    }

    /**
     * Ends the hand: 32 shows each hand still held, 33 ranks the winner first and the others by
     * the cards they hold. Pusoy Dos: each player wins the bet from each player ranked below and
     * pays it to each ranked above. Pekwa: the winner takes the pot. A quitter is told nothing.
     */
    private void finish(Player winner, Player quitter) throws IOException {
        table.playing = false;
        handNo++;
        List<Player> ranked = new ArrayList<>(order);
        ranked.remove(winner);
        ranked.sort((a, b) -> hands.get(a).size() - hands.get(b).size());
        ranked.add(0, winner);
        for (Player p : ranked) {
            List<Integer> hand = hands.get(p);
            if (!hand.isEmpty()) {
                Message m = new Message(CMDClient.CMD_ALLCARD_FINISH);
                m.writer().writeUTF(p.nick());
                m.writer().writeInt(hand.size());
                for (int c : hand) {
                    m.writer().writeByte(c);
                }
                table.sendOthers(quitter, m);
            }
        }
        Message m = new Message(CMDClient.CMD_GAMEOVER);
        DataOutputStream w = m.writer();
        w.writeByte(ranked.size());
        for (int i = 0; i < ranked.size(); i++) {
            Player p = ranked.get(i);
            int money = pekwa ? (i == 0 ? pot : 0) - paid.getOrDefault(p, 0) : table.bet * (ranked.size() - 1 - 2 * i);
            p.account.money += money;
            p.account.result(table.gameId, i == 0);
            w.writeUTF(p.nick());
            w.writeByte(i + 1);
            w.writeInt(money);
        }
        table.sendOthers(quitter, m);
        table.sendMoney();
        for (Player p : table.players) {
            if (!p.isStandIn()) {
                p.ready = false;
            }
        }
        table.sendReady();
        // after a quitter has gone
        table.later(0, this::fitStandIn);
    }


    @Override
    public void joined(Player p) throws IOException {
        fitStandIn();
    }

    @Override
    public void ready(Player p) throws IOException {
        autoStart(AUTO_START_SECONDS, () -> startHand(null));
    }

    @Override
    public void leave(Player p) throws IOException {
        if (!table.playing || !hands.containsKey(p)) {
            // p is still seated until this returns
            table.later(0, this::fitStandIn);
            return;
        }
        Player next = next(p);
        order.remove(p);
        if (pekwa) {
            // what p put in stays in the pot
            p.account.money -= paid.getOrDefault(p, 0);
        }
        boolean people = false;
        for (Player o : order) {
            people |= !o.isStandIn();
        }
        if (!people) {
            table.playing = false;
            handNo++;
        } else if (order.size() == 1) {
            finish(order.get(0), p);
        } else {
            if (p == last) {
                onTable = null;
                last = null;
                table.sendOthers(p, new Message(CMDClient.CMD_FINISHTURNTLMN));
            }
            if (p == turn) {
                turnTo(next, true);
            }
        }
    }
}
