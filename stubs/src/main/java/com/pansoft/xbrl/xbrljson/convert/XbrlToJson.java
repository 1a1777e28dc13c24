/* Stand-in for the XBRL-to-JSON converter library that EISTools uses; no registry serves it. */
package com.pansoft.xbrl.xbrljson.convert;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.StringReader;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Turns an XBRL instance into JSON: each fact under its local name (its trimmed text, the first
 * where a name repeats), each tuple as an object of its own children, the tuples of one name in an
 * array in document order. A tuple that the taxonomy allows once per voucher stays one object.
 * Contexts, units and schema references are left out.
 */
public class XbrlToJson {
    private static final String INSTANCE_NS = "http://www.xbrl.org/2003/instance";
    private static final String LINKBASE_NS = "http://www.xbrl.org/2003/linkbase";
    private static final Set<String> SINGLE_TUPLES = Set.of("InformationOfTollFeeDetailItemsTuple");

    public JSONObject convertXbrlJsonData(String xbrlXml, String configId) throws Exception {
        if (xbrlXml == null || xbrlXml.trim().isEmpty()) {
            return null;
        }
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element root = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xbrlXml))).getDocumentElement();
        if (!"xbrl".equals(root.getLocalName())) {
            return null;
        }
        return toJson(root);
    }

    private static JSONObject toJson(Element parent) {
        JSONObject json = new JSONObject(true);
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (!(node instanceof Element) || INSTANCE_NS.equals(node.getNamespaceURI()) || LINKBASE_NS.equals(node.getNamespaceURI())) {
                continue;
            }
            Element element = (Element) node;
            String name = element.getLocalName();
            if (!hasChildElements(element)) {
                json.putIfAbsent(name, element.getTextContent().trim());
            } else if (SINGLE_TUPLES.contains(name)) {
                json.putIfAbsent(name, toJson(element));
            } else {
                JSONArray tuples = (JSONArray) json.computeIfAbsent(name, key -> new JSONArray());
                tuples.add(toJson(element));
            }
        }
        return json;
    }

    private static boolean hasChildElements(Element element) {
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                return true;
            }
        }
        return false;
    }
}
