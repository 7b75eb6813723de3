/*
 * Answers at once from a flag; no store or PayPal is contacted.
 */
package com.game.casino.philippinegame.stubs;

/**
 * Stand-in for the app-store and PayPal billing services, which are not rebuilt here. Every
 * payment answers unpaid; only a test's own call to setPaid changes that.
 */
public class BillingStandIn {

    private static boolean paid = false;

    public static void setPaid(boolean value) {
        paid = value;
    }

    /**
     * Asks for a payment of the given product and answers whether it went through.
     */
    public static boolean pay(String product) {
        System.out.println("billing stand-in: payment for " + product + (paid ? " paid" : " unpaid"));
        return paid;
    }
}
