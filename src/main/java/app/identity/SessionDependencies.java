/*
 * Immutable holder that keeps a PhotoConfig and a FlowLogger together as public final fields.
 */
package app.identity;

import app.document.flow.FlowLogger;

import app.photo.PhotoConfig;

public final class SessionDependencies {

    public final PhotoConfig config;
    public final FlowLogger logger;

    public SessionDependencies(PhotoConfig config, FlowLogger logger) {
        this.config = config;
        this.logger = logger;
    }

}
