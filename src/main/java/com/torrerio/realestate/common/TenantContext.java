/*
 * Keeps per-thread request context in static ThreadLocals: a tenant id, a separately defined
 * tenant, a no-tenant flag for shared tables, user id and name, and an area code. Each value is
 * seen only by the thread that set it. No method here removes a value, so it stays on that thread
 * until set again, which on pooled threads can span later requests. ModuleAspect reads the user id
 * and name from here.
 */
package com.torrerio.realestate.common;

public class TenantContext {
	
	private static ThreadLocal<String> threadLocal = new ThreadLocal<>();
	/**
	 * Second tenant slot, set and read independently of the main tenant id.
	 */
	private static ThreadLocal<String> defineTenantThreadLocal = new ThreadLocal<>();
	private static ThreadLocal<Boolean> threadLocalNoTenant = new ThreadLocal<>();
	
	//当前线程的用户id和用户名称
	private static ThreadLocal<String> threadLocalUserId = new ThreadLocal<>();
	private static ThreadLocal<String> threadLocalUserName = new ThreadLocal<>();
	//当前线程的区域编码
	private static ThreadLocal<String> threadLocalAreaCode = new ThreadLocal<>();
	
    /**   
    * 获取租户ID
    * @Title: getTenant<br>   
    * @return String 返回类型  
    */
    public static String getTenant() {
        return threadLocal.get();
    }
    /**   
    * 设置租户ID
    * @Title: setTenant<br>   
    * @param tenant 租户ID  
    * @return void 返回类型  
    */
    public static void setTenant(String tenant) {
        threadLocal.set(tenant);
    }
    
    
    public static String getDefineTenantThreadLocal() {
        return defineTenantThreadLocal.get();
    }

    public static void setDefineTenantThreadLocal(String defineTenant) {
        defineTenantThreadLocal.set(defineTenant);
    }
    
    /**  
     * 查看租户情况
    * @Title: getNoTenant<br>   
    * @return Boolean 返回类型  
    */
    public static Boolean getNoTenant() {
        // Returns null rather than false when never set on this thread, so callers that unbox it
        // need a null check.
        return threadLocalNoTenant.get();
    }
    /**   
    * 设置没有租户，使用公共表
    * @Title: setNoTenant<br>   
    * @param notenant 是否没有租户  
    * @return void 返回类型  
    */
    public static void setNoTenant(Boolean notenant) {
    	threadLocalNoTenant.set(notenant);
    }
    
    /**
     * Returns null on any thread where setThreadLocalUserId was never called.
     */
    public static String getThreadLocalUserId() {
        return threadLocalUserId.get();
    }

    public static void setThreadLocalUserId(String userid) {
    	threadLocalUserId.set(userid);
    }
    
    
    public static String getThreadLocalUserName() {
        return threadLocalUserName.get();
    }

    public static void setThreadLocalUserName(String userName) {
    	threadLocalUserName.set(userName);
    }

	/**
	 * Unlike the other getters, returns the ThreadLocal itself; callers must call get() on it to
	 * obtain the current thread's area code.
	 */
	public static ThreadLocal<String> getThreadLocalAreaCode() {
		return threadLocalAreaCode;
	}

	public static void setThreadLocalAreaCode(String AreaCode) {
		TenantContext.threadLocalAreaCode.set(AreaCode);
	}
    
    
    
}
