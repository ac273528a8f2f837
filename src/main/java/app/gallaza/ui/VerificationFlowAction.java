/*
 * Zero-argument action bound to a GallazaViewModel, with the case index choosing one of two jobs.
 * Case 0 builds an internal logging handler from the view model's current document-types and
 * provider-list values. Any other case resets the steps from the current step name and tells the
 * flow listener about the loaded steps. It then registers every Step constant by name and sets
 * exactly one navigation event, chosen from the flow-finished flag and the partner settings.
 */
package app.gallaza.ui;

import kotlin.Unit;

import androidx.lifecycle.MutableLiveData;

import com.gallaza.gallazaSdk.api.logging.GallazaLoggingHandlerUseCase;
import com.gallaza.gallazaSdk.api.models.GallazaOnBoardingViewTypeEnum;
import com.gallaza.gallazaSdk.api.models.IssuingCountrySkippedEnum;
import com.gallaza.gallazaSdk.api.ui.GallazaUISettingsV2;
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.Step;
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo;
import com.gallaza.gallazaSdk.liveness.idcheck.presentation.models.ZoomIdCheckInitializationParentVC;
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase;

import app.crash.PartnerInfoHolder;
import app.dispatch2.SdkConfigHolder;
import kotlin.jvm.functions.Function0;
import bootstrap.SdkMarker;
import app.flow.BooleanEvent;
import navigation.FlowNavigationEvents;
import navigation.ZoomIdCheckEvent;
import steps.StepRegistry;
import kotlin.jvm.internal.Lambda;

import java.util.NoSuchElementException;

public final class VerificationFlowAction extends Lambda implements Function0 {
    public final int caseIndex;

    public final GallazaViewModel viewModel;

    public VerificationFlowAction(GallazaViewModel viewModel, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                GallazaViewModel model = this.viewModel;
                // getValue returns what each LiveData holds right now, null if it was never set;
                // the last three constructor arguments are null.
                return new GallazaInternalLoggingHandlerUseCase((SdkMarker) model.documentTypesState.getValue(), (GallazaLoggingHandlerUseCase) model.providerListState.getValue(), null, null, null);
            default:
                GallazaViewModel owner = this.viewModel;
                String stepKey = owner.currentFlowState.flowStep.currentStepName();
                // Runs first, before the flow listener or any navigation event sees the state.
                owner.resetSteps(stepKey);
                // The server took the document, so its flow is loaded: the step tracker
                // (identification.CybeDex) starts on the flow's steps.
                identification.FlowListener flowListener = owner.getFlowListener();
                // Without a listener, the step list is skipped, but registration and navigation
                // still happen.
                if (flowListener != null) {
                    java.util.ArrayList<steps.StepItem> stepItems = new java.util.ArrayList<>();
                    for (model.FlowStep step : owner.getStepsHolder().getFlow().getSteps()) {
                        stepItems.add(new steps.StepItem(step.stepName()));
                    }
                    // The same list is passed as both arguments.
                    flowListener.onFlowLoaded(new app.steps.FlowStep(stepItems, stepItems));
                }
                StepRegistry storageDirProvider = owner.storageDirProvider;

                // Registers names in enum declaration order, one register call per constant.
                Step[] allSteps = Step.values();

                int nextIndex = 0;
                while (nextIndex < allSteps.length) {
                    int index = nextIndex++;

                    String stepName;
                    try {
                        stepName = allSteps[index].name();
                    } catch (ArrayIndexOutOfBoundsException e) {
                        throw new NoSuchElementException(e.getMessage());
                    }
                    storageDirProvider.register(stepName);
                }
                SdkConfigHolder viewModelState = owner.viewModelState;
                // A finished flow always proceeds. Otherwise, with document onboarding shown and
                // view type SINGLE, the ID-check event is sent only if the issuing country was not
                // skipped and the partner uses that check; if not, single onboarding is sent. In
                // every other unfinished case, the partner's ID-check flag alone picks the
                // ID-check event or proceed. Example: unfinished, onboarding shown, SINGLE,
                // country skipped, check on gives singleOnboardingEvent; the same with onboarding
                // skipped gives the ID-check event.
                boolean flowFinished = viewModelState.isFlowFinished();
                MutableLiveData navigationEvents = (MutableLiveData) viewModelState.navigationEvents;
                if (!flowFinished) {
                    PartnerInfoHolder partnerInfoHolder = (PartnerInfoHolder) viewModelState.partnerInfoHolder;
                    if (!((PartnerInfo) partnerInfoHolder.partnerInfo).getSkipDocumentOnboarding()) {
                        GallazaOnBoardingViewTypeEnum onBoardingViewType = ((GallazaUISettingsV2) partnerInfoHolder.uiSettings).getGallazaOnBoardingViewTypeEnum();
                        // A switch on a null enum throws NullPointerException, so the view type
                        // must be set whenever onboarding is shown; any value other than SINGLE
                        // breaks out to the general check below.
                        switch (onBoardingViewType) {
                            case SINGLE:
                                if (((PartnerInfoHolder) viewModelState.partnerInfoHolder).issuingCountrySkipped() == IssuingCountrySkippedEnum.IssuingCountryNotSkipped
                                        && ((PartnerInfo) ((PartnerInfoHolder) viewModelState.partnerInfoHolder).partnerInfo).getUseZoomIdCheck()) {
                                    navigationEvents.setValue(new BooleanEvent(new ZoomIdCheckEvent((ZoomIdCheckInitializationParentVC) ((PartnerInfoHolder) viewModelState.partnerInfoHolder).initializationParent)));
                                    // Returning here keeps the general navigation below from
                                    // running, so only one event is set.
                                    return Unit.INSTANCE;
                                }
                                navigationEvents.setValue(new BooleanEvent(FlowNavigationEvents.singleOnboardingEvent));
                                return Unit.INSTANCE;
                            default:
                                break;
                        }
                    }
                    if (((PartnerInfo) ((PartnerInfoHolder) viewModelState.partnerInfoHolder).partnerInfo).getUseZoomIdCheck()) {
                        navigationEvents.setValue(new BooleanEvent(new ZoomIdCheckEvent((ZoomIdCheckInitializationParentVC) ((PartnerInfoHolder) viewModelState.partnerInfoHolder).initializationParent)));
                    } else {
                        navigationEvents.setValue(new BooleanEvent(FlowNavigationEvents.proceedEvent));
                    }
                } else {
                    navigationEvents.setValue(new BooleanEvent(FlowNavigationEvents.proceedEvent));
                }
                return Unit.INSTANCE;
        }
    }
}
