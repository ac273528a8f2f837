// Stand-in for the BrimeLio session-replay SDK's rrweb mouse interaction types (renamed analytics SDK; not served by a registry).
package com.brimelio.internal.replay;

/** The touch interactions that replay records. */
public enum RRMouseInteraction {
    TouchStart,
    TouchEnd
}
