/*
 * Builds MrtdPreviewViewModel instances for the saved-state ViewModel machinery. It pulls the
 * applicant, common and dynamic repositories from one ServiceLocator and passes on the
 * SavedStateHandle supplied by AbstractSavedStateViewModelFactory.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import androidx.savedstate.SavedStateRegistryOwner;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixrevan.sns.internal.core.domain.ServiceLocator;
import com.ixrevan.sns.internal.features.domain.ApplicantDataUseCase;

public final class MrtdViewModelFactory extends AbstractSavedStateViewModelFactory {

    public final ServiceLocator dependencies;

    /**
     * The owner's saved state registry backs each SavedStateHandle, and the bundle supplies its
     * default values.
     */
    public MrtdViewModelFactory(SavedStateRegistryOwner owner, ServiceLocator dependencies, Bundle bundle) {
        super(owner, bundle);
        this.dependencies = dependencies;
    }

    @Override
    public <T extends ViewModel> T create(String str, Class<T> cls, SavedStateHandle savedStateHandle) {
        // The key and requested class are not inspected, so every call returns a
        // MrtdPreviewViewModel through an unchecked cast, with a new ApplicantDataUseCase built
        // per call.
        return (T) new MrtdPreviewViewModel(savedStateHandle, new ApplicantDataUseCase(this.dependencies.getApplicantRepository(), this.dependencies.getCommonRepository()), this.dependencies.getCommonRepository(), this.dependencies.getDynamicRepository());
    }
}
