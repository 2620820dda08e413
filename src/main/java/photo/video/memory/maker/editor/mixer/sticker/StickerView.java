package photo.video.memory.maker.editor.mixer.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

import photo.video.memory.maker.editor.mixer.R;
import sticker.transform.DefaultStickerTouchHandler;
import sticker.transform.DefaultTouchListener;
import sticker.transform.DrawableSticker;
import sticker.transform.Sticker;
import sticker.transform.StickerHandle;
import sticker.transform.StickerPostRunnable;

/**
 * Stickers laid over the photo. A touch on a sticker selects and drags it; the selected sticker
 * shows a delete handle at its top-left corner and a zoom-and-rotate handle at its bottom-right.
 */
public class StickerView extends View {

    /**
     * Handle types. ICON_DELETE takes corner 0 of the selected sticker's bounds; any other type
     * takes the corner at 6.
     */
    public static final int ICON_DELETE = 0;
    public static final int ICON_ZOOM = 1;

    /** addStickerNow mode: the sticker is placed in the middle of the view. */
    public static final int POSITION_CENTER = 1;
    /** addStickerNow mode: the sticker is placed at the top-left corner. */
    public static final int POSITION_TOP_LEFT = 0;

    /**
     * Touch modes. DRAG moves the sticker, ZOOM_ROTATE is the zoom handle's gesture, and ICON
     * forwards moves to the touched handle.
     */
    static final int MODE_NONE = 0;
    static final int MODE_DRAG = 1;
    static final int MODE_ZOOM_ROTATE = 2;
    static final int MODE_ICON = 3;

    public final List<Sticker> stickers = new ArrayList<>();
    public final List<StickerHandle> icons = new ArrayList<>();
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Sticker currentSticker;
    public StickerHandle currentIcon;
    public int currentMode = MODE_NONE;
    public OnStickerOperationListener onStickerOperationListener;

    public final Matrix downMatrix = new Matrix();
    public final Matrix moveMatrix = new Matrix();
    public final PointF midPoint = new PointF();
    /**
     * Four corners as x,y pairs. bounds holds them in the sticker's own coordinates and points
     * holds them mapped into the view. onDraw joins them as 0-1, 0-2, 1-3 and 2-3.
     */
    public final float[] bounds = new float[8];
    public final float[] points = new float[8];
    public final float[] temp = new float[2];
    public final float[] centre = new float[2];
    /**
     * downX and downY mark where the touch started. oldDistance and oldRotation are measured from
     * the sticker's centre when a zoom gesture starts.
     */
    public float downX, downY, oldDistance, oldRotation;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(3);
        iconPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));

        // The delete handle is added first. findHandleAt returns the first hit, so it wins where
        // the two handles overlap.
        StickerHandle delete = new StickerHandle(ContextCompat.getDrawable(context, R.drawable.ic_sticker_delete), ICON_DELETE);
        delete.listener = new DefaultTouchListener();
        StickerHandle zoom = new StickerHandle(ContextCompat.getDrawable(context, R.drawable.ic_sticker_zoom), ICON_ZOOM);
        zoom.listener = new DefaultStickerTouchHandler();
        icons.add(delete);
        icons.add(zoom);
    }

    public interface OnStickerOperationListener {
        /** A handle gesture (zoom and rotate) has ended on this sticker. */
        void onStickerIconReleased(Sticker sticker);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.onStickerOperationListener = listener;
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    /** Adds the sticker in the middle of the view, once the view has its size. */
    public void addSticker(Sticker sticker) {
        // Before layout the width and height are 0, which would give a scale of 0. The add is
        // therefore posted until the view has its size.
        if (ViewCompat.isLaidOut(this)) {
            addStickerNow(sticker, POSITION_CENTER);
        } else {
            post(new StickerPostRunnable(this, sticker, POSITION_CENTER));
        }
    }

    /** Scales the sticker to half the view's shorter side, places it by mode and selects it. */
    public void addStickerNow(Sticker sticker, int mode) {
        // Example: in a 1080x1920 view, a 200x100 sticker gets scale 540/200 = 2.7 and becomes
        // 540x270. Centred, it is moved by (270, 825).
        float scale = Math.min(getWidth(), getHeight()) / 2f / Math.max(sticker.getWidth(), sticker.getHeight());
        // The reset drops any earlier transform, so a sticker added again starts fresh.
        sticker.transformMatrix.reset();
        sticker.transformMatrix.postScale(scale, scale);
        if (mode == POSITION_CENTER) {
            sticker.transformMatrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f,
                    (getHeight() - sticker.getHeight() * scale) / 2f);
        }
        // The last sticker added is drawn on top and is the first one findStickerAt finds.
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    public void removeAllStickers() {
        stickers.clear();
        currentSticker = null;
        invalidate();
    }

    /** Starts the zoom-and-rotate gesture of the zoom handle around the sticker's centre. */
    public void handleIconTouchDown(MotionEvent event) {
        if (currentSticker == null) {
            return;
        }
        // midPoint receives the sticker's centre in view coordinates. It is the pivot for the
        // whole gesture.
        currentSticker.mapCenter(midPoint, centre, temp);
        oldDistance = distance(midPoint.x, midPoint.y, event.getX(), event.getY());
        oldRotation = rotation(midPoint.x, midPoint.y, event.getX(), event.getY());
        // Each move is applied to this starting matrix, so changes never accumulate from one move
        // to the next.
        downMatrix.set(currentSticker.transformMatrix);
        currentMode = MODE_ZOOM_ROTATE;
    }

    /** The delete handle's action: removes the selected sticker. */
    public void handleIconAction() {
        if (currentSticker != null) {
            stickers.remove(currentSticker);
            currentSticker = null;
            invalidate();
        }
    }

    /** The topmost sticker under the point, or null. */
    public Sticker findStickerAt(float x, float y) {
        float[] point = {x, y};
        // Searched from the end because later stickers are drawn over earlier ones.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(point)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    /** The handle of the selected sticker under the point, or null. */
    public StickerHandle findHandleAt(float x, float y) {
        if (currentSticker == null) {
            return null;
        }
        // Positions are refreshed from the current matrix, since the sticker may have moved since
        // the last draw.
        updateIconPositions();
        for (StickerHandle icon : icons) {
            if (distance(icon.iconX, icon.iconY, x, y) <= icon.iconRadius) {
                return icon;
            }
        }
        return null;
    }

    /** Puts the delete handle on the selected sticker's top-left corner and the zoom handle on its bottom-right. */
    public void updateIconPositions() {
        currentSticker.fillBoundPoints(bounds);
        currentSticker.transformMatrix.mapPoints(points, bounds);
        for (StickerHandle icon : icons) {
            int corner = icon.iconType == ICON_DELETE ? 0 : 6;
            icon.iconX = points[corner];
            icon.iconY = points[corner + 1];
            // Centres the handle's drawable on its corner.
            icon.transformMatrix.setTranslate(icon.iconX - icon.getWidth() / 2f, icon.iconY - icon.getHeight() / 2f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Handles are tested before stickers, so a handle lying over another sticker still
                // gets the touch.
                currentIcon = findHandleAt(downX, downY);
                if (currentIcon != null) {
                    currentMode = MODE_ICON;
                    currentIcon.onTouchDown(this, event);
                } else {
                    currentSticker = findStickerAt(downX, downY);
                    if (currentSticker == null) {
                        currentMode = MODE_NONE;
                        invalidate();
                        // A touch on empty space deselects the current sticker and returns false,
                        // so the rest of the gesture is not delivered to this view.
                        return false;
                    }
                    currentMode = MODE_DRAG;
                    downMatrix.set(currentSticker.transformMatrix);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentMode == MODE_DRAG && currentSticker != null) {
                    moveMatrix.set(downMatrix);
                    // The offset from the down point is applied to the down matrix, so the sticker
                    // follows the finger exactly.
                    moveMatrix.postTranslate(event.getX() - downX, event.getY() - downY);
                    currentSticker.transformMatrix.set(moveMatrix);
                } else if (currentMode == MODE_ZOOM_ROTATE && currentSticker != null) {
                    // The scale is the current distance from the centre divided by the starting
                    // distance. For example, 100 growing to 150 gives 1.5.
                    float scale = distance(midPoint.x, midPoint.y, event.getX(), event.getY()) / oldDistance;
                    moveMatrix.set(downMatrix);
                    moveMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    // The change in angle, in degrees, is turned around the same centre.
                    moveMatrix.postRotate(rotation(midPoint.x, midPoint.y, event.getX(), event.getY()) - oldRotation, midPoint.x, midPoint.y);
                    currentSticker.transformMatrix.set(moveMatrix);
                } else if (currentIcon != null) {
                    currentIcon.onTouchMove(this, event);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentIcon != null) {
                    currentIcon.onTouchUp(this, event);
                }
                // The sticker stays selected after release; only the handle and the mode are
                // cleared.
                currentIcon = null;
                currentMode = MODE_NONE;
                invalidate();
                return true;
            default:
                // Other actions, such as extra pointers, are consumed without effect.
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStickers(canvas);
        if (currentSticker != null) {
            // Fills points with the corners used for the border below.
            updateIconPositions();
            canvas.drawLine(points[0], points[1], points[2], points[3], borderPaint);
            canvas.drawLine(points[0], points[1], points[4], points[5], borderPaint);
            canvas.drawLine(points[2], points[3], points[6], points[7], borderPaint);
            canvas.drawLine(points[4], points[5], points[6], points[7], borderPaint);
            for (StickerHandle icon : icons) {
                icon.drawIcon(canvas, iconPaint);
            }
        }
    }

    /** Draws the stickers alone, without the selection border and handles. */
    public void drawStickers(Canvas canvas) {
        for (Sticker sticker : stickers) {
            // Only DrawableStickers are drawn; any other kind of sticker is skipped.
            if (sticker instanceof DrawableSticker) {
                DrawableSticker drawableSticker = (DrawableSticker) sticker;
                canvas.save();
                // save and restore keep each sticker's matrix from carrying over to the next
                // sticker.
                canvas.concat(sticker.transformMatrix);
                drawableSticker.drawable.setBounds(drawableSticker.drawableBounds);
                drawableSticker.drawable.draw(canvas);
                canvas.restore();
            }
        }
    }

    static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    static float rotation(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
