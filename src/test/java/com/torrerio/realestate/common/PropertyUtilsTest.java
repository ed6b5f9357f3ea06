package com.torrerio.realestate.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class PropertyUtilsTest {

	@Test
	public void readsTheSettingsFiles() {
		assertEquals("tab", PropertyUtils.OpenType);
		assertEquals("tab", PropertyUtils.getMongoValue("openType"));
		assertEquals("tab", PropertyUtils.ReadMongoDB("openType").get(0));
		assertEquals("tab", PropertyUtils.getMongoValues().getString("openType"));
		assertEquals("tab", PropertyUtils.getConfigKeyValue("config.properties", "openType"));
		assertNotNull(PropertyUtils.getProjectStatusConfig());

		assertNull(PropertyUtils.getMongoValue("unknown"));
		assertNull(PropertyUtils.getSheduleRemindValue("unknown"));
		assertNull(PropertyUtils.getConfigKeyValue("missing.properties", "openType"));
	}
}
