/*
 * Callback interface with a single method, run when a child screen is dismissed.
 */
package com.game.casino.philippinegame;

public interface ChildScrListener {
    void onChildScrDismiss();
}
