/*
 * Builds SelfiePreviewViewModel for one Document. It combines the SavedStateHandle from the
 * AbstractSavedStateViewModelFactory base with the common and dynamic repositories, an upload use
 * case and a config use case, all taken from the ServiceLocator.
 */
package com.ixrevan.sns.internal.features.presentation.preview.selfie;

import androidx.savedstate.SavedStateRegistryOwner;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixrevan.sns.internal.core.domain.ServiceLocator;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.domain.UploadSelfieUseCase;

public final class SelfieViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final Document document;
    public final ServiceLocator dependencies;

    /**
     * The owner and bundle feed the base class's saved state, and the bundle provides default
     * values for each handle.
     */
    public SelfieViewModelFactory(Document document, SavedStateRegistryOwner owner, ServiceLocator dependencies, Bundle bundle) {
        super(owner, bundle);
        this.document = document;
        this.dependencies = dependencies;
    }

    @Override
    public <T extends ViewModel> T create(String str, Class<T> cls, SavedStateHandle savedStateHandle) {
        // The key and class are not checked. Each call makes new UploadSelfieUseCase and
        // GetConfigUseCase instances, and the config use case reads the same common and dynamic
        // repositories given to the model.
        return (T) new SelfiePreviewViewModel(this.document, savedStateHandle, this.dependencies.getCommonRepository(), this.dependencies.getDynamicRepository(), new UploadSelfieUseCase(this.dependencies), new com.ixrevan.sns.internal.features.domain.GetConfigUseCase(this.dependencies.getCommonRepository(), this.dependencies.getDynamicRepository()));
    }
}
