/*
 * Chooses the XBRLType for an XBRL document, either from an explicit type code or, when none is
 * given, by searching the XML text for marker strings. EISTools calls getXbrlConfigId with the
 * voucher type reported for an extracted file or given by its caller, then passes the result to
 * EISCommonService.formatEInvoice.
 */
package com.caldanor.gs.xbrl.tools.webapi.EISFolder;

public class EISXbrlXmlUtil {

    public static XBRLType getXbrlConfigId(String type, String xbrlXml) {
        XBRLType xbrlType;
        // 未指定类型时根据xbrl内容识别
        if (type == null || type.isEmpty()) {
            return getXbrlConfigIdByXbrlString(xbrlXml);
        }
        // Codes must equal a constant name exactly and case-sensitively, and once a type is given
        // the XML is not examined, so "INV_ORD_ISSUER" or an unlisted code yields UnknownFile.
        switch (type) {
            case "inv_ord_issuer":
                xbrlType = XBRLType.inv_ord_issuer;
                break;
            case "inv_spcl_issuer":
                xbrlType = XBRLType.inv_spcl_issuer;
                break;
            case "inv_tlf_issuer":
                xbrlType = XBRLType.inv_tlf_issuer;
                break;
            case "ntrev_gpm_issuer":
                xbrlType = XBRLType.ntrev_gpm_issuer;
                break;
            case "rai_issuer":
                xbrlType = XBRLType.rai_issuer;
                break;
            case "atr_issuer":
                xbrlType = XBRLType.atr_issuer;
                break;
            case "bker_issuer":
                xbrlType = XBRLType.bker_issuer;
                break;
            // bkrs and every receiver type can be reached only through an explicit code, because
            // content detection returns issuer types or UnknownFile.
            case "bkrs":
                xbrlType = XBRLType.bkrs;
                break;
            case "inv_ord_receiver":
                xbrlType = XBRLType.inv_ord_receiver;
                break;
            case "inv_spcl_receiver":
                xbrlType = XBRLType.inv_spcl_receiver;
                break;
            case "inv_tlf_receiver":
                xbrlType = XBRLType.inv_tlf_receiver;
                break;
            case "ntrev_gpm_receiver":
                xbrlType = XBRLType.ntrev_gpm_receiver;
                break;
            case "rai_receiver":
                xbrlType = XBRLType.rai_receiver;
                break;
            case "atr_receiver":
                xbrlType = XBRLType.atr_receiver;
                break;
            case "bker_receiver":
                xbrlType = XBRLType.bker_receiver;
                break;
            default:
                xbrlType = XBRLType.UnknownFile;
                break;
        }
        return xbrlType;
    }

    /**
     * 获取xbrl类型
     *
     * @param xbrlXml xbrl内容
     * @return xbrl类型
     */
    public static XBRLType getXbrlConfigIdByXbrlString(String xbrlXml) {
        XBRLType xbrlType = XBRLType.UnknownFile;
        if (xbrlXml == null || xbrlXml == "") {
            return XBRLType.UnknownFile;
        }
        // The first matching test wins, so order matters: the toll-fee title contains the ordinary
        // electronic VAT invoice title as a substring and must be tested before it, otherwise a
        // toll invoice would be classed as inv_ord_issuer.
        if (xbrlXml.contains("收费公路通行费增值税电子普通发票")) {
            xbrlType = XBRLType.inv_tlf_issuer;
        } else if (xbrlXml.contains("增值税电子专用发票") || xbrlXml.contains("增值税专用发票")) {
            xbrlType = XBRLType.inv_spcl_issuer;
        } else if (xbrlXml.contains("增值税电子普通发票") || xbrlXml.contains("增值税普通发票")) {
            xbrlType = XBRLType.inv_ord_issuer;
        } else if (xbrlXml.contains("中央非税收入缴款书_电子票")) {
            xbrlType = XBRLType.ntrev_gpm_issuer;
        } else if (xbrlXml.contains("铁路客票电子报销凭证")) {
            xbrlType = XBRLType.rai_issuer;
        } else if (xbrlXml.contains("NumberOfAirTransportReceipt") && xbrlXml.contains("NumberOfGpOrder")) {
            xbrlType = XBRLType.atr_issuer;
        } else if (xbrlXml.contains("NumberOfBankElectronicReceipt") && xbrlXml.contains("TypeOfBankElectronicReceipt")) {
            xbrlType = XBRLType.bker_issuer;
        } else {
            xbrlType = XBRLType.UnknownFile;
        }
        return xbrlType;
    }
}
