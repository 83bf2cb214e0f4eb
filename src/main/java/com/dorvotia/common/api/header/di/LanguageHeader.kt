/*
 * Declares a Dagger qualifier annotation, kept in class files, for tagging an injected binding.
 */
package com.dorvotia.common.api.header.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class LanguageHeader
