package com.caldanor.gs.xbrl.tools.webapi.EISFolder.EISValidate;

import org.bouncycastle.asn1.ASN1Sequence;

/**
 * 电子签章数据（GB/T 38540 v4 与 GM/T 0031 v1 格式）
 * <p>
 * SES_Signature ::= SEQUENCE { toSign TBS_Sign, ... }
 */
public class MySES_Signature {
    // 待电子签章数据
    private final MyTBS_Sign toSign;

    private MySES_Signature(ASN1Sequence seq) {
        toSign = MyTBS_Sign.getInstance(seq.getObjectAt(0));
    }

    public static MySES_Signature getInstance(byte[] encoded) {
        return new MySES_Signature(ASN1Sequence.getInstance(encoded));
    }

    public MyTBS_Sign getToSign() {
        return toSign;
    }
}
