package com.torrerio.realestate.common.datatables;

public class Columnes {

	private String data;
	private String name;
	private boolean orderable;
	private String searchable;
	private keyvalue search = new keyvalue();

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isOrderable() {
		return orderable;
	}

	public void setOrderable(boolean orderable) {
		this.orderable = orderable;
	}

	public String getSearchable() {
		return searchable;
	}

	public void setSearchable(String searchable) {
		this.searchable = searchable;
	}

	public keyvalue getSearch() {
		return search;
	}

	public void setSearch(keyvalue search) {
		this.search = search;
	}
}
