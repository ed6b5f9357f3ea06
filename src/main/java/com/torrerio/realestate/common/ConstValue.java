package com.torrerio.realestate.common;

/**
 * 常量定义
 */
public class ConstValue {

	/**
	 * CAS用户属性及请求参数的名称
	 */
	public enum Alias {
		User_Id("user_id"),
		User_Name("user_name"),
		Tenant_Id("tenant_id"),
		Area_Code("area_code");

		/** 属性名称 */
		public final String Value;

		private Alias(String value) {
			this.Value = value;
		}
	}
}
