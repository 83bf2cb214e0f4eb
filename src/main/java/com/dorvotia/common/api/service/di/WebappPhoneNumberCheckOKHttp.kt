package com.dorvotia.common.api.service.di

import javax.inject.Qualifier

/**
 * Qualifier that selects the client using WebappPhoneNumberCheckHeaderInterceptor for phone number
 * checks.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class WebappPhoneNumberCheckOKHttp
