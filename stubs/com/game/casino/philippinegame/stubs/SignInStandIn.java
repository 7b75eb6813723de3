/*
 * Only reads properties; no sign-in takes place.
 */
package com.game.casino.philippinegame.stubs;

/**
 * Stand-in for the Facebook and Google sign-in services, which are not rebuilt here. It names the
 * account signed in on this machine: the "signin.account" setting, else the OS user name.
 */
public class SignInStandIn {

    public static String signedInAccount() {
        return System.getProperty("signin.account", System.getProperty("user.name"));
    }
}
