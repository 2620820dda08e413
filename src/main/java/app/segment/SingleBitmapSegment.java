/*
 * Draws a line-based transition over a segment's photo content on a square from -1 to 1 on each
 * axis. The constructors fix the mode and then call setEndpoints, which derives slope, intercept,
 * stroke width and maxDistance; draw reads those fields on every frame. While progress is at most
 * fadeThreshold, one white line is drawn, either slid sideways by offset or grown outward around
 * controlPoint. Over the next FADE_RATIO + 0.3 of progress, two parallel lines move apart and
 * drawClipped hands the band between them to clipState; after that only drawClipped runs, reusing
 * the last band. start loads the first photo and creates or resumes the animator, stop pauses and
 * cancels it, and setBounds makes the next clipped draw rebuild clipState.
 */
package app.segment;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;
import app.photo.PhotoData;
import app.render.Canvas2;
import app.render.CanvasWrapper;
import app.render.PaintParams;
import app.transition.ClipState;
import app.util.AppContext;
import common.Easing;

public class SingleBitmapSegment extends BaseSegment {
    /**
     * Static and not final, so changing it moves the phase boundaries of every instance; it is the
     * progress the band needs to grow from 0 to full half-width, not counting the 0.3 hold.
     */
    public static float FADE_RATIO = 0.4f;
    public int mode;  // 0: grows from controlPoint, 1: slides by offset
    public PointF startPoint;
    public PointF endPoint;
    public PaintParams paintParams;
    public float segmentSize;
    public SegmentAnimator animator;

    /**
     * Progress at which the single-line phase ends; withoutFade sets it to 0.
     */
    public float fadeThreshold = 0.3f;
    /**
     * Intercepts of the two band lines, written by the band phase of draw and read by drawClipped;
     * the last phase reuses their latest values, which stay 0 until a band frame has run.
     */
    public float upperOffset;
    public float lowerOffset;
    /**
     * Intercept distance from the line to the farthest corner of the square, set by setEndpoints.
     */
    public float maxDistance;
    /**
     * For vertical and horizontal lines slope is 0 and intercept holds the fixed x or y, so every
     * user tests those two cases before the slanted one.
     */
    public float slope;
    /**
     * Slide distance for mode 1; the mode 0 constructor leaves it at 0.
     */
    public float offset;
    public float intercept;
    public ClipState clipState = new ClipState();
    public boolean initialized;
    /**
     * True whenever the endpoints' x values differ; setEndpoints uses it to pick the corner sign
     * and drawClipped passes it to clipState.
     */
    public boolean flipped;
    /**
     * Set only by the mode 0 constructor, so it is null in mode 1; mode 0 drawing reads it.
     */
    public PointF controlPoint;
    /**
     * The mode 0 line reaches this half-length when alpha hits 1.
     */
    public float curveLength;

    /**
     * mode and offset must be set before setEndpoints, because setEndpoints reads both to compute
     * maxDistance.
     */
    public SingleBitmapSegment(float startX, float startY, float endX, float endY, float offset) {
        mode = 1;
        duration = 3000;
        this.offset = offset;
        setEndpoints(startX, startY, endX, endY);
    }

    /**
     * Example: start (-1,0), end (1,0) and control (0.5,0) give distances 1.5 and 0.5, so
     * curveLength is 1.5.
     */
    public SingleBitmapSegment(float startX, float startY, float endX, float endY, float controlX, float controlY) {
        mode = 0;
        duration = 3000;
        controlPoint = new PointF(controlX, controlY);
        float minor_a = (float)Math.sqrt(Math.pow(startY - controlY, 2) + Math.pow(
            startX - controlX, 2));
        float minor_b = (float)Math.sqrt(Math.pow(endY - controlY, 2) + Math.pow(endX - controlX,
            2));
        curveLength = Math.max(minor_a, minor_b);

        setEndpoints(startX, startY, endX, endY);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        this.initialized = false;
    }

    @Override
    public void start() {
        final PhotoData photoData = getPhotoData(0);
        if (photoData != null) {
            photoData.load(4, new SegmentCallback(this));
        } else {
            Log.e("SingleBitmapSegment", "available photoData is null,segment:" + this);
        }

        if (this.animator == null) {
            this.animator = AnimatorFactory.INSTANCE.create(this);
        }
        if (this.animator != null) {
            this.animator.paused = false;
        }
    }

    @Override
    public void stop() {
        if (this.animator != null) {
            this.animator.paused = true;
            this.animator.cancel();
        }
    }

    /**
     * With the threshold at 0 the band phase begins at progress 0, so for positive progress the
     * single-line phase is skipped; returns this for chaining.
     */
    public SegmentAnimator withoutFade() {
        this.fadeThreshold = .0f;
        return this;
    }

    @Override
    public void draw(Canvas2 canvas, float progress) {
        if (this.animator == null) {
            this.animator = AnimatorFactory.INSTANCE.create(this);
        }
        if (this.animator != null) {
            this.animator.draw(canvas, 1.0f);
        }

        if (!visible) {
            return;
        }

        if (content != null) {
            content.apply(canvas);
        }

        if (progress <= fadeThreshold) {
            // Example: progress 0.15 with threshold 0.3 gives alpha 0.5.
            final float alpha = progress / fadeThreshold;

            if (mode == 1) {
                // The slide is offset times alpha: offset 0.4 at alpha 0.5 moves the line by 0.2.
                // Vertical lines move in x, horizontal ones in y, slanted ones in their y
                // intercept.
                float intercept = this.intercept + offset * alpha;
                float x1, x2, y1, y2;
                if (startPoint.x == endPoint.x) {
                    x1 = startPoint.x + offset * alpha;
                    y1 = startPoint.y;
                    x2 = endPoint.x + offset * alpha;
                    y2 = endPoint.y;
                } else if (startPoint.y == endPoint.y) {
                    x1 = startPoint.x;
                    y1 = startPoint.y + offset * alpha;
                    x2 = endPoint.x;
                    y2 = endPoint.y + offset * alpha;
                } else {
                    x1 = startPoint.x;
                    y1 = slope * x1 + intercept;
                    x2 = endPoint.x;
                    y2 = slope * x2 + intercept;
                }

                float screenX1 = bounds.width() * Easing.remap(x1, 1.0f, 2.0f, 1.0f);
                // y = 1 maps to the top edge and y = -1 to the bottom; y = 0 gives half the
                // height.
                float screenY1 = bounds.height() * (-(y1 - 1.0f) / 2.0f);
                float screenX2 = bounds.width() * Easing.remap(x2, 1.0f, 2.0f, 1.0f);
                float screenY2 = bounds.height() * (-(y2 - 1.0f) / 2.0f);
                ((CanvasWrapper)canvas).drawLine(screenX1, screenY1, screenX2, screenY2,
                    paintParams);
            } else if (mode == 0) {
                float x1, x2, y1, y2;
                float alpha_l = curveLength * alpha; // distance from controlPoint along the line
                if (startPoint.x == endPoint.x) {
                    x1 = x2 = controlPoint.x;
                    y1 = controlPoint.y - alpha_l;
                    y2 = controlPoint.y + alpha_l;
                } else if (startPoint.y == endPoint.y) {
                    x1 = controlPoint.x - alpha_l;
                    x2 = controlPoint.x + alpha_l;
                    y1 = y2 = controlPoint.y;
                } else {
                    // points at distance r from controlPoint on the line y = slope * x + intercept
                    double r = alpha_l;
                    // theta: angle between x-axis and the line
                    double a0 = Math.cos(Math.atan(slope)); // cos(theta)
                    double dx = r * a0; // abs(x2 - controlPoint.x)

                    // With slope 1 and r = 1, cos(atan(1)) is about 0.707, so each end lies 0.707
                    // away in x and in y, a total length of 2.
                    x2 = controlPoint.x + (float) dx;
                    x1 = controlPoint.x - (float) dx;
                    y2 = slope * x2 + intercept;
                    y1 = slope * x1 + intercept;
                }

                float screenX1 = bounds.width() * Easing.remap(x2, 1.0f, 2.0f, 1.0f);
                float screenY1 = bounds.height() * (-(y2 - 1.0f) / 2.0f);
                float screenX2 = bounds.width() * Easing.remap(x1, 1.0f, 2.0f, 1.0f);
                float screenY2 = bounds.height() * (-(y1 - 1.0f) / 2.0f);
                ((CanvasWrapper)canvas).drawLine(screenX1, screenY1, screenX2, screenY2,
                    paintParams);
            }
        } else if (progress <= fadeThreshold + FADE_RATIO + 0.3f) {
            // alpha climbs to 0.5 over the first FADE_RATIO/2, holds 0.5 for 0.3, then reaches 1
            // at the phase end. With threshold 0.3, progress 0.4 gives 0.25, 0.6 gives 0.5 and 0.9
            // gives 0.75.
            float alpha;
            if (progress < fadeThreshold + FADE_RATIO * 0.5f) {
                alpha = (progress - fadeThreshold) / FADE_RATIO;
            } else if (progress <= fadeThreshold + FADE_RATIO * 0.5f + 0.3f) {
                alpha = 0.5f;
            } else {
                alpha = (progress - 0.3f - fadeThreshold) / FADE_RATIO;
            }

            float linkLength = Math.min(bounds.width(), bounds.height());
            // Converts the stroke width to normalized units over the shorter side: a 10 px stroke
            // on 1080 by 1920 gives 40/1080, about 0.037, so at alpha 1 each edge sits maxDistance
            // plus that margin from the centre line.
            float segment = segmentSize * 4f / linkLength;
            float offset = maxDistance + segment;
            offset = offset * alpha;
            float intercept = this.intercept;
            // Mode 1 centres the band on the slid position where the first phase ended.
            if (mode != 0) {
                intercept += this.offset * 1;
            }
            // drawClipped reads these two fields, so they must be stored before it is called.
            upperOffset = intercept + offset;
            lowerOffset = intercept - offset;

            drawClipped(canvas);
            drawOffsetLine(canvas, upperOffset);
            drawOffsetLine(canvas, lowerOffset);
        } else {
            // Only the band from the last band-phase frame is used; no edge lines are drawn.
            drawClipped(canvas);
        }
    }

    /**
     * Draws a line parallel to the segment's line at intercept lineOffset; for vertical lines
     * lineOffset is the x, for horizontal ones the y.
     */
    public final void drawOffsetLine(Canvas2 canvas, float lineOffset) {
        float x1, x2, y1, y2;
        if (startPoint.x == endPoint.x) {
            x1 = x2 = lineOffset;
            y1 = startPoint.y;
            y2 = endPoint.y;
        } else if (startPoint.y == endPoint.y) {
            x1 = startPoint.x;
            x2 = endPoint.x;
            y1 = y2 = lineOffset;
        } else {
            // extend the line past the [-1, 1] range on both sides
            x1 = -3.0f;
            y1 = -3.0f * slope + lineOffset;
            x2 = 3.0f;
            y2 = lineOffset + slope * 3.0f;
        }

        float screenX1 = bounds.width() * Easing.remap(x1, 1.0f, 2.0f, 1.0f);
        float screenY1 = bounds.height() * (-(y1 - 1.0f) / 2.0f);
        float screenX2 = bounds.width() * Easing.remap(x2, 1.0f, 2.0f, 1.0f);
        float screenY2 = bounds.height() * (-(y2 - 1.0f) / 2.0f);
        ((CanvasWrapper)canvas).drawLine(screenX1, screenY1, screenX2, screenY2,
            paintParams);
    }

    @Override
    public void draw(Object obj, float progress) {
        Canvas2 canvas = (Canvas2) obj;

        if (this.animator == null) {
            this.animator = AnimatorFactory.INSTANCE.create(this);
        }
        if (this.animator != null) {
            this.animator.draw(canvas, 1.0f);
        }

        if (!visible) {
            return;
        }

        if (content != null) {
            content.apply(canvas);
        }

        if (progress <= fadeThreshold) {
            final float alpha = progress / fadeThreshold;

            if (mode == 1) {
                float intercept = this.intercept + offset * alpha;
                float x1, x2, y1, y2;
                if (startPoint.x == endPoint.x) {
                    x1 = startPoint.x + offset * alpha;
                    y1 = startPoint.y;
                    x2 = endPoint.x + offset * alpha;
                    y2 = endPoint.y;
                } else if (startPoint.y == endPoint.y) {
                    x1 = startPoint.x;
                    y1 = startPoint.y + offset * alpha;
                    x2 = endPoint.x;
                    y2 = endPoint.y + offset * alpha;
                } else {
                    x1 = startPoint.x;
                    y1 = slope * x1 + intercept;
                    x2 = endPoint.x;
                    y2 = slope * x2 + intercept;
                }

                float screenX1 = bounds.width() * Easing.remap(x1, 1.0f, 2.0f, 1.0f);
                float screenY1 = bounds.height() * (-(y1 - 1.0f) / 2.0f);
                float screenX2 = bounds.width() * Easing.remap(x2, 1.0f, 2.0f, 1.0f);
                float screenY2 = bounds.height() * (-(y2 - 1.0f) / 2.0f);
                ((CanvasWrapper)canvas).drawLine(screenX1, screenY1, screenX2, screenY2,
                    paintParams);
            } else if (mode == 0) {
                float x1, x2, y1, y2;
                float alpha_l = curveLength * alpha; // distance from controlPoint along the line
                if (startPoint.x == endPoint.x) {
                    x1 = x2 = controlPoint.x;
                    y1 = controlPoint.y - alpha_l;
                    y2 = controlPoint.y + alpha_l;
                } else if (startPoint.y == endPoint.y) {
                    x1 = controlPoint.x - alpha_l;
                    x2 = controlPoint.x + alpha_l;
                    y1 = y2 = controlPoint.y;
                } else {
                    // points at distance r from controlPoint on the line y = slope * x + intercept
                    double r = alpha_l;
                    // theta: angle between x-axis and the line
                    double a0 = Math.cos(Math.atan(slope)); // cos(theta)
                    double dx = r * a0; // abs(x2 - controlPoint.x)

                    x2 = controlPoint.x + (float) dx;
                    x1 = controlPoint.x - (float) dx;
                    y2 = slope * x2 + intercept;
                    y1 = slope * x1 + intercept;
                }

                float screenX1 = bounds.width() * Easing.remap(x2, 1.0f, 2.0f, 1.0f);
                float screenY1 = bounds.height() * (-(y2 - 1.0f) / 2.0f);
                float screenX2 = bounds.width() * Easing.remap(x1, 1.0f, 2.0f, 1.0f);
                float screenY2 = bounds.height() * (-(y1 - 1.0f) / 2.0f);
                ((CanvasWrapper)canvas).drawLine(screenX1, screenY1, screenX2, screenY2,
                    paintParams);
            }
        } else if (progress <= fadeThreshold + FADE_RATIO + 0.3f) {
            float alpha;
            if (progress < fadeThreshold + FADE_RATIO * 0.5f) {
                alpha = (progress - fadeThreshold) / FADE_RATIO;
            } else if (progress <= fadeThreshold + FADE_RATIO * 0.5f + 0.3f) {
                alpha = 0.5f;
            } else {
                alpha = (progress - 0.3f - fadeThreshold) / FADE_RATIO;
            }

            float linkLength = Math.min(bounds.width(), bounds.height());
            float segment = segmentSize * 4f / linkLength;
            float offset = maxDistance + segment;
            offset = offset * alpha;
            float intercept = this.intercept;
            if (mode != 0) {
                intercept += this.offset * 1;
            }
            upperOffset = intercept + offset;
            lowerOffset = intercept - offset;

            drawClipped(canvas);
            drawOffsetLine(canvas, upperOffset);
            drawOffsetLine(canvas, lowerOffset);
        } else {
            drawClipped(canvas);
        }
    }

    /**
     * Recomputes every derived field and replaces paintParams, so earlier changes to the paint are
     * lost.
     */
    public final void setEndpoints(float startX, float startY, float endX, float endY) {
        startPoint = new PointF(startX, startY);
        endPoint = new PointF(endX, endY);
        new PointF();

        flipped = (startX != endX);

        paintParams = new PaintParams();
        paintParams.color = Color.WHITE;
        // Stroke width in pixels is 5 density units rounded to the nearest integer: density 2.75
        // gives 13.75 + 0.5, truncated to 14.
        segmentSize = (int) (AppContext.Holder.INSTANCE.getDensity() * 5.0f + .5f);
        paintParams.strokeWidth = segmentSize;

        if (startPoint.x == endPoint.x) {
            slope = 0;
            intercept = startPoint.x;
        } else if (startPoint.y == endPoint.y) {
            slope = 0;
            intercept = startPoint.y;
        } else {
            // The intercept works out to endY - slope * endX: start (0,0) and end (2,1) give slope
            // 0.5 and intercept 0.
            slope = (endPoint.y - startPoint.y) / (endPoint.x - startPoint.x);
            intercept = (endPoint.y * endPoint.x - startPoint.y * endPoint.x)
                / (startPoint.x - endPoint.x) + endPoint.y;
        }

        // maxDistance is how far the band must spread to cover the square. A vertical line at x =
        // 0.2 gives max(1.2, 0.8) = 1.2; mode 1 uses the slid position.
        float min = -1f;
        float max = 1f;
        if (startPoint.x == endPoint.x) {
            float x = startPoint.x;
            if (mode != 0) {
                x += offset;
            }
            maxDistance = Math.max(Math.abs(x - min), Math.abs(max - x));
        } else if (startPoint.y == endPoint.y) {
            float y = startPoint.y;
            if (mode != 0) {
                y += offset;
            }
            maxDistance = Math.max(Math.abs(y - min), Math.abs(max - y));
        } else {
            // line between startPoint and endPoint
            // ax + by + c = 0
            float a;
            float b;
            float c;

            // Mode 0 uses the line through both endpoints; mode 1 uses slope * x - y + intercept +
            // offset = 0, the slid line.
            if (mode == 0) {
                a = endPoint.y - startPoint.y;
                b = startPoint.x - endPoint.x;
                c = endPoint.x * startPoint.y - startPoint.x * endPoint.y;
            } else {
                a = slope;
                c = intercept + offset;
                b = -1.0f;
            }

            // Dividing by k turns each corner's value of ax + by + c into its perpendicular
            // distance.
            float k = (float) Math.sqrt(b * b + a * a);

            // distances of the corners (-1, 1), (1, 1), (1, -1), (-1, -1)
            float d1 = Math.abs(a * -1.0f + b * 1.0f + c) / k;
            float d2 = Math.abs(b * 1.0f + a * 1.0f + c) / k;
            float d3 = Math.abs(a * 1.0f + b * -1.0f + c) / k;
            float d4 = Math.abs(a * -1.0f + b * -1.0f + c) / k;
            float d = Math.max(Math.max(Math.max(d1, d2), d3), d4);
            // In this branch the x values differ, so flipped is true and sign is slope; each
            // cornerIntercept is cornerY - slope * cornerX.
            float sign = (flipped ? slope : 1.0f);
            // intercept of the parallel line through the farthest corner
            float cornerIntercept;
            if (d == d1) {
                cornerIntercept = 1.0f - sign * -1.0f;
            } else if (d == d2) {
                cornerIntercept = 1.0f - sign * 1.0f;
            } else if (d == d3) {
                cornerIntercept = -1.0f - sign * 1.0f;
            } else {
                cornerIntercept = -1.0f - sign * -1.0f;
            }
            // Example in mode 1 with start (-1,-1), end (1,1) and offset 0: slope 1 and intercept
            // 0; corners (-1,1) and (1,-1) tie at the square root of 2, d1 is tested first, so
            // cornerIntercept is 2 and maxDistance is 2.
            maxDistance = Math.abs(cornerIntercept - (intercept + offset));
        }

        clipState.enabled = false;
    }

    /**
     * Runs only when content exists and content.apply returns true. The clip rectangle is built
     * once per bounds, truncated to ints, and waits while bounds are empty; each call then gives
     * clipState both band lines, which share the segment's slope, between a save and restore of
     * the canvas.
     */
    public final void drawClipped(Canvas2 canvas) {
        if (content != null && content.apply(canvas)) {
            if (!initialized && !bounds.isEmpty()) {
                clipState.reset();
                RectF f = bounds;
                clipState.clipBounds.set((int) f.left, (int) f.top, (int) f.right,
                    (int) f.bottom);
                initialized = true;
            }
            if (initialized) {
                final CanvasWrapper dc = (CanvasWrapper) canvas;

                dc.save();
                clipState.upperSlope = slope;
                clipState.upperIntercept = upperOffset;
                clipState.lowerSlope = slope;
                clipState.lowerIntercept = lowerOffset;
                clipState.flipped = flipped;
                // A new RectF copy of content.region is passed on each call.
                clipState.update(0.0f, content.source.image, content.transform,
                    new RectF(content.region), bounds);
                dc.restore();
            }
        }
    }
}
