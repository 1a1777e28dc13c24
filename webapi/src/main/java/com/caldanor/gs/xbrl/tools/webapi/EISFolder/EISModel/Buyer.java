/*
 * Plain public-field holder for an invoice buyer's name, tax ID, contact details and bank account.
 */
package com.caldanor.gs.xbrl.tools.webapi.EISFolder.EISModel;

public class Buyer {
    // 买方名称
    public String BuyerName;
    // 买方纳税人识别号
    public String BuyerTaxID;
    // 买方地址、电话
    public String BuyerAddrTel;
    // 买方开户银行、银行账号
    public String BuyerFinancialAccount;
}
