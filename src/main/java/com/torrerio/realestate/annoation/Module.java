/*
 * Declares a runtime-retained annotation for constructors, methods and annotation types; its
 * value, code and description strings default to empty and are printed by ModuleAspect after an
 * annotated method returns.
 */
package com.torrerio.realestate.annoation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.stereotype.Component;

@Target({ElementType.CONSTRUCTOR, ElementType.METHOD, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Component
/**
 * 记录系统模块日志
 */
public @interface Module {
	String value() default "";
	String code() default "";//表单code
	String description() default "";//表单description
}
