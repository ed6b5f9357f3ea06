/*
 * Lists the MongoDB data sources, each pairing a database name with a flag that marks whether
 * tenant auto-adaptation applies. getDB always returns the name, while getAutoDB returns it only
 * for flagged sources.
 */
package com.torrerio.realestate.common;

/**
 * MongoDB数据源信息枚举类
 * 用于支出MongoDB数据源的租户隔离、多数据源信息配置
 */
public enum MongoDBDataSource {
	
	/** 配置信息相关数据源，请勿修改 */
	CONFIGURE_CENTER("configure", false),
	
	/** 档案信息相关数据源，请勿修改 */
	FILE_CENTER("file", false),
	
	/** 档案材料相关数据源，请勿修改 */
	ARCHIVES_CENTER("archives", false),
	
	/** 栏目内容相关数据源，请勿修改 */
	CONTENT_CENTER("content", true),
	
	/** 档案主题相关数据源，请勿修改 */
	THEME_ROMANCE("themeromance", true),
	
	/** 数据交换相关数据源，请勿修改 */
	EXCHANGE("exchange", true),
	
	/** BUG管理相关数据源，请勿修改 */
	ZENDAO("zendao",false),
	/** 日志相关数据源，请勿修改 */
	LOG("log",false);
	
	/** 枚举数据源 */
	public final String value;
	
	/** 是否启用租户自动适配 */
	public final Boolean auto;
	
	private MongoDBDataSource(String value, Boolean auto) {
		this.value = value;
		this.auto = auto;
	}
	
	public String getDB() {
		return this.value;
	}
	
	/**
	 * Returns null for sources built with auto false, e.g. CONFIGURE_CENTER gives null while
	 * CONTENT_CENTER gives "content".
	 */
	public String getAutoDB() {
		if (this.auto) {
			return this.value;
		}
		return null;
	}
}
