/*
 * Prints instead of sending or dialling; the id hashes the host name and user.
 */
package com.game.casino.philippinegame.stubs;

import java.net.InetAddress;
import java.util.UUID;

/**
 * Stand-in for the phone's SMS, dialler and device id, which a desktop does not have. It prints
 * what would be sent or dialled.
 */
public class DeviceStandIn {

    public static void sendSMS(String phone, String text) {
        System.out.println("device stand-in: SMS to " + phone + ": " + text);
    }

    public static void callPhone(String number) {
        System.out.println("device stand-in: dialling " + number);
    }

    /**
     * A stable id for this machine, made from its host name and user.
     */
    public static String deviceId() {
        String host;
        try {
            host = InetAddress.getLocalHost().getHostName();
        } catch (Exception e) {
            host = "localhost";
        }
        return UUID.nameUUIDFromBytes((host + "/" + System.getProperty("user.name")).getBytes()).toString();
    }
}
