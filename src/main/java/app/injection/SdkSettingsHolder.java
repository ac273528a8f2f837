/*
 * Holds one static TaggedDispatcher, built once at class initialization from a new default
 * GallazaSettingsV2.
 */
package app.injection;

import app.capture.TaggedDispatcher;

import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;

public abstract class SdkSettingsHolder {
    public static final TaggedDispatcher dispatcher = new TaggedDispatcher(new GallazaSettingsV2(), 16);
}
