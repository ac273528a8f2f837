/*
 * An AppCompat text view that loads its typeface from assets/fonts/<name> and can underline its
 * text. The settings come from the textViewFont attributes in XML, where index 0 is the font and
 * index 1 the underline, or from setCustomFont, whose explicit values win. Errors are caught and
 * printed, so a bad font name leaves the view as it was.
 */
package com.gallaza.gallazaSdk.uicomponents;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import styleable.CustomFontAttrs;

public class GallaZaTextView extends AppCompatTextView {

    public GallaZaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Styles the view from XML attributes at inflation time.
        applyCustomFont(context, attrs, null, null);
    }

    public GallaZaTextView(Context context) {
        // Nothing is styled here because no attributes are available; call setCustomFont
        // afterwards.
        super(context, null);
    }

    public GallaZaTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context, attrs, null, null);
    }

    /**
     * The typeface is chosen first, then the underline flag, so a font-loading exception skips the
     * underline step as well.
     */
    private void applyCustomFont(Context context, AttributeSet attrs, String viewFont, Boolean underline) {
        try {
            String customFont = getCustomFont(context, attrs);
            if (viewFont != null) {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + viewFont);
                setTypeface(typeface);
            } else {
                if (customFont != null) {
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + customFont);
                    setTypeface(typeface);
                }
            }

            // A non-null value sets or clears the underline; null falls back to the XML
            // attribute.
            if (underline != null) {
                // Setting uses OR and clearing uses AND-NOT, so only the underline bit changes.
                setPaintFlags(underline ? getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG
                        : getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            } else {
                // This fallback can add an underline but never removes one.
                if (hasUnderline(context, attrs)) {
                    setPaintFlags(getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getCustomFont(Context context, AttributeSet attrs) {
        TypedArray a = null;
        try {
            a = context.obtainStyledAttributes(attrs, CustomFontAttrs.textViewFont, 0, 0);
            // Returns the font name at index 0, or null when the attribute is unset or reading
            // fails.
            return a.getString(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (a != null) {
                a.recycle();
            }
        }
        return null;
    }

    private boolean hasUnderline(Context context, AttributeSet attrs) {
        TypedArray a = null;
        try {
            a = context.obtainStyledAttributes(attrs, CustomFontAttrs.textViewFont, 0, 0);
            // Index 1 defaults to false, which leaves the paint flags unchanged.
            return a.getBoolean(1, false);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (a != null) {
                a.recycle();
            }
        }
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Only delegates; drawing is the same as the parent's.
        super.onDraw(canvas);
    }

    public void setCustomFont(Context context, String viewFont, Boolean hasUnderline) {
        // Passing null for hasUnderline leaves an existing underline in place; pass false to clear
        // it.
        applyCustomFont(context, null, viewFont, hasUnderline);
    }

}
