package app.language.adapter

import android.view.View
import app.language.LocaleViewHolder

/** The screen that shows a LocaleAdapter gives each row its click listener. */
interface LocaleRowClicks {
    fun rowClickListener(adapter: LocaleAdapter, position: Int, holder: LocaleViewHolder): View.OnClickListener
}
