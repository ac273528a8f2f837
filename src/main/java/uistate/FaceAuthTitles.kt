package uistate

/**
 * The face-authentication onboarding's title states, under the names its screen uses: the same
 * classes as the camera onboarding's titles (steps.OnBoardingTitle). The empty title has no name
 * here, as uistate.UiStateDefault is the camera's plain-text message; the screen imports
 * steps.EmptyTitle under that name.
 */
typealias UiStateText = steps.TextTitle

typealias UiStateResource = steps.ResourceTitle
