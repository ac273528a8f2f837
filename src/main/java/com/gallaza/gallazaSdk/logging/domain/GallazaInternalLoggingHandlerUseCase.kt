package com.gallaza.gallazaSdk.logging.domain

import cache.TokenCache

import androidx.compose.runtime.internal.StabilityInferred

import bootstrap.SentryLoggingManager

import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingHandlerUseCase
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo

import io.sentry.H0_2
import io.sentry.d_2
import io.sentry.protocol.C_2
import io.sentry.s
import io.sentry.s0_2

import errors.LoggableException

import util.StringUtils

@StabilityInferred(parameters = 0)
open class GallazaInternalLoggingHandlerUseCase(
        private val gallazaSentryLoggingManager: SentryLoggingManager,
        private val gallazaLoggingHandlerUseCase: GallazaLoggingHandlerUseCase?,
        private var gallazaSettings: GallazaSettingsV2? = null,
        private var partnerInfo: PartnerInfo? = null,
        var lastOpenedFragment: String? = null,
) {

    /**
     * Either setter may be called at any time. The next log call reads the current values.
     */
    fun setGallazaSettings(gallazaSettings: GallazaSettingsV2?) {
        this.gallazaSettings = gallazaSettings
    }

    fun setPartnerInfo(partnerInfo: PartnerInfo?) {
        this.partnerInfo = partnerInfo
    }

    /**
     * A scan reference is used only when isFaceAuthentication is explicitly false. Null settings
     * or a null flag fall back to authToken. A missing value gives an empty string.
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
        // Splash screens are left out. For example, tag "Camera" with message "onResume" stores
        // "Camera onResume - last onDestroy".
        if (StringUtils.matches(false, loggingMessage, "onResume") && !StringUtils.matches(false, tag, "Splash")) {
            // remember the screen that was resumed last
            lastOpenedFragment = "$tag $loggingMessage - last onDestroy"
        }

        val userToken = getUserToken()

        val user = C_2()
        user.c = userToken
        s0_2.f(user)

        if (exception != null) {
            // A LoggableException's details are recorded under the ERROREVENT tag before the
            // exception itself is passed on.
            if (exception is LoggableException) {
                val errorBreadcrumb = d_2()
                errorBreadcrumb.f = GallazaLoggingTypeEnum.ERROREVENT.tag
                errorBreadcrumb.c = exception.details
                errorBreadcrumb.g = H0_2.INFO
                s0_2.b().b(errorBreadcrumb)
            }
            s0_2.b().s(exception, s())
        } else {
            val breadcrumb = d_2()
            breadcrumb.f = tag
            breadcrumb.c = loggingMessage
            breadcrumb.g = H0_2.INFO
            s0_2.b().b(breadcrumb)
        }

        // The cache is created on first use, so the lookup below never sees a missing instance.
        if (TokenCache.instance == null) {
            TokenCache.instance = TokenCache(1)
        }
        val tokens = TokenCache.instance.tokens

        // Messages are appended per tag. For example, "a" then "b" under one tag gives "a | b".
        if (tokens.containsKey(tag)) {
            tokens[tag] = tokens[tag] + " | " + loggingMessage
        } else {
            tokens[tag] = loggingMessage
        }

        // External forwarding is skipped when no handler was supplied.
        gallazaLoggingHandlerUseCase?.logEvent(
                tag, loggingMessage, getUserToken()
        )
    }
}
