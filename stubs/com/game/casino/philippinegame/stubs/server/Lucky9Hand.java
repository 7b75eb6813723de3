package com.game.casino.philippinegame.stubs.server;

import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.statics.CMDClient;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game server's rules of Lucky 9 (game 4). The master is the dealer. The hand
 * starts by itself: a countdown (-96), the betting (-87, -85 and the dealer's answers as 59), the
 * deal of two cards (15), then at most one HIT (5) and STAY (-86) each, and the scores (33), each
 * player against the dealer. A bet is one of the client's chips, the table's bet times 1 to 5 or
 * -97 (the table's bet, offered to the dealer, who answers it), and is taken only where the
 * bettor's money covers it and the dealer's covers it with the bets already taken; any other is
 * refused, to the bettor alone. A two-card 9 is Lucky and beats any other hand. A player who has
 * not bet when the betting ends is made to bet the table's bet, and the result marks it Force.
 * Between hands the dealer may sell the bank (-82). A person alone at the table gets a stand-in
 * opponent, which holds the bank (accepting every bet offered to it) and stays at once; it leaves
 * again, between hands, when a second person sits. The system property lucky9.seed, when set,
 * fixes every shuffle.
 */
public class Lucky9Hand extends Hand {

    static final String SEED = "lucky9.seed";
    /** Seconds of the countdown and of the betting. The play lasts as long as the stage's review timer. */
    static final int COUNTDOWN = 3, BET_SECONDS = 8, PLAY_SECONDS = 20;
    /** The pause after the scores, before the next countdown. */
    static final int RESULT_MILLIS = 3000;
    static final int LUCKY = 99, FORCE = -99;

    /** One player's part of a hand. */
    private static class Seat {
        final Player p;
        final List<Integer> cards = new ArrayList<>();
        /** The bet against the dealer, and an offer awaiting the dealer's answer. */
        int bet, offer;
        boolean forced, stayed;

        Seat(Player p) {
            this.p = p;
        }

        int score() {
            int n = 0;
            for (int c : cards) {
                n += c % 13 < 9 ? c % 13 + 1 : 0;
            }
            return n % 10;
        }

        boolean lucky() {
            return cards.size() == 2 && score() == 9;
        }
    }

    /** The players of the running hand (the dealer among them), by seat. */
    private final List<Seat> seats = new ArrayList<>();
    private final List<Integer> deck = new ArrayList<>();
    private Seat dealer;
    private boolean betting;
    /** Counts the countdowns and hands, so that work scheduled for an old one does nothing. */
    private int round;
    /** The dealer's price for the bank, or -1. */
    private int price = -1;

    Lucky9Hand(Table table) {
        super(table);
    }

    @Override
    public void start(Player by) {
        // no Start at this table: the hand starts by itself
    }

    @Override
    public void joined(Player p) throws IOException {
        // the stage forgets the master when it joins
        table.send(p, master(table.master));
        if (!table.playing) {
            tidy();
        }
    }

    @Override
    public void leave(Player p) throws IOException {
        Seat s = seat(p);
        seats.remove(s);
        if (s == dealer) {
            dealer = null;
        }
        // after the seat is freed
        table.later(0, () -> {
            if (!table.hasPeople()) {
                // the core has sent the stand-in away and stopped the hand
                seats.clear();
                betting = false;
                round++;
            } else if (!table.playing) {
                tidy();
            } else if (dealer == null || seats.size() < 2 || !betting && allStayed()) {
                end();
            } else if (betting) {
                closeIfAllBet();
            }
        });
    }

    @Override
    public void command(Player p, Message m) throws IOException {
        DataInputStream r = m.reader();
        Seat s = seat(p);
        switch (m.command) {
            case CMDClient.CMD_CUOC_3CAY: {
                int amount = r.readInt();
                if (amount == -99 || amount == -98) {
                    answer(s, seat(table.player(r.readUTF())), amount == -99);
                } else if (s != null && dealer != null && s != dealer && betting && s.bet == 0 && s.offer == 0) {
                    int bet = amount == -97 ? table.bet : amount;
                    if (!chip(amount) || !covered(s, bet)) {
                        refuse(s, bet);
                    } else if (amount == -97) {
                        s.offer = bet;
                        if (dealer.p.isStandIn()) {
                            answer(dealer, s, true);
                        } else {
                            table.send(dealer.p, cuoc(-1, s.offer, p.nick(), null));
                        }
                    } else {
                        s.bet = amount;
                        table.sendAll(echo(p.nick(), amount));
                        closeIfAllBet();
                    }
                }
                break;
            }
            case CMDClient.CMD_GET_CARD:
                if (s != null && !betting && !s.stayed && s.cards.size() == 2) {
                    int card = deck.remove(0);
                    s.cards.add(card);
                    for (Player o : table.players) {
                        Message d = new Message(CMDClient.CMD_GET_CARD);
                        d.writer().writeByte(o == p ? card : 52);
                        d.writer().writeUTF(p.nick());
                        table.send(o, d);
                    }
                }
                break;
            case CMDClient.CMD_FLIP_3CAY:
                if (s != null && !betting) {
                    stay(s);
                }
                break;
            case CMDClient.CMD_BANCHUONG:
                if (r.readByte() == 0) {
                    sell(p, r.readInt());
                } else {
                    buy(p);
                }
                break;
        }
    }

    /**
     * Between hands: a person alone gets the stand-in as dealer, a stand-in among two people
     * leaves, and the countdown (re)starts.
     */
    private void tidy() throws IOException {
        Player standIn = null;
        int people = 0;
        for (Player o : table.players) {
            if (o.isStandIn()) {
                standIn = o;
            } else {
                people++;
            }
        }
        if (people >= 2 && standIn != null) {
            // the bank passes to the first person; leave() comes back here
            table.leave(standIn);
            return;
        }
        if (people == 1 && standIn == null) {
            standIn = table.addStandIn();
            table.master = standIn.nick();
            table.sendAll(master(table.master));
        }
        if (table.players.size() < 2) {
            return;
        }
        int r = ++round;
        Message m = new Message(CMDClient.CMD_TIME_AUTOSTART);
        m.writer().writeByte(COUNTDOWN);
        table.sendAll(m);
        table.later(COUNTDOWN * 1000, () -> {
            if (r == round) {
                begin();
            }
        });
    }

    /** -87 opens the betting; a player without the table's need sits the hand out. */
    private void begin() throws IOException {
        if (table.playing || table.player(table.master) == null) {
            return;
        }
        List<Player> bySeat = new ArrayList<>(table.players);
        bySeat.sort((a, b) -> a.seat - b.seat);
        for (Player o : bySeat) {
            if (o.nick().equals(table.master) || o.account.money >= table.needMoney) {
                seats.add(new Seat(o));
            }
        }
        if (seats.size() < 2) {
            seats.clear();
            return;
        }
        dealer = seat(table.player(table.master));
        table.playing = true;
        betting = true;
        price = -1;
        for (Player o : bySeat) {
            Message m = new Message(CMDClient.CMD_BEGINRISE_3CAY);
            if (seat(o) == null) {
                m.writer().writeByte(-1);
            }
            m.writer().writeByte(BET_SECONDS);
            table.send(o, m);
        }
        int r = ++round;
        table.later(BET_SECONDS * 1000, () -> {
            if (r == round) {
                deal();
            }
        });
    }

    private void closeIfAllBet() throws IOException {
        for (Seat s : seats) {
            if (s != dealer && s.bet == 0) {
                return;
            }
        }
        deal();
    }

    /** Whether the client's chips send the amount: -97, or the table's bet times 1 to 5. */
    private boolean chip(int amount) {
        return amount == -97 || amount % table.bet == 0 && amount / table.bet >= 1 && amount / table.bet <= 5;
    }

    /**
     * Whether the bettor's money covers the bet, and the dealer's covers it with the bets taken
     * and offered so far.
     */
    private boolean covered(Seat bettor, int bet) {
        int against = bet;
        for (Seat o : seats) {
            against += o.bet + o.offer;
        }
        return bet <= bettor.p.account.money && against <= dealer.p.account.money;
    }

    /** The dealer's answer to a bet against the dealer: 59 to both when accepted. */
    private void answer(Seat by, Seat bettor, boolean accept) throws IOException {
        if (by == null || by != dealer || bettor == null || bettor.offer == 0 || !betting) {
            return;
        }
        int amount = bettor.offer;
        bettor.offer = 0;
        if (accept) {
            Message m = cuoc(0, amount, dealer.p.nick(), bettor.p.nick());
            table.send(dealer.p, m);
            table.send(bettor.p, m);
            bettor.bet = amount;
            closeIfAllBet();
        } else {
            refuse(bettor, amount);
        }
    }

    /** A refused bet: 59 to the bettor alone, and its chips come back for another bet. */
    private void refuse(Seat bettor, int amount) throws IOException {
        table.send(bettor.p, cuoc(-2, amount, dealer.p.nick(), null));
        Message again = new Message(CMDClient.CMD_CUOC_3CAY);
        again.writer().writeByte(0);
        again.writer().writeUTF("");
        table.send(bettor.p, again);
    }

    /** Ends the betting (those who have not bet bet the table's bet) and deals two cards each. */
    private void deal() throws IOException {
        if (!betting) {
            return;
        }
        betting = false;
        for (Seat s : seats) {
            if (s != dealer && s.bet == 0) {
                s.offer = 0;
                s.bet = table.bet;
                s.forced = true;
                table.sendAll(echo(s.p.nick(), s.bet));
            }
        }
        shuffle(deck, random(SEED));
        for (Seat s : seats) {
            s.cards.add(deck.remove(0));
            s.cards.add(deck.remove(0));
        }
        for (Player o : table.players) {
            Seat s = seat(o);
            Message m = new Message(s != null ? CMDClient.CMD_START_GAME : CMDClient.CMD_START_GAME_VIEW);
            DataOutputStream w = m.writer();
            if (s != null) {
                w.writeByte(1);
                w.writeInt(2);
                w.writeByte(s.cards.get(0));
                w.writeByte(s.cards.get(1));
            }
            w.writeByte(seats.size());
            for (Seat i : seats) {
                w.writeUTF(i.p.nick());
            }
            table.send(o, m);
        }
        int r = round;
        for (Seat s : seats) {
            if (s.p.isStandIn()) {
                table.later(1000, () -> {
                    if (r == round) {
                        stay(s);
                    }
                });
            }
        }
        table.later(PLAY_SECONDS * 1000, () -> {
            if (r == round) {
                end();
            }
        });
    }

    private void stay(Seat s) throws IOException {
        if (s.stayed) {
            return;
        }
        s.stayed = true;
        flip(s);
        if (allStayed()) {
            int r = round;
            table.later(1000, () -> {
                if (r == round) {
                    end();
                }
            });
        }
    }

    /** -86 shows the player's cards to all. */
    private void flip(Seat s) throws IOException {
        Message m = new Message(CMDClient.CMD_FLIP_3CAY);
        DataOutputStream w = m.writer();
        w.writeUTF(s.p.nick());
        w.writeByte(s.cards.size());
        for (int c : s.cards) {
            w.writeByte(c);
        }
        table.sendAll(m);
    }

    private boolean allStayed() {
        for (Seat s : seats) {
            if (!s.stayed) {
                return false;
            }
        }
        return true;
    }

    /** Each player against the dealer: the higher score wins the bet, a tie returns it. 33, then 69. */
    private void end() throws IOException {
        if (!table.playing) {
            return;
        }
        round++;
        for (Seat s : seats) {
            if (!betting && !s.stayed) {
                flip(s);
            }
        }
        int dealerWins = 0;
        int[] won = new int[seats.size()];
        for (int i = 0; i < seats.size(); i++) {
            Seat s = seats.get(i);
            if (s != dealer && dealer != null && !betting) {
                int diff = value(s) - value(dealer);
                won[i] = diff > 0 ? s.bet : diff < 0 ? -s.bet : 0;
                s.p.account.addMoney(won[i]);
                dealerWins -= won[i];
            }
        }
        if (dealer != null) {
            dealer.p.account.addMoney(dealerWins);
            won[seats.indexOf(dealer)] = dealerWins;
        }
        Message m = new Message(CMDClient.CMD_GAMEOVER);
        DataOutputStream w = m.writer();
        w.writeByte(seats.size());
        for (int i = 0; i < seats.size(); i++) {
            Seat s = seats.get(i);
            w.writeUTF(s.p.nick());
            w.writeByte(won[i] > 0 ? 1 : won[i] < 0 ? 2 : -1);
            w.writeInt(won[i]);
            w.writeInt(s.lucky() ? LUCKY : s.forced ? FORCE : s.score());
            if (won[i] != 0) {
                s.p.account.result(table.gameId, won[i] > 0);
            }
        }
        table.sendAll(m);
        table.sendMoney();
        table.playing = false;
        betting = false;
        seats.clear();
        dealer = null;
        int r = round;
        table.later(RESULT_MILLIS, () -> {
            if (r == round && !table.playing) {
                tidy();
            }
        });
    }

    /** Lucky above 9. */
    private static int value(Seat s) {
        return s.lucky() ? 10 : s.score();
    }

    /** The dealer offers the bank at a price: -82 to the others. */
    private void sell(Player p, int amount) throws IOException {
        if (table.playing || !p.nick().equals(table.master)) {
            return;
        }
        price = amount;
        Message m = new Message(CMDClient.CMD_BANCHUONG);
        m.writer().writeInt(amount);
        table.sendOthers(p, m);
    }

    /** The first to accept pays the price and becomes the dealer: 67 and 69 to the table. */
    private void buy(Player p) throws IOException {
        Player seller = table.player(table.master);
        if (table.playing || price < 0 || seller == null || seller == p) {
            return;
        }
        p.account.addMoney(-price);
        seller.account.addMoney(price);
        price = -1;
        table.master = p.nick();
        table.sendAll(master(p.nick()));
        table.sendMoney();
    }

    private Seat seat(Player p) {
        for (Seat s : seats) {
            if (s.p == p) {
                return s;
            }
        }
        return null;
    }

    private static Message master(String nick) throws IOException {
        Message m = new Message(CMDClient.CMD_SET_NEW_MASTER);
        m.writer().writeUTF(nick);
        return m;
    }

    /** -85 flag 1: a bet, to the table. */
    private static Message echo(String nick, int amount) throws IOException {
        Message m = new Message(CMDClient.CMD_CUOC_3CAY);
        m.writer().writeByte(1);
        m.writer().writeUTF(nick);
        m.writer().writeInt(amount);
        return m;
    }

    /** 59 as PHandler reads it: type, amount, a name, and for type 0 the bettor. */
    private static Message cuoc(int type, int amount, String name, String bettor) throws IOException {
        Message m = new Message(CMDClient.CMD_CUOC);
        DataOutputStream w = m.writer();
        w.writeByte(type);
        w.writeInt(amount);
        w.writeUTF(name);
        if (bettor != null) {
            w.writeUTF(bettor);
        }
        return m;
    }
}
