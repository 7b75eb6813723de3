/*
 * Builds a full-screen 960-by-540 overlay for creating a table: a backdrop, a centred panel,
 * sliders for bet and seat count, and OKAY and CANCEL buttons. The sliders' change listeners copy
 * their values into the bet and player fields and into the labels above the sliders. OKAY sends
 * those fields through SendData.onCreateTable with the current game and room ids, then shows the
 * waiting dialog. init replaces the default slider ranges with the given bet limits and with seat
 * limits chosen by game id. Tapping the backdrop, OKAY or CANCEL hides roomStage.createTable.
 */
package com.game.casino.philippinegame.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.stagegame.RoomStage;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.GameID;
import com.game.casino.phillipinegame.actor.MyButton;

public class CreateTable extends Group {
	Image bkg_taoban, bg_ruttien;
	public MyButton btn_taoban, btn_close;
	Slider playerSlide, betSlide;
	private Label lb_bet, lb_player;

	/**
	 * Both stay 0 until a slider moves, a setter is called or init runs.
	 */
	int bet, player;
	int minMoney, maxMoney;
	int minPlayer, maxPlayer;
	private MainGame mainGame;

	public CreateTable(final RoomStage roomStage) {
		mainGame =roomStage.screen.game;
		bkg_taoban = new Image(ResourceManager.shared().atlasMain
				.findRegion("bkgwaiting"));
		// Taps on the backdrop outside the panel close the overlay without sending anything. Taps
		// inside the panel land on the panel image, which is drawn above the backdrop.
		bkg_taoban.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				roomStage.createTable.setVisible(false);
			}

		});
		bkg_taoban.setSize(960, 540);
		bg_ruttien = new Image(ResourceManager.shared().bg_ruttien);
		bg_ruttien.setHeight(300);
		// The panel is centred on the backdrop.
		bg_ruttien.setPosition(bkg_taoban.getX(Align.center) - bg_ruttien.getWidth() / 2,
				bkg_taoban.getY(Align.center) - bg_ruttien.getHeight() / 2);

		this.setSize(960, 540);
		addActor(bkg_taoban);

		addActor(bg_ruttien);
		Label.LabelStyle style = new Label.LabelStyle(ResourceManager.shared().fontbutton,
				Color.valueOf("dd8b47"));
		Label.LabelStyle style2 = new Label.LabelStyle(ResourceManager.shared().fontMoneyVang,
				Color.valueOf("dd8b47"));

		Label lb = new Label("Bet", style);
		addActor(lb);
		Label lb1 = new Label("Player", style);
		addActor(lb1);

		btn_taoban = new MyButton("OKAY", ResourceManager.shared().atlasMain
				.findRegion("btn_game_blue2"), ResourceManager.shared().fontbutton,
				Color.valueOf("5C2B06"), 0.85f) {

			@Override
			public void precessClicked() {
				roomStage.createTable.setVisible(false);
				// Game id, room id and seat count are narrowed to bytes for the request, while the
				// bet is sent as a full int.
				SendData.onCreateTable((byte)mainGame.gameID,(byte)mainGame.roomID, (byte) player, bet);
				mainGame.mainScreen.dialogWaitting.onShow();
			}
		};
		btn_close = new MyButton("CANCEL", ResourceManager.shared().atlasMain
				.findRegion("btn_game_blue2"), ResourceManager.shared().fontbutton,
				Color.valueOf("5C2B06"), 0.85f) {

			@Override
			public void precessClicked() {
				roomStage.createTable.setVisible(false);
			}
		};
		addActor(btn_close);

		btn_taoban.setPosition(bg_ruttien.getX(Align.center) - btn_taoban.getWidth() - 10,
				bg_ruttien.getY() + 10);
		btn_close.setPosition(bg_ruttien.getX(Align.center) + 10, btn_taoban.getY());

		addActor(btn_taoban);

		// Default seat range is 2 to 5 in steps of 1; init narrows it per game.
		playerSlide = new Slider(2, 5, 1, false, ResourceManager.shared().skinMain,
				"taoban2");
		playerSlide.setWidth(280);

		playerSlide.setPosition(
				bg_ruttien.getX(Align.right) - playerSlide.getWidth() - 40,
				btn_taoban.getY(Align.top) + 35);
		playerSlide.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				player = (int) playerSlide.getValue();
				lb_player.setText(BaseInfo.formatMoney2((long) playerSlide.getValue()));
			}
		});
		addActor(playerSlide);

		// Default bet range is 500 to 900 in steps of 100, used until init sets the limits passed
		// to it.
		betSlide = new Slider(500, 900, 100, false, ResourceManager.shared().skinMain,
				"taoban");
		betSlide.setWidth(280);
		betSlide.getStyle().knobBefore.setMinWidth(120);

		betSlide.setPosition(playerSlide.getX(), playerSlide.getY(Align.top)
				+ 55);
		betSlide.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				bet = (int) betSlide.getValue();
				lb_bet.setText(BaseInfo.formatMoney((long) betSlide.getValue()));
			}
		});
		addActor(betSlide);
		lb.setPosition(betSlide.getX() - lb.getWidth() - 35, betSlide.getY());
		lb1.setPosition(playerSlide.getX() - lb1.getWidth() - 10,
				playerSlide.getY());

		lb_bet = new Label(BaseInfo.formatMoneyDetail(bet), style2);
		lb_bet
				.setPosition(betSlide.getX(Align.center)
						- lb_bet.getWidth() / 2 - 10,
						betSlide.getY(Align.top) - 18);
		lb_bet.setAlignment(Align.center);
		lb_bet.setTouchable(Touchable.disabled);

		addActor(lb_bet);
		
		// Shows 0 at first, because player has not been set yet.
		lb_player = new Label("" + player, style2);
		lb_player.setPosition(
				playerSlide.getX(Align.center) - lb_bet.getWidth() / 2 - 10,
				playerSlide.getY(Align.top) - 18);
		lb_player.setAlignment(Align.center);
		lb_player.setTouchable(Touchable.disabled);
		addActor(lb_player);
	}

	/**
	 * Changes the stored bet and its label but does not move the slider, so a later slider move
	 * overwrites this value.
	 */
	public void setMoney(int bet) {
		this.bet = bet;
		lb_bet.setText("" + BaseInfo.formatMoney(bet));
	}

	/**
	 * Like setMoney but for the seat count; the slider knob does not move.
	 */
	public void setPlayer(int player) {
		this.player = player;
		lb_player.setText("" + player);
	}

	public void init(final int idGame, final int minMoneys, final int intMaxmoneys)
	{
		// The fields, labels and sliders are changed on the render thread, so init may be called
		// from another thread.
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				minMoney = minMoneys;
				maxMoney = intMaxmoneys;
				// The bet is reset to the minimum here directly, because the slider's listener
				// fires only when the slider value changes.
				bet = minMoney;
				lb_bet.setText(BaseInfo.formatMoney(bet));
				betSlide.setRange(minMoneys, intMaxmoneys);
				betSlide.setValue(minMoneys);
				// player count limits per game id
				switch(idGame)
				{
					case GameID.TONGITS:
					{
						minPlayer = 3;
						maxPlayer = 3;
						playerSlide.setRange(minPlayer, maxPlayer);
						playerSlide.setValue(maxPlayer);
					}
					break;
					// For example, PUSOYDOS allows 3 or 4 seats and starts at 4.
					case GameID.PUSOYDOS:
					{
						minPlayer = 3;
						maxPlayer = 4;
						playerSlide.setRange(minPlayer, maxPlayer);
						playerSlide.setValue(maxPlayer);
					}
					break;
					case GameID.TONGITS2:
					{
						minPlayer = 3;
						maxPlayer = 3;
						playerSlide.setRange(minPlayer, maxPlayer);
						playerSlide.setValue(maxPlayer);
					}
					break;
					case GameID.LUCKY9:
					{
						minPlayer = 2;
						maxPlayer = 5;
						playerSlide.setRange(minPlayer, maxPlayer);
						playerSlide.setValue(maxPlayer);
					}
					break;
					case GameID.PEKWA:
					{
						minPlayer = 4;
						maxPlayer = 4;
						playerSlide.setRange(minPlayer, maxPlayer);
						playerSlide.setValue(maxPlayer);
					}
					break;
					case GameID.POKER:
					{
						minPlayer = 2;
						maxPlayer = 5;
						playerSlide.setRange(minPlayer, maxPlayer);
						playerSlide.setValue(maxPlayer);
					}
					break;
					// Any other id leaves the seat slider unchanged and keeps the limits from the
					// previous call, or 0 before any call. player is then set to that maxPlayer.
					default:
					break;
				}
				// Set after the switch so the seat count always starts at the game's maximum,
				// whatever the slider listener wrote while the range changed.
				player = maxPlayer;
				lb_player.setText("" + player);
			}
		});
		
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}

}
