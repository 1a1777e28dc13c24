package com.caldanor.gs.examples;

import com.caldanor.gs.xbrl.tools.webapi.EISTools;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Prints what EISTools returns for a voucher file.
 * <p>
 * Usage: EISToolsExample [--verify | --czdzpj] FILE [TYPE]
 * <ul>
 * <li>.xbrl: extractXBRLFile, with TYPE as the voucher type when given</li>
 * <li>.ofd: getinvoicefromofd; .pdf: getinvoicefrompdf, or getczdzpjfrompdf with --czdzpj</li>
 * <li>.xml: getinvoicefromxml</li>
 * <li>--verify with a .zip or .ofd: signatureVerify (null when the seal holds)</li>
 * </ul>
 */
public class EISToolsExample {

    public static void main(String[] args) throws Exception {
        // An argument starting with "--" is taken as the mode and moves FILE to index 1 and TYPE
        // to index 2; any other "--" word also shifts them but selects nothing, so the extension
        // decides.
        String mode = args[0].startsWith("--") ? args[0] : "";
        int at = mode.isEmpty() ? 0 : 1;
        String file = args[at];
        String type = args.length > at + 1 ? args[at + 1] : null;
        byte[] bytes = Files.readAllBytes(Paths.get(file));
        // Extensions are matched on the lower-cased path, so "A.PDF" takes the .pdf branch.
        String name = file.toLowerCase();
        EISTools tools = new EISTools();
        String result;
        // --verify is checked before any extension, so every file type reaches signatureVerify
        // with only its bare file name.
        if (mode.equals("--verify")) {
            result = tools.signatureVerify(bytes, Paths.get(file).getFileName().toString());
        } else if (name.endsWith(".xbrl")) {
            result = tools.extractXBRLFile(new String(bytes, StandardCharsets.UTF_8), type);
        } else if (name.endsWith(".ofd")) {
            result = tools.getinvoicefromofd(bytes);
        } else if (name.endsWith(".pdf")) {
            // --czdzpj only matters for .pdf files; with other extensions it is ignored.
            result = mode.equals("--czdzpj") ? tools.getczdzpjfrompdf(bytes) : tools.getinvoicefrompdf(bytes);
        } else if (name.endsWith(".xml")) {
            result = tools.getinvoicefromxml(bytes);
        } else {
            throw new IllegalArgumentException("Usage: EISToolsExample [--verify | --czdzpj] FILE [TYPE]");
        }
        System.out.println(result);
    }
}
