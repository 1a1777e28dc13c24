package com.caldanor.gs.xbrl.tools.webapi.EISFolder.EISModel;

/**
 * All fields, including quantities, prices, rates and amounts, are held as strings, so no numeric
 * parsing happens here.
 */
public class GoodsInfo {
    // 货物或应税劳务、服务名称
    public String Item;
    // 规格型号
    public String Specification;
    // 单位
    public String MeasurementDimension;
    // 数量
    public String Quantity;
    // 单价
    public String Price;
    // 金额
    public String Amount;
    // 税率
    public String TaxScheme;
    // 税额
    public String TaxAmount;
    // 车牌号
    public String PLATENO;
    // 车辆种类
    public String PLATETYPE;
    // 通行日期起
    public String TRAFFICDATESTART;
    // 通行日期止
    public String TRAFFICDATEEND;
}
