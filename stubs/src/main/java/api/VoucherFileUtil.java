/* Stand-in for the e-voucher file library that EISTools uses; no registry serves it. */
package api;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import stubs.PdfEmbeddedFiles;

/** Takes the XBRL instance out of an OFD or PDF voucher and writes it beside the voucher. */
public class VoucherFileUtil {
    private static final String LINKBASE_NS = "http://www.xbrl.org/2003/linkbase";
    private static final String XLINK_NS = "http://www.w3.org/1999/xlink";

    /** The XBRL instance of an OFD: its first entry whose name ends in .xbrl. */
    public static VoucherFileInfo extractXBRLFromOFD(String path) throws Exception {
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(path))) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                if (entry.getName().toLowerCase().endsWith(".xbrl")) {
                    return write(path, zip.readAllBytes());
                }
            }
        }
        throw new IOException("no XBRL instance in " + path);
    }

    /** The XBRL instance of a PDF: its first embedded file whose name ends in .xbrl. */
    public static VoucherFileInfo extractXBRLFromPDF(String path) throws Exception {
        byte[] xbrl;
        try (PDDocument document = PDDocument.load(new File(path))) {
            xbrl = PdfEmbeddedFiles.first(document, ".xbrl");
        }
        if (xbrl == null) {
            throw new IOException("no XBRL instance in " + path);
        }
        return write(path, xbrl);
    }

    private static VoucherFileInfo write(String path, byte[] xbrl) throws Exception {
        Path xbrlPath = Paths.get(path.replaceFirst("\\.[^./\\\\]*$", "") + ".xbrl");
        Files.write(xbrlPath, xbrl);
        return new VoucherFileInfo(xbrlPath.toString(), voucherType(xbrl));
    }

    private static String voucherType(byte[] xbrl) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        NodeList refs = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xbrl))
                .getElementsByTagNameNS(LINKBASE_NS, "schemaRef");
        if (refs.getLength() == 0) {
            return null;
        }
        String href = ((Element) refs.item(0)).getAttributeNS(XLINK_NS, "href");
        String name = href.substring(href.lastIndexOf('/') + 1);
        return name.endsWith(".xsd") ? name.substring(0, name.length() - 4) : name;
    }
}
