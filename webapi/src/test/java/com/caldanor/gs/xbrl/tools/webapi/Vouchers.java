/*
 * Static helpers that build test inputs: XBRL instance text, zip archives, single-page PDFs
 * carrying one embedded file, OFD root XML, and DER-encoded seal signatures. A static block
 * creates one SM2 key pair on the sm2p256v1 curve and a self-signed certificate through the Bouncy
 * Castle provider. That key pair and certificate are shared by every seal this class makes, and a
 * failure there stops the class from loading. A seal signs the DER encoding of a record holding an
 * SM3 digest, then wraps that record with the signature; the v4 layout also adds the certificate
 * and algorithm identifier alongside the record.
 */
package com.caldanor.gs.xbrl.tools.webapi;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Provider;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.util.Date;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentNameDictionary;
import org.apache.pdfbox.pdmodel.PDEmbeddedFilesNameTreeNode;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.apache.pdfbox.pdmodel.common.filespecification.PDEmbeddedFile;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERGeneralizedTime;
import org.bouncycastle.asn1.DERIA5String;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.jcajce.provider.digest.SM3;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

/** Builds the test vouchers: XBRL text, zip and OFD packages, PDFs with attachments, seal signatures. */
final class Vouchers {
    static final String OFD_NS = "http://www.ofdspec.org/2016";
    /**
     * The provider is passed explicitly to each getInstance and builder call rather than
     * registered globally.
     */
    private static final Provider BC = new BouncyCastleProvider();
    /**
     * Used as the algorithm identifier in both seal layouts: beside the record in v4, and inside
     * the record in v1.
     */
    private static final ASN1ObjectIdentifier SM3_WITH_SM2 = new ASN1ObjectIdentifier("1.2.156.10197.1.501");
    private static final KeyPair SEAL_KEY;
    private static final byte[] SEAL_CERT;

    static {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", BC);
            generator.initialize(new ECGenParameterSpec("sm2p256v1"));
            SEAL_KEY = generator.generateKeyPair();
            X500Name name = new X500Name("CN=seal");
            // Issuer and subject are the same name and the certificate is signed with its own
            // private key, so it is self-signed, with serial number 1.
            SEAL_CERT = new JcaX509v3CertificateBuilder(name, BigInteger.ONE, new Date(0), new Date(4102444800000L), name, SEAL_KEY.getPublic())
                    .build(new JcaContentSignerBuilder("SM3withSM2").setProvider(BC).build(SEAL_KEY.getPrivate())).getEncoded();
        } catch (Exception e) {
            // Surfaces key or certificate failures as a class initialisation error, keeping the
            // original cause.
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Holds only static helpers, so no instances are made.
     */
    private Vouchers() {
    }

    /** An XBRL instance with a schema reference (none where schema is null) and the given facts (prefix v:). */
    static String xbrl(String schema, String facts) {
        // Facts are inserted as raw text, so callers must use the v: prefix bound here. A schema
        // name "abc" yields an href ending in taxonomy/abc.xsd. The one context gives the instance
        // a context element.
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<xbrli:xbrl xmlns:xbrli=\"http://www.xbrl.org/2003/instance\" xmlns:link=\"http://www.xbrl.org/2003/linkbase\""
                + " xmlns:xlink=\"http://www.w3.org/1999/xlink\" xmlns:v=\"http://xbrl.test/voucher\">\n"
                + (schema == null ? "" : "<link:schemaRef xlink:type=\"simple\" xlink:href=\"http://xbrl.test/taxonomy/" + schema + ".xsd\"/>\n")
                + "<xbrli:context id=\"c\"><xbrli:entity><xbrli:identifier scheme=\"s\">e</xbrli:identifier></xbrli:entity></xbrli:context>\n"
                + facts + "\n</xbrli:xbrl>";
    }

    static byte[] utf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    static byte[] zip(Map<String, byte[]> entries) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the stream writes the archive's central directory, so the bytes are read only
        // after this try block ends. Entries follow the map's iteration order.
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
                zip.putNextEntry(new ZipEntry(entry.getKey()));
                zip.write(entry.getValue());
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    static byte[] pdfWithAttachment(String name, byte[] data) throws Exception {
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            PDEmbeddedFile embedded = new PDEmbeddedFile(document, new java.io.ByteArrayInputStream(data));
            PDComplexFileSpecification spec = new PDComplexFileSpecification();
            spec.setFile(name);
            spec.setEmbeddedFile(embedded);
            PDEmbeddedFilesNameTreeNode tree = new PDEmbeddedFilesNameTreeNode();
            // The same name is the key in the embedded-files tree and the file name in the
            // specification.
            tree.setNames(Map.of(name, spec));
            PDDocumentNameDictionary names = new PDDocumentNameDictionary(document.getDocumentCatalog());
            names.setEmbeddedFiles(tree);
            document.getDocumentCatalog().setNames(names);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Saves inside the try so the document is still open; try-with-resources closes it
            // afterwards.
            document.save(out);
            return out.toByteArray();
        }
    }

    /** A seal signature over the content: the v4 layout (GB/T 38540) or the v1 layout (GM/T 0031). */
    static byte[] sealSignature(byte[] content, boolean v4) throws Exception {
        // Digest and signature cover the same bytes, so the seal verifies.
        return sealSignature(content, content, v4);
    }

    /**
     * A seal whose record holds the digest of content, signed with an SM2 key and its certificate;
     * the signature value is made for the record as it holds the digest of signedContent.
     */
    static byte[] sealSignature(byte[] content, byte[] signedContent, boolean v4) throws Exception {
        // One timestamp feeds both records, so with equal content they encode identically. Two
        // separate Date() calls could differ, and the signature would then not match the embedded
        // record.
        Date time = new Date();
        Signature signer = Signature.getInstance("SM3withSM2", BC);
        signer.initSign(SEAL_KEY.getPrivate());
        // The signature covers the record built from signedContent, while the seal embeds the
        // record built from content, so passing different arrays gives a digest that matches
        // content but a signature that does not.
        signer.update(toSign(signedContent, v4, time).getEncoded(ASN1Encoding.DER));
        DERBitString signature = new DERBitString(signer.sign());
        // v4 order: record, certificate octets, algorithm id, signature. v1 has only record and
        // signature, because its record already carries the certificate and algorithm id.
        ASN1Encodable[] seal = v4
                ? new ASN1Encodable[]{toSign(content, true, time), new DEROctetString(SEAL_CERT), SM3_WITH_SM2, signature}
                : new ASN1Encodable[]{toSign(content, false, time), signature};
        return new DERSequence(seal).getEncoded();
    }

    private static DERSequence toSign(byte[] content, boolean v4, Date time) {
        // SM3 digest of the content, stored as a bit string in both layouts.
        DERBitString dataHash = new DERBitString(new SM3.Digest().digest(content));
        DERIA5String propertyInfo = new DERIA5String("/Doc_0/Signs/Sign_0/Signature.xml");
        // v4 record: version 4, empty sequence, generalized time, digest, property path. v1
        // record: version 1, empty sequence, a fixed byte string where v4 puts the time, digest,
        // path, certificate and algorithm id.
        return new DERSequence(v4
                ? new ASN1Encodable[]{new ASN1Integer(4), new DERSequence(), new DERGeneralizedTime(time), dataHash, propertyInfo}
                : new ASN1Encodable[]{new ASN1Integer(1), new DERSequence(), new DERBitString(utf8("20240105")), dataHash, propertyInfo,
                new DEROctetString(SEAL_CERT), SM3_WITH_SM2});
    }

    /** OFD.xml naming a Signatures file, as an OFD package has it. */
    static String ofdRoot(String signatures) {
        // A null signatures path omits the Signatures element entirely; DocRoot always points at
        // Doc_0/Document.xml.
        return "<ofd:OFD xmlns:ofd=\"" + OFD_NS + "\"><ofd:DocBody><ofd:DocRoot>Doc_0/Document.xml</ofd:DocRoot>"
                + (signatures == null ? "" : "<ofd:Signatures>" + signatures + "</ofd:Signatures>") + "</ofd:DocBody></ofd:OFD>";
    }
}
