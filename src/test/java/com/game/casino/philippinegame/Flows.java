/*
 * Drives the real client through steps many tests share: registering and logging in, choosing a
 * game and a table, reading dialogs and toasts, and choosing and dumping cards. Every read or
 * change of scene2d state goes through GameHarness.onRender or waitFor so it runs on the render
 * thread, while the test thread only blocks and polls. Login pairs a registration over RawClient
 * with typing into the client's own login screen. sitAndStart chains loginNew, chooseGame,
 * clickTable and waitAtTable, then starts a hand. The only state kept here is the counter behind
 * newName.
 */
package com.game.casino.philippinegame;

import static com.game.casino.philippinegame.GameHarness.onRender;
import static org.junit.Assert.assertArrayEquals;
import static com.game.casino.philippinegame.GameHarness.screen;
import static com.game.casino.philippinegame.GameHarness.waitFor;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.network.NetworkUtil;
import com.game.casino.philippinegame.utils.RTL;
import com.game.casino.philippinegame.stagegame.base.CasinoStage;
import com.game.casino.philippinegame.objects.Card;
import com.game.casino.philippinegame.screen.MainScreen.StateGame;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.CMDClient;
import com.game.casino.phillipinegame.actor.MyButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Steps many job tests share: logging the real client in through its login screen, choosing a
 * game, and reading what the client shows.
 */
public class Flows {

    /**
     * Counts the names made in this JVM; it is appended to each name, so two names made in the
     * same millisecond still differ.
     */
    private static int names;

    /** A user name no other test of this JVM uses. */
    public static String newName() {
        // The x keeps the two numbers apart, and the counter never repeats, so names never repeat
        // within a JVM: at a clock ending in 12345 the third call gives "u12345x3".
        return "u" + (System.currentTimeMillis() % 100000) + "x" + (++names);
    }

    /** Registers a new account over a socket of its own, then logs the client in with it. */
    public static String loginNew() throws IOException {
        String user = newName();
        // The account has to exist before login, whose wait below needs this nick to come back
        // from the server.
        register(user, "pw");
        login(user, "pw");
        return user;
    }

    public static void register(String user, String password) throws IOException {
        // try-with-resources closes this socket once the reply has come, so it never shares the
        // client's own connection.
        try (RawClient c = new RawClient()) {
            c.send(CMDClient.CMD_REGISTER, user, password);
            // Waits on the reply to the register command, so the login that follows does not race
            // the registration.
            c.await(CMDClient.CMD_REGISTER);
        }
    }

    /** Types the account on the login screen and clicks LOGIN; returns at the menu. */
    public static void login(String user, String password) {
        // Resetting first lets login start from any screen, and empties the nick and product list
        // so the wait below cannot pass on the previous session's values.
        toLogin();
        type(user, password);
        GameHarness.click("LOGIN");
        // All must hold in one frame: the menu state and stage, this user's nick, a product list
        // refilled after toLogin emptied it, and no dialog left open.
        waitFor(() -> screen().stateGame == StateGame.MENU && user.equals(BaseInfo.gI().mainInfo.nick)
                && screen().currenStage == screen().menu && BaseInfo.gI().listProductPaypal.size() > 0
                && screen().stageDialog.getActors().size == 0);
    }

    public static void type(String user, String password) {
        // The text fields are scene2d widgets, so they are set on the render thread.
        onRender(() -> {
            ResourceManager.shared().txtUsername.setText(user);
            ResourceManager.shared().txtPassword2.setText(password);
            return null;
        });
    }

    /** Drops the connection and shows the login screen, as after a log out. */
    public static void toLogin() {
        // All steps run inside one posted runnable, so no frame draws a half-reset screen.
        onRender(() -> {
            NetworkUtil.GI().close();
            screen().hideAllDialog();
            screen().dialogWaitting.onHide();
            screen().setStage(StateGame.LOGIN);
            BaseInfo.gI().mainInfo.nick = "";
            BaseInfo.gI().listProductPaypal.clear();
            return null;
        });
        // Passes once the login stage is current and the dialog stage holds no actors.
        waitFor(() -> screen().currenStage == screen().login && screen().stageDialog.getActors().size == 0);
    }

    /** Waits until the dialog is shown, with no waiting spinner or notice above it. */
    public static void waitReady(BaseDialog dialog) {
        waitShown(dialog);
        // The waiting spinner must be off its stage; the confirm dialog must be gone too, unless
        // it is the very dialog being waited for.
        waitFor(() -> screen().dialogWaitting.getStage() == null
                && (dialog == screen().dialogConfirm || screen().dialogConfirm.getStage() == null));
    }

    /** Clicks OK on the confirm dialog and waits until it has gone. */
    public static void ok() {
        GameHarness.click("OK");
        waitFor(() -> screen().dialogConfirm.getStage() == null);
    }

    /** The buttons under the actor that draw this atlas region, in tree order. */
    public static List<MyButton> buttons(Actor actor, String region) {
        // Matches by the atlas region of the button's image, not its caption; the list is built on
        // the render thread and handed back.
        return onRender(() -> {
            List<MyButton> list = new ArrayList<>();
            for (MyButton b : all(actor, MyButton.class)) {
                if (GameHarness.region(b.getImage()).equals(region)) {
                    list.add(b);
                }
            }
            return list;
        });
    }

    /** Presses Escape, the desktop's Back, which first closes the open dialogs; waits until they are gone. */
    public static void back() {
        // Not for the login screen with no dialog open: there the same key ends the app, as
        // ExitJobTest shows.
        onRender(() -> screen().keyUp(com.badlogic.gdx.Input.Keys.ESCAPE));
        waitFor(() -> screen().stageDialog.getActors().size == 0);
    }

    /** Clicks the caption, then waits until no dialog is left on the screen. */
    public static void clickAndClose(String caption) {
        GameHarness.click(caption);
        waitFor(() -> screen().stageDialog.getActors().size == 0);
    }

    /** Clicks a game's tile on the menu; returns at the room with its tables. */
    public static void chooseGame(String tile) {
        // The menu's game row must be visible and done animating, so the click lands on a tile
        // that has stopped moving.
        waitFor(() -> screen().menu.chooseGame.isVisible() && !screen().menu.chooseGame.hasActions());
        GameHarness.click(tile);
        // The room counts as ready only once the game's table list has filled and no dialog covers
        // it.
        waitFor(() -> screen().currenStage == screen().room && !GameHarness.game.listTable.isEmpty()
                && screen().stageDialog.getActors().size == 0);
    }

    /** Waits until the dialog is on the screen at its full size, ready for clicks. */
    public static void waitShown(BaseDialog dialog) {
        waitFor(() -> {
            // A dialog that is not flagged as showing, or not yet on a stage, is never ready.
            if (!dialog.isShowing || dialog.getStage() == null) {
                return false;
            }
            // The first BaseGroup under the dialog stands for its show animation; a dialog with
            // none makes get(0) throw, and the wait fails at once through onRender.
            BaseGroup group = all(dialog, BaseGroup.class).get(0);
            // Ready means scaled to full size and no longer a tween target, so a click is not made
            // on a half-grown dialog.
            return group.getScaleX() == 1 && !screen().tweenManager.containsTarget(group);
        });
    }

    /** Every Label and button text under the actor, shown or not. Call it on the render thread (in waitFor). */
    public static List<String> texts(Actor actor) {
        // It does not post to the render thread itself, so it must run inside waitFor or onRender.
        List<String> list = new ArrayList<>();
        collect(actor, list);
        return list;
    }

    /**
     * A TextButton's own Label child is reached again by the recursion, so its caption can be
     * listed twice; shows only asks whether any entry matches, so the repeat does no harm there.
     */
    private static void collect(Actor a, List<String> list) {
        if (a instanceof Label) {
            list.add(((Label) a).getText().toString());
        } else if (a instanceof MyButton && ((MyButton) a).getText() != null) {
            list.add(((MyButton) a).getText().toString());
        } else if (a instanceof TextButton) {
            list.add(((TextButton) a).getText().toString());
        }
        if (a instanceof Group) {
            for (Actor c : ((Group) a).getChildren()) {
                collect(c, list);
            }
        }
    }

    /** The Label under the actor with exactly this text, for a click on what lies under it. */
    public static Label label(Actor actor, String text) {
        // Returns the first Label in tree order whose text matches exactly; a miss throws inside
        // onRender, which rethrows it as an AssertionError.
        return onRender(() -> {
            for (Label l : all(actor, Label.class)) {
                if (l.getText().toString().equals(text)) {
                    return l;
                }
            }
            throw new AssertionError("no label " + text);
        });
    }

    /** The shown Image under the actor that draws this atlas region. */
    public static Image image(Actor actor, String region) {
        return onRender(() -> {
            for (Image i : all(actor, Image.class)) {
                // Only the image's own visibility is checked, not that of its parents.
                if (GameHarness.region(i).equals(region) && i.isVisible()) {
                    return i;
                }
            }
            throw new AssertionError("no image " + region);
        });
    }

    /** Clicks the room's row of this table. */
    public static void clickTable(int id) {
        // Finds the table's index in listTable, then the room's TextButton named with that index:
        // a table with id 57 at index 2 is the row named "2".
        TextButton row = onRender(() -> {
            for (int i = 0; i < GameHarness.game.listTable.size(); i++) {
                if (GameHarness.game.listTable.get(i).id == id) {
                    for (TextButton b : all(screen().room.getRoot(), TextButton.class)) {
                        if (String.valueOf(i).equals(b.getName())) {
                            return b;
                        }
                    }
                }
            }
            throw new AssertionError("no row for table " + id);
        });
        // The click is made after onRender returns, since click posts its own runnable; posted
        // from inside this one, it would wait on a render thread that is busy running this block.
        GameHarness.click(row);
    }

    /** Waits until the client sits at a table (of the given stage) with no dialog left. */
    public static void waitAtTable() {
        // curentCasino becomes the current stage once the client has joined, and the dialog stage
        // must be empty.
        waitFor(() -> screen().currenStage == screen().curentCasino && screen().stageDialog.getActors().size == 0);
    }

    /** The actors of this type under the actor, in tree order. */
    public static <T> List<T> all(Actor actor, Class<T> type) {
        // Depth-first, parent before children, and the actor itself is included when it matches.
        List<T> list = new ArrayList<>();
        if (type.isInstance(actor)) {
            list.add(type.cast(actor));
        }
        if (actor instanceof Group) {
            for (Actor c : ((Group) actor).getChildren()) {
                list.addAll(all(c, type));
            }
        }
        return list;
    }

    /** A touch down and up at a point of the actor (in its own coordinates), for an actor partly off the screen. */
    public static void clickAt(Actor actor, float x, float y) {
        onRender(() -> {
            // Local to stage coordinates, then stage to screen coordinates, so the touch is given
            // in screen pixels as the input processors expect.
            Vector2 p = actor.localToStageCoordinates(new Vector2(x, y));
            actor.getStage().stageToScreenCoordinates(p);
            // A new multiplexer in the screen's order: the screen, the keyboard stage, the dialog
            // stage, then the current stage; the first processor that handles an event stops it
            // from going further.
            InputMultiplexer input = new InputMultiplexer(screen(), screen().stageKeyboard, screen().stageDialog,
                    screen().currenStage);
            // Pointer 0 and button 0, a single left touch; down and up run in the same frame.
            input.touchDown((int) p.x, (int) p.y, 0, 0);
            input.touchUp((int) p.x, (int) p.y, 0, 0);
            return null;
        });
    }

    /** Whether some text under the actor contains the part. */
    public static boolean shows(Actor actor, String part) {
        // It calls texts, so it too must run on the render thread.
        for (String t : texts(actor)) {
            if (t.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** Waits for the confirm dialog with this text. */
    public static void waitConfirm(String part) {
        // First the flag and the text, then waitShown, so the dialog has finished growing before
        // the caller clicks in it.
        waitFor(() -> screen().dialogConfirm.isShowing && shows(screen().dialogConfirm, part));
        waitShown(screen().dialogConfirm);
    }

    /** Waits for a toast with this text. */
    public static void waitToast(String part) {
        waitFor(() -> shows(screen().toast, part));
    }

    /** The table the client sits at. */
    public static CasinoStage stage() {
        return screen().curentCasino;
    }

    /** The local hand (on the render thread). */
    public static int[] held() {
        // Player slot 0 is the local player.
        return stage().players[0].cardHand.getArrCardAll();
    }

    /**
     * The shown button with this caption on the table itself, or null (on the render thread). Panels
     * such as Lucky 9's bank, which slides off the screen, have buttons of the same names.
     */
    public static MyButton shown(String caption) {
        // Only the root's direct children are searched, which leaves out buttons nested in panels,
        // such as the sliding bank.
        for (Actor a : stage().getRoot().getChildren()) {
            if (a instanceof MyButton && a.isVisible() && GameHarness.named((MyButton) a, caption)) {
                return (MyButton) a;
            }
        }
        return null;
    }

    /** Clicks the table's button with this caption once it is shown. */
    public static void clickShown(String caption) {
        waitFor(() -> shown(caption) != null);
        // The button is looked up again because waitFor returns no value.
        GameHarness.click(onRender(() -> shown(caption)));
    }

    /** Taps the hand's cards until exactly these are chosen, once the hand has stopped moving. */
    public static void choose(int... ids) {
        waitHandStill();
        // Each held card is tapped only when its chosen flag differs from whether ids holds it:
        // holding 3, 7 and 9 with 7 chosen, choose(3) taps 3 and 7.
        for (int id : onRender(Flows::held)) {
            if (onRender(() -> stage().players[0].cardHand.getCardbyID(id).isChoose) != RTL.checkContains(ids, id)) {
                tap(id);
            }
        }
        // The chosen cards are compared with a sorted copy of ids, so ids may come in any order;
        // an id that is not held is never tapped and fails this check.
        assertArrayEquals(RTL.sort(ids.clone()), onRender(() -> stage().players[0].cardHand.getArrCardChoose()));
    }

    private static void waitHandStill() {
        // The hand is still when no Card under the player, and not the player itself, has an
        // action running.
        waitFor(() -> {
            for (Actor card : Flows.all(stage().players[0], Card.class))
                if (card.hasActions()) return false;
            return !stage().players[0].hasActions();
        });
    }

    /** A touch on the card where the cards beside it do not cover it, once the hand has stopped moving. */
    public static void tap(int id) {
        waitHandStill();
        Card card = onRender(() -> stage().players[0].cardHand.getCardbyID(id));
        // Scans the card at half its height from x = 2 in steps of 4 (2, 6, … on a card 60 wide)
        // and takes the first point whose stage hit is the card or one of its children.
        float free = onRender(() -> {
            for (float x = 2; x < card.getWidth(); x += 4) {
                Vector2 p = card.localToStageCoordinates(new Vector2(x, card.getHeight() / 2));
                Actor hit = stage().hit(p.x, p.y, true);
                if (hit != null && hit.isDescendantOf(card)) {
                    return x;
                }
            }
            // No free point means the cards beside it cover this card completely.
            throw new AssertionError("card " + id + " is covered");
        });
        clickAt(card, free, card.getHeight() / 2);
    }

    /** Chooses the card, clicks Dump and waits until it has left the hand. */
    public static void dump(int card) {
        // The expected count is taken before choosing: 13 held means waiting until 12 are left.
        int left = onRender(() -> held().length) - 1;
        choose(card);
        GameHarness.click("Dump");
        waitFor(() -> held().length == left);
    }

    /**
     * Sits a new account at the first table of the game's tile, an empty one where the stand-in
     * opponent joins, starts the hand and waits for the deal; returns the money before the hand.
     */
    public static int sitAndStart(String tile) throws IOException {
        loginNew();
        // The menu's game row must be visible before the tile button can be found.
        waitFor(() -> screen().menu.chooseGame.isVisible());
        // button waits for the tile; its parent group is what the scroll pane moves.
        Actor tileGroup = GameHarness.button(tile).getParent();
        onRender(() -> {
            // scroll the row of games to the tile, as a user drags it
            ScrollPane games = screen().menu.chooseGame.scrollPane;
            // The click lands at the tile's centre, so the tile is first scrolled into view;
            // updateVisualScroll applies the scroll at once rather than over the next frames.
            games.scrollTo(tileGroup.getX(), tileGroup.getY(), tileGroup.getWidth(), tileGroup.getHeight());
            games.updateVisualScroll();
            return null;
        });
        chooseGame(tile);
        // The first table in the room's list is taken.
        clickTable(onRender(() -> GameHarness.game.listTable.get(0).id));
        waitAtTable();
        // Two ready players are needed before the start button can begin a hand.
        waitFor(() -> stage().getTotalPlayerReady() == 2);
        // The money is read before the start, so the caller can compare it with the money after
        // the hand.
        int money = onRender(() -> BaseInfo.gI().mainInfo.money);
        GameHarness.click("btn_start");
        // The deal is over once the local hand holds 13 cards and the table shows its Dump button.
        waitFor(() -> held().length == 13 && shown("Dump") != null);
        return money;
    }
}
