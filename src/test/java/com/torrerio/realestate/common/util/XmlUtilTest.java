package com.torrerio.realestate.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** XmlUtil finds its files from WEB-INF/classes, so it is loaded here from a war's layout. */
public class XmlUtilTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static URL location(Class<?> type) {
		return type.getProtectionDomain().getCodeSource().getLocation();
	}

	@SuppressWarnings("unchecked")
	@Test
	public void parsesTheConfigFilesOfTheWebroot() throws Exception {
		File webroot = tmp.getRoot();
		File classes = new File(webroot, "WEB-INF/classes");
		File config = new File(webroot, "resources/config");
		classes.mkdirs();
		config.mkdirs();
		Files.copy(Paths.get("src/main/webapp/resources/config/querylist.xml"), config.toPath().resolve("querylist.xml"));
		Files.write(config.toPath().resolve("apps.xml"), ("<configure><appCfgs>"
				+ "<item><name>a</name><url>/a</url></item><other/><item><name>b</name></item>"
				+ "</appCfgs></configure>").getBytes(StandardCharsets.UTF_8));
		URL[] path = { classes.toURI().toURL(), location(XmlUtil.class), location(org.dom4j.Document.class),
				location(org.jaxen.XPath.class) };
		try (URLClassLoader loader = new URLClassLoader(path, ClassLoader.getSystemClassLoader().getParent())) {
			Thread.currentThread().setContextClassLoader(loader); // dom4j finds its factory there
			Class<?> xml = loader.loadClass(XmlUtil.class.getName());
			Method parse = xml.getMethod("parse", String.class);
			Method grid = xml.getMethod("parseViewGridConfig", String.class);

			List<Map<String, String>> apps = (List<Map<String, String>>) parse.invoke(null, "apps.xml");
			assertEquals(2, apps.size());
			assertEquals("/a", apps.get(0).get("url"));
			assertEquals("b", apps.get(1).get("name"));

			Map<String, Object> cfgs = (Map<String, Object>) grid.invoke(null, "querylist.xml");
			assertEquals("项目查询", cfgs.get("title"));
			Map<String, Object> doing = (Map<String, Object>) cfgs.get("doingproject");
			Map<String, Map<String, Object>> items = (Map<String, Map<String, Object>>) doing.get("queryItems");
			assertEquals("项目名称", items.get("projectName").get("label"));
			Map<String, Object> status = items.get("projectStatus");
			assertEquals("doing", ((List<Map<String, Object>>) status.get("params")).get(0).get("value"));
			assertEquals("已挂起", ((List<Map<String, Object>>) status.get("show")).get(1).get("value"));
			assertEquals(2, ((List<?>) doing.get("viewClomns")).size());
			Map<String, Object> all = (Map<String, Object>) cfgs.get("allproject");
			assertEquals(1, ((Map<?, ?>) all.get("queryItems")).size());
			assertEquals("projectName", ((List<Map<String, Object>>) all.get("viewClomns")).get(0).get("data"));

			assertTrue(((List<?>) parse.invoke(null, "missing.xml")).isEmpty());
			assertTrue(((Map<?, ?>) grid.invoke(null, "missing.xml")).isEmpty());

			PrintStream out = System.out;
			ByteArrayOutputStream printed = new ByteArrayOutputStream();
			System.setOut(new PrintStream(printed, true, "UTF-8"));
			try {
				xml.getMethod("main", String[].class).invoke(null, (Object) new String[0]);
			} finally {
				System.setOut(out);
			}
			assertEquals(cfgs + System.lineSeparator(), printed.toString("UTF-8"));
		} finally {
			Thread.currentThread().setContextClassLoader(XmlUtilTest.class.getClassLoader());
		}
	}
}
