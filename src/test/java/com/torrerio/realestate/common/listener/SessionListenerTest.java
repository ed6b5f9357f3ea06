package com.torrerio.realestate.common.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.servlet.ServletRequestEvent;
import javax.servlet.http.HttpSessionEvent;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletContext;

public class SessionListenerTest {

	private static ServletRequestEvent request(MockServletContext context, String scheme, String server, int port) {
		MockHttpServletRequest request = new MockHttpServletRequest(context);
		request.setScheme(scheme);
		request.setServerName(server);
		request.setLocalPort(port);
		return new ServletRequestEvent(context, request);
	}

	@Test
	public void tracksSessionsAndTheFirstRequest() {
		MockServletContext context = new MockServletContext();
		context.setContextPath("/realestate");
		SessionListener listener = new SessionListener();
		MockHttpSession session = new MockHttpSession(context, "s1");

		listener.sessionCreated(new HttpSessionEvent(session));
		assertEquals("s1", context.getAttribute("realestate-sessionid"));
		listener.sessionDestroyed(new HttpSessionEvent(session));
		assertNull(context.getAttribute("realestate-sessionid"));

		listener.requestInitialized(request(context, "http", "localhost", 8080));
		listener.requestInitialized(request(context, "https", "other", 8443));
		assertEquals("http", context.getAttribute("webserver_schema"));
		assertEquals("localhost", context.getAttribute("webserver_servname"));
		assertEquals(8080, context.getAttribute("webserver_port"));
	}
}
