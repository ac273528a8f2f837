/*
 * An AppCompat text field that loads its typeface from assets/fonts/<name>. The name comes from
 * the first attribute of editTextFont in XML, or from setCustomFont, which takes precedence.
 * Font-loading failures are caught and printed, leaving the current typeface.
 */
package com.gallaza.gallazaSdk.uicomponents;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import styleable.CustomFontAttrs;

import androidx.appcompat.widget.AppCompatEditText;

public class GallaZaEditText extends AppCompatEditText {
    
    public GallaZaEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs, null);
    }

    public GallaZaEditText(Context context) {
        // No attributes are passed, so no font is applied until setCustomFont is called.
        super(context, null);
    }

    public GallaZaEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context, attrs, null);
    }

    /**
     * The font precedence is viewFont, then the XML attribute, then no change. A missing asset
     * makes createFromAsset throw, and the catch below absorbs it.
     */
    private void applyCustomFont(Context context, AttributeSet attrs, String viewFont) {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getCustomFont(Context context, AttributeSet attrs) {
        TypedArray a = null;
        try {
            a = context.obtainStyledAttributes(attrs, CustomFontAttrs.editTextFont, 0, 0);
            // Reads the first entry of the editTextFont array; null when the attribute is unset.
            return a.getString(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (a != null) {
                // The finally block recycles the TypedArray on both the return path and the
                // exception path.
                a.recycle();
            }
        }
        return null;
    }

    public void setCustomFont(Context context, String viewFont) {
        // With attrs null, a non-null viewFont decides the typeface, and a null viewFont usually
        // changes nothing.
        applyCustomFont(context, null, viewFont);
    }
}
