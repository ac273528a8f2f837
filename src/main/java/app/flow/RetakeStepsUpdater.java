/*
 * Rebuilds the identification flow for a retake from the stored authentication result. The steps
 * to retake start a new RETAKE session on the upload coordinator. A second list, possibly with an
 * added NFC step, then replaces the view model's steps before document selection is signaled. The
 * NFC settings decide whether an NFC step is added, or, in a partner flow, whether NFC checks are
 * removed and NFC is switched off.
 */
package app.flow;

import app.gallaza.ui.AuthenticationResultHolder;
import app.gallaza.ui.GallazaViewModel;
import app.state.CroppingState;
import app.gallaza.flow.FlowStep;
import steps.StepItem;
import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.AuthenticationResultResponseInternal;
import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.RetakeSteps;
import com.gallaza.gallazaSdk.camerasession.documentscamerasession.ui.utils.ObservingIdentificationSessionEnum;
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.Step;
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo;
import com.gallaza.gallazaSdk.navigation.domain.models.NFCOptionalFlowType;
import identification.CybeDex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class RetakeStepsUpdater {
    public final GallazaViewModel viewModel;

    public RetakeStepsUpdater(GallazaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void updateSteps() {
        NFCOptionalFlowType type;
        GallazaViewModel vm1 = this.viewModel;
        AuthenticationResultHolder authResultHolder = vm1.getAuthResultHolder();
        // The result and its retake steps must be non-null; both are read without checks.
        AuthenticationResultResponseInternal authenticationResultResponse = (AuthenticationResultResponseInternal) authResultHolder.result.getValue();
        RetakeSteps retakeSteps = authenticationResultResponse.getRetakeSteps();
        // This list and the session's list below come from separate stepsToRetake calls on the
        // same input, so they hold equal steps.
        ArrayList retakeStepList = stepsToRetake(retakeSteps);
        CybeDex flow1 = (CybeDex) vm1.uploadCoordinator;
        // These getClass calls only force a NullPointerException if the coordinator or its
        // lifecycle owner is null.
        flow1.getClass();
        ArrayList updatedDocumentSteps = new ArrayList();
        flow1.lifecycleOwner.getClass();
        Iterator docIterator = stepsToRetake(retakeSteps).iterator();
        while (docIterator.hasNext()) {
            Step docStep = (Step) docIterator.next();
            // Each step becomes a StepItem carrying the step's toString text.
            updatedDocumentSteps.add(new StepItem(docStep.toString()));
        }
        // The session starts with the retake steps only; the NFC step added below goes only into
        // the view model's list.
        flow1.startIdentification(updatedDocumentSteps, ObservingIdentificationSessionEnum.RETAKE);
        ArrayList updatedSteps = new ArrayList();
        Iterator stepIterator = retakeStepList.iterator();
        while (stepIterator.hasNext()) {
            Step step = (Step) stepIterator.next();
            updatedSteps.add(new StepItem(step.toString()));
        }
        // NFC is appended only when NFC did not fail, a retry is requested, and the flow type is
        // neither NFC_OFF nor TRUSTED_SERVICE. For example, a front retake with nfcRetry true,
        // nfcFailed false and an NFC-on type gives FRONT, NFC.
        if ((!authenticationResultResponse.getNfcFailed() && authenticationResultResponse.getNfcRetry()) && ((type = (NFCOptionalFlowType) vm1.flowSettingsHolder.nfcFlowType) != NFCOptionalFlowType.NFC_OFF && type != NFCOptionalFlowType.TRUSTED_SERVICE)) {
            updatedSteps.add(new StepItem("NFC"));
        } else if (vm1.flowSettingsHolder.isPartnerFlowActive()) {
            CroppingState croppingState = vm1.currentFlowState;
            FlowStep flowStep = croppingState == null ? null : croppingState.flowStep;
            if (flowStep != null) {
                List steps = flowStep.getSteps();
                if (steps != null) {
                    CollectionsKt.removeAll(steps, CheckFunction.nfcCheck);
                }
            }
            if (((PartnerInfo) vm1.flowSettingsHolder.partnerInfo).isPartnerSecure()) {
                vm1.flowSettingsHolder.nfcFlowType = NFCOptionalFlowType.TRUSTED_SERVICE;
            } else {
                vm1.flowSettingsHolder.nfcFlowType = NFCOptionalFlowType.NFC_OFF;
            }
        }
        // Steps are reset before onDocumentSelected is called on the coordinator.
        vm1.resetSteps(updatedSteps);
        ((CybeDex) vm1.uploadCoordinator).onDocumentSelected();
    }

    /** The steps whose retake flag is false, in the order URJANET, FRONT, BACK, FACE. */
    private static ArrayList stepsToRetake(RetakeSteps retakeSteps) {
        ArrayList steps = new ArrayList();
        // A null flag leaves that step out, just like true; for example, urjanet null, front
        // false, back true and face false give FRONT, FACE.
        if (retakeSteps.getUrjanet() != null && !retakeSteps.getUrjanet()) {
            steps.add(Step.URJANET);
        }
        if (retakeSteps.getFront() != null && !retakeSteps.getFront()) {
            steps.add(Step.FRONT);
        }
        if (retakeSteps.getBack() != null && !retakeSteps.getBack()) {
            steps.add(Step.BACK);
        }
        if (retakeSteps.getFace() != null && !retakeSteps.getFace()) {
            steps.add(Step.FACE);
        }
        return steps;
    }

    /** The results screen's name: a retake starts by updating the steps to retake. */
    public final void start() {
        updateSteps();
    }
}
