package com.gallaza.gallazaSdk.identificationresults.presentation.state

/** Whether the manual review waiting screen is still waiting or has its outcome. */
enum class ManualWaitingScreenState {
    WAITING,
    FINISHED
}
