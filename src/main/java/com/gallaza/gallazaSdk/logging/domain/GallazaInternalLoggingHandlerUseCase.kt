/*
 * Sends each SDK log call to Sentry, to a shared per-tag message cache and to an optional host
 * logging handler. Settings and partner info come in through setters. Until they are set, the
 * Sentry user id and the forwarded token are empty strings, so set them before calling logEvent.
 */
package com.gallaza.gallazaSdk.logging.domain

import cache.TokenCache

import androidx.compose.runtime.internal.StabilityInferred

import bootstrap.SdkMarker

import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingHandlerUseCase
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo

import io.sentry.SentryLevel
import io.sentry.Breadcrumb
import io.sentry.protocol.User
import io.sentry.Hint
import io.sentry.Sentry

import errors.LoggableException



@StabilityInferred(parameters = 0)
open class GallazaInternalLoggingHandlerUseCase(
        private val gallazaSentryLoggingManager: SdkMarker,
        private val gallazaLoggingHandlerUseCase: GallazaLoggingHandlerUseCase?,
        private var gallazaSettings: GallazaSettingsV2? = null,
        private var partnerInfo: PartnerInfo? = null,
        var lastOpenedFragment: String? = null,
) {

    fun setGallazaSettings(gallazaSettings: GallazaSettingsV2?) {
        this.gallazaSettings = gallazaSettings
    }

    fun setPartnerInfo(partnerInfo: PartnerInfo?) {
        this.partnerInfo = partnerInfo
    }

    /**
     * Uses the partner scanRef only when face authentication is explicitly false. Null settings or
     * a null flag take the auth-token branch, and a missing value gives an empty string.
     */
    private fun getUserToken(): String {
        val userToken: String = if (gallazaSettings?.faceAuthenticationInitialization?.isFaceAuthentication == false) {
            partnerInfo?.scanRef ?: ""
        } else {
            gallazaSettings?.authToken ?: ""
        }

        return userToken
    }

    fun logEvent(
            tag: String,
            loggingMessage: String,
            exception: Throwable? = null,
    ) {
        // Splash tags are skipped. For example, tag "Camera" with message "onResume" stores
        // "Camera onResume - last onDestroy".
        if (loggingMessage.contains("onResume") && !tag.contains("Splash")) {
            // remember the screen that was resumed last
            lastOpenedFragment = "$tag $loggingMessage - last onDestroy"
        }

        val userToken = getUserToken()

        // The Sentry user is replaced on every call, so a token set later overwrites the earlier
        // id.
        val user = User()
        user.id = userToken
        Sentry.setUser(user)

        // When there is an exception, the message itself is not added as a breadcrumb.
        // LoggableException details are added as a breadcrumb before the capture.
        if (exception != null) {
            if (exception is LoggableException) {
                val errorBreadcrumb = Breadcrumb()
                errorBreadcrumb.category = GallazaLoggingTypeEnum.ERROREVENT.tag
                errorBreadcrumb.message = exception.details
                errorBreadcrumb.level = SentryLevel.INFO
                Sentry.getCurrentHub().addBreadcrumb(errorBreadcrumb)
            }
            Sentry.getCurrentHub().captureException(exception, Hint())
        } else {
            val breadcrumb = Breadcrumb()
            breadcrumb.category = tag
            breadcrumb.message = loggingMessage
            breadcrumb.level = SentryLevel.INFO
            Sentry.getCurrentHub().addBreadcrumb(breadcrumb)
        }

        // Creates the shared cache on first use. Messages build up per tag, joined with " | ", and
        // are never cleared here.
        if (TokenCache.instance == null) {
            TokenCache.instance = TokenCache(1)
        }
        val tokens = TokenCache.instance.tokens

        if (tokens.containsKey(tag)) {
            tokens[tag] = tokens[tag] + " | " + loggingMessage
        } else {
            tokens[tag] = loggingMessage
        }

        // The token is computed again instead of reusing userToken. When the host handler is null,
        // this step is skipped.
        gallazaLoggingHandlerUseCase?.logEvent(
                tag, loggingMessage, getUserToken()
        )
    }
}
