/* Part of the stand-ins for the e-voucher and fiscal e-bill PDF libraries: reads a PDF's embedded files. */
package stubs;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentNameDictionary;
import org.apache.pdfbox.pdmodel.common.PDNameTreeNode;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;

public final class PdfEmbeddedFiles {
    private PdfEmbeddedFiles() {
    }

    /** The bytes of the first embedded file whose name ends in the suffix, or null. */
    public static byte[] first(PDDocument document, String suffix) throws IOException {
        PDDocumentNameDictionary names = document.getDocumentCatalog().getNames();
        return names == null || names.getEmbeddedFiles() == null ? null : first(names.getEmbeddedFiles(), suffix);
    }

    private static byte[] first(PDNameTreeNode<PDComplexFileSpecification> node, String suffix) throws IOException {
        Map<String, PDComplexFileSpecification> files = node.getNames();
        if (files != null) {
            for (Map.Entry<String, PDComplexFileSpecification> file : files.entrySet()) {
                if (file.getKey().toLowerCase().endsWith(suffix) && file.getValue().getEmbeddedFile() != null) {
                    return file.getValue().getEmbeddedFile().toByteArray();
                }
            }
        }
        List<PDNameTreeNode<PDComplexFileSpecification>> kids = node.getKids();
        if (kids != null) {
            for (PDNameTreeNode<PDComplexFileSpecification> kid : kids) {
                byte[] data = first(kid, suffix);
                if (data != null) {
                    return data;
                }
            }
        }
        return null;
    }
}
