package di

import callbacks.CallbackHolder
import resources.ColorResources
import resources.FontResources
import resources.ImageResources

/** The partner's look (images, colours, fonts) and the host's callback, one each per session. */
class ResourcesComponent {
    val imageResources: Lazy<ImageResources> = lazy { ImageResources() }

    val callbackHolder: Lazy<CallbackHolder> = lazy { CallbackHolder() }

    val colorResources: Lazy<ColorResources> = lazy { ColorResources() }

    val fontResources: Lazy<FontResources> = lazy { FontResources() }
}
