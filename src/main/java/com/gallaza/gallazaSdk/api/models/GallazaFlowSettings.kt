/*
 * Wraps a list of Step values as the flow settings.
 */
package com.gallaza.gallazaSdk.api.models

import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.Step

data class GallazaFlowSettings(

    val steps: List<Step>

)
