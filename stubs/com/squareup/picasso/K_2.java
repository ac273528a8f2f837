// Stand-in for Picasso's internal utilities (com.squareup.picasso, treated here as not served).
package com.squareup.picasso;

/** Holds the builder that main-thread cache keys are written into. */
public final class K_2 {
    public static final StringBuilder a = new StringBuilder();

    private K_2() {
    }
}
