/*
 * Draws an image region as a pie that shrinks clockwise as progress rises. setPercentage builds a
 * triangle fan, from the region centre out to points on the region border, and stores it as a
 * PolygonRegion. draw() renders that polygon through a separate PolygonSpriteBatch, pausing the
 * stage batch around it. The fan is built in region pixels and stretched to the actor's size only
 * at draw time. At 100 percent the polygon is cleared and nothing is drawn.
 */
package com.game.casino.philippinegame.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.FloatArray;

/**
 * Countdown ring: draws the part of its region not yet used up, a pie sector from 12 o'clock
 * going clockwise, tinted by the actor colour and stretched to the actor size.
 */
public class ProgressCircle extends Image {

    private final TextureRegion region;
    private final PolygonSpriteBatch polyBatch;
    private PolygonRegion polygon;

    public ProgressCircle(TextureRegion region, PolygonSpriteBatch polyBatch) {
        super(region);
        this.region = region;
        this.polyBatch = polyBatch;
        setPercentage(0);
    }

    /**
     * percent is the elapsed share, 0..100: the ring is full at 0 and gone at 100.
     */
    public void setPercentage(float percent) {
        // Example: 25 percent gives start 90. The fan then covers 90 to 360, the three quarters
        // from 3 o'clock round to 12.
        float start = 360 * MathUtils.clamp(percent, 0, 100) / 100;
        if (start >= 360) {
            polygon = null;
            return;
        }
        float w = region.getRegionWidth(), h = region.getRegionHeight();
        // Angles are clockwise from 12 o'clock. The fan runs from start to 360 along the region's
        // border, through every corner in between, so it never samples outside the region.
        float corner = (float) Math.toDegrees(Math.atan2(w, h));
        float[] corners = { corner, 180 - corner, 180 + corner, 360 - corner };
        FloatArray v = new FloatArray();
        // Vertex 0 is the centre, and every triangle of the fan shares it.
        v.add(w / 2, h / 2);
        addBorderPoint(v, start, w, h);
        // Only corners past start are added, in rising angle, so the border points stay in
        // clockwise order.
        for (float c : corners)
            if (c > start)
                addBorderPoint(v, c, w, h);
        // 360 closes the fan at 12 o'clock. With start 0 this point is the same as the first
        // border point.
        addBorderPoint(v, 360, w, h);

        int points = v.size / 2;
        // A fan of n points has n - 2 triangles. Example: at start 90 on a square, the points are
        // the centre, 90, 135, 225, 315 and 360. Those 6 points make 4 triangles.
        short[] triangles = new short[(points - 2) * 3];
        for (int i = 0; i < points - 2; i++) {
            triangles[i * 3] = 0;
            triangles[i * 3 + 1] = (short) (i + 1);
            triangles[i * 3 + 2] = (short) (i + 2);
        }
        polygon = new PolygonRegion(region, v.toArray(), triangles);
    }

    private void addBorderPoint(FloatArray v, float angle, float w, float h) {
        float dx = (float) Math.sin(Math.toRadians(angle)), dy = (float) Math.cos(Math.toRadians(angle));
        // t is the distance along the ray to the nearer edge: the smaller of the steps needed to
        // reach a vertical edge and a horizontal edge. A near-zero component never reaches its
        // edge, so that step counts as unlimited. Example: at 45 on a 100 x 100 region, both steps
        // are about 70.7, which lands on the corner (100, 100).
        float t = Math.min(Math.abs(dx) < 1e-6f ? Float.MAX_VALUE : w / 2 / Math.abs(dx),
                Math.abs(dy) < 1e-6f ? Float.MAX_VALUE : h / 2 / Math.abs(dy));
        v.add(w / 2 + dx * t, h / 2 + dy * t);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (polygon == null)
            return;
        // The stage batch is ended before the polygon batch begins and is begun again afterwards.
        // This keeps the two batches' draws from interleaving, and later actors still draw through
        // the stage batch.
        batch.end();
        // Copying both matrices puts the polygon where the stage would have drawn this actor, with
        // the parents' transforms included.
        polyBatch.setProjectionMatrix(batch.getProjectionMatrix());
        polyBatch.setTransformMatrix(batch.getTransformMatrix());
        Color color = getColor();
        // parentAlpha is multiplied in, so a fading parent fades the ring too.
        polyBatch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        polyBatch.begin();
        // Width and height stretch the region-pixel polygon to the actor's size. Origin, scale and
        // rotation then apply as they would for the image.
        polyBatch.draw(polygon, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
                getScaleX(), getScaleY(), getRotation());
        polyBatch.end();
        batch.begin();
    }
}
