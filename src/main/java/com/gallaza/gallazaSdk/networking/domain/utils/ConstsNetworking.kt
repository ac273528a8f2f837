package com.gallaza.gallazaSdk.networking.domain.utils

object ConstsNetworking {
    /**
     * Five retries spaced five seconds apart add up to 25 seconds of waiting.
     */
    internal const val RETRY_TIMES_REGULAR_NETWORK: Int = 5
    internal const val RETRY_DELAY_IN_SECONDS_REGULAR_NETWORK: Long = 5L
}
