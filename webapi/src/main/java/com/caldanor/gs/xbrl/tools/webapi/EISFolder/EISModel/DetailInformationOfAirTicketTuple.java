package com.caldanor.gs.xbrl.tools.webapi.EISFolder.EISModel;

/**
 * One entry of an air ticket's segment list in EInvoice. Dates, times and allowances are plain
 * text, so nothing here checks their format.
 */
public class DetailInformationOfAirTicketTuple {
    //航站
    public String DepartureStation;
    //经停
    public String DestinationStation;
    //航段
    public String FlightSegment;
    //承运
    public String Carrier;
    //航班号
    public String Flight;
    //客票等级（舱位等级）
    public String Class;
    //日期
    public String CarrierDate;
    //时间
    public String DepartureTime;
    //客票级别（客票类别）
    public String FareBasis;// 文本
    //客票生效日期
    public String EffectiveDate;  // 文本
    //该票价的有效期
    public String ExpirationDate;// 文本
    //行李免费额
    public String FreeBaggageAllowance; // 文本
}
