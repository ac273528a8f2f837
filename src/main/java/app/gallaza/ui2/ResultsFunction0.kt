/*
 * Wraps two actions of a SuspectedResultsFragment as a no-argument function chosen by kind. Kind 0
 * re-posts the stored authentication result through the view model, and any other kind opens an
 * email chooser addressed to the partner's support address.
 */
package app.gallaza.ui2

import android.content.Intent
import android.net.Uri
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo
import kotlin.jvm.internal.Lambda

class ResultsFunction0(
    val fragment: SuspectedResultsFragment,
    val kind: Int
): Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val v = fragment.viewModel
                v.postAuthResult(v.authResultHolder.result.value)
                return Unit
            }

            else -> {
                // Falls back to a fixed address when partner info, personalisation or its email is
                // missing.
                val supportEmail =
                    (fragment.viewModel.sessionInfo?.partnerInfo as PartnerInfo?)?.personalisation?.supportEmail ?: "support@mail.example"
                // Any exception while starting the chooser is caught and only logged under the
                // additional-support tag, so the screen stays open.
                try {
                    fragment.startActivity(
                        Intent.createChooser(
                            Intent(
                                Intent.ACTION_SENDTO,
                                Uri.parse("mailto:$supportEmail")
                            ), ""
                        )
                    )
                } catch (e: Exception) {
                    fragment.viewModel.loggingHandler().logEvent(
                        GallazaLoggingTypeEnum.ADDITIONALSUPPORT.tag,
                        " - failedIntent",
                    )
                }

                return Unit
            }
        }
    }
}
