package com.gallaza.gallazaSdk.api.ui

/**
 * The shared bases that every compose view data carries next to its screen resources. It holds no
 * state, so any two instances are equal and a view data's equality rests on its resources.
 */
class GallazaComposeBases {

    override fun equals(other: Any?): Boolean = other is GallazaComposeBases

    override fun hashCode(): Int = GallazaComposeBases::class.java.name.hashCode()
}
