/*
 * Tests that turn voucher facts into the JSON model and check it. Each test wraps a fact snippet
 * in an XBRL instance through Vouchers.xbrl and passes it to EISTools.extractXBRLFile, with either
 * a voucher kind or no kind. The returned string is parsed with fastjson, and the test checks the
 * category, type code, dates, parties and line items mapped for that kind. Kind detection is also
 * checked directly through EISXbrlXmlUtil.getXbrlConfigId, and through extractXBRLFile when the
 * kind argument is null. All tests share the constant fact snippets and one EISTools instance.
 */
package com.caldanor.gs.xbrl.tools.webapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.caldanor.gs.xbrl.tools.webapi.EISFolder.EISXbrlXmlUtil;
import com.caldanor.gs.xbrl.tools.webapi.EISFolder.XBRLType;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** extractXBRLFile for each kind of voucher, and the rules it rests on. */
class EISToolsXbrlTest {
    /**
     * Facts of one VAT invoice with two goods tuples. Other tests swap its invoice-type text with
     * String.replace to reach other type codes, so that text must stay exactly as written here or
     * those replacements silently match nothing.
     */
    static final String VAT = "<v:TypeOfInvoice>增值税电子普通发票</v:TypeOfInvoice><v:CodeOfInvoice>044001</v:CodeOfInvoice>"
            + "<v:NumberOfInvoice>12345678</v:NumberOfInvoice><v:DateOfIssue>2024-01-05</v:DateOfIssue>"
            + "<v:NameOfPurchaser>甲公司</v:NameOfPurchaser><v:NameOfSeller>乙公司</v:NameOfSeller><v:TotalTaxAmount>1.30</v:TotalTaxAmount>"
            + "<v:InformationOfTaxableGoodsOrServicesDetailItemsTuple><v:NameOfTaxableGoodsOrServices>办公用品</v:NameOfTaxableGoodsOrServices>"
            + "<v:AmountExcludingTax>8.00</v:AmountExcludingTax></v:InformationOfTaxableGoodsOrServicesDetailItemsTuple>"
            + "<v:InformationOfTaxableGoodsOrServicesDetailItemsTuple><v:NameOfTaxableGoodsOrServices>打印纸</v:NameOfTaxableGoodsOrServices>"
            + "<v:AmountExcludingTax>2.00</v:AmountExcludingTax></v:InformationOfTaxableGoodsOrServicesDetailItemsTuple>";
    /**
     * A single toll-fee detail tuple that is appended to the VAT facts. The toll test expects one
     * goods line, so the output drops the two VAT goods tuples once a toll tuple is present.
     */
    static final String TOLL_TUPLE = "<v:InformationOfTollFeeDetailItemsTuple><v:NameOfTollFeeItems>通行费</v:NameOfTollFeeItems>"
            + "<v:PlateNumber>京A12345</v:PlateNumber><v:AmountExcludingTax>20.00</v:AmountExcludingTax></v:InformationOfTollFeeDetailItemsTuple>";

    /**
     * Shared by every test method; JUnit creates a fresh test instance per method, so each test
     * gets its own EISTools.
     */
    private final EISTools tools = new EISTools();

    /**
     * Passing a null schema leaves out the schemaRef, so the kind comes only from the type
     * argument or, when that is null, from the content.
     */
    private JSONObject extract(String facts, String type) {
        return JSONObject.parseObject(tools.extractXBRLFile(Vouchers.xbrl(null, facts), type));
    }

    /**
     * The creditOrDebit flag decides which account name becomes the buyer and which the seller:
     * "0" makes the payee the buyer, and "1" makes the payer the buyer.
     */
    private static String bankReceipt(String creditOrDebit) {
        return "<v:NumberOfBankElectronicReceipt>HD01</v:NumberOfBankElectronicReceipt><v:TypeOfBankElectronicReceipt>转账</v:TypeOfBankElectronicReceipt>"
                + "<v:IdentificationOfCreditOrDebit>" + creditOrDebit + "</v:IdentificationOfCreditOrDebit>"
                + "<v:AccountNameOfPayer>付款公司</v:AccountNameOfPayer><v:AccountNameOfPayee>收款公司</v:AccountNameOfPayee>";
    }

    /**
     * Travel date and departure time are kept as separate parameters so tests can vary the date
     * format and leave the time empty. DateOfIssue is fixed and maps to InvoiceDate, while
     * TravelDate plus DepartureTime form IssueDate.
     */
    private static String rail(String travelDate, String departureTime) {
        return "<v:TypeOfVoucher>铁路客票电子报销凭证</v:TypeOfVoucher><v:ElectronicInvoiceRailwayETicketNumber>24001</v:ElectronicInvoiceRailwayETicketNumber>"
                + "<v:TravelDate>" + travelDate + "</v:TravelDate><v:DepartureTime>" + departureTime + "</v:DepartureTime>"
                + "<v:DateOfIssue>2024-01-03</v:DateOfIssue><v:TrainNumber>G1</v:TrainNumber>";
    }

    @Test
    void readsEachKindOfVoucher() {
        JSONObject vat = extract(VAT, "inv_ord_issuer");
        assertEquals("FP", vat.getString("InvoiceCat"));
        assertEquals("51", vat.getString("TypeCode"));
        // GraphCode joins a fixed prefix with the type code, here "10009," + "51". With no type
        // code it reads "10009,null".
        assertEquals("10009,51", vat.getString("GraphCode"));
        assertEquals("2024-01-05", vat.getString("InvoiceDate"));
        assertEquals("乙公司", vat.getJSONObject("seller").getString("SellerName"));
        JSONArray goods = vat.getJSONObject("goodsInfos").getJSONArray("goodsInfos");
        assertEquals(2, goods.size());
        assertEquals("打印纸", goods.getJSONObject(1).getString("Item"));

        // For non-tax vouchers the fields sit in nested MAIN and DETAILS elements. PAYEE_ACCT_NAME
        // maps to the seller, PAYER_NAME to the buyer, and each ITEM's NON_TAX_NAME to a goods
        // line, in document order.
        JSONObject nonTax = extract("<v:Title>中央非税收入缴款书_电子票</v:Title><v:EINVOICE_DATA><v:MAIN><v:NON_TAX_PAY_NO>NT01</v:NON_TAX_PAY_NO>"
                + "<v:PAID_AMT>50.00</v:PAID_AMT><v:EXEC_AGENCY_PARTY><v:PAYEE_ACCT_NAME>财政局</v:PAYEE_ACCT_NAME></v:EXEC_AGENCY_PARTY>"
                + "<v:PAYER_PARTY><v:PAYER_NAME>张三</v:PAYER_NAME></v:PAYER_PARTY></v:MAIN><v:DETAILS><v:ITEM><v:NON_TAX_NAME>工本费</v:NON_TAX_NAME></v:ITEM>"
                + "<v:ITEM><v:NON_TAX_NAME>证书费</v:NON_TAX_NAME></v:ITEM></v:DETAILS></v:EINVOICE_DATA>", "ntrev_gpm_issuer");
        assertEquals("QT", nonTax.getString("InvoiceCat"));
        assertEquals("55", nonTax.getString("TypeCode"));
        assertEquals("NT01", nonTax.getString("InvoiceNo"));
        assertEquals("财政局", nonTax.getJSONObject("seller").getString("SellerName"));
        assertEquals("张三", nonTax.getJSONObject("buyer").getString("BuyerName"));
        assertEquals("证书费", nonTax.getJSONObject("goodsInfos").getJSONArray("goodsInfos").getJSONObject(1).getString("Item"));

        // A date written as "2024年1月5日" with time "08:30" is normalised to "2024-01-05 08:30:00".
        JSONObject railTicket = extract(rail("2024年1月5日", "08:30"), "rai_issuer");
        assertEquals("CC", railTicket.getString("InvoiceCat"));
        assertEquals("32", railTicket.getString("TypeCode"));
        assertEquals("2024-01-05 08:30:00", railTicket.getString("IssueDate"));
        assertEquals("2024-01-03", railTicket.getString("InvoiceDate"));

        // The two ticket tuples keep their order in detailInformationOfAirTicketTuples. IssueDate
        // comes from the first segment: "2024-03-01" + "08:30" gives "2024-03-01 08:30:00".
        // NumberOfGpOrder maps to MachineNo.
        JSONObject air = extract("<v:NumberOfAirTransportReceipt>1</v:NumberOfAirTransportReceipt><v:NumberOfGpOrder>GP01</v:NumberOfGpOrder>"
                + "<v:ETicketNumber>7811</v:ETicketNumber><v:PassengerName>李四</v:PassengerName>"
                + "<v:DetailInformationOfAirTicketTuple><v:DepartureStation>北京</v:DepartureStation><v:Flight>CA1501</v:Flight>"
                + "<v:CarrierDate>2024-03-01</v:CarrierDate><v:DepartureTime>08:30</v:DepartureTime></v:DetailInformationOfAirTicketTuple>"
                + "<v:DetailInformationOfAirTicketTuple><v:DepartureStation>上海</v:DepartureStation><v:Flight>CA1502</v:Flight>"
                + "<v:CarrierDate>2024-03-03</v:CarrierDate><v:DepartureTime>18:00</v:DepartureTime></v:DetailInformationOfAirTicketTuple>", "atr_issuer");
        assertEquals("CC", air.getString("InvoiceCat"));
        assertEquals("33", air.getString("TypeCode"));
        assertEquals("GP01", air.getString("MachineNo"));
        JSONArray segments = air.getJSONArray("detailInformationOfAirTicketTuples");
        assertEquals(2, segments.size());
        assertEquals("CA1502", segments.getJSONObject(1).getString("Flight"));
        assertEquals("2024-03-01 08:30:00", air.getString("IssueDate"));

        JSONObject receipt = extract(bankReceipt("1"), "bker_issuer");
        assertEquals("DZPZ", receipt.getString("InvoiceCat"));
        assertEquals("YHHD", receipt.getString("TypeCode"));
        assertEquals("HD01", receipt.getString("InvoiceNo"));

        // A bank statement needs the explicit "bkrs" kind. The account number becomes InvoiceNo,
        // the customer account name the buyer, and PrintDate the InvoiceDate.
        JSONObject statement = extract("<v:CustomerSettlementBankAccount>6222001</v:CustomerSettlementBankAccount>"
                + "<v:NameOfCustomerAccount>甲公司</v:NameOfCustomerAccount><v:PrintDate>2024-04-30</v:PrintDate>", "bkrs");
        assertEquals("DZPZ", statement.getString("InvoiceCat"));
        assertEquals("YHDZD", statement.getString("TypeCode"));
        assertEquals("6222001", statement.getString("InvoiceNo"));
        assertEquals("甲公司", statement.getJSONObject("buyer").getString("BuyerName"));
        assertEquals("2024-04-30", statement.getString("InvoiceDate"));
    }

    @Test
    void emptyTextGivesAnEmptyModel() {
        // Empty text with a null kind still yields a JSON model instead of an exception. TypeCode
        // is then absent, and GraphCode renders the missing code as the text null.
        JSONObject empty = JSONObject.parseObject(tools.extractXBRLFile("", null));
        assertEquals("10009,null", empty.getString("GraphCode"));
        assertNull(empty.getString("TypeCode"));
    }

    @Test
    void recognisesTheKindFromTheContent() {
        // Each key is a fact snippet and its value the kind expected from content alone. The
        // snippet doubles as the assertion message, and LinkedHashMap keeps failures in listed
        // order.
        Map<String, XBRLType> kinds = new LinkedHashMap<>();
        kinds.put(VAT.replace("增值税电子普通发票", "增值税电子专用发票"), XBRLType.inv_spcl_issuer);
        kinds.put("<v:Title>中央非税收入缴款书_电子票</v:Title>", XBRLType.ntrev_gpm_issuer);
        kinds.put(rail("2024-01-05", "08:30"), XBRLType.rai_issuer);
        kinds.put("<v:NumberOfAirTransportReceipt>1</v:NumberOfAirTransportReceipt><v:NumberOfGpOrder>2</v:NumberOfGpOrder>", XBRLType.atr_issuer);
        kinds.put(bankReceipt("0"), XBRLType.bker_issuer);
        // An account number alone is not recognised by content and gives UnknownFile. Statements
        // are mapped only when the "bkrs" kind is passed, as in readsEachKindOfVoucher.
        kinds.put("<v:CustomerSettlementBankAccount>1</v:CustomerSettlementBankAccount>", XBRLType.UnknownFile);
        kinds.forEach((facts, kind) -> assertEquals(kind, EISXbrlXmlUtil.getXbrlConfigId(null, Vouchers.xbrl(null, facts)), facts));
        // An empty config id behaves like null: detection falls back to the content.
        assertEquals(XBRLType.rai_issuer, EISXbrlXmlUtil.getXbrlConfigId("", Vouchers.xbrl(null, rail("2024-01-05", "08:30"))));
        // With a null kind, extractXBRLFile detects the kind itself and still maps the rail
        // ticket.
        assertEquals("CC", extract(rail("2024-01-05", "08:30"), null).getString("InvoiceCat"));
    }

    @Test
    void typeCodeFollowsTheInvoiceNameAndTollFeeWins() {
        // Invoice-type text to expected TypeCode. Each name replaces the type text in VAT and also
        // serves as the assertion message.
        Map<String, String> codes = new LinkedHashMap<>();
        codes.put("增值税普通发票", "1");
        codes.put("增值税专用发票", "2");
        codes.put("增值税电子普通发票", "51");
        codes.put("增值税电子专用发票", "13");
        codes.put("增值税普通发票（卷票）", "11");
        codes.put("机动车销售统一发票", "55");
        codes.forEach((name, code) ->
                assertEquals(code, extract(VAT.replace("增值税电子普通发票", name), "inv_ord_issuer").getString("TypeCode"), name));

        // The invoice name is changed to a toll-fee name and the toll tuple is appended. The
        // result must take type code 14 and list only the toll tuple, with its plate number under
        // PLATENO, ahead of the VAT goods tuples.
        JSONObject toll = extract(VAT.replace("增值税电子普通发票", "收费公路通行费增值税电子普通发票") + TOLL_TUPLE, "inv_tlf_issuer");
        assertEquals("14", toll.getString("TypeCode"));
        JSONArray goods = toll.getJSONObject("goodsInfos").getJSONArray("goodsInfos");
        assertEquals(1, goods.size());
        assertEquals("京A12345", goods.getJSONObject(0).getString("PLATENO"));
    }

    @Test
    void bankReceiptSwapsPartiesOnTheCreditDebitFlag() {
        JSONObject credit = extract(bankReceipt("0"), "bker_issuer");
        assertEquals("收款公司", credit.getJSONObject("buyer").getString("BuyerName"));
        assertEquals("付款公司", credit.getJSONObject("seller").getString("SellerName"));
        JSONObject debit = extract(bankReceipt("1"), "bker_issuer");
        assertEquals("付款公司", debit.getJSONObject("buyer").getString("BuyerName"));
        assertEquals("收款公司", debit.getJSONObject("seller").getString("SellerName"));
    }

    @Test
    void railIssueDateIsNormalised() {
        assertEquals("2024-01-05 08:30:00", extract(rail("2024年1月5日", "08:30"), "rai_issuer").getString("IssueDate"));
        // Slashed dates are rewritten with dashes, and a time that already has seconds keeps them.
        assertEquals("2024-12-31 23:05:09", extract(rail("2024/12/31", "23:05:09"), "rai_issuer").getString("IssueDate"));
        // With an empty departure time the date is kept and a time of day is filled in. The test
        // pins only the HH:mm:ss shape of that time, not its value.
        String noTime = extract(rail("2025-03-08", ""), "rai_issuer").getString("IssueDate");
        assertTrue(noTime.matches("2025-03-08 \\d{2}:\\d{2}:\\d{2}"), noTime);
    }
}
