/*
 * Sealed root of login results: the logged-in object or MFA-required subclasses.
 */
package com.gallaza.gallazaSdk.providerselection.domain.models

sealed class UrjanetLoginResponse
