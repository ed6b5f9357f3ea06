/*
 * Prints one module-log line to standard output each time a method carrying Module returns
 * normally. The line joins the annotation's three strings, the method's short signature and the
 * user id and name that TenantContext holds for the current thread.
 */
package com.torrerio.realestate.aspect;

import com.torrerio.realestate.annoation.Module;
import com.torrerio.realestate.common.TenantContext;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class ModuleAspect {

	//匹配记录系统模块日志的注解
	@AfterReturning("@annotation(systemLog)")
	public void recordSystemLogs(JoinPoint joinPoint,Module systemLog){
		// User id and name print as null on threads where no setter ran, and methods that throw
		// are not logged at all.
		System.out.println("系统模块日志: 模块="+systemLog.value()+", code="+systemLog.code()+", description="+systemLog.description()
				+", 方法="+joinPoint.getSignature().toShortString()+", 用户id="+TenantContext.getThreadLocalUserId()+", 用户名="+TenantContext.getThreadLocalUserName());
	}
}
