/*
 * Null-safe emptiness check for any collection.
 */
package com.torrerio.realestate.common.util;

import java.util.Collection;

public class CollectionHelper {
	/**
	 * Returns true for null or size 0 and false otherwise, boxed as a Boolean.
	 */
	public static Boolean collectionIsEmpty(Collection<?> list){
		boolean flag = true;
		if(list!=null && list.size()>0){
			flag = false;
		}
		return flag;
	}
}
