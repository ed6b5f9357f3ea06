/*
 * Maps the keys notice and mail to the int codes 0 and 1.
 */
package com.torrerio.realestate.common.model;

import java.util.HashMap;
import java.util.Map;

/**
 * 发布消息
 */
public class PublishMessage {
    public static final Map<String, Integer> mapping  = new HashMap<String, Integer>() {
		{
            put("notice", Notice);
            put("mail", Mail);
        }
    };
    public static final int Notice = 0;
    public static final int Mail   = 1;

    /**
     * An unknown or null key makes get return null, and unboxing that to int throws
     * NullPointerException.
     */
    public static int getType(String key){
        return mapping.get(key);
    }
}
