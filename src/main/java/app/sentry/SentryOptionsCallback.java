package app.sentry;

import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum;

import io.sentry.Sentry;
import io.sentry.android.core.SentryAndroidOptions;

/**
 * The SDK's Sentry options when its backend asks for logging. Kind 9 is the face authentication's:
 * its events carry the face authentication's logging tag. Other kinds keep Sentry's options.
 */
public final class SentryOptionsCallback implements Sentry.OptionsConfiguration<SentryAndroidOptions> {
    public final int kind;

    public SentryOptionsCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void configure(SentryAndroidOptions options) {
        if (kind == 9) {
            options.setTag("type", GallazaLoggingTypeEnum.FACEAUTHENTICATION.getTag());
        }
    }
}
