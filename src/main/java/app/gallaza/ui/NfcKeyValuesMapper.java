/*
 * Converts an NFC key-value DTO into the domain NFCReadingKeyValuesModel. It pulls the document
 * number, expiry date and date of birth from the DTO's map by fixed keys. It also turns the raw
 * status string into an NFCKeyValuesResponseStatus. MAPPER is one shared instance that keeps no
 * state.
 */
package app.gallaza.ui;

import com.gallaza.gallazaSdk.nfcreading.data.models.NFCReadingKeyValuesModelDTO;
import com.gallaza.gallazaSdk.nfcreading.domain.models.NFCKeyValuesResponseStatus;
import com.gallaza.gallazaSdk.nfcreading.domain.models.NFCReadingKeyValuesModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class NfcKeyValuesMapper extends Lambda implements Function1 {
    public static final NfcKeyValuesMapper MAPPER = new NfcKeyValuesMapper(1);

    public final Object invoke(Object input) {
        NFCReadingKeyValuesModelDTO n = (NFCReadingKeyValuesModelDTO) input;
        Map keyValuesMap = n.getKeyValues();
        // A null map leaves all three values null, and an absent key also gives null. Values are
        // cast to String, so a map holding other types throws ClassCastException.
        String documentNumber = keyValuesMap != null ? (String)
                keyValuesMap.get("DOCUMENT_NUMBER") : null;
        Map keyValuesMap2 = n.getKeyValues();
        String expiryDate = keyValuesMap2 != null ? (String)
                keyValuesMap2.get("EXPIRY_DATE") : null;
        Map keyValuesMap3 = n.getKeyValues();
        String dateOfBirth = null;
        if (keyValuesMap3 != null) {
            dateOfBirth = (String) keyValuesMap3.get("DATE_OF_BIRTH");
        }
        String rawStatus = n.getStatus();
        // Any status other than finished or not analysable counts as still processing.
        NFCKeyValuesResponseStatus status = Intrinsics.areEqual(
                rawStatus, NFCKeyValuesResponseStatus.Finished.getRawValue())
                ? NFCKeyValuesResponseStatus.Finished :
                Intrinsics.areEqual(rawStatus, NFCKeyValuesResponseStatus.CannotAnalise.getRawValue()) ?
                        NFCKeyValuesResponseStatus.CannotAnalise :
                        NFCKeyValuesResponseStatus.Processing;
        // Arguments follow the model's constructor order: status first, then the three values.
        NFCReadingKeyValuesModel mapped = new NFCReadingKeyValuesModel(
                status,
                documentNumber,
                expiryDate,
                dateOfBirth);
        return mapped;
    }

    public NfcKeyValuesMapper(int arity) {
        super(arity);
    }
}
