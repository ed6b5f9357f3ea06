/*
 * A filter that, for each request whose URI lacks "resources", fills TenantContext with the user
 * id, user name, tenant, area code and no-tenant flag before handing the request on. Values come
 * from the CAS principal's attributes when one is present, or else from request parameters for
 * outside callers. The tenant and no-tenant parameters are read from the request in both cases.
 * The context is written before chain.doFilter, so code further down the chain can read it.
 */
package com.torrerio.realestate.filter;

import com.torrerio.realestate.common.ConstValue;
import com.torrerio.realestate.common.TenantContext;
import com.torrerio.realestate.common.util.StringHelper;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.jasig.cas.client.authentication.AttributePrincipal;

/**
 * 将当前用户与租户信息写入TenantContext的过滤器
 */
public class LoginFilter implements Filter{
    public void init(FilterConfig filterConfig) throws ServletException {

    }

    public void doFilter(ServletRequest request, ServletResponse response,
                         FilterChain chain) throws IOException, ServletException {
    	HttpServletRequest httpServletRequest =(HttpServletRequest)request;
    	// Must come before any getParameter call, since the servlet container fixes parameter
    	// decoding once parameters are first read.
    	request.setCharacterEncoding("UTF-8");  
    	response.setCharacterEncoding("UTF-8");  
    	
    	String url = httpServletRequest.getRequestURI();
    	
    	if(url.indexOf("resources")==-1 ){
    		  AttributePrincipal principal =(AttributePrincipal)httpServletRequest.getUserPrincipal();//获取cas用户对象
    		  String uid = null;//用户id
    		  String uname = null;//用户名
    		  String tenantid = null;//租户id
    		  String tenant = null;
    		  String notenant = null;
    		  String areacode = null;
    		  if(principal!=null){
    			  Map<String, Object> attributes = principal.getAttributes();//获取cas用户属性对象
    			  // An absent attribute becomes "" rather than null, so the URLDecoder.decode
    			  // calls below never receive null.
    			  uid = attributes.get("uid")!=null?attributes.get("uid").toString():"";
    			  uname = attributes.get(ConstValue.Alias.User_Name.Value)!=null?attributes.get(ConstValue.Alias.User_Name.Value).toString():"";
    			  // Turns percent escapes into characters and "+" into a space; a malformed escape
    			  // throws IllegalArgumentException out of the filter.
    			  uname = URLDecoder.decode(uname, "utf-8");   
    			  tenantid = attributes.get(ConstValue.Alias.Tenant_Id.Value)!=null?attributes.get(ConstValue.Alias.Tenant_Id.Value).toString():"";
    			  tenantid = URLDecoder.decode(tenantid, "utf-8"); 
    			  // Unlike the name and tenant id, the area code is taken as-is without decoding.
    			  areacode = attributes.get(ConstValue.Alias.Area_Code.Value)!=null?attributes.get(ConstValue.Alias.Area_Code.Value).toString():"";
    		  }else{//外部调用，从request中获取
    			  // Here an absent parameter stays null instead of "".
    			  uid = httpServletRequest.getParameter("staff_id");
    			  uname = httpServletRequest.getParameter("staff_name");
    			  tenantid = httpServletRequest.getParameter(ConstValue.Alias.Tenant_Id.Value);
    			  areacode = httpServletRequest.getParameter(ConstValue.Alias.Area_Code.Value);
    		  }
    		  tenant = httpServletRequest.getParameter("tenant");
    		  notenant = httpServletRequest.getParameter("notenant");
    		  // "notenant" wins; "NO_TENANT" is read only when "notenant" is absent.
    		  if(notenant==null){
    			  notenant = httpServletRequest.getParameter("NO_TENANT");
    		  }
    		  TenantContext.setThreadLocalUserName(uname);
    		  TenantContext.setThreadLocalUserId(uid);
    		  // A non-empty "tenant" parameter overrides the user's own tenant id; for example,
    		  // tenant=t2 with CAS tenant t1 sets t2.
    		  if(StringHelper.isEmpty(tenant)){
    			  TenantContext.setTenant(tenantid);//设置租户id
    		  }else{
    			  TenantContext.setTenant(tenant);//设置租户id
    		  }
    		  // Stores the raw parameter, which is null when it was not sent.
    		  TenantContext.setDefineTenantThreadLocal(tenant);//租户id
    		  
    		  TenantContext.setNoTenant(false);
    		  TenantContext.setThreadLocalAreaCode(areacode);//设置地区编码
    		  
    		  // True only for a notenant value that StringHelper.isEmpty rejects as empty;
    		  // notenant= with no value leaves it false.
    		  if(notenant!=null && !StringHelper.isEmpty(notenant)){
    			  TenantContext.setNoTenant(true);
    		  }else{
    			  TenantContext.setNoTenant(false);
    		  }
    	}
  		chain.doFilter(request, response);
    }
    public void destroy() {

    }
}
