// Stands in for PhotoView 2.x's com.github.chrisbanes.photoview.PhotoView: an ImageView that fits its image, zooms
// it by pinch or double tap between 1x and getMaximumScale(), pans it when zoomed, and fires its click listener on a
// single tap. A parent (a ViewPager) keeps horizontal swipes while the image is not zoomed or is panned to an edge.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    /** Fits the image into the view; null until the constructor has run. */
    private Matrix baseMatrix;
    /** The zoom and pan on top of the fit. */
    private Matrix zoomMatrix;
    private float maximumScale = 3f;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        baseMatrix = new Matrix();
        zoomMatrix = new Matrix();
        super.setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                performClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap toggles between 1x and the maximum here, whereas the library's
                // PhotoView steps through its minimum, medium and maximum scales.
                float target = getScale() < maximumScale - 0.01f ? maximumScale : 1f;
                zoomBy(target / getScale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scaleDetector.isInProgress() || getScale() <= 1.01f) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
                float before = zoomValue(Matrix.MTRANS_X);
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                keepInBounds();
                // Panned against an edge: let the parent take the swipe.
                boolean atEdge = Math.abs(zoomValue(Matrix.MTRANS_X) - before) < Math.abs(distanceX) / 2;
                getParent().requestDisallowInterceptTouchEvent(!atEdge);
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
        });
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    public void setMaximumScale(float maximumScale) {
        // A value below 1 is raised to 1 here, whereas the library's PhotoView throws
        // IllegalArgumentException when the maximum is not above its medium scale.
        this.maximumScale = Math.max(1f, maximumScale);
        if (getScale() > this.maximumScale) {
            zoomBy(this.maximumScale / getScale(), getWidth() / 2f, getHeight() / 2f);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1.01f);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /** Centres the image at 1x, as large as fits the view. */
    private void fitImage() {
        if (baseMatrix == null) {
            return;
        }
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        zoomMatrix.reset();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && viewWidth > 0 && viewHeight > 0) {
            // The image is always fitted and centred here, whatever scale type is set, whereas the
            // library's PhotoView fits it by its chosen scale type, FIT_CENTER by default.
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /** Matrix.MSCALE_X is the zoom, Matrix.MTRANS_X the horizontal pan. */
    private float zoomValue(int index) {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[index];
    }

    private float getScale() {
        return zoomValue(Matrix.MSCALE_X);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        float target = Math.max(1f, Math.min(maximumScale, scale * factor));
        zoomMatrix.postScale(target / scale, target / scale, focusX, focusY);
        keepInBounds();
    }

    /** Centres the image on an axis where it is smaller than the view, else keeps the view covered. */
    private void keepInBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            applyMatrix();
            return;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix().mapRect(rect);
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        zoomMatrix.postTranslate(correction(rect.left, rect.right, viewWidth),
                correction(rect.top, rect.bottom, viewHeight));
        applyMatrix();
    }

    private static float correction(float start, float end, float size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }

    private Matrix drawMatrix() {
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(zoomMatrix);
        return matrix;
    }

    private void applyMatrix() {
        setImageMatrix(drawMatrix());
    }
}
