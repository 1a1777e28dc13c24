/*
 * Verifies an ofdrw seal signature in two stages. It first compares the SM3 digest of the signed
 * content with the hash stored in the parsed seal record. It then verifies the record's signature
 * against the signer's X.509 certificate through Bouncy Castle. Either failure throws
 * InvalidSignedValueException, and the seal's own validity is not checked.
 */
package com.caldanor.gs.xbrl.tools.webapi.EISFolder.EISValidate;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.Provider;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Arrays;

import org.bouncycastle.jcajce.provider.digest.SM3;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.ofdrw.core.signatures.SigType;
import org.ofdrw.sign.verify.SignedDataValidateContainer;
import org.ofdrw.sign.verify.exceptions.InvalidSignedValueException;

/**
 * 验证容器
 *
 */
public class MyValidateContainer implements SignedDataValidateContainer {
    /**
     * One Bouncy Castle provider instance, passed explicitly to CertificateFactory and Signature
     * so the SM2/SM3 algorithms resolve from it.
     */
    private static final Provider BC = new BouncyCastleProvider();

    /**
     * 验证签名值的合法性实现
     * <p>
     * 对比 tbsContent 的 SM3 摘要与 signedValue 中签章记录的摘要是否一致，
     * 再用签章记录中的签章者证书验证签名值。
     *
     * @param type        签名类型
     * @param signAlgName 签名算法名称，例如：SM3withSM2
     * @param tbsContent  需要被签名的内容
     * @param signedValue 签名值数据
     * @throws InvalidSignedValueException     签名或校验失败
     * @throws IOException                     IO异常
     * @throws GeneralSecurityException        安全密码服务异常
     */
    @Override
    public void validate(SigType type, String signAlgName, byte[] tbsContent,
                         byte[] signedValue) throws InvalidSignedValueException, IOException, GeneralSecurityException {
        // Sign is rejected with an unchecked IllegalArgumentException rather than
        // InvalidSignedValueException, and every other type continues.
        if (type == SigType.Sign) {
            // 不支持 SigType.Sign 签名类型，抛出异常
            throw new IllegalArgumentException("签名类型(type)必须是 Seal，不支持电子印章验证");
        }

        // 计算待签内容的摘要，采用 SM3 算法
        MessageDigest md = new SM3.Digest();

        // 注意这里获得的是，签章值直接摘要后的值，是实际的内容的摘要值
        byte[] actualDataHash = md.digest(tbsContent);

        // Parses the raw signedValue bytes; its to-be-signed part supplies the stored hash and the
        // property info used in both error messages.
        MySES_Signature sesSignature = MySES_Signature.getInstance(signedValue);
        // 读取签名中的签名值
        MyTBS_Sign toSign = sesSignature.getToSign();

        // 获得签章节点中，签名值摘要
        byte[] expectDataHash;
        // getOctets is tried first; any Throwable, not only exceptions, falls back to getBytes on
        // the same hash object.
        try {
            expectDataHash = toSign.getDataHash().getOctets();
        } catch (Throwable throwable) {
            // 读取失败时改用 getBytes()
            expectDataHash = toSign.getDataHash().getBytes();
        }

        /*
         *  对比实际计算出来的摘要值与存储在签名值中的摘要值
         */
        if (!Arrays.equals(actualDataHash, expectDataHash)) {
            // A digest mismatch means the content differs from what was sealed, so verification
            // stops before the certificate is touched.
            throw new InvalidSignedValueException("Signature.xml 文件被篡改，电子签章失效。"
                    + "(" + toSign.getPropertyInfo().getString() + ")");
        }

        /*
         *  用签章者证书验证待电子签章数据的签名值
         */
        boolean signatureValid;
        try {
            Certificate signCert = CertificateFactory.getInstance("X.509", BC)
                    .generateCertificate(new ByteArrayInputStream(sesSignature.getCert()));
            // The caller's algorithm name, for example SM3withSM2, is applied to the encoded
            // to-be-signed structure, not to tbsContent.
            Signature sg = Signature.getInstance(signAlgName, BC);
            sg.initVerify(signCert);
            sg.update(sesSignature.getToSignEncoded());
            signatureValid = sg.verify(sesSignature.getSignature());
        } catch (GeneralSecurityException e) {
            // A bad certificate or an unknown algorithm counts as an invalid signature and is
            // reported below.
            signatureValid = false;
        }
        if (!signatureValid) {
            throw new InvalidSignedValueException("电子签章签名值验证未通过，电子签章失效。"
                    + "(" + toSign.getPropertyInfo().getString() + ")");
        }

        /*
         *  印章有效性不做验证
         */
    }

}
