/*
 * Platform bridge that MainGame receives in its constructor and keeps as ui, so shared game code
 * can reach device features: network check, device id, payments and purchases, SMS, phone calls,
 * social and account login, push setup, exit and a date picker.
 */
package com.game.casino.philippinegame;

import com.game.casino.philippinegame.components.PayPalProduct;

public interface UI {
    boolean onCheckNetwork();

    String getImei();

    void paymentPaypal(PayPalProduct pro);

    void onSendSMS(String phone, String Message);

    public void loginFaceBook();

    public void loginGoogle();

    public void onLogin(String _user, String _pass);

    public void onRegister(String _user, String _re);

    public void initGCM();

    public void onCallPhone(String sdt);

    /**
     * thong bao ket thuc game
     */
    public void exitGame();

    void onShowInAppPurchase();

    void onPayment(String number);

    void purchaseItem(String key);

    void onShowDatePicker(String time);

    /**
     * Pairs with onShowDatePicker, which takes the starting time as a String; the picked value
     * comes back as a String too.
     */
    String onHideDatePicker();

}
