// Stand-in for the second identity SDK's logger registry (com.ixrevan.sns core, not served): named loggers that write
// to the device log.
package com.ixrevan.sns.internal.log;

import android.util.Log;

public final class LoggerProvider {
    public static final LoggerProvider INSTANCE = new LoggerProvider();

    /** Writes under the logger's name followed by the caller's tag. */
    public static final class Logger {
        private final String name;

        Logger(String name) {
            this.name = name;
        }

        public void d(String tag, String message, Throwable e) {
            Log.d(name + "/" + tag, message, e);
        }

        public void e(String tag, String message, Throwable e) {
            Log.e(name + "/" + tag, message, e);
        }
    }

    public Logger getLogger(String name) {
        return new Logger(name);
    }
}
