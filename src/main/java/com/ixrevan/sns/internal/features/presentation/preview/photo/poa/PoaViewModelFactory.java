/*
 * Creates PoaPreviewViewModel for one fixed Document. Each call wires in an upload use case,
 * repositories, session settings, a bad-photo detector, and config and geo use cases, all drawn
 * from one ServiceLocator. The SavedStateHandle comes from the AbstractSavedStateViewModelFactory
 * base, which gets the owner and the default-arguments bundle.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.poa;

import androidx.savedstate.SavedStateRegistryOwner;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixrevan.sns.internal.core.domain.ServiceLocator;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.domain.GetConfigUseCase;
import com.ixrevan.sns.internal.features.domain.UploadDocumentUseCase;
import com.ixrevan.sns.internal.ff.FeatureFlags;
import com.ixrevan.sns.internal.ml.badphotos.BadPhotosDetector;

public final class PoaViewModelFactory extends AbstractSavedStateViewModelFactory {
    /**
     * Fixed for the factory's lifetime; its type is also passed to the bad photos detector.
     */
    public final Document document;
    public final ServiceLocator dependencies;

    public PoaViewModelFactory(Document document, SavedStateRegistryOwner owner, ServiceLocator dependencies, Bundle bundle) {
        super(owner, bundle);
        this.document = document;
        this.dependencies = dependencies;
    }

    @Override
    public <T extends ViewModel> T create(String str, Class<T> cls, SavedStateHandle savedStateHandle) {
        Document document = this.document;
        ServiceLocator locator = this.dependencies;
        // Each call builds new use-case objects and a new detector through
        // BadPhotosDetector.Companion.create, passing the context, HTTP client, environment URL
        // and document type. The bad photos feature flag is therefore read each time a model is
        // created, not when the factory is built. The requested class is ignored.
        return (T) new PoaPreviewViewModel(document, savedStateHandle, new UploadDocumentUseCase(locator), locator.getCommonRepository(), this.dependencies.getDynamicRepository(), this.dependencies.getExtensionsRepository(), this.dependencies.getSessionSettings(), BadPhotosDetector.Companion.create(this.dependencies.getContext(), this.dependencies.getHttpClient(), this.dependencies.getEnvironment().getUrl(), FeatureFlags.INSTANCE.getBadPhotosDetection().isEnabled(), this.document.getType()), new GetConfigUseCase(this.dependencies.getCommonRepository(), this.dependencies.getDynamicRepository()), new com.ixrevan.sns.internal.features.domain.geo.GeoCheckUseCase(this.dependencies.getApplicantRepository(), this.dependencies.getCommonRepository(), this.dependencies.getDynamicRepository(), this.dependencies.getJsonFormat()), new com.ixrevan.sns.internal.features.domain.geo.GeoInfoUseCase(this.dependencies.getApplicantRepository(), this.dependencies.getCommonRepository(), this.dependencies.getDynamicRepository()));
    }
}
