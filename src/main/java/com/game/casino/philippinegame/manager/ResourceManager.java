/*
 * Holds the game's shared graphics, fonts, styles, text fields and sound handles, and fills them
 * in two phases around a libGDX AssetManager. load queues atlases, skins, sounds and fonts on the
 * manager. In the same call it builds several Textures straight from files, including the card
 * sheet split into cardRegions. Once the manager has finished, getResource takes the queued assets
 * out, stores the sound handles into BaseInfo fields reached through gI(), and builds sprites,
 * styles, text fields and indexed region arrays from the main atlas. Callers must run load, let
 * the manager complete, then call getResource before reading any field or using the avatar
 * lookups, which read atlasMain and skinMain.
 */
package com.game.casino.philippinegame.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader.BitmapFontParameter;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.utils.MyTextField;

public class ResourceManager {
	/**
	 * Created on the first call to shared, then returned unchanged by every later call.
	 */
	private static ResourceManager _shared;
	
	public static ResourceManager shared() {
		if(_shared == null) _shared = new ResourceManager();
		return _shared;
	}
	
	/**
	 * One row of five chip images cut from the atlas region chip in getResource, read as
	 * chipRegions[0][k] with k from 0 to 4.
	 */
	public TextureRegion[][] chipRegions;
	/**
	 * Grid of the cardall.png sheet indexed [row][column], built in load and read by getResource
	 * to fill card, so it is null until load has run.
	 */
	private TextureRegion[][] cardRegions;
	/**
	 * bkgtable and bkglogin end up as the same region object, while bkgchongame gets its own
	 * Texture made from the same file.
	 */
	public TextureRegion bkgtable, bkgrow1, bkglogin, khungdialog, bgsetting, bkgchongame, chat, bkgrow3, 
		khungchonphong, bkg_noti, khungdaugia, bkgrow2, dtht2, banpoker, banphom, bg_dialog, bg_ruttien;
	/**
	 * Thirteen slots: indices 0 to 10 hold regions diem0 to diem10, index 11 holds lucky and index
	 * 12 holds force.
	 */
	public TextureRegion[] diemRegions;
	/**
	 * Indexed like the numbered textGame list in getResource, e.g. index 2 is text_pusoydos and
	 * index 5 is text_tongits2.
	 */
	public TextureRegion[] textGameID;
	public TextureRegion[] typecardRegions;
	public TextureRegion[] typeRewardRegions;	
	public TextureRegion[] thangTrangRegions;
	public TextureRegion[] thangRegions;
	public TextureRegion[] actionRegions;
	/**
	 * Fifty-two faces taken from the first four sheet rows, in sheet order, plus the card back at
	 * index 52.
	 */
	public TextureRegion[] card;
	public TextureRegion[] EmotionRegions;
	public TextureRegion[] ShitRegions;
	public TextureRegion[] TomatoRegions;
	public TextureRegion dialog_information;
	
	/**
	 * Twelve frames named with a two-digit suffix, wait00 through wait11.
	 */
	public TextureRegion[] waiting;
	/**
	 * Every font here is fetched in getResource with both texture filters set to Linear.
	 */
	public BitmapFont font, fontMoneyDo, fontMoneyVang, fontbutton, fonttitle, fonttahoma14, fonttahoma16;
	public LabelStyle lblStyleMoneyYellow, lblStyleFont, lblStyleTitle, lblStyleButton, lblStyleTahoma14, lblStyleTahoma14_Black, lblStyleTahoma16;
	public TextureAtlas atlasMain, atlasKeyBoard;
	public Skin skinMain, skinKeyboard;
	/**
	 * All of these are built in getResource, so they are null before it runs and are replaced by
	 * new objects if it runs again.
	 */
	public MyTextField txtUsername, txtUsername2, txtPassword, txtPassword2, txtRePassword,	// forlogin - register - forgotpass
				txtMaSoThe, txtSeri, txtOldPass, txtNewPass, txtConfirm,
				txtChat;
	
	public Sprite logo, background, backgroundDialog;
	/**
	 * Both styles share the BitmapFont held in font, so a change to that font's data shows in
	 * both.
	 */
	public TextButtonStyle styleButton1, styleButton2;
	public Sprite bkgUsername, bkgPassword;

	public TextureRegion xepXongRegion;
	public TextureRegion[] chiRegions;
	public TextureRegion sap3ChiRegion;
	
	/**
	 * Only queues the atlases, skins, sounds and fonts; the AssetManager loads them later as it is
	 * updated, so none can be fetched until it reports them loaded. The Textures below are created
	 * at once instead. That needs a live GL context on the calling thread, and the AssetManager
	 * does not track these Textures.
	 */
	public void load(AssetManager assets) {
		assets.load("main/gamecard.atlas", TextureAtlas.class);
		assets.load("main/keyboard/image.atlas", TextureAtlas.class);
		assets.load("main/gamecard.json", Skin.class);
		assets.load("main/keyboard/image.json", Skin.class);
		
		// Music
		assets.load("main/sounds/alert.mp3", Sound.class);
		// bgmusic, countdown and timecount are queued as Music, which libGDX streams and can loop
		// or pause, while the other clips are Sound loaded fully into memory. getResource must
		// fetch each path with the same type it was queued under, or the lookup fails.
		assets.load("main/sounds/bgmusic.mp3", Music.class);
		assets.load("main/sounds/chiabai.mp3", Sound.class);
		assets.load("main/sounds/countdown.mp3", Music.class);
		assets.load("main/sounds/lose.mp3", Sound.class);
		assets.load("main/sounds/win.mp3", Sound.class);
		assets.load("main/sounds/1_YOU_LOSE.mp3", Sound.class);
		assets.load("main/sounds/message.mp3", Sound.class);
		assets.load("main/sounds/timecount.mp3", Music.class);
		assets.load("main/sounds/totatca.mp3", Sound.class);
		assets.load("main/sounds/2_YUN_OH.mp3", Sound.class);
		assets.load("main/sounds/11_Great.mp3", Sound.class);
		assets.load("main/sounds/12_30_Panalo_Whoo.mp3", Sound.class);
		assets.load("main/sounds/13_Isang_Game_Pa.mp3", Sound.class);
		assets.load("main/sounds/14_Lets_Start.mp3", Sound.class);
		assets.load("main/sounds/15_More.mp3", Sound.class);
		assets.load("main/sounds/23_GetThis.mp3", Sound.class);
		assets.load("main/sounds/24_HurryUp_Faster.mp3", Sound.class);
		assets.load("main/sounds/25_ThankYou.mp3", Sound.class);
		assets.load("main/sounds/26_Shit.mp3", Sound.class);
		assets.load("main/sounds/27_OhWell.mp3", Sound.class);
		assets.load("main/sounds/28_Uy_Swerte.mp3", Sound.class);
		assets.load("main/sounds/29_Ugh.mp3", Sound.class);
		assets.load("main/sounds/3_DOS.mp3", Sound.class);
		
		assets.load("main/sounds/33_LetsPlayPrivately.mp3", Sound.class);
		assets.load("main/sounds/34_WhoWantsToBeADealer.mp3", Sound.class);
		assets.load("main/sounds/35_BadDay.mp3", Sound.class);
		assets.load("main/sounds/36_YeahComplete.mp3", Sound.class);
		assets.load("main/sounds/37_StraightFlash.mp3", Sound.class);
		
		assets.load("main/sounds/4_10_PASS.mp3", Sound.class);
		assets.load("main/sounds/6_Ready.mp3", Sound.class);
		assets.load("main/sounds/7_Talo_Ka_Na.mp3", Sound.class);
		assets.load("main/sounds/8_HAHAHA.mp3", Sound.class);
		assets.load("main/keyboard/fx_standard.wav", Sound.class);
		assets.load("main/keyboard/fx_delete.wav", Sound.class);
		assets.load("main/keyboard/fx_spacebar.wav", Sound.class);
		assets.load("main/sounds/JoinRoom.mp3", Sound.class);
		
		// One parameter object serves all seven fonts. A Linear minFilter smooths glyphs drawn
		// smaller than their texture, and getResource later sets the magnification filter as well.
		BitmapFontParameter param = new BitmapFontParameter();
		param.minFilter = TextureFilter.Linear;
		assets.load("font/font.fnt", BitmapFont.class, param);
		assets.load("font/fonttitle.fnt", BitmapFont.class, param);
		assets.load("font/fontbutton.fnt", BitmapFont.class, param);
		assets.load("font/fontmoneydo.fnt", BitmapFont.class, param);
		assets.load("font/fontmoneyvang.fnt", BitmapFont.class, param);
		assets.load("font/fonttahoma/tahoma14.fnt", BitmapFont.class, param);
		assets.load("font/fonttahoma/tahoma16.fnt", BitmapFont.class, param);
		
		// Card sheet: 13 columns, 5 rows
		Texture tmpTextTexture = new Texture(Gdx.files.internal("main/cardall.png"));
		tmpTextTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		TextureRegion tmpcard = new TextureRegion(tmpTextTexture);
		// split returns regions indexed [row][column]. A 1300 by 500 sheet gives 100 by 100 cells
		// and a 5 by 13 array, and integer division drops any leftover pixels at the right and
		// bottom edges.
		cardRegions = tmpcard.split(tmpcard.getRegionWidth() / 13, tmpcard.getRegionHeight() / 5);
		
		tmpTextTexture = new Texture(Gdx.files.internal("data/bkgrow2.png"));
		tmpTextTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		bkgrow2 = new TextureRegion(tmpTextTexture);
		
		tmpTextTexture = new Texture(Gdx.files.internal("data/dtht2.png"));
		tmpTextTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		dtht2 = new TextureRegion(tmpTextTexture);
		
		// Texture Region
		tmpTextTexture = new Texture(Gdx.files.internal("data/bkgrow1.png"));
		tmpTextTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		bkgrow1 = new TextureRegion(tmpTextTexture);
		
		tmpTextTexture = new Texture(Gdx.files.internal("data/banpoker.png"));
		tmpTextTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		banpoker = new TextureRegion(tmpTextTexture);
		
		tmpTextTexture = new Texture(Gdx.files.internal("data/banphom.png"));
		tmpTextTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		banphom = new TextureRegion(tmpTextTexture);
		
		tmpTextTexture = new Texture(Gdx.files.internal("data/chat.png"));
		tmpTextTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		chat = new TextureRegion(tmpTextTexture);
		
		tmpTextTexture = new Texture(Gdx.files.internal("data/bkgchongame.png"));
		tmpTextTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		bkglogin = new TextureRegion(tmpTextTexture);
		// Assigns the same region object rather than a copy, so a change made through bkgtable
		// shows through bkglogin too.
		bkgtable = bkglogin;
		
		// A second Texture is made from the same file, so bkgchongame does not share a texture
		// object with bkglogin.
		tmpTextTexture = new Texture(Gdx.files.internal("data/bkgchongame.png"));
		tmpTextTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		bkgchongame = new TextureRegion(tmpTextTexture);
		
		tmpTextTexture = new Texture(Gdx.files.internal("data/thanh_mo.png"));
		tmpTextTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		bkgrow3 = new TextureRegion(tmpTextTexture);
		
		tmpTextTexture = new Texture(Gdx.files.internal("data/bg_ruttien.png"));
		tmpTextTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		bg_ruttien = new TextureRegion(tmpTextTexture);
		
	}
	
	/**
	 * Must run after load and after the AssetManager has finished, because get throws for an asset
	 * that is not loaded yet and the card loop below reads cardRegions built by load.
	 */
	public void getResource(AssetManager assets) {
		// Each handle is stored into a BaseInfo field reached through gI() rather than kept on
		// this class. The paths and types must match the ones queued in load.
		BaseInfo.gI().media_alert = assets.get("main/sounds/alert.mp3", Sound.class);
		BaseInfo.gI().media_bg_music = assets.get("main/sounds/bgmusic.mp3", Music.class);
		BaseInfo.gI().media_chiabai = assets.get("main/sounds/chiabai.mp3", Sound.class);
		BaseInfo.gI().media_countdown = assets.get("main/sounds/countdown.mp3", Music.class);
		BaseInfo.gI().media_thua = assets.get("main/sounds/lose.mp3", Sound.class);
		BaseInfo.gI().media_message = assets.get("main/sounds/message.mp3", Sound.class);
		BaseInfo.gI().media_timecount = assets.get("main/sounds/timecount.mp3", Music.class);
		BaseInfo.gI().media_to = assets.get("main/sounds/totatca.mp3", Sound.class); 
		BaseInfo.gI().media_thang = assets.get("main/sounds/win.mp3", Sound.class);
		
		BaseInfo.gI().media_1_youlose = assets.get("main/sounds/1_YOU_LOSE.mp3", Sound.class);
		BaseInfo.gI().media_2_yun_oh = assets.get("main/sounds/2_YUN_OH.mp3", Sound.class);
		BaseInfo.gI().media_11_great = assets.get("main/sounds/11_Great.mp3", Sound.class);
		BaseInfo.gI().media_12_30_panalo_whoo = assets.get("main/sounds/12_30_Panalo_Whoo.mp3", Sound.class);
		BaseInfo.gI().media_13_isang_game_pa = assets.get("main/sounds/13_Isang_Game_Pa.mp3", Sound.class);
		BaseInfo.gI().media_14_lets_start = assets.get("main/sounds/14_Lets_Start.mp3", Sound.class);
		BaseInfo.gI().media_15_more = assets.get("main/sounds/15_More.mp3", Sound.class);
		BaseInfo.gI().media_23_getthis = assets.get("main/sounds/23_GetThis.mp3", Sound.class);
		BaseInfo.gI().media_24_hurryup = assets.get("main/sounds/24_HurryUp_Faster.mp3", Sound.class);
		BaseInfo.gI().media_25_thankyou = assets.get("main/sounds/25_ThankYou.mp3", Sound.class);
		BaseInfo.gI().media_26_shit = assets.get("main/sounds/26_Shit.mp3", Sound.class);
		BaseInfo.gI().media_27_ohwell = assets.get("main/sounds/27_OhWell.mp3", Sound.class);
		BaseInfo.gI().media_28_uy_swert = assets.get("main/sounds/28_Uy_Swerte.mp3", Sound.class);
		BaseInfo.gI().media_29_ugh = assets.get("main/sounds/29_Ugh.mp3", Sound.class);
		BaseInfo.gI().media_3_dos = assets.get("main/sounds/3_DOS.mp3", Sound.class);

		BaseInfo.gI().media_33_letsplay = assets.get("main/sounds/33_LetsPlayPrivately.mp3", Sound.class);
		BaseInfo.gI().media_34_whowanttobeadearl = assets.get("main/sounds/34_WhoWantsToBeADealer.mp3", Sound.class);
		BaseInfo.gI().media_35badday = assets.get("main/sounds/35_BadDay.mp3", Sound.class);
		BaseInfo.gI().media_36_yeahcomplete = assets.get("main/sounds/36_YeahComplete.mp3", Sound.class);
		BaseInfo.gI().media_37_straightflash = assets.get("main/sounds/37_StraightFlash.mp3", Sound.class);
		
		BaseInfo.gI().media_4_10_pass = assets.get("main/sounds/4_10_PASS.mp3", Sound.class);
		BaseInfo.gI().media_6_readdy = assets.get("main/sounds/6_Ready.mp3", Sound.class);
		BaseInfo.gI().media_7_talo_ka_ka = assets.get("main/sounds/7_Talo_Ka_Na.mp3", Sound.class);
		BaseInfo.gI().media_8_hahah = assets.get("main/sounds/8_HAHAHA.mp3", Sound.class);
		BaseInfo.gI().vaophong = assets.get("main/sounds/JoinRoom.mp3", Sound.class);
		
		BaseInfo.gI().media_keyboardNormal = assets.get("main/keyboard/fx_standard.wav", Sound.class);
		BaseInfo.gI().media_keyboardDelete = assets.get("main/keyboard/fx_delete.wav", Sound.class);
		BaseInfo.gI().media_keyboardSpase = assets.get("main/keyboard/fx_spacebar.wav", Sound.class);

		atlasMain = assets.get("main/gamecard.atlas", TextureAtlas.class);
		atlasKeyBoard = assets.get("main/keyboard/image.atlas", TextureAtlas.class);
		
		font = assets.get("font/font.fnt", BitmapFont.class);
		// getRegion gives the font's first page region. Setting both filters on its Texture
		// smooths the text when it is scaled either way.
		font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fonttitle = assets.get("font/fonttitle.fnt", BitmapFont.class);
		fonttitle.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontbutton = assets.get("font/fontbutton.fnt", BitmapFont.class);
		fontbutton.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontMoneyDo = assets.get("font/fontmoneydo.fnt", BitmapFont.class);
		fontMoneyDo.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontMoneyVang = assets.get("font/fontmoneyvang.fnt", BitmapFont.class);
		fontMoneyVang.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fonttahoma14 = assets.get("font/fonttahoma/tahoma14.fnt", BitmapFont.class);
		fonttahoma14.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fonttahoma16 = assets.get("font/fonttahoma/tahoma16.fnt", BitmapFont.class);
		fonttahoma16.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		lblStyleTahoma14 = new LabelStyle(fonttahoma14, Color.WHITE);
		lblStyleTahoma14_Black = new LabelStyle(fonttahoma14, Color.BLACK);
		lblStyleTahoma16 = new LabelStyle(fonttahoma16, Color.WHITE);
		
		skinMain = assets.get("main/gamecard.json", Skin.class);
		// The skin's own default-font gets the same linear filtering as the fonts loaded on their
		// own.
		skinMain.getFont("default-font").getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		skinKeyboard = assets.get("main/keyboard/image.json", Skin.class);
		
		backgroundDialog = atlasMain.createSprite("bkg_noti");
		styleButton1 = new TextButtonStyle();
		styleButton1.fontColor = Color.GRAY;
		styleButton1.font = font;
		// Scales the shared font itself, not a copy for this style. styleButton2, lblStyleFont and
		// anything else that draws with font therefore also render at 1.1 times the size.
		styleButton1.font.getData().setScale(1.1f);
		styleButton2 = new TextButtonStyle();
		styleButton2.fontColor = Color.WHITE;
		styleButton2.font = font;
		lblStyleMoneyYellow = new LabelStyle(fontMoneyVang, Color.valueOf("FFFF99"));
		lblStyleFont = new LabelStyle(font, Color.WHITE);
		lblStyleTitle = new LabelStyle(fonttitle, Color.WHITE);
		lblStyleButton = new LabelStyle(fontbutton, Color.WHITE);
		
		background  = atlasMain.createSprite("bkg");
		logo  = atlasMain.createSprite("logo");
		// Sprite bkg
		bkgUsername  = atlasMain.createSprite("bkg_edittext1");
		// createSprite returns a new Sprite on each call, so these two sprites share the
		// bkg_edittext1 image but keep their own position and size.
		bkgPassword  = atlasMain.createSprite("bkg_edittext1");
				
		// Textfield
		txtUsername = new MyTextField("", skinMain, "edtuser");
		// txtUsername and txtPassword2 take named styles from skinMain (edtuser and edtuser2),
		// while the others use the constructor that takes only the text and skin.
		txtUsername2 = new MyTextField("", skinMain);
		txtPassword = new MyTextField("", skinMain);
		txtPassword2 = new MyTextField("", skinMain, "edtuser2");
		txtRePassword = new MyTextField("", skinMain);
		txtMaSoThe = new MyTextField("", skinMain);
		txtSeri = new MyTextField("", skinMain);
		txtOldPass = new MyTextField("", skinMain);
		txtNewPass = new MyTextField("", skinMain);
		txtConfirm = new MyTextField("", skinMain);
		txtChat = new MyTextField("", skinMain);
		
		xepXongRegion = atlasMain.findRegion("xepxong");
		// Index i holds region chi(i+1), so chiRegions[0] is chi1 and chiRegions[2] is chi3.
		chiRegions = new TextureRegion[3];
		chiRegions[0] = atlasMain.findRegion("chi1");
		chiRegions[1] = atlasMain.findRegion("chi2");
		chiRegions[2] = atlasMain.findRegion("chi3");
		sap3ChiRegion = atlasMain.findRegion("sapchi");

		String[] maubinh = {"maubinh_rongcuon", "maubinh_sanhrong",
				"maubinh_5doi1sam", "maubinh_lucphebon", "maubinh_3caithung",
				"maubinh_3caisanh"};
		// Slot order follows the maubinh list, e.g. index 0 is maubinh_rongcuon and index 5 is
		// maubinh_3caisanh.
		thangTrangRegions = new TextureRegion[maubinh.length];
		for(int i = 0; i < maubinh.length; i++) {
			thangTrangRegions[i] = atlasMain.findRegion(maubinh[i]);
		}

		String[] textGame = {
				"text_poker",//0
				"text_tongits",//1
				"text_pusoydos",//2
				"text_lucky",//3
				"text_pekwa",//4
				"text_tongits2",//5
			};
		textGameID = new TextureRegion[textGame.length];
		for(int i = 0; i < textGame.length; i++) {
			textGameID[i] = atlasMain.findRegion(textGame[i]);
		}
		
		// First four rows of the card sheet, then the card back
		card = new TextureRegion[53];
		// Flattens the sheet as index = row * 13 + column. For example card[27] is
		// cardRegions[2][1] and card[51] is cardRegions[3][12].
		for(int i = 0; i < 13; i++) {
			card[i] = cardRegions[0][i];
			card[i+13] = cardRegions[1][i];
			card[i+26] = cardRegions[2][i];
			card[i+39] = cardRegions[3][i];
		}
		// findRegion returns null when the atlas has no region of that name. A missing name
		// therefore leaves a null slot here and in the arrays below instead of failing at this
		// point.
		card[52] = (atlasMain.findRegion("baiup"));
		String[] rank = {"rank_u", "rank_thang0", "rank_thangtrang", "rank_mom", "rank_cong", "rank_lung", "rank_thang1"};
		// Seven slots, one per rank name, in list order: index 0 is rank_u and index 6 is
		// rank_thang1.
		thangRegions = new TextureRegion[7];
		for (int i = 0; i < rank.length; i++) {
			thangRegions[i] = atlasMain.findRegion(rank[i]);
		}
		
		String[] action = {"action_xembai", "action_boluot", "action_check", "action_theo",//01 2 3
				"action_call", "action_upbo", "action_fold", "action_to", "action_raise"//45 6 7 8
		};
		// Nine slots in the order of the action list, e.g. index 2 is action_check and index 8 is
		// action_raise.
		actionRegions = new TextureRegion[9];
		for (int i = 0; i < action.length; i++) {
			actionRegions[i] = atlasMain.findRegion(action[i]);
		}
		
		String[] typeCard = {
				"type_mauthau", "type_doi", "type_thu", "type_samco", "type_sanh", 
				"type_thung", "type_culu", "type_tuquy", "type_thungphasang" 
			};
		String[] typeCard2 = {
				"typecard_highcard", "typecard_onepair", "typecard_twopair", "typecard_threeofakind", "typecard_straight", 
				"typecard_fulsh", "typecard_fullhouse", "typecard_fourofakind", "typecard_straightflush" 
			};
		// Each index i takes the typeCard2 name at i, running from typecard_highcard at 0 to
		// typecard_straightflush at 8.
		typecardRegions = new TextureRegion[9];
		for(int i = 0; i < typeCard.length; i++) {
			typecardRegions[i] = atlasMain.findRegion(typeCard2[i]);
		}
		// The region is cut into five equal columns at its full height, e.g. a region 250 pixels
		// wide gives five chips 50 pixels wide in a single row.
		chipRegions = atlasMain.findRegion("chip").split(atlasMain.findRegion("chip").getRegionWidth() / 5, 
				atlasMain.findRegion("chip").getRegionHeight());

		waiting = new TextureRegion[12];
		for (int i = 0; i < 12; i++) {
			// Indices below 10 get a leading zero: i = 3 gives wait03, and i = 11 gives wait11.
			if (i < 10) {
				waiting[i] = atlasMain.findRegion("wait0"+i);
			} else {
				waiting[i] = atlasMain.findRegion("wait"+i);
			}
		}
		
		diemRegions = new TextureRegion[13];
		// The loop fills indices 0 to 10 only, which leaves slots 11 and 12 for the two named
		// regions set just after it.
		for (int i = 0; i < 11; i++) {
			diemRegions[i] = atlasMain.findRegion("diem" + i);
		}
		diemRegions[11] = atlasMain.findRegion("lucky");
		diemRegions[12] = atlasMain.findRegion("force");
		
		bg_dialog = atlasMain.findRegion("friends_bkg");
		
		String[] typeReward = {"row_paypal", "row_amazon", "row_bestbuy", "row_facebook", "row_googleplay","row_itune", "row_skype", "row_visa", };
		// Eight slots in list order, so index 0 is row_paypal and index 7 is row_visa.
		typeRewardRegions = new TextureRegion[8];
		for (int i = 0; i < typeReward.length; i++) {
			typeRewardRegions[i] = atlasMain.findRegion(typeReward[i]);
		}
		
		// Names are one-based: EmotionRegions[0] is a1 and EmotionRegions[15] is a16. ShitRegions
		// and TomatoRegions follow the same pattern with the prefixes s and c.
		EmotionRegions = new TextureRegion[16];
		for(int i = 0; i < 16; i++){
			EmotionRegions[i] = atlasMain.findRegion("a"+(i+1));
		}
		ShitRegions = new TextureRegion[8];
		for(int i = 0; i < 8; i++){
			ShitRegions[i] = atlasMain.findRegion("s"+(i+1));
		}
		TomatoRegions = new TextureRegion[16];
		for(int i = 0; i < 16; i++){
			TomatoRegions[i] = atlasMain.findRegion("c"+(i+1));
		}
	}
	
	/**
	 * With type 1, idAvatar is shifted up by one, so id 0 gives avatar1. Any other type shifts it
	 * down by 21, so id 22 gives gift1. The atlas returns null when no region has the built name.
	 */
	public TextureRegion getTRAvatar(int idAvatar, int type) {
		return type == 1? atlasMain.findRegion("avatar" + (idAvatar + 1)) : atlasMain.findRegion("gift" + (idAvatar - 21));
	}

	/**
	 * Looks up the skin instead of the atlas, with the same one-based avatar naming, so idAvatar 4
	 * maps to avatar5. Skin.getDrawable throws when nothing is registered under that name, rather
	 * than returning null.
	 */
	public Drawable getDrawableAvatar(int idAvatar) {
		return skinMain.getDrawable("avatar" + (idAvatar + 1));
	}
}
