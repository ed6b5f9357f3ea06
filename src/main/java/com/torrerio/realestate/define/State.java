/*
 * Contract for a result object that reports success and gathers name-value details into a map.
 */
package com.torrerio.realestate.define;

import java.util.Map;

public interface State {

	public boolean isSuccess();

	public void putInfo(String name, String val);

	public void putInfo(String name, long val);
	
	public Map<String, Object> toMap();
	
	public void putAll(Map map);
	
}
