package app.gallaza.ui

import android.nfc.TagLostException
import android.nfc.tech.IsoDep
import android.util.Base64
import com.gallaza.gallazaSdk.nfcreading.domain.models.NFCReadingKeyValuesModel
import com.gallaza.gallazaSdk.nfcreading.ui.uiviewmodel.NFCReadingResult
import net.sf.scuba.smartcards.CardService
import net.sf.scuba.smartcards.CardServiceException
import org.jmrtd.BACKey
import org.jmrtd.PassportService
import org.jmrtd.lds.icao.COMFile
import org.jmrtd.lds.icao.DG1File
import org.jmrtd.lds.LDSFileUtil

/**
 * Reads an eMRTD chip over IsoDep with the backend's key values (document number, birth and expiry
 * dates): Basic Access Control, then EF.COM, the data groups it lists that the backend takes (DG1,
 * DG2, DG11, DG12, DG14, DG15) and EF.SOD, each as Base64. A chip whose DG1 names another document
 * is a mismatch; a lost tag a lost connection; keys the chip refuses, or any other error, a failure.
 */
class NfcChipReader(private val isoDep: IsoDep) {

    fun read(keyValues: NFCReadingKeyValuesModel?): NFCReadingResult {
        val documentNumber = keyValues?.documentNumber ?: return NFCReadingResult.NFCReadingFailed
        val birth = mrzDate(keyValues.dateOfBirth) ?: return NFCReadingResult.NFCReadingFailed
        val expiry = mrzDate(keyValues.expiryDate) ?: return NFCReadingResult.NFCReadingFailed
        val cardService = CardService.getInstance(isoDep)
        return try {
            cardService.open()
            val service = PassportService(
                cardService, PassportService.NORMAL_MAX_TRANCEIVE_LENGTH, PassportService.DEFAULT_MAX_BLOCKSIZE, false, false,
            )
            service.open()
            service.sendSelectApplet(false)
            service.doBAC(BACKey(documentNumber, birth, expiry))
            val com = read(service, PassportService.EF_COM)!!
            val groups = HashMap<Int, String?>()
            for (tag in COMFile(com.inputStream()).tagList) {
                val number = LDSFileUtil.lookupDataGroupNumberByTag(tag)
                if (number in READ_GROUPS) {
                    groups[number] = read(service, LDSFileUtil.lookupFIDByTag(tag))?.let(::encode)
                }
            }
            val dg1 = groups[1]
            if (dg1 != null && DG1File(Base64.decode(dg1, Base64.NO_WRAP).inputStream()).mrzInfo.documentNumber
                    .trimEnd('<') != documentNumber.trimEnd('<')) {
                return NFCReadingResult.NFCReadingMissMatch
            }
            NFCReadingResult.NFCReadingSucceeded(
                dg1, groups[2], groups[11], groups[12], groups[14], groups[15],
                encode(com), read(service, PassportService.EF_SOD)?.let(::encode),
            )
        } catch (e: CardServiceException) {
            if (e.cause is TagLostException) NFCReadingResult.NFCReadingConnectionLost else NFCReadingResult.NFCReadingFailed
        } catch (e: TagLostException) {
            NFCReadingResult.NFCReadingConnectionLost
        } catch (e: Exception) {
            NFCReadingResult.NFCReadingFailed
        } finally {
            cardService.close()
        }
    }

    /** The file's bytes, or null when the chip has no such file. */
    private fun read(service: PassportService, fid: Short): ByteArray? {
        // jmrtd selects the file here; a file the chip doesn't have (6A82) comes back as "Could not select file",
        // without the status word.
        val input = try {
            service.getInputStream(fid)
        } catch (e: CardServiceException) {
            if (!isoDep.isConnected) throw TagLostException()
            if (e.message?.contains("Could not select file") != true) throw e
            return null
        }
        return input.use { it.readBytes() }
    }

    private fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    companion object {
        private val READ_GROUPS = setOf(1, 2, 11, 12, 14, 15)

        /** The YYMMDD form BAC takes, from YYMMDD or a date with a four-digit year (YYYY-MM-DD). */
        fun mrzDate(date: String?): String? {
            val digits = date?.filter(Char::isDigit) ?: return null
            return when (digits.length) {
                6 -> digits
                8 -> digits.substring(2)
                else -> null
            }
        }
    }
}
