/*
 * Sends debug and error messages to the logger that LoggerProvider returns for a single fixed
 * name, fetched again on every call.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.utils;

import com.ixrevan.sns.internal.log.LoggerProvider;

public final class ProofaceLogger {

    public static final ProofaceLogger INSTANCE = new ProofaceLogger();

    // Default-argument variant of d: bit 4 of the mask drops the throwable.
    public static void dDefault(String tag, String message, Throwable e, int mask, Object unused) {
        // The trailing Object is ignored, and only the value 4 in the mask has any effect.
        d(tag, message, (mask & 4) != 0 ? null : e);
    }

    public static final void d(String tag, String message, Throwable e) {
        LoggerProvider.INSTANCE.getLogger("AcmeFaceCheck").d(tag, message, e);
    }

    /**
     * Unlike d, this is an instance method, so callers reach it through INSTANCE.
     */
    public final void e(String tag, String message, Throwable e) {
        LoggerProvider.INSTANCE.getLogger("AcmeFaceCheck").e(tag, message, e);
    }
}
