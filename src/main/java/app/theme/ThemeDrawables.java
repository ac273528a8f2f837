package app.theme;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.talsano.surveys.entities.colors.MicroColorControlOpacity;
import com.talsano.surveys.entities.survey.theme.MicroColorScheme;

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

    /**
     * The rounded background of an answer row or option: the answer colour at the answer-background
     * opacity, and, when selected, outlined in the answer colour.
     */
    public static Drawable createBackground(Context context, MicroColorScheme colorScheme, boolean selected) {
        int answer = colorScheme.getAnswer();
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(com.ixrevan.sentry.h_2.a(255, MicroColorControlOpacity.AnswerBackground.getOpacityValue(), Color.red(answer), Color.green(answer), Color.blue(answer)));
        drawable.setCornerRadius(8f * density);
        if (selected) {
            drawable.setStroke(Math.round(2f * density), answer);
        }
        return drawable;
    }
}
