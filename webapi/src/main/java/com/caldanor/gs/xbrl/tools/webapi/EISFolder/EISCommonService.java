/*
 * Converts an incoming electronic invoice, ticket, receipt or statement into one shared EInvoice
 * model, choosing the parser from the XBRLType the caller passes. The public formatEInvoice
 * dispatches to a private formatter per type. Most types send the XBRL text through XbrlToJson
 * into a fastjson JSONObject, whose keys the formatter copies into EInvoice fields as strings,
 * with absent keys usually turned into empty strings. The three XML-based types instead read the
 * InputStream through XmlFullInvoiceExtractor, so each type reads only one of the two inputs.
 * After dispatch, formatEInvoice fills a missing InvoiceDate from IssueDate and derives GraphCode
 * from TypeCode.
 */
package com.caldanor.gs.xbrl.tools.webapi.EISFolder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.caldanor.gs.xbrl.tools.webapi.EISFolder.EISModel.Buyer;
import com.caldanor.gs.xbrl.tools.webapi.EISFolder.EISModel.DetailInformationOfAirTicketTuple;
import com.caldanor.gs.xbrl.tools.webapi.EISFolder.EISModel.EInvoice;
import com.caldanor.gs.xbrl.tools.webapi.EISFolder.EISModel.GoodsInfo;
import com.caldanor.gs.xbrl.tools.webapi.EISFolder.EISModel.GoodsInfos;
import com.caldanor.gs.xbrl.tools.webapi.EISFolder.EISModel.Seller;
import com.pansoft.xbrl.xbrljson.convert.XbrlToJson;

import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;

/**
 * Has only static methods and no fields, so calls share no state and each call builds its result
 * independently.
 */
public class EISCommonService {

    /***
     * 根据特定分类信息格式化成统一的电子发票模型
     * @param xbrlXml
     * @param xbrlType
     * @return
     * @throws Exception
     */
    public static EInvoice formatEInvoice(String xbrlXml, InputStream inputStream, XBRLType xbrlType) throws Exception {
        // This is the result for a type that matches no branch below, including a null xbrlType.
        // Such an empty model still goes through the date copy and GraphCode steps at the end.
        EInvoice eInvoice = new EInvoice();
        if (xbrlType == XBRLType.atr_issuer) {
            eInvoice = formatAtr(xbrlXml, xbrlType);
        } else if (xbrlType == XBRLType.inv_ord_issuer) {
            // The ordinary, special and toll types share one formatter. The TypeCode it sets comes
            // from the document's own text and toll data, not from which of these three types was
            // passed.
            eInvoice = formatInv_ord_spcl_tlf(xbrlXml, xbrlType);
        } else if (xbrlType == XBRLType.inv_spcl_issuer) {
            eInvoice = formatInv_ord_spcl_tlf(xbrlXml, xbrlType);
        } else if (xbrlType == XBRLType.inv_tlf_issuer) {
            eInvoice = formatInv_ord_spcl_tlf(xbrlXml, xbrlType);
        } else if (xbrlType == XBRLType.ntrev_gpm_issuer) {
            eInvoice = formatNtrev_gpm(xbrlXml, xbrlType);
        } else if (xbrlType == XBRLType.rai_issuer) {
            eInvoice = formatRai(xbrlXml, xbrlType);
        } else if (xbrlType == XBRLType.bker_issuer) {
            eInvoice = formatBker(xbrlXml, xbrlType);
        } else if (xbrlType == XBRLType.bkrs) {
            eInvoice = formatBkrs(xbrlXml, xbrlType);
        } else if (xbrlType == XBRLType.czdzpj) {
            // From here on the branches read inputStream and ignore xbrlXml, while the branches
            // above read only xbrlXml.
            eInvoice = formatCzdzpj(inputStream, xbrlType);
        } else if (xbrlType == XBRLType.FullElectricInvoice) {
            eInvoice = formatFullElectricInvoice(inputStream, xbrlType);
        } else if (xbrlType == XBRLType.FullElectricInvoiceSpecial) {
            eInvoice = formatFullElectricInvoiceSpecial(inputStream, xbrlType);
        }
        // Several formatters fill only IssueDate, such as the ordinary-invoice and bank
        // formatters, so InvoiceDate copies it when null or empty. The railway and air formatters
        // set InvoiceDate from their own keys, so for them the copy happens only when that key was
        // missing.
        if (eInvoice.InvoiceDate == null || eInvoice.InvoiceDate.isEmpty()) {
            eInvoice.InvoiceDate = eInvoice.IssueDate;
        }
        // GraphCode is the fixed prefix 10009, a comma, then the type code. For example, TypeCode
        // 51 gives 10009,51 and YHHD gives 10009,YHHD. It comes after dispatch because the
        // formatters are what set TypeCode.
        eInvoice.GraphCode = "10009," + eInvoice.TypeCode;
        return eInvoice;
    }

    /***
     * 普通发票、专用发票、通行费发票格式化成统一的电子发票模型
     * @param xbrlXml
     * @param xbrlType
     * @return
     * @throws Exception
     */
    private static EInvoice formatInv_ord_spcl_tlf(String xbrlXml, XBRLType xbrlType) throws Exception {
        EInvoice eInvoice = new EInvoice();
        XbrlToJson xbrlToJson = new XbrlToJson();
        // The type's text form is passed to the converter along with the XML. The keys read below
        // are the ones this conversion is expected to produce for that type.
        JSONObject jsonObject = xbrlToJson.convertXbrlJsonData(xbrlXml, xbrlType.toString());
        // Prints the whole converted JSON to standard output on every call.
        System.out.println(jsonObject);
        // When conversion yields null, the blank EInvoice is returned untouched and formatEInvoice
        // still builds a GraphCode from whatever TypeCode it holds.
        if (jsonObject != null) {
            eInvoice.InvoiceCat = "FP";
            // A missing TypeOfInvoice becomes an empty string, which contains none of the keywords
            // below and so ends in code 55.
            String inTypeValue = jsonObject.get("TypeOfInvoice") == null ? "" : jsonObject.get("TypeOfInvoice").toString();
            // The keyword checks are not exclusive and run in order, so a later match overwrites
            // an earlier one. For text containing 电子普通发票, the first check sets 1 and the third
            // replaces it with 51. Likewise 电子专用发票 goes from 2 to 13. The 卷票 check comes last, so
            // it wins over any other match.
            if (inTypeValue.contains("普通发票")) {
                eInvoice.TypeCode = "1";
            }
            if (inTypeValue.contains("专用发票")) {
                eInvoice.TypeCode = "2";
            }
            if (inTypeValue.contains("电子普通发票")) {
                eInvoice.TypeCode = "51";
            }
            if (inTypeValue.contains("电子专用发票")) {
                eInvoice.TypeCode = "13";
            }
            if (inTypeValue.contains("卷票")) {
                eInvoice.TypeCode = "11";
            }
            // Code 55 is the fallback only when none of the five keyword checks assigned a code.
            if (eInvoice.TypeCode == null || eInvoice.TypeCode == "") {
                eInvoice.TypeCode = "55";
            }
            // Each header field below uses the same null-to-empty-string pattern, so none of these
            // fields is left null. Values that are present are kept as the converter's toString
            // text, numbers included.
            eInvoice.InvoiceCode = jsonObject.get("CodeOfInvoice") == null ? "" : jsonObject.get("CodeOfInvoice").toString();
            eInvoice.InvoiceNo = jsonObject.get("NumberOfInvoice") == null ? "" : jsonObject.get("NumberOfInvoice").toString();
            eInvoice.IssueDate = jsonObject.get("DateOfIssue") == null ? "" : jsonObject.get("DateOfIssue").toString();
            eInvoice.InvoiceCheckCode = jsonObject.get("IdentifyingCode") == null ? "" : jsonObject.get("IdentifyingCode").toString();
            eInvoice.MachineNo = jsonObject.get("NumberOfInvoiceMachine") == null ? "" : jsonObject.get("NumberOfInvoiceMachine").toString();
            eInvoice.TaxInclusiveTotalAmount = jsonObject.get("TaxIncludedAmountInFigures") == null ? "" : jsonObject.get("TaxIncludedAmountInFigures").toString();
            eInvoice.TaxTotalAmount = jsonObject.get("TotalTaxAmount") == null ? "" : jsonObject.get("TotalTaxAmount").toString();
            eInvoice.TaxExclusiveTotalAmount = jsonObject.get("TotalAmountExcludingTax") == null ? "" : jsonObject.get("TotalAmountExcludingTax").toString();
            eInvoice.InvoiceCode = jsonObject.get("CodeOfInvoice") == null ? "" : jsonObject.get("CodeOfInvoice").toString();
            // 开票人
            eInvoice.InvoiceClerk = jsonObject.get("Issuer") == null ? "" : jsonObject.get("Issuer").toString();
            // 收票人
            eInvoice.Payee = jsonObject.get("Payee") == null ? "" : jsonObject.get("Payee").toString();
            // 复核人
            eInvoice.Checker = jsonObject.get("Reviewer") == null ? "" : jsonObject.get("Reviewer").toString();


            // 购买方
            eInvoice.buyer = new Buyer();
            // Buyer and Seller are created here even when every party key is absent, in which case
            // all their fields are empty strings.
            eInvoice.buyer.BuyerTaxID = jsonObject.get("TaxpayerIdentificationNumberUnifiedSocialCreditCodeOfPurchaser") == null ? "" : jsonObject.get("TaxpayerIdentificationNumberUnifiedSocialCreditCodeOfPurchaser").toString();
            eInvoice.buyer.BuyerFinancialAccount = jsonObject.get("DepositBankAndAccountNumberOfPurchaser") == null ? "" : jsonObject.get("DepositBankAndAccountNumberOfPurchaser").toString();
            eInvoice.buyer.BuyerName = jsonObject.get("NameOfPurchaser") == null ? "" : jsonObject.get("NameOfPurchaser").toString();
            eInvoice.buyer.BuyerAddrTel = jsonObject.get("AddressPhoneNumberOfPurchaser") == null ? "" : jsonObject.get("AddressPhoneNumberOfPurchaser").toString();
            // 销售方
            eInvoice.seller = new Seller();
            eInvoice.seller.SellerAddrTel = jsonObject.get("AddressPhoneNumberOfSeller") == null ? "" : jsonObject.get("AddressPhoneNumberOfSeller").toString();
            eInvoice.seller.SellerName = jsonObject.get("NameOfSeller") == null ? "" : jsonObject.get("NameOfSeller").toString();
            eInvoice.seller.SellerTaxID = jsonObject.get("TaxpayerIdentificationNumberUnifiedSocialCreditCodeOfSeller") == null ? "" : jsonObject.get("TaxpayerIdentificationNumberUnifiedSocialCreditCodeOfSeller").toString();
            eInvoice.seller.SellerFinancialAccount = jsonObject.get("DepositBankAndAccountNumberOfSeller") == null ? "" : jsonObject.get("DepositBankAndAccountNumberOfSeller").toString();
            //项目相关信息

            try {
                // The list is created before any item is read, so if item parsing fails below, the
                // invoice carries an empty goods list rather than none.
                eInvoice.goodsInfos = new GoodsInfos();
                eInvoice.goodsInfos.goodsInfos = new ArrayList<>();
                //通行费
                JSONObject job = jsonObject.getJSONObject("InformationOfTollFeeDetailItemsTuple");
                // A toll tuple takes priority: when it is present, the taxable goods array is not
                // read at all. The toll tuple is a single object and yields exactly one GoodsInfo,
                // which carries plate, vehicle type and entry and exit dates in place of unit,
                // quantity and price.
                if (job != null) {
                    GoodsInfo goodsInfo = new GoodsInfo();
                    goodsInfo.Item = job.get("NameOfTollFeeItems") == null ? "" : job.get("NameOfTollFeeItems").toString();
                    goodsInfo.PLATENO = job.get("PlateNumber") == null ? "" : job.get("PlateNumber").toString();//车牌号
                    goodsInfo.PLATETYPE = job.get("TypesOfVehicle") == null ? "" : job.get("TypesOfVehicle").toString();//车辆种类
                    goodsInfo.TRAFFICDATESTART = job.get("EntranceDate") == null ? "" : job.get("EntranceDate").toString();//入口日期
                    goodsInfo.TRAFFICDATEEND = job.get("ExitDate") == null ? "" : job.get("ExitDate").toString();//出口日期
                    goodsInfo.Amount = job.get("AmountExcludingTax") == null ? "" : job.get("AmountExcludingTax").toString();
                    goodsInfo.TaxScheme = job.get("TaxRate") == null ? "" : job.get("TaxRate").toString();
                    goodsInfo.TaxAmount = job.get("TaxAmount") == null ? "" : job.get("TaxAmount").toString();
                    // A toll tuple overrides whatever code the TypeOfInvoice text produced, so any
                    // document with this tuple ends up with code 14.
                    eInvoice.TypeCode = "14";
                    eInvoice.goodsInfos.goodsInfos.add(goodsInfo);
                } else {
                    //非通行费
                    JSONArray jobArr = jsonObject.getJSONArray("InformationOfTaxableGoodsOrServicesDetailItemsTuple");
                    // When the goods array key is absent, fastjson returns null and this loop
                    // throws a NullPointerException. The catch below absorbs it, leaving the goods
                    // list empty.
                    for (Object object : jobArr) {
                        GoodsInfo goodsInfo = new GoodsInfo();
                        // Serializing each element back to text and parsing it again turns
                        // whatever element type the array holds into a JSONObject, giving keyed
                        // access.
                        JSONObject jobj = JSONObject.parseObject(JSON.toJSONString(object));
                        // A null element still adds an empty GoodsInfo, so the list length equals
                        // the array length.
                        if (jobj != null) {
                            goodsInfo.Item = jobj.get("NameOfTaxableGoodsOrServices") == null ? "" : jobj.get("NameOfTaxableGoodsOrServices").toString();
                            goodsInfo.MeasurementDimension = jobj.get("UnitOfGoodsOrServices") == null ? "" : jobj.get("UnitOfGoodsOrServices").toString();
                            goodsInfo.Quantity = jobj.get("QuantityOfGoodsOrServices") == null ? "" : jobj.get("QuantityOfGoodsOrServices").toString();
                            goodsInfo.Price = jobj.get("UnitPriceOfGoodsOrServices") == null ? "" : jobj.get("UnitPriceOfGoodsOrServices").toString();
                            goodsInfo.Amount = jobj.get("AmountExcludingTax") == null ? "" : jobj.get("AmountExcludingTax").toString();
                            goodsInfo.TaxScheme = jobj.get("TaxRate") == null ? "" : jobj.get("TaxRate").toString();
                            goodsInfo.TaxAmount = jobj.get("TaxAmount") == null ? "" : jobj.get("TaxAmount").toString();
                        }
                        eInvoice.goodsInfos.goodsInfos.add(goodsInfo);
                    }
                }
            } catch (Exception ex) {
                // Failures while building items are only printed, never rethrown. The header,
                // buyer and seller filled above are still returned, along with the items added
                // before the error.
                ex.printStackTrace();
            }
        }
        return eInvoice;
    }

    /***
     * 非税收入（电子缴款凭证电子票据）格式化成统一的电子发票模型
     * @param xbrlXml
     * @param xbrlType
     * @return
     * @throws Exception
     */
    private static EInvoice formatNtrev_gpm(String xbrlXml, XBRLType xbrlType) throws Exception {
        EInvoice eInvoice = new EInvoice();
        XbrlToJson xbrlToJson = new XbrlToJson();
        JSONObject jsonObject = xbrlToJson.convertXbrlJsonData(xbrlXml, xbrlType.toString());
        System.out.println(jsonObject);
        if (jsonObject != null) {
            // 主票框架节点
            JSONArray arr = (JSONArray) jsonObject.get("EINVOICE_DATA");
            if (arr.size() > 0) {
                JSONObject EINVOICE_DATA_Obj = arr.getJSONObject(0);
                JSONArray MAIN_arr = (JSONArray) EINVOICE_DATA_Obj.get("MAIN");
                if (MAIN_arr.size() > 0) {
                    System.out.println("1");
                    JSONObject MAIN_Obj = MAIN_arr.getJSONObject(0);
                    // Category QT and code 55 are fixed for this type, whatever the content.
                    eInvoice.InvoiceCat = "QT";
                    eInvoice.TypeCode = "55";
                    eInvoice.InvoiceCode = MAIN_Obj.get("EINVOICE_CODE") == null ? "" : MAIN_Obj.get("EINVOICE_CODE").toString();
                    // InvoiceNo comes from the non-tax payment number key, and InvoiceCode from
                    // the e-invoice code key.
                    eInvoice.InvoiceNo = MAIN_Obj.get("NON_TAX_PAY_NO") == null ? "" : MAIN_Obj.get("NON_TAX_PAY_NO").toString();
                    eInvoice.IssueDate = MAIN_Obj.get("BILL_DATE") == null ? "" : MAIN_Obj.get("BILL_DATE").toString();
                    eInvoice.InvoiceCheckCode = MAIN_Obj.get("RANDOM_NUMBER") == null ? "" : MAIN_Obj.get("RANDOM_NUMBER").toString();
                    // Only the paid amount is mapped, to the tax-inclusive total. The tax and
                    // tax-exclusive totals are not set for this type.
                    eInvoice.TaxInclusiveTotalAmount = MAIN_Obj.get("PAID_AMT") == null ? "" : MAIN_Obj.get("PAID_AMT").toString();
                    eInvoice.InvoiceClerk = MAIN_Obj.get("AUTHOR") == null ? "" : MAIN_Obj.get("AUTHOR").toString();
                    eInvoice.Checker = MAIN_Obj.get("CHECKER") == null ? "" : MAIN_Obj.get("CHECKER").toString();

                    // The executing agency becomes the seller. Its payee account name fills the
                    // name, the account number fills SellerTaxID and the bank name fills the
                    // financial account, so SellerTaxID holds an account number here.
                    JSONArray EXEC_AGENCY_PARTY_arr = MAIN_Obj.getJSONArray("EXEC_AGENCY_PARTY");
                    if (EXEC_AGENCY_PARTY_arr.size() > 0) {
                        JSONObject EXEC_AGENCY_PARTY_obj = EXEC_AGENCY_PARTY_arr.getJSONObject(0);
                        eInvoice.seller = new Seller();
                        eInvoice.seller.SellerName = EXEC_AGENCY_PARTY_obj.get("PAYEE_ACCT_NAME") == null ? "" : EXEC_AGENCY_PARTY_obj.get("PAYEE_ACCT_NAME").toString();
                        eInvoice.seller.SellerTaxID = EXEC_AGENCY_PARTY_obj.get("PAYEE_ACCT_NO") == null ? "" : EXEC_AGENCY_PARTY_obj.get("PAYEE_ACCT_NO").toString();
                        eInvoice.seller.SellerFinancialAccount = EXEC_AGENCY_PARTY_obj.get("PAYEE_ACCT_BANK_NAME") == null ? "" : EXEC_AGENCY_PARTY_obj.get("PAYEE_ACCT_BANK_NAME").toString();
                    }

                    // The payer becomes the buyer in the same way, with its account number in
                    // BuyerTaxID. BuyerAddrTel is not set for this type.
                    JSONArray PAYER_PARTY_arr = MAIN_Obj.getJSONArray("PAYER_PARTY");
                    if (PAYER_PARTY_arr.size() > 0) {
                        JSONObject PAYER_PARTY_obj = PAYER_PARTY_arr.getJSONObject(0);
                        eInvoice.buyer = new Buyer();
                        eInvoice.buyer.BuyerTaxID = PAYER_PARTY_obj.get("PAYER_ACC_NO") == null ? "" : PAYER_PARTY_obj.get("PAYER_ACC_NO").toString();
                        eInvoice.buyer.BuyerFinancialAccount = PAYER_PARTY_obj.get("PAYER_OPEN_BANK") == null ? "" : PAYER_PARTY_obj.get("PAYER_OPEN_BANK").toString();
                        eInvoice.buyer.BuyerName = PAYER_PARTY_obj.get("PAYER_NAME") == null ? "" : PAYER_PARTY_obj.get("PAYER_NAME").toString();
                    }
                }
                // DETAILS is read independently of MAIN, so items are still collected when MAIN is
                // empty.
                JSONArray DETAILS_arr = (JSONArray) EINVOICE_DATA_Obj.get("DETAILS");
                if (DETAILS_arr.size() > 0) {
                    eInvoice.goodsInfos = new GoodsInfos();
                    eInvoice.goodsInfos.goodsInfos = new ArrayList<>();

                    // Only the first DETAILS element's ITEM array is walked, and each ITEM entry
                    // becomes one GoodsInfo in order.
                    JSONObject ITEM_obj = DETAILS_arr.getJSONObject(0);
                    JSONArray ITEM_arr = ITEM_obj.getJSONArray("ITEM");
                    for (Object obj : ITEM_arr) {
                        JSONObject jobject = JSONObject.parseObject(JSON.toJSONString(obj));
                        GoodsInfo goodsInfo = new GoodsInfo();
                        // getString returns null for an absent key, so unlike the header fields
                        // these item fields can be null. Tax rate and tax amount are never set on
                        // these items.
                        goodsInfo.Item = jobject.getString("NON_TAX_NAME");
                        goodsInfo.Quantity = jobject.getString("PAY_NUMBER");
                        goodsInfo.MeasurementDimension = jobject.getString("CHARGE_STAND_UNIT");
                        goodsInfo.Price = jobject.getString("CHARGE_STAND");
                        goodsInfo.Amount = jobject.getString("PAID_DETAIL_AMT");
                        eInvoice.goodsInfos.goodsInfos.add(goodsInfo);
                    }
                }
            }
        }
        return eInvoice;
    }

    /***
     * 电子发票（铁路电子客票）格式化成统一的电子发票模型
     * @param xbrlXml
     * @param xbrlType
     * @return
     * @throws Exception
     */
    private static EInvoice formatRai(String xbrlXml, XBRLType xbrlType) throws Exception {
        EInvoice eInvoice = new EInvoice();
        XbrlToJson xbrlToJson = new XbrlToJson();
        JSONObject jsonObject = xbrlToJson.convertXbrlJsonData(xbrlXml, xbrlType.toString());
        System.out.println(jsonObject);
        if (jsonObject != null) {
            // Railway tickets are category CC with fixed code 32.
            eInvoice.InvoiceCat = "CC";
            eInvoice.TypeCode = "32";
            // Code and number come from two different ticket-number keys.
            eInvoice.InvoiceCode = jsonObject.get("ETicketNumber") == null ? "" : jsonObject.get("ETicketNumber").toString();
            eInvoice.InvoiceNo = jsonObject.get("ElectronicInvoiceRailwayETicketNumber") == null ? "" : jsonObject.get("ElectronicInvoiceRailwayETicketNumber").toString();

            // IssueDate for this type is built from the travel date and departure time, not from
            // the document's issue date, which goes to InvoiceDate below.
            String datestr = jsonObject.get("TravelDate") == null ? "" : jsonObject.get("TravelDate").toString();
            String timestr = jsonObject.get("DepartureTime") == null ? "" : jsonObject.get("DepartureTime").toString();
            // sdf parses and sdate formats with the same pattern, so the round trip rewrites the
            // joined text as zero-padded year-month-day and 24-hour time.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
            // The current time is captured once. It replaces a missing departure time and is also
            // the retry value after a parse failure.
            String timeNow = timeFormat.format(new Date());
            // A missing travel date becomes today's date in dash form, so the parse below always
            // gets a date part.
            if (datestr == null || datestr.isEmpty()) {
                SimpleDateFormat sdft = new SimpleDateFormat("yyyy-MM-dd");
                datestr = sdft.format(new Date());
            } else {
                // Date text written with 年, 月 and 日, or with slashes, is rewritten to dash form so
                // sdf can read it. For example, 年 and 月 each become a dash and 日 is dropped.
                datestr = datestr.replace("年", "-").replace("月", "-").replace("日", "").replace("/", "-");
            }

            Date date;
            try {
                if (timestr == null || timestr.isEmpty()) {
                    // A missing departure time is replaced by the current local time in the
                    // 24-hour HH:mm:ss form that sdf parses.
                    timestr = timeNow;
                } else {
                    // A five-character time such as 08:30 is taken as hours and minutes and padded
                    // to 08:30:00 to supply the seconds the pattern needs. Times of other lengths
                    // are passed on unchanged.
                    if (timestr.length() == 5) {
                        timestr = timestr + ":00";
                    }
                }

                // Date and time are joined with a single space to match the layout of the pattern.
                date = sdf.parse(datestr + " " + timestr);
            } catch (ParseException e) {
                // After a bad time, the parse is retried with the current time. If the date part
                // is what failed, this second parse throws ParseException out of the method and on
                // through formatEInvoice to the caller.
                date = sdf.parse(datestr + " " + timeNow);
            }
            eInvoice.IssueDate = sdate.format(date);

            // The document's issue date is stored as InvoiceDate, so formatEInvoice copies
            // IssueDate into it only when this key is missing.
            eInvoice.InvoiceDate = jsonObject.get("DateOfIssue") == null ? "" : jsonObject.get("DateOfIssue").toString();
            eInvoice.DepartureStation = jsonObject.get("DepartureStation") == null ? "" : jsonObject.get("DepartureStation").toString();
            eInvoice.DestinationStation = jsonObject.get("DestinationStation") == null ? "" : jsonObject.get("DestinationStation").toString();
            eInvoice.TrainNumber = jsonObject.get("TrainNumber") == null ? "" : jsonObject.get("TrainNumber").toString();
            eInvoice.IdNumber = jsonObject.get("IdNumber") == null ? "" : jsonObject.get("IdNumber").toString();
            eInvoice.IdName = jsonObject.get("Name") == null ? "" : jsonObject.get("Name").toString();
            String AirConditioningCharacteristics = jsonObject.get("AirConditioningCharacteristics") == null ? "" : jsonObject.get("AirConditioningCharacteristics").toString();
            String SeatLevel = jsonObject.get("SeatLevel") == null ? "" : jsonObject.get("SeatLevel").toString();
            // Seat level is the air-conditioning text followed directly by the seat level text,
            // with no separator. Either part may be empty.
            eInvoice.SeatLevel = AirConditioningCharacteristics + SeatLevel;
            // The fare fills the tax-inclusive total, while the tax amount, tax-exclusive amount
            // and rate come from their own keys.
            eInvoice.TaxInclusiveTotalAmount = jsonObject.get("Fare") == null ? "" : jsonObject.get("Fare").toString();
            eInvoice.TaxTotalAmount = jsonObject.get("TaxAmount") == null ? "" : jsonObject.get("TaxAmount").toString();
            eInvoice.TaxExclusiveTotalAmount = jsonObject.get("TotalAmountExcludingTax") == null ? "" : jsonObject.get("TotalAmountExcludingTax").toString();
            eInvoice.VatRate = jsonObject.get("TaxRate") == null ? "" : jsonObject.get("TaxRate").toString();

            // 购买方
            eInvoice.buyer = new Buyer();
            // Buyer and seller tax IDs read the unified social credit code keys, which are
            // different keys from those the ordinary-invoice formatter uses.
            eInvoice.buyer.BuyerTaxID = jsonObject.get("UnifiedSocialCreditCodeOfPurchaser") == null ? "" : jsonObject.get("UnifiedSocialCreditCodeOfPurchaser").toString();
            eInvoice.buyer.BuyerFinancialAccount = jsonObject.get("DepositBankAndAccountNumberOfPurchaser") == null ? "" : jsonObject.get("DepositBankAndAccountNumberOfPurchaser").toString();
            eInvoice.buyer.BuyerName = jsonObject.get("NameOfPurchaser") == null ? "" : jsonObject.get("NameOfPurchaser").toString();
            eInvoice.buyer.BuyerAddrTel = jsonObject.get("AddressPhoneNumberOfPurchaser") == null ? "" : jsonObject.get("AddressPhoneNumberOfPurchaser").toString();
            // 销售方
            eInvoice.seller = new Seller();
            eInvoice.seller.SellerAddrTel = jsonObject.get("AddressPhoneNumberOfSeller") == null ? "" : jsonObject.get("AddressPhoneNumberOfSeller").toString();
            eInvoice.seller.SellerName = jsonObject.get("NameOfSeller") == null ? "" : jsonObject.get("NameOfSeller").toString();
            eInvoice.seller.SellerTaxID = jsonObject.get("UnifiedSocialCreditCodeOfSeller") == null ? "" : jsonObject.get("UnifiedSocialCreditCodeOfSeller").toString();
            eInvoice.seller.SellerFinancialAccount = jsonObject.get("DepositBankAndAccountNumberOfSeller") == null ? "" : jsonObject.get("DepositBankAndAccountNumberOfSeller").toString();
        }
        return eInvoice;
    }

    /***
     * 电子凭证（银行回单）格式化成统一的电子发票模型
     * @param xbrlXml
     * @param xbrlType
     * @return
     * @throws Exception
     */
    private static EInvoice formatBker(String xbrlXml, XBRLType xbrlType) throws Exception {
        EInvoice eInvoice = new EInvoice();
        XbrlToJson xbrlToJson = new XbrlToJson();
        JSONObject jsonObject = xbrlToJson.convertXbrlJsonData(xbrlXml, xbrlType.toString());
        System.out.println(jsonObject);
        if (jsonObject != null) {
            // Bank receipts are category DZPZ with code YHHD.
            eInvoice.InvoiceCat = "DZPZ";
            eInvoice.TypeCode = "YHHD";
            // The receipt number fills InvoiceNo and the issuer identification code fills
            // InvoiceCode.
            eInvoice.InvoiceNo = jsonObject.get("NumberOfBankElectronicReceipt") == null ? "" : jsonObject.get("NumberOfBankElectronicReceipt").toString();
            eInvoice.InvoiceCode = jsonObject.get("IdentificationCodeOfIssuer") == null ? "" : jsonObject.get("IdentificationCodeOfIssuer").toString();
            eInvoice.IssueDate = jsonObject.get("IssueDate") == null ? "" : jsonObject.get("IssueDate").toString();
            eInvoice.DateOfBookkeeping = jsonObject.get("DateOfBookkeeping") == null ? "" : jsonObject.get("DateOfBookkeeping").toString();
            // IdentifyingCode is stored in MachineNo here, whereas the ordinary-invoice formatter
            // stores the same key in InvoiceCheckCode.
            eInvoice.MachineNo = jsonObject.get("IdentifyingCode") == null ? "" : jsonObject.get("IdentifyingCode").toString();
            // 交易编码
            eInvoice.TransactionCode = Optional.ofNullable(jsonObject.get("TransactionCode")).map(Object::toString).orElse("");
            // 币种
            eInvoice.Currency = Optional.ofNullable(jsonObject.get("Currency")).map(Object::toString).orElse("");
            // The transaction amount fills the tax-inclusive total. No tax fields are set for
            // receipts.
            eInvoice.TaxInclusiveTotalAmount = jsonObject.get("TransactionAmountInFigures") == null ? "" : jsonObject.get("TransactionAmountInFigures").toString();
            // 借贷标识
            eInvoice.IdentificationOfCreditOrDebit = Optional.ofNullable(jsonObject.get("IdentificationOfCreditOrDebit")).map(Object::toString).orElse("");
            // 用途
            eInvoice.Note = Optional.ofNullable(jsonObject.get("Usage")).map(Object::toString).orElse("");
            // The flag is read again as text. Any value other than exactly 0 takes the else
            // branch, including a missing key, which becomes an empty string.
            String CreditOrDebit = jsonObject.get("IdentificationOfCreditOrDebit") == null ? "" : jsonObject.get("IdentificationOfCreditOrDebit").toString();
            // With flag 0, the payee becomes the buyer and the payer the seller, and the else
            // branch swaps them. In both branches the account number fills the TaxID field and the
            // opening bank fills the financial account.
            if (CreditOrDebit != null && "0".equals(CreditOrDebit)) {
                //  借贷标识为0：（回单项目取xbrl标签值）
                //  购买方（收款方）
                eInvoice.buyer = new Buyer();
                eInvoice.buyer.BuyerName = jsonObject.get("AccountNameOfPayee") == null ? "" : jsonObject.get("AccountNameOfPayee").toString();
                eInvoice.buyer.BuyerTaxID = jsonObject.get("AccountNumberOfPayee") == null ? "" : jsonObject.get("AccountNumberOfPayee").toString();
                eInvoice.buyer.BuyerFinancialAccount = jsonObject.get("OpeningBankOfPayee") == null ? "" : jsonObject.get("OpeningBankOfPayee").toString();
                // 销售方（付款方）
                eInvoice.seller = new Seller();
                eInvoice.seller.SellerName = jsonObject.get("AccountNameOfPayer") == null ? "" : jsonObject.get("AccountNameOfPayer").toString();
                eInvoice.seller.SellerTaxID = jsonObject.get("AccountNumberOfPayer") == null ? "" : jsonObject.get("AccountNumberOfPayer").toString();
                eInvoice.seller.SellerFinancialAccount = jsonObject.get("OpeningBankOfPayer") == null ? "" : jsonObject.get("OpeningBankOfPayer").toString();
            } else {
                // 借贷标识非0（回单项目取xbrl标签值）
                // 购买方（付款方）
                eInvoice.buyer = new Buyer();
                eInvoice.buyer.BuyerName = jsonObject.get("AccountNameOfPayer") == null ? "" : jsonObject.get("AccountNameOfPayer").toString();
                eInvoice.buyer.BuyerTaxID = jsonObject.get("AccountNumberOfPayer") == null ? "" : jsonObject.get("AccountNumberOfPayer").toString();
                eInvoice.buyer.BuyerFinancialAccount = jsonObject.get("OpeningBankOfPayer") == null ? "" : jsonObject.get("OpeningBankOfPayer").toString();
                // 销售方（收款方）
                eInvoice.seller = new Seller();
                eInvoice.seller.SellerName = jsonObject.get("AccountNameOfPayee") == null ? "" : jsonObject.get("AccountNameOfPayee").toString();
                eInvoice.seller.SellerTaxID = jsonObject.get("AccountNumberOfPayee") == null ? "" : jsonObject.get("AccountNumberOfPayee").toString();
                eInvoice.seller.SellerFinancialAccount = jsonObject.get("OpeningBankOfPayee") == null ? "" : jsonObject.get("OpeningBankOfPayee").toString();
            }
        }
        return eInvoice;
    }

    /***
     * 民航电子行程单格式化成统一的电子发票模型
     * @param xbrlXml
     * @param xbrlType
     * @return
     * @throws Exception
     */
    private static EInvoice formatAtr(String xbrlXml, XBRLType xbrlType) throws Exception {
        EInvoice eInvoice = new EInvoice();
        XbrlToJson xbrlToJson = new XbrlToJson();
        JSONObject jsonObject = xbrlToJson.convertXbrlJsonData(xbrlXml, xbrlType.toString());
        System.out.println(jsonObject);
        if (jsonObject != null) {
            // Air itineraries are category CC with fixed code 33.
            eInvoice.InvoiceCat = "CC";
            eInvoice.TypeCode = "33";
            eInvoice.InvoiceCode = jsonObject.get("ElectronicInvoiceAirTransportReceiptNumber") == null ? "" : jsonObject.get("ElectronicInvoiceAirTransportReceiptNumber").toString();
            eInvoice.InvoiceNo = jsonObject.get("ETicketNumber") == null ? "" : jsonObject.get("ETicketNumber").toString();
            // The document's issue date goes to InvoiceDate. IssueDate is filled later from the
            // first flight segment.
            eInvoice.InvoiceDate = jsonObject.get("IssueDate") == null ? "" : jsonObject.get("IssueDate").toString();
            eInvoice.InvoiceCheckCode = jsonObject.get("VerificationCode") == null ? "" : jsonObject.get("VerificationCode").toString();
            eInvoice.Note = jsonObject.get("Endorsement") == null ? "" : jsonObject.get("Endorsement").toString();
            eInvoice.InvoiceClerk = jsonObject.get("Issuer") == null ? "" : jsonObject.get("Issuer").toString();
            eInvoice.Checker = jsonObject.get("Reviewer") == null ? "" : jsonObject.get("Reviewer").toString();
            // TotalAmount fills the tax-inclusive total. Fare fills both the tax-exclusive total
            // and the Fare field, and VatTaxAmount fills both TaxTotalAmount and VatTaxAmount.
            eInvoice.TaxInclusiveTotalAmount = jsonObject.get("TotalAmount") == null ? "" : jsonObject.get("TotalAmount").toString();
            eInvoice.TaxTotalAmount = jsonObject.get("VatTaxAmount") == null ? "" : jsonObject.get("VatTaxAmount").toString();
            eInvoice.TaxExclusiveTotalAmount = jsonObject.get("Fare") == null ? "" : jsonObject.get("Fare").toString();
            eInvoice.VatRate = jsonObject.get("VatRate") == null ? "" : jsonObject.get("VatRate").toString();
            eInvoice.Fare = jsonObject.get("Fare") == null ? "" : jsonObject.get("Fare").toString();
            eInvoice.FuelSurcharge = jsonObject.get("FuelSurcharge") == null ? "" : jsonObject.get("FuelSurcharge").toString();
            eInvoice.VatTaxAmount = jsonObject.get("VatTaxAmount") == null ? "" : jsonObject.get("VatTaxAmount").toString();
            eInvoice.CivilAviationDevelopmentFund = jsonObject.get("CivilAviationDevelopmentFund") == null ? "" : jsonObject.get("CivilAviationDevelopmentFund").toString();
            eInvoice.OtherTaxes = jsonObject.get("OtherTaxes") == null ? "" : jsonObject.get("OtherTaxes").toString();
            eInvoice.Insurance = jsonObject.get("Insurance") == null ? "" : jsonObject.get("Insurance").toString();
            // The order number key is stored in MachineNo for this type.
            eInvoice.MachineNo = jsonObject.get("NumberOfGpOrder") == null ? "" : jsonObject.get("NumberOfGpOrder").toString();

            // 旅客信息
            eInvoice.IdName = jsonObject.get("PassengerName") == null ? "" : jsonObject.get("PassengerName").toString();
            // Passenger name and ID go to IdName and IdNumber, the same fields the railway
            // formatter uses for the traveller.
            eInvoice.IdNumber = jsonObject.get("ValidIdNumber") == null ? "" : jsonObject.get("ValidIdNumber").toString();

            // 购买方
            eInvoice.buyer = new Buyer();
            eInvoice.buyer.BuyerName = jsonObject.get("NameOfPurchaser") == null ? "" : jsonObject.get("NameOfPurchaser").toString();
            eInvoice.buyer.BuyerTaxID = jsonObject.get("TaxpayerIdentificationNumberOfPurchaser") == null ? "" : jsonObject.get("TaxpayerIdentificationNumberOfPurchaser").toString();
            eInvoice.buyer.BuyerAddrTel = jsonObject.get("AddressPhoneNumberOfPurchaser") == null ? "" : jsonObject.get("AddressPhoneNumberOfPurchaser").toString();
            eInvoice.buyer.BuyerFinancialAccount = jsonObject.get("DepositBankAndAccountNumberOfPurchaser") == null ? "" : jsonObject.get("DepositBankAndAccountNumberOfPurchaser").toString();

            // 行程信息
            eInvoice.detailInformationOfAirTicketTuples = new ArrayList<>();
            // The segment list is created before reading, so an absent or empty tuple key leaves
            // an empty list. The tuple is fetched as JSON text and parsed into a list of objects,
            // one per flight segment, in document order.
            String airTicketTupleStr = jsonObject.getString("DetailInformationOfAirTicketTuple");
            if (airTicketTupleStr != null && !airTicketTupleStr.isEmpty()) {
                List<JSONObject> airTicketTuples = JSON.parseArray(airTicketTupleStr, JSONObject.class);
                for (JSONObject job : airTicketTuples) {
                    DetailInformationOfAirTicketTuple detailInformationOfAirTicketTuple = new DetailInformationOfAirTicketTuple();
                    String datestr = job.getString("CarrierDate");
                    String timestr = job.getString("DepartureTime");
                    // Formatters and the current time are created anew for each segment. Each
                    // segment's carrier date and departure time go through the same normalization
                    // as in the railway formatter.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    SimpleDateFormat sdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
                    String timeNow = timeFormat.format(new Date());
                    if (datestr == null || datestr.isEmpty()) {
                        SimpleDateFormat sdft = new SimpleDateFormat("yyyy-MM-dd");
                        datestr = sdft.format(new Date());
                    } else {
                        datestr = datestr.replace("年", "-").replace("月", "-").replace("日", "").replace("/", "-");
                    }

                    Date date;
                    try {
                        if (timestr == null || timestr.isEmpty()) {
                            timestr = timeNow;
                        } else {
                            if (timestr.length() == 5) {
                                timestr = timestr + ":00";
                            }
                        }

                        // A bad time is retried with the current time. An unparsable carrier date
                        // throws out of the method, so the whole itinerary is lost, not just that
                        // segment.
                        date = sdf.parse(datestr + " " + timestr);
                    } catch (ParseException e) {
                        date = sdf.parse(datestr + " " + timeNow);
                    }
                    detailInformationOfAirTicketTuple.CarrierDate = sdate.format(date);
                    // DepartureTime keeps timestr as adjusted above: padded with seconds, or the
                    // current time when it was missing. After a failed parse it keeps the raw
                    // text, while CarrierDate uses the current time.
                    detailInformationOfAirTicketTuple.DepartureTime = timestr;
                    // Nothing earlier in this method assigns IssueDate. After the first segment
                    // assigns it a formatted date, later segments leave it as it is.
                    if (eInvoice.IssueDate == null || eInvoice.IssueDate == "") {
                        eInvoice.IssueDate = detailInformationOfAirTicketTuple.CarrierDate;
                    }
                    // The remaining segment fields use getString, so absent keys stay null on the
                    // segment.
                    detailInformationOfAirTicketTuple.DepartureStation = job.getString("DepartureStation");
                    detailInformationOfAirTicketTuple.DestinationStation = job.getString("DestinationStation");
                    detailInformationOfAirTicketTuple.FlightSegment = job.getString("FlightSegment");
                    detailInformationOfAirTicketTuple.Carrier = job.getString("Carrier");
                    detailInformationOfAirTicketTuple.Flight = job.getString("Flight");
                    detailInformationOfAirTicketTuple.Class = job.getString("Class");
                    detailInformationOfAirTicketTuple.FareBasis = job.getString("FareBasis");
                    detailInformationOfAirTicketTuple.EffectiveDate = job.getString("EffectiveDate");
                    detailInformationOfAirTicketTuple.ExpirationDate = job.getString("ExpirationDate");
                    detailInformationOfAirTicketTuple.FreeBaggageAllowance = job.getString("FreeBaggageAllowance");
                    eInvoice.detailInformationOfAirTicketTuples.add(detailInformationOfAirTicketTuple);
                }
            }
        }
        return eInvoice;
    }


    /***
     * 银行电子对帐单格式化成统一的电子发票模型
     * @param xbrlXml
     * @param xbrlType
     * @return
     * @throws Exception
     */
    private static EInvoice formatBkrs(String xbrlXml, XBRLType xbrlType) throws Exception {
        EInvoice eInvoice = new EInvoice();
        XbrlToJson xbrlToJson = new XbrlToJson();
        JSONObject jsonObject = xbrlToJson.convertXbrlJsonData(xbrlXml, xbrlType.toString());
        // DocID keeps the whole converted JSON serialized as text and is set before the null
        // check.
        eInvoice.DocID = JSONObject.toJSONString(jsonObject);
        System.out.println(jsonObject);
        if (jsonObject != null) {
            eInvoice.InvoiceCat = "DZPZ"; // 一级分类类别
            // Bank statements are category DZPZ with code YHDZD.
            eInvoice.TypeCode = "YHDZD"; //发票类型
            // The customer settlement account fills both InvoiceNo and the buyer's TaxID. No
            // seller is created and no amounts are set for statements.
            eInvoice.InvoiceNo = jsonObject.get("CustomerSettlementBankAccount") == null ? "" : jsonObject.get("CustomerSettlementBankAccount").toString(); // 发票编码
            eInvoice.InvoiceCode = jsonObject.get("IdentificationCodeOfIssuer") == null ? "" : jsonObject.get("IdentificationCodeOfIssuer").toString(); // 发票代码
            eInvoice.IssueDate = jsonObject.get("PrintDate") == null ? "" : jsonObject.get("PrintDate").toString(); //开票日期
            eInvoice.Currency = Optional.ofNullable(jsonObject.get("Currency")).map(Object::toString).orElse(""); //币种

            //购方
            eInvoice.buyer = new Buyer();
            eInvoice.buyer.BuyerName = jsonObject.get("NameOfCustomerAccount") == null ? "" : jsonObject.get("NameOfCustomerAccount").toString();
            eInvoice.buyer.BuyerTaxID = jsonObject.get("CustomerSettlementBankAccount") == null ? "" : jsonObject.get("CustomerSettlementBankAccount").toString();
            // The bank branch number fills the buyer's financial account, and the account name
            // fills the buyer's name.
            eInvoice.buyer.BuyerFinancialAccount = jsonObject.get("NumberOfBankBranch") == null ? "" : jsonObject.get("NumberOfBankBranch").toString();

        }
        return eInvoice;
    }


    /***
     * 财政电子票据格式化成统一的电子发票模型
     * @param xml
     * @param xbrlType
     * @return
     * @throws Exception
     */
    private static EInvoice formatCzdzpj(InputStream xml, XBRLType xbrlType) throws Exception {
        // Parsing is handed to the extractor's extractCzdzpj on the raw stream. Only the category
        // is overwritten afterwards, so TypeCode and all other fields come from the extractor.
        XmlFullInvoiceExtractor xmlFullInvoiceExtractor = new XmlFullInvoiceExtractor();
        EInvoice eInvoice = xmlFullInvoiceExtractor.extractCzdzpj(xml);
        eInvoice.InvoiceCat = "DZPZ"; //一级分类类别
        return eInvoice;
    }

    /***
     * 全电专用发票格式化成统一的电子发票模型
     * @param inputStream
     * @param xbrlType
     * @return
     * @throws Exception
     */
    private static EInvoice formatFullElectricInvoiceSpecial(InputStream inputStream, XBRLType xbrlType) throws Exception {
        // Uses the same extract method as the general full-electric type, so the two types differ
        // only in which dispatch branch led here.
        XmlFullInvoiceExtractor xmlFullInvoiceExtractor = new XmlFullInvoiceExtractor();
        EInvoice eInvoice = xmlFullInvoiceExtractor.extract(inputStream);
        // Category is set to DZPZ after extraction, replacing any category the extractor may have
        // set.
        eInvoice.InvoiceCat = "DZPZ"; //一级分类类别
        return eInvoice;
    }

    /***
     * 全电增值税发票格式化成统一的电子发票模型
     * @param inputStream
     * @param xbrlType
     * @return
     * @throws Exception
     */
    private static EInvoice formatFullElectricInvoice(InputStream inputStream, XBRLType xbrlType) throws Exception {
        XmlFullInvoiceExtractor xmlFullInvoiceExtractor = new XmlFullInvoiceExtractor();
        // The stream is read by the generic extract method. Any TypeCode comes from the extractor,
        // and formatEInvoice later builds GraphCode from it.
        EInvoice eInvoice = xmlFullInvoiceExtractor.extract(inputStream);
        eInvoice.InvoiceCat = "DZPZ"; //一级分类类别
        return eInvoice;
    }
}
