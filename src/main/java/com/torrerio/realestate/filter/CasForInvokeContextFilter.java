/*
 * A servlet filter that always passes each request on down the chain after a read-only pass over
 * the CAS user attributes. init keeps the ServletContext in sc. getCookie is a standalone helper
 * that looks up a request cookie by name.
 */
package com.torrerio.realestate.filter;

import java.io.IOException;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.jasig.cas.client.authentication.AttributePrincipal;

public class CasForInvokeContextFilter implements Filter{
	/**
	 * Set once in init and null until the container calls it.
	 */
	ServletContext sc = null;
	public void destroy() {
		
	}

	public void doFilter(ServletRequest servletRequest,
			ServletResponse servletResponse, FilterChain chain)
			throws IOException, ServletException {

		
		HttpServletRequest httpServletRequest = (HttpServletRequest)servletRequest;
		String url = httpServletRequest.getRequestURI();
		// The match is a substring anywhere in the URI, so "/app/resources/a.js" skips the
		// principal lookup.
		if(url.indexOf("resources")==-1 )
		{
			AttributePrincipal principal =(AttributePrincipal)httpServletRequest.getUserPrincipal();//获取cas用户对象
			if(principal!=null){
				Map<String, Object> attributes = principal.getAttributes();//获取cas用户属性对象
				if(attributes!=null && attributes.size()>0){
					for (String key : attributes.keySet()) {
						Object obj = attributes.get(key);
						if(obj!=null){
						}
					}
				}
			}
		}
		// Runs for every request, whether or not the URI matched.
		chain.doFilter(servletRequest, servletResponse);
	}

	public void init(FilterConfig config) throws ServletException {
		sc = config.getServletContext();
	}

	 /**
	  * Returns the first cookie whose name equals name exactly, or null when the request has no
	  * cookies or none matches.
	  */
	 public Cookie getCookie(HttpServletRequest httpServletRequest,String name){
	    	Cookie cookie=null;
	    	if(httpServletRequest.getCookies()!=null){
	    		for(Cookie ob : httpServletRequest.getCookies()){
		    		if(ob.getName().equals(name)){
		    			cookie = ob;
		    			break;
		    		}
		    	}	
	    	}
	    	return cookie;
	    }
	
}
