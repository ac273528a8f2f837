package com.gallaza.gallazaSdk.networking.domain.utils

object ConstsNetworking {
    /**
     * Five retries spaced five seconds apart add up to 25 seconds of waiting.
     */
    internal const val RETRY_TIMES_REGULAR_NETWORK: Int = 5
    internal const val RETRY_DELAY_IN_SECONDS_REGULAR_NETWORK: Long = 5L

    /** The system property that points the SDK at another backend, e.g. "http://127.0.0.1:8080/". */
    const val BASE_URL_PROPERTY: String = "gallaza.api.baseUrl"
    const val DEFAULT_BASE_URL: String = "https://api.verification.example/"

    /**
     * The backend address the Retrofit factories use, read when each service is made: the
     * BASE_URL_PROPERTY setting, or the production address when it is not set.
     */
    val baseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL
}
