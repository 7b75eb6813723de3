/*
 * Tracks a pot total in moneyInPot, shown by a Chip actor, alongside per-name tallies in
 * chipsPlayer. The two setters clamp to zero and refresh the chip. addChip raises the total
 * without refreshing the chip, and addChip2 updates only the tallies. The chiaChip methods take an
 * amount out of this pot and spawn a temporary Chip on the stage, which either credits another pot
 * or slides toward a player before removing itself. rutChip, minIsPlaying and clearChipsPlayer
 * read and prune the tallies.
 */
package com.game.casino.philippinegame.objects;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.casino.philippinegame.player.ABSUser;
import com.game.casino.philippinegame.player.groups.Chip;

import java.util.Vector;

public class MoneyInPot extends Group {
    public Vector<MoneyChip> chipsPlayer = new Vector<>();

    public int moneyInPot = 0;
    private Chip chip;
    public float W;

    public MoneyInPot() {
        chip = new Chip();
        addActor(chip);
        // The pot ignores touches, so input passes through to actors beneath it.
        setTouchable(Touchable.disabled);
        setSize(chip.getWidth(), chip.getHeight());
        setMoneyInPot(0);
    }

    public void resetData() {
        chipsPlayer.clear();
        setmMoneyInPotNonModifier(0);
    }

    public void setmMoneyInPotNonModifier(int money) {
        if(money <= 0) money = 0;
        this.moneyInPot = money;
        chip.setMoneyChip(moneyInPot);
    }

    public void setMoneyInPot(int money) {
        if(money <= 0) money = 0;
        this.moneyInPot = money;
        chip.setMoneyChip(moneyInPot);
    }

    public void addChip(int money, String name, boolean isSkip) {
        // A zero amount changes nothing. An empty name still adds to the total but is not tallied,
        // and a null name throws on equals after the total has changed; the chip display is not
        // refreshed here.
        if(money == 0) return;
        moneyInPot += money;
        if(name.equals("")) {
            return;
        }
        // An amount for an existing name is merged into that entry, which keeps its original
        // isSkip flag.
        if(checkExist(name)) {
            for (int i = 0; i< chipsPlayer.size(); i++) {
                if(name.equals(chipsPlayer.get(i).name)) {
                    chipsPlayer.get(i).money = chipsPlayer.get(i).money + money;
                    break;
                }
            }
        }else {
            chipsPlayer.add(new MoneyChip(name, money, isSkip));
        }
    }

    /**
     * Tallies the same way as addChip but leaves moneyInPot untouched.
     */
    public void addChip2(int money, String name, boolean isSkip) {
        if(money == 0) return;
        if(name.equals("")) {
            return;
        }
        if(checkExist(name)) {
            for (int i = 0; i< chipsPlayer.size(); i++) {
                if(name.equals(chipsPlayer.get(i).name)) {
                    chipsPlayer.get(i).money = chipsPlayer.get(i).money + money;
                    break;
                }
            }
        }else {
            chipsPlayer.add(new MoneyChip(name, money, isSkip));
        }
    }

    public boolean checkExist(String name) {
        boolean check = false;
        for (int i = 0; i< chipsPlayer.size(); i++) {
            if(name.equals(chipsPlayer.get(i).name)) {
                check = true;
                break;
            }
        }
        return  check;
    }

    public void chiaChipToChip(final int money, final MoneyInPot toChip, Stage stage) {
        if(money == 0)
            return;
        // The source total drops first and the setter clamps it at 0, so taking more than the pot
        // holds empties it instead of going negative.
        this.setmMoneyInPotNonModifier(this.moneyInPot - money);

        final Chip subChip = new Chip();
        subChip.setMoneyChip(money);
        subChip.setPosition(getX(), getY());
        stage.addActor(subChip);
        // The sequence holds only a run step, so the target is credited and the temporary chip
        // removed on the next stage act, with no visible travel.
        subChip.addAction(Actions.sequence(
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        toChip.setmMoneyInPotNonModifier(toChip.moneyInPot + money);
                        subChip.remove();
                    }
                }))
        );

    }

    public void chiaChipToPlayer(final int money, final ABSUser player, Stage stage) {
        if(money == 0) return;
        this.setmMoneyInPotNonModifier(this.moneyInPot - money);

        final Chip subChip = new Chip();
        subChip.setMoneyChip(money);
        subChip.setPosition(getX(), getY());
        stage.addActor(subChip);
        // The chip slides to the player's position over 1 s; the player's balance is not changed
        // here.
        subChip.addAction(Actions.sequence(
                Actions.moveTo(player.getX(), player.getY(), 1f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        subChip.remove();
                    }
                }))
        );
    }

    public void rutChip(String name, int money) {
        if(money == 0)
            return;
        for (int i = 0; i< chipsPlayer.size(); i++) {
            if(chipsPlayer.get(i).name.equals(name)) {
                // Only the first entry with the name is touched, and nothing is taken if its
                // amount is below the request.
                if(chipsPlayer.get(i).money >= money)
                    chipsPlayer.get(i).money = chipsPlayer.get(i).money - money;
                return;
            }
        }
    }

    /**
     * Returns the smallest amount among entries not marked skip, or -1 when there are none; for
     * example, A 50 (skip), B 30 and C 40 gives 30.
     */
    public int minIsPlaying() {
        int min = -1;
        for (int i = 0; i < chipsPlayer.size() ; i++) {
            if(chipsPlayer.get(i).isSkip == false) {
                min = chipsPlayer.get(i).money;
                break;
            }
        }
        for (int i = 0; i < chipsPlayer.size(); i++) {
            if(chipsPlayer.get(i).isSkip == false) {
                if (chipsPlayer.get(i).money <= min || min == -1) {
                    min = chipsPlayer.get(i).money;
                }
            }
        }
        return min;
    }

    /**
     * Removes each entry at or below 0 by deleting the first one found and then starting over; for
     * example, [A 0, B 5, C -1] becomes [B 5] after two removals.
     */
    public void clearChipsPlayer() {
        for (int i = 0; i < chipsPlayer.size(); i++) {
            if(chipsPlayer.get(i).money <= 0) {
                chipsPlayer.remove(i);
                clearChipsPlayer();
                break;
            }
        }

    }
}
