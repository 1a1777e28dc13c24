/*
 * Checks an electronic seal's signed value as an SM2 signature with an SM3 digest through
 * MyValidateContainer, and reports the result as a boolean.
 */
package com.caldanor.gs.xbrl.tools.webapi.EISFolder;

import com.caldanor.gs.xbrl.tools.webapi.EISFolder.EISValidate.MyValidateContainer;

import java.io.InputStream;

import org.ofdrw.core.signatures.SigType;
import org.ofdrw.sign.verify.exceptions.InvalidSignedValueException;

public class EISFileUtils {

    /**
     * 电子签章验签
     *
     * @param sourceData  被签名的内容
     * @param signedData  签名值
     * @param inputStream 原文件（zip凭证为null）
     * @return 验签通过返回true
     */
    public static boolean signatureVerify(byte[] sourceData, byte[] signedData, InputStream inputStream) throws Exception {
        try {
            new MyValidateContainer().validate(SigType.Seal, "SM3withSM2", sourceData, signedData);
            return true;
        } catch (InvalidSignedValueException e) {
            return false;
        }
    }
}
