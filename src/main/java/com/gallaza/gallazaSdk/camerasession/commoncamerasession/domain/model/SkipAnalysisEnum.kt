/*
 * Three analysis states: not skipped, skipped, or already succeeded.
 */
package com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model

enum class SkipAnalysisEnum {
    NotSkip,
    Skip,
    Success;
}
