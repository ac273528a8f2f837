// Stand-in for the local_auth plugin's (pub.dev, not served) authentication helper, under the name the tree uses.
package io.flutter.plugins.localauth;

import messaging.PendingReply;

/** An authentication in progress; g is the reply kept for the Dart call that started it. */
public class b {
    public final PendingReply g;

    public b(PendingReply reply) {
        this.g = reply;
    }
}
