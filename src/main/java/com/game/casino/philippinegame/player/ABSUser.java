/*
 * Draws and drives one seat at a card table as a scene2d Group: the avatar frame, name, balance,
 * turn timer ring, master and ready badges, hand of cards, bet chip, chat bubble, action badge and
 * win badge. The constructor builds every actor, positions most of them from khung_avatar, and
 * adds them to this group in drawing order. It adds the flying chip stacks to the stage itself,
 * and only when the stage is a Lucky9Stage or PokerStage5. It then calls setExit, so a new seat
 * starts empty until CreateInfoPlayer fills it from a PlayerInfo. Many setters post their widget
 * changes through Gdx.app.postRunnable so they run on the render thread, and act() advances the
 * turn timer every frame. Subclasses customise the seat through initCardHand, initPlayer and the
 * empty card hooks.
 */
package com.game.casino.philippinegame.player;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.components.PlayerInfo;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.objects.ArrayCard;
import com.game.casino.philippinegame.objects.Card;
import com.game.casino.philippinegame.objects.ProgressCircle;
import com.game.casino.philippinegame.player.groups.Chat;
import com.game.casino.philippinegame.player.groups.Chip;
import com.game.casino.philippinegame.player.groups.ChooseEffect;
import com.game.casino.philippinegame.stagegame.base.CasinoStage;
import com.game.casino.philippinegame.stagegame.casino.Lucky9Stage;
import com.game.casino.philippinegame.stagegame.casino.PokerStage5;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.Res;
import com.game.casino.philippinegame.utils.MyButton;
import com.game.casino.philippinegame.utils.RTL;
import com.game.casino.phillipinegame.actor.ChipBay;

public class ABSUser extends Group {
	/**
	 * Floating balance-change labels used by setTextMDSmall: setMoney routes "+" text to
	 * text_MD_small_duong and "-" text to text_MD_small_am.
	 */
	public Label text_MD_small_duong, text_MD_small_am;
	public int[][] cardhand_xepbai = null;
	public ArrayCard[] cardMauBinh;
	public int id_xepbai = 0;
	public boolean isUserXepbai = false;
	public float[] x0Small;
	public float[] y0Small;
	public float[] XcardMB;
	public float[] YcardMB;
	public int[] card_win = new int[3];
	public Card cardMauBinhTouch;
	public int allCardPhom[];
	/**
	 * Seconds elapsed in the current turn, summed from delta in act() and reset to 0 when the turn
	 * starts or ends.
	 */
	private float dura = 0;
	float percent;
	protected Image bkg_info;
	public Image img_xoay;
	private int time_run = 0;
	/**
	 * Raw player name from PlayerInfo.name; getName returns it, and the kick and view-info
	 * requests send it to the server, unlike the truncated text on the name label.
	 */
	String st_name = "";
	/**
	 * pos is the on-screen seat index and picks casinoStage.posPlayer[pos]; seat 0 is treated as
	 * the local player (own info dialog, sounds, countdown audio).
	 */
	public int pos, idAvatar, serverPos;
	public Image sp_typeCard, ani_thangtrang;
	public ArrayCard cardHand, cardHand3Cay;
	public ArrayCard[] cardPhom;
	public Image img_hand;
	public Image avatar, khung_avatar;
	public MyButton btn_invite, btn_duoi,btn_info;
	public Image master, ready;
	private ProgressCircle timer2;
	public byte gender;
	public Image bkg_sobai;
	public Label soBai, lb_chip;
	protected boolean isBoLuot, isTurn, isMaster;
	private boolean isReady, isSit, isPlaying;
	private Label name, money;
	protected Image action, ani_thang;
	private Chat chat;
	public Chip chip;
	public ChipBay bay1;
	public ChipBay bay2;
	public ChipBay bay3;
public Image img_sap3chi;
 public ChipBay subChip;
    public ChipBay subChip1;
    public ChipBay subChip2;
	protected int idAction;
	/**
	 * Last known balance; setMoney compares each new value against it to show the floating gain or
	 * loss.
	 */
	private int folowMoney;
	/**
	 * Home position of the bet chip, captured at the end of the constructor and restored by
	 * flyMoney.
	 */
	protected float xChip, yChip;
	public ChooseEffect chooseEffect;
/**
 * Set to false once the timer passes 75% in a turn and back to true whenever the seat is not on
 * turn.
 */
boolean isFirst = true;
	protected CasinoStage casinoStage;
	public boolean isVisibleXoay;
	public ABSUser(int pos, final CasinoStage casinoStage) {
		// pos must be a valid index into casinoStage.posPlayer, or the constructor throws before
		// any actor exists.
		setPosition(casinoStage.posPlayer[pos].x, casinoStage.posPlayer[pos].y);
		setPos(pos);
		this.casinoStage = casinoStage;
		serverPos = pos;

		bkg_info = new Image(
				ResourceManager.shared().atlasMain.findRegion("avatar"));
		// Centres the background on the group origin; khung_avatar is placed from this rectangle,
		// and every other widget is placed from khung_avatar.
		bkg_info.setPosition(-bkg_info.getWidth() / 2,
				-bkg_info.getHeight() / 2);

		bkg_info.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Three cases: if the local player is table master (their nick equals masterID)
				// and this is another seat, toggle the kick and info buttons; on seat 0 open the
				// local player's info dialog; otherwise ask the server for this player's info and
				// show the waiting dialog.
				if (ABSUser.this.pos != 0
						&& BaseInfo.gI().mainInfo.nick.equals(casinoStage.masterID)) {
					setDuoiVisible(!btn_duoi.isVisible());
					setInfoVisible(!btn_info.isVisible());
				} else if (ABSUser.this.pos == 0) {
					casinoStage.screen.dialogThongTin
							.onShow(BaseInfo.gI().mainInfo);
				} else {
					SendData.onViewInfoFriend(getName());
					casinoStage.screen.dialogWaitting.onShow();
				}
			};
		});
		avatar = new Image(ResourceManager.shared().atlasMain
				.findRegion("men_head1"));
		avatar.setTouchable(Touchable.disabled);

		khung_avatar = new Image(ResourceManager.shared().atlasMain
					.findRegion("khungavatar"));

		avatar.setSize(66, 66);
	

		khung_avatar.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Reads chooseEffect.isOpen before openEff flips it, so the buttons and the effect
				// panel open and close together. Closed (false) gives visible buttons, then
				// openEff(true). A non-master clicking another seat gets only the info button with
				// the panel.
				if (ABSUser.this.pos != 0
						&& BaseInfo.gI().mainInfo.nick.equals(casinoStage.masterID)) {
					setDuoiVisible(!chooseEffect.isOpen);
					setInfoVisible(!chooseEffect.isOpen);
					chooseEffect.openEff(!chooseEffect.isOpen);
				} else if (ABSUser.this.pos == 0) {
					casinoStage.screen.dialogThongTin
							.onShow(BaseInfo.gI().mainInfo);
				} else {
					setInfoVisible(!chooseEffect.isOpen);
					chooseEffect.openEff(!chooseEffect.isOpen);
				}
			};
		});

		btn_invite = new MyButton(ResourceManager.shared().atlasMain
				.findRegion("invite")) {
			@Override
			public void precessClicked() {
				// Shows the waiting dialog first, then requests the invite list; the dialog stays
				// up until the response handler, outside this class, closes it.
				casinoStage.screen.dialogWaitting.onShow();
				SendData.onGetListInvite();
			}

		};

		btn_duoi = new MyButton(ResourceManager.shared().atlasMain
				.findRegion("duoi")) {
			@Override
			public void precessClicked() {
				// Closes the effect panel and its flag, sends the kick request with the raw name,
				// then hides both seat buttons.
				chooseEffect.setVisible(false);
				chooseEffect.isOpen = false;
				SendData.onKick(ABSUser.this.getName());
				setDuoiVisible(false);
				setInfoVisible(false);
			}
		};

		btn_info = new MyButton(ResourceManager.shared().atlasMain
				.findRegion("info")) {
			@Override
			public void precessClicked() {
				chooseEffect.setVisible(false);
				chooseEffect.isOpen = false;
				SendData.onViewInfoFriend(ABSUser.this.getName());
				setDuoiVisible(false);
				setInfoVisible(false);
			}

		};
		btn_info.setSize(45, 40);
		btn_duoi.setSize(45, 40);

		master = new Image(ResourceManager.shared().atlasMain
				.findRegion("master"));
		master.setTouchable(Touchable.disabled);
		ready = new Image(ResourceManager.shared().atlasMain
				.findRegion("ready"));
		ready.setTouchable(Touchable.disabled);
		// The turn ring draws with its own PolygonSpriteBatch; this green is only the starting
		// tint, since act() recolours it every frame while on turn.
		timer2 = new ProgressCircle(ResourceManager.shared().atlasMain
				.findRegion("timer_circle"), new PolygonSpriteBatch());
		timer2.setTouchable(Touchable.disabled);
		timer2.setColor(Color.valueOf("00ff48"));
		Label.LabelStyle style = new Label.LabelStyle(
				ResourceManager.shared().fonttahoma14, Color.WHITE);
		name = new Label("1", new Label.LabelStyle(
				ResourceManager.shared().fonttahoma14, Color.valueOf("f2d1be")));
		// The name label is 5 px narrower than the frame and is later shifted 5 px right, so the
		// centred text sits inside the frame border.
		name.setWidth(khung_avatar.getWidth()-5);
		name.setAlignment(Align.center);
		name.setTouchable(Touchable.disabled);

		money = new Label("1", style);
		money.setWidth(khung_avatar.getWidth());
		money.setAlignment(Align.center);
		money.setTouchable(Touchable.disabled);

		// Must run before bkg_sobai is positioned, because the card-count badge is placed from
		// cardHand's position further down.
		initCardHand();

		Label.LabelStyle styleBLACK = new Label.LabelStyle(
				ResourceManager.shared().font, Color.BLACK);
		bkg_sobai = new Image(ResourceManager.shared().atlasMain
				.findRegion("bkg_sobai"));
		bkg_sobai.setSize(45, 45);

		bkg_sobai.setTouchable(Touchable.disabled);
		soBai = new Label("", styleBLACK);
	

		soBai.setTouchable(Touchable.disabled);
		soBai.setSize(bkg_sobai.getWidth(), bkg_sobai.getHeight());

		soBai.setAlignment(Align.center);

		text_MD_small_duong = new Label("", new Label.LabelStyle(
				ResourceManager.shared().fontMoneyDo, Color.WHITE));

		text_MD_small_am = new Label("", new Label.LabelStyle(
				ResourceManager.shared().fontMoneyVang, Color.WHITE));

		
		text_MD_small_duong.setWidth(bkg_info.getWidth());
		text_MD_small_am.setWidth(bkg_info.getWidth());
		text_MD_small_duong.setAlignment(Align.center);
		text_MD_small_am.setAlignment(Align.center);
		
		text_MD_small_duong.setTouchable(Touchable.disabled);
		text_MD_small_am.setTouchable(Touchable.disabled);

		action = new Image(ResourceManager.shared().actionRegions[0]);
		action.setTouchable(Touchable.disabled);
		img_xoay = new Image(ResourceManager.shared().atlasMain
				.findRegion("xoay"));
		// Spins 3600 degrees every 30 s, that is 120 degrees per second, forever; the origin set
		// below makes it turn about its centre.
		img_xoay.addAction(Actions.forever(Actions.rotateBy(3600, 30)));
		img_xoay.setTouchable(Touchable.disabled);
		img_xoay.setOrigin(img_xoay.getWidth() / 2, img_xoay.getHeight() / 2);

		ani_thang = new Image(ResourceManager.shared().thangRegions[0]);
		ani_thang.setTouchable(Touchable.disabled);
		// Loops forever, switching the win badge between thangRegions[1] and thangRegions[6] every
		// 0.2 s. Any other badge is left as setRank set it. It keeps running while the badge is
		// hidden.
		ani_thang.addAction(Actions.forever(Actions.sequence(
				Actions.delay(0.2f),
				Actions.run(new Runnable() {

					@Override
					public void run() {
						if (((TextureRegionDrawable) ani_thang.getDrawable()).getRegion() == ResourceManager.shared().thangRegions[6])
							ani_thang
									.setDrawable(new TextureRegionDrawable(
											ResourceManager.shared().thangRegions[1]));

					}
				}), Actions.delay(0.2f), Actions.run(new Runnable() {

			@Override
			public void run() {
				if (((TextureRegionDrawable) ani_thang.getDrawable()).getRegion() == ResourceManager.shared().thangRegions[1])
					ani_thang
							.setDrawable(new TextureRegionDrawable(ResourceManager
									.shared().thangRegions[6]));

			}
		}))));

		chat = new Chat();

		chip = new Chip();
		img_sap3chi = new Image(ResourceManager.shared().sap3ChiRegion);
		img_sap3chi.setOrigin(img_sap3chi.getWidth() / 2,
				img_sap3chi.getHeight() / 2);
		img_sap3chi.setScale(0.7f);

		// Places the frame 9 px right of the background's left edge, centred vertically on it; the
		// positions that follow read this frame, so it must be set first.
		khung_avatar.setPosition(
				bkg_info.getX() + 9,
				bkg_info.getY() + bkg_info.getHeight() / 2
						- khung_avatar.getHeight() / 2);

		// Centres the avatar in the frame, nudged 1 px right and 3 px down.
		avatar.setPosition(khung_avatar.getX(Align.center)
				- avatar.getWidth() / 2 + 1, khung_avatar.getY(Align.center)
				- avatar.getHeight() / 2 - 3);

	

		money.setPosition(khung_avatar.getX(),khung_avatar.getY()+1);
		name.setPosition(khung_avatar.getX()+5, khung_avatar.getY(Align.top) - name.getHeight()-3);

		// Puts the master badge near the frame's top-right corner and the ready badge on the same
		// spot, so the two overlap; CreateInfoPlayer sets ready only for a non-master.
		master.setPosition(khung_avatar.getX() + khung_avatar.getWidth() - 17,
				khung_avatar.getY() + khung_avatar.getHeight() - 20);
		ready.setPosition(master.getX(), master.getY());
		
		img_xoay.setPosition(
				khung_avatar.getX(Align.center) - img_xoay.getWidth() / 2,
				-img_xoay.getHeight() / 2);

		action.setPosition(-action.getWidth() / 2, -action.getHeight() / 2);
		
		// Info button sits 5 px below the frame's bottom-left corner, and the kick button sits
		// directly to its right.
		btn_info.setPosition(khung_avatar.getX(), khung_avatar.getY()
				- btn_info.getHeight() - 5);	
		btn_duoi.setPosition(btn_info.getX()+btn_info.getWidth(), btn_info.getY());
		
		btn_invite.setPosition(khung_avatar.getX(Align.center) - btn_invite.getWidth()/2,
				khung_avatar.getY(Align.center)
				-btn_invite.getHeight()/2);

		chat.setPosition(-chat.getWidth() / 2, 0f);

		
		img_sap3chi
				.setPosition(-img_sap3chi.getWidth() / 2, 0);
		
		// Sizes the 110x125 turn ring and centres it on the frame, so it surrounds the avatar.
		timer2.setSize(110, 125);
		timer2.setPosition(khung_avatar.getX(Align.center)-timer2.getWidth()/2,
				khung_avatar.getY(Align.center)-timer2.getHeight()/2);

		// bay1-3 are the stacks that carry a bet to the pot in onBay; subChip, subChip1 and
		// subChip2 carry winnings back in flyMoney_Thang. Their backgrounds and amount labels are
		// hidden so only chips show, and each whole stack stays hidden until its animation starts.
		bay1 = new ChipBay();
		bay2 = new ChipBay();
		bay3 = new ChipBay();
		subChip = new ChipBay();
		subChip1 = new ChipBay();
		subChip2 = new ChipBay();
		bay1.bgTien.setVisible(false);
		bay1.lb_sochip.setVisible(false);
		bay2.bgTien.setVisible(false);
		bay2.lb_sochip.setVisible(false);
		bay3.bgTien.setVisible(false);
		bay3.lb_sochip.setVisible(false);
bay1.setVisible(false);
        bay2.setVisible(false);
        bay3.setVisible(false);
        subChip.bgTien.setVisible(false);
        subChip.lb_sochip.setVisible(false);
        subChip1.bgTien.setVisible(false);
        subChip1.lb_sochip.setVisible(false);
        subChip2.bgTien.setVisible(false);
        subChip2.lb_sochip.setVisible(false);
        
        subChip.setVisible(false);
        subChip1.setVisible(false);
        subChip2.setVisible(false);
        
        
		

		// add actor
		addActor(timer2);

		addActor(khung_avatar);
		addActor(avatar);
		addActor(img_xoay);
		addActor(money);
		addActor(name);
		
		addActor(btn_invite);
		addActor(master);
		addActor(ready);
		// Runs the subclass hook here, after the badges and before the cards, so actors it adds
		// sit in that layer; img_hand is added only when the hook created it.
		initPlayer();

		addActor(cardHand);
		addActor(chip);
		if (img_hand != null)
			addActor(img_hand);
		addActor(bkg_sobai);
		addActor(soBai);
		addActor(action);
		addActor(ani_thang);
		addActor(img_sap3chi);
addActor(text_MD_small_am);
addActor(text_MD_small_duong);
		addActor(chat);
	

		addActor(btn_duoi);
		addActor(btn_info);
		// The flying stacks join the stage, not this group, because onBay and flyMoney_Thang give
		// them stage coordinates (this group's position plus the frame offset). On other stage
		// types they are never attached.
		if(casinoStage instanceof Lucky9Stage){
		casinoStage.addActor(bay1);
		casinoStage.addActor(bay2);
		casinoStage.addActor(bay3);
		
		
		casinoStage.addActor(subChip);
        casinoStage.addActor(subChip1);
        casinoStage.addActor(subChip2);
		}
		if(casinoStage instanceof PokerStage5){
			casinoStage.addActor(bay1);
			casinoStage.addActor(bay2);
			casinoStage.addActor(bay3);
			
			
			casinoStage.addActor(subChip);
	        casinoStage.addActor(subChip1);
	        casinoStage.addActor(subChip2);
			}
		
	

		chooseEffect = new ChooseEffect(casinoStage.screen, this);
		// Seat 1, and seat 2 on Lucky9Stage or PokerStage5, get chooseEffect's alternate item
		// layout.
		if (pos == 1) {
			chooseEffect.setLaiPosItem();
		} else if ((pos == 2 && casinoStage instanceof PokerStage5)
				|| (pos == 2 && casinoStage instanceof Lucky9Stage))
			chooseEffect.setLaiPosItem();
		addActor(chooseEffect);
		// The count badge sits 7 px right and 16 px up from cardHand's origin, and the count label
		// covers it at the same 45x45 size.
		bkg_sobai
		.setPosition(
				cardHand.getX() + 7,
				cardHand.getY() + 16);
		soBai.setPosition(
				bkg_sobai.getX(),
				bkg_sobai.getY());
		
		bkg_sobai.setColor(1, 1, 1, 0.5f);

		xChip = chip.getX();
		yChip = chip.getY();
		// Must stay last: setExit uses chooseEffect, chip, cardHand and the labels, and leaves the
		// seat hidden and empty until CreateInfoPlayer runs.
		setExit();

	}

	public boolean isTurn() {
		return isTurn;
	}

	/**
	 * Sets only the flag; act() then shows or hides the ring on the next frame, but dura is not
	 * reset here.
	 */
	public void setTurn(boolean isTurn) {
		this.isTurn = isTurn;
	}

	/**
	 * Starting a turn this way clears dura and percent so the ring begins at zero; time is stored
	 * in time_run.
	 */
	public void setTurn(boolean isTurn, int time) {
	
		this.isTurn = isTurn;
	
		timer2.setVisible(isTurn);
		dura = 0;
		percent = 0;
		time_run = time;
	}

	public String getName() {
		return st_name;
	}

	/**
	 * đặt name ( có giới hạn kích thước)
	 * 
	 * @param name
	 */
	public void setName(String name) {
		// Names longer than 6 characters are cut to 6 plus "..": "Alexander" shows as "Alexan..".
		// A null name throws here.
		if (name.length() > 6) {
			name = name.substring(0, 6) + "..";

		}
	final	String s = name;
	Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				ABSUser.this.name.setText(s);
			}
		});

	}

	public String displayname;

	public void setMoney(final int folowMoney) {
		// Worked example: from 1000 to 1500 gives m = 500 and "+" text on the gain label; from
		// 1000 to 800 gives m = -200, and the negated amount gets "-" on the loss label. No
		// floating text is shown when the previous balance is 0, and an equal balance shows
		// nothing.
		int m = folowMoney - this.folowMoney;
		if(this.folowMoney!=0){
		if (m > 0)
			setTextMDSmall("+" + BaseInfo.formatMoneyDetail(m), false);
		else if (m < 0)
			setTextMDSmall("-" + BaseInfo.formatMoneyDetail(-m), true);
		}
		this.folowMoney = folowMoney;
		
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
			
				// The label uses formatMoney here, while CreateInfoPlayer uses formatMoney2 when
				// it seats the player.
				ABSUser.this.money.setText("" + BaseInfo.formatMoney(folowMoney));
			}
		});

	}

	public int getFolowMoney() {
		return folowMoney;
	}

	public void cardHandReset() {

	}

	protected void initCardHand() {
		// The local seat builds its hand with different ArrayCard flags (the third and sixth
		// arguments true) from every other seat; subclasses may override this to build other
		// layouts.
		if (pos == 0) {
			cardHand = new ArrayCard(1, 550, true, 13, false, true,
					casinoStage.screen.game);
		} else {
			cardHand = new ArrayCard(1, 550, false, 13, false, false,
					casinoStage.screen.game);
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		// Each frame on turn: dura grows by delta, and while it is below timerTurnTable the ring
		// fill is dura * 100 / timeReceiveTurn. Example: timeReceiveTurn 20 and dura 16 give 80%.
		// That is red, and it starts the countdown audio for seat 0 once the game has started.
		// Above 50 is orange, above 25 yellow, and otherwise green; these three pause the audio on
		// any seat.
		if (isTurn) {

			timer2.setVisible(true);
			dura += delta;
			

			if (dura < BaseInfo.gI().timerTurnTable) {
				// This local percent shadows the field of the same name, which act() does not
				// update.
				float percent;
				if(casinoStage.timeReceiveTurn==0){
					// With timeReceiveTurn 0 the fill is fixed at 1%, which also avoids dividing
					// by zero.
					percent = 1;
				}else{
					percent = dura * 100f / casinoStage.timeReceiveTurn;
				}
			
				if (percent > 75) {
					timer2.setColor(Color.RED);
					if ((pos == 0&&casinoStage.isStart)) {
						
						BaseInfo.gI().startCountDownAudio();
						
				}
					if(isFirst){
						
						
						isFirst = false;
					}
					if (pos == 0 && casinoStage.isStart)
						BaseInfo.gI().startCountDownAudio();
				}
				else if (percent > 50) {
					timer2.setColor(Color.ORANGE);
				BaseInfo.gI().media_countdown.pause();
				}
				else if (percent > 25) {
					timer2.setColor(Color.YELLOW);
				BaseInfo.gI().media_countdown.pause();
				}
				else {
				
					BaseInfo.gI().media_countdown.pause();
					timer2.setColor(Color.GREEN);
				

				}
			

				timer2.setPercentage(percent);

			}
			// After timerTurnTable the ring stops updating and keeps its last fill and colour;
			// only seat 0 pauses the countdown audio.
			if (dura >= BaseInfo.gI().timerTurnTable) {
				if(pos ==0){
	             BaseInfo.gI().media_countdown.pause();}
			}

		} else {
			
			// Off turn, every frame resets the counters, hides the ring and, for seat 0, pauses
			// the countdown audio.
			dura = 0;
			isFirst = true;
			if(pos ==0){
	             BaseInfo.gI().media_countdown.pause();}
		
			timer2.setVisible(false);
			
		}
	}

	protected void initPlayer() {

	}

	/**
	 * hiển thị khung avatar của user đang ngồi
	 * 
	 * @param Name
	 * @param Money
	 */
	public void setSitPlayer(String Name, String Money) {
		khung_avatar.setVisible(true);

	}

	public void setavatar(int idAvatar) {
		
		avatar.setDrawable(ResourceManager.shared().getDrawableAvatar(idAvatar));
	}

	public void setTextMDSmall(final String text, final boolean isAM) {
		
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				// Runs on the render thread. The chosen label drops its earlier float so a new
				// change restarts it. It is placed at the frame's bottom, rises to 10 px above the
				// frame top in 0.3 s, stays 2 s, then hides; the other label is hidden at once.
				if(isAM){
					text_MD_small_duong.setVisible(false);
					text_MD_small_am.setVisible(true);
					text_MD_small_duong.toFront();
				text_MD_small_am.clearActions();
					text_MD_small_am.setText(text);
					text_MD_small_am.setPosition(khung_avatar.getX(Align.center) - text_MD_small_am.getWidth()/2,
						khung_avatar.getY());
					text_MD_small_am.addAction(Actions
							.sequence(Actions.moveTo(text_MD_small_am.getX(),
									khung_avatar.getY(Align.top) + 10, 0.3f),
									Actions.delay(2f),
									Actions.run(new Runnable() {

										@Override
										public void run() {
											text_MD_small_am.setVisible(false);
										}
									})));
					text_MD_small_am.toFront();
				}else{
					text_MD_small_am.setVisible(false);
				
					text_MD_small_duong.clearActions();
					text_MD_small_duong.setText(text);
					text_MD_small_duong.setVisible(true);
					text_MD_small_duong.toFront();
					text_MD_small_duong.setPosition(khung_avatar.getX(Align.center) - text_MD_small_am.getWidth()/2,
							khung_avatar.getY());
						text_MD_small_duong.addAction(Actions
								.sequence(Actions.moveTo(text_MD_small_duong.getX(),
										khung_avatar.getY(Align.top) + 10, 0.3f),
										Actions.delay(2f),
										Actions.run(new Runnable() {

											@Override
											public void run() {
												text_MD_small_duong.setVisible(false);
											}
										})));
					}
			}
		});
		
	
		
	}

	public void setAction(final int id) {
		// Only ids 0 to 8 are accepted; any other id is ignored and leaves idAction unchanged.
		if (id >= 0 && id <= 8) {
			idAction = id;
			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {

					action.clearActions();
					action.setVisible(true);
					TextureRegionDrawable textDraw = new TextureRegionDrawable(
							ResourceManager.shared().actionRegions[id]);
					action.setDrawable(textDraw);

					// The badge is drawn at 70% of its region size, starts 50 px below the frame
					// centre and rises to the centre in 0.5 s. It stays 5 s and then hides, and
					// clearActions cancels an earlier badge's pending hide.
					action.setSize(textDraw.getRegion().getRegionWidth() * 0.7f,
							textDraw.getRegion().getRegionHeight() * 0.7f);
				
					action.setPosition(
							khung_avatar.getX(Align.center)
									- action.getWidth() / 2,
							khung_avatar.getY(Align.center)
									- action.getHeight() / 2-50);
					action.addAction(Actions
							.sequence(Actions.moveTo(action.getX(),
									khung_avatar.getY(Align.center)
											- action.getHeight() / 2, 0.5f),
									Actions.delay(5f),
									Actions.run(new Runnable() {

										@Override
										public void run() {
											action.setVisible(false);
										}
									})));
				}
			});
		}

	}

	/**
	 * Thoát game
	 */
	public void setExit() {
		// Clears the seat completely: closes the effect panel, hides every seat widget, empties
		// the hand, the count and the chip, clears the sit, master, ready and playing flags, then
		// runs resetData. The constructor calls it, so everything it touches must exist by then.
		if (chooseEffect.isOpen) {
			chooseEffect.openEff(false);
		}
		bkg_info.setVisible(false);
		img_sap3chi.setVisible(false);
		khung_avatar.setVisible(false);
		// Posts an empty text for the name label; st_name itself is not cleared here.
		setName("");
		name.setVisible(false);
		action.setVisible(false);
		money.setVisible(false);
		master.setVisible(false);
		ready.setVisible(false);
		avatar.setVisible(false);
		
		img_xoay.setVisible(false);
		ani_thang.setVisible(false);
		action.setVisible(false);
		
		btn_info.setVisible(false);
		btn_duoi.setVisible(false);
		chip.setMoneyChip(0);
		chat.setVisible(false);
		setSit(false);
		cardHand.removeAllCard();
		setSoBai(0);
		isPlaying = false;
		cardHand.setAllMo(false);
		cardHand.removeAllCard();
		setMaster(false);
		setReady(false);
		setMoneyChip(0);
		// cardPhom is only filled by subclasses; when it is present, each meld row is cleared too.
		if (cardPhom != null) {
			for (int i = 0; i < cardPhom.length; i++) {
				cardPhom[i].setAllMo(false);
				cardPhom[i].removeAllCard();
			}
		}
	
		
		resetData();
	}

	/**
	 * Hiển thị bảng thông tin người chơi
	 * 
	 * @param pl
	 */
	public void CreateInfoPlayer(PlayerInfo pl) {

		// Fills an empty seat from the server's PlayerInfo. The balance is written straight into
		// folowMoney, so no floating gain or loss appears, and the label is set directly rather
		// than posted.
		khung_avatar.setVisible(true);
	

		bkg_info.setVisible(true);
		avatar.setVisible(true);
		money.setVisible(true);
		btn_info.setVisible(false);
		btn_duoi.setVisible(false);
		img_sap3chi.setVisible(false);
		setMoneyChip(0);
		gender = pl.gender;
		setavatar(pl.idAvatar);
		st_name = pl.name;
		displayname = pl.displayname;
		setName(pl.displayname);
		name.setVisible(true);
		action.setVisible(false);
		folowMoney = pl.folowMoney;
		money.setText("" + BaseInfo.formatMoney2(folowMoney));
		setMaster(pl.isMaster);
		// Ready is applied only to a non-master because both badges occupy the same spot.
		if (!isMaster())
			setReady(pl.isReady);
		setInvite(pl.isVisibleInvite);
		serverPos = pl.posServer;

		setSit(true);
		cardHand.removeAllCard();
		setSoBai(0);
		isSit = true;
		isPlaying = false;
		img_xoay.setVisible(false);
		ani_thang.setVisible(false);
		idAvatar = pl.idAvatar;

	}

	/**
	 * đặt số bài
	 * 
	 * @param soBai
	 */
	public void setSoBai(final int soBai) {
		
		// A count of 0 also empties the hand and hides the count badge; any other value shows the
		// number on the half-transparent badge. The label changes run on the render thread.
		if (soBai == 0) {
			cardHand.removeAllCard();
			Gdx.app.postRunnable(new Runnable() {
				
				@Override
				public void run() {
					ABSUser.this.soBai.setText("");
					
					ABSUser.this.bkg_sobai.setVisible(false);			}
			});
		
			
	} else {
			Gdx.app.postRunnable(new Runnable() {
				
				@Override
				public void run() {
					ABSUser.this.soBai.setText("" + soBai);
					
					ABSUser.this.bkg_sobai.setVisible(true);			}
			});
		

		
	}
	}

	public boolean isMaster() {
		return isMaster;
	}

	public void setMaster(boolean isMaster) {
		this.isMaster = isMaster;
		master.setVisible(isMaster);
	}

	public void setInvite(boolean isInvite) {
		btn_invite.setVisible(isInvite);
	}

	public boolean isReady() {
		return isReady;
	}

	public void setReady(boolean isReady) {
		this.isReady = isReady;
		ready.setVisible(isReady);
	}

	public int getPos() {
		return pos;
	}

	public void setPos(int pos) {
		this.pos = pos;
	}

	public boolean isSit() {
		return isSit;
	}

	public void setPlaying(boolean isPlaying) {
		this.isPlaying = isPlaying;
	}

	public boolean isPlaying() {
		return isPlaying;
	}

	public void setSit(boolean isSit) {
		this.isSit = isSit;

	}

	public void setCardHandInFinishGame(final int cards[]) {

		Gdx.app.postRunnable(new Runnable() {

			

			@Override
			public void run() {
				// Runs on the render thread and does nothing if the seat was emptied before it
				// ran.
				if (!isSit) {
					return;
				}
				
				
					Vector2 posNew[] = new Vector2[cards.length];
				
				// Stops running card animations first so a deal still in flight cannot override
				// the new layout.
				for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
					cardHand.getCardbyPos(i).clearActions();
				}
				cardHand.setArrCard(cards, false, false, false);
				soBai.setVisible(false);
				bkg_sobai.setVisible(false);
				
				// Reads every card's laid-out position before any card moves, so each card can
				// slide from cardHand's origin (0,0) back to its own slot in 0.3 s. A card id not
				// found in the hand gets (0,0) and is not animated.
				for (int i = 0; i < cards.length; i++) {
					if (cardHand.getCardbyID(cards[i]) != null)
						posNew[i] = new Vector2(cardHand.getCardbyID(cards[i])
								.getX(), cardHand.getCardbyID(cards[i]).getY());
					else {
						posNew[i] = new Vector2(0, 0);
					}
				}
				for (int i = 0; i < cards.length; i++) {
					if (cardHand.getCardbyID(cards[i]) != null) {
						cardHand.getCardbyID(cards[i]).setPosition(0, 0);
						cardHand.getCardbyID(cards[i]).addAction(
								Actions.moveTo(posNew[i].x, posNew[i].y, 0.3f));
					}
				}
				
				
			
			}
		});
	}

	/**
	 * set bài lên tay
	 * 
	 * @param card
	 * @param isDearling
	 * @param inone
	 * @param isFlipCard
	 */
	public void setCardHand(int[] card, boolean isDearling, boolean inone,
			boolean isFlipCard) {
		// The count label shows card.length only when not dealing and inone is true; every other
		// combination hides it.
		if (isDearling) {

			soBai.setVisible(false);

		} else {
			if (!inone) {

				soBai.setVisible(false);
			} else {
				soBai.setVisible(true);
				soBai.setText(card.length + "");
			}
		}
		cardHand.setArrCard(card, isDearling, inone, isFlipCard);
	}

	public void setReceiveTurnTime(long timeReceiveTurn) {
	
		// Marks the seat on turn without resetting dura, unlike setTurn(boolean, int).
		this.isTurn = true;
	
	
		
	}

	/**
	 * hiển thị kết quả ván chơi theo rank
	 * 
	 * @param rank
	 */
	public void setRank(int rank) {
		int idTR = -1;
		// Ranks map to badges: 0 uses thangRegions[3] with setAllMo(true); 1 uses thangRegions[1],
		// the spinning halo and setAllMo(false); 5 uses thangRegions[0] and the halo. Ranks 2 to 4
		// show no badge but call setAllMo(true). Sounds play only on seat 0. Only rank 1's region
		// takes part in the constructor's blink loop.
		switch (rank) {
		case 0: {
			idTR = 3;
			if(pos==0){
				BaseInfo.gI().start29Audio();
			}
			cardHand.setAllMo(true);
			break;
		}
		case 1:
			idTR = 1;
			img_xoay.setVisible(true);
			if(pos==0){
				BaseInfo.gI().startWinAudio();
			}
			cardHand.setAllMo(false);
			break;
		case 2:
		case 3:
		case 4:
			if(pos==0){
				BaseInfo.gI().startLostAudio();
			}
			cardHand.setAllMo(true);
			break;
		case 5: {
			idTR = 0;
			img_xoay.setVisible(true);
			if(pos==0){
				BaseInfo.gI().start12Audio();
			}
			break;
		}

		}
		// The badge is drawn at its region's full size and centred on the frame, with its origin
		// at its centre.
		if (idTR >= 0) {
			TextureRegionDrawable textDraw = new TextureRegionDrawable(
					ResourceManager.shared().thangRegions[idTR]);
			ani_thang.setDrawable(textDraw);
			ani_thang.setSize(textDraw.getRegion().getRegionWidth() * 1f,
					textDraw.getRegion().getRegionHeight() * 1f);
			ani_thang.setOrigin(ani_thang.getWidth() / 2,
					ani_thang.getHeight() / 2);
			ani_thang.setPosition(
					khung_avatar.getX(Align.center) - ani_thang.getWidth() / 2,
					khung_avatar.getY(Align.center) - ani_thang.getHeight() / 2);
			ani_thang.setVisible(true);
		}
		// Both hides are scheduled 8 s ahead for every rank, including ranks that showed neither
		// actor.
		img_xoay
				.addAction(Actions.sequence(Actions.delay(8), Actions
						.run(new Runnable() {

							@Override
							public void run() {
								img_xoay.setVisible(false);
							}
						})));
		ani_thang
				.addAction(Actions.sequence(Actions.delay(8), Actions
						.run(new Runnable() {

							@Override
							public void run() {
								ani_thang.setVisible(false);
							}
						})));
	}

	/**
	 * Showing sets both actors to isVi; hiding also calls setAllMo(false) on the hand.
	 */
	public void setVisibleRank(boolean isVi) {
		ani_thang.setVisible(isVi);
		img_xoay.setVisible(isVi);
		if(!isVi){
			ani_thang.setVisible(false);
			img_xoay.setVisible(false);
			cardHand.setAllMo(false);
		}
	}

	/**
	 * thêm 1 lá bài vào mảng bài
	 * 
	 * @param arrC
	 * @param idCard
	 * @param isDearling
	 * @param isTouch
	 * @param isSort
	 */
	public void addToCard(final ArrayCard arrC, final int idCard,
			boolean isDearling, boolean isTouch, boolean isSort) {

		arrC.addCard(idCard);

		// Sorting reads and re-lays cardHand, not arrC, and only the local seat's hand is re-laid.
		if (isSort) {
			int[] temp = RTL.sort(cardHand.getArrCardAll());
			if (pos == 0) {
				cardHand.setArrCard(temp);
			}
		}

		// Looks up the card just added by id, and falls back to the last card when the array does
		// not find it.
		Card card = arrC.getCardbyID(idCard);
		if (card == null)
			card = arrC.getCardbyPos(arrC.getSize() - 1);

		card.setVisible(true);
		
		final Card cardFN = card;
		
		
		if (isDearling) {
			Gdx.app.postRunnable(new Runnable() {
				
				@Override
				public void run() {

					BaseInfo.gI().startchiabaiAudio();
				
				cardFN.clearActions();
				// Records the card's laid-out slot before moving it to the screen point (480,
				// 270), minus half its size and minus arrC's parent offset. Example: a 60x80 card
				// in a parent at (100, 40) starts at (350, 190). It then flies back to the slot in
				// Res.speedCard seconds.
				float xEnd = cardFN.getX();
				float yEnd = cardFN.getY();

				// chia bài từ giữa màn hình
				cardFN.setPosition(
						480 - cardFN.getWidth() / 2 - arrC.getParent().getX(),
						270 - cardFN.getHeight() / 2 - arrC.getParent().getY());
				
				// The card carries id 52 while it travels; on arrival it gets idCard back and arrC
				// re-adds all its cards.
				cardFN.setId(52);
				cardFN.addAction(Actions.sequence(Actions.moveTo(xEnd, yEnd,
						Res.speedCard), Actions.run(new Runnable() {

					@Override
					public void run() {
						cardFN.setId(idCard);
						arrC.reAddAllCard();
						
					}
				})));
				}
		});
		} else {
			cardFN.setVisible(true);
		}
	}

	/**
	 * chuyển 1 lá bài từ mảng này sang mảng khác
	 * 
	 * @param arrCFrom
	 * @param arrCTo
	 * @param idCard
	 * @param isTouch
	 */
	public void addToCardFromCard(ArrayCard arrCFrom, ArrayCard arrCTo,
			int idCard, boolean isTouch) {
		Card cardFrom = arrCFrom.getCardbyID(idCard);

		// An empty source aborts the move; a card id not found in it falls back to the first
		// card's position.
		if (arrCFrom.getSize() == 0)
			return;

		if (cardFrom == null)
			cardFrom = arrCFrom.getCardbyPos(0);

		// The start point is this group's position plus the source card's local position, minus
		// the destination parent's position. The card is then placed there and slides to its new
		// slot in Res.speedCard seconds.
		float xBegin = getX() + cardFrom.getX(), yBegin = getY()
				+ cardFrom.getY();
		arrCFrom.removeCardByID(idCard);

		arrCTo.addCard(idCard);

		Card card = arrCTo.getCardbyID(idCard);
		if (card == null)
			card = arrCTo.getCardbyPos(arrCTo.getSize() - 1);
		xBegin -= card.getParent().getX();
		yBegin -= card.getParent().getY();

		float xEnd = card.getX(), yEnd = card.getY();
		card.setPosition(xBegin, yBegin);
		card.addAction(Actions.moveTo(xEnd, yEnd, Res.speedCard));

	}

	public void addToCardHand(int card, boolean isTouch) {

	}

	/**
	 * reset lại dữ liệu
	 */
	public void resetData() {
		// Clears the hand, the rank visuals, the turn, the type sprite, the action badge and
		// img_hand, but not the seat's identity, money or badges.
		cardHand.reSet();

		img_sap3chi.setVisible(false);
		cardHand.setAllMo(false);
		cardHand.removeAllCard();
		ani_thang.setVisible(false);
		img_xoay.setVisible(false);
		setTurn(false);
		if (sp_typeCard != null)
			sp_typeCard.setVisible(false);

		// cardHand3Cay is never assigned in this class; any exception here, including a null
		// reference, is swallowed so the reset goes on.
		try {
			cardHand3Cay.setAllMo(false);
			cardHand3Cay.removeAllCard();
		} catch (Exception e) {
		}
		action.setVisible(false);
		// -1 marks that no action badge is active.
		idAction = -1;
		if (img_hand != null) {
			img_hand.setVisible(false);
		}
	}

	public void setTextChat(final String mess) {
		// Empty messages are dropped. The bubble text is set on the calling thread, and the
		// history entry is posted to the render thread, flagged as the local player's own when
		// this is seat 0.
		if (mess.equals(""))
			return;
		chat.setText(mess);

		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {

				boolean isMe = false;
				if (pos == 0) {
					isMe = true;
				}
				casinoStage.historyChat.addChat(getName(), mess, isMe);
			}
		});

	}

	public void setDuoiVisible(boolean isVisible) {
		// The scale action runs only when visibility changes. Visibility switches at once, so the
		// shrink runs while the button is already hidden and leaves its scale at 0; the next show
		// grows it from 0 back to 1 over 0.1 s.
		if (isVisible) {
			if (!btn_duoi.isVisible()) {
				btn_duoi.addAction(Actions.scaleTo(1, 1, 0.1f));
			}
		} else {
			if (btn_duoi.isVisible()) {
				btn_duoi.addAction(Actions.scaleTo(0, 0, 0.1f));
			}
		}
		btn_duoi.setVisible(isVisible);
	}

	public void setInfoVisible(boolean isVisible) {
		if (isVisible) {
			if (!btn_info.isVisible()) {
				btn_info.addAction(Actions.scaleTo(1, 1, 0.1f));
			}
		} else {
			if (btn_info.isVisible()) {
				btn_info.addAction(Actions.scaleTo(0, 0, 0.1f));
			}
		}
		btn_info.setVisible(isVisible);
	}

	/**
	 * Game-specific card hooks: here they do nothing, and the getters return null, so callers must
	 * handle null unless a subclass overrides them.
	 */
	public void onEatCard(int card) {

	}

	public int[] getEatCard() {
		return null;
		
	}

	public void setCardPhom(int[] phom) {

	}

	public void onDropPhom(int[] phom) {

	}

	public void onDropPhom(int[] phom, int index) {

	}

	public int[] getAllCardPhom() {
		return null;

	}

	public void addCardPhom(int[] phom) {
	
	}

	public void setLoaiBai(int type) {
	
	}

	public void setThangTrang(int type) {
	
	}

	public int getMoneyChip() {

		// The chip's amount is cast to int, so a larger stored value is truncated.
		return (int) chip.getMoneyChip();

	}

	public void setSoChip(int money) {

		chip.setSoChip(money);
	}

	public void setMoneyChip(int money) {

		chip.setMoneyChip(money);

	}
	/**
	 * đưa chip về vị trí ban đầu và xoá tiền cược
	 */
	public void flyMoney() {
	
		// Only a visible chip is reset; the move home and the zero amount run together on the
		// render thread.
		if (chip.isVisible()) {
			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {

					chip.setPosition(xChip, yChip);
					setMoneyChip(0);

				}
			});

		}
	}

	public void setEnablePlayer(boolean isEnable) {

		// An enabled seat hides the invite button. A disabled seat hides it when BaseInfo.isView
		// is set and shows it otherwise. The frame, avatar, name and balance follow isEnable.
		if (!isEnable) {
			if (BaseInfo.gI().isView)
				btn_invite.setVisible(isEnable);
			else
				btn_invite.setVisible(!isEnable);
		} else {
			btn_invite.setVisible(!isEnable);
		}
		khung_avatar.setVisible(isEnable);
		avatar.setVisible(isEnable);
		name.setVisible(isEnable);
		money.setVisible(isEnable);
	}
	/**
	 * hieu ứng bay tiền
	 */
	public void onBay(long m) {
		// All three stacks start with the same amount, and the pot is raised above them while its
		// own background stays behind its chips.
		bay1.setMoneyChip(500);
		bay2.setMoneyChip(500);
		bay3.setMoneyChip(500);
		bay1.toFront();
		bay2.toFront();
		bay3.toFront();
		if(casinoStage instanceof Lucky9Stage){
		((Lucky9Stage)casinoStage).chip_tong.toFront();
		((Lucky9Stage)casinoStage).chip_tong.bgTien.toBack();
		}
		if(casinoStage instanceof PokerStage5){
			((PokerStage5)casinoStage).chip_tong.toFront();
			((PokerStage5)casinoStage).chip_tong.bgTien.toBack();
			}
		bay1.clearActions();
		bay2.clearActions();
		bay3.clearActions();
		// All three stacks start at one point in stage coordinates: the frame's horizontal centre
		// and its vertical centre minus half a stack's height.
		bay1.setPosition(getX() + khung_avatar.getX() + khung_avatar.getWidth()/2,
				getY() + khung_avatar.getY()+khung_avatar.getHeight()/2 - bay1.getHeight() / 2);
		bay2.setPosition(getX() + khung_avatar.getX() + khung_avatar.getWidth()/2,
				getY() + khung_avatar.getY()+khung_avatar.getHeight()/2 - bay1.getHeight() / 2);
		bay3.setPosition(getX() + khung_avatar.getX() + khung_avatar.getWidth()/2,
				getY() + khung_avatar.getY()+khung_avatar.getHeight()/2 - bay1.getHeight() / 2);
	
		bay1.setVisible(true);
		bay2.setVisible(true);
		bay3.setVisible(true);
		BaseInfo.gI().startToAudio();

		if(casinoStage instanceof Lucky9Stage){
			// The stacks reach the pot after 0.3, 0.5 and 0.7 s, so they arrive one after another.
			// Each hides 0.08 s after landing through an Action that returns true, so it finishes
			// in a single frame.
			bay1.addAction(Actions.sequence(Actions.moveTo(
					 ((Lucky9Stage)casinoStage).chip_tong.getX(), ((Lucky9Stage)casinoStage).chip_tong.getY(), 0.3f),
					Actions.delay(0.08f), new Action() {
						@Override
						public boolean act(float delta) {
							bay1.setVisible(false);
							return true;
						}
					}));
			
			
			bay2.addAction(Actions.sequence(Actions.moveTo(
					 ((Lucky9Stage)casinoStage).chip_tong.getX(), ((Lucky9Stage)casinoStage).chip_tong.getY(), 0.5f),
					Actions.delay(0.08f), new Action() {
						@Override
						public boolean act(float delta) {
							bay2.setVisible(false);
							return true;
						}
					}));
	
			bay3.addAction(Actions.sequence(Actions.moveTo(
					 ((Lucky9Stage)casinoStage).chip_tong.getX(), ((Lucky9Stage)casinoStage).chip_tong.getY(), 0.7f),
					Actions.delay(0.08f), new Action() {
						@Override
						public boolean act(float delta) {
							bay3.setVisible(false);
							return true;
						}
					}));
		}
		if(casinoStage instanceof PokerStage5){
			// On PokerStage5 the target is offset 2 px left and 2 px up from the pot's position.
			bay1.addAction(Actions.sequence(Actions.moveTo(
					 ((PokerStage5)casinoStage).chip_tong.getX()-2, ((PokerStage5)casinoStage).chip_tong.getY()+2, 0.3f),
					Actions.delay(0.08f), new Action() {
						@Override
						public boolean act(float delta) {
							bay1.setVisible(false);
							return true;
						}
					}));
			
			
			bay2.addAction(Actions.sequence(Actions.moveTo(
					 ((PokerStage5)casinoStage).chip_tong.getX()-2, ((PokerStage5)casinoStage).chip_tong.getY()+2, 0.5f),
					Actions.delay(0.08f), new Action() {
						@Override
						public boolean act(float delta) {
							bay2.setVisible(false);
							return true;
						}
					}));
	
			bay3.addAction(Actions.sequence(Actions.moveTo(
					 ((PokerStage5)casinoStage).chip_tong.getX()-2, ((PokerStage5)casinoStage).chip_tong.getY()+2, 0.7f),
					Actions.delay(0.08f), new Action() {
						@Override
						public boolean act(float delta) {
							bay3.setVisible(false);
							return true;
						}
					}));
		}
		
	}
	 public void flyMoney_Thang(int money, Stage stage) {
	        // Runs for any amount of -1 or more. The pot's label group is hidden while the three
	        // stacks start on the pot, offset 2 px left and 2 px up, and fly to the frame centre.
	        if (money >= -1) {
	            subChip.setVisible(true);
	            subChip1.setVisible(true);
	            subChip2.setVisible(true);
	            if(casinoStage instanceof Lucky9Stage)
	            ((Lucky9Stage)casinoStage).chip_tong.gr_lb_chip.setVisible(false);
	            if(casinoStage instanceof PokerStage5)
		            ((PokerStage5)casinoStage).chip_tong.gr_lb_chip.setVisible(false);
	            subChip.bgTien.setVisible(false);
	            subChip.lb_sochip.setVisible(false);
	            subChip1.bgTien.setVisible(false);
	            subChip1.lb_sochip.setVisible(false);
	            subChip2.bgTien.setVisible(false);
	            subChip2.lb_sochip.setVisible(false);
	            subChip.toFront();
	            subChip1.toFront();
	            subChip2.toFront();
	            subChip.setMoneyChip(money);
	            subChip1.setMoneyChip(money);
	            subChip2.setMoneyChip(money);
	            subChip.clearActions();
	            subChip1.clearActions();
	            subChip2.clearActions();
	            BaseInfo.gI().startToAudio();
	            if(casinoStage instanceof Lucky9Stage){
	            subChip.setPosition(
	                    ((Lucky9Stage)casinoStage).chip_tong.getX() - 2,  ((Lucky9Stage)casinoStage).chip_tong.getY() + 2);
	            subChip1.setPosition(
	                    ((Lucky9Stage)casinoStage).chip_tong.getX() - 2,  ((Lucky9Stage)casinoStage).chip_tong.getY() + 2);
	            subChip2.setPosition(
	                    ((Lucky9Stage)casinoStage).chip_tong.getX() - 2,  ((Lucky9Stage)casinoStage).chip_tong.getY() + 2);
	            }
	            if(casinoStage instanceof PokerStage5){
		            subChip.setPosition(
		                    ((PokerStage5)casinoStage).chip_tong.getX() - 2,  ((PokerStage5)casinoStage).chip_tong.getY() + 2);
		            subChip1.setPosition(
		                    ((PokerStage5)casinoStage).chip_tong.getX() - 2,  ((PokerStage5)casinoStage).chip_tong.getY() + 2);
		            subChip2.setPosition(
		                    ((PokerStage5)casinoStage).chip_tong.getX() - 2,  ((PokerStage5)casinoStage).chip_tong.getY() + 2);
		            }
	            // Arrival times of 0.5, 0.7 and 0.9 s stagger the three stacks, and each hides on
	            // landing.
	            subChip.addAction(Actions.sequence(Actions.moveTo(getX()
	                    + khung_avatar.getX(Align.center),  getY()
	                    + khung_avatar.getY(Align.center), 0.5f), Actions
	                    .run(new Runnable() {

	                        @Override
	                        public void run() {
	                            subChip.setVisible(false);

	                        }
	                    })));
	            subChip1.addAction(Actions.sequence(Actions.moveTo(getX()
	                    + khung_avatar.getX(Align.center),  getY()
	                    + khung_avatar.getY(Align.center), 0.7f), Actions
	                    .run(new Runnable() {

	                        @Override
	                        public void run() {
	                            subChip1.setVisible(false);

	                        }
	                    })));
	            subChip2.addAction(Actions.sequence(Actions.moveTo(getX()
	                    + khung_avatar.getX(Align.center),  getY()
	                    + khung_avatar.getY(Align.center), 0.9f), Actions
	                    .run(new Runnable() {

	                        @Override
	                        public void run() {
	                            subChip2.setVisible(false);

	                        }
	                    })));

	            // This step runs on this group, so it only advances while the seat is acted. After
	            // 0.3 s, before any stack lands, it hides the pot and its four extra chip images
	            // and makes image_chip and the label group visible again.
	            addAction(Actions.sequence(Actions.delay(0.3f),
	                    Actions.run(new Runnable() {

	                        @Override
	                        public void run() {
	                        	if(casinoStage instanceof Lucky9Stage){
	                            ((Lucky9Stage)casinoStage).chip_tong.setVisible(false);
	                            ((Lucky9Stage)casinoStage).chip_tong.image_chip1.setVisible(false);
	                            ((Lucky9Stage)casinoStage).chip_tong.image_chip2.setVisible(false);
	                            ((Lucky9Stage)casinoStage).chip_tong.image_chip3.setVisible(false);
	                            ((Lucky9Stage)casinoStage).chip_tong.image_chip4.setVisible(false);
	                            ((Lucky9Stage)casinoStage).chip_tong.image_chip.setVisible(true);
	                            ((Lucky9Stage)casinoStage).chip_tong.gr_lb_chip.setVisible(true);
	                            ((Lucky9Stage)casinoStage).chip_tong.gr_lb_chip.setVisible(true);
	                        	}
	                        	if(casinoStage instanceof PokerStage5){
		                            ((PokerStage5)casinoStage).chip_tong.setVisible(false);
		                            ((PokerStage5)casinoStage).chip_tong.image_chip1.setVisible(false);
		                            ((PokerStage5)casinoStage).chip_tong.image_chip2.setVisible(false);
		                            ((PokerStage5)casinoStage).chip_tong.image_chip3.setVisible(false);
		                            ((PokerStage5)casinoStage).chip_tong.image_chip4.setVisible(false);
		                            ((PokerStage5)casinoStage).chip_tong.image_chip.setVisible(true);
		                            ((PokerStage5)casinoStage).chip_tong.gr_lb_chip.setVisible(true);
		                            ((PokerStage5)casinoStage).chip_tong.gr_lb_chip.setVisible(true);
		                        	}
	                        }
	                    })));
	        }
	  
	    }

}
