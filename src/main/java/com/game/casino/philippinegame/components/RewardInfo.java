/*
 * Holds a reward's id, two labels, value, unit, link and bkgReward int.
 */
package com.game.casino.philippinegame.components;

public class RewardInfo {
	public String id;
	public String label;
	public String label2;
	public int value;
	public int bkgReward;
	public String unit;
	public String link;
	public RewardInfo() {
	}
}
