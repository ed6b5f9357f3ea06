package com.torrerio.realestate.common.swagger;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.alibaba.fastjson.JSONObject;
import com.torrerio.realestate.filter.CasForInvokeContextFilter;
import com.torrerio.realestate.filter.LoginFilter;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.support.AnnotationConfigWebApplicationContext;

public class SwaggerConfigTest {

	@Test
	public void apiDocsAnswerSwaggerJsonBehindTheAppFilters() throws Exception {
		// the DispatcherServlet's context, as web.xml configures it
		AnnotationConfigWebApplicationContext context = new AnnotationConfigWebApplicationContext();
		context.setServletContext(new MockServletContext());
		context.register(SwaggerConfig.class);
		context.refresh();
		MockMvc mvc = MockMvcBuilders.webAppContextSetup(context)
				.addFilters(new CasForInvokeContextFilter(), new LoginFilter()).build();

		MockHttpServletResponse response = mvc.perform(get("/v2/api-docs")).andReturn().getResponse();

		assertEquals(200, response.getStatus());
		JSONObject docs = JSONObject.parseObject(response.getContentAsString());
		assertEquals("2.0", docs.getString("swagger"));
		assertEquals("国土云平台数据接口文档", docs.getJSONObject("info").getString("title"));
		context.close();
	}
}
