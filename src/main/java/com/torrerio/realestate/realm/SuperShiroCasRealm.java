/*
 * A Shiro CAS realm that lets the parent validate the ticket and then copies the CAS user
 * attributes into the current Shiro session. It also records the session id in the servlet context
 * under a key built from the application's context path and the user's uid.
 */
package com.torrerio.realestate.realm;

import com.torrerio.realestate.common.ConstValue;

import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.cas.CasRealm;
import org.apache.shiro.session.Session;
import org.apache.shiro.subject.Subject;
import org.springframework.web.context.ContextLoader;
import org.springframework.web.context.WebApplicationContext;

public class SuperShiroCasRealm extends CasRealm{

	@Override
	protected AuthenticationInfo doGetAuthenticationInfo(
			AuthenticationToken authcToken) throws AuthenticationException {
		AuthenticationInfo info =  super.doGetAuthenticationInfo(authcToken);
		if(info!=null){
			List<?> principals = info.getPrincipals().asList();
			if(principals!=null && principals.size()>0){
				 Subject sub = SecurityUtils.getSubject();
				 Session session = sub.getSession();
				 // 第二个principal为cas用户属性
				 Map<String,Object> attrs = (Map<String, Object>) principals.get(1);
				 if(!(attrs==null || attrs.isEmpty())){
					 String uid = attrs.get("uid").toString();
					 for(Map.Entry<String, Object> entry: attrs.entrySet()){
						 session.setAttribute(entry.getKey(), entry.getValue());
					 }
					 // Written after the loop, so it replaces any CAS attribute that has the same
					 // key.
					 session.setAttribute(ConstValue.Alias.User_Id.Value, uid);
					 
					 // 获取spring配置的上下文  
					 WebApplicationContext webApplicationContext = ContextLoader.getCurrentWebApplicationContext();
					 ServletContext servletContext = webApplicationContext.getServletContext();
				     String appname = servletContext.getContextPath();
				     // Drops the leading slash: "/estate" becomes "estate", and the root context
				     // "" stays "".
				     appname = appname.isEmpty() ? appname : appname.substring(1, appname.length());
				     // The key looks like "estate_42"; a later login by the same uid in the same
				     // app overwrites the stored session id.
				     servletContext.setAttribute(appname+"_"+uid, sub.getSession().getId());
				 }
			}
		}
		return info;
	}

}
