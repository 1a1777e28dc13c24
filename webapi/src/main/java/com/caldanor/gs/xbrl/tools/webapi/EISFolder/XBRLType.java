/*
 * Enumerates the business kinds an XBRL file can be classified as; UnknownFile marks an
 * unrecognised file, and most kinds come as paired issuer and receiver variants.
 */
package com.caldanor.gs.xbrl.tools.webapi.EISFolder;

public enum XBRLType {
    /****业务类型****/
    /**未知**/
    UnknownFile,
    /**数电发票(普通发票)销方**/
    inv_ord_issuer,
    /**数电发票(专用发票)销方**/
    inv_spcl_issuer,
    /**数电发票(通行费发票)销方**/
    inv_tlf_issuer,
    ntrev_gpm_issuer,
    rai_issuer,
    atr_issuer,
    bker_issuer,
    bkrs,
    /**财政电子票据**/
    czdzpj,
    /**全电纸质发票(增值税专用发票)**/
    FullElectricInvoiceSpecial,
    /**全电纸质发票(增值税普通发票)**/
    FullElectricInvoice,
    /**数电发票(普通发票)购方**/
    inv_ord_receiver,
    /**数电发票(专用发票)购方**/
    inv_spcl_receiver,
    /**数电发票(通行费发票)购方**/
    inv_tlf_receiver,
    ntrev_gpm_receiver,
    rai_receiver,
    atr_receiver,
    bker_receiver
}
