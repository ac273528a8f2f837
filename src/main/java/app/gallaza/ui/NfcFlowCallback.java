/*
 * Single-argument callback for a GallazaViewModel, with the case index picking the job. Case 0
 * takes a list of flow names and reads the partner settings to decide whether NFC is required or
 * optional. It then builds the final flow list, stores it in the view model and its cache, and
 * posts success with the captured AuthenticationResultData. Any other case takes a message string,
 * publishes it as an event and starts fetching document types.
 */
package app.gallaza.ui;

import kotlin.Unit;

import androidx.lifecycle.MutableLiveData;

import com.gallaza.gallazaSdk.idenfycore.networking.Resource;
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo;
import com.gallaza.gallazaSdk.navigation.domain.models.NFCOptionalFlowType;

import app.crash.PartnerInfoHolder;
import kotlin.jvm.functions.Function1;
import auth.AuthenticationResultData;
import app.flow.BooleanEvent;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class NfcFlowCallback extends Lambda implements Function1 {
    public final int caseIndex;

    public final GallazaViewModel viewModel;



    public final AuthenticationResultData flowState;

    public NfcFlowCallback(GallazaViewModel viewModel, AuthenticationResultData authenticationResultData, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.flowState = authenticationResultData;
    }

    public final Object invoke(Object input) {
        switch (this.caseIndex) {
            case 0:
                List<String> flows = (List) input;

                GallazaViewModel model = this.viewModel;

                boolean nfcOptional = false;
                // flowSettingsHolder and its partnerInfo must already be set, or this throws.
                boolean nfcRequired = ((PartnerInfo) model.flowSettingsHolder.partnerInfo).getNfcRequired();
                PartnerInfoHolder holder = model.flowSettingsHolder;
                if (holder != null && holder.partnerInfo != null && ((PartnerInfo) holder.partnerInfo).getNfcOptional()) {
                    // Example: if the partner allows optional NFC and nfcFlowType is null, both
                    // inequality tests pass and nfcOptional becomes true; with NFC_OFF it stays
                    // false.
                    PartnerInfoHolder optionalHolder = model.flowSettingsHolder;
                    // Optional NFC stays enabled unless it was switched off or handled by a trusted service.
                    if (((optionalHolder == null || (NFCOptionalFlowType) optionalHolder.nfcFlowType != NFCOptionalFlowType.NFC_OFF) && (optionalHolder == null || (NFCOptionalFlowType) optionalHolder.nfcFlowType != NFCOptionalFlowType.TRUSTED_SERVICE))) {
                        nfcOptional = true;
                    }
                }
                // The builder's result must be an ArrayList, or the cast throws
                // ClassCastException.
                ArrayList flowList = (ArrayList) builders.SurveyListBuilder.build(flows, nfcRequired, nfcOptional);


                model.flowSettingsHolder.flowList = flowList;
                // setValue needs the main thread. The list is stored everywhere before success is
                // posted, and postValue delivers later, so loading observers find availableFlows
                // already filled.
                model.busyLiveData.setValue(flowList);
                AuthenticationResultData authenticationResultData = model.cacheManager;
                if (authenticationResultData != null) {
                    authenticationResultData.availableFlows = flowList;
                }
                model.loadingLiveData.postValue(Resource.success(this.flowState));
                return Unit.INSTANCE;
            default:
                ((MutableLiveData) this.viewModel.settings.eventLiveData).setValue(new BooleanEvent((String) input));
                // Runs after the event is set, so observers see the message before document types
                // start loading.
                this.viewModel.fetchDocumentTypes(this.flowState);
                return Unit.INSTANCE;
        }
    }
}
