/*
 * Mutable result holder for a maintenance run: a result code, five counts and a message, each set
 * and read through plain accessors with no validation. Counts start at 0 and the message at null
 * until a setter is called.
 */
package com.torrerio.realestate.common.message;

public class MaintainResultMsg {
	/**
	 * 结果码
	 */
	private int code;
    /**
     * 标准地址数
     */
    private int standardCount;
    /**
     * 目标地址数
     */
    private int targetCount;
    /**
     * 差异比较数
     */
    private int differCount;
    /**
     * 修改条数
     */
    private int modifyCount;
    /**
     * 删除关联的条数
     */
    private int deleteRelationCount;
    /**
     * 消息
     */
    private String messge;
     
    
    
    
	/**
	 * The code carries no fixed meaning in this class; callers assign it and compare its values.
	 */
	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public int getDifferCount() {
		return differCount;
	}
	public void setDifferCount(int differCount) {
		this.differCount = differCount;
	}
	public int getStandardCount() {
		return standardCount;
	}
	public void setStandardCount(int standardCount) {
		this.standardCount = standardCount;
	}
	public int getTargetCount() {
		return targetCount;
	}
	public void setTargetCount(int targetCount) {
		this.targetCount = targetCount;
	}
	/**
	 * The accessors keep the field's spelling messge, so bean-based serialization exposes the
	 * property as messge.
	 */
	public String getMessge() {
		return messge;
	}
	public void setMessge(String messge) {
		this.messge = messge;
	}
	public int getModifyCount() {
		return modifyCount;
	}
	public void setModifyCount(int modifyCount) {
		this.modifyCount = modifyCount;
	}
	public int getDeleteRelationCount() {
		return deleteRelationCount;
	}
	public void setDeleteRelationCount(int deleteRelationCount) {
		this.deleteRelationCount = deleteRelationCount;
	}
    
}
