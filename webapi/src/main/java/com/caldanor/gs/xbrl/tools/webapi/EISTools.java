/*
 * Turns an invoice supplied as XBRL text, PDF, OFD or raw XML bytes into fastjson JSON of an
 * EInvoice, and checks signatures of ZIP and OFD packages. Each extractor settles an XBRLType
 * (fixed, given, or detected by EISXbrlXmlUtil), hands either the XML string or an InputStream to
 * EISCommonService.formatEInvoice, and serialises the result. PDF and OFD input goes through a
 * GUID-named file in the working directory's temp folder, which the constructor creates if absent.
 * Failures are logged and rethrown as RuntimeException, except a failed temp-file write, which
 * returns a JSON error string.
 */
package com.caldanor.gs.xbrl.tools.webapi;

import api.VoucherFileInfo;
import api.VoucherFileUtil;

import com.alibaba.fastjson.JSONObject;
import com.bosssoft.tool.util.PdfExtractor;
import com.caldanor.gs.xbrl.tools.webapi.EISFolder.EISCommonService;
import com.caldanor.gs.xbrl.tools.webapi.EISFolder.EISFileUtils;
import com.caldanor.gs.xbrl.tools.webapi.EISFolder.EISImageCommonUtil;
import com.caldanor.gs.xbrl.tools.webapi.EISFolder.EISModel.EInvoice;
import com.caldanor.gs.xbrl.tools.webapi.EISFolder.EISXbrlXmlUtil;
import com.caldanor.gs.xbrl.tools.webapi.EISFolder.EISZipUtil;
import com.caldanor.gs.xbrl.tools.webapi.EISFolder.XBRLType;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EISTools {
    private static final Log log = LogFactory.getLog(EISTools.class);

    public EISTools() {
        // Errors here are only printed; if the folder cannot be made, the OFD and PDF extractors
        // later fail their temp-file write and return the code-1 JSON reply.
        try {
            String filePath = CommUtils.getFilePath() + "/temp";
            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * 提取XBRL文件信息
     *
     * @param xbrlXml xbrl文件
     * @param type    凭证类型
     * @return 发票信息JSON
     */
    public String extractXBRLFile(String xbrlXml, String type) {
        String retMsg;
        try {
            // A null or empty type makes the type be detected from the xbrlXml content; the XML
            // goes in as a string with a null stream.
            XBRLType xbrlType = EISXbrlXmlUtil.getXbrlConfigId(type, xbrlXml);
            EInvoice eInvoice = EISCommonService.formatEInvoice(xbrlXml, null, xbrlType);
            retMsg = JSONObject.toJSONString(eInvoice);
        } catch (Exception ex) {
            log.error(ex);
            throw new RuntimeException(ex);
        }
        return retMsg;
    }

    public String getczdzpjfrompdf(byte[] stringToByte) {
        String retMsg;
        try {
            // The XML taken from the PDF bytes is passed as a stream with the fixed czdzpj type,
            // so no detection happens and the string argument is null.
            byte[] xmlb = PdfExtractor.mainXml(stringToByte);
            EInvoice eInvoice = EISCommonService.formatEInvoice(null, EISImageCommonUtil.byteToInputStream(xmlb), XBRLType.czdzpj);
            retMsg = JSONObject.toJSONString(eInvoice);
        } catch (Exception ex) {
            log.error(ex);
            throw new RuntimeException(ex);
        }
        return retMsg;
    }


    public String getinvoicefromxml(byte[] stringToByte) {
        String retMsg;
        try {
            // Raw XML bytes are always treated as FullElectricInvoice, with no content detection.
            EInvoice eInvoice = EISCommonService.formatEInvoice(null, EISImageCommonUtil.byteToInputStream(stringToByte), XBRLType.FullElectricInvoice);
            retMsg = JSONObject.toJSONString(eInvoice);
        } catch (Exception ex) {
            log.error(ex);
            throw new RuntimeException(ex);
        }
        return retMsg;
    }

    /**
     * 提取ofd文件信息
     *
     * @param stringToByte
     * @return
     */
    public String getinvoicefromofd(byte[] stringToByte) {
        String retMsg;
        try {
            //生成临时文件
            String fileName = CommUtils.getFilePath() + "/temp/" + CommUtils.genGUID() + ".ofd";
            try {
                OutputStream out = new FileOutputStream(fileName);
                out.write(stringToByte);
                out.flush();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
                log.error(e);
                retMsg = e.getMessage();
                // Unlike later failures, a write error does not throw: it returns
                // {"code":"1","mess":...} with the message quoted by toJSONString.
                return "{\"code\":\"1\",\"mess\":" + JSONObject.toJSONString(retMsg) + "}";
            }
            VoucherFileInfo voucherFileInfo = VoucherFileUtil.extractXBRLFromOFD(fileName);
            // The extracted XBRL file is read as UTF-8 before both temp files are deleted, so
            // deletion comes only after a successful read.
            String xbrlXml = new String(CommUtils.fileToByte(voucherFileInfo.getXbrlFilePath()), "utf-8");
            new File(fileName).delete();
            new File(voucherFileInfo.getXbrlFilePath()).delete();

            // The voucher type reported by VoucherFileUtil wins; only when it is null or empty is
            // the type detected from the XML.
            String type = voucherFileInfo.getVoucherType();
            XBRLType xbrlType = EISXbrlXmlUtil.getXbrlConfigId(type, xbrlXml);
            EInvoice eInvoice = EISCommonService.formatEInvoice(xbrlXml, null, xbrlType);
            // PZType gets the type's string form plus "_ofd", e.g. inv_ord_issuer_ofd, whereas the
            // PDF path stores the plain type.
            eInvoice.PZType = xbrlType.toString() + "_ofd";
            retMsg = JSONObject.toJSONString(eInvoice);
        } catch (Exception ex) {
            log.error(ex);
            throw new RuntimeException(ex);
        }
        return retMsg;
    }

    /**
     * 提取pdf文件信息
     *
     * @param stringToByte
     * @return
     */
    public String getinvoicefrompdf(byte[] stringToByte) {
        String retMsg;
        try {
            //生成临时文件
            String fileName = CommUtils.getFilePath() + "/temp/" + CommUtils.genGUID() + ".pdf";
            try {
                OutputStream out = new FileOutputStream(fileName);
                out.write(stringToByte);
                out.flush();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
                log.error(e);
                retMsg = e.getMessage();
                return "{\"code\":\"1\",\"mess\":" + JSONObject.toJSONString(retMsg) + "}";
            }
            // Same temp-file flow as the OFD extractor, using extractXBRLFromPDF and a .pdf
            // suffix.
            VoucherFileInfo voucherFileInfo = VoucherFileUtil.extractXBRLFromPDF(fileName);
            String xbrlXml = new String(CommUtils.fileToByte(voucherFileInfo.getXbrlFilePath()), "utf-8");
            new File(fileName).delete();
            new File(voucherFileInfo.getXbrlFilePath()).delete();

            String type = voucherFileInfo.getVoucherType();
            XBRLType xbrlType = EISXbrlXmlUtil.getXbrlConfigId(type, xbrlXml);
            EInvoice eInvoice = EISCommonService.formatEInvoice(xbrlXml, null, xbrlType);
            eInvoice.PZType = xbrlType.toString();
            retMsg = JSONObject.toJSONString(eInvoice);
        } catch (Exception ex) {
            log.error(ex);
            throw new RuntimeException(ex);
        }
        return retMsg;
    }

    /**
     * 电子文件验签
     *
     * @param stringToByte 文件字节信息
     * @param filename     文件名称(包含后缀)
     * @return 验签失败时返回提示信息，通过时返回null
     */
    public String signatureVerify(byte[] stringToByte, String filename) {
        String retMsg = null;
        try {
            // The extension runs from the last dot inclusive, so "a.b.ZIP" gives ".ZIP"; a name
            // with no dot makes substring(-1) throw, which ends up as a RuntimeException.
            String fileext = filename.substring(filename.lastIndexOf("."));//获取文件的后缀名
            InputStream inputStream = new ByteArrayInputStream(stringToByte);
            byte[] sourceData = null;
            byte[] signedData = null;
            // Starts false, so an extension other than zip or ofd, or an OFD with no signature
            // entries, reports failure.
            boolean signatureVerify = false;
            if (fileext.toLowerCase().contains("zip")) {
                Map<String, Object> resultMap = EISZipUtil.getSignFromZip(inputStream);
                // A ZIP must hold both signxml.xml and signdata.sign; if either is missing
                // verification is skipped and the result stays false; null is passed as the third
                // argument here.
                sourceData = (byte[]) resultMap.get("signxml.xml");
                signedData = (byte[]) resultMap.get("signdata.sign");
                if (sourceData != null && signedData != null) {
                    signatureVerify = EISFileUtils.signatureVerify(sourceData, signedData, null);
                }
            } else if (fileext.toLowerCase().contains("ofd")) {
                List<Map<String, Object>> relsultList = EISZipUtil.getSignFromOFD(inputStream);
                for (Map<String, Object> resultMap : relsultList) {
                    // Each map covers one signature; the pair is reset so data from the previous
                    // signature cannot be reused.
                    sourceData = null;
                    signedData = null;
                    Iterator iter = resultMap.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry entry = (Map.Entry) iter.next();
                        String fileName = (String) entry.getKey();
                        // Keys are matched by substring: a key containing @signature@ fills
                        // sourceData and one containing @signedvalue@ fills signedData; with
                        // several matches the last one iterated wins.
                        if (fileName.contains("@signature@")) {
                            sourceData = (byte[]) entry.getValue();
                        } else if (fileName.contains("@signedvalue@")) {
                            signedData = (byte[]) entry.getValue();
                        }
                    }
                    // Checking stops at the first signature that fails or lacks either part, so
                    // every signature must pass for a null result.
                    if (sourceData != null && signedData != null) {
                        signatureVerify = EISFileUtils.signatureVerify(sourceData, signedData, inputStream);
                        if (signatureVerify == false) {
                            break;
                        }
                    } else {
                        signatureVerify = false;
                        break;
                    }
                }
            }
            if (signatureVerify == false) {
                retMsg = "验签失败！";
            }
        } catch (Exception ex) {
            log.error(ex);
            throw new RuntimeException(ex);
        }
        return retMsg;
    }
}
