/*
 * The login result that carries no data, unlike the MFA-required results.
 */
package com.gallaza.gallazaSdk.providerselection.domain.models

object UrjanetLoggedIn : UrjanetLoginResponse()
