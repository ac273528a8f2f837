package app.outbox;

import io.sentry.ILogger;
import io.sentry.OutboxSender;
import io.sentry.SendCachedEnvelopeFireAndForgetIntegration;
import io.sentry.SentryLevel;

import java.io.File;

/**
 * Fire-and-forget task of the crash reporter's outbox integration, one class for several tasks;
 * kind selects the task. Kind 3 hands every envelope file cached in directory to processor, which
 * sends it and deletes it; path is the same directory as a string, for the log lines.
 */
public final class OutboxObserver implements SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForget {
    public final ILogger logger;
    public final String path;
    public final OutboxSender processor;
    public final File directory;
    public final int kind;

    public OutboxObserver(ILogger logger, String path, OutboxSender processor, File directory, int kind) {
        this.logger = logger;
        this.path = path;
        this.processor = processor;
        this.directory = directory;
        this.kind = kind;
    }

    @Override
    public void send() {
        if (this.kind != 3) {
            throw new IllegalStateException("OutboxObserver kind " + this.kind);
        }
        this.logger.log(SentryLevel.DEBUG, "Started processing cached files from %s", this.path);
        this.processor.processDirectory(this.directory);
        this.logger.log(SentryLevel.DEBUG, "Finished processing cached files from %s", this.path);
    }
}
