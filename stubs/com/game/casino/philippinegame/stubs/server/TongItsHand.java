package com.game.casino.philippinegame.stubs.server;

import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.statics.CMDClient;
import com.game.casino.philippinegame.utils.RTL;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the game server's rules of Tong Its (game 0) and Tong Its LaBan (game 2): it deals,
 * keeps each hand, the stock, the discards and the melds, takes the moves, passes the turn and
 * ends the hand. Both have the Draw call, answered by Fight or Fold. Melds are checked with the
 * client's own RTL. A hand is played by three: at the start stand-ins take the free seats, and
 * between hands a person takes a stand-in's seat when none is free (Table.sit). A stand-in's first
 * move waits until the client has shown the deal; after a result the stand-ins are not ready (a
 * ready player's hand is cleared on the client), and stay or leave as Hand.fitStandIn has it,
 * until a person would have read it. The system property tongits.seed, when set, fixes every
 * shuffle.
 */
public class TongItsHand extends Hand {

    static final String SEED = "tongits.seed";
    /** A stand-in opponent's pause before each of its moves. */
    static final int STAND_IN_MILLIS = 600;
    /** The time the client takes to show the deal, and the stand-ins' time to read a result. */
    static final int DEAL_MILLIS = 2000, RESULT_MILLIS = 5000;
    /** Seconds the others have to answer a Draw, and the auto-start countdown. */
    static final int ANSWER_SECONDS = 10, AUTO_START_SECONDS = 10;

    /** One player's part of a hand. */
    private static class Seat {
        final Player p;
        final List<Integer> cards = new ArrayList<>(), dumped = new ArrayList<>(), eaten = new ArrayList<>();
        final List<int[]> melds = new ArrayList<>();
        /** While a Draw is awaited: 0 no answer yet, 1 fight (the caller too), 2 fold. */
        int answer;

        Seat(Player p) {
            this.p = p;
        }

        /** The cards left in the hand: Ace 1, 2-10 at face value, J/Q/K 10. */
        int points() {
            int n = 0;
            for (int c : cards) {
                n += Math.min(c % 13 + 1, 10);
            }
            return n;
        }
    }

    /** The players of the running hand, in turn order. */
    private final List<Seat> seats = new ArrayList<>();
    private final List<Integer> stock = new ArrayList<>();
    private int turn;
    /** The player on turn has drawn or eaten (the first player starts with 13 cards and dumps). */
    private boolean taken;
    /** The last discard, which the next player may pick until it draws; -1 when there is none. */
    private int discard = -1;
    private Seat discarder;
    /** LaBan: the player whose Draw is being answered. */
    private Seat caller;
    /** Counts hands, so that work scheduled for an ended hand does nothing. */
    private int handNo;
    /** When the running hand was dealt. */
    private long dealtAt;
    private String lastWinner = "";

    TongItsHand(Table table) {
        super(table);
    }

    @Override
    protected void dealHand(List<Player> in) throws IOException {
        // the last winner starts, else the master
        Player first = table.player(lastWinner);
        Collections.rotate(in, -Math.max(0, in.indexOf(in.contains(first) ? first : table.player(table.master))));
        List<Integer> deck = new ArrayList<>();
        shuffle(deck, random(SEED));
        seats.clear();
        int next = 0;
        for (Player p : in) {
            Seat s = new Seat(p);
            int n = seats.isEmpty() ? 13 : 12;
            s.cards.addAll(deck.subList(next, next + n));
            next += n;
            seats.add(s);
        }
        stock.clear();
        stock.addAll(deck.subList(next, deck.size()));
        handNo++;
        dealtAt = System.currentTimeMillis();
        turn = 0;
        taken = true;
        discard = -1;
        discarder = null;
        caller = null;
        for (Seat s : seats) {
            Message m = new Message(CMDClient.CMD_START_GAME);
            DataOutputStream w = m.writer();
            w.writeByte(1);
            w.writeInt(s.cards.size());
            for (int c : s.cards) {
                w.writeByte(c);
            }
            writeNicks(w);
            table.send(s.p, m);
        }
        Message view = new Message(CMDClient.CMD_START_GAME_VIEW);
        writeNicks(view.writer());
        for (Player p : table.players) {
            if (seat(p) == null) {
                table.send(p, view);
            }
        }
        turnStarted();
    }

    private void writeNicks(DataOutputStream w) throws IOException {
        w.writeByte(seats.size());
        for (Seat s : seats) {
            w.writeUTF(s.p.nick());
        }
    }

    /** 22 to everyone; a stand-in on turn then plays by itself. */
    private void turnStarted() throws IOException {
        Seat s = seats.get(turn);
        Message m = new Message(CMDClient.CMD_SET_TURN);
        m.writer().writeUTF(s.p.nick());
        table.sendAll(m);
        if (s.p.isStandIn()) {
            standInTurn(s);
        }
    }

    /**
     * A stand-in on turn moves after its pause, and not before the client has shown the deal: a
     * card the player draws while the client still deals stays hidden.
     */
    private void standInTurn(Seat s) {
        int no = handNo;
        long wait = Math.max(STAND_IN_MILLIS, dealtAt + DEAL_MILLIS - System.currentTimeMillis());
        table.later((int) wait, () -> standInMove(no, s));
    }

    /** A stand-in draws from the deck, then dumps the card it drew (or, first, its last card). */
    private void standInMove(int no, Seat s) throws IOException {
        if (no != handNo || !table.playing || caller != null || seats.get(turn) != s) {
            return;
        }
        if (!taken) {
            draw(s);
            table.later(STAND_IN_MILLIS, () -> standInMove(no, s));
        } else {
            dump(s, s.cards.get(s.cards.size() - 1));
        }
    }

    @Override
    public void command(Player p, Message m) throws IOException {
        Seat s = seat(p);
        if (s == null || !table.playing) {
            return;
        }
        DataInputStream r = m.reader();
        switch (m.command) {
            case CMDClient.CMD_FIRE_CARD:
                dump(s, r.readByte());
                break;
            case CMDClient.CMD_GET_CARD:
                draw(s);
                break;
            case CMDClient.CMD_EAT_CARD:
                eat(s, cards(r));
                break;
            case CMDClient.CMD_DROP_PHOM:
                bahay(s, cards(r));
                break;
            case CMDClient.CMD_GUI_CARD:
                sapaw(s, seat(table.player(r.readUTF())), r.readByte(), cards(r));
                break;
            case CMDClient.CMD_REQUIRFINISH:
                finishCall(s, r.readByte());
                break;
        }
    }

    private static int[] cards(DataInputStream r) throws IOException {
        int[] cards = new int[r.readByte()];
        for (int i = 0; i < cards.length; i++) {
            cards[i] = r.readByte();
        }
        return cards;
    }

    private Seat seat(Player p) {
        for (Seat s : seats) {
            if (s.p == p) {
                return s;
            }
        }
        return null;
    }

    private boolean onTurn(Seat s) {
        return caller == null && seats.get(turn) == s;
    }

    /** Whether the cards are distinct and all in s's hand. */
    private static boolean holds(Seat s, int[] cards) {
        for (int i = 0; i < cards.length; i++) {
            if (!s.cards.contains(cards[i]) || RTL.checkContains(Arrays.copyOf(cards, i), cards[i])) {
                return false;
            }
        }
        return true;
    }

    private static boolean meld(int[] cards) {
        return RTL.isTrip(cards) || RTL.isStraight(cards);
    }

    private static void remove(Seat s, int[] cards) {
        for (int c : cards) {
            s.cards.remove((Integer) c);
        }
    }

    private static void writeCards(DataOutputStream w, int[] cards) throws IOException {
        w.writeByte(cards.length);
        for (int c : cards) {
            w.writeByte(c);
        }
    }

    /** 4: the discard goes to s's pile and the turn to the next player, unless the hand ends. */
    private void dump(Seat s, int card) throws IOException {
        if (!onTurn(s) || !taken || !s.cards.remove((Integer) card)) {
            Message fail = new Message(CMDClient.CMD_FIRE_CARD);
            fail.writer().writeByte(-1);
            table.send(s.p, fail);
            return;
        }
        s.dumped.add(card);
        discard = card;
        discarder = s;
        boolean over = s.cards.isEmpty() || stock.isEmpty();
        int next = (turn + 1) % seats.size();
        Message m = new Message(CMDClient.CMD_FIRE_CARD);
        DataOutputStream w = m.writer();
        w.writeByte(card);
        w.writeUTF(s.p.nick());
        // the client passes the turn itself from this name; "" when the hand ends here
        w.writeUTF(over ? "" : seats.get(next).p.nick());
        table.sendAll(m);
        if (s.cards.isEmpty()) {
            finish(s, true);
        } else if (stock.isEmpty()) {
            Seat low = seats.get(0);
            for (Seat o : seats) {
                if (o.points() < low.points()) {
                    low = o;
                }
            }
            finish(low, false);
        } else {
            turn = next;
            taken = false;
            Seat o = seats.get(turn);
            if (o.p.isStandIn()) {
                standInTurn(o);
            }
        }
    }

    /** 5: the stock's top card to s; the others see a face-down card. */
    private void draw(Seat s) throws IOException {
        if (!onTurn(s) || taken || stock.isEmpty()) {
            return;
        }
        int card = stock.remove(0);
        s.cards.add(card);
        taken = true;
        discard = -1;
        for (Seat o : seats) {
            Message m = new Message(CMDClient.CMD_GET_CARD);
            m.writer().writeByte(o == s ? card : 52);
            m.writer().writeUTF(s.p.nick());
            table.send(o.p, m);
        }
    }

    /** 6: the last discard, granted when it makes a meld with the cards sent. */
    private void eat(Seat s, int[] cards) throws IOException {
        if (!onTurn(s) || taken || discard < 0 || cards.length < 2 || !holds(s, cards)
                || !meld(RTL.insertArray(cards, discard))) {
            Message fail = new Message(CMDClient.CMD_EAT_CARD);
            fail.writer().writeByte(-1);
            table.send(s.p, fail);
            return;
        }
        s.cards.add(discard);
        s.eaten.add(discard);
        discarder.dumped.remove((Integer) discard);
        Message m = new Message(CMDClient.CMD_EAT_CARD);
        m.writer().writeByte(discard);
        m.writer().writeUTF(s.p.nick());
        m.writer().writeUTF(discarder.p.nick());
        table.sendAll(m);
        taken = true;
        discard = -1;
    }

    /** 7: a set or a run laid down from the hand. */
    private void bahay(Seat s, int[] cards) throws IOException {
        if (!onTurn(s) || !taken || !holds(s, cards) || !meld(cards)) {
            Message fail = new Message(CMDClient.CMD_DROP_PHOM);
            fail.writer().writeByte(0);
            table.send(s.p, fail);
            return;
        }
        cards = cards.clone();
        Arrays.sort(cards);
        remove(s, cards);
        s.melds.add(cards);
        Message m = new Message(CMDClient.CMD_DROP_PHOM);
        m.writer().writeByte(1);
        m.writer().writeUTF(s.p.nick());
        writeCards(m.writer(), cards);
        table.sendAll(m);
        if (s.cards.isEmpty()) {
            finish(s, true);
        }
    }

    /** 31: cards added to a meld on the table, the meld at its index in its owner's list. */
    private void sapaw(Seat s, Seat to, int index, int[] cards) throws IOException {
        int[] meld = null;
        if (onTurn(s) && to != null && index >= 0 && index < to.melds.size() && holds(s, cards)) {
            meld = to.melds.get(index);
            for (int c : cards) {
                meld = RTL.insertArray(meld, c);
            }
            Arrays.sort(meld);
        }
        if (meld == null || !meld(meld)) {
            Message fail = new Message(CMDClient.CMD_SERVER_MESSAGE);
            fail.writer().writeUTF("These cards do not fit that meld.");
            table.send(s.p, fail);
            return;
        }
        to.melds.set(index, meld);
        remove(s, cards);
        Message m = new Message(CMDClient.CMD_GUI_CARD);
        DataOutputStream w = m.writer();
        w.writeUTF(s.p.nick());
        w.writeUTF(to.p.nick());
        w.writeByte(index);
        writeCards(w, meld);
        writeCards(w, cards);
        table.sendAll(m);
        if (s.cards.isEmpty()) {
            finish(s, true);
        }
    }

    /** -84: type 0 is the Draw call of the player on turn, 1 Fight and 2 Fold the answers. */
    private void finishCall(Seat s, int type) throws IOException {
        if (type == 0 && onTurn(s)) {
            caller = s;
            for (Seat o : seats) {
                o.answer = o == s ? 1 : 0;
            }
            Message m = new Message(CMDClient.CMD_REQUIRFINISH);
            m.writer().writeByte(0);
            m.writer().writeUTF(s.p.nick());
            m.writer().writeByte(ANSWER_SECONDS);
            table.sendAll(m);
            for (Seat o : seats) {
                if (o.p.isStandIn()) {
                    table.later(STAND_IN_MILLIS, () -> {
                        if (caller == s && o.answer == 0) {
                            answer(o, 2);
                        }
                    });
                }
            }
            table.later(ANSWER_SECONDS * 1000, () -> {
                // the unanswered fold
                for (Seat o : new ArrayList<>(seats)) {
                    if (caller == s && o.answer == 0) {
                        answer(o, 2);
                    }
                }
            });
        } else if ((type == 1 || type == 2) && caller != null && s.answer == 0) {
            answer(s, type);
        }
    }

    private void answer(Seat s, int type) throws IOException {
        s.answer = type;
        Message m = new Message(CMDClient.CMD_REQUIRFINISH);
        m.writer().writeByte(type);
        m.writer().writeUTF(s.p.nick());
        table.sendAll(m);
        drawAnswered();
    }

    /** Once everyone has answered, the lowest points among the caller and the fighters win. */
    private void drawAnswered() throws IOException {
        Seat low = caller;
        for (Seat o : seats) {
            if (o.answer == 0) {
                return;
            }
            if (o.answer == 1 && o.points() < low.points()) {
                low = o;
            }
        }
        finish(low, false);
    }

    /**
     * Ends the hand: 32 shows each player's cards, 33 gives each rank (5 Tong Its, 1 the winner,
     * 2-3 the others by points, 0 a fold) and money; every loser pays the bet to the winner.
     */
    private void finish(Seat winner, boolean tongIts) throws IOException {
        boolean draw = caller != null;
        table.playing = false;
        handNo++;
        caller = null;
        lastWinner = winner.p.nick();
        for (Seat s : seats) {
            Message m = new Message(CMDClient.CMD_ALLCARD_FINISH);
            m.writer().writeUTF(s.p.nick());
            m.writer().writeInt(s.cards.size());
            for (int c : s.cards) {
                m.writer().writeByte(c);
            }
            table.sendAll(m);
        }
        List<Seat> others = new ArrayList<>(seats);
        others.remove(winner);
        others.sort((a, b) -> a.points() - b.points());
        Message m = new Message(CMDClient.CMD_GAMEOVER);
        DataOutputStream w = m.writer();
        w.writeByte(seats.size());
        int won = 0;
        for (int i = 0; i < others.size(); i++) {
            Seat s = others.get(i);
            int pay = Math.max(0, Math.min(table.bet, s.p.account.money));
            s.p.account.money -= pay;
            s.p.account.result(table.gameId, false);
            won += pay;
            w.writeUTF(s.p.nick());
            w.writeByte(draw && s.answer == 2 ? 0 : i + 2);
            w.writeInt(-pay);
        }
        winner.p.account.money += won;
        winner.p.account.result(table.gameId, true);
        w.writeUTF(winner.p.nick());
        w.writeByte(tongIts ? 5 : 1);
        w.writeInt(won);
        table.sendAll(m);
        table.sendMoney();
        // the stand-ins too: the client clears a ready player's hand, and theirs lie under the
        // result; once a person would have read it they are ready again, or leave
        for (Player p : table.players) {
            p.ready = false;
        }
        table.sendReady();
        int no = handNo;
        table.later(RESULT_MILLIS, () -> {
            if (no == handNo && !table.playing) {
                for (Player p : table.players) {
                    p.ready |= p.isStandIn();
                }
                table.sendReady();
                fitStandIn();
            }
        });
    }

    /** Stand-ins take the free seats, and each is dealt in with the master and the ready players. */
    @Override
    protected List<Player> dealtIn(Player by) throws IOException {
        while (table.players.size() < table.maxUser) {
            table.addStandIn();
        }
        for (Player p : table.players) {
            p.ready |= p.isStandIn();
        }
        return super.dealtIn(by);
    }

    @Override
    public void joined(Player p) throws IOException {
        if (!table.playing) {
            fitStandIn();
            return;
        }
        // a viewer: the table as it stands (-100)
        Message m = new Message(CMDClient.CMD_INFOPLAYER_TBL);
        DataOutputStream w = m.writer();
        w.writeUTF(caller != null ? "" : seats.get(turn).p.nick());
        w.writeInt(table.turnSeconds);
        w.writeByte(seats.size());
        for (Seat s : seats) {
            w.writeUTF(s.p.nick());
            w.writeInt(s.eaten.size());
            for (int c : s.eaten) {
                w.writeInt(c);
            }
            w.writeInt(s.dumped.size());
            for (int c : s.dumped) {
                w.writeInt(c);
            }
            w.writeByte(s.melds.size());
            for (int[] meld : s.melds) {
                writeCards(w, meld);
            }
        }
        w.writeByte(stock.size());
        w.writeInt(0);
        table.send(p, m);
    }

    @Override
    public void ready(Player p) throws IOException {
        autoStart(AUTO_START_SECONDS, () -> startHand(null));
    }

    @Override
    public void leave(Player p) throws IOException {
        Seat s = seat(p);
        if (!table.playing || s == null) {
            table.later(0, this::fitStandIn);
            return;
        }
        int i = seats.indexOf(s);
        boolean onTurn = i == turn;
        seats.remove(i);
        if (i < turn) {
            turn--;
        }
        turn %= seats.size();
        if (s == discarder) {
            discarder = null;
            discard = -1;
        }
        boolean people = false;
        for (Seat o : seats) {
            people |= !o.p.isStandIn();
        }
        int no = handNo;
        if (!people) {
            table.playing = false;
            handNo++;
        } else if (seats.size() == 1) {
            // after p has gone, the one left wins
            table.later(0, () -> {
                if (no == handNo && table.playing) {
                    finish(seats.get(0), false);
                }
            });
        } else if (caller != null && s != caller) {
            drawAnswered();
        } else if (onTurn) {
            caller = null;
            taken = false;
            turnStarted();
        }
    }
}
