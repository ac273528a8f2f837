/*
 * Provides SupportViewModel instances wired to the extensions, support, common and dynamic
 * repositories of one ServiceLocator, through the plain ViewModelProvider.Factory, so no
 * SavedStateHandle is involved.
 */
package com.ixrevan.sns.internal.features.presentation.support;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixrevan.sns.internal.core.domain.ServiceLocator;

public final class SupportViewModelFactory implements ViewModelProvider.Factory {

    public final ServiceLocator dependencies;

    public SupportViewModelFactory(ServiceLocator dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // The class argument is not inspected; every call returns a new SupportViewModel.
        return (T) new SupportViewModel(this.dependencies.getExtensionsRepository(), this.dependencies.getSupportRepository(), this.dependencies.getCommonRepository(), this.dependencies.getDynamicRepository());
    }
}
