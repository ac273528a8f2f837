/*
 * Choices for handling back from the camera session: five navigation targets or closing the SDK.
 */
package com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.event

enum class HandleBackActionFromCameraSessionEnum {
    NavigateToDocumentSelection,
    NavigateToCountrySelection,
    CloseSDK,
    NavigateToProviderSelection,
    NavigateToQuestionnaire,
    NavigateToConfirmationView
}
