/*
 * Base geometry for an item positioned by a Matrix. Subclasses supply the width and height, and
 * transformMatrix holds the placement. The methods map the item's corners and center through that
 * matrix and hit-test a point against the item. The float arrays and RectF are reused scratch
 * buffers, so each call overwrites what the previous call left in them.
 */
package sticker.transform;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

public abstract class Sticker {
    /**
     * The flip flags only change the corner order that fillBoundPoints writes; the size stays the
     * same.
     */
    public boolean flippedX, flippedY;

    /**
     * Scratch buffer for getMatrixValue; getValues fills all nine entries.
     */
    public final float[] matrixValues = new float[9];
    /**
     * Each corner buffer holds four x,y pairs, hence eight floats.
     */
    public final float[] mappedPoints = new float[8];
    public final float[] touchPoint = new float[2];
    public final float[] boundPoints = new float[8];
    public final float[] tempPoints = new float[8];
    public final RectF mappedBounds = new RectF();
    public final Matrix transformMatrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    public float getMatrixValue(Matrix matrix, int valueIndex) {
        matrix.getValues(matrixValues);
        return matrixValues[valueIndex];
    }

    /**
     * dst needs at least eight entries. Unflipped, the corners are written as (0,0), (W,0), (0,H),
     * (W,H), and each flipped axis mirrors its coordinate. Example: with only flippedX set, a
     * 100x50 sticker gives (100,0), (0,0), (100,50), (0,50).
     */
    public void fillBoundPoints(float[] dst) {
        if (!flippedX) {
            if (!flippedY) {
                dst[0] = 0;
                dst[1] = 0;
                dst[2] = getWidth();
                dst[3] = 0;
                dst[4] = 0;
                dst[5] = getHeight();
                dst[6] = getWidth();
                dst[7] = getHeight();
            } else {
                dst[0] = 0;
                dst[1] = getHeight();
                dst[2] = getWidth();
                dst[3] = getHeight();
                dst[4] = 0;
                dst[5] = 0;
                dst[6] = getWidth();
                dst[7] = 0;
            }
        } else {
            if (!flippedY) {
                dst[0] = getWidth();
                dst[1] = 0;
                dst[2] = 0;
                dst[3] = 0;
                dst[4] = getWidth();
                dst[5] = getHeight();
                dst[6] = 0;
                dst[7] = getHeight();
            } else {
                dst[0] = getWidth();
                dst[1] = getHeight();
                dst[2] = 0;
                dst[3] = getHeight();
                dst[4] = getWidth();
                dst[5] = 0;
                dst[6] = 0;
                dst[7] = 0;
            }
        }
    }



    /**
     * center receives the result, and matrixPoints and temp each need at least two entries.
     * Example: a 100x50 sticker translated by (10,20) gives a center of (60,45).
     */
    public void mapCenter( PointF center,  float[] matrixPoints, float[] temp) {
        center.set(getWidth() * 1.0F / 2.0F, getHeight() * 1.0F / 2.0F);
        temp[0] = center.x;
        temp[1] = center.y;
        transformMatrix.mapPoints(matrixPoints, temp);
        center.set(matrixPoints[0], matrixPoints[1]);
    }



    /**
     * localPoint must be in the coordinates that transformMatrix maps into. Both the mapped
     * corners and the point are rotated back by the sticker's angle, so a rotated sticker is
     * tested against its own rectangle rather than a wider enclosing box.
     */
    public boolean contains( float[] localPoint) {
        Matrix unrotatedWrapperMatrix = new Matrix();

        // For a rotation by theta with scale s, matrix entry 0 is s*cos(theta) and entry 1 is
        // -s*sin(theta). atan2 therefore yields -theta, degree becomes theta, and the rotate below
        // is by -theta. Example: at 30 degrees, degree is about 0.524 radians and the rotate is by
        // -30 degrees.
        double degree = -Math.atan2(getMatrixValue(transformMatrix, 1), getMatrixValue(transformMatrix, 0));
        unrotatedWrapperMatrix.setRotate(-(float) Math.toDegrees(degree));

        fillBoundPoints(boundPoints);
        transformMatrix.mapPoints(tempPoints, boundPoints);

        unrotatedWrapperMatrix.mapPoints(mappedPoints, tempPoints);
        unrotatedWrapperMatrix.mapPoints(touchPoint, localPoint);

        RectF area = mappedBounds;

        float[] pts = mappedPoints;

        // Starting from inverted infinities lets the first corner set all four edges.
        area.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        for (int i = 1; i < pts.length; i += 2) {
            // Rounding to one decimal, for example 49.96 to 50.0, absorbs small float error left
            // by the rotation round trip.
            float x = (Math.round(pts[i - 1] * 10.0f) / 10.0f);
            float y = (Math.round(pts[i] * 10.0f) / 10.0f);
            area.left = (x < area.left) ? x : area.left;
            area.top = (y < area.top) ? y : area.top;
            area.right = (x > area.right) ? x : area.right;
            area.bottom = (y > area.bottom) ? y : area.bottom;
        }
        area.sort();

        // RectF.contains includes the left and top edges but excludes the right and bottom edges,
        // so a touch exactly on those last two edges is a miss.
        return area.contains(touchPoint[0], touchPoint[1]);


    }

}
