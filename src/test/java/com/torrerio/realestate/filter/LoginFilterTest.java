package com.torrerio.realestate.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.torrerio.realestate.common.ConstValue.Alias;
import com.torrerio.realestate.common.TenantContext;

import java.util.HashMap;
import java.util.Map;

import org.jasig.cas.client.authentication.AttributePrincipalImpl;
import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class LoginFilterTest {

	private MockFilterChain filter(MockHttpServletRequest request) throws Exception {
		MockFilterChain chain = new MockFilterChain();
		new LoginFilter().doFilter(request, new MockHttpServletResponse(), chain);
		assertNotNull("the request goes on", chain.getRequest());
		return chain;
	}

	@Test
	public void casPrincipalAttributesGoIntoTenantContext() throws Exception {
		Map<String, Object> attributes = new HashMap<>();
		attributes.put("uid", "u1");
		attributes.put(Alias.User_Name.Value, "%E5%BC%A0%E4%B8%89");
		attributes.put(Alias.Tenant_Id.Value, "t1");
		attributes.put(Alias.Area_Code.Value, "330100");
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/realestate/api");
		request.setUserPrincipal(new AttributePrincipalImpl("u1", attributes));

		filter(request);

		assertEquals("u1", TenantContext.getThreadLocalUserId());
		assertEquals("张三", TenantContext.getThreadLocalUserName());
		assertEquals("t1", TenantContext.getTenant());
		assertEquals("330100", TenantContext.getThreadLocalAreaCode().get());
		assertFalse(TenantContext.getNoTenant());
	}

	@Test
	public void parametersServeOutsideCallersAndTenantWins() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/realestate/api");
		request.addParameter("staff_id", "s1");
		request.addParameter("staff_name", "Li");
		request.addParameter(Alias.Tenant_Id.Value, "t1");
		request.addParameter(Alias.Area_Code.Value, "110000");
		request.addParameter("tenant", "t2");
		request.addParameter("NO_TENANT", "1");

		filter(request);

		assertEquals("s1", TenantContext.getThreadLocalUserId());
		assertEquals("Li", TenantContext.getThreadLocalUserName());
		assertEquals("t2", TenantContext.getTenant());
		assertEquals("t2", TenantContext.getDefineTenantThreadLocal());
		assertEquals("110000", TenantContext.getThreadLocalAreaCode().get());
		assertTrue(TenantContext.getNoTenant());

		request.removeParameter("tenant");
		request.removeParameter("NO_TENANT");
		filter(request);
		assertEquals("t1", TenantContext.getTenant());
		assertFalse(TenantContext.getNoTenant());
	}

	@Test
	public void resourcesAreLeftAlone() throws Exception {
		TenantContext.setThreadLocalUserId("before");
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/realestate/resources/app.js");
		request.addParameter("staff_id", "s1");

		filter(request);

		assertEquals("before", TenantContext.getThreadLocalUserId());
	}
}
