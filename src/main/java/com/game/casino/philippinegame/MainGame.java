/*
 * Entry point of the libGDX game, built with a platform UI bridge and then started through
 * create(). create() builds the AssetManager and preferences, registers tween accessors for Sprite
 * and Actor, queues resources into the manager, creates a ListernerServer bound to this game and
 * only then shows the LoadingScreen. Between screens the instance holds public session state: the
 * current gameID and roomID and the lists of tables and rooms. getRoomInfo looks up a room by id
 * in listRoom. The static fields act as process-wide flags and text that any code can read or set.
 */
package com.game.casino.philippinegame;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.casino.philippinegame.accessor.ActorAccessor;
import com.game.casino.philippinegame.accessor.SpriteAccessor;
import com.game.casino.philippinegame.clientserver.ListernerServer;
import com.game.casino.philippinegame.components.TableItem;
import com.game.casino.philippinegame.manager.MyPreferences;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.objects.RoomInfo;
import com.game.casino.philippinegame.screen.LoadingScreen;
import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.statics.GameID;

import java.util.ArrayList;

public class MainGame extends Game {
    public static final String CONFIG_CLIENT_ID = "YOUR_PAYPAL_CLIENT_ID";

    public MainScreen mainScreen;
    public MyPreferences myPref;

    public AssetManager manager;

    /**
     * Fixed design size of 960 by 540, a 16:9 ratio.
     */
    public static final int _WIDGTH = 960;
    public static final int _HEIGHT = 540;


    public static String getMessage;
    public static boolean isShowKeyboard = false;
    public static boolean isPan = false;


    /**
     * Starts at GameID.RESET until a game is chosen.
     */
    public int gameID = GameID.RESET;
    public int roomID = 0;
    public ArrayList<TableItem> listTable = new ArrayList<>();
    public ArrayList<RoomInfo> listRoom = new ArrayList<>();
    /**
     * Linear search that returns the first room whose idRoom matches, or null when none does or
     * the list is empty; with ids [3, 7], id 7 returns the second entry and id 5 returns null.
     */
    public RoomInfo getRoomInfo(int id)
    {
        RoomInfo room = null;
        for (int i = 0; i < listRoom.size(); i++) {
            if(listRoom.get(i).idRoom == id)
            {
                room = listRoom.get(i);
                break;
            }
        }
        return room;
    }



    public UI ui;
    /**
     * Only stores the bridge; libGDX calls create() later, once the application starts.
     */
    public MainGame(UI ui) {
        this.ui = ui;

    }

    @Override
    public void create() {
        // The manager must exist before ResourceManager.load receives it.
        manager = new AssetManager();


        myPref = new MyPreferences();
        // Accessors are registered before any screen is shown, so tweens started from the loading
        // screen onward find them.
        Tween.registerAccessor(Sprite.class, new SpriteAccessor());
        Tween.registerAccessor(Actor.class, new ActorAccessor());
        ResourceManager.shared().load(manager);
        // The new ListernerServer is not stored; it gets this game as its argument.
        new ListernerServer(this);
        // The first screen is set last, after assets, preferences and accessors are ready.
        setScreen(new LoadingScreen(this));
    }
}
