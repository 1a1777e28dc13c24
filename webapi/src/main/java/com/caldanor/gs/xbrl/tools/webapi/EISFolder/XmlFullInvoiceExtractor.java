/*
 * Parses an invoice XML document with dom4j, flattens each leaf element into a map from its
 * element path to its text, then copies fixed paths into EInvoice, Buyer, Seller and GoodsInfo
 * objects. The two entry points share parsing and flattening and differ only in the mapper they
 * call. extract handles the layout with Header and TaxSupervisionInfo sections and sets TypeCode
 * "05" or "06". extractCzdzpj handles the Main and Details layout and sets TypeCode "40".
 * readElement gives repeated leaf paths numbered suffixes, which the mappers walk to build one
 * GoodsInfo per line item. Each call builds its own map, so calls share no state beyond the
 * logger.
 */
package com.caldanor.gs.xbrl.tools.webapi.EISFolder;

import com.caldanor.gs.xbrl.tools.webapi.EISFolder.EISModel.Buyer;
import com.caldanor.gs.xbrl.tools.webapi.EISFolder.EISModel.EInvoice;
import com.caldanor.gs.xbrl.tools.webapi.EISFolder.EISModel.GoodsInfo;
import com.caldanor.gs.xbrl.tools.webapi.EISFolder.EISModel.GoodsInfos;
import com.caldanor.gs.xbrl.tools.webapi.EISFolder.EISModel.Seller;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class XmlFullInvoiceExtractor {
    Logger log = LoggerFactory.getLogger(XmlFullInvoiceExtractor.class);

    /**
     * Any parse or mapping exception is logged and turned into a null result rather than thrown;
     * the stream is not closed here.
     */
    public EInvoice extract(InputStream inputStream){
        Map<String,Object> FullInvoiceMap = new HashMap<String,Object>();
        Element fullInvoiceStore = null;
        SAXReader reader = new SAXReader();
        try {
            // A document carrying a DOCTYPE declaration is rejected at parse time, so extract
            // returns null for it.
            reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Document document = reader.read(inputStream);
            fullInvoiceStore = document.getRootElement();
            readElement(fullInvoiceStore, FullInvoiceMap);
            return mapDataToElectronicInvoiceInfo(FullInvoiceMap);
        }catch (Exception e){
            log.error("XmlFullInvoiceExtractor err:"+e);
            return null;
        }
    }

    /**
     * Parses exactly as extract does but maps the Main and Details layout.
     */
    public EInvoice extractCzdzpj(InputStream inputStream){
        Map<String,Object> FullInvoiceMap = new HashMap<String,Object>();
        Element fullInvoiceStore = null;
        SAXReader reader = new SAXReader();
        try {
            reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Document document = reader.read(inputStream);
            fullInvoiceStore = document.getRootElement();
            readElement(fullInvoiceStore, FullInvoiceMap);
            return mapCzdzpjDataToElectronicInvoiceInfo(FullInvoiceMap);
        }catch (Exception e){
            log.error("XmlFullInvoiceExtractor err:"+e);
            return null;
        }
    }

    // Flattens leaf elements into path -> text; repeated paths get "@@n" suffixes
    private void readElement(Element node,Map<String,Object> FullInvoiceMap) {
        // Only leaf elements store text; an element with children contributes only through its
        // descendants, so text mixed in beside child elements is dropped. getPath carries no
        // position index, so same-named siblings yield the same path and are separated by the
        // suffix logic below.
        boolean isNodes =node.elements().size() > 0;
        if(isNodes){
            Iterator itt = node.elementIterator();
            while(itt.hasNext())
            {
                Element nodet = (Element) itt.next();
                readElement(nodet,FullInvoiceMap);
            }
        }else{
            if(!FullInvoiceMap.containsKey(node.getPath())) {
                FullInvoiceMap.put(node.getPath(), node.getStringValue());
            }else{
                int i = 1;
                String pathName = node.getPath();
                String name = node.getPath();
                // The probe restarts at 1 for each duplicate and takes the first free suffix, so
                // in document order three ItemName leaves become "…/ItemName", "…/ItemName@@1" and
                // "…/ItemName@@2".
                while (FullInvoiceMap.containsKey(pathName))
                {
                    pathName = name+"@@"+i;
                    i++;
                }
                FullInvoiceMap.put(pathName, node.getStringValue());
            }
        }
    }


    /**
     * Sets TypeCode to "40", fills both the tax-inclusive and tax-exclusive totals from
     * TotalAmount and sets the tax total to "0". Fields read with map.get stay null when their
     * path is absent.
     */
    private EInvoice mapCzdzpjDataToElectronicInvoiceInfo(Map<String, Object> map) {
        EInvoice invoice = null;
        if(map != null)
        {
            invoice = new EInvoice();
            invoice.TypeCode ="40";
            invoice.InvoiceNo = (String) map.get("/EInvoice/EInvoiceData/Main/EInvoiceNumber");
            invoice.InvoiceCode = (String) map.get("/EInvoice/EInvoiceData/Main/EInvoiceCode");
            invoice.InvoiceDate = (String) map.get("/EInvoice/EInvoiceData/Main/IssueDate");

            Buyer buyer = new Buyer();
            buyer.BuyerName = (String) map.get("/EInvoice/EInvoiceData/Main/PayerParty/PayerPartyName");
            buyer.BuyerTaxID = (String) map.get("/EInvoice/EInvoiceData/Main/PayerParty/PayerPartyCode");
            // Bank name and account are joined with no separator, so "BankX" and "123" give
            // "BankX123"; a missing part contributes "", so the result is never null.
            buyer.BuyerFinancialAccount = (String) map.getOrDefault("/EInvoice/EInvoiceData/Main/PayerParty/PayerOpBk", "") + map.getOrDefault("/EInvoice/EInvoiceData/Main/PayerParty/PayerAcct", "");
            invoice.buyer = buyer;

            Seller seller = new Seller();
            seller.SellerFinancialAccount = (String) map.getOrDefault("/EInvoice/EInvoiceData/Main/InvoicingParty/RecOpBk", "") + map.getOrDefault("/EInvoice/EInvoiceData/Main/InvoicingParty/RecAcct", "");
            seller.SellerTaxID = (String) map.get("/EInvoice/EInvoiceData/Main/InvoicingParty/InvoicingPartyCode");
            seller.SellerName = (String) map.get("/EInvoice/EInvoiceData/Main/InvoicingParty/InvoicingPartyName");
            invoice.seller = seller;

            invoice.Note = (String) map.get("/EInvoice/EInvoiceData/Main/Remark");
            invoice.TaxInclusiveTotalAmount = (String) map.get("/EInvoice/EInvoiceData/Main/TotalAmount");
            invoice.TaxExclusiveTotalAmount = (String) map.get("/EInvoice/EInvoiceData/Main/TotalAmount");
            invoice.TaxTotalAmount ="0";
            GoodsInfos goodsInfos = new GoodsInfos();
            goodsInfos.goodsInfos = new ArrayList<>();
            // The first item is always created, even when the document has no Item leaves, in
            // which case all of its fields are null.
            GoodsInfo commodities = new GoodsInfo();
            commodities.Item = (String)  map.get("/EInvoice/EInvoiceData/Details/Item/ItemName");
            commodities.Amount = (String) map.get("/EInvoice/EInvoiceData/Details/Item/ItemAmount");
            commodities.Quantity = (String)map.get("/EInvoice/EInvoiceData/Details/Item/ItemQuantity");
            commodities.MeasurementDimension = (String) map.get("/EInvoice/EInvoiceData/Details/Item/ItemUnit");
            commodities.Specification = (String) map.get("/EInvoice/EInvoiceData/Details/Item/ItemStd");
            goodsInfos.goodsInfos.add(commodities);

            // Walks the suffixes from @@1 until the first missing ItemName. Fields are paired only
            // by the shared suffix, so the nth item takes the nth occurrence of each leaf path.
            for(int i=1;map.containsKey("/EInvoice/EInvoiceData/Details/Item/ItemName@@"+i);i++)
            {
                commodities = new GoodsInfo();
                commodities.Item = (String)  map.get("/EInvoice/EInvoiceData/Details/Item/ItemName@@"+i);
                commodities.Amount = (String) map.get("/EInvoice/EInvoiceData/Details/Item/ItemAmount@@"+i);
                commodities.Quantity = (String)map.get("/EInvoice/EInvoiceData/Details/Item/ItemQuantity@@"+i);
                commodities.MeasurementDimension = (String) map.get("/EInvoice/EInvoiceData/Details/Item/ItemUnit@@"+i);
                commodities.Specification = (String) map.get("/EInvoice/EInvoiceData/Details/Item/ItemStd@@"+i);
                goodsInfos.goodsInfos.add(commodities);
            }
            invoice.goodsInfos = goodsInfos;
        }
        return invoice;
    }

    /**
     * Maps the layout handled by extract. InvoiceCode is not set here, and amounts are kept as the
     * strings found in the document.
     */
    private EInvoice mapDataToElectronicInvoiceInfo(Map<String, Object> map) {
        EInvoice invoice = null;
        if(map != null)
        {
            invoice = new EInvoice();
            String vatLabelName = (String) map.get("/EInvoice/Header/InherentLabel/GeneralOrSpecialVAT/LabelName");
            // The literal is on the left of equals, so a missing label gives null, fails the
            // comparison and falls through to "05".
            if("增值税专用发票".equals(vatLabelName))
            {
                invoice.TypeCode = "06";
            }
            else
            {
                invoice.TypeCode ="05";
            }
            invoice.InvoiceNo = (String) map.get("/EInvoice/TaxSupervisionInfo/InvoiceNumber");
            invoice.InvoiceDate = (String) map.get("/EInvoice/TaxSupervisionInfo/IssueTime");

            Buyer buyer = new Buyer();
            buyer.BuyerName = (String) map.get("/EInvoice/EInvoiceData/BuyerInformation/BuyerName");
            buyer.BuyerTaxID = (String) map.get("/EInvoice/EInvoiceData/BuyerInformation/BuyerIdNum");
            // Address and phone are joined with no separator, in the same way as the financial
            // account on the next line; absent parts become "".
            buyer.BuyerAddrTel = (String) map.getOrDefault("/EInvoice/EInvoiceData/BuyerInformation/BuyerAddr", "") + map.getOrDefault("/EInvoice/EInvoiceData/BuyerInformation/BuyerTelNum", "");
            buyer.BuyerFinancialAccount = (String) map.getOrDefault("/EInvoice/EInvoiceData/BuyerInformation/BuyerBankName", "") + map.getOrDefault("/EInvoice/EInvoiceData/BuyerInformation/BuyerBankAccNum", "");
            invoice.buyer = buyer;

            Seller seller = new Seller();
            seller.SellerFinancialAccount = (String) map.getOrDefault("/EInvoice/EInvoiceData/SellerInformation/SellerBankName", "") + map.getOrDefault("/EInvoice/EInvoiceData/SellerInformation/SellerBankAccNum", "");
            seller.SellerAddrTel = (String) map.getOrDefault("/EInvoice/EInvoiceData/SellerInformation/SellerAddr", "") + map.getOrDefault("/EInvoice/EInvoiceData/SellerInformation/SellerTelNum", "");
            seller.SellerTaxID = (String) map.get("/EInvoice/EInvoiceData/SellerInformation/SellerIdNum");
            seller.SellerName = (String) map.get("/EInvoice/EInvoiceData/SellerInformation/SellerName");
            invoice.seller = seller;


            invoice.Note = (String) map.get("/EInvoice/EInvoiceData/AdditionalInformation/Remark");
            invoice.TaxInclusiveTotalAmount = (String) map.get("/EInvoice/EInvoiceData/BasicInformation/TotalTax-includedAmount");
            invoice.TaxExclusiveTotalAmount = (String) map.get("/EInvoice/EInvoiceData/BasicInformation/TotalAmWithoutTax");
            invoice.TaxTotalAmount = (String) map.get("/EInvoice/EInvoiceData/BasicInformation/TotalTaxAm");
            GoodsInfos goodsInfos = new GoodsInfos();
            goodsInfos.goodsInfos = new ArrayList<>();
            GoodsInfo commodities = new GoodsInfo();
            commodities.Item = (String)  map.get("/EInvoice/EInvoiceData/IssuItemInformation/ItemName");
            commodities.TaxAmount = (String) map.get("/EInvoice/EInvoiceData/IssuItemInformation/ComTaxAm");
            // The per-line TaxRate value is stored in TaxScheme.
            commodities.TaxScheme = (String) map.get("/EInvoice/EInvoiceData/IssuItemInformation/TaxRate");
            commodities.Amount = (String) map.get("/EInvoice/EInvoiceData/IssuItemInformation/Amount");
            commodities.Price = (String) map.get("/EInvoice/EInvoiceData/IssuItemInformation/UnPrice");
            commodities.Quantity = (String)map.get("/EInvoice/EInvoiceData/IssuItemInformation/Quantity");
            commodities.MeasurementDimension = (String) map.get("/EInvoice/EInvoiceData/IssuItemInformation/MeaUnits");
            commodities.Specification = (String) map.get("/EInvoice/EInvoiceData/IssuItemInformation/SpecMod");
            goodsInfos.goodsInfos.add(commodities);

            // Same suffix walk as the other mapper: it stops at the first missing ItemName@@i and
            // pairs every field of a line by the same i.
            for(int i=1;map.containsKey("/EInvoice/EInvoiceData/IssuItemInformation/ItemName@@"+i);i++)
            {
                commodities = new GoodsInfo();
                commodities.Item = (String)  map.get("/EInvoice/EInvoiceData/IssuItemInformation/ItemName@@"+i);
                commodities.TaxAmount = (String) map.get("/EInvoice/EInvoiceData/IssuItemInformation/ComTaxAm@@"+i);
                commodities.TaxScheme = (String) map.get("/EInvoice/EInvoiceData/IssuItemInformation/TaxRate@@"+i);
                commodities.Amount = (String) map.get("/EInvoice/EInvoiceData/IssuItemInformation/Amount@@"+i);
                commodities.Price = (String) map.get("/EInvoice/EInvoiceData/IssuItemInformation/UnPrice@@"+i);
                commodities.Quantity = (String)map.get("/EInvoice/EInvoiceData/IssuItemInformation/Quantity@@"+i);
                commodities.MeasurementDimension = (String) map.get("/EInvoice/EInvoiceData/IssuItemInformation/MeaUnits@@"+i);
                commodities.Specification = (String) map.get("/EInvoice/EInvoiceData/IssuItemInformation/SpecMod@@"+i);
                goodsInfos.goodsInfos.add(commodities);
            }
            invoice.goodsInfos = goodsInfos;
        }
        return invoice;
    }
}
