package app.theme;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** Backgrounds that the survey question views share. */
public final class ThemeDrawables {
    private ThemeDrawables() {
    }

    /**
     * A see-through background for a question text, with corners rounded by cornerRadiusDp, so the
     * text sits on the card's own colour.
     */
    public static Drawable createTextBackground(Context context, float cornerRadiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.TRANSPARENT);
        drawable.setCornerRadius(cornerRadiusDp * context.getResources().getDisplayMetrics().density);
        return drawable;
    }
}
