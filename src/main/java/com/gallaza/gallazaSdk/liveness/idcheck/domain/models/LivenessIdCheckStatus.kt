/*
 * Three progress states for a liveness ID check, from NOT_STARTED to FINISHED.
 */
package com.gallaza.gallazaSdk.liveness.idcheck.domain.models

enum class LivenessIdCheckStatus {
    NOT_STARTED,
    STARTED,
    FINISHED
}
