/*
 * A popup of six item buttons, in two rows of three, for throwing an item at `player`.
 * `openEff(true)` scales it up from zero over 0.2 s and then fills the prices from
 * `BaseInfo.gI().listVatPham`. `openEff(false)` scales it down, hides it and hides the player's
 * lower and info panels. The constructor marks it open and then closes it, so a new popup starts
 * hidden and triggers that player update once it has acted for 0.2 s.
 */
package com.game.casino.philippinegame.player.groups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.casino.philippinegame.player.ABSUser;
import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ItemID;

public class ChooseEffect extends Group {
    public ABSUser player;
    IconEffect eff_beer,eff_bua,eff_damboc,eff_rose,eff_tomato,eff_kiss;
    MainScreen mainScreen;
    public boolean isOpen;
    public ChooseEffect(MainScreen mainScreen, ABSUser player){
        this.player=player;
        this.mainScreen=mainScreen;
        eff_beer=new IconEffect(this, ItemID.BIA);
        eff_bua=new IconEffect(this,ItemID.BUA);
        eff_damboc=new IconEffect(this,ItemID.DAM);
        eff_rose=new IconEffect(this,ItemID.HOAHONG);
        eff_tomato=new IconEffect(this,ItemID.CACHUA);
        eff_kiss=new IconEffect(this,ItemID.KISS);

        addActor(eff_beer);
        addActor(eff_bua);
        addActor(eff_damboc);
        addActor(eff_rose);
        addActor(eff_tomato);
        addActor(eff_kiss);

        // Default layout runs rightwards from x = -25; with a button width of 60 each step is
        // 5·60/4 - 10 = 65, giving x = -25, 40 and 105, and the second row sits one height plus 5
        // lower.
        eff_beer.setPosition(-25,0);
        eff_bua.setPosition(eff_beer.getX()+5*eff_beer.getWidth()/4-10,eff_beer.getY());
        eff_damboc.setPosition(eff_bua.getX()+5*eff_bua.getWidth()/4-10,eff_beer.getY());
        eff_rose.setPosition(eff_beer.getX(),eff_beer.getY()-eff_beer.getHeight()-5);
        eff_tomato.setPosition(eff_bua.getX(),eff_rose.getY());
        eff_kiss.setPosition(eff_damboc.getX(),eff_rose.getY());
        isOpen=true;
        openEff(false);
    }
    /**
     * Reads entries 0 to 5 by position in the order beer, bua, dam, rose, tomato, kiss; a list
     * shorter than six throws `IndexOutOfBoundsException`.
     */
    public void initPrice(){
        eff_beer.setMoney(BaseInfo.gI().listVatPham.get(0).price);
        eff_bua.setMoney(BaseInfo.gI().listVatPham.get(1).price);
        eff_damboc.setMoney(BaseInfo.gI().listVatPham.get(2).price);
        eff_rose.setMoney(BaseInfo.gI().listVatPham.get(3).price);
        eff_tomato.setMoney(BaseInfo.gI().listVatPham.get(4).price);
        eff_kiss.setMoney(BaseInfo.gI().listVatPham.get(5).price);
    }
    /**
     * Mirror layout that runs leftwards from x = -170; with width 60 the buttons sit at -170, -235
     * and -300.
     */
    public void setLaiPosItem(){
        eff_beer.setPosition(-170,0);
        eff_bua.setPosition(eff_beer.getX()-5*eff_beer.getWidth()/4+10,eff_beer.getY());
        eff_damboc.setPosition(eff_bua.getX()-5*eff_bua.getWidth()/4+10,eff_beer.getY());
        eff_rose.setPosition(eff_beer.getX(),eff_beer.getY()-eff_beer.getHeight()-5);
        eff_tomato.setPosition(eff_bua.getX(),eff_rose.getY());
        eff_kiss.setPosition(eff_damboc.getX(),eff_rose.getY());
    }

    /**
     * Opening while already open, or closing while already closed, starts no animation; the flag
     * is updated in every case.
     */
    public void openEff(boolean isOpen){
        if(isOpen){
            if(!this.isOpen){
                // A close still under way would hide the popup after this open.
                clearActions();
                setScale(0);
                setVisible(true);
                addAction(Actions.sequence(Actions.scaleTo(1,1,0.2f),Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        initPrice();
                    }
                })));
            }
        }else{
            if(this.isOpen){
                setScale(1);
                addAction(Actions.sequence(Actions.scaleTo(0,0,0.2f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        setVisible(false);
                        player.setDuoiVisible(false);
                        player.setInfoVisible(false);
                    }
                })));
            }
        }
        this.isOpen=isOpen;
    }
}
