/*
 * Runs EISTools end to end on vouchers that the Vouchers helper builds in memory: XBRL carried in
 * OFD and PDF files, XML electronic invoices and fiscal bills, seal checks on zip and OFD
 * vouchers, and the package, image and id utilities. Each test builds its input bytes, calls one
 * tool, and checks fields of the returned JSON string after parsing it with fastjson. The OFD and
 * PDF readers are also required to leave the temp folder under CommUtils.getFilePath() holding
 * exactly the files it held before.
 */
package com.caldanor.gs.xbrl.tools.webapi;

import static com.caldanor.gs.xbrl.tools.webapi.Vouchers.utf8;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.caldanor.gs.xbrl.tools.webapi.EISFolder.EISImageCommonUtil;
import com.caldanor.gs.xbrl.tools.webapi.EISFolder.EISZipUtil;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The jobs of EISTools that read OFD, PDF, XML and zip files, and the utilities beside them. */
class EISToolsFilesTest {
    /**
     * A full electronic invoice with a special VAT label, seller, buyer, totals and two item
     * lines. The XML test expects TypeCode 06 from this label, and 05 once the label is replaced
     * with the plain invoice name.
     */
    static final String FULL_INVOICE = "<EInvoice><Header><InherentLabel><GeneralOrSpecialVAT><LabelName>增值税专用发票</LabelName>"
            + "</GeneralOrSpecialVAT></InherentLabel></Header><EInvoiceData><SellerInformation><SellerIdNum>91110000</SellerIdNum>"
            + "<SellerName>乙公司</SellerName></SellerInformation><BuyerInformation><BuyerName>甲公司</BuyerName></BuyerInformation>"
            + "<BasicInformation><TotalAmWithoutTax>100.00</TotalAmWithoutTax><TotalTaxAm>13.00</TotalTaxAm>"
            + "<TotalTax-includedAmount>113.00</TotalTax-includedAmount></BasicInformation><IssuItemInformation><ItemName>*信息技术服务*软件</ItemName>"
            + "<Amount>100.00</Amount><TaxRate>0.13</TaxRate></IssuItemInformation><IssuItemInformation><ItemName>*信息技术服务*维护</ItemName>"
            + "<Amount>50.00</Amount><TaxRate>0.06</TaxRate></IssuItemInformation></EInvoiceData>"
            + "<TaxSupervisionInfo><InvoiceNumber>24110000000000000001</InvoiceNumber><IssueTime>2024-05-06</IssueTime></TaxSupervisionInfo></EInvoice>";
    /**
     * A fiscal e-bill with a payer, an invoicing party and two items. Only the first item has a
     * unit and a standard. The second item lacks both and is still expected as the second goods
     * entry.
     */
    static final String FISCAL_BILL = "<EInvoice><EInvoiceData><Main><EInvoiceCode>11060124</EInvoiceCode><EInvoiceNumber>0000001</EInvoiceNumber>"
            + "<IssueDate>20240601</IssueDate><TotalAmount>30.00</TotalAmount><PayerParty><PayerPartyName>张三</PayerPartyName></PayerParty>"
            + "<InvoicingParty><InvoicingPartyName>某某医院</InvoicingPartyName></InvoicingParty></Main><Details>"
            + "<Item><ItemName>挂号费</ItemName><ItemAmount>10.00</ItemAmount><ItemUnit>次</ItemUnit><ItemStd>10.00</ItemStd></Item><Item><ItemName>检查费</ItemName><ItemAmount>20.00</ItemAmount></Item>"
            + "</Details></EInvoiceData></EInvoice>";

    /**
     * JUnit 5 creates a new test instance for each test method by default, so each test gets its
     * own EISTools.
     */
    private final EISTools tools = new EISTools();

    @Test
    void readsTheXbrlInsideAnOfd() throws Exception {
        JSONObject invoice = ofd(Vouchers.xbrl(null, EISToolsXbrlTest.VAT));
        assertEquals("inv_ord_issuer_ofd", invoice.getString("PZType"));
        assertEquals("51", invoice.getString("TypeCode"));
        assertEquals("12345678", invoice.getString("InvoiceNo"));
        // Swapping the ordinary invoice name for the toll-road one and appending the toll tuple
        // must switch the type to inv_tlf_issuer_ofd with TypeCode 14.
        JSONObject toll = ofd(Vouchers.xbrl(null, EISToolsXbrlTest.VAT.replace("增值税电子普通发票", "收费公路通行费增值税电子普通发票") + EISToolsXbrlTest.TOLL_TUPLE));
        assertEquals("inv_tlf_issuer_ofd", toll.getString("PZType"));
        assertEquals("14", toll.getString("TypeCode"));
    }

    /**
     * Packs the XBRL as Doc_0/Attachs/voucher_issuer.xbrl beside an OFD.xml root made without a
     * signatures path, then runs getinvoicefromofd. The test fails if the temp folder's listing
     * changed, so any temp file the tool writes must be gone by the time it returns.
     */
    private JSONObject ofd(String xbrl) throws Exception {
        byte[] ofd = Vouchers.zip(Map.of("OFD.xml", utf8(Vouchers.ofdRoot(null)), "Doc_0/Attachs/voucher_issuer.xbrl", utf8(xbrl)));
        List<String> before = tempFiles();
        JSONObject invoice = JSONObject.parseObject(tools.getinvoicefromofd(ofd));
        assertEquals(before, tempFiles());
        return invoice;
    }

    /**
     * Lists the full paths of the entries directly in the temp folder, sorted so that the before
     * and after lists compare equal whatever order the file system lists them in. Files.list
     * throws if the folder is missing, and try-with-resources closes the directory stream.
     */
    private static List<String> tempFiles() throws Exception {
        try (Stream<Path> files = Files.list(Path.of(CommUtils.getFilePath(), "temp"))) {
            return files.map(Path::toString).sorted().collect(Collectors.toList());
        }
    }

    @Test
    void readsTheXbrlInsideAPdf() throws Exception {
        String xbrl = Vouchers.xbrl("rai_issuer", "<v:TravelDate>2024-02-09</v:TravelDate><v:DepartureTime>07:15</v:DepartureTime><v:TrainNumber>D5</v:TrainNumber>");
        List<String> before = tempFiles();
        // The XBRL is embedded in a PDF as an attachment named ticket.xbrl. For the rai_issuer
        // type, the tool is expected to report TypeCode 32.
        JSONObject ticket = JSONObject.parseObject(tools.getinvoicefrompdf(Vouchers.pdfWithAttachment("ticket.xbrl", utf8(xbrl))));
        assertEquals(before, tempFiles());
        assertEquals("rai_issuer", ticket.getString("PZType"));
        assertEquals("32", ticket.getString("TypeCode"));
        assertEquals("D5", ticket.getString("TrainNumber"));
        // IssueDate joins the travel date and the departure time and adds seconds: 2024-02-09 and
        // 07:15 give 2024-02-09 07:15:00.
        assertEquals("2024-02-09 07:15:00", ticket.getString("IssueDate"));
    }

    @Test
    void readsAFullElectronicInvoiceXml() {
        JSONObject invoice = JSONObject.parseObject(tools.getinvoicefromxml(utf8(FULL_INVOICE)));
        assertEquals("06", invoice.getString("TypeCode"));
        assertEquals("DZPZ", invoice.getString("InvoiceCat"));
        assertEquals("24110000000000000001", invoice.getString("InvoiceNo"));
        assertEquals("2024-05-06", invoice.getString("InvoiceDate"));
        assertEquals("甲公司", invoice.getJSONObject("buyer").getString("BuyerName"));
        // FULL_INVOICE has no buyer address or phone. fastjson's getString returns null for a
        // missing key, so this asserts that the tool writes the key with an empty string.
        assertEquals("", invoice.getJSONObject("buyer").getString("BuyerAddrTel"));
        assertEquals("乙公司", invoice.getJSONObject("seller").getString("SellerName"));
        assertEquals("113.00", invoice.getString("TaxInclusiveTotalAmount"));
        // Items sit under goodsInfos.goodsInfos, one per IssuItemInformation element in document
        // order. ItemName becomes Item, and TaxRate becomes TaxScheme.
        JSONArray items = invoice.getJSONObject("goodsInfos").getJSONArray("goodsInfos");
        assertEquals(2, items.size());
        assertEquals("*信息技术服务*软件", items.getJSONObject(0).getString("Item"));
        assertEquals("*信息技术服务*维护", items.getJSONObject(1).getString("Item"));
        assertEquals("0.06", items.getJSONObject(1).getString("TaxScheme"));
        // Replacing the special VAT label with the plain invoice name changes TypeCode from 06 to
        // 05.
        assertEquals("05", JSONObject.parseObject(tools.getinvoicefromxml(utf8(FULL_INVOICE.replace("增值税专用发票", "普通发票")))).getString("TypeCode"));
    }

    @Test
    void readsAFiscalEBillPdf() throws Exception {
        // The bill is embedded in the PDF as bill.xml. The payer is expected as the buyer and the
        // invoicing party as the seller. ItemUnit is expected to land in MeasurementDimension and
        // ItemStd in Specification.
        JSONObject bill = JSONObject.parseObject(tools.getczdzpjfrompdf(Vouchers.pdfWithAttachment("bill.xml", utf8(FISCAL_BILL))));
        assertEquals("40", bill.getString("TypeCode"));
        assertEquals("DZPZ", bill.getString("InvoiceCat"));
        assertEquals("张三", bill.getJSONObject("buyer").getString("BuyerName"));
        assertEquals("某某医院", bill.getJSONObject("seller").getString("SellerName"));
        JSONArray items = bill.getJSONObject("goodsInfos").getJSONArray("goodsInfos");
        assertEquals(2, items.size());
        assertEquals("次", items.getJSONObject(0).getString("MeasurementDimension"));
        assertEquals("10.00", items.getJSONObject(0).getString("Specification"));
        assertEquals("检查费", items.getJSONObject(1).getString("Item"));
    }

    @Test
    void verifiesTheSealOfAZipVoucher() throws Exception {
        byte[] xml = utf8(FULL_INVOICE);
        byte[] sign = Vouchers.sealSignature(xml, false);
        // signatureVerify returns null when the seal checks out, and the failure message
        // otherwise.
        assertNull(tools.signatureVerify(Vouchers.zip(Map.of("x.xml", xml, "x.sign", sign)), "voucher.zip"));
        // Changing one amount after sealing must fail verification.
        byte[] changed = utf8(FULL_INVOICE.replace("113.00", "913.00"));
        assertEquals("验签失败！", tools.signatureVerify(Vouchers.zip(Map.of("x.xml", changed, "x.sign", sign)), "voucher.zip"));
        // A second seal, built by Vouchers from the changed and the original XML, must be rejected
        // as well.
        byte[] forged = Vouchers.sealSignature(changed, xml, false);
        assertEquals("验签失败！", tools.signatureVerify(Vouchers.zip(Map.of("x.xml", changed, "x.sign", forged)), "voucher.zip"));
        // A directory entry and an unrelated file next to x.xml and x.sign must not stop the pair
        // from verifying.
        assertNull(tools.signatureVerify(Vouchers.zip(Map.of("META-INF/", new byte[0], "README", utf8("r"), "x.xml", xml, "x.sign", sign)), "voucher.zip"));
    }

    @Test
    void verifiesTheSealOfAnOfd() throws Exception {
        // The signature file points at SignedValue.dat, which holds a seal that Vouchers builds
        // over this signature file's own bytes.
        byte[] signature = utf8("<ofd:Signature xmlns:ofd=\"" + Vouchers.OFD_NS + "\"><ofd:SignedInfo/><ofd:SignedValue>SignedValue.dat</ofd:SignedValue></ofd:Signature>");
        // LinkedHashMap keeps the zip entries in insertion order. Each later put on an existing
        // name replaces that entry in place and keeps the rest.
        Map<String, byte[]> entries = new LinkedHashMap<>();
        entries.put("OFD.xml", utf8(Vouchers.ofdRoot("Doc_0/Signs/Signatures.xml")));
        byte[] signatures = utf8("<ofd:Signatures xmlns:ofd=\"" + Vouchers.OFD_NS + "\">"
                + "<ofd:Signature ID=\"1\" BaseLoc=\"Sign_0/Signature.xml\"/></ofd:Signatures>");
        entries.put("Doc_0/Signs/Signatures.xml", signatures);
        entries.put("Doc_0/Signs/Sign_0/Signature.xml", signature);
        entries.put("Doc_0/Signs/Sign_0/SignedValue.dat", Vouchers.sealSignature(signature, true));
        assertNull(tools.signatureVerify(Vouchers.zip(entries), "invoice.ofd"));

        // A second signature listed in Signatures.xml, with no files behind it, makes the whole
        // check fail.
        entries.put("Doc_0/Signs/Signatures.xml", utf8("<ofd:Signatures xmlns:ofd=\"" + Vouchers.OFD_NS + "\">"
                + "<ofd:Signature ID=\"1\" BaseLoc=\"Sign_0/Signature.xml\"/><ofd:Signature ID=\"2\" BaseLoc=\"Sign_1/Signature.xml\"/></ofd:Signatures>"));
        assertEquals("验签失败！", tools.signatureVerify(Vouchers.zip(entries), "invoice.ofd"));

        // Editing SignedInfo after sealing must fail. A seal built from the edited and the
        // original signature bytes must fail too.
        byte[] changed = utf8(new String(signature, "UTF-8").replace("<ofd:SignedInfo/>", "<ofd:SignedInfo>x</ofd:SignedInfo>"));
        entries.put("Doc_0/Signs/Signatures.xml", signatures);
        entries.put("Doc_0/Signs/Sign_0/Signature.xml", changed);
        assertEquals("验签失败！", tools.signatureVerify(Vouchers.zip(entries), "invoice.ofd"));
        entries.put("Doc_0/Signs/Sign_0/SignedValue.dat", Vouchers.sealSignature(changed, signature, true));
        assertEquals("验签失败！", tools.signatureVerify(Vouchers.zip(entries), "invoice.ofd"));
        // An OFD root with no signatures path fails rather than passing with nothing to check.
        assertEquals("验签失败！", tools.signatureVerify(Vouchers.zip(Map.of("OFD.xml", utf8(Vouchers.ofdRoot(null)))), "invoice.ofd"));
    }

    @Test
    void unpacksOpgOfdAndZipPackages() throws Exception {
        String opg = "<ofd:Package xmlns:ofd=\"" + EISZipUtil.docNS + "\"><ofd:Components>"
                + "<ofd:Component DocID=\"D1\"><ofd:FileLoc>a.ofd</ofd:FileLoc></ofd:Component>"
                + "<ofd:Component DocID=\"D2\"><ofd:FileLoc>b.ofd</ofd:FileLoc></ofd:Component></ofd:Components></ofd:Package>";
        // unOpg maps each component's file location to its DocID under opgFileName and puts the
        // files as streams under inMap. A directory entry in the package must not break this.
        Map<String, Object> unpacked = EISZipUtil.unOpg(new ByteArrayInputStream(
                Vouchers.zip(Map.of("Doc/", new byte[0], "opg.xml", utf8(opg), "a.ofd", utf8("A"), "b.ofd", utf8("B")))));
        assertEquals(Map.of("a.ofd", "D1", "b.ofd", "D2"), unpacked.get("opgFileName"));
        assertArrayEquals(utf8("B"), ((InputStream) ((Map<?, ?>) unpacked.get("inMap")).get("b.ofd")).readAllBytes());

        // unofd is expected to return the bytes of the voucher_issuer.xbrl attachment, and unzip
        // the contents of original_invoice.xml as a stream.
        assertArrayEquals(utf8("<xbrl/>"), EISZipUtil.unofd(new ByteArrayInputStream(
                Vouchers.zip(Map.of("OFD.xml", utf8("<x/>"), "Doc_0/Attachs/voucher_issuer.xbrl", utf8("<xbrl/>"))))));
        assertArrayEquals(utf8("<EInvoice/>"), EISZipUtil.unzip(new ByteArrayInputStream(
                Vouchers.zip(Map.of("readme.txt", utf8("r"), "original_invoice.xml", utf8("<EInvoice/>"))))).readAllBytes());
    }

    @Test
    void convertsImagesAndMakesIds(@TempDir Path dir) throws Exception {
        BufferedImage image = new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB);
        byte[] jpeg = EISImageCommonUtil.bufImg2Bytes(image);
        assertEquals(4, EISImageCommonUtil.bytes2bufImg(jpeg).getWidth());
        // bufImg2Bytes is expected to throw a RuntimeException for an image with an alpha channel.
        assertThrows(RuntimeException.class, () -> EISImageCommonUtil.bufImg2Bytes(new BufferedImage(4, 3, BufferedImage.TYPE_INT_ARGB)));
        // The binary PGM header "P5\n4 3\n255\n" takes 11 bytes. Zero padding to 23 bytes adds
        // exactly the 12 gray pixels of a 4 by 3 image.
        byte[] pgm = Arrays.copyOf(utf8("P5\n4 3\n255\n"), 23);
        byte[] converted = EISImageCommonUtil.pgm2jpg(new ByteArrayInputStream(pgm));
        // The output must start with the JPEG start-of-image marker FF D8 and keep the 4 by 3
        // size.
        assertArrayEquals(new byte[]{(byte) 0xff, (byte) 0xd8}, Arrays.copyOf(converted, 2));
        assertEquals(4, EISImageCommonUtil.bytes2bufImg(converted).getWidth());
        assertEquals(3, EISImageCommonUtil.bytes2bufImg(converted).getHeight());
        byte[] data = {(byte) 0xfb, (byte) 0xff, 1, 2};
        // These bytes encode to +/8BAg==. With the plus turned into a space, converToStream must
        // still give back the same four bytes.
        assertArrayEquals(data, EISImageCommonUtil.converToStream(Base64.getEncoder().encodeToString(data).replace("+", " ")).readAllBytes());

        // generateId must be all digits, and genGUID must be 36 characters, the length of a
        // hyphenated UUID string.
        assertTrue(CommUtils.generateId().matches("\\d+"));
        assertEquals(36, CommUtils.genGUID().length());
        // JUnit creates the @TempDir folder for this test and deletes it afterwards. fileToByte
        // must read back exactly the bytes written.
        Path file = Files.write(dir.resolve("f.bin"), data);
        assertArrayEquals(data, CommUtils.fileToByte(file.toString()));
    }
}
