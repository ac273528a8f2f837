package labels;

import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.DocumentTypeEnum;

/**
 * The name that the document selection and confirmation screens show for a document type.
 */
public class DocumentTypeLabel {
    public final DocumentTypeEnum type;
    public final String text;

    public DocumentTypeLabel(DocumentTypeEnum type, String text) {
        this.type = type;
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
