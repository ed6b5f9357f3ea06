package com.torrerio.realestate.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Collections;

import javax.servlet.http.Cookie;

import org.jasig.cas.client.authentication.AttributePrincipalImpl;
import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class CasForInvokeContextFilterTest {

	@Test
	public void passesOnAndFindsCookies() throws Exception {
		CasForInvokeContextFilter filter = new CasForInvokeContextFilter();
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/realestate/api");
		request.setUserPrincipal(new AttributePrincipalImpl("u1", Collections.<String, Object>singletonMap("uid", "u1")));
		request.setCookies(new Cookie("a", "1"), new Cookie("JSESSIONID", "s1"));
		MockFilterChain chain = new MockFilterChain();

		filter.doFilter(request, new MockHttpServletResponse(), chain);

		assertNotNull(chain.getRequest());
		assertEquals("s1", filter.getCookie(request, "JSESSIONID").getValue());
		assertNull(filter.getCookie(request, "none"));
		assertNull(filter.getCookie(new MockHttpServletRequest(), "a"));
	}
}
