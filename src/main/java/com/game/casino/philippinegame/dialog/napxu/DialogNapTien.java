/*
 * Purchase dialog that hosts a GroupNapTien content group and forwards tab selection and the
 * in-app and PayPal product lists to it.
 */
package com.game.casino.philippinegame.dialog.napxu;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.components.PayPalProduct;
import com.game.casino.philippinegame.components.Product;
import com.game.casino.philippinegame.dialog.BaseDialog;

import java.util.ArrayList;

public class DialogNapTien extends BaseDialog{
    public DialogNapTien(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        // The casts in the methods below depend on this assignment making groupDialog a
        // GroupNapTien.
        groupDialog = new GroupNapTien(mainGame, this);
    }
    
    /**
     * Notifies the UI, selects the requested tab in the content group, then runs the base show.
     */
    public void onShow(int tab) {
    	mainGame.ui.onShowInAppPurchase();
        ((GroupNapTien) groupDialog).onShow(tab);
        onShow();
    }

	public void initIapp(ArrayList<Product> listProduct, boolean khuyenmai, String infokhuyemai) {
		((GroupNapTien) groupDialog).initIapp(listProduct, khuyenmai, infokhuyemai);
	}
	
	public void initPaypal(ArrayList<PayPalProduct> listProduct, boolean khuyenmai, String infokhuyemai) {
		((GroupNapTien) groupDialog).initPaypal(listProduct, khuyenmai, infokhuyemai);
	}
}
