package com.ixrevan.sns.internal.features.presentation.videoident.presentation;

/** Stand-in for the second identity SDK's (com.ixrevan.sns, vendor, not served) video-ident view state: only what this tree's merged dispatchers name; the vendor's handling is not here. */
public class SNSViewState {
    /** A state that shows video. */
    public static class StateWithVideo {
    }
}
