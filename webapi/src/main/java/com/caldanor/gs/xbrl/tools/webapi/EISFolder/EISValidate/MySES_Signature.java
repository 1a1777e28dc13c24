package com.caldanor.gs.xbrl.tools.webapi.EISFolder.EISValidate;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;

/**
 * 电子签章数据（GB/T 38540 v4 与 GM/T 0031 v1 格式）
 * <p>
 * v4: SES_Signature ::= SEQUENCE { toSign TBS_Sign, cert OCTET STRING, signatureAlgID OID, signature BIT STRING, ... }
 * <p>
 * v1: SES_Signature ::= SEQUENCE { toSign TBS_Sign, signature BIT STRING }，签章者证书在 TBS_Sign 中
 */
public class MySES_Signature {
    private final ASN1Sequence seq;
    // 待电子签章数据
    private final MyTBS_Sign toSign;

    private MySES_Signature(ASN1Sequence seq) {
        this.seq = seq;
        toSign = MyTBS_Sign.getInstance(seq.getObjectAt(0));
    }

    public static MySES_Signature getInstance(byte[] encoded) {
        return new MySES_Signature(ASN1Sequence.getInstance(encoded));
    }

    public MyTBS_Sign getToSign() {
        return toSign;
    }

    private boolean isV4() {
        // A v1 signature has exactly two elements, so any third element marks the v4 layout.
        return seq.size() > 2;
    }

    /** 待电子签章数据的 DER 编码，签名值由它算出 */
    public byte[] getToSignEncoded() throws IOException {
        // Re-encoding as DER gives the exact bytes the signature was computed over.
        return seq.getObjectAt(0).toASN1Primitive().getEncoded(ASN1Encoding.DER);
    }

    /** 签章者证书 */
    public byte[] getCert() {
        // In v1 the signer certificate is element 5 of TBS_Sign; in v4 it is element 1 of the
        // outer sequence.
        return ASN1OctetString.getInstance(isV4() ? seq.getObjectAt(1)
                : ASN1Sequence.getInstance(seq.getObjectAt(0)).getObjectAt(5)).getOctets();
    }

    /** 签名值 */
    public byte[] getSignature() {
        return DERBitString.getInstance(seq.getObjectAt(isV4() ? 3 : 1)).getBytes();
    }
}
