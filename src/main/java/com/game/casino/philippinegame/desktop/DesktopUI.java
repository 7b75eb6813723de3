/*
 * Desktop implementation of UI. Purchases go through BillingStandIn.pay: on success the product id
 * is reported to the server, otherwise a dialog is shown. The three logins all end in
 * game.mainScreen.login.doLogin, registration opens a connection carrying its request, and the
 * date picker only stores and returns a string. game must be set before any callback that reaches
 * mainScreen.
 */
package com.game.casino.philippinegame.desktop;

import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.UI;
import com.game.casino.philippinegame.components.PayPalProduct;
import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.network.NetworkUtil;
import com.game.casino.philippinegame.statics.CMDClient;
import com.game.casino.philippinegame.stubs.BillingStandIn;
import com.game.casino.philippinegame.stubs.DeviceStandIn;
import com.game.casino.philippinegame.stubs.SignInStandIn;

import java.io.IOException;

/**
 * Desktop platform bridge. Sign-in, billing and the phone's SMS and dialler go to the stand-ins
 * in stubs/.
 */
public class DesktopUI implements UI {

    public MainGame game;
    /**
     * Starts empty, so onHideDatePicker before any onShowDatePicker returns an empty string.
     */
    private String pickedTime = "";

    @Override
    public boolean onCheckNetwork() {
        // Always true, so the network check never blocks anything on desktop.
        return true;
    }

    @Override
    public String getImei() {
        return DeviceStandIn.deviceId();
    }

    @Override
    public void paymentPaypal(PayPalProduct pro) {
        // The server hears about the purchase only after pay returns true; the product id goes out
        // as a single text field.
        if (BillingStandIn.pay(pro.productID)) {
            send(CMDClient.CMD_PAYPAL_REQ, pro.productID);
        } else {
            onUnpaid();
        }
    }

    @Override
    public void onSendSMS(String phone, String Message) {
        DeviceStandIn.sendSMS(phone, Message);
    }

    @Override
    public void loginFaceBook() {
        // Social sign-in passes the account from SignInStandIn with an empty password.
        game.mainScreen.login.doLogin(SignInStandIn.signedInAccount(), "");
    }

    @Override
    public void loginGoogle() {
        game.mainScreen.login.doLogin(SignInStandIn.signedInAccount(), "");
    }

    @Override
    public void onLogin(String _user, String _pass) {
        game.mainScreen.login.doLogin(_user, _pass);
    }

    @Override
    public void onRegister(String _user, String _re) {
        Message msg = new Message(CMDClient.CMD_REGISTER);
        try {
            msg.writer().writeUTF(_user);
            msg.writer().writeUTF(_re);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // Handed to connect rather than sendMessage, so it travels with the new connection, like
        // the result of SendData.onGetMessagePass.
        NetworkUtil.GI().connect(msg);
    }

    @Override
    public void initGCM() {
    }

    @Override
    public void onCallPhone(String sdt) {
        DeviceStandIn.callPhone(sdt);
    }

    @Override
    public void exitGame() {
    }

    @Override
    public void onShowInAppPurchase() {
    }

    @Override
    public void onPayment(String number) {
        // Routes through purchaseItem, so both entry points share one success and failure path.
        purchaseItem(number);
    }

    @Override
    public void purchaseItem(String key) {
        if (BillingStandIn.pay(key)) {
            send(CMDClient.CMD_PURCHASE_SUCCESS, key);
        } else {
            onUnpaid();
        }
    }

    @Override
    public void onShowDatePicker(String time) {
        // Only stored; onHideDatePicker returns it unchanged.
        pickedTime = time;
    }

    @Override
    public String onHideDatePicker() {
        return pickedTime;
    }

    private void onUnpaid() {
        // Shown on every failed payment, from both paymentPaypal and purchaseItem.
        game.mainScreen.dialogConfirm.onShow("The payment did not go through.");
    }

    /**
     * One-field body: the command followed by the product as text.
     */
    private void send(byte command, String product) {
        Message msg = new Message(command);
        try {
            msg.writer().writeUTF(product);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }
}
