package com.caldanor.gs.xbrl.tools.webapi.EISFolder.EISValidate;

import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERIA5String;

/**
 * 待电子签章数据（v4 与 v1 格式相同位置）
 * <p>
 * TBS_Sign ::= SEQUENCE { version, eseal, timeInfo, dataHash BIT STRING, propertyInfo IA5String, ... }
 */
public class MyTBS_Sign {
    // 杂凑值
    private final DERBitString dataHash;
    // 原文数据的属性
    private final DERIA5String propertyInfo;

    /**
     * Indices 3 and 4 are the same in v4 and v1; a sequence with fewer than five elements fails
     * here with an exception.
     */
    private MyTBS_Sign(ASN1Sequence seq) {
        dataHash = DERBitString.getInstance(seq.getObjectAt(3));
        propertyInfo = DERIA5String.getInstance(seq.getObjectAt(4));
    }

    public static MyTBS_Sign getInstance(Object obj) {
        return new MyTBS_Sign(ASN1Sequence.getInstance(obj));
    }

    public DERBitString getDataHash() {
        return dataHash;
    }

    public DERIA5String getPropertyInfo() {
        return propertyInfo;
    }
}
