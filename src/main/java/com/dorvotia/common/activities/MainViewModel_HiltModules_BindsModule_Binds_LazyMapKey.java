/*
 * Holds the MainViewModel class name used as the string key for its ViewModel map entry.
 */
package com.dorvotia.common.activities;

public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static MainViewModel keepFieldType;

    public static String lazyClassKeyName = "com.dorvotia.common.activities.MainViewModel";
}
