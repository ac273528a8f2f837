/*
 * Draws a translucent overlay over the whole view, with a see-through rectangular window and an
 * outline stroked around that window. setValuesForRectangle stores the window bounds and builds
 * the clearing paint and both rectangles. onDraw then fills the canvas, erases the slightly larger
 * window rectangle and strokes the outline on top. Until setValuesForRectangle has run, the
 * clearing rectangle, its paint and the outline are all null, so only the fill is drawn.
 */
package com.gallaza.gallazaSdk.idenfycore.ui.customviews;

import app.codec.DensityUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.gallaza.gallazaSdk.R;

public class CustomViewHolder extends View {
    Rect rectangle;
    Paint strokeRectangle = new Paint();
    public int transparentBackgroundColor;
    private boolean shouldDrawRectangle;
    RectF transParentBackground;
    int left;
    int top;
    int right;
    int bottom;

    private Paint mBackgroundPaint;
    int layoutHeight;
    int layoutWidth;

    public CustomViewHolder(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.shouldDrawRectangle = true;
        // The value read here is replaced by a different color resource each time onDraw runs with
        // drawing enabled, so it lasts only until the first such draw.
        transparentBackgroundColor = getResources().getColor(R.color.transparentBackground);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        if (shouldDrawRectangle) {
            transparentBackgroundColor = getResources().getColor(R.color.transparentBackground2);
            // Order matters: the fill comes first so the clear below can punch through it, and the
            // outline comes last so the cleared window does not erase it.
            canvas.drawColor(transparentBackgroundColor);

            if (transParentBackground != null && mBackgroundPaint != null) {
                canvas.drawRect(transParentBackground, mBackgroundPaint);
            }

            strokeRectangle.setStyle(Paint.Style.STROKE);
            strokeRectangle.setColor(getResources().getColor(R.color.rectangleStroke));
            // The paint is reconfigured on every draw, with a stroke width of 2 dp converted to
            // pixels.
            strokeRectangle.setStrokeWidth(DensityUtils.dpToPx(2));

            if (rectangle != null && shouldDrawRectangle) {
                canvas.drawRect(rectangle, strokeRectangle);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Stores the new size only when it differs from the stored one.
        if ((layoutHeight != h) || (layoutWidth != w)) {
            layoutHeight = h;
            layoutWidth = w;
        }
    }

    public void setValuesForRectangle(int left, int top, int right, int bottom) {
        this.shouldDrawRectangle = true;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        // Only left and right are put in order; top and bottom are kept as given. Example: (300,
        // 50, 100, 400) stores left 100 and right 300.
        if (left > right) {
            this.left = right;
            this.right = left;
        }

        // A hardware layer gives the view its own off-screen buffer, so the CLEAR paint erases
        // this view's pixels to transparent and whatever lies beneath shows through.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Clearing paint cuts a transparent window out of the dimmed background
        this.mBackgroundPaint = new Paint();
        this.mBackgroundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // The window reaches 3 px past the outline on each side: with left 100 and top 50, the
        // cleared rectangle starts at (97, 47).
        transParentBackground = new RectF(this.left - 3, this.top - 3, this.right + 3, this.bottom + 3);
        rectangle = new Rect(this.left, this.top, this.right, this.bottom);
    }
}
