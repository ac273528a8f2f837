package uistate

/**
 * The face-authentication onboarding's title states, under the names its screen uses: the same
 * classes as the camera onboarding's titles (steps.OnBoardingTitle).
 */
typealias UiStateText = steps.TextTitle

typealias UiStateResource = steps.ResourceTitle

typealias UiStateDefault = steps.EmptyTitle
