/*
 * Builds the one shared HTTP client and the Retrofit services that Hilt injects. Every call passes
 * the dynamic base-URL interceptor and then a response inspector. Services built from a fresh
 * builder keep the marker base URL unless their provider sets a fixed one.
 */
package com.dorsanex.retrofit_provider

import com.dorsanex.chat.socket.SocketManager
import com.dorsanex.retrofit_provider.api_service.MamaAppApiService
import com.dorsanex.retrofit_provider.api_service.MamaBankAuthApiService
import com.dorsanex.retrofit_provider.api_service.MamaBaseApiService
import com.dorsanex.retrofit_provider.api_service.MamaChatApiService
import com.dorsanex.retrofit_provider.api_service.MamaGameApiService
import com.dorsanex.utils.DeviceSwitch
import com.dorsanex.utils.Utils
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Network graph. The app, chat and game services share a builder whose base URL is the
 * unconfigured marker host: [MamaDynamicBaseUrlInterceptor] moves each tagged call onto the
 * endpoint the splash saved. The base and bank services get their own fixed hosts.
 */
@Module
@InstallIn(SingletonComponent::class)
object Mama567ServiceModule {

    /**
     * The cap on bytes peeked per response is 64 × 1024 = 65,536; a longer body is inspected only
     * up to this point.
     */
    private const val PEEK_BYTES = 64L * 1024

    @Provides
    @Named("baseUrl")
    fun provideBaseUrl(): String = Utils.mamaBaseUrl

    @Provides
    @Named("bankAuthUrl")
    fun provideBankAuthUrl(): String = Utils.bankAuthBaseUrl

    /**
     * One client serves all services. Interceptors run in the order they are added, so the
     * inspector sees the response to the request after its host was rewritten. runCatching keeps
     * an inspection failure from failing the call. Connect and read timeouts are 30 seconds each.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(dynamicUrlInterceptor: MamaDynamicBaseUrlInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(dynamicUrlInterceptor)
            // Each response body, peeked and so left to its caller, goes to DeviceSwitch, which
            // looks for the status-7 envelope of a session taken over on another device.
            .addInterceptor { chain ->
                chain.proceed(chain.request()).also { res ->
                    runCatching { DeviceSwitch.inspect(res.peekBody(PEEK_BYTES).string()) }
                }
            }
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

    /** A new builder for each service: a shared one would carry one service's base URL to the next. */
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit.Builder =
        Retrofit.Builder()
            .baseUrl(Utils.unconfiguredBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())

    /**
     * Overrides the marker base URL on its own builder, so this service always talks to its fixed
     * host.
     */
    @Provides
    @Singleton
    fun provideMamaBaseService(@Named("baseUrl") baseUrl: String, retrofit: Retrofit.Builder): MamaBaseApiService =
        retrofit.baseUrl(baseUrl).build().create(MamaBaseApiService::class.java)

    @Provides
    @Singleton
    fun provideBankAuthService(@Named("bankAuthUrl") baseUrl: String, retrofit: Retrofit.Builder): MamaBankAuthApiService =
        retrofit.baseUrl(baseUrl).build().create(MamaBankAuthApiService::class.java)

    /**
     * Keeps the marker base URL; its calls reach a real host only through the interceptor.
     */
    @Provides
    @Singleton
    fun provideMamaAppService(retrofit: Retrofit.Builder): MamaAppApiService =
        retrofit.build().create(MamaAppApiService::class.java)

    /**
     * Like the app service, it uses the marker base URL, and the interceptor picks the host for
     * each call.
     */
    @Provides
    @Singleton
    fun provideMamaChatService(retrofit: Retrofit.Builder): MamaChatApiService =
        retrofit.build().create(MamaChatApiService::class.java)

    @Provides
    @Singleton
    fun provideMamaGameService(retrofit: Retrofit.Builder): MamaGameApiService =
        retrofit.build().create(MamaGameApiService::class.java)

    /**
     * One SocketManager for the whole app, built with no arguments.
     */
    @Provides
    @Singleton
    fun provideSocketManager(): SocketManager = SocketManager()
}
