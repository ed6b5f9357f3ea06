package com.torrerio.realestate.common.util;

public class StringHelper {
	public static boolean isEmpty(String str){
		return str==null || str.length()==0;
	}
}
