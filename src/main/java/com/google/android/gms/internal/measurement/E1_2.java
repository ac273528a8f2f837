package com.google.android.gms.internal.measurement;

import android.content.Context;

import app.codec.StringResolver;
import app.gallaza.ui.GallazaViewModel;

/**
 * Title shown on the face-authentication screens after a failed attempt.
 */
public final class E1_2 {
    private E1_2() {
    }

    /**
     * The failure title in the app's language; the view model is the flow the attempt belongs to
     * and must be set up (a null one fails).
     */
    public static String a(Context context, GallazaViewModel viewModel) {
        viewModel.getClass();
        return StringResolver.resolve(context, "gallaza_failure_title");
    }
}
