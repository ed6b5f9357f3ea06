package com.torrerio.realestate.common.datatables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class ParamTest {

	@Test
	public void readsADataTablesRequest() {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addParameter("draw", "3");
		request.addParameter("start", "20");
		request.addParameter("length", "10");
		for (int i = 0; i < 2; i++) {
			request.addParameter("columns[" + i + "][data]", "data" + i);
			request.addParameter("columns[" + i + "][name]", "name" + i);
			request.addParameter("columns[" + i + "][orderable]", String.valueOf(i == 0));
			request.addParameter("columns[" + i + "][searchable]", "true");
			request.addParameter("columns[" + i + "][search][value]", "find" + i);
		}
		request.addParameter("order[0][column]", "1");
		request.addParameter("order[0][dir]", "desc");
		request.addParameter("search[value]", "global");

		Param param = new Param(request);

		assertEquals(Integer.valueOf(3), param.getDraw());
		assertEquals(Integer.valueOf(20), param.getStart());
		assertEquals(Integer.valueOf(10), param.getLength());
		assertEquals(Integer.valueOf(2), param.getPage());
		assertEquals(2, param.getColumns().size());
		for (int i = 0; i < 2; i++) {
			Columnes c = param.getColumns().get(i);
			assertEquals("data" + i, c.getData());
			assertEquals("name" + i, c.getName());
			assertEquals("true", c.getSearchable());
			assertEquals("find" + i, c.getSearch().getValue());
		}
		assertTrue(param.getColumns().get(0).isOrderable());
		assertFalse(param.getColumns().get(1).isOrderable());
		assertEquals("1", param.getOrder().get(0).getColumn());
		assertEquals("desc", param.getOrder().get(0).getDir());
		assertEquals("global", param.getSearch().getValue());
	}
}
