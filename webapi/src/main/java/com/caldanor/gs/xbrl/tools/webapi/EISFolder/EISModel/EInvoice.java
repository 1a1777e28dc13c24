package com.caldanor.gs.xbrl.tools.webapi.EISFolder.EISModel;

import java.util.List;

/**
 * One flat record for several invoice kinds: general, air ticket and train fields sit side by
 * side, and fields a kind doesn't use stay null. Amounts and dates are all Strings, even the
 * numeric total, so none is parsed or checked here.
 */
public class EInvoice {
    // 电子摘要
    public String DocID; //  文本
    // 消费类电子发票代码
    public String InvoiceCode; // 文本
    // 消费类电子发票号码
    public String InvoiceNo;// 文本
    // 电子发票票种代码
    public String TypeCode; // 文本
    //电子发票所属的实体票票种代码
    public String InvoiceCat; //  文本
    // 开票日期
    public String IssueDate;// 日期
    // 填开日期
    public String InvoiceDate;// 日期
    //消费类电子发票校验码
    public String InvoiceCheckCode;//文本
    //消费类电子发票机器编号
    public String MachineNo;// 文本
    //税控码
    public String TaxControlCode;//文本
    //TPVN
    public String Tpvn;//文本
    //价税合计    (大写金额)
    public String TaxInclusiveTotalAmount;//文本
    //备注
    public String Note;//文本
    // 开票人
    public String InvoiceClerk;// 文本
    // 收款人
    public String Payee;// 文本
    // 复核人
    public String Checker;// 文本
    // 合计金额
    public String TaxTotalAmount;//数值
    // 合计金额(大写金额)
    public String TaxExclusiveTotalAmount;// 文本
    //票价
    public String Fare;//文本
    //燃油附加费
    public String FuelSurcharge;// 文本
    //增值税税率
    public String VatRate;// 文本
    //增值税税额
    public String VatTaxAmount;// 文本
    //民航发展基金
    public String CivilAviationDevelopmentFund;// 文本
    //其他
    public String OtherTaxes;// 文本
    //保险费
    public String Insurance;// 文本
    //图形标记
    public String GraphCode;//文本
    //应用标识
    public String InvoiceSIA1;//文本
    //收票人标识
    public String InvoiceSIA2;//文本
    //签名
    public String Signature;//文本
    /**
     * Nested parts start null; check before reading their fields.
     */
    public Buyer buyer;
    public Seller seller;
    /**
     * Reaching a goods line takes goodsInfos.goodsInfos, and either level may be null.
     */
    public GoodsInfos goodsInfos;

    //出发站
    public String DepartureStation;
    //目的站
    public String DestinationStation;
    //车次
    public String TrainNumber;
    //证件号码
    public String IdNumber;
    //姓名
    public String IdName;
    //席别
    public String SeatLevel;
    //PZType
    public String PZType;
    /**
     * Null unless assigned, not an empty list.
     */
    public List<DetailInformationOfAirTicketTuple> detailInformationOfAirTicketTuples;

    //基础
    //币种
    public String Currency;
    //借贷记标志
    public String IdentificationOfCreditOrDebit;  // 文本
    //交易代码
    public String TransactionCode;//文本
    //入账日期
    public String DateOfBookkeeping; // 文本
}
