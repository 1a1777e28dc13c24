/*
 * Collects the direct element children of a DOM node that match a namespace and local name. A
 * child that has no namespace URI, as in a document parsed without namespace awareness, is matched
 * instead by its prefixed node name.
 */
package com.caldanor.gs.xbrl.tools.webapi.EISFolder;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EISDomUtil {

    /**
     * 取父节点下指定命名空间和名称的子元素；文档未绑定命名空间时按“前缀+名称”匹配
     *
     * @param parent       父节点
     * @param namespaceURI 命名空间
     * @param localName    元素名称
     * @param prefix       前缀，例如 "ofd:"
     * @return 子元素列表
     */
    public static List<Node> getElementsByTagNameNS(Node parent, String namespaceURI, String localName, String prefix) {
        List<Node> list = new ArrayList<Node>();
        // Only direct children are scanned, unlike Document.getElementsByTagNameNS, which searches
        // all descendants.
        NodeList children = parent.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            // A child without a namespace is compared by its whole node name, so the prefix must
            // carry the colon: "ofd:" plus "Signature" matches ofd:Signature. Otherwise the URI
            // and the local name must both match, and the prefix is not used.
            if (child.getNamespaceURI() == null
                    ? (prefix + localName).equals(child.getNodeName())
                    : namespaceURI.equals(child.getNamespaceURI()) && localName.equals(child.getLocalName())) {
                list.add(child);
            }
        }
        return list;
    }
}
