/*
 * Reads zip-packaged invoice containers from a caller's stream and buffers the entries it needs
 * into memory. unOpg reads the opg.xml manifest to map each FileLoc to its DocID, and collects
 * every .ofd entry. unofd and unzip each return one entry picked by a fragment of its name.
 * getSignFromZip pairs a signature entry with the xml entry of the same base name. getSignFromOFD
 * follows a chain of files: ofd.xml leads to a Signatures file, each Signature in it leads to a
 * signature file, and each SignedValue in that leads to a data file. Every public reader closes
 * both the zip stream and the caller's stream, so the input cannot be read again afterwards.
 */
package com.caldanor.gs.xbrl.tools.webapi.EISFolder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EISZipUtil {

	/**
	 * Namespace searched for the Components, Component and FileLoc elements of opg.xml, after the
	 * prefix rewrite in unOpg.
	 */
	public static final String docNS = "http://www.edrm.org.cn/schemas/package/2021";

	/**
	 * Namespace searched for the OFD, DocBody, Signatures, Signature and SignedValue elements in
	 * getSignFromOFD.
	 */
	public static final String ofdDocNS ="http://www.ofdspec.org/2016";

	/**
	 * Returns a map with two keys: "opgFileName", which maps FileLoc text to DocID, and "inMap",
	 * which maps the full entry name of each .ofd entry to an in-memory stream. A caller can join
	 * the two maps when FileLoc text equals an entry name.
	 */
	public static Map<String, Object> unOpg(InputStream iputStream) throws Exception {
		Map<String, Object> resultMap = new HashMap<String, Object>();
		Map<String, String> opgFileName = new HashMap<String, String>();
		Map<String, InputStream> inMap = new HashMap<String, InputStream>();
		ZipInputStream zis = new ZipInputStream(iputStream);
		ZipEntry nextEntry = zis.getNextEntry();
		while (nextEntry != null) {
			String name = nextEntry.getName();
			// The extension keeps its dot and is lowercased, so "x/A.OFD" gives ".ofd"; a name
			// with no dot gives "".
			String ext = name.lastIndexOf(".") < 0 ? "" : name.substring(name.lastIndexOf(".")).toLowerCase();
			// Only a root-level entry named exactly opg.xml matches; a nested path such as
			// "x/opg.xml" does not.
			if (name.equals("opg.xml")) {
				byte[] data = getByte(zis);
				String xmlValue = new String(data);
				// Rewrites every "ofd:" and ":ofd" in the text, so "ofd:Component" becomes
				// "opg:Component" and matches the "opg:" prefix passed to EISDomUtil. The
				// byte-to-text conversion both ways uses the platform default charset.
				xmlValue = xmlValue.replace(":ofd", ":opg").replace("ofd:", "opg:");
				data = xmlValue.getBytes();
				InputStream is = new ByteArrayInputStream(data);
				Document document = EISXMLUtil.getDocument(is);
				NodeList Nlist = document.getElementsByTagNameNS(docNS, "Components");
				if (Nlist.getLength() > 0) {
					Node ComponentNode = Nlist.item(0);
					List<Node> list = EISDomUtil.getElementsByTagNameNS(ComponentNode, docNS, "Component", "opg:");
					for (Node tnode : list) {
						NamedNodeMap Nmap = tnode.getAttributes();
						// DocID must be present: getNamedItem returns null for a missing
						// attribute, and the resulting exception ends the whole call.
						String DocID = Nmap.getNamedItem("DocID").getNodeValue();
						List<Node> tlist = EISDomUtil.getElementsByTagNameNS(tnode, docNS, "FileLoc", "opg:");
						if (tlist.size() > 0) {
							// Only the first FileLoc of a Component is used; if two Components
							// share a FileLoc, the later DocID overwrites the earlier one.
							String FileLoc =  tlist.get(0).getTextContent();
							opgFileName.put(FileLoc,DocID);
						}
					}
				}
			}
			// Tested separately from the opg.xml branch; each entry's bytes are read at most once.
			if (ext.equals(".ofd")) {
				byte[] data = getByte(zis);
				InputStream is = new ByteArrayInputStream(data);
				inMap.put(name, is);
			}
			zis.closeEntry();
			nextEntry = zis.getNextEntry();
		}
		zis.close();
		iputStream.close();
		resultMap.put("opgFileName", opgFileName);
		resultMap.put("inMap", inMap);
		return resultMap;
	}

	/**
	 * Returns the bytes of the last entry whose name contains voucher_issuer.xbrl, because each
	 * match overwrites data; returns null when no entry matches.
	 */
	public static byte[] unofd(InputStream iputStream) throws Exception {
		ZipInputStream zis = new ZipInputStream(iputStream);
		ZipEntry nextEntry = zis.getNextEntry();
		byte[] data =null;
		while (nextEntry != null) {
			String name = nextEntry.getName();
			if(name.contains("voucher_issuer.xbrl"))
			{
				data = getByte(zis);
			}
			zis.closeEntry();
			nextEntry = zis.getNextEntry();
		}
		zis.close();
		iputStream.close();
		return data;
	}

	/**
	 * Works like unofd but matches original_invoice and wraps the bytes in an in-memory stream;
	 * the last match wins and the result is null when nothing matches.
	 */
	public static InputStream unzip(InputStream iputStream) throws Exception {
		ZipInputStream zis = new ZipInputStream(iputStream);
		ZipEntry nextEntry = zis.getNextEntry();
		InputStream is = null;
		while (nextEntry != null) {
			String name = nextEntry.getName();
			if(name.contains("original_invoice"))
			{
				byte[] data = getByte(zis);
				is = new ByteArrayInputStream(data);
			}
			zis.closeEntry();
			nextEntry = zis.getNextEntry();
		}
		zis.close();
		iputStream.close();
		return is;
	}

	/**
	 * Buffers every entry, keyed by its exact name, then looks up the pair of files that share the
	 * signature entry's base name. The result has the fixed keys "signxml.xml" and
	 * "signdata.sign", each present only when its file exists, and it is empty when no signature
	 * entry is found.
	 */
	public static Map<String,Object> getSignFromZip(InputStream iputStream) throws Exception {
		ZipInputStream zis = new ZipInputStream(iputStream);
		ZipEntry nextEntry = zis.getNextEntry();
		String signName = "";
		Map<String, Object> fileMap = new HashMap<String, Object>();
		Map<String, Object> resultMap = new HashMap<>();
		while (nextEntry != null) {
			String name = nextEntry.getName();
			String ext = name.lastIndexOf(".") < 0 ? "" : name.substring(name.lastIndexOf(".")).toLowerCase();
			// Any extension containing "sign" counts, for example ".sign" or ".signature". If
			// several entries match, the last one in the archive wins.
			if(ext.contains("sign"))
			{
				signName = name;
			}
			byte[] data = getByte(zis);
			fileMap.put(name,data);
			zis.closeEntry();
			nextEntry = zis.getNextEntry();
		}
		zis.close();
		iputStream.close();
		if(signName != null && signName !="")
		{
			// Strips the extension, so "a/b.sign" gives "a/b", and the lookups below then try
			// "a/b.xml" and "a/b.sign".
			String tmpname = signName.substring(0,signName.lastIndexOf("."));
			if(fileMap.containsKey(tmpname+".xml"))
			{
				byte[] signxml = (byte[]) fileMap.get(tmpname+".xml");
				resultMap.put("signxml.xml",signxml);
			}
			if(fileMap.containsKey(tmpname+".sign"))
			{
				byte[] signdata = (byte[]) fileMap.get(tmpname+".sign");
				resultMap.put("signdata.sign",signdata);
			}
		}
		return resultMap;
	}

	public static List<Map<String,Object>> getSignFromOFD(InputStream iputStream) throws Exception {
		ZipInputStream zis = new ZipInputStream(iputStream);
		List<Map<String,Object>> resultLsit = new ArrayList<Map<String,Object>>();
		Map<String, Object> fileMap = new HashMap<String, Object>();
		ZipEntry nextEntry = zis.getNextEntry();
		while (nextEntry != null) {
			// A failed read stops the loop and keeps the entries read so far; the exception is
			// printed, not rethrown.
			try
			{
				// Entry names are lowercased so that they match the lowercased paths taken from
				// the XML below, whatever their case.
				String name = nextEntry.getName().toLowerCase();
				byte[] data = getByte(zis);
				fileMap.put(name,data);
				zis.closeEntry();
				nextEntry = zis.getNextEntry();
			}catch (Exception ex)
			{
				nextEntry = null;
				ex.printStackTrace();
			}
		}
		zis.close();
		iputStream.close();

		// ofd.xml must sit at the archive root; if it is absent, data is null and building the
		// stream throws.
		byte[] data = (byte[]) fileMap.get("ofd.xml");
		InputStream inputStream = new ByteArrayInputStream(data);
		Document document = EISXMLUtil.getDocument(inputStream);
		NodeList Nlist = document.getElementsByTagNameNS(ofdDocNS, "OFD");
		if (Nlist.getLength() > 0) {
			Node ComponentNode = Nlist.item(0);
			List<Node> list = EISDomUtil.getElementsByTagNameNS(ComponentNode, ofdDocNS, "DocBody", "ofd:");
			for (Node tnode : list) {
				List<Node> tlist = EISDomUtil.getElementsByTagNameNS(tnode, ofdDocNS, "Signatures", "ofd:");
				for (Node node : tlist) {
					String signatures = node.getTextContent().toLowerCase();
					// OFD paths may start with "/"; stripping it makes them match entry names, so
					// "/Doc_0/Signs/Signatures.xml" becomes "doc_0/signs/signatures.xml".
					if(signatures.startsWith("/"))
					{
						signatures = signatures.substring(1);
					}
					System.out.println(signatures);
					if(signatures != null && signatures != "")
					{
						byte[] signaturedata = (byte[]) fileMap.get(signatures);
						InputStream signatureinputStream = new ByteArrayInputStream(signaturedata);

						Document signaturedocument = EISXMLUtil.getDocument(signatureinputStream);
						NodeList signatureNlist = signaturedocument.getElementsByTagNameNS(ofdDocNS, "Signatures");
						for(int i=0;i<signatureNlist.getLength();i++) {
							Node signatureNode = signatureNlist.item(i);
							List<Node> signaturelist = EISDomUtil.getElementsByTagNameNS(signatureNode, ofdDocNS, "Signature", "ofd:");
							for (Node snote : signaturelist) {
								// Each Signature gets its own map, and the map is added even when
								// BaseLoc is empty or cannot be resolved, so the list can hold
								// empty maps.
								Map<String, Object> resultMap = new HashMap<>();
                                NamedNodeMap Nmap = snote.getAttributes();
                                String signature = Nmap.getNamedItem("BaseLoc").getNodeValue();
                                if(signature != null && signature != "")
                                {
                                    signature = signature.toLowerCase();
                                    if(signature.startsWith("/"))
                                    {
                                        signature = signature.substring(1);
                                    }
                                    // BaseLoc may be relative to the Signatures file
                                    String signaturePath = signature;
                                    // BaseLoc is first tried as a whole-archive path and otherwise
                                    // resolved against the Signatures file's directory:
                                    // "doc_0/signs/signatures.xml" with "sign_0/signature.xml"
                                    // gives "doc_0/signs/sign_0/signature.xml".
                                    if(!fileMap.containsKey(signature))
                                    {
                                        File signaturesFile = new File(signatures);
                                        signaturePath = signaturesFile.getParent()+"/"+signature;
                                        if(signaturePath.startsWith("/"))
                                        {
                                            signaturePath = signaturePath.substring(1);
                                        }
                                    }
                                    // File.getParent uses the platform separator, so backslashes
                                    // are turned back into the "/" form that zip entry names use.
                                    signaturePath = signaturePath.replace("\\", "/");
                                    System.out.println(signaturePath);
                                    if(fileMap.containsKey(signaturePath))
                                    {
                                        byte[] xmlData = (byte[]) fileMap.get(signaturePath);
                                        resultMap.put(signaturePath+"@signature@",xmlData);
                                        InputStream xmlStream = new ByteArrayInputStream(xmlData);

                                        Document xmldocument = EISXMLUtil.getDocument(xmlStream);
                                        NodeList xmlNlist = xmldocument.getElementsByTagNameNS(ofdDocNS, "Signature");
                                        for(int j=0;j<xmlNlist.getLength();j++) {
                                            Node xmlNode = xmlNlist.item(j);
                                            List<Node> xmllist = EISDomUtil.getElementsByTagNameNS(xmlNode, ofdDocNS, "SignedValue", "ofd:");
                                            for(Node xnote : xmllist)
                                            {
                                            	String signedvalue = xnote.getTextContent().toLowerCase();
												signedvalue = signedvalue.toLowerCase();
												if(signedvalue.startsWith("/"))
												{
													signedvalue = signedvalue.substring(1);
												}
												String signedvaluePath = signedvalue;
												// A SignedValue is resolved the same way, first as
												// given and then against the directory of the
												// signature file.
												if(!fileMap.containsKey(signedvaluePath))
												{
													File signatureFile = new File(signaturePath);
													signedvaluePath = signatureFile.getParent()+"/"+signedvalue;
													if(signedvaluePath.startsWith("/"))
													{
														signedvaluePath = signedvaluePath.substring(1);
													}
												}
												signedvaluePath = signedvaluePath.replace("\\", "/");
												System.out.println(signedvaluePath);
												// The key is added even when the path is not in the
												// archive, in which case its value is null.
												resultMap.put(signedvaluePath+"@signedvalue@",fileMap.get(signedvaluePath));
                                            }
                                        }
                                    }
                                }
								resultLsit.add(resultMap);
							}
						}
					}
				}
			}
		}
		return resultLsit;
	}

	/**
	 * Drains the current entry in 1024-byte chunks until read returns -1, which for a
	 * ZipInputStream marks the end of that entry. The stream is not closed, so the caller can move
	 * on to the next entry. Returns null after printing any IOException.
	 */
	public static byte[] getByte(InflaterInputStream zis) {
		try {
			ByteArrayOutputStream bout = new ByteArrayOutputStream();
			byte[] temp = new byte[1024];
			byte[] buf = null;
			int length = 0;
			while ((length = zis.read(temp, 0, 1024)) != -1) {
				bout.write(temp, 0, length);
			}
			buf = bout.toByteArray();
			bout.close();
			return buf;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
}
