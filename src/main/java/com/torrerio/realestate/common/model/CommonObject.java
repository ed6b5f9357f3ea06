/*
 * Serializable holder for a reason code and its display name, both plain strings with no checks on
 * their values; its comment marks it as a superclass for dictionary-style entries.
 */
package com.torrerio.realestate.common.model;

import java.io.Serializable;

/**
 * 暂用来存放 字段信息的超类，数据字典可以用该类
 */
public class CommonObject implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 撤销原因  项目撤销时的原因(1、2、3、4、5、、6、7)
     */
    private String backResonType;

    /**
     * 撤销原因种类 (拆迁变更、征地变更、界址点超界、权利人放弃、其他)
     */
    private String backResonTypeName;
    
    /**
     * Leaves both fields null for callers that fill them through the setters.
     */
    public CommonObject()
    {}
    
    /**
     * Takes the code first and its display name second.
     */
    public CommonObject(String backRes,String backResName)
    {
        this.backResonType=backRes;
        this.backResonTypeName=backResName;
    }
    

    public String getBackResonType() {
        return backResonType;
    }

    public void setBackResonType(String backResonType) {
        this.backResonType = backResonType;
    }

    public String getBackResonTypeName() {
        return backResonTypeName;
    }

    public void setBackResonTypeName(String backResonTypeName) {
        this.backResonTypeName = backResonTypeName;
    }
}
