/*
 * Routes a View click to one of many widgets or screens, chosen by an integer kind fixed at
 * construction, so one listener class can serve many buttons. onClick casts the stored target to
 * the type the kind expects and calls that type's handler. Some kinds also pass the clicked view.
 * Nothing checks that target and kind match until a click arrives, so the pair must be chosen
 * correctly when the listener is created.
 */
package app.ui

import android.text.method.PasswordTransformationMethod
import android.view.View
import app.camera.ui.CameraSessionFragment
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.ixrevan.sns.core.widget.SNSDateInputLayout
import com.ixrevan.sns.core.widget.SNSDateTimeInputLayout
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataFileFieldView
import com.ixrevan.sns.internal.features.presentation.prooface.SNSLiveness3dFaceFragment
import com.ixrevan.sns.internal.features.presentation.questionnaire.SNSQuestionnaireFragment
import ui.validation.AgreementCheckView
import dialog.CancelableDialog
import events.Event
import face.FaceFragment
import forms.FormFragment
import navigation.NavigationFragment
import resultflow.ResultViewModel
import app.gallaza.ui2.ManualApprovedFragment
import app.gallaza.ui2.ManualFailedFragment
import selection.SelectionFragment
import steps.StepFragment

/**
 * Click listener that forwards the click to [target]; [clickKind] selects which action runs.
 */
class ClickDispatcher(
    val target: Any?,
    val clickKind: Int,
) : View.OnClickListener {

    /**
     * clickKind picks the cast, so a target of the wrong type throws ClassCastException on click.
     * Any value outside 0–28 falls to the last branch and needs an app.camera.CameraSessionFragment.
     */
    override fun onClick(view: View) {
        when (clickKind) {
            // Clears the text only when an EditText is attached, then refreshes the icon so it
            // matches the now-empty field.
            0 -> with(target as ClearTextIconDelegate) { editText?.let { it.text?.clear(); refreshIconState() } }
            1 -> (target as DropdownIconDelegate).handleIconClick()
            // Switches between hidden and visible text. A PasswordTransformationMethod that is
            // present is removed, and otherwise the shared instance is set.
            2 -> with(target as PasswordToggleIconDelegate) {
                // With no EditText the click does nothing. The cursor position is read before the
                // switch and, when it is not negative, restored afterwards.
                val selectionEnd = editText?.selectionEnd ?: return
                if (editText != null && editText?.transformationMethod is PasswordTransformationMethod) {
                    editText?.transformationMethod = null
                } else {
                    editText?.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                if (selectionEnd >= 0) editText?.setSelection(selectionEnd)
                refreshIconState()
            }
            3 -> (target as CancelableDialog).cancel()
            4 -> (target as FormFragment).onActionClick()
            5 -> (target as StepFragment).handleBackPress()
            6 -> (target as CameraSessionFragment).handleBackPressed()
            7 -> (target as camerasession.ui.CameraSessionFragment).handleBackPressed()
            // Throws NullPointerException if dradaVan is not set yet.
            8 -> (target as FaceFragment).dradaVan!!.faceEvents.post(Event(true))
            9 -> (target as NavigationFragment).navigateNext()
            // The tag is stored in the UI holder before postFaceReady, so it is already set when
            // the ready flag is posted. A null viewModel throws NullPointerException.
            10 -> with(target as SelectionFragment) {
                viewModel!!.uiLiveDataHolder.selectedTag = tag
                viewModel!!.postFaceReady(true)
            }
            // Kinds 11 and 12 differ only in the logged text. Each logs the continue action and
            // then triggers continueEvent on the ResultViewModel held in backPressedCallback.
            11 -> with(target as ManualApprovedFragment) {
                viewModel!!.getLoggingHandler().logEvent(
                    GallazaLoggingTypeEnum.IDENTIFICATIONRESULTS.tag,
                    " - continue, ManualApproved",
                )
                (backPressedCallback.value as ResultViewModel).continueEvent.trigger()
            }
            12 -> with(target as ManualFailedFragment) {
                viewModel!!.getLoggingHandler().logEvent(
                    GallazaLoggingTypeEnum.IDENTIFICATIONRESULTS.tag,
                    " - continue, ManualFailed",
                )
                (backPressedCallback.value as ResultViewModel).continueEvent.trigger()
            }
            13 -> with(target as com.google.android.material.datepicker.p_2) {
                k1.isEnabled = t0().b != null
                i1.toggle()
                // Flips X0_3 between 0 and 1. Any value other than 1 becomes 1.
                X0_3 = if (X0_3 == 1) 0 else 1
                z0(i1)
                x0()
            }

            // Kinds 14 to 27 pass both the target and the clicked view to a static method on the
            // target's own class.
            14 -> com.ixrevan.sns.core.presentation.base.b.a(target as com.ixrevan.sns.core.presentation.base.b, view)
            15 -> SNSDateInputLayout.r(target as SNSDateInputLayout, view)
            16 -> SNSDateTimeInputLayout.t(target as SNSDateTimeInputLayout, view)
            17 -> SNSApplicantDataFileFieldView.e(target as SNSApplicantDataFileFieldView, view)
            18 -> com.ixrevan.sns.internal.features.presentation.camera.photo.a_2.a(target as com.ixrevan.sns.internal.features.presentation.camera.photo.a_2, view)
            19 -> com.ixrevan.sns.internal.features.presentation.camera.photo.document.d_2.a(target as com.ixrevan.sns.internal.features.presentation.camera.photo.document.d_2, view)
            20 -> com.ixrevan.sns.internal.features.presentation.camera.video.a_2.a(target as com.ixrevan.sns.internal.features.presentation.camera.video.a_2, view)
            21 -> com.ixrevan.sns.internal.features.presentation.error.a_2.a(target as com.ixrevan.sns.internal.features.presentation.error.a_2, view)
            22 -> com.ixrevan.sns.internal.features.presentation.intro.a_2.a(target as com.ixrevan.sns.internal.features.presentation.intro.a_2, view)
            23 -> com.ixrevan.sns.internal.features.presentation.preview.applicantdata.b.a(target as com.ixrevan.sns.internal.features.presentation.preview.applicantdata.b, view)
            24 -> com.ixrevan.sns.internal.features.presentation.preview.photo.poa.b.a(target as com.ixrevan.sns.internal.features.presentation.preview.photo.poa.b, view)
            25 -> SNSLiveness3dFaceFragment.a(target as SNSLiveness3dFaceFragment, view)
            26 -> SNSQuestionnaireFragment.a(target as SNSQuestionnaireFragment, view)
            27 -> com.ixrevan.sns.internal.features.presentation.verification.b.a(target as com.ixrevan.sns.internal.features.presentation.verification.b, view)
            // Toggles the check box directly rather than going through a handler method on the
            // view.
            28 -> (target as AgreementCheckView).checkBox.toggle()
            else -> (target as app.camera.CameraSessionFragment).handleBackPress()
        }
    }
}
