package com.ixrevan.sns.internal.features.presentation.videoident.presentation;

import android.view.View;

/** Stand-in for the second identity SDK's (com.ixrevan.sns, vendor, not served) video-ident language list: only what this tree's merged dispatchers name; the vendor's handling is not here. */
public class LanguageItemAdapter {
    /** A language row. */
    public static class LanguageItemViewHolder {
        /** Click on a language row. */
        public static void a(LanguageItemAdapter adapter, LanguageSelectionViewModel.ViewState.Language language, View view) {
        }
    }
}
