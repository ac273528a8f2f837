package styleable;

import com.gallaza.gallazaSdk.R;

/**
 * The font attribute sets of the SDK's text views, buttons and edit texts.
 */
public final class CustomFontAttrs {
    public static final int[] textViewFont = R.styleable.textViewFont;
    public static final int[] buttonFont = R.styleable.buttonFont;
    public static final int[] editTextFont = R.styleable.editTextFont;
}
