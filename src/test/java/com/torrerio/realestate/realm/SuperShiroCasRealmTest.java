package com.torrerio.realestate.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torrerio.realestate.Stub;
import com.torrerio.realestate.common.ConstValue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import javax.servlet.ServletContextEvent;
import javax.servlet.http.HttpSession;

import org.apache.shiro.config.Ini;
import org.apache.shiro.web.env.EnvironmentLoader;
import org.apache.shiro.web.env.IniWebEnvironment;
import org.apache.shiro.web.servlet.ShiroFilter;
import org.junit.Test;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.ContextLoaderListener;

public class SuperShiroCasRealmTest {

	@Test
	public void aTicketOfTheCasServerSignsIn() throws Exception {
		try (Stub cas = new Stub("CasServer")) {
			// the app's web.xml listeners, reading WEB-INF/applicationContext.xml and WEB-INF/shiro.ini,
			// whose CAS server is pointed at the stand-in's port
			MockServletContext context = new MockServletContext("src/main/webapp", new FileSystemResourceLoader());
			context.setContextPath("/realestate");
			new ContextLoaderListener().contextInitialized(new ServletContextEvent(context));
			Ini ini = Ini.fromResourcePath("src/main/webapp/WEB-INF/shiro.ini");
			ini.setSectionProperty("main", "casRealm.casServerUrlPrefix", "http://localhost:" + cas.port + "/cas");
			IniWebEnvironment shiro = new IniWebEnvironment();
			shiro.setIni(ini);
			shiro.setServletContext(context);
			shiro.init();
			context.setAttribute(EnvironmentLoader.ENVIRONMENT_ATTRIBUTE_KEY, shiro);
			ShiroFilter filter = new ShiroFilter();
			filter.init(new MockFilterConfig(context));

			String ticket = ticket(cas, ini);
			MockHttpServletRequest request = casRequest(context, ticket);
			filter.doFilter(request, new MockHttpServletResponse(), new MockFilterChain());
			HttpSession session = request.getSession(false);
			assertEquals("alice", session.getAttribute("uid"));
			assertEquals("t1", session.getAttribute("tenant_id"));
			assertEquals("alice", session.getAttribute(ConstValue.Alias.User_Id.Value));
			assertEquals(session.getId(), context.getAttribute("realestate_alice"));

			// a ticket used once, or never issued, is refused
			for (String refused : new String[] { ticket, "ST-never-issued" }) {
				request = casRequest(context, refused);
				MockHttpServletResponse response = new MockHttpServletResponse();
				filter.doFilter(request, response, new MockFilterChain());
				assertTrue(response.getRedirectedUrl().contains("/cas/login"));
				assertNull(request.getSession().getAttribute(ConstValue.Alias.User_Id.Value));
			}

			// deployed as the root context, whose context path is empty
			context.setContextPath("");
			request = casRequest(context, ticket(cas, ini));
			filter.doFilter(request, new MockHttpServletResponse(), new MockFilterChain());
			assertEquals(request.getSession(false).getId(), context.getAttribute("_alice"));
			shiro.destroy();
		}
	}

	private static String ticket(Stub cas, Ini ini) throws Exception {
		HttpURLConnection login = (HttpURLConnection) new URL("http://localhost:" + cas.port
				+ "/cas/login?username=alice&tenant_id=t1&service="
				+ URLEncoder.encode(ini.getSectionProperty("main", "casRealm.casService"), "UTF-8")).openConnection();
		login.setInstanceFollowRedirects(false);
		return login.getHeaderField("Location").replaceAll(".*ticket=", "");
	}

	private static MockHttpServletRequest casRequest(MockServletContext context, String ticket) {
		MockHttpServletRequest request = new MockHttpServletRequest(context, "GET", "/realestate/shiro-cas");
		request.setContextPath("/realestate");
		request.addParameter("ticket", ticket);
		return request;
	}
}
