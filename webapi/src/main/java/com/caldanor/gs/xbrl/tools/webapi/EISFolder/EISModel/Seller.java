/*
 * Public-field holder for the invoice seller's name, tax ID, address and phone, and bank account,
 * plus the payee's contact and bank details.
 */
package com.caldanor.gs.xbrl.tools.webapi.EISFolder.EISModel;

public class Seller {
    // 销售方名称
    public String SellerName;
    // 销售方纳税人识别号
    public String SellerTaxID;
    // 销售方地址、电话
    public String SellerAddrTel;
    // 销售方开户银行、银行账号
    public String SellerFinancialAccount;
    //收款人地址、联系方式
    public String Issuea1;
    //收款人开户行和银行账号
    public String Issuea2;
}
