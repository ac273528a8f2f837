package app.liveness.observers;

import io.sentry.EnvelopeSender;
import io.sentry.ILogger;
import io.sentry.SendCachedEnvelopeFireAndForgetIntegration;
import io.sentry.SentryLevel;

import java.io.File;

/**
 * Sends the envelopes cached in one directory through an envelope sender, when the cached-envelope
 * integration asks for it (DelegatingAdapter.q builds one per cache directory).
 */
public final class DirectorySendTask implements SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForget {
   public final int kind;
   private final ILogger logger;
   private final String dirPath;
   private final EnvelopeSender sender;
   private final File directory;

   public DirectorySendTask(ILogger logger, String dirPath, EnvelopeSender sender, File directory, int kind) {
      this.kind = kind;
      this.logger = logger;
      this.dirPath = dirPath;
      this.sender = sender;
      this.directory = directory;
   }

   @Override
   public void send() {
      this.logger.log(SentryLevel.DEBUG, "Started processing cached files from %s", this.dirPath);
      this.sender.processDirectory(this.directory);
      this.logger.log(SentryLevel.DEBUG, "Finished processing cached files from %s", this.dirPath);
   }
}
