package app.dispatch;

import java.util.Map;

import app.capture.TaggedDispatcher;

import com.facetec.sdk.FaceTecFaceScanResultCallback;
import com.facetec.sdk.FaceTecIDScanResultCallback;
import com.gallaza.gallazaSdk.liveness.idcheck.domain.models.LivenessEnrollmentResponseModel;
import com.gallaza.gallazaSdk.liveness.idcheck.domain.models.LivenessIdCheckStatus;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

import liveness.session.LivenessSessionProcessor;

import org.json.JSONObject;

import patterns.ReplacementRule;

/**
 * One-argument callback shared by several screens; kind selects what invoke() does with the two
 * objects it holds.
 */
public final class DispatchLambda implements Function1 {
    public final Object first;
    public final Object second;
    public final int kind;

    public DispatchLambda(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            case 21: {
                // Survey text placeholders: the rule in second turns the match into its text, from the
                // values that the dispatcher in first keeps (when it keeps a map).
                Object values = ((TaggedDispatcher) first).target;
                return ((ReplacementRule) second).replacement((MatchResult) argument, values instanceof Map ? (Map) values : null);
            }
            case 19:
                // The ID check's answer (liveliness/verify-id/v3, read as JSON): a read ID scan lets the
                // vendor's session end in success, anything else cancels the ID scan and ends the session.
                if (((JSONObject) argument).optBoolean("success")) {
                    ((FaceTecIDScanResultCallback) second).succeed();
                } else {
                    ((FaceTecIDScanResultCallback) second).cancel();
                    ((LivenessSessionProcessor) first).onSessionCancelled();
                }
                return Unit.INSTANCE;
            case 20: {
                // The enrollment answer for the ID check's face scan: success finishes the processor's
                // liveness status, which releases its waiting ID-scan upload, and lets the vendor go on
                // to the ID scan; anything else cancels the session.
                LivenessSessionProcessor processor = (LivenessSessionProcessor) first;
                if (Boolean.TRUE.equals(((LivenessEnrollmentResponseModel) argument).getSuccess())) {
                    processor.getLivenessStatus().onNext(LivenessIdCheckStatus.FINISHED);
                    ((FaceTecFaceScanResultCallback) second).succeed();
                } else {
                    ((FaceTecFaceScanResultCallback) second).cancel();
                    processor.onSessionCancelled();
                }
                return Unit.INSTANCE;
            }
            case 25:
                // The enrollment answer for a FaceTec face scan: true lets the vendor's screen end in
                // success, anything else cancels the scan.
                if (Boolean.TRUE.equals(argument)) {
                    ((FaceTecFaceScanResultCallback) second).succeed();
                } else {
                    ((FaceTecFaceScanResultCallback) second).cancel();
                }
                return Unit.INSTANCE;
            case 3:
                // A matrix row's comment was edited: the text is kept on its option (second: the adapter's
                // refresh of the validation).
                ((app.ui2.Option) first).detail = (String) argument;
                ((kotlin.jvm.functions.Function0) second).invoke();
                return Unit.INSTANCE;
            case 4: {
                // A matrix row was opened (argument: its index): after a short wait the list scrolls the
                // row after it to the top, unless the fragment's view is gone by then.
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) first;
                int index = (Integer) argument;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()),
                        kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, continuation) -> app.ui2.DelayedScrollCoroutineKt.delayedScroll(fragment.requireContext(), index,
                                (androidx.recyclerview.widget.LinearLayoutManager) second, continuation));
                return Unit.INSTANCE;
            }

            case 13:
                // The provider login's answer after an MFA response code (SwitchLambda 5): the login
                // controller in first handles it for the activity in second.
                app.verification.UrjanetLoginController.handleLoginResponse((app.verification.UrjanetLoginController) first, (com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetLoginResponse) argument, (com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity) second);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No action for kind " + kind);
        }
    }
}
