/*
 * Runs hold'em hands on a Table, one Seat per player with chips. joined arms a countdown that
 * calls begin, which seats players in seat order and moves the dealer to the first seat past the
 * last dealer's, wrapping to the lowest. begin then deals, posts the blinds (heads-up the dealer
 * posts the small one) and gives the first turn. Fold, call and raise are taken only from the seat
 * holding the turn, and each move goes through moved, which passes the turn, deals more board and
 * restarts left of the dealer, or calls finish. The counter moves lets a scheduled timeout act
 * only if no move came after it. finish splits pots by contribution level, pays the winnings into
 * Player.chips and schedules the next countdown.
 */
package com.game.casino.philippinegame.stubs.server;

import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.statics.CMDClient;
import com.game.casino.philippinegame.utils.PokerCard;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Stand-in for the game server's Poker (game 8) hands: hold'em with the table's bet as the small
 * blind. Players bring chips when they join; a hand starts by itself after a countdown. Player.chips
 * holds the chips not yet put in. Every player still in gets the turn, even with no chips left.
 * The system property poker.seed makes the deals repeat, from the first player to sit down.
 */
public class PokerHand extends Hand {

    /** Seconds of the countdown before a hand (-96). */
    static final int COUNTDOWN = 3;

    private static class Seat {
        final Player p;
        int[] cards;
        /** Chips put in this hand. */
        int in, won;
        boolean folded, acted;
        /** Showdown strength (see strength) and the cards: two unused, then the best five. */
        long key;
        int type = -1;
        int[] best = new int[0];

        Seat(Player p) {
            this.p = p;
        }
    }

    private final List<Seat> seats = new ArrayList<>();
    private final List<Integer> deck = new ArrayList<>();
    private final List<Integer> board = new ArrayList<>();
    private Random random = new Random();
    private Seat dealer, current;
    private int dealerSeat = -1, minRaise, moves;

    PokerHand(Table table) {
        super(table);
    }

    /** No Start button at Poker: the countdown starts the hand. */
    @Override
    public void start(Player by) {
    }

    /** Also called when p took more chips (-97). */
    @Override
    public void joined(Player p) throws IOException {
        if (table.players.size() == 1) {
            dealerSeat = -1;
            random = random("poker.seed");
            table.addStandIn();
        }
        if (table.playing) {
            snapshot(p);
        } else {
            autoStart(COUNTDOWN, this::begin);
        }
    }

    @Override
    public void command(Player p, Message m) throws IOException {
        Seat s = seat(p);
        if (!table.playing || s == null || s != current) {
            return;
        }
        switch (m.command) {
            case CMDClient.CMD_PASS:
                fold(s);
                break;
            case CMDClient.CMD_THEO:
                call(s);
                break;
            case CMDClient.CMD_CUOC: {
                DataInputStream r = m.reader();
                r.readInt();
                raise(s, r.readInt());
                break;
            }
        }
    }

    @Override
    public void leave(Player p) throws IOException {
        Seat s = seat(p);
        if (!table.playing || s == null || s.folded) {
            return;
        }
        if (s == current) {
            fold(s);
            return;
        }
        s.folded = true;
        Message m = new Message(CMDClient.CMD_PASS);
        m.writer().writeUTF(p.nick());
        if (alive() < 2) {
            m.writer().writeUTF("");
            m.writer().writeInt(0);
            table.sendAll(m);
            finish();
        } else {
            m.writer().writeUTF(current.p.nick());
            m.writer().writeInt(max() - current.in);
            table.sendAll(m);
        }
    }

    /** The countdown (-96) starts a hand when two players with chips are seated. */
    @Override
    protected boolean mayAutoStart() {
        return withChips() >= 2;
    }

    private int withChips() {
        int n = 0;
        for (Player p : table.players) {
            if (p.chips > 0) {
                n++;
            }
        }
        return n;
    }

    private void begin() throws IOException {
        if (table.playing || !table.hasPeople() || withChips() < 2) {
            return;
        }
        table.playing = true;
        seats.clear();
        List<Player> sorted = new ArrayList<>(table.players);
        sorted.sort((a, b) -> a.seat - b.seat);
        for (Player p : sorted) {
            if (p.chips > 0) {
                seats.add(new Seat(p));
            }
        }
        shuffle(deck, random);
        board.clear();
        dealer = seats.get(0);
        for (Seat s : seats) {
            if (s.p.seat > dealerSeat) {
                dealer = s;
                break;
            }
        }
        dealerSeat = dealer.p.seat;
        for (Seat s : seats) {
            s.cards = new int[]{deck.remove(0), deck.remove(0)};
        }
        // 15 with the hole cards to the players in the hand, -55 to those without chips
        for (Player p : table.players) {
            Seat s = seat(p);
            Message m = new Message(s != null ? CMDClient.CMD_START_GAME : CMDClient.CMD_START_GAME_VIEW);
            DataOutputStream w = m.writer();
            if (s != null) {
                w.writeByte(1);
                w.writeInt(2);
                w.writeByte(s.cards[0]);
                w.writeByte(s.cards[1]);
            }
            w.writeByte(seats.size());
            for (Seat o : seats) {
                w.writeUTF(o.p.nick());
            }
            table.send(p, m);
        }
        Seat sb = seats.size() == 2 ? dealer : next(dealer);
        Seat bb = next(sb);
        put(sb, table.bet);
        put(bb, table.bet * 2);
        Message m = new Message(CMDClient.CMD_INFOPOCKERTABLE);
        m.writer().writeUTF(sb.p.nick());
        m.writer().writeUTF(bb.p.nick());
        m.writer().writeInt(pot());
        table.sendAll(m);
        table.sendMoney();
        minRaise = table.bet * 2;
        turn(next(bb));
    }

    private void fold(Seat s) throws IOException {
        s.folded = true;
        Message m = new Message(CMDClient.CMD_PASS);
        m.writer().writeUTF(s.p.nick());
        moved(m);
    }

    /** Check, call, or all in with too few chips. */
    private void call(Seat s) throws IOException {
        int amount = put(s, max() - s.in);
        s.acted = true;
        Message m = new Message(CMDClient.CMD_THEO);
        m.writer().writeInt(amount);
        m.writer().writeUTF(s.p.nick());
        moved(m);
    }

    /** Raises by at least the minimum, never past what another player still in can match. */
    private void raise(Seat s, int by) throws IOException {
        int max = max(), cap = 0;
        for (Seat o : seats) {
            if (o != s && !o.folded) {
                cap = Math.max(cap, o.in + o.p.chips);
            }
        }
        int amount = put(s, Math.max(max, Math.min(max + Math.max(by, minRaise), cap)) - s.in);
        if (s.in - max >= minRaise) {
            minRaise = s.in - max;
        }
        if (s.in > max) {
            for (Seat o : seats) {
                o.acted = false;
            }
        }
        s.acted = true;
        Message m = new Message(CMDClient.CMD_CUOC);
        DataOutputStream w = m.writer();
        w.writeInt(pot());
        w.writeInt(minRaise);
        w.writeInt(amount);
        w.writeUTF(s.p.nick());
        moved(m);
    }

    /** Sends a move with the next turn after it ("" when the round is over), then goes on. */
    private void moved(Message m) throws IOException {
        table.sendMoney();
        Seat next = alive() < 2 || roundOver() ? null : next(current);
        m.writer().writeUTF(next == null ? "" : next.p.nick());
        m.writer().writeInt(next == null ? 0 : max() - next.in);
        table.sendAll(m);
        if (next != null) {
            give(next);
        } else if (alive() < 2 || board.size() == 5) {
            finish();
        } else {
            int n = board.isEmpty() ? 3 : 1;
            for (int i = 0; i < n; i++) {
                board.add(deck.remove(0));
            }
            Message b = new Message(CMDClient.CMD_ADDCARDTABLE_POCKER);
            b.writer().writeInt(board.size());
            for (int c : board) {
                b.writer().writeByte(c);
            }
            table.sendAll(b);
            for (Seat s : seats) {
                s.acted = false;
            }
            minRaise = table.bet * 2;
            turn(next(dealer));
        }
    }

    /** 22 to all, then the turn. */
    private void turn(Seat s) throws IOException {
        Message m = new Message(CMDClient.CMD_SET_TURN);
        m.writer().writeUTF(s.p.nick());
        m.writer().writeInt(max() - s.in);
        table.sendAll(m);
        give(s);
    }

    /** The stand-in checks or calls; a player who lets the time run out checks, or folds to a bet. */
    private void give(Seat s) {
        current = s;
        int move = ++moves;
        table.later(s.p.isStandIn() ? 800 : (table.turnSeconds + 1) * 1000, () -> {
            if (moves == move && table.playing) {
                if (s.p.isStandIn() || max() == s.in) {
                    call(s);
                } else {
                    fold(s);
                }
            }
        });
    }

    private boolean roundOver() {
        int max = max();
        for (Seat s : seats) {
            if (!s.folded && (!s.acted || s.in < max && s.p.chips > 0)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 32 for each hand shown, -101 the winners, 33 what each won or lost, -97 to a player left
     * without chips, 69 the chips.
     */
    private void finish() throws IOException {
        List<Seat> alive = new ArrayList<>();
        for (Seat s : seats) {
            if (!s.folded) {
                alive.add(s);
            }
        }
        if (alive.size() > 1) {
            for (Seat s : alive) {
                showdown(s);
                Message m = new Message(CMDClient.CMD_ALLCARD_FINISH);
                m.writer().writeUTF(s.p.nick());
                m.writer().writeInt(2);
                m.writer().writeByte(s.cards[0]);
                m.writer().writeByte(s.cards[1]);
                table.sendAll(m);
            }
        }
        // one pot for each level a player still in has put in; the top one takes the rest
        List<Integer> levels = new ArrayList<>();
        for (Seat s : alive) {
            if (!levels.contains(s.in)) {
                levels.add(s.in);
            }
        }
        Collections.sort(levels);
        int prev = 0;
        for (int i = 0; i < levels.size(); i++) {
            int level = i == levels.size() - 1 ? Integer.MAX_VALUE : levels.get(i), pot = 0;
            long best = -1;
            List<Seat> winners = new ArrayList<>();
            for (Seat s : seats) {
                pot += Math.min(s.in, level) - Math.min(s.in, prev);
            }
            for (Seat s : alive) {
                if (s.in >= levels.get(i) && s.key >= best) {
                    if (s.key > best) {
                        winners.clear();
                    }
                    best = s.key;
                    winners.add(s);
                }
            }
            for (int j = 0; j < winners.size(); j++) {
                winners.get(j).won += pot / winners.size() + (j < pot % winners.size() ? 1 : 0);
            }
            prev = levels.get(i);
        }
        List<Seat> order = new ArrayList<>(seats);
        order.sort((a, b) -> Long.compare(b.key, a.key));
        Message wins = new Message(CMDClient.CMD_INFO_WINPLAYER);
        DataOutputStream w = wins.writer();
        int n = 0;
        for (Seat s : order) {
            n += s.won > 0 ? 1 : 0;
        }
        w.writeByte(n);
        for (Seat s : order) {
            if (s.won > 0) {
                w.writeUTF(s.p.nick());
                w.writeInt(s.won);
                w.writeByte(0);
                w.writeByte(s.type);
                w.writeByte(s.best.length);
                for (int c : s.best) {
                    w.writeByte(c);
                }
            }
        }
        table.sendAll(wins);
        order.removeIf(s -> !table.players.contains(s.p));
        order.sort((a, b) -> (b.won - b.in) - (a.won - a.in));
        Message r = new Message(CMDClient.CMD_GAMEOVER);
        r.writer().writeByte(order.size());
        for (int i = 0; i < order.size(); i++) {
            Seat s = order.get(i);
            r.writer().writeUTF(s.p.nick());
            r.writer().writeByte(i + 1);
            r.writer().writeInt(s.won - s.in);
            s.p.account.result(table.gameId, s.won > s.in);
        }
        table.sendAll(r);
        for (Seat s : seats) {
            s.p.chips += s.won;
            if (s.p.isStandIn() && s.p.chips == 0) {
                // the stand-in buys in again
                s.p.chips = table.needMoney;
                s.p.account.money -= table.needMoney;
            } else if (s.p.chips == 0 && table.players.contains(s.p)) {
                // the client offers to take more chips, or takes them by itself (Auto Get Chip)
                table.send(s.p, new Message(CMDClient.CMD_GET_MONEY));
            }
        }
        table.playing = false;
        current = null;
        table.sendMoney();
        table.later(3000, () -> autoStart(COUNTDOWN, this::begin));
    }

    /** The best five of the hole cards and the board. */
    private void showdown(Seat s) {
        int[] seven = PokerCard.add2ArrayCard(s.cards, board.stream().mapToInt(Integer::intValue).toArray());
        for (int a = 0; a < 7; a++) {
            for (int b = a + 1; b < 7; b++) {
                int[] five = new int[5];
                for (int c = 0, k = 0; c < 7; c++) {
                    if (c != a && c != b) {
                        five[k++] = seven[c];
                    }
                }
                five = ordered(five);
                long key = strength(five);
                if (key > s.key) {
                    s.key = key;
                    s.type = PokerCard.getTypeOfCardsPoker(five);
                    s.best = PokerCard.add2ArrayCard(new int[]{seven[a], seven[b]}, five);
                }
            }
        }
    }

    /** A card's value in play: '2' lowest, the ace highest. */
    private static int value(int card) {
        return (card % 13 + 1) % 13;
    }

    /** The cards by how many of their value there are, then by value, highest first. */
    private static int[] ordered(int[] five) {
        int[] count = new int[13];
        for (int c : five) {
            count[value(c)]++;
        }
        return Arrays.stream(five).boxed()
                .sorted((a, b) -> count[value(b)] != count[value(a)] ? count[value(b)] - count[value(a)]
                        : value(b) - value(a))
                .mapToInt(Integer::intValue).toArray();
    }

    /** The type, then the highest cards; in A-2-3-4-5 the ace counts low. */
    private static long strength(int[] five) {
        int type = PokerCard.getTypeOfCardsPoker(five);
        boolean wheel = (type == 4 || type == 8) && value(five[0]) == 12 && value(five[1]) == 3;
        long key = type;
        for (int i = 0; i < 5; i++) {
            key = key * 16 + (wheel ? (i == 4 ? 0 : value(five[i + 1]) + 1) : value(five[i]) + 1);
        }
        return key;
    }

    /** -100 to a player who sits down while a hand is running. */
    private void snapshot(Player p) throws IOException {
        List<Seat> here = new ArrayList<>();
        for (Seat s : seats) {
            if (table.players.contains(s.p)) {
                here.add(s);
            }
        }
        Message m = new Message(CMDClient.CMD_INFOPLAYER_TBL);
        DataOutputStream w = m.writer();
        w.writeUTF(current == null ? "" : current.p.nick());
        w.writeInt(table.turnSeconds);
        w.writeByte(here.size());
        for (Seat s : here) {
            w.writeUTF(s.p.nick());
            w.writeByte(s.folded ? 0 : 1);
            w.writeInt(s.in);
        }
        w.writeInt(board.size());
        for (int c : board) {
            w.writeByte(c);
        }
        w.writeByte(0);
        table.send(p, m);
    }

    private int put(Seat s, int amount) {
        amount = Math.max(0, Math.min(amount, s.p.chips));
        s.p.chips -= amount;
        s.in += amount;
        return amount;
    }

    private Seat seat(Player p) {
        for (Seat s : seats) {
            if (s.p == p) {
                return s;
            }
        }
        return null;
    }

    /** The next player still in after s, in seat order. */
    private Seat next(Seat s) {
        int i = seats.indexOf(s);
        for (int j = 1; j <= seats.size(); j++) {
            Seat o = seats.get((i + j) % seats.size());
            if (!o.folded) {
                return o;
            }
        }
        return s;
    }

    private int alive() {
        int n = 0;
        for (Seat s : seats) {
            n += s.folded ? 0 : 1;
        }
        return n;
    }

    private int max() {
        int max = 0;
        for (Seat s : seats) {
            max = Math.max(max, s.in);
        }
        return max;
    }

    private int pot() {
        int pot = 0;
        for (Seat s : seats) {
            pot += s.in;
        }
        return pot;
    }
}
