package dialogs

import com.gallaza.gallazaSdk.R

/** The dialog styles of the SDK's screens; DEFAULT is the full-width dialog. */
object DialogThemes {
    @JvmField
    val DEFAULT: Int = R.style.GallazaFullWidthDialog
}
