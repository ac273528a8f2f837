/*
 * Mutable holder for a document type map, with no logic.
 */
package app.document;

import documenttype.DocumentTypeMap;

public final class DocumentConfig {
    public DocumentTypeMap documentTypeMap;
}
