package countrydocs

import androidx.annotation.DrawableRes

/** A country offered for the identification: the name shown for it and its flag illustration. */
open class CountryDocumentMapper(
    val name: String,
    @DrawableRes val iconRes: Int,
)
