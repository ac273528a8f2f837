package documenttype;

import android.content.Context;

import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.DocumentTypeEnum;

import java.util.Locale;

import labels.DocumentTypeLabel;

/**
 * Makes the label shown for a document type.
 */
public final class DocumentTypeLabels {
    private DocumentTypeLabels() {
    }

    /**
     * The type's constant name in words, first letter upper case: ID_CARD gives "Id card", OTHER
     * gives "Other". context is the screen the label is shown on.
     */
    public static DocumentTypeLabel create(DocumentTypeEnum type, Context context) {
        String words = type.name().replace('_', ' ').toLowerCase(Locale.ROOT);
        String text = words.isEmpty() ? words : Character.toUpperCase(words.charAt(0)) + words.substring(1);
        return new DocumentTypeLabel(type, text);
    }
}
