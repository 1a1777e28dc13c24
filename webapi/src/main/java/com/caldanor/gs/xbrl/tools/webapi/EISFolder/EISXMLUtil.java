/*
 * Parses an XML stream into a DOM Document whose nodes carry namespace URIs and local names.
 */
package com.caldanor.gs.xbrl.tools.webapi.EISFolder;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class EISXMLUtil {

    /**
     * 读取XML文档（识别命名空间）
     *
     * @param inputStream XML内容
     * @return 文档
     */
    public static Document getDocument(InputStream inputStream) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Without this setting, nodes have no namespace URI, and EISDomUtil falls back to matching
        // prefixed names.
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(inputStream);
    }
}
