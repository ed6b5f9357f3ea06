package com.torrerio.realestate.aspect;

import com.torrerio.realestate.annoation.Module;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;

/**
 * Advice runs only after an annotated method returns normally; the annotation instance is bound to
 * systemLog.
 */
@Aspect
public class ModuleAspect {

	//匹配记录系统模块日志的注解
	@AfterReturning("@annotation(systemLog)")
	public void recordSystemLogs(ProceedingJoinPoint pjp,Module systemLog){
	}
}
