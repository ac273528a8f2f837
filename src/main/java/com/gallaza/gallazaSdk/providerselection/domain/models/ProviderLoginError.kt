/*
 * Login failures carry title and description Ints; the chosen subtype marks whether retry is
 * allowed, and data-class equality compares both Ints.
 */
package com.gallaza.gallazaSdk.providerselection.domain.models

abstract class ProviderLoginError(
    open val title: Int,
    open val description: Int
) {

    data class LoginFailCanRetry(
        override val title: Int,
        override val description: Int
    ) : ProviderLoginError(title, description)

    data class LoginFailCannotRetry(
        override val title: Int,
        override val description: Int
    ) : ProviderLoginError(title, description)
}
