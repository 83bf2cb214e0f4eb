/*
 * Declares the injection entry point that fills in a MaintenanceActivity's fields.
 */
package com.dorvotia.common.activities;

public interface MaintenanceActivity_GeneratedInjector {
    void injectMaintenanceActivity(MaintenanceActivity maintenanceActivity);
}
