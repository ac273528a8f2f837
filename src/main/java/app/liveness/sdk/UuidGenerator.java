package app.liveness.sdk;

import java.util.UUID;

/** Makes the random ids the liveness requests are sent with. */
public final class UuidGenerator {
    public final String next() {
        return UUID.randomUUID().toString();
    }
}
