/*
 * Reads one boolean and three color theme attributes, plus the screen density, from a Context once
 * at construction into final fields.
 */
package app.config2;

import com.google.android.material.resources.MaterialAttributes;

import com.google.android.material.color.MaterialColors;

import android.content.Context;

public final class ViewConfig {
    public final boolean enabled;
    public final int firstAttr;
    public final int secondAttr;
    public final int thirdAttr;
    public final float density;
    /**
     * Math.round gives 5 here, so DEFAULT_RADIUS is 5.
     */
    public static final int DEFAULT_RADIUS = (int)Math.round(5.1000000000000005);

    public ViewConfig(Context context) {
        // Missing attributes fall back to false for the boolean and to color 0 for the colors.
        this.enabled = MaterialAttributes.resolveBoolean(context, 2130969041, false);
        this.firstAttr = MaterialColors.getColor(context, 2130969040, 0);
        this.secondAttr = MaterialColors.getColor(context, 2130969039, 0);
        this.thirdAttr = MaterialColors.getColor(context, 2130968887, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
