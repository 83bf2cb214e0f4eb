/*
 * Hilt qualifier that selects the OkHttpClient carrying app request headers.
 */
package com.dorvotia.common.api.service.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AppOKHttp
