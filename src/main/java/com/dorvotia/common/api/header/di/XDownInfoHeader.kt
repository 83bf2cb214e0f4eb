/*
 * Marks one of several injected bindings of the same type; BINARY retention keeps it in class
 * files but not at runtime.
 */
package com.dorvotia.common.api.header.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class XDownInfoHeader
