package com.torrerio.realestate.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.torrerio.realestate.Stub;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WebServiceUtilTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static Map<String, String> param(String type, String name, String value) {
		Map<String, String> p = new HashMap<>();
		p.put("TYPE", type);
		p.put("NAME", name);
		p.put("VALUE", value);
		return p;
	}

	@Test
	public void sendsTokenAndEveryParameter() throws Exception {
		List<Map<String, String>> params = new ArrayList<>();
		params.add(param("String", "city", "Hangzhou"));
		params.add(param("Date", "day", "2026-12-15"));
		try (Stub soap = new Stub("SoapServer")) {
			String answer = (String) WebServiceUtil.WebService("http://realestate.example/", "dG9rZW4=", params,
					"http://localhost:" + soap.port + "/Service.asmx", "GetProject", true);
			for (String part : new String[] { "{http://realestate.example/}GetProject(", "TokenBase64=dG9rZW4=", "city=Hangzhou", "day=2026-12-15" }) {
				assertTrue(answer, answer.contains(part));
			}
		}
	}

	@Test
	public void base64RoundTripKeepsTheBytes() throws Exception {
		byte[] bytes = new byte[1500];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) (i * 7);
		}
		String base64 = (String) WebServiceUtil.File2Base64(new ByteArrayInputStream(bytes));
		File file = WebServiceUtil.Base642File(base64, new File(tmp.getRoot(), "copy.bin").getPath());
		assertArrayEquals(bytes, Files.readAllBytes(file.toPath()));
	}
}
