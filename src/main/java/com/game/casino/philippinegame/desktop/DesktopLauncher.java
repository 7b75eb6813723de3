/*
 * Starts the desktop build: it makes the window config, creates DesktopUI and MainGame and links
 * them both ways, then hands the game to Lwjgl3Application, which runs the loop.
 */
package com.game.casino.philippinegame.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.game.casino.philippinegame.MainGame;

/**
 * Desktop start: one 960x540 window running the game with the desktop platform bridge.
 */
public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Casino");
        config.setWindowedMode(MainGame._WIDGTH, MainGame._HEIGHT);
        DesktopUI ui = new DesktopUI();
        // ui.game is set before the application starts, so DesktopUI callbacks that reach
        // game.mainScreen find a game already in place.
        ui.game = new MainGame(ui);
        new Lwjgl3Application(ui.game, config);
    }
}
