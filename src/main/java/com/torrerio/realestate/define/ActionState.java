/*
 * Holds shared status values; it now defines only UNKNOW_ERROR.
 */
package com.torrerio.realestate.define;

/**
 * 可使用该枚举类定义一些常用的状态值，文件上传、下载的状态值可在此定义
 */
public enum ActionState {
	
	
	UNKNOW_ERROR
	
}
