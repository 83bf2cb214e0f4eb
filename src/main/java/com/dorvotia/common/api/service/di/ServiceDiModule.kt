/*
 * Builds the singleton-component bindings that turn Retrofit service interfaces into working HTTP
 * clients. There are three OkHttpClient bindings, each a header interceptor followed by a shared
 * logging interceptor. Qualifier annotations keep them apart. Each service provider picks one
 * client by qualifier, pairs it with a base URL from BaseUrl, and passes both to createRetrofit.
 * None of the providers is scoped, so Dagger builds a fresh client, Retrofit instance and service
 * proxy each time one is injected.
 */
package com.dorvotia.common.api.service.di

import com.dorvotia.common.api.BaseUrl
import com.dorvotia.common.api.header.AppHeaderInterceptor
import com.dorvotia.common.api.header.AwsHeaderInterceptor
import com.dorvotia.common.api.header.WebappPhoneNumberCheckHeaderInterceptor
import com.dorvotia.common.api.service.AwsService
import com.dorvotia.common.api.service.BwfNewService
import com.dorvotia.common.api.service.BwfNextService
import com.dorvotia.common.api.service.WebAppService
import com.dorvotia.common.api.service.WebappPhoneNumberCheckService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
internal object ServiceDiModule {

    @Provides
    fun provideWebappService(@AppOKHttp client: OkHttpClient): WebAppService {
        val baseUrl = BaseUrl.webappBaseUrl
        return createRetrofit(baseUrl, client)
    }

    @Provides
    fun provideBwfNewService(@AppOKHttp client: OkHttpClient): BwfNewService {
        val baseUrl = BaseUrl.bwfNewBaseUrl
        return createRetrofit(baseUrl, client)
    }

    @Provides
    fun provideBwfNextService(@AppOKHttp client: OkHttpClient): BwfNextService {
        val baseUrl = BaseUrl.bwfNextBaseUrl
        return createRetrofit(baseUrl, client)
    }

    @Provides
    fun provideAwsService(@AwsOKHttp client: OkHttpClient): AwsService {
        // AwsService uses the same bwfNext base URL as BwfNextService but differs in going through
        // the AWS-qualified client and its headers.
        val baseUrl = BaseUrl.bwfNextBaseUrl
        return createRetrofit(baseUrl, client)
    }

    @Provides
    fun provideWebappPhoneNumberCheckService(@WebappPhoneNumberCheckOKHttp client: OkHttpClient): WebappPhoneNumberCheckService {
        val baseUrl = BaseUrl.webappBaseUrl
        return createRetrofit(baseUrl, client)
    }

    /**
     * The reified T lets one helper serve every service type, because T::class.java is available
     * at runtime. Retrofit throws IllegalArgumentException if the base URL's path does not end in
     * "/". Responses are parsed with a default Gson instance.
     */
    private inline fun <reified T : Any> createRetrofit(baseUrl: String, client: OkHttpClient): T {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(T::class.java)
    }

    /**
     * The interceptors run in the order they are added. The header interceptor therefore changes
     * the request before the logger sees it, so any log shows the final headers.
     */
    @Provides
    @AppOKHttp
    fun provideOkHttpClient(headerInterceptor: AppHeaderInterceptor, logInterceptor: HttpLoggingInterceptor): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(headerInterceptor)
            .addInterceptor(logInterceptor)
            .build()
    }

    @Provides
    @AwsOKHttp
    fun provideAwsOkHttpClient(headerInterceptor: AwsHeaderInterceptor, logInterceptor: HttpLoggingInterceptor): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(headerInterceptor)
            .addInterceptor(logInterceptor)
            .build()
    }

    @Provides
    @WebappPhoneNumberCheckOKHttp
    fun provideWebappPhoneNumberCheckOkHttpClient(
        headerInterceptor: WebappPhoneNumberCheckHeaderInterceptor,
        logInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(headerInterceptor)
            .addInterceptor(logInterceptor)
            .build()
    }

    /**
     * A new logger is created for each client that needs one. With level NONE it passes requests
     * through without writing anything.
     */
    @Provides
    fun provideLogInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

}
