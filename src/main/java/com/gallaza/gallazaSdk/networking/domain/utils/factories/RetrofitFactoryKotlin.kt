/*
 * Builds the APIService used to reach the backend. makeRetrofitService reads the base address from
 * ConstsNetworking on each call, adds a new client from makeOkHttpClient and decodes JSON with the
 * shared moshi. In GallazaSettingsV2, sslPinning adds the pinner for the production host and FULL
 * logging adds the body interceptor. Each call builds a fresh client, so setting changes reach
 * only services made later.
 */
package com.gallaza.gallazaSdk.networking.domain.utils.factories

import io.reactivex.schedulers.Schedulers
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking
import com.gallaza.gallazaSdk.api.logging.GallazaSDKLoggingSettings
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Collections
import java.util.concurrent.TimeUnit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import okhttp3.CertificatePinner
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal object RetrofitFactoryKotlin {
    /**
     * Moshi tries adapters in the order added, so the login-response adapter takes its types
     * before the reflective Kotlin factory sees them.
     */
    val moshi: Moshi = Moshi.Builder()
        .add(com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetLoginResponseAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()

    val interceptor: HttpLoggingInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)

    /**
     * A connection to hostname is accepted when any certificate in its chain matches one of these
     * four pins.
     */
    private fun makeCertificatePinner(hostname: String): CertificatePinner {
        return CertificatePinner.Builder()
            .add(hostname, "sha256/JSMzqOOrtyOT1kmau6zKhgT676hGgczD5VMdRMyJZFA=")
            .add(hostname, "sha256/w2PRYGJs74IAVywp76tgqTzBJQuAR4F4Z5hY8Ln9zS8=")
            .add(hostname, "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=")
            .add(hostname, "sha256/KwccWaCgrnaw6tsrrSO61FgLacNgG2MMLq8GE6+oP5I=")
            .build()
    }

    private fun makeOkHttpClient(gallazaSettings: GallazaSettingsV2): OkHttpClient {
        // With zero idle connections kept, nothing is reused between requests; connect, read and
        // write each wait up to 300 seconds.
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            .connectionPool((ConnectionPool(0, 1, TimeUnit.NANOSECONDS)))
            .protocols(Collections.singletonList(Protocol.HTTP_1_1))
            .connectTimeout(300, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .writeTimeout(300, TimeUnit.SECONDS)

        if (gallazaSettings.sslPinning)
            // Pins bind to this name only, so a base URL set through the system property to
            // another host runs unpinned.
            builder.certificatePinner(makeCertificatePinner("api.verification.example"))

        if (gallazaSettings.gallazaSDKLoggingEnum == GallazaSDKLoggingSettings.GallazaSDKLoggingEnum.FULL)
            builder.addInterceptor(interceptor)

        return builder
            .retryOnConnectionFailure(true)
            .addInterceptor { chain ->
                // Every request asks the server to close the connection afterwards
                chain.proceed(chain.request().newBuilder().header("Connection", "close").build())
            }
            .build()
    }

    /**
     * The base URL must end in '/' or Retrofit refuses it when building.
     */
    fun makeRetrofitService(gallazaSettings: GallazaSettingsV2): APIService {
        return Retrofit.Builder()
            .baseUrl(ConstsNetworking.baseUrl)
            .client(makeOkHttpClient(gallazaSettings))
            .addCallAdapterFactory((RxJava2CallAdapterFactory.createAsync()))
            .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())).build()
            .create(APIService::class.java)
    }
}
