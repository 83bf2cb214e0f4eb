/*
 * Injects a BwfNewRepository into a MaintenanceActivity that already exists by assigning its
 * repository field directly. create wraps the provider, and injectMembers resolves it on each call
 * and hands the value to injectRepository.
 */
package com.dorvotia.common.activities;

import com.dorvotia.common.api.repository.BwfNewRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MaintenanceActivity_MembersInjector implements MembersInjector<MaintenanceActivity> {
    private final Provider<BwfNewRepository> repositoryProvider;

    private MaintenanceActivity_MembersInjector(Provider<BwfNewRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(MaintenanceActivity instance) {
        injectRepository(instance, repositoryProvider.get());
    }

    public static MembersInjector<MaintenanceActivity> create(
        Provider<BwfNewRepository> repositoryProvider) {
        return new MaintenanceActivity_MembersInjector(repositoryProvider);
    }

    // The field is written directly, so repository must stay visible within this package. Each
    // call overwrites any earlier value.
    public static void injectRepository(MaintenanceActivity instance, BwfNewRepository repository) {
        instance.repository = repository;
    }
}
