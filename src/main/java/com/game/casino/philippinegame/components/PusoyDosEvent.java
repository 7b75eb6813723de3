/*
 * Holds an event's open and end dates, title, link and content.
 */
package com.game.casino.philippinegame.components;

public class PusoyDosEvent {
	public String dateOpen;
	public String dateEnd;
	public String title;
	public String link;
	public String content;
	public PusoyDosEvent() {
	}
}
