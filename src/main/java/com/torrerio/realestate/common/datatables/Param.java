/*
 * Turns a DataTables server-side request into paging, search, column and sort values. The
 * constructor stores the servlet request and parses its parameter map right away, so the getters
 * hold parsed values from construction on. Keys like columns[i][...] and order[i][...] are
 * gathered into per-index maps and then copied into lists at those indices. Top-level search,
 * draw, start and length are set directly, and start and length keep 1 and 10 when absent.
 */
package com.torrerio.realestate.common.datatables;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

public class Param {

	private HttpServletRequest request;

	public Param(HttpServletRequest resuest) {
		this.request = resuest;
		parse();
	}

	/**
	 * Zero-based page from the row offset by integer division, e.g. start 20 and length 10 give
	 * page 2, and the defaults 1 and 10 give page 0; a length of 0 throws ArithmeticException.
	 */
	public Integer getPage() {
		return this.start / this.length;
	}

	private Integer draw;
	private List<Columnes> columns = new ArrayList<Columnes>();
	private List<Order> order = new ArrayList<Order>();
	private Integer start = 1;
	private Integer length = 10;
	private keyvalue search = new keyvalue();

	public List<Columnes> getColumns() {
		return columns;
	}

	public void setColumns(List<Columnes> columns) {
		this.columns = columns;
	}

	public List<Order> getOrder() {
		return order;
	}

	public void setOrder(List<Order> order) {
		this.order = order;
	}

	public Integer getStart() {
		return start;
	}

	public void setStart(Integer start) {
		this.start = start;
	}

	public Integer getLength() {
		return length;
	}

	public void setLength(Integer length) {
		this.length = length;
	}

	public keyvalue getSearch() {
		return search;
	}

	public void setSearch(keyvalue search) {
		this.search = search;
	}

	public Integer getDraw() {
		return draw;
	}

	public void setDraw(Integer draw) {
		this.draw = draw;
	}

	// 解析DataTables提交的请求参数
	private void parse() {

		Map map = this.request.getParameterMap();
		// Removing every non-digit from a key leaves its index, e.g. columns[3][search][value]
		// becomes 3.
		String regEx = "[^0-9]";

		Map<Integer,Columnes> single = new HashMap<Integer,Columnes>();
		Map<Integer,Order> orders = new HashMap<Integer,Order>();

		Iterator<Map.Entry<Object, Object>> entries = map.entrySet().iterator();
		while (entries.hasNext()) {
			Map.Entry<Object, Object> entry = entries.next();
			String key = entry.getKey().toString();
			String[] value = (String[]) entry.getValue();
			Pattern p = Pattern.compile(regEx);
			Matcher m = p.matcher(key);

			// Only the first value of each parameter is used; keys with no values are skipped.
			if (value == null || value.length <= 0)
				continue;
			Object object = value[0];

			if (key.contains("columns[")) {

				// A column key with no digits makes parseInt throw NumberFormatException out of
				// the constructor.
				Integer index = Integer.parseInt(m.replaceAll("").trim());
				Columnes c = single.get(index);
				if (c == null) {
					c = new Columnes();
					single.put(index, c);
				}
				if (key.contains("[data]")) {
					String obj = "";
					if (null != object && !"".equals(object.toString())) {
						try {
							// Re-decodes the ISO-8859-1 bytes as UTF-8, turning UTF-8 text that
							// was read as Latin-1 back into its characters; an empty value leaves
							// data unset.
							obj = new String(object.toString().getBytes("iso8859-1"),"utf-8");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						c.setData(obj);
					}
				} else if (key.contains("[name]")) {
					c.setName(object.toString());
				} else if (key.contains("[orderable]")) {
					c.setOrderable(Boolean.parseBoolean(object.toString()));
				} else if (key.contains("[searchable]")) {
					c.setSearchable(object.toString());
				} else if (key.contains("[search][regex]")) {
					c.getSearch().setRegex(Boolean.parseBoolean(object.toString()));
				} else if (key.contains("[search][value]")) {
					c.getSearch().setValue(object.toString());
				}
			} else if (key.contains("order[")) {

				Integer index = Integer.parseInt(m.replaceAll("").trim());

				Order or = orders.get(index);
				if (or == null) {
					or = new Order();
					orders.put(index, or);
				}
				if (key.contains("[column]")) {
					or.setColumn(object.toString());
				} else if (key.contains("[dir]")) {
					or.setDir(object.toString());
				}
			} else if (key.contains("search[")) {
				if (key.contains("[value]")) {
					this.getSearch().setValue(object.toString());
				} else if (key.contains("[regex]")) {
					this.getSearch().setRegex(Boolean.parseBoolean(object.toString()));
				}
			} else if (key.equals("draw")) {
				// A non-numeric draw, start or length throws NumberFormatException out of the
				// constructor.
				this.setDraw(Integer.parseInt(object.toString()));
			} else if (key.equals("start")) {
				this.setStart(Integer.parseInt(object.toString()));
			} else if (key.equals("length")) {
				this.setLength(Integer.parseInt(object.toString()));
			}

		}
		
		// add(index, element) shifts later entries, so positions match indices only when keys are
		// visited in ascending order from 0; an index beyond the current list size throws
		// IndexOutOfBoundsException, e.g. indices 0 and 2 without 1.
		for(Integer in : single.keySet()){
			Columnes element = single.get(in);
			this.getColumns().add(in,element);
		}
		
		
		
		// Sort entries follow the same index-based insertion and the same ordering precondition as
		// the columns.
		for(Integer in : orders.keySet()){
			Order element = orders.get(in);
			this.getOrder().add(in, element);
		}
		
		
	}

}
