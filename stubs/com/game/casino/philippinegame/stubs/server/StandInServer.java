package com.game.casino.philippinegame.stubs.server;

import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.statics.CMDClient;
import com.game.casino.philippinegame.statics.GameID;
import com.game.casino.philippinegame.statics.Res;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the game server, which is not rebuilt: accounts, lobby and tables, kept in memory,
 * on 127.0.0.1. Every message is handled under this object's lock, one at a time. Run it with
 * {@code mvn -B -q compile exec:java -Dexec.mainClass=com.game.casino.philippinegame.stubs.server.StandInServer}
 * (system properties: server.port, default 2929; server.version, default the client's Res.version).
 */
public class StandInServer {

    static final String SMS_NUMBER = "8612";

    private int port;
    private final String version = System.getProperty("server.version", Res.version);
    private ServerSocket serverSocket;
    private Thread acceptor;
    private ScheduledExecutorService timer;
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final List<Session> sessions = new ArrayList<>();
    final List<Table> tables = new ArrayList<>();
    private short nextTable = 1;
    final AccountJobs accountJobs = new AccountJobs(this);

    /** port 0 takes a free port. */
    public StandInServer(int port) {
        this.port = port;
        for (int game : Catalogue.GAMES) {
            for (int room = 0; room < Catalogue.BETS.length; room++) {
                for (int bet : Catalogue.BETS[room]) {
                    for (int i = 0; i < Catalogue.TABLES_PER_BET; i++) {
                        tables.add(new Table(this, nextTable++, game, room, bet, Catalogue.SEATS[game], false));
                    }
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(Integer.getInteger("server.port", 2929));
        server.start();
        System.out.println("stand-in game server on 127.0.0.1:" + server.port());
        server.acceptor.join();
    }

    /** Listens again on the same port after a stop; accounts and tables are kept. */
    public synchronized void start() throws IOException {
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        port = serverSocket.getLocalPort();
        timer = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stand-in timer");
            t.setDaemon(true);
            return t;
        });
        final ServerSocket listening = serverSocket;
        acceptor = new Thread(() -> {
            try {
                while (true) {
                    Socket socket = listening.accept();
                    Session s = new Session(this, socket);
                    synchronized (this) {
                        sessions.add(s);
                    }
                    Thread t = new Thread(s, "stand-in session");
                    t.setDaemon(true);
                    t.start();
                }
            } catch (IOException e) {
                // stopped
            }
        }, "stand-in server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int port() {
        return port;
    }

    /** Closes the listening socket and every client's socket. */
    public void stop() {
        List<Session> open;
        synchronized (this) {
            try {
                serverSocket.close();
            } catch (IOException e) {
            }
            timer.shutdownNow();
            open = new ArrayList<>(sessions);
        }
        for (Session s : open) {
            s.close();
        }
    }

    /** Runs the task after the delay, under the server's lock. */
    void later(int millis, Table.Task task) {
        try {
            timer.schedule(() -> {
                synchronized (this) {
                    try {
                        task.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, millis, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            // stopped
        }
    }

    synchronized void closed(Session s) {
        try {
            if (s.player != null) {
                s.player.table.leave(s.player);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        sessions.remove(s);
    }

    synchronized void handle(Session s, Message m) {
        try {
            dispatch(s, m, m.reader());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void dispatch(Session s, Message m, DataInputStream r) throws IOException {
        switch (m.command) {
            case CMDClient.CMD_PING_PONG:
                return;
            case CMDClient.CMD_LOGIN:
                login(s, r);
                return;
            case CMDClient.CMD_REGISTER:
                register(s, r.readUTF(), r.readUTF());
                return;
        }
        if (s.account == null || accountJobs.handle(s, m, r)) {
            return;
        }
        switch (m.command) {
            case CMDClient.CMD_INFOMATION:
                gameCounts(s);
                break;
            case CMDClient.CMD_JOIN_GAME:
                chooseGame(s, r.readByte());
                break;
            case CMDClient.CMD_JOIN_ROOM:
                r.readUTF();
                joinRoom(s, r.readByte());
                break;
            case CMDClient.CMD_UPDATE_ROOM: {
                Message reply = new Message(CMDClient.CMD_UPDATE_ROOM);
                writeTables(reply.writer(), s.gameId, s.room);
                s.send(reply);
                break;
            }
            case CMDClient.CMD_JOIN_TABLE: {
                r.readUTF();
                short id = r.readShort();
                r.readUTF();
                join(s, table(id), r.readInt());
                break;
            }
            case CMDClient.CMD_AUTOJOINTABLE:
                join(s, freeTable(s), -1);
                break;
            case CMDClient.CMD_CREATETBL:
                create(s, r.readByte(), r.readByte(), r.readByte(), r.readInt());
                break;
            case CMDClient.CMD_ANSWER_INVITE_FRIEND: {
                byte game = r.readByte();
                short room = r.readShort();
                short id = r.readShort();
                // the client takes its game id from 57 before the join reply
                Message g = new Message(CMDClient.CMD_ID_GAME);
                g.writer().writeByte(game);
                s.send(g);
                s.gameId = game;
                s.room = room;
                join(s, table(id), r.readInt());
                break;
            }
            default:
                if (s.player != null) {
                    atTable(s.player, m, r);
                }
        }
    }

    private void login(Session s, DataInputStream r) throws IOException {
        String user = r.readUTF();
        String password = r.readUTF();
        r.readShort();
        String clientVersion = r.readUTF();
        if (!clientVersion.equals(version)) {
            Message m = new Message(CMDClient.CMD_VESION);
            m.writer().writeUTF(version);
            m.writer().writeUTF("http://127.0.0.1:" + port + "/download/" + version);
            m.writer().writeUTF("Version " + version + " is out.");
            s.send(m);
            return;
        }
        Account a = accounts.get(user);
        if (a == null && password.isEmpty() && !user.isEmpty()) {
            // an account of the sign-in service: made on its first login
            a = newAccount(user, "");
        }
        String fail = a == null ? "The account " + user + " does not exist."
                : !a.password.equals(password) ? "Wrong password." : null;
        if (fail != null) {
            Message m = new Message(CMDClient.CMD_LOGIN);
            m.writer().writeByte(0);
            m.writer().writeUTF(fail);
            s.send(m);
            return;
        }
        s.account = a;
        Message m = new Message(CMDClient.CMD_LOGIN);
        m.writer().writeByte(1);
        m.writer().writeUTF("http://127.0.0.1:" + port + "/forum");
        m.writer().writeInt(1);
        m.writer().writeUTF(a.user);
        s.send(m);
        accountJobs.loggedIn(s);
    }

    private void register(Session s, String user, String password) throws IOException {
        Message m = new Message(CMDClient.CMD_REGISTER);
        if (user.isEmpty() || password.isEmpty()) {
            m.writer().writeByte(0);
            m.writer().writeUTF("Enter a user name and a password.");
        } else if (accounts.containsKey(user)) {
            m.writer().writeByte(0);
            m.writer().writeUTF("The account " + user + " already exists.");
        } else {
            newAccount(user, password);
            m.writer().writeByte(1);
            // onRegSuccess hands the first field to onSendSMS as the phone, the second as the text.
            m.writer().writeUTF(SMS_NUMBER);
            m.writer().writeUTF("REG " + user);
        }
        s.send(m);
    }

    private Account newAccount(String user, String password) {
        Account a = new Account(user, password, accounts.size() + 1);
        accounts.put(user, a);
        return a;
    }

    /** The sessions logged in as this account. */
    List<Session> online(String user) {
        List<Session> list = new ArrayList<>();
        for (Session s : sessions) {
            if (s.account != null && s.account.user.equals(user)) {
                list.add(s);
            }
        }
        return list;
    }

    private void gameCounts(Session s) throws IOException {
        Message m = new Message(CMDClient.CMD_INFOMATION);
        DataOutputStream w = m.writer();
        w.writeByte(Catalogue.GAMES.length);
        for (int game : Catalogue.GAMES) {
            int waiting = 0, playing = 0;
            for (Table t : tables) {
                if (t.gameId == game) {
                    if (t.playing) {
                        playing += t.players.size();
                    } else {
                        waiting += t.players.size();
                    }
                }
            }
            w.writeByte(game);
            w.writeInt(waiting);
            w.writeInt(playing);
        }
        s.send(m);
    }

    private void chooseGame(Session s, byte game) throws IOException {
        s.gameId = game;
        Message m = new Message(CMDClient.CMD_JOIN_GAME);
        DataOutputStream w = m.writer();
        w.writeByte(game);
        w.writeByte(Catalogue.ROOM_NAMES.length);
        for (int i = 0; i < Catalogue.ROOM_NAMES.length; i++) {
            w.writeUTF(Catalogue.ROOM_NAMES[i]);
            w.writeByte(i);
            w.writeInt(Catalogue.ROOM_MONEY[i][0]);
            w.writeInt(Catalogue.ROOM_MONEY[i][1]);
        }
        s.send(m);
    }

    private void joinRoom(Session s, byte room) throws IOException {
        Message m = new Message(CMDClient.CMD_JOIN_ROOM);
        int money = s.account.money;
        if (room < 0 || room >= Catalogue.ROOM_MONEY.length
                || money < Catalogue.ROOM_MONEY[room][0] || money > Catalogue.ROOM_MONEY[room][1]) {
            m.writer().writeByte(0);
            m.writer().writeUTF("Your money does not fit this room.");
        } else {
            s.room = room;
            m.writer().writeByte(1);
            writeTables(m.writer(), s.gameId, room);
        }
        s.send(m);
    }

    /** The count, as a short, then the room's tables grouped by bet, as the client's filter expects. */
    private void writeTables(DataOutputStream w, int game, int room) throws IOException {
        List<Table> list = new ArrayList<>();
        for (Table t : tables) {
            if (t.gameId == game && t.room == room) {
                list.add(t);
            }
        }
        list.sort((a, b) -> a.bet - b.bet);
        w.writeShort(list.size());
        for (Table t : list) {
            t.writeEntry(w);
        }
    }

    private Table table(short id) {
        for (Table t : tables) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    /** A table of the chosen game and room with a free seat, the fullest first. */
    private Table freeTable(Session s) {
        Table best = null;
        for (Table t : tables) {
            if (t.gameId == s.gameId && t.room == s.room && !t.full() && s.account.money >= t.needMoney
                    && (best == null || t.players.size() > best.players.size())) {
                best = t;
            }
        }
        return best;
    }

    private void create(Session s, byte game, byte room, byte maxUser, int bet) throws IOException {
        if (game < 0 || game >= Catalogue.SEATS.length || Catalogue.SEATS[game] == 0 || bet <= 0) {
            joinFail(s, "This table cannot be made.");
            return;
        }
        Table t = new Table(this, nextTable++, game, room, bet,
                Math.max(2, Math.min(maxUser, Catalogue.SEATS[game])), true);
        if (s.account.money < t.needMoney) {
            joinFail(s, "You need at least " + t.needMoney + " to make this table.");
            return;
        }
        tables.add(t);
        join(s, t, -1);
    }

    private void join(Session s, Table t, int money) throws IOException {
        if (t == null) {
            joinFail(s, "No table to join.");
            return;
        }
        if (t.full()) {
            joinFail(s, "The table is full.");
            return;
        }
        if (s.account.money < t.needMoney) {
            joinFail(s, "You need at least " + t.needMoney + " to join this table.");
            return;
        }
        if (s.player != null) {
            s.player.table.leave(s.player);
        }
        int chips = 0;
        if (t.gameId == GameID.POKER) {
            // the Poker buy-in moves money from the account to the table
            chips = Math.min(money > 0 ? money : t.needMoney, s.account.money);
            s.account.money -= chips;
        }
        s.room = t.room;
        s.player = t.sit(s.account, s, chips);
        s.send(t.joinReply());
        if (t.gameId == GameID.POKER) {
            t.sendMoney();
        }
        t.hand.joined(s.player);
    }

    private void joinFail(Session s, String text) throws IOException {
        Message m = new Message(CMDClient.CMD_JOIN_TABLE);
        m.writer().writeByte(0);
        m.writer().writeUTF(text);
        s.send(m);
    }

    private void atTable(Player p, Message m, DataInputStream r) throws IOException {
        Table t = p.table;
        switch (m.command) {
            case CMDClient.CMD_READY:
                p.ready = r.readByte() == 1;
                t.sendReady();
                t.hand.ready(p);
                break;
            case CMDClient.CMD_EXIT_TABLE:
                t.leave(p);
                break;
            case CMDClient.CMD_CHAT_MSG: {
                Message chat = new Message(CMDClient.CMD_CHAT_MSG);
                chat.writer().writeUTF(p.nick());
                chat.writer().writeUTF(r.readUTF());
                t.sendAll(chat);
                break;
            }
            case CMDClient.CMD_UER_ITEM:
                throwItem(p, r.readUTF(), r.readByte());
                break;
            case CMDClient.CMD_VIEW_INFO_FRIEND: {
                String nick = r.readUTF();
                Player seated = t.player(nick);
                Account a = seated != null ? seated.account : accounts.get(nick);
                if (a != null) {
                    p.session.send(accountJobs.detail(a));
                }
                break;
            }
            case CMDClient.CMD_KICK: {
                Player target = t.player(r.readUTF());
                if (p.nick().equals(t.master) && target != null && target != p) {
                    t.leave(target);
                    p.session.send(new Message(CMDClient.CMD_KICK));
                }
                break;
            }
            case CMDClient.CMD_LIST_INVITE:
                inviteList(p);
                break;
            case CMDClient.CMD_INVITE_FRIEND:
                invite(p, r.readUTF());
                break;
            case CMDClient.CMD_GET_MONEY:
                getChips(p, r.readInt());
                break;
            case CMDClient.CMD_START_GAME:
                t.hand.start(p);
                break;
            default:
                t.hand.command(p, m);
        }
    }

    /** -80 to all once the thrown item's shop price is taken (109); 101 when the money is short. */
    private void throwItem(Player p, String to, byte id) throws IOException {
        Object[] item = Catalogue.row(Catalogue.SHOP, (int) id);
        if (item == null || (Integer) item[3] != 4 || p.account.money < (Integer) item[2]) {
            accountJobs.message(p.session, "Not enough money to throw this item.");
            return;
        }
        p.account.money -= (Integer) item[2];
        accountJobs.pushMoney(p.session);
        Message m = new Message(CMDClient.CMD_UER_ITEM);
        m.writer().writeUTF(p.nick());
        m.writer().writeUTF(to);
        m.writer().writeByte(id);
        p.table.sendAll(m);
    }

    /** 114: the online players who are not at a table. */
    private void inviteList(Player p) throws IOException {
        List<Account> free = new ArrayList<>();
        for (Session o : sessions) {
            if (o.account != null && o.player == null && o.account != p.account && !free.contains(o.account)) {
                free.add(o.account);
            }
        }
        Message m = new Message(CMDClient.CMD_LIST_INVITE);
        DataOutputStream w = m.writer();
        w.writeShort(free.size());
        for (Account a : free) {
            w.writeUTF(a.user);
            w.writeUTF(a.displayName);
            w.writeInt(a.money);
            w.writeByte(0);
        }
        p.session.send(m);
    }

    /** 34 to the invited player: the table, and -1 as max money unless a Poker buy-in is needed. */
    private void invite(Player p, String nick) throws IOException {
        Table t = p.table;
        Message m = new Message(CMDClient.CMD_INVITE_FRIEND);
        DataOutputStream w = m.writer();
        w.writeUTF(p.nick());
        w.writeUTF(p.account.displayName);
        w.writeByte(t.gameId);
        w.writeShort(t.room);
        w.writeShort(t.id);
        w.writeInt(t.bet);
        w.writeInt(t.needMoney);
        w.writeInt(t.gameId == GameID.POKER ? t.maxMoney : -1);
        for (Session o : online(nick)) {
            if (o.player == null) {
                o.send(m);
            }
        }
    }

    /** -97: account money to table chips, told to the table (69). */
    private void getChips(Player p, int amount) throws IOException {
        if (p.table.playing) {
            Message m = new Message(CMDClient.CMD_SERVER_MESSAGE);
            m.writer().writeUTF("Chips can be taken only between hands.");
            p.session.send(m);
            return;
        }
        amount = Math.max(0, Math.min(amount, p.account.money));
        p.account.money -= amount;
        p.chips += amount;
        p.table.sendMoney();
        p.table.hand.joined(p);
    }
}
