package com.torrerio.realestate.common.util;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IoHelperTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static JSONArray objects(int... ids) {
		JSONArray array = new JSONArray();
		for (int id : ids) {
			JSONObject o = new JSONObject();
			o.put("id", id);
			array.add(o);
		}
		return array;
	}

	@Test
	public void readsBackWhatItWroteByTitle() throws Exception {
		String file = tmp.newFile("versions.txt").getPath();
		IoHelper.writeFile(objects(1, 2), file, "v1");
		IoHelper.writeFile(objects(3), file, "v2");

		int v2 = IoHelper.getStartLine(file, "v2");
		JSONArray fromV2 = IoHelper.readFile(file, v2);
		assertEquals(1, fromV2.size());
		assertEquals(3, fromV2.getJSONObject(0).getIntValue("id"));
		assertEquals("v2", fromV2.getJSONObject(0).getString("version"));

		JSONArray all = IoHelper.readFile(file, 0);
		assertEquals(3, all.size());
		assertEquals("v1", all.getJSONObject(1).getString("version"));
		assertEquals(2, all.getJSONObject(1).getIntValue("id"));
		assertEquals("v2", all.getJSONObject(2).getString("version"));

		assertEquals(-1, IoHelper.getStartLine(file, "v3"));
	}
}
