package app.entries

import app.language.model.LocaleItem
import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaLocaleEnum

/** Builds the language selection's rows. */
object LanguageEntries {
    /** Adds the locale under its native name to list. */
    @JvmStatic
    fun add(name: String, locale: GallazaLocaleEnum, list: MutableList<Any?>) {
        list.add(LocaleItem(name, locale))
    }
}
