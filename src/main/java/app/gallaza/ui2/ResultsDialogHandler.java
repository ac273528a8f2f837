/*
 * Serves as a one-argument callback for an IdentificationResultsFragment, and caseIndex chooses
 * one of four jobs. Case 0 continues verification on a true Boolean and then clears the view
 * model's liveData. Case 1 shows an error string. Case 2 takes a message and an authentication
 * result, sets up the continue button and texts, and may open an MRZ dialog or a
 * document-not-found dialog through the fragment's SdkController. Any other index updates every
 * result step's state and icon from the result's retake flags, refreshes the adapter and schedules
 * a ResultsStepsRunnable.
 */
package app.gallaza.ui2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import kotlin.Unit;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.bridge.DialogState;

import app.codec.ViewClickBinder;

import app.crash.PartnerInfoHolder;

import app.dialogs.DialogButtonAction;

import app.dialogs.ResultsStepsRunnable;

import app.state.CroppingState;

import app.gallaza.ui.GallazaViewModel;

import app.identity3.IdentificationViewModel;

import app.liveness.observers.SdkController;

import app.results.adapter.ResultStepAdapter;

import app.results.model.ResultStep;

import model.FlowStep;

import model.CustomStep;

import model.RegularStep;

import app.steps.DocumentStepItem;

import app.text.TextBinder;

import app.ui2.ClickListener;

import app.view.ViewUtils;

import com.gallaza.gallazaSdk.R;
import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.AuthenticationResultResponseInternal;
import com.gallaza.gallazaSdk.api.models.IssuingCountrySkippedEnum;
import com.gallaza.gallazaSdk.core.domain.models.GallazaProcessingStatus;
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.DocumentTypeEnum;
import com.gallaza.gallazaSdk.identificationresults.presentation.state.IdentificationResultsStepStateEnum;

import identification.FlowListener;

import identification.CybeDex;

import java.util.List;

public final class ResultsDialogHandler extends Lambda implements Function1 {
    /**
     * Values 0, 1 and 2 select their own branches; any other value falls into the step-update
     * branch, so the type of the argument passed must match the index.
     */
    public final int caseIndex;
    public final IdentificationResultsFragment fragment;

    public ResultsDialogHandler(IdentificationResultsFragment identificationResultsFragment, int i) {
        super(1);
        this.caseIndex = i;
        this.fragment = identificationResultsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                Boolean bool = (Boolean) obj;
                // A null or false value is ignored; only an explicit true continues.
                if (bool != null && bool.booleanValue()) {
                    IdentificationResultsFragment identificationResultsFragment = this.fragment;
                    // Verification is continued first, and the liveData is reset to null only
                    // afterwards.
                    identificationResultsFragment.continueVerification();
                    // The fragment's viewModel must be non-null here, since the reset below
                    // dereferences it without a check.
                    GallazaViewModel gallazaViewModel = null;
                    GallazaViewModel gallazaViewModel2 = identificationResultsFragment.viewModel;
                    if (gallazaViewModel2 != null) {
                        gallazaViewModel = gallazaViewModel2;
                    }
                    gallazaViewModel.uiLiveDataHolder.liveData.setValue(null);
                }
                return unit;
            case 1:
                // The argument must be a String (or null) for this cast to succeed.
                this.fragment.showErrorMessage((String) obj);
                return unit;
            case 2:
                // The first item is the message text shown in the message view and at the top of
                // the not-found dialog; the second is the authentication result that drives the
                // rest of this branch.
                Pair answerItem = (Pair) obj;
                String str = (String) answerItem.getFirst();
                AuthenticationResultResponseInternal authenticationResultResponseInternal = (AuthenticationResultResponseInternal) answerItem.getSecond();
                IdentificationResultsFragment identificationResultsFragment2 = this.fragment;
                identificationResultsFragment2.getClass();
                // This listener is bound to the continue button further down, after the adapter
                // has been refreshed.
                ClickListener clickListener = new ClickListener(identificationResultsFragment2, authenticationResultResponseInternal, 2);
                IdentificationViewModel identificationViewModel = identificationResultsFragment2.resultValidator;
                identificationViewModel.getClass();
                // When no attempts are left, the continue button's text is replaced; otherwise the
                // button keeps whatever text it already had.
                if (!IdentificationViewModel.hasAttemptsLeft(authenticationResultResponseInternal)) {
                    TextView textView = identificationResultsFragment2.continueButton;
                    textView.setText(identificationResultsFragment2.getString(R.string.gallaza_continue));
                }
                RecyclerView.Adapter s_2 = identificationResultsFragment2.resultsAdapter;
                s_2.notifyDataSetChanged();
                View view = identificationResultsFragment2.continueButton;
                view.setOnClickListener(clickListener);
                TextView textView2 = identificationResultsFragment2.titleView;
                TextBinder.setText(textView2, identificationResultsFragment2.getString(R.string.gallaza_continue_title));
                TextView textView3 = identificationResultsFragment2.messageView;
                TextBinder.setText(textView3, str);
                // Only an explicit FALSE for mrzFound opens the MRZ dialog; a null or TRUE value
                // goes on to the document-not-found check.
                if (Intrinsics.areEqual(authenticationResultResponseInternal.getMrzFound(), Boolean.FALSE)) {
                    SdkController sdkController = identificationResultsFragment2.flowHelper;
                    // Without a flowHelper, no dialog is shown and the continue button is not
                    // auto-proceeded either.
                    if (sdkController != null) {
                        MrzContinueAction mrzContinueAction = new MrzContinueAction(identificationResultsFragment2, authenticationResultResponseInternal, 0);
                        MrzBackButtonAction mrzBackButtonAction = new MrzBackButtonAction(identificationResultsFragment2, 1);
                        Dialog alertDialogHandle = (AlertDialog) sdkController.extra;
                        // The MRZ dialog is kept in the controller's extra slot, and a dialog that
                        // is still showing is never replaced, so repeated results do not stack
                        // dialogs.
                        if (alertDialogHandle == null || !alertDialogHandle.isShowing()) {
                            Context hostActivity = (AppCompatActivity) sdkController.settings;
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(hostActivity, R.style.GallazaFullWidthDialog);
                            View inflate = ((LayoutInflater) sdkController.data).inflate(R.layout.gallaza_dialog_mrz_suspected, null);
                            TextView textView4 = (TextView) inflate.findViewById(R.id.gallaza_mrz_suspected_title);
                            TextView textView5 = (TextView) inflate.findViewById(R.id.gallaza_mrz_suspected_message);
                            Button button = (Button) inflate.findViewById(R.id.gallaza_mrz_suspected_positive_button);
                            AppCompatImageView appCompatImageView = (AppCompatImageView) inflate.findViewById(R.id.gallaza_mrz_suspected_close_button);
                            textView4.setText(hostActivity.getString(R.string.gallaza_mrz_continue_title));
                            textView5.setText(hostActivity.getString(R.string.gallaza_mrz_continue_message));
                            // The positive button wraps the continue action with selector 1, and
                            // the close icon wraps the back action with selector 2.
                            ViewClickBinder.bind(button, new DialogButtonAction(sdkController, mrzContinueAction, 1));
                            ViewClickBinder.bind(appCompatImageView, new DialogButtonAction(sdkController, mrzBackButtonAction, 2));
                            alertDialogBuilder.setView(inflate);
                            Dialog create = alertDialogBuilder.create();
                            // The new dialog is stored before it is shown, so the isShowing check
                            // above sees it on the next call.
                            sdkController.extra = create;
                            // With cancelable set to false, a back press or an outside tap does
                            // not close the dialog.
                            create.setCancelable(false);
                            Dialog alertDialogHandle2 = (AlertDialog) sdkController.extra;
                            if (alertDialogHandle2 != null) {
                                alertDialogHandle2.show();
                            }
                        }
                    }
                } else {
                    GallazaViewModel gallazaViewModel3 = identificationResultsFragment2.viewModel;
                    // The fragment's viewModel must be non-null here, because the conditional
                    // still reads the field from the null value. The dialog below opens only when
                    // partner settings exist, the issuing country is either disabled or not marked
                    // as skipped, and the English error text equals the exact not-found sentence;
                    // otherwise the continue button is passed to ViewUtils.proceed.
                    PartnerInfoHolder partnerInfoHolder = (gallazaViewModel3 == null ? null : gallazaViewModel3).flowSettingsHolder;
                    // A missing document gets a dialog that repeats the selected document and country
                    if (partnerInfoHolder != null && (!partnerInfoHolder.isIssuingCountryEnabled() || partnerInfoHolder.getIssuingCountrySkipped() != IssuingCountrySkippedEnum.IssuingCountrySkipped) && Intrinsics.areEqual(authenticationResultResponseInternal.getErrorMessage().getEn(), "We could not find document in a given photo.")) {
                        SdkController sdkController2 = identificationResultsFragment2.flowHelper;
                        if (sdkController2 != null) {
                            MrzContinueAction mrzContinueAction2 = new MrzContinueAction(identificationResultsFragment2, authenticationResultResponseInternal, 1);
                            // This dialog uses the controller's dialog slot, kept apart from the
                            // MRZ dialog's extra slot, so each one is tracked on its own.
                            Dialog alertDialogHandle3 = (AlertDialog) sdkController2.dialog;
                            if (alertDialogHandle3 == null || !alertDialogHandle3.isShowing()) {
                                Context hostActivity2 = (AppCompatActivity) sdkController2.settings;
                                AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(hostActivity2, R.style.GallazaFullWidthDialog);
                                View inflate2 = ((LayoutInflater) sdkController2.data).inflate(R.layout.gallaza_dialog_basic, null);
                                TextView textView6 = (TextView) inflate2.findViewById(R.id.gallaza_basic_dialog_title);
                                TextView textView7 = (TextView) inflate2.findViewById(R.id.gallaza_basic_dialog_message);
                                TextView button2 = (Button) inflate2.findViewById(R.id.gallaza_basic_dialog_positive_button);
                                textView6.setText(hostActivity2.getString(R.string.gallaza_continue_title));
                                // The document type is read before the body branch is chosen, so
                                // currentFlowState must be non-null whenever this dialog is built,
                                // even when the country path does not use the type.
                                GallazaViewModel gallazaViewModel4 = (GallazaViewModel) sdkController2.env;
                                CroppingState croppingState = gallazaViewModel4.currentFlowState;
                                DocumentTypeEnum docType = (croppingState == null ? null : croppingState).flowStep.getDocumentType().getType();
                                FlowListener flowListener = (FlowListener) gallazaViewModel4.uploadCoordinator;
                                DocumentStepItem selectedStep;
                                // The selected step comes from the upload coordinator as a
                                // CybeDex; when there is no coordinator it stays null, and the
                                // highlighted step title is left out of the body.
                                if (flowListener != null) {
                                    selectedStep = ((CybeDex) flowListener).selectedStep;
                                } else {
                                    selectedStep = null;
                                }
                                IdentificationViewModel identificationViewModel2 = (IdentificationViewModel) sdkController2.holder;
                                identificationViewModel2.getClass();
                                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                                PartnerInfoHolder partnerInfoHolder2 = identificationViewModel2.flowSettings;
                                // When the issuing country is enabled and explicitly not skipped,
                                // the body is the message, a blank line, the document-type
                                // disclaimer and the selected step title in the primary color;
                                // otherwise it names the document type instead.
                                if (partnerInfoHolder2 != null && partnerInfoHolder2.isIssuingCountryEnabled() && partnerInfoHolder2.getIssuingCountrySkipped() == IssuingCountrySkippedEnum.IssuingCountryNotSkipped) {
                                    spannableStringBuilder.append((CharSequence) str);
                                    spannableStringBuilder.append((CharSequence) "\n");
                                    spannableStringBuilder.append((CharSequence) "\n");
                                    spannableStringBuilder.append((CharSequence) hostActivity2.getString(R.string.gallaza_disclaimer_documentType));
                                    spannableStringBuilder.append((CharSequence) " ");
                                    if (selectedStep != null) {
                                        spannableStringBuilder.append(IdentificationViewModel.applySpan(new ForegroundColorSpan(ContextCompat.getColor(hostActivity2, R.color.gallazaPrimaryColor)), selectedStep.title));
                                    }
                                } else {
                                    spannableStringBuilder.append((CharSequence) str);
                                    spannableStringBuilder.append((CharSequence) "\n");
                                    spannableStringBuilder.append((CharSequence) "\n");
                                    // For example, with message "X", document type PASSPORT and no
                                    // partner settings, the body becomes "X", a blank line, the
                                    // country-selected disclaimer, a space and the passport label
                                    // in the primary color, with no "as" part.
                                    spannableStringBuilder.append((CharSequence) hostActivity2.getString(R.string.gallaza_disclaimer_countrySelected));
                                    spannableStringBuilder.append((CharSequence) " ");
                                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(hostActivity2, R.color.gallazaPrimaryColor));
                                    int docTypeStringId;
                                    // Each DocumentTypeEnum constant listed maps to its label
                                    // resource. A constant not listed throws
                                    // NoWhenBranchMatchedException, so a new document type needs a
                                    // case here.
                                    switch (docType) {
                                        case ID_CARD:
                                            docTypeStringId = R.string.gallaza_docType_idCard;
                                            break;
                                        case DRIVER_LICENSE:
                                            docTypeStringId = R.string.gallaza_docType_driverLicense;
                                            break;
                                        case OTHER:
                                            docTypeStringId = R.string.gallaza_docType_other;
                                            break;
                                        case PASSPORT:
                                            docTypeStringId = R.string.gallaza_docType_passport;
                                            break;
                                        case RESIDENCE_PERMIT:
                                            docTypeStringId = R.string.gallaza_docType_residencePermit;
                                            break;
                                        case VISA:
                                            docTypeStringId = R.string.gallaza_docType_visa;
                                            break;
                                        case BORDER_CROSSING:
                                            docTypeStringId = R.string.gallaza_docType_borderCrossing;
                                            break;
                                        case ASYLUM:
                                            docTypeStringId = R.string.gallaza_docType_asylum;
                                            break;
                                        case NATIONAL_PASSPORT:
                                            docTypeStringId = R.string.gallaza_docType_nationalPassport;
                                            break;
                                        case PROVISIONAL_DRIVER_LICENSE:
                                            docTypeStringId = R.string.gallaza_docType_provisionalDriverLicense;
                                            break;
                                        case VOTER_CARD:
                                            docTypeStringId = R.string.gallaza_docType_voterCard;
                                            break;
                                        case OLD_ID_CARD:
                                            docTypeStringId = R.string.gallaza_docType_oldIdCard;
                                            break;
                                        case TRAVEL_CARD:
                                            docTypeStringId = R.string.gallaza_docType_travelCard;
                                            break;
                                        case PHOTO_CARD:
                                            docTypeStringId = R.string.gallaza_docType_photoCard;
                                            break;
                                        case MILITARY_CARD:
                                            docTypeStringId = R.string.gallaza_docType_militaryCard;
                                            break;
                                        case PROOF_OF_AGE_CARD:
                                            docTypeStringId = R.string.gallaza_docType_proofOfAgeCard;
                                            break;
                                        case DIPLOMATIC_ID:
                                            docTypeStringId = R.string.gallaza_docType_diplomaticId;
                                            break;
                                        case PAN_CARD:
                                            docTypeStringId = R.string.gallaza_docType_panCard;
                                            break;
                                        case AADHAAR:
                                            docTypeStringId = R.string.gallaza_docType_aadhaar;
                                            break;
                                        case ADDRESS_CARD:
                                            docTypeStringId = R.string.gallaza_docType_addressCard;
                                            break;
                                        case SOCIAL_SECURITY_CARD:
                                            docTypeStringId = R.string.gallaza_docType_socialSecurityCard;
                                            break;
                                        case WORK_PERMIT:
                                            docTypeStringId = R.string.gallaza_docType_workPermit;
                                            break;
                                        default:
                                            throw new NoWhenBranchMatchedException();
                                    }
                                    spannableStringBuilder.append(IdentificationViewModel.applySpan(foregroundColorSpan, hostActivity2.getString(docTypeStringId)));
                                    // The "as" clause is added whenever the setting is
                                    // IssuingCountryNotSkipped, which here means the issuing
                                    // country is disabled; null settings give null and skip it.
                                    if ((partnerInfoHolder2 != null ? partnerInfoHolder2.getIssuingCountrySkipped() : null) == IssuingCountrySkippedEnum.IssuingCountryNotSkipped) {
                                        spannableStringBuilder.append((CharSequence) " ");
                                        spannableStringBuilder.append((CharSequence) hostActivity2.getString(R.string.gallaza_disclaimer_as));
                                        spannableStringBuilder.append((CharSequence) " ");
                                        if (selectedStep != null) {
                                            spannableStringBuilder.append(IdentificationViewModel.applySpan(new ForegroundColorSpan(ContextCompat.getColor(hostActivity2, R.color.gallazaPrimaryColor)), selectedStep.title));
                                        }
                                    }
                                }
                                textView7.setText(spannableStringBuilder);
                                button2.setText(hostActivity2.getString(R.string.gallaza_continue));
                                // The continue action is wrapped with selector 0, which differs
                                // from the selectors used by the MRZ dialog's buttons.
                                ViewClickBinder.bind(button2, new DialogButtonAction(sdkController2, mrzContinueAction2, 0));
                                alertDialogBuilder2.setView(inflate2);
                                Dialog create2 = alertDialogBuilder2.create();
                                // As with the MRZ dialog, the dialog is stored before it is shown
                                // so that later calls find it showing.
                                sdkController2.dialog = create2;
                                create2.setCancelable(false);
                                Dialog alertDialogHandle4 = (AlertDialog) sdkController2.dialog;
                                if (alertDialogHandle4 != null) {
                                    alertDialogHandle4.show();
                                }
                            }
                        }
                    } else {
                        // Reached only when neither dialog applies; the continue button is passed
                        // to ViewUtils.proceed as is, and may be null.
                        Button button3 = identificationResultsFragment2.continueButton;
                        ViewUtils.proceed(button3 != null ? button3 : null);
                    }
                }
                return unit;
            default:
                // The argument is the authentication result whose NFC and retake flags decide each
                // step's final state.
                AuthenticationResultResponseInternal authenticationResultResponseInternal2 = (AuthenticationResultResponseInternal) obj;
                // The helper owns both the list of steps and the adapter that displays them.
                DialogState dialogState = this.fragment.resultsStepsHelper;
                // Every state change below is recorded with the same FINISHED processing status.
                GallazaProcessingStatus gallazaProcessingStatus = GallazaProcessingStatus.FINISHED;
                List items = (List) dialogState.steps;
                // Steps are changed in place, and the same list object is then given back to the
                // adapter.
                for (ResultStep resultStep : (List<ResultStep>) items) {
                    FlowStep errorResponse = resultStep.stepType;
                    // Custom steps are set to SUCCESS first, but the name-based switch below still
                    // runs for them and can overwrite that state.
                    if (!(errorResponse instanceof RegularStep) && errorResponse instanceof CustomStep) {
                        dialogState.setStepState(resultStep, IdentificationResultsStepStateEnum.SUCCESS, null, gallazaProcessingStatus);
                    }
                    String stepName = resultStep.stepType.stepName();
                    switch (stepName) {
                        case "NFC":
                            // For NFC, applyStatus runs only when the step is not already SUCCESS.
                            // The final state then depends on nfcRetry: false gives SUCCESS and
                            // true gives ERROR.
                            if (resultStep.state != IdentificationResultsStepStateEnum.SUCCESS) {
                                dialogState.applyStatus(resultStep, gallazaProcessingStatus);
                            }
                            if (!authenticationResultResponseInternal2.getNfcRetry()) {
                                dialogState.setStepState(resultStep, IdentificationResultsStepStateEnum.SUCCESS, null, gallazaProcessingStatus);
                            } else {
                                dialogState.setStepState(resultStep, IdentificationResultsStepStateEnum.ERROR, null, gallazaProcessingStatus);
                            }
                            break;
                        case "BACK":
                            // For BACK, a null or FALSE flag gives ERROR and TRUE gives SUCCESS.
                            // The inner check holds for every non-null, non-FALSE Boolean.
                            if (authenticationResultResponseInternal2.getRetakeSteps().getBack() != null && !Intrinsics.areEqual(authenticationResultResponseInternal2.getRetakeSteps().getBack(), Boolean.FALSE)) {
                                if (Intrinsics.areEqual(authenticationResultResponseInternal2.getRetakeSteps().getBack(), Boolean.TRUE)) {
                                    dialogState.setStepState(resultStep, IdentificationResultsStepStateEnum.SUCCESS, null, gallazaProcessingStatus);
                                }
                            } else {
                                dialogState.setStepState(resultStep, IdentificationResultsStepStateEnum.ERROR, null, gallazaProcessingStatus);
                            }
                            break;
                        case "FACE":
                            if (authenticationResultResponseInternal2.getRetakeSteps().getFace() != null && !Intrinsics.areEqual(authenticationResultResponseInternal2.getRetakeSteps().getFace(), Boolean.FALSE)) {
                                if (Intrinsics.areEqual(authenticationResultResponseInternal2.getRetakeSteps().getFace(), Boolean.TRUE)) {
                                    dialogState.setStepState(resultStep, IdentificationResultsStepStateEnum.SUCCESS, null, gallazaProcessingStatus);
                                }
                            } else {
                                dialogState.setStepState(resultStep, IdentificationResultsStepStateEnum.ERROR, null, gallazaProcessingStatus);
                            }
                            break;
                        case "FRONT":
                            if (authenticationResultResponseInternal2.getRetakeSteps().getFront() != null && !Intrinsics.areEqual(authenticationResultResponseInternal2.getRetakeSteps().getFront(), Boolean.FALSE)) {
                                if (Intrinsics.areEqual(authenticationResultResponseInternal2.getRetakeSteps().getFront(), Boolean.TRUE)) {
                                    dialogState.setStepState(resultStep, IdentificationResultsStepStateEnum.SUCCESS, null, gallazaProcessingStatus);
                                }
                            } else {
                                dialogState.setStepState(resultStep, IdentificationResultsStepStateEnum.ERROR, null, gallazaProcessingStatus);
                            }
                            break;
                        case "PASSPORT_COVER":
                            // The passport cover is judged by the front retake flag, not a flag of
                            // its own.
                            if (authenticationResultResponseInternal2.getRetakeSteps().getFront() != null && !Intrinsics.areEqual(authenticationResultResponseInternal2.getRetakeSteps().getFront(), Boolean.FALSE)) {
                                if (Intrinsics.areEqual(authenticationResultResponseInternal2.getRetakeSteps().getFront(), Boolean.TRUE)) {
                                    dialogState.setStepState(resultStep, IdentificationResultsStepStateEnum.SUCCESS, null, gallazaProcessingStatus);
                                }
                            } else {
                                dialogState.setStepState(resultStep, IdentificationResultsStepStateEnum.ERROR, null, gallazaProcessingStatus);
                            }
                            break;
                        default:
                            // Any step name not listed above, including custom steps, is judged by
                            // the face flag.
                            if (authenticationResultResponseInternal2.getRetakeSteps().getFace() != null && !Intrinsics.areEqual(authenticationResultResponseInternal2.getRetakeSteps().getFace(), Boolean.FALSE)) {
                                if (Intrinsics.areEqual(authenticationResultResponseInternal2.getRetakeSteps().getFace(), Boolean.TRUE)) {
                                    dialogState.setStepState(resultStep, IdentificationResultsStepStateEnum.SUCCESS, null, gallazaProcessingStatus);
                                }
                            } else {
                                dialogState.setStepState(resultStep, IdentificationResultsStepStateEnum.ERROR, null, gallazaProcessingStatus);
                            }
                            break;
                    }
                    // Icons follow the final state; steps in any other state keep the icon they
                    // already had.
                    if (resultStep.state == IdentificationResultsStepStateEnum.SUCCESS) {
                        resultStep.icon = R.drawable.gallaza_ic_check_red_26_dp;
                    } else if (resultStep.state == IdentificationResultsStepStateEnum.ERROR) {
                        resultStep.icon = R.drawable.gallaza_ic_error_red_26_dp;
                    }
                }
                ResultStepAdapter resultStepAdapter = (ResultStepAdapter) dialogState.adapter;
                // The adapter gets the same list that was just changed, with clearMemoryEnabled
                // switched on before the refresh.
                resultStepAdapter.items = items;
                resultStepAdapter.clearMemoryEnabled = true;
                resultStepAdapter.notifyDataSetChanged();
                resultStepAdapter.notifyDataSetChanged();
                // The runnable is posted to the main looper 200 ms later, after the adapter has
                // been told its data changed.
                new Handler(Looper.getMainLooper()).postDelayed(new ResultsStepsRunnable(dialogState, 0), 200L);
                return unit;
        }
    }
}
