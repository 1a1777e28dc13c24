/* Stand-in for the fiscal e-bill PDF library that EISTools uses; no registry serves it. */
package com.bosssoft.tool.util;

import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDDocument;

import stubs.PdfEmbeddedFiles;

/** Takes the e-bill XML out of a fiscal e-bill PDF. */
public class PdfExtractor {

    /** The first embedded file of the PDF whose name ends in .xml. */
    public static byte[] mainXml(byte[] pdf) throws IOException {
        byte[] xml;
        try (PDDocument document = PDDocument.load(pdf)) {
            xml = PdfEmbeddedFiles.first(document, ".xml");
        }
        if (xml == null) {
            throw new IOException("no embedded XML in the PDF");
        }
        return xml;
    }
}
