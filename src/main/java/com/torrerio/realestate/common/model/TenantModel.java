/*
 * Abstract serializable base that only adds a protected tenant id, which is null until set, with a
 * getter and a setter.
 */
package com.torrerio.realestate.common.model;

import java.io.Serializable;

/**
 * @Title: hbase基类model
 */
public abstract class TenantModel  implements Serializable {
	private static final long serialVersionUID = 211803317799560340L;

	/*
	 * 租户ID
	 */
	protected String TENANT_ID;

	public String getTENANT_ID() {
		return TENANT_ID;
	}

	public void setTENANT_ID(String tENANT_ID) {
		TENANT_ID = tENANT_ID;
	}
	
}
