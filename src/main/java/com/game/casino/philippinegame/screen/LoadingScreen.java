/*
 * Shows a progress bar while game.manager loads assets, then builds the main screen once loading
 * finishes. Each frame, update eases the shown percentage toward the loader's real progress and
 * widens the inner bar to match. When game.manager.update() returns true, the loaded resources are
 * handed to ResourceManager before MainScreen is built, because MainScreen reads fonts and
 * textures from it. The atlas and font here belong to this screen and are released in dispose.
 */
package com.game.casino.philippinegame.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.BaseInfo;

public class LoadingScreen extends DefaultScreen {
    TextureAtlas atlas;

    BitmapFont font;

    /**
     * The stage shares the viewport from DefaultScreen, so its actors are placed in 960x540 world
     * units.
     */
    private Stage stage = new Stage(viewport);

    private Image bkg, bar1, bar2;

    private Label lb_percen, lb_VMG;

    /**
     * The eased progress value used to size the bar, in the range 0 to 1.
     */
    private float percent = 0;

    boolean isLoad = false, isConnect = false, isSend = false;

    /**
     * The constructor stores the game in BaseInfo and builds every actor from the load atlas and a
     * bitmap font with linear filtering.
     */
    public LoadingScreen(MainGame game) {
        super(game);
        BaseInfo.gI().game = game;
        atlas = new TextureAtlas(Gdx.files.internal("main/load.atlas"));
        bkg = new Image(atlas.findRegion("background"));
        bar1 = new Image(atlas.findRegion("bar1"));
        bar2 = new Image(atlas.findRegion("bar2"));
        bkg.setSize(960f, 540f);
        BitmapFontLoader.BitmapFontParameter font_parameter2x = new BitmapFontLoader.BitmapFontParameter();
        font_parameter2x.magFilter = Texture.TextureFilter.Linear;
        font_parameter2x.minFilter = Texture.TextureFilter.Linear;
        font = new BitmapFont(Gdx.files.internal("font/fontbutton.fnt"));
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Label.LabelStyle style = new Label.LabelStyle(font, new Color(253 / 255f, 175 / 255f, 37 / 255f, 1));

        lb_percen = new Label("Loading ...", style);
        lb_percen.setWidth(bar1.getWidth());
        lb_percen.setAlignment(Align.center);

        lb_VMG = new Label("Baraha Tayo is provided by Harbor Cellular powered by Bluefin Studio", new Label.LabelStyle(font, Color.YELLOW));
        lb_VMG.setWidth(bar1.getWidth());
        lb_VMG.setAlignment(Align.center);

        // The inner bar starts 1 unit wide and grows in update.
        bar2.setWidth(1);
        // The outer bar is centred horizontally; its top edge sits 130 units below the vertical
        // centre, so its y is 270 minus its height minus 130.
        bar1.setPosition(960f / 2f - bar1.getWidth() / 2f, 540f / 2f - bar1.getHeight() - 130);
        // The inner bar is inset 12 units right and 4 units up inside the outer bar.
        bar2.setPosition(bar1.getX() + 12, bar1.getY() + 4);

        lb_percen.setPosition(bar1.getX(), bar1.getY() - 10);
        lb_percen.setFontScale(.7f);
        lb_VMG.setPosition(bar1.getX(), 20);

        stage.addActor(bkg);
        stage.addActor(bar1);
        stage.addActor(bar2);
        stage.addActor(lb_percen);
    }

    @Override
    public void dispose() {
        atlas.dispose();
        font.dispose();
        stage.dispose();
    }

    @Override
    protected void update(float delta) {
        super.update(delta);
        stage.act();
        // Each frame moves percent 10% of the way toward the loader's progress, for example from
        // 0.5 toward 0.9 gives 0.5 + 0.4 × 0.1 = 0.54, so the bar slides instead of jumping.
        percent = Interpolation.linear.apply(percent, game.manager.getProgress(), 0.1f);

        // The width is only changed while percent is between 0.1 and 0.95. With an outer bar 400
        // wide, percent 0.54 gives (0.44 × 400) + 38 = 214; outside that range the bar keeps its
        // last width.
        if (percent > 0.1 && percent < .95f) {
            bar2.setWidth((percent - .1f) * bar1.getWidth() + 38);
        }
        // This call both advances loading and reports when it is done. The resources must be
        // pulled into ResourceManager before MainScreen is constructed.
        if (game.manager.update()) {
            ResourceManager.shared().getResource(game.manager);
            game.mainScreen = new MainScreen(game);
            game.setScreen(game.mainScreen);
        }
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    protected void draw(float delta) {
        stage.draw();
    }

}
