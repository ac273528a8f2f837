package app.gallaza.ui2

import app.identity3.IdentificationViewModel
import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.AuthenticationResultResponseInternal

/** The results actions' instance name for IdentificationViewModel.hasAttemptsLeft. */
fun IdentificationViewModel.hasAttemptsLeft(result: AuthenticationResultResponseInternal): Boolean =
    IdentificationViewModel.hasAttemptsLeft(result)
