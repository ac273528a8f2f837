package com.gallaza.gallazaSdk.api.ui

import androidx.compose.runtime.MutableState
import com.gallaza.gallazaSdk.features.confirmation.ui.uiviewmodel.OnBoardingButtonTitles
import com.gallaza.gallazaSdk.features.confirmation.ui.uiviewmodel.OnBoardingCenterImageUIViewModel
import steps.OnBoardingTitle

/**
 * Resource bundle for static camera onboarding compose UI.
 */
internal data class StaticCameraOnBoardingComposeViewResources(
    val title: MutableState<OnBoardingTitle>,
    val documentCenterImageUiViewModel: OnBoardingCenterImageUIViewModel,
    val instructionDescriptionsTitle: String,
    val instructionDescriptionsList: List<String>,
    val buttonTitle: OnBoardingButtonTitles,
    val buttonAction: () -> Any?,
)
