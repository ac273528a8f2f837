package app.documents;

import app.crash.PartnerInfoHolder;

/**
 * The partner's config for the document side; BackActionProvider 12 sets it after building the
 * holder.
 */
public final class DocumentConfigHolder {
    public PartnerInfoHolder clientConfig;
}
