/*
 * Abstract serializable base that gives subclasses a tenant id, a version number and a status flag
 * as protected fields with plain accessors. The version is a boxed Integer, so it stays null
 * rather than 0 until set, and the tenant id also starts null.
 */
package com.torrerio.realestate.common.model;

import java.io.Serializable;

/**
 * @Title: hbase基类model
 * 租户ID 默认值为空
 * 存取操作不包含DelFlag、TENANT_ID字段，存值时要单独存取
 */
public abstract class HBaseModel implements Serializable {
	private static final long serialVersionUID = 211803317799560340L;

	/*
	 * 租户ID
	 */
	protected String TENANT_ID;
	/**
	 * 当前版本
	 */
	protected Integer DATA_VERSION;
	/**
	 * 历史数据标志
	 */
	protected String DATA_STATUS;

	public String getTENANT_ID() {
		return TENANT_ID;
	}

	public void setTENANT_ID(String tENANT_ID) {
		TENANT_ID = tENANT_ID;
	}

	public Integer getDATA_VERSION() {
		return DATA_VERSION;
	}

	public void setDATA_VERSION(Integer dATA_VERSION) {
		DATA_VERSION = dATA_VERSION;
	}

	public String getDATA_STATUS() {
		return DATA_STATUS;
	}

	public void setDATA_STATUS(String dATA_STATUS) {
		DATA_STATUS = dATA_STATUS;
	}

}
