/*
 * Maps a fragment to the analytics Screen it stands for by testing its type against a fixed chain
 * of classes. The first match wins, and anything unmatched maps to Screen.Other. Several fragments
 * share a screen: three preview fragments report PreviewScreen, and the selfie and document camera
 * fragments both report CameraScreen.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import androidx.fragment.app.Fragment;

import com.ixrevan.sns.core.widget.autocompletePhone.bottomsheet.SNSCountryPickerDialog;
import com.ixrevan.sns.core.widget.autocompletePhone.bottomsheet.SNSPickerDialog;
import com.ixrevan.sns.internal.core.analytics.Screen;
import com.ixrevan.sns.internal.features.presentation.prooface.SNSLiveness3dFaceFragment;
import com.ixrevan.sns.internal.features.presentation.questionnaire.SNSQuestionnaireFragment;

/**
 * Abstract only so that it is never instantiated; its single method is static.
 */
public abstract class ScreenMapper {
    /**
     * A null fragment returns Screen.Other, since instanceof is false for null.
     */
    public static final Screen screenFor(Fragment fragment) {
        // Because the first matching test wins, a fragment that is an instance of more than one
        // listed type, for example through inheritance, reports the Screen of the earliest test,
        // so reordering lines can change what analytics records. The two agreement-related types
        // map to different screens: AgreementBottomSheet gives AgreementScreen and ConsentFragment
        // gives AgreementSelectorScreen. SNSCountryPickerDialog and SNSPickerDialog are also told
        // apart, giving CountriesScreen and SystemImagePicker.
        return fragment instanceof com.ixrevan.sns.internal.features.presentation.intro.IntroFragment ? Screen.InstructionsScreen
                : fragment instanceof com.ixrevan.sns.internal.features.presentation.status.StatusFragment ? Screen.StatusScreen
                : fragment instanceof com.ixrevan.sns.internal.features.presentation.dialogs.bottomsheet.AgreementBottomSheet ? Screen.AgreementScreen
                : fragment instanceof SNSCountryPickerDialog ? Screen.CountriesScreen
                : fragment instanceof com.ixrevan.sns.internal.features.presentation.preview.photo.identity.IdentityPreviewFragment ? Screen.PreviewScreen
                : fragment instanceof com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.MrtdPreviewFragment ? Screen.MrtdScreen
                : fragment instanceof com.ixrevan.sns.internal.features.presentation.preview.selfie.SelfiePreviewFragment ? Screen.PreviewScreen
                : fragment instanceof com.ixrevan.sns.internal.features.presentation.preview.applicantdata.ApplicantDataFragment ? Screen.ApplicantDataScreen
                : fragment instanceof com.ixrevan.sns.internal.features.presentation.preview.photo.common.CommonPreviewFragment ? Screen.PreviewScreen
                : fragment instanceof SNSLiveness3dFaceFragment ? Screen.LivenessScreen
                : fragment instanceof com.ixrevan.sns.internal.features.presentation.verification.ConfirmationContactFragment ? Screen.ConfirmationContactScreen
                : fragment instanceof SNSQuestionnaireFragment ? Screen.QuestionnaireScreen
                : fragment instanceof com.ixrevan.sns.internal.features.presentation.exitsurvey.ExitSurveyFragment ? Screen.ExitSurveyScreen
                : fragment instanceof com.ixrevan.sns.internal.features.presentation.support.SupportFragment ? Screen.SupportScreen
                : fragment instanceof SNSPickerDialog ? Screen.SystemImagePicker
                : fragment instanceof com.ixrevan.sns.internal.features.presentation.camera.photo.DocTypeSelectorFragment ? Screen.DocTypeSelectorScreen
                : fragment instanceof com.ixrevan.sns.internal.features.presentation.camera.photo.selfie.SelfieCameraFragment ? Screen.CameraScreen
                : fragment instanceof com.ixrevan.sns.internal.features.presentation.camera.photo.document.DocumentCameraFragment ? Screen.CameraScreen
                : fragment instanceof com.ixrevan.sns.internal.features.presentation.camera.video.VideoCameraFragment ? Screen.VideoScreen
                : fragment instanceof com.ixrevan.sns.internal.features.presentation.consent.ConsentFragment ? Screen.AgreementSelectorScreen
                : Screen.Other;
    }
}
