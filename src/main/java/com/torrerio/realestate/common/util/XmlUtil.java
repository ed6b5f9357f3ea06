/*
 * Reads XML configuration files from a resources/config folder found relative to the classes
 * directory and turns them into nested maps and lists. parse returns each item under appCfgs as a
 * map of child names to text. parseViewGridConfig walks the children of configure and sends
 * viewcfgs through parseQueryItemsXML. That method calls parseViewColumXML, so both sections land
 * in the same per-key map. Every reader comes from createReader, and parse errors are printed
 * rather than thrown, which gives an empty or partial result.
 */
package com.torrerio.realestate.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class XmlUtil {

	/**
	 * Only its length is used, to strip the WEB-INF/classes suffix in getBasicPath.
	 */
	private static final String WEB_INF_CLASSES = new StringBuilder("WEB-INF").append(File.separator)
			.append("classes").append(File.separator).toString();
	private static final String RESOURCES_CONFIG = new StringBuilder("resources").append(File.separator).append("config")
			.toString();

	/**
	 * 创建不加载外部实体的SAXReader
	 */
	private static SAXReader createReader() {
		SAXReader reader = new SAXReader();
		try {
			// With external general and parameter entities and external DTD loading turned off, a
			// parsed file cannot pull in other files. If the parser rejects a feature, the error
			// is printed and the reader is still returned.
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (SAXException e) {
			e.printStackTrace();
		}
		return reader;
	}

	/**
	 * 
	 * @param fileName
	 *            文件名称
	 */
	public static List<Map<String, String>> parse(String fileName) {
		List<Map<String, String>> list = new ArrayList<>();
		// 找到文件路径
		String folderPath = getBasicPath();
		SAXReader reader = createReader();
		Document document;// 文档
		try {
			// The folder path comes from a URL, so it is URL-decoded first; for example, %20
			// becomes a space.
			File file = new File(URLDecoder.decode(folderPath, "utf-8"), fileName);
			document = reader.read(file);
			// 根节点
			Element rootElement = document.getRootElement();// 根节点configure
			// appCfgs节点
			Element appCfgs = rootElement.element("appCfgs");
			// appCfgs的孩子item的迭代器
			Iterator<?> iterator = appCfgs.elementIterator();
			while (iterator.hasNext()) {
				Element item = (Element) iterator.next();
				// Only children named item are kept. Within one item a repeated child name keeps
				// the last text, and <item><name>a</name><url>b</url></item> gives {name=a,
				// url=b}.
				if ("item".equals(item.getName())) {// 孩子是item的name="item"
					Map<String, String> map = new HashMap<>();
					Iterator<?> iterator2 = item.elementIterator();
					while (iterator2.hasNext()) {
						Element attr = (Element) iterator2.next();
						map.put(attr.getName(), attr.getText());
					}
					list.add(map);
				}
			}
		} catch (DocumentException | UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 解析用户视图grid配置
	 * 
	 * @param fileName
	 */
	public static Map<String, Object> parseViewGridConfig(String fileName) {
		Map<String, Object> cfgs = new HashMap<String, Object>();
		try {
			SAXReader sax = createReader();// 创建一个SAXReadre对象
			String path = URLDecoder.decode(getBasicPath(), "utf-8");
			Document root = sax.read(new FileInputStream(new File(path, fileName)));// 读取文档
			// Each child of configure is stored under its element name, so a repeated name keeps
			// the last one. A viewcfgs child expands into the doingproject and allproject entries,
			// and any other child stores its full text. Any exception, including a missing file or
			// section, is printed and the map built so far is returned.
			Element configure = (Element) root.selectSingleNode("/configure");
			List<?> list = configure.elements();
			for (int i = 0; i < list.size(); i++) {
				Element element = (Element) list.get(i);
				if (element.getQName().getName().equals("viewcfgs")) {
					Element doingEle = (Element) element.selectSingleNode("./doingproject");
					Element allProject = (Element) element.selectSingleNode("./allproject");
					parseQueryItemsXML(doingEle, cfgs, "doingproject");
					parseQueryItemsXML(allProject, cfgs, "allproject");

				} else {
					cfgs.put(element.getQName().getName(), element.getStringValue());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cfgs;

	}

	/**
	 * Builds map[key] as {queryItems: {itemName: fields}, viewClomns: [...]}; ele must have
	 * queryItems and viewClomns children, or NullPointerException follows. In each query item,
	 * params becomes a list of {key, value} taken from its children's attributes, show becomes a
	 * list of {id, value}, and any other child stores its text. Query items with the same name
	 * keep the last one, and queryItems is stored only when non-empty.
	 */
	public static Map<String, Object> parseQueryItemsXML(Element ele, Map<String, Object> map, String key) {
		Element queryEle = (Element) ele.selectSingleNode("./queryItems");
		List<?> queryItems = queryEle.elements();
		// The entry must exist before the cast-and-put below, and parseViewColumXML reuses it.
		if (!map.containsKey(key)) {
			map.put(key, new HashMap<String, Object>());
		}
		Map<String, Object> hashMap = null;
		if (queryItems != null && queryItems.size() > 0) {
			hashMap = new HashMap<String, Object>();
			Map<String, Object> maps = null;
			for (int j = 0; j < queryItems.size(); j++) {
				maps = new HashMap<String, Object>();
				Element itemEle = (Element) queryItems.get(j);
				List<?> items = itemEle.elements();
				Iterator<?> it = items.iterator();
				while (it.hasNext()) {
					Element item = (Element) it.next();
					if (item.getQName().getName().equals("params")) {
						List<?> params = item.elements();
						List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
						for (int k = 0; k < params.size(); k++) {
							Map<String, Object> tempMap = new HashMap<String, Object>();
							Element param = (Element) params.get(k);
							tempMap.put("key", param.attributeValue("key"));
							tempMap.put("value", param.attributeValue("value"));
							list.add(tempMap);
						}
						maps.put(item.getQName().getName(), list);
						continue;
					}
					if (item.getQName().getName().equals("show")) {
						List<?> options = item.elements();
						List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
						for (int k = 0; k < options.size(); k++) {
							Map<String, Object> tempMap = new HashMap<String, Object>();
							Element param = (Element) options.get(k);
							tempMap.put("id", param.attributeValue("id"));
							tempMap.put("value", param.attributeValue("value"));
							list.add(tempMap);
						}
						maps.put(item.getQName().getName(), list);
						continue;
					}
					maps.put(item.getQName().getName(), item.getStringValue());
				}
				hashMap.put(itemEle.getQName().getName(), maps);
			}
			((Map) map.get(key)).put("queryItems", hashMap);
		}
		parseViewColumXML(ele, map, key);

		return map;
	}

	/**
	 * Each child of viewClomns becomes one map of its children's names to text, kept in document
	 * order, and the list replaces any earlier viewClomns entry under key.
	 */
	public static Map<String, Object> parseViewColumXML(Element ele, Map<String, Object> map, String key) {
		Element viewClomns = (Element) ele.selectSingleNode("./viewClomns");
		if (!map.containsKey(key)) {
			map.put(key, new HashMap<String, Object>());
		}
		Map<String, Object> hashMap = (Map<String, Object>) map.get(key);
		List<?> eles = viewClomns.elements();
		Map<String, Object> itemMap;
		Iterator<?> it = eles.iterator();
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		while (it.hasNext()) {
			itemMap = new HashMap<String, Object>();
			Element item = (Element) it.next();
			List<?> items = item.elements();
			Iterator<?> itItem = items.iterator();
			while (itItem.hasNext()) {
				Element itemChid = (Element) itItem.next();
				itemMap.put(itemChid.getQName().getName(), itemChid.getStringValue());
			}
			list.add(itemMap);

		}
		hashMap.put("viewClomns", list);
		return map;
	}

	/**
	 * 获取basePath
	 */
	public static String getBasicPath() {
		// Expects the class root to end in WEB-INF/classes/: for /app/WEB-INF/classes/ it cuts 16
		// characters to get /app/, then appends resources/config. The result is still URL-encoded.
		String path = XmlUtil.class.getClassLoader().getResource("").getPath();
		String rootPath = path.substring(0, path.length() - WEB_INF_CLASSES.length());
		String folderPath = new StringBuilder(rootPath).append(RESOURCES_CONFIG).toString();
		return folderPath;
	}

	/**
	 * Prints the parsed querylist.xml configuration.
	 */
	public static void main(String[] args) {
		System.out.println(parseViewGridConfig("querylist.xml"));
		
	}

}
