package com.game.casino.philippinegame.stubs.server;

import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.statics.CMDClient;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the game server's account services: profile, name, shop, friends, top lists,
 * inbox, deposits and gift cards. Answers come from the accounts and the catalogues.
 */
class AccountJobs {

    private final StandInServer server;

    AccountJobs(StandInServer server) {
        this.server = server;
    }

    /** Handles the account commands; false for any other command. */
    boolean handle(Session s, Message m, DataInputStream r) throws IOException {
        Account a = s.account;
        switch (m.command) {
            case CMDClient.CMD_CHANGE_NAME:
                rename(s, r.readUTF().trim());
                break;
            case CMDClient.CMD_BUY_AVATAR:
                buy(s, r.readShort());
                break;
            case CMDClient.CMD_USE_AVATAR:
                use(s, r.readShort());
                break;
            case CMDClient.CMD_FRIEND_LIST:
                s.send(friendList(a));
                break;
            case CMDClient.CMD_ADD_FRIEND:
                friend(a, r.readByte(), r.readUTF());
                break;
            case CMDClient.CMD_TOP_PLAYER:
                top(s, r.readByte());
                break;
            case CMDClient.CMD_GET_INBOX_MESSAGE:
                inbox(s);
                break;
            case CMDClient.CMD_READ_MESSAGE:
            case CMDClient.CMD_DEL_MESSAGE: {
                Account.Mail mail = a.mail(r.readInt());
                if (mail != null) {
                    if (m.command == CMDClient.CMD_READ_MESSAGE) {
                        mail.read = true;
                    } else {
                        a.inbox.remove(mail);
                    }
                }
                s.send(new Message(m.command));
                Message unread = new Message(CMDClient.CMD_UNREAD_MESSAGE);
                unread.writer().writeInt(a.unread());
                s.send(unread);
                break;
            }
            case CMDClient.CMD_LIST_SKULL:
                inAppProducts(s);
                break;
            case CMDClient.CMD_PURCHASE_SUCCESS:
            case CMDClient.CMD_PAYPAL_REQ:
                purchase(s, m.command == CMDClient.CMD_PAYPAL_REQ ? Catalogue.PAYPAL : Catalogue.IAP, r.readUTF());
                break;
            case CMDClient.CMD_INFO_GIFT:
                giftCards(s);
                break;
            case CMDClient.CMD_SEND_GIFT:
                exchange(s, r.readInt());
                break;
            default:
                return false;
        }
        return true;
    }

    /** After the login reply: 10 shop, 12 profile, -71 PayPal list, -103 notice link, 55 unread. */
    void loggedIn(Session s) throws IOException {
        Message shop = new Message(CMDClient.CMD_SHOP_AVATAR);
        DataOutputStream w = shop.writer();
        w.writeShort(Catalogue.SHOP.length);
        for (Object[] item : Catalogue.SHOP) {
            int price = (Integer) item[2];
            boolean gift = (Integer) item[3] == 2;
            w.writeShort((Integer) item[0]);
            w.writeUTF((String) item[1]);
            w.writeInt(price);
            // a gift's value, shown as its money range
            w.writeInt(gift ? price : 0);
            w.writeInt(gift ? price : 0);
            w.writeByte((Integer) item[3]);
            w.writeUTF((String) item[4]);
        }
        s.send(shop);
        s.send(profile(s.account));
        Message paypal = new Message(CMDClient.CMD_PAYPAL_INFO);
        w = paypal.writer();
        w.writeByte(Catalogue.PAYPAL.length);
        for (Object[] p : Catalogue.PAYPAL) {
            w.writeUTF((String) p[0]);
            w.writeFloat((Float) p[1]);
            w.writeInt((Integer) p[2]);
            w.writeUTF((String) p[3]);
        }
        s.send(paypal);
        Message notice = new Message(CMDClient.CMD_ALERT_LINK);
        notice.writer().writeByte(1);
        notice.writer().writeUTF("Welcome " + s.account.displayName + ", " + server.sessions.size() + " online now");
        notice.writer().writeUTF("http://127.0.0.1:" + server.port() + "/news");
        s.send(notice);
        Message unread = new Message(CMDClient.CMD_UNREAD_MESSAGE);
        unread.writer().writeInt(s.account.unread());
        s.send(unread);
    }

    /** 12, the account's own profile. */
    Message profile(Account a) throws IOException {
        Message m = new Message(CMDClient.CMD_PROFILE);
        DataOutputStream w = m.writer();
        w.writeUTF(a.user);
        w.writeUTF(a.displayName);
        w.writeInt(a.id);
        w.writeInt(a.money);
        w.writeShort(a.avatar);
        writeRecord(w, a);
        w.writeUTF(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        w.writeBoolean(true);
        w.writeShort(a.items.size());
        for (Integer id : a.items.keySet()) {
            w.writeShort(id);
            w.writeInt(a.items.get(id));
        }
        return m;
    }

    /** 104, another player's profile. */
    Message detail(Account a) throws IOException {
        Message m = new Message(CMDClient.CMD_VIEW_INFO_FRIEND);
        DataOutputStream w = m.writer();
        w.writeUTF(a.user);
        w.writeUTF(a.displayName);
        w.writeInt(a.money);
        writeRecord(w, a);
        w.writeUTF("");
        w.writeByte(a.avatar);
        return m;
    }

    /** The part of the record that 12 and 104 share: gender, results, history and the most money. */
    private static void writeRecord(DataOutputStream w, Account a) throws IOException {
        w.writeUTF(a.user);
        w.writeByte(a.gender);
        w.writeUTF("");
        w.writeUTF("");
        w.writeUTF("");
        w.writeInt(a.wins);
        w.writeInt(a.losses);
        w.writeUTF(a.history(a.gameWins));
        w.writeUTF(a.history(a.gameLosses));
        w.writeInt(a.maxMoney);
        w.writeInt(0);
    }

    /** 109 with the account's money, to this session. */
    void pushMoney(Session s) throws IOException {
        Message m = new Message(CMDClient.CMD_UPDATE_MONEY);
        m.writer().writeUTF(s.account.user);
        m.writer().writeInt(s.account.money);
        s.send(m);
    }

    void message(Session s, String text) throws IOException {
        Message m = new Message(CMDClient.CMD_SERVER_MESSAGE);
        m.writer().writeUTF(text);
        s.send(m);
    }

    /** -81: 1 and the name, -2 when another account has it, -1 when it is empty or invalid. */
    private void rename(Session s, String name) throws IOException {
        byte result = 1;
        if (name.isEmpty() || name.length() > 15 || !name.matches("[\\p{L}\\p{N} _]+")) {
            result = -1;
        } else {
            for (Account o : server.accounts.values()) {
                if (o != s.account && o.displayName.equalsIgnoreCase(name)) {
                    result = -2;
                }
            }
        }
        Message m = new Message(CMDClient.CMD_CHANGE_NAME);
        m.writer().writeByte(result);
        if (result == 1) {
            s.account.displayName = name;
            m.writer().writeUTF(name);
        }
        s.send(m);
    }

    /** 11: the avatar's id when bought, -1 when it is no avatar or the money is short. */
    private void buy(Session s, short id) throws IOException {
        Object[] item = Catalogue.row(Catalogue.SHOP, (int) id);
        Account a = s.account;
        Message m = new Message(CMDClient.CMD_BUY_AVATAR);
        if (item == null || (Integer) item[3] != 1 || a.money < (Integer) item[2]) {
            m.writer().writeShort(-1);
            s.send(m);
            return;
        }
        a.money -= (Integer) item[2];
        a.items.merge((int) id, 1, Integer::sum);
        a.avatar = id;
        m.writer().writeShort(id);
        s.send(m);
        pushMoney(s);
    }

    /** 63: an owned avatar is put on; an owned gift is opened and its value credited. */
    private void use(Session s, short id) throws IOException {
        Object[] item = Catalogue.row(Catalogue.SHOP, (int) id);
        Account a = s.account;
        if (item == null || a.items.getOrDefault((int) id, 0) == 0) {
            message(s, "You do not have this item.");
            return;
        }
        int value = 0;
        if ((Integer) item[3] == 2) {
            value = (Integer) item[2];
            a.items.merge((int) id, -1, Integer::sum);
            a.items.remove((int) id, 0);
            a.addMoney(value);
        } else {
            a.avatar = id;
        }
        Message m = new Message(CMDClient.CMD_USE_AVATAR);
        m.writer().writeShort(id);
        m.writer().writeInt(value);
        s.send(m);
        if (value > 0) {
            pushMoney(s);
        }
    }

    /** 42: the account's friends, with their online flags. */
    private Message friendList(Account a) throws IOException {
        Message m = new Message(CMDClient.CMD_FRIEND_LIST);
        DataOutputStream w = m.writer();
        w.writeInt(a.friends.size());
        for (String nick : a.friends) {
            Account f = server.accounts.get(nick);
            w.writeUTF(nick);
            w.writeUTF(f.displayName);
            w.writeByte(f.avatar);
            w.writeInt(f.money);
            w.writeBoolean(!server.online(nick).isEmpty());
        }
        return m;
    }

    /** 13 by type: 0 asks, 1 accepts, 2 declines, 3 unfriends. */
    private void friend(Account a, byte type, String nick) throws IOException {
        Account other = server.accounts.get(nick);
        if (other == null || other == a) {
            return;
        }
        switch (type) {
            case 0:
                if (!a.friends.contains(nick)) {
                    other.friendRequests.add(a.user);
                    tell(other, type, a);
                }
                break;
            case 1:
                if (a.friendRequests.remove(nick)) {
                    a.friends.add(nick);
                    other.friends.add(a.user);
                    tell(a, type, other);
                    tell(other, type, a);
                }
                break;
            case 2:
                if (a.friendRequests.remove(nick)) {
                    tell(other, type, a);
                }
                break;
            case 3:
                a.friends.remove(nick);
                other.friends.remove(a.user);
                tell(a, type, other);
                tell(other, type, a);
                break;
        }
    }

    /** 13 to every session of the account: type, and who it is about. */
    private void tell(Account to, byte type, Account about) throws IOException {
        Message m = new Message(CMDClient.CMD_ADD_FRIEND);
        m.writer().writeByte(type);
        m.writer().writeUTF(about.user);
        m.writer().writeUTF(about.displayName);
        for (Session s : server.online(to.user)) {
            s.send(m);
        }
    }

    /** 14: the ten richest (type 0) or the ten with most wins (type 1). */
    private void top(Session s, byte type) throws IOException {
        List<Account> list = new ArrayList<>(server.accounts.values());
        list.sort((x, y) -> type == 0 ? y.money - x.money : y.wins - x.wins);
        list = list.subList(0, Math.min(10, list.size()));
        Message m = new Message(CMDClient.CMD_TOP_PLAYER);
        DataOutputStream w = m.writer();
        w.writeByte(type);
        w.writeByte(list.size());
        for (Account a : list) {
            w.writeByte(a.avatar);
            w.writeUTF(a.user);
            w.writeUTF(a.displayName);
            w.writeInt(type == 0 ? a.money : a.wins);
        }
        s.send(m);
    }

    /** 51: the account's messages. */
    private void inbox(Session s) throws IOException {
        Message m = new Message(CMDClient.CMD_GET_INBOX_MESSAGE);
        DataOutputStream w = m.writer();
        w.writeByte(s.account.inbox.size());
        for (Account.Mail mail : s.account.inbox) {
            w.writeInt(mail.id);
            w.writeUTF(mail.from);
            w.writeUTF(mail.time);
            w.writeUTF(mail.content);
            w.writeByte(mail.read ? 1 : 0);
        }
        s.send(m);
    }

    /** -77: the in-app products. */
    private void inAppProducts(Session s) throws IOException {
        Message m = new Message(CMDClient.CMD_LIST_SKULL);
        DataOutputStream w = m.writer();
        w.writeByte(Catalogue.IAP.length);
        for (Object[] p : Catalogue.IAP) {
            w.writeUTF((String) p[0]);
            w.writeInt((Integer) p[1]);
            w.writeInt((Integer) p[2]);
            w.writeUTF((String) p[3]);
        }
        w.writeUTF(Catalogue.IAP_PROMO);
        w.writeBoolean(true);
        s.send(m);
    }

    /** -76 / -70, sent by the client once billing has paid: the product's value is credited. */
    private void purchase(Session s, Object[][] products, String id) throws IOException {
        Object[] p = Catalogue.row(products, id);
        if (p == null) {
            message(s, "Unknown product " + id + ".");
            return;
        }
        // in-app rows are id, value, bonus; PayPal rows are id, price, value
        int value = products == Catalogue.IAP ? (Integer) p[1] + (Integer) p[2] : (Integer) p[2];
        s.account.addMoney(value);
        pushMoney(s);
    }

    /** -99: the gift cards. */
    private void giftCards(Session s) throws IOException {
        Message m = new Message(CMDClient.CMD_INFO_GIFT);
        DataOutputStream w = m.writer();
        w.writeByte(Catalogue.GIFT_CARDS.length);
        for (Object[] c : Catalogue.GIFT_CARDS) {
            w.writeInt((Integer) c[0]);
            w.writeInt((Integer) c[1]);
            w.writeUTF((String) c[2]);
            w.writeInt((Integer) c[3]);
            w.writeUTF((String) c[4]);
            w.writeInt((Integer) c[5]);
            w.writeInt((Integer) c[6]);
            w.writeUTF((String) c[7]);
            w.writeUTF("");
        }
        s.send(m);
    }

    /** -98: the card's price is taken when the money covers it and its balance; 101 tells either way. */
    private void exchange(Session s, int id) throws IOException {
        Object[] c = Catalogue.row(Catalogue.GIFT_CARDS, id);
        if (c == null) {
            message(s, "Unknown gift card.");
            return;
        }
        int price = (Integer) c[5];
        if (s.account.money < price + (Integer) c[6]) {
            message(s, "Not enough money: " + c[2] + " needs " + (price + (Integer) c[6]) + ".");
            return;
        }
        s.account.money -= price;
        message(s, "You exchanged " + price + " for " + c[2] + ".");
        pushMoney(s);
    }
}
