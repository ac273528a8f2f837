package com.ixrevan.sns.internal.features.presentation.videoident.presentation;

/** Stand-in for the second identity SDK's (com.ixrevan.sns, vendor, not served) video-ident language view model: only what this tree's merged dispatchers name; the vendor's handling is not here. */
public class LanguageSelectionViewModel {
    /** The language list's state. */
    public static class ViewState {
        /** One language of the list. */
        public static class Language {
        }
    }
}
