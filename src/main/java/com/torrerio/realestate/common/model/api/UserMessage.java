/*
 * Per-recipient message record built on the tenant base: it ties a message id to a staff id and
 * carries read, reply, send, star, trash and delete state as plain fields. The id is generated on
 * the first read when none was set. The send_-prefixed flags start at fixed defaults, so a newly
 * built object already has values for them, while the dates and the other flags stay null until
 * set.
 */
package com.torrerio.realestate.common.model.api;

import com.torrerio.realestate.common.model.TenantModel;

import java.util.Date;
import java.util.UUID;

/**
 * 用户消息
 */
public class UserMessage extends TenantModel {
	protected static final long serialVersionUID = 8235691840818639067L;
	
	protected String id;
	protected String messageid;        //消息id
	protected String staffid;          //staffId
	protected Date   scan_time;        //阅读时间
	protected String repeat_content;   //回复内容
	protected Date  repeat_time;       //回复时间
	protected String message_type;       //消息类型
	protected String message_title;     //消息标题
	protected Date    message_sendtime;  //发送时间
	protected String  sender;            //发送人
	protected String  send_id;           //发送id
	protected String status;             //状态编码
	//消息状态，默认值为1
	protected String send_status="1";

	protected String star;                //星标 
  //发送人消息星标状态，默认值为0
	protected String send_star="0";

	protected String delflag;
	protected String garbage;            // 废件
  //发送人消息废件状态，默认值为0
	protected String send_garbage = "0";

  //发送人消息删除状态，默认值为0
	protected String send_delflag = "0";
  

	public String getGarbage() {
		return garbage;
	}
	public void setGarbage(String garbage) {
		this.garbage = garbage;
	}
	public String getDelflag() {
		return delflag;
	}
	public void setDelflag(String delflag) {
		this.delflag = delflag;
	}
	
	public String getStar() {
		return star;
	}
	
	public void setStar(String star) {
		this.star = star;
	}

	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getSend_id() {
		return send_id;
	}
	public void setSend_id(String send_id) {
		this.send_id = send_id;
	}
	
	public String getMessage_type() {
		return message_type;
	}
	public void setMessage_type(String message_type) {
		this.message_type = message_type;
	}
	public String getMessage_title() {
		return message_title;
	}
	public void setMessage_title(String message_title) {
		this.message_title = message_title;
	}
	public Date getMessage_sendtime() {
		return message_sendtime;
	}
	public void setMessage_sendtime(Date message_sendtime) {
		this.message_sendtime = message_sendtime;
	}
	/**
	 * The first read while id is null creates an id from a random UUID with its four hyphens
	 * removed, so 36 characters become 32, and stores it. Later calls return that same value, and
	 * setId(null) makes the next read generate a new one.
	 */
	public String getId() {
		if(id==null)
		{
			this.id=UUID.randomUUID().toString().replace("-", "");
		}
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * This accessor pair is named MessageId while the field is messageid, so bean tools see the
	 * property as messageId.
	 */
	public String getMessageId() {
		return messageid;
	}
	public void setMessageId(String messageid) {
		this.messageid = messageid;
	}
	public String getStaffid() {
		return staffid;
	}
	public void setStaffid(String staffid) {
		this.staffid = staffid;
	}
	public Date getScan_time() {
		return scan_time;
	}
	public void setScan_time(Date scan_time) {
		this.scan_time = scan_time;
	}
	public String getRepeat_content() {
		return repeat_content;
	}
	public void setRepeat_content(String repeat_content) {
		this.repeat_content = repeat_content;
	}
	public Date getRepeat_time() {
		return repeat_time;
	}
	public void setRepeat_time(Date repeat_time) {
		this.repeat_time = repeat_time;
	}
	/**
	 * Overrides the base getter with the same behaviour, returning the inherited field.
	 */
	@Override
	public String getTENANT_ID() {
		return TENANT_ID;
	}
	public String getSender() {
		return sender;
	}
	public void setSender(String sender) {
		this.sender = sender;
	}
	/**
	 * Unlike status, which starts null, send_status starts at "1"; likewise star, garbage and
	 * delflag start null while their send_ counterparts start at "0".
	 */
	public String getSend_status() {
		return send_status;
	}
	public void setSend_status(String send_status) {
		this.send_status = send_status;
	}
	public String getSend_star() {
		return send_star;
	}
	public void setSend_star(String send_star) {
		this.send_star = send_star;
	}
	public String getSend_garbage() {
		return send_garbage;
	}
	public void setSend_garbage(String send_garbage) {
		this.send_garbage = send_garbage;
	}	
	  //发送人消息删除状态
	public String getSend_delflag() {
		return send_delflag;
	}
	public void setSend_delflag(String send_delflag) {
		this.send_delflag = send_delflag;
	}

}
