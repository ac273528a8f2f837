// Stand-in for a key-event reply holder of the plugin engine (Flutter KeyEventChannel; not served by a registry).
package com.ixrevan.sns.internal.features.presentation.geo;

/** Holds the response handler (c_3) that a key event's reply goes to. */
public class h_2 {
    public Object c_3;

    public h_2(Object responseHandler) {
        this.c_3 = responseHandler;
    }
}
