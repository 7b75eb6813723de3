/*
 * Builds the login screen and handles username and password login, registration, and Facebook and
 * Google sign-in, along with the animated falling and pulsing star decoration. Button handlers
 * first call checkNetWork, then show the waiting dialog and hand the credentials to
 * screen.game.ui. The remembered username and password are read from myPref when the screen is
 * built and written back on every login or register attempt. Most widgets are positioned relative
 * to btnLogin, and setPos reapplies part of that layout. The star images have touch disabled, so
 * they never block the controls underneath them.
 */
package com.game.casino.philippinegame.stagegame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.group.HistoryChat;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.network.Message;
import com.game.casino.philippinegame.network.NetworkUtil;
import com.game.casino.philippinegame.screen.MainScreen;
import com.game.casino.philippinegame.stagegame.base.GameStage;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.CMDClient;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.statics.Res;
import com.game.casino.philippinegame.utils.MyTextField;
import com.game.casino.phillipinegame.actor.MyButton;

import java.io.IOException;

public class LoginStage extends GameStage {

	private Image logo;
	private Image ic_girl;
	private Image login;
	private Image play_now;
	/**
	 * Sits against the right edge: x = 960 minus its own width.
	 */
	private Image bkg_nho = new Image(ResourceManager.shared().atlasMain.findRegion("bg_login"));
	/**
	 * Holds the text fields and the Facebook button so the keyboard can be shown against this
	 * group. It is added after groupLogin, so it draws above it.
	 */
	public Group sc;
	private Image facebook ;
	private Image google;
	private Image setting;
	private Label lblversion;
	private MyButton btnLogin, btnPhone, btn_loginFB,btn_loginGoogle,btn_loginHotMail, btnSetting,btn_forgetPass , btnRegister;
	private MyTextField txtUsername, txtPassword;
	private CheckBox check_pass;
	private Label lb_playwith;
	private Group groupLogin;
	/**
	 * The 100 falling star images, each driven by cycleImageDrop.
	 */
	Image[] img;
	/**
	 * The four star images that pulse in scale in place.
	 */
	Image[] scaleImages ;

	public LoginStage(MainScreen screen) {
		super(screen);


		bkg_nho.setPosition(960-bkg_nho.getWidth(), 0);
		addActor(bkg_nho);
		sc = new Group();
		facebook = new Image (ResourceManager.shared().atlasMain.findRegion("facebook"));
		facebook.setTouchable(Touchable.disabled);
		
		google = new Image (ResourceManager.shared().atlasMain.findRegion("google"));
		google.setTouchable(Touchable.disabled);
		
		setting = new Image (ResourceManager.shared().atlasMain.findRegion("setting"));
		setting.setTouchable(Touchable.disabled);
		lblversion = new Label("v1.0.0",ResourceManager.shared().skinMain);
			// Places the label one third of its height below the top edge of a 540-high layout.
			lblversion.setPosition(10,540-4.f/3*lblversion.getHeight());
			addActor(lblversion);
		lblversion.setColor(lblversion.getColor().r, lblversion.getColor().g, lblversion.getColor().b, 0.75f);
		
		
		btnLogin = new MyButton("LOGIN", ResourceManager.shared().atlasMain.findRegion("btn_login"), ResourceManager.shared().fontbutton,Color.WHITE) {
			
			@Override
			public void precessClicked() {
				// Nothing is sent unless both fields are non-empty. The username is always saved,
				// but the password is saved only when the remember box is ticked. Otherwise both
				// the field and the stored password are cleared.
				if(checkNetWork()){
					if(txtPassword.getText().length()>0 && txtUsername.getText().length()>0){
						screen.dialogWaitting.onShow();
						screen.game.ui.onLogin(txtUsername.getText(), txtPassword.getText());
						
						screen.game.myPref.putUsername(txtUsername.getText());
						
						if (check_pass.isChecked()) {
							screen.game.myPref.putPassword(txtPassword.getText());
						}else{
							txtPassword.setText("");
							screen.game.myPref.putPassword("");
						}
						
					}else {
						// The waiting dialog was not opened on this path, so there is nothing to
						// hide.
						screen.dialogConfirm.onShow("Username and Password are not Null\nPlease enter again!");
					}
				}
			}
		};

		btnPhone = new MyButton(ResourceManager.shared().atlasMain.findRegion("cskh1")) {

			@Override
			public void precessClicked() {
				screen.dialogConfirm.onShow("Email support: help@support.example");
			}
		};
		btnPhone.setPosition(960 - btnPhone.getWidth(), 540 - btnPhone.getHeight());
		btn_loginFB = new MyButton("Facebook", ResourceManager.shared().atlasMain.findRegion("login_facebook")) {
			
			@Override
			public void precessClicked() {
				if(checkNetWork()){
					screen.dialogWaitting.onShow();
					screen.game.ui.loginFaceBook();
				}
			}
		};
		btn_loginFB.setXRightlabel(20);
		btn_loginGoogle = new MyButton("Google+",ResourceManager.shared().atlasMain.findRegion("login_gmail")) {
			
			@Override
			public void precessClicked() {
				if(checkNetWork()){
					screen.dialogWaitting.onShow();
					screen.game.ui.loginGoogle();
				}
			}
		};
		btn_loginGoogle.setXRightlabel(22);
		btn_loginGoogle.setYlabel(2);

		
		btn_loginHotMail = new MyButton(ResourceManager.shared().atlasMain.findRegion("hotmail")) {
			
			@Override
			public void precessClicked() {
			}
		};
		btnSetting = new MyButton(ResourceManager.shared().atlasMain.findRegion("lg_facebook")) {
			
			@Override
			public void precessClicked() {
				screen.dialogSetting.onShow();
			}
		};
		btn_forgetPass = new MyButton("FORGET PASS", ResourceManager.shared().atlasMain.findRegion("btn_game_red"), ResourceManager.shared().fontbutton,Color.WHITE,.7f) {
			
			@Override
			public void precessClicked() {
				// The if has no braces, so the dialog appears only when the network check passes.
				if(checkNetWork())
					
				screen.dialogConfirm.onShow("Contact Service in Support");
			}
		};
		
			// The text field widget is taken from the shared ResourceManager, not created here.
			// Its text is pre-filled from the stored username if one exists.
			txtUsername = ResourceManager.shared().txtUsername;
		txtUsername.setMessageText("  Username");
		if (screen.game.myPref.getUsername().length()>0) {
			txtUsername.setText(screen.game.myPref.getUsername());
		}
		// These padding values are overwritten further down, where the left width is set to 100
		// for both fields.
		txtUsername.getStyle().background.setLeftWidth(0);
		txtUsername.getStyle().focusedBackground.setLeftWidth(10);
		txtUsername.getStyle().background.setRightWidth(10);
		txtUsername.getStyle().focusedBackground.setRightWidth(10);
		txtUsername.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				screen.keyboard.onAddKeyBoard();
				screen.keyboard.onSetTextField(txtUsername, true, "  Username");
				// The username field opens the keyboard with "Next" and false. The password field
				// below passes "" and true.
				screen.keyboard.onShow2("Next",false, sc,new ChildScrListener() {
				
					@Override
					public void onChildScrDismiss() {
						
						
					}
				});
			}
		});
		
		txtPassword = ResourceManager.shared().txtPassword2;
		// Masks the field with '*'. Any stored password is still pre-filled, but only as masked
		// text.
		txtPassword.setPasswordCharacter('*');
		txtPassword.setPasswordMode(true);
		txtPassword.setMessageText("  Password");
		if (screen.game.myPref.getPassword().length()>0) {
			txtPassword.setText(screen.game.myPref.getPassword());
		}

			txtPassword.addListener(new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					screen.keyboard.onAddKeyBoard();
					screen.keyboard.onSetTextField(txtPassword, true, "  Password");
					screen.keyboard.onShow("", true, sc,new ChildScrListener() {
					
						@Override
						public void onChildScrDismiss() {
							
							
						}
					});
				}
			});			
		
		

		btnLogin.setPosition(610, 95);
		check_pass = new CheckBox("", ResourceManager.shared().skinMain,"checkbox");
		// Ticked by default, so a password is remembered unless the user unticks the box.
		check_pass.setChecked(true);
		// The checkbox sits 40 above the top of btnLogin. With btnLogin at (610, 95), that is y =
		// 135 + btnLogin height.
		check_pass.setPosition(btnLogin.getX(), btnLogin.getY()+btnLogin.getHeight()+40);

		addActor(check_pass);
		
		
		Label lblrememberpass = new Label("REMEMBER PASSWORD", new Label.LabelStyle(ResourceManager.shared().fontbutton, new Color(252/255f,175/255f,37/255f,1)));
		lblrememberpass.setFontScale(.4f);
		addActor(lblrememberpass);
		// Placed 4 px right of the checkbox and vertically centred on it.
		lblrememberpass.setPosition(check_pass.getX(Align.right)+4, check_pass.getY(Align.center)-lblrememberpass.getHeight()/2);
		
		
		
		addActor(btn_forgetPass);
		btnRegister = new MyButton("REGISTER", ResourceManager.shared().atlasMain.findRegion("btn_game_red"), ResourceManager.shared().fontbutton,Color.WHITE) {
			
			@Override
			public void precessClicked() {
				if(checkNetWork()){
					
					// The waiting dialog is shown before clickButtonReg runs, so that method must
					// hide it again when validation fails.
					screen.dialogWaitting.onShow();
					clickButtonReg();
				}
			}
		};
		// Register is placed 10 px right of btnLogin using btnLogin's width before the resize on
		// the following lines.
		btnRegister.setPosition(btnLogin.getX()+btnLogin.getWidth()+10, btnLogin.getY());
		btn_forgetPass.setPosition(btnRegister.getX(),btnLogin.getY()+btnLogin.getHeight()+30);
		btnLogin.setWidth(btn_loginFB.getWidth());
		btnRegister.setWidth(btn_loginGoogle.getWidth());
		
		btn_forgetPass.setWidth(btn_loginGoogle.getWidth());
		
		
		sc.addActor(txtUsername);
		sc.addActor(txtPassword);
		sc.addActor(btn_loginFB);
		addActor(btnLogin);
		addActor(btnRegister);
		
		// Stacks upward from the forgot-password button: password 30 px above it, then username 15
		// px above the password field.
		txtPassword.setPosition(btnLogin.getX(), btn_forgetPass.getY()+btn_forgetPass.getHeight()+30);
		txtUsername.setPosition(btnLogin.getX(), txtPassword.getY()+txtPassword.getHeight()+15);
		// Makes the text fields as wide as the Facebook and Google buttons plus the 15 px gap
		// between them, so both rows span the same width.
		txtUsername.setWidth(btn_loginFB.getWidth()+15+btn_loginGoogle.getWidth());
		txtPassword.setWidth(txtUsername.getWidth());
		
		txtUsername.getStyle().background.setLeftWidth(100);
		txtUsername.getStyle().focusedBackground.setLeftWidth(100);
		txtPassword.getStyle().background.setLeftWidth(100);
		txtPassword.getStyle().focusedBackground.setLeftWidth(100);
		
		lb_playwith = new Label("Play with:",ResourceManager.shared().skinMain);
		lb_playwith.setPosition(btnLogin.getX(),btnLogin.getY()-lb_playwith.getHeight()-10);
		
		// Puts the social buttons 85 px below the stage top, with Google 15 px to the right of
		// Facebook.
		btn_loginFB.setPosition(btnLogin.getX(),getHeight()-btn_loginFB.getHeight()-85);
		btn_loginGoogle.setPosition(btn_loginFB.getX()+btn_loginFB.getWidth()+15,btn_loginFB.getY() );
		
		btnSetting.setPosition(btn_loginGoogle.getX()+10+btn_loginGoogle.getWidth(),btn_loginGoogle.getY());
		// The stored sound and invitation preferences are copied into BaseInfo before
		// startBkgAudio is called.
		BaseInfo.gI().isNhacNen = screen.game.myPref.getNhacnen();
		BaseInfo.gI().isAmThanh = screen.game.myPref.getAmthanh();
		BaseInfo.gI().isNhanLoiMoiChoi = screen.game.myPref.getNhanloimoi();
		BaseInfo.gI().isNhanLoiMoiKetBan = screen.game.myPref.getNhanloimoiKetBan();

		BaseInfo.gI().startBkgAudio();

		groupLogin = new Group();
		groupLogin.setTouchable(Touchable.childrenOnly);


		addActor(groupLogin);
		addActor(sc);
	
		MyButton btn = new MyButton("test", ResourceManager.shared().atlasMain.findRegion("btn_game_blue")) {
			
			@Override
			public void precessClicked() {
				
				HistoryChat historyChat = new HistoryChat(screen.game);
				addActor(historyChat);
			}
		};
		btn.setSize(50, 50);
		btn.setPosition(0, 150);
		
		img = new Image[100];
		// Each star gets a random x and a start height chosen by i % 5: 0→640, 1→690, 3→740,
		// 4→790, and 2→840. All of these start positions lie above the 540 layout height.
		for (int i = 0; i < img.length; i++) {
			img[i] = new Image(ResourceManager.shared().atlasMain.findRegion("sao"));
			img[i].setSize(randomSize(), randomSize());
			img[i].setTouchable(Touchable.disabled);
			if(i%5 ==0)
			img[i].setPosition(randomPos(), 640);
			else if(i%5==1) img[i].setPosition(randomPos(), 690);
			else if(i%5==3) img[i].setPosition(randomPos(), 740);
			else if(i%5==4) img[i].setPosition(randomPos(), 790);
			else img[i].setPosition(randomPos(), 840);
			
			
			addImageAction(i);

			addActor(img[i]);

		}
		scaleImages = new Image [4];
		for (int i = 0; i < scaleImages.length; i++) {
			scaleImages[i] = new Image(ResourceManager.shared().atlasMain.findRegion("sao"));
			
			// addScaleImage replaces the Image created on the line above, so the one added to the
			// stage is the one it builds. Its placeholder position is overwritten right after the
			// loop.
			addScaleImage(i);
			addActor(scaleImages[i]);
		}
		scaleImages[0].setPosition(80, 370 );
		scaleImages[1].setPosition(150, 450 );
		
		scaleImages[2].setPosition(520, 320 );
		scaleImages[3].setPosition(550, 400 );

	}

	/**
	 * Builds the login packet: name, password, the short 1 and Res.version, written in that order.
	 * It then connects with that packet and records the name in BaseInfo. A write failure is only
	 * printed, and the connect call still runs.
	 */
	public void doLogin(String imel, String password) {
		Message msg = new Message(CMDClient.CMD_LOGIN);
		try {
			msg.writer().writeUTF(imel);
			msg.writer().writeUTF(password);
			msg.writer().writeShort(1);
			msg.writer().writeUTF(Res.version);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().connect(msg);
		BaseInfo.gI().username = imel;
	}

	private void clickButtonPlayNow() {
		if(checkNetWork()){

			
			
			
		screen.dialogWaitting.onShow();
		doLogin(screen.game.ui.getImei(), "");
		}
	}
	

	
	
	@Override
	public void draw() {
		
		super.draw();
	}
	@Override
	public void openStage() {
		super.openStage();
	}
	// kiểm tra kết nối
	private boolean checkNetWork(){
		if(!screen.game.ui.onCheckNetwork()){
			screen.dialogConfirm.onShow(ConstantString.ERROR_NETWORK);
			return false;
		}
		return true;
	}

	/**
	 * Mirrors the login handler's validation and password-saving rules, but sends a register
	 * request instead.
	 */
	private void clickButtonReg() {
		if (txtPassword.getText().length() > 0 && txtUsername.getText().length() > 0) {
			screen.game.ui.onRegister(txtUsername.getText(), txtPassword.getText());
			screen.game.myPref.putUsername(txtUsername.getText());
			if (check_pass.isChecked()) {
				screen.game.myPref.putPassword(txtPassword.getText());
			}else{
				
				txtPassword.setText("");
				screen.game.myPref.putPassword("");
			}
		} else {
			// Closes the waiting dialog opened by the register button before the error is shown.
			screen.dialogWaitting.onHide();
			screen.dialogConfirm.onShow("Username and Password are not Null\nPlease enter again!");
		}

	}
	/**
	 * Resets both groups to the origin and reapplies the constructor's formulas for the social
	 * buttons and text fields. Keep the two sets of formulas in step.
	 */
	public void setPos(){
		groupLogin.setPosition(0, 0);
		sc.setPosition(0, 0);
		btn_loginFB.setPosition(btnLogin.getX(),getHeight()-btn_loginFB.getHeight()-85);
		btn_loginGoogle.setPosition(btn_loginFB.getX()+btn_loginFB.getWidth()+15,btn_loginFB.getY() );
		
		txtPassword.setPosition(btnLogin.getX(), btn_forgetPass.getY()+btn_forgetPass.getHeight()+30);
		txtUsername.setPosition(btnLogin.getX(), txtPassword.getY()+txtPassword.getHeight()+15);
		
	}
	public void addScaleImage(final int i){
		scaleImages[i] = new Image(ResourceManager.shared().atlasMain.findRegion("sao"));
		
		// Sizes by i % 4: 35, 40, or 30 for index 2, since the second i % 4 == 2 line overrides
		// the first.
		if(i%4 == 0) scaleImages[i].setSize(35, 35);
		if(i%4 == 1) scaleImages[i].setSize(40, 40);
		if(i%4 == 2) scaleImages[i].setSize(20, 20);
		if(i%4 == 2) scaleImages[i].setSize(30, 30);
		
		
		scaleImages[i].setTouchable(Touchable.disabled);
		scaleImages[i].setPosition(550,300);
		
		// Pulses between scale 1 and 1.4 forever. Each step lasts randomDu(3), which is 0.3 to 1
		// s, drawn once when the action is built.
		scaleImages[i].addAction(Actions.forever(Actions.sequence(Actions.delay(0), Actions.scaleTo(1,1,randomDu(3)),Actions.scaleTo(1.4f,1.4f,randomDu(3)))));
		// Centring the origin makes the scale pulse grow around the star's middle rather than its
		// corner.
		scaleImages[i].setOrigin(scaleImages[i].getWidth()/2, scaleImages[i].getHeight()/2);
	}
	public void addImageAction (final int i) {
		
		// Chooses the delay range: even i uses type 2, odd multiples of 3 use type 1, and other
		// odd i use type 3. For example, i=3 → 1 and i=5 → 3.
		if( i%2 ==0){
			
			cycleImageDrop(i, 2);
		}else if (i%3 ==0) cycleImageDrop(i, 1);
		else if (i%4 ==0) cycleImageDrop(i, 2);
		else cycleImageDrop(i, 3);
	}
	public void cycleImageDrop(final int i, final int type){
		// Waits randomDu(type), then falls to y=-60 over 6 to 9 s (randomDu(0)). The outer
		// moveTo's target x is read once, when this action is built, so every repeat moves toward
		// that same x. The callback respawns the star at a new random x at y=550 and adds a
		// one-shot fall that reads the fresh x.
		img[i].addAction(Actions.forever(Actions.sequence(Actions.delay(randomDu(type)), Actions.moveTo(img[i].getX(), -60, randomDu(0)), Actions.run(new Runnable() {
			
			@Override
			public void run() {
				
				
				img[i].setPosition(randomPos(), 550);
				img[i].addAction(Actions.sequence(Actions.delay(randomDu(type)),Actions.moveTo(img[i].getX(), -60, randomDu(0)),Actions.run(new Runnable() {
					
					@Override
					public void run() {
						
						
						if (img[i].getY()<0) {
							img[i].setPosition(randomPos(), 550);
							
						}
					}
				})));
					
					
			}
		}))));
	}
	public int randomSize(){
		int size = 0;
		// MathUtils.random(5) draws an integer from 0 to 5 inclusive, which is mapped here to
		// pixel sizes.
		int i = MathUtils.random(5);
			switch (i){
			case 0 :
				size = 20;
				break;
			case 1:
				size = 25;
				break;
			case 2:
				size = 30;
				break;
			case 3:
				size = 35;
				break;
			case 4:
				size = 45;
				break;
			default :
				break;
			}
		return size;	
	}
	public int randomPos(){
		// Random integer x from 0 to 935 inclusive.
		return MathUtils.random(0, 935);
	}
	public float randomDu(int random){
		float size;
		// Returns a duration in seconds: type 1 gives 3–5, type 0 gives 6–9, and any other value
		// gives 3–4, all integers. Type 3 gives a float from 0.3 to 1.
		if(random ==1)size = MathUtils.random(3, 5);
		else if (random ==0)size = MathUtils.random(6, 9);
		else if (random ==3)size = MathUtils.random(0.3f, 1);
		else size = MathUtils.random(3, 4);
		return size;	
	}
}
