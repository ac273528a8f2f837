package com.gallaza.gallazaSdk.api.ui

import androidx.compose.runtime.MutableState
import com.gallaza.gallazaSdk.features.confirmation.ui.uiviewmodel.OnBoardingButtonTitles
import com.gallaza.gallazaSdk.features.confirmation.ui.uiviewmodel.OnBoardingCenterImageUIViewModel
import kotlin.Function0
import text.DisplayText

/**
 * Resource bundle for static camera onboarding compose UI.
 */
data class StaticCameraOnBoardingComposeViewResources(
    val title: MutableState<DisplayText>,
    val documentCenterImageUiViewModel: OnBoardingCenterImageUIViewModel,
    val instructionDescriptionsTitle: String,
    val instructionDescriptionsList: List<String>,
    val buttonTitle: OnBoardingButtonTitles,
    val buttonAction: Function0<Any?>,
)
