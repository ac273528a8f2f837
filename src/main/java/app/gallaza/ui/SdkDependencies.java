/*
 * Component that keeps its dependencies in public mutable fields. The constructor only passes the
 * layout id to ComponentBase, so every field stays null until something assigns it.
 */
package app.gallaza.ui;

import component.ComponentBase;

import identification.flow.CybeDex;
import photo.PhotoValidator;
import photo.PhotoCapture;
import app.identity.SessionDependencies;
import app.document.flow.DocumentFlow;
import app.config.ConfigSyncHandler;
import resources.ResourceHandler;

import androidx.lifecycle.MutableLiveData;

public final class SdkDependencies extends ComponentBase {
    /**
     * Holds a CybeDex; null until assigned.
     */
    public CybeDex loggerTracker;

    public PhotoValidator navigationHandler;

    public PhotoCapture resourceProvider;

    public DocumentFlow sessionManager;

    public SessionDependencies settingsRepository;

    public ConfigSyncHandler permissionChecker;

    public ResourceHandler localeResolver;

    public MutableLiveData statusLiveData;

    public SdkDependencies(int layoutId) {
        super(layoutId);
    }
}
