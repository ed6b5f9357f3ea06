/*
 * Holds nested enums whose constants name Redis cache entries, grouped into workflow, user,
 * tenant, role and configuration areas.
 */
package com.torrerio.realestate.common;

public class ResdisCachePrefix {
	
	//-------------------------设计的方式为功能:缓存在Redis上的uuid------------------------------------
	
	public enum WorkflowCache {	worflow_define,}
	
	public enum UserCache{user_cacaccept_workflow, user_info, user_dept}
	
	public enum TenantCache {tenant_system, tenant_systemmodule}
	
	public enum RoleCache {  role_modules, role_users, }
	
	public enum ConfigureCache {configure_user, configure_tenant, configure_define}
	
	
}
