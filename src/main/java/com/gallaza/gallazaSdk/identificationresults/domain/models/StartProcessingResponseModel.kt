package com.gallaza.gallazaSdk.identificationresults.domain.models

import P9.o_2
import androidx.annotation.Keep

@Keep
internal class StartProcessingResponseModel(
    @o_2(name = "skipWaitingForResults") var skipWaitingForResults: Boolean = false
)
