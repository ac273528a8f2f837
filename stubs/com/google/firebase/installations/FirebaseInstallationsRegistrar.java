// Stand-in for Firebase Installations' component registrar (com.google.firebase:firebase-installations; Google's repository, served by no reachable registry).
package com.google.firebase.installations;

import core.lazy.ComponentLookup;

import java.util.UUID;

public final class FirebaseInstallationsRegistrar {
    private static String installationId;

    /** The installations component: an id made once per process. */
    public static synchronized Object a(ComponentLookup lookup) {
        if (installationId == null) {
            installationId = UUID.randomUUID().toString().replace("-", "");
        }
        return installationId;
    }
}
