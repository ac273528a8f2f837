package app.language.model

import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaLocaleEnum

/** One row of the language selection: the language's own name and its locale. */
class LocaleItem(
    @JvmField val name: String,
    @JvmField val localeEnum: GallazaLocaleEnum,
)
