/*
 * Servlet listener that stores in the servlet context the id of a session created under the
 * context path /realestate and removes it when that same session ends. On the first request it
 * handles, it also stores the scheme, server name and local port. Each new realestate session
 * overwrites the stored id. The flags are instance fields, so each listener instance tracks its
 * own first request.
 */
package com.torrerio.realestate.common.listener;

import javax.servlet.ServletRequestEvent;
import javax.servlet.ServletRequestListener;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

/**
 * 会话监听。
 *
 */
public class SessionListener implements HttpSessionListener,ServletRequestListener {
	/**
	 * Cleared once the first request has recorded the server details.
	 */
	private boolean bFirst = true;
	private boolean bcreated = false;
	
	@Override
	public void sessionCreated(HttpSessionEvent httpSessionEvent) {
		String appname = httpSessionEvent.getSession().getServletContext().getContextPath();
		// Drops the leading slash of the context path; the root context's path is empty.
		appname=appname.isEmpty() ? appname : appname.substring(1, appname.length());
		if(bcreated){
			return;
		}
		// Compared after the slash is stripped, so only /realestate matches; /realestate2 or the
		// root context do not.
		if(appname.equals("realestate")){
			//记录realestate站点的sessionid
			System.out.println(appname+"站点的sessionid为"+httpSessionEvent.getSession().getId());
			// The key is the app name plus -sessionid, e.g. realestate-sessionid, which
			// sessionDestroyed looks up again.
			httpSessionEvent.getSession().getServletContext().setAttribute(appname+"-sessionid", httpSessionEvent.getSession().getId());
		}
		
	}

	@Override
	public void sessionDestroyed(HttpSessionEvent httpSessionEvent) {
		// The attribute is removed only when the recorded session ends.
		String appname = httpSessionEvent.getSession().getServletContext().getContextPath();
		appname=appname.isEmpty() ? appname : appname.substring(1, appname.length());
		
		//移除记录的sessionid
		if(httpSessionEvent.getSession().getId().equals(httpSessionEvent.getSession().getServletContext().getAttribute(appname+"-sessionid"))){
			httpSessionEvent.getSession().getServletContext().removeAttribute(appname+"-sessionid");
		}
	}
	
	@Override
	public void requestDestroyed(ServletRequestEvent sre) {}

	@Override
	public void requestInitialized(ServletRequestEvent sre) {
		if(bFirst){//第一次请求记录
			// Values come from whichever request arrives first; later requests with another
			// scheme, host or port do not update them.
			String schema=sre.getServletRequest().getScheme();
			String server = sre.getServletRequest().getServerName();
			// Stored as an Integer attribute holding the local port that this request reached.
			int port=sre.getServletRequest().getLocalPort();
			sre.getServletContext().setAttribute("webserver_schema",schema);
			sre.getServletContext().setAttribute("webserver_servname",server);
			sre.getServletContext().setAttribute("webserver_port",port);
			bFirst=false;
		}
	}

}
