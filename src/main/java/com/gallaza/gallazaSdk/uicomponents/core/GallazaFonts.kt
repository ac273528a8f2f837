/*
 * Defines one Compose font family that pairs the bold, normal and semibold weights with three
 * bundled font resources, so text styles can pick a face by weight alone.
 */
package com.gallaza.gallazaSdk.uicomponents.core

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.gallaza.gallazaSdk.R

internal object GallazaFonts {
    val hkGrotesk = FontFamily(
        Font(resId = R.font.hk_grotesk_bold, weight = FontWeight.Bold),
        Font(resId = R.font.hk_grotesk_regular, weight = FontWeight.Normal),
        Font(resId = R.font.hk_grotesk_semi_bold, weight = FontWeight.SemiBold)
    )
}
