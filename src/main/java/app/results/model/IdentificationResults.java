package app.results.model;

import com.gallaza.gallazaSdk.identificationresults.data.models.InternalManualIdentificationStatus;

/**
 * The outcome of a finished manual review: its status and whether the identification was
 * flagged as suspected.
 */
public final class IdentificationResults {
    public final InternalManualIdentificationStatus manualIdentificationStatus;
    public final boolean suspected;

    public IdentificationResults(InternalManualIdentificationStatus manualIdentificationStatus, boolean suspected) {
        this.manualIdentificationStatus = manualIdentificationStatus;
        this.suspected = suspected;
    }
}
