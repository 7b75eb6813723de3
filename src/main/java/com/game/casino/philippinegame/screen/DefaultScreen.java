/*
 * Provides the shared base for the game's screens: each screen gets a fixed 960x540 world seen
 * through one camera and a stretching viewport, plus a tween manager. Every frame, render clears
 * the screen, then calls update, which advances tweens, and then the subclass's draw. Subclasses
 * override update to add their own per-frame logic and must call super.update so tweens keep
 * running.
 */
package com.game.casino.philippinegame.screen;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GL30;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.game.casino.philippinegame.MainGame;

public abstract class DefaultScreen implements Screen {

    public MainGame game;

    public Viewport viewport;

    protected OrthographicCamera camera;

    public TweenManager tweenManager;

    public DefaultScreen(MainGame game) {
        this.game = game;
        tweenManager = new TweenManager();
        camera = new OrthographicCamera();
        // Centring the camera on (480, 270) puts world (0, 0) at the bottom-left, with y pointing
        // up.
        camera.setToOrtho(false, 960f, 540f);
        camera.position.set(960f / 2f, 540f / 2f, 0);
        camera.update();
        // StretchViewport scales the 960x540 world to fill the whole window with no bars, so a
        // window with a different aspect ratio distorts the image.
        viewport = new StretchViewport(960f, 540f, camera);
    }

    @Override
    public void resize(int width, int height) {
        camera.update();
        // The world size is set back to 960x540 before the viewport takes the new window size, so
        // layouts in world units stay valid after any resize.
        viewport.setWorldSize(960f, 540f);
        viewport.update(width, height);
    }

    @Override
    public void render(float delta) {

        try {
            // The clear tries the GL30 context first; if that throws, the GL20 context clears only
            // the colour buffer, and any failure there is ignored so the frame still draws.
            Gdx.graphics.getGL30().glClearColor(1, 0, 0, 1);
            Gdx.graphics.getGL30().glClear(GL30.GL_DEPTH_BUFFER_BIT | GL30.GL_COLOR_BUFFER_BIT);
        } catch (Exception e) {
            // GL30 unavailable: fall back to the default GL context
            try {
                Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1);
                Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
            } catch (Exception e1) {
            }
        }

        // Update runs before draw, so each frame draws state that has already been advanced by
        // delta.
        update(delta);

        draw(delta);
    }

    protected void update(float delta) {
        tweenManager.update(delta);
    }

    protected abstract void draw(float delta);
}
