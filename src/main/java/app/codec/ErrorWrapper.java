package app.codec;

import android.util.Log;

import java.util.ArrayList;

/**
 * Turns a failure into the reply that a channel sends back: the error's text, its class name and
 * its cause with the stack trace.
 */
public final class ErrorWrapper {
    public static ArrayList<Object> wrap(Throwable error) {
        ArrayList<Object> reply = new ArrayList<>(3);
        reply.add(error.toString());
        reply.add(error.getClass().getSimpleName());
        reply.add("Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error));
        return reply;
    }
}
