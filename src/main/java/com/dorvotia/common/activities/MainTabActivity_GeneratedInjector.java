/*
 * Declares the injection entry point that fills in a MainTabActivity's dependencies.
 */
package com.dorvotia.common.activities;

public interface MainTabActivity_GeneratedInjector {
    void injectMainTabActivity(MainTabActivity mainTabActivity);
}
