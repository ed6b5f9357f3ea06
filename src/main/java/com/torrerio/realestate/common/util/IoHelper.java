/*
 * Appends JSON records to a UTF-8 text file, each preceded by a marker line holding a title, and
 * reads them back, tagging each record with the title found before it. getStartLine returns the
 * 1-based line number of a title's marker, and passing that number as the offset to readFile
 * starts reading at that record.
 */
package com.torrerio.realestate.common.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;

public class IoHelper {
	public static void writeFile(JSONArray ajson,String url,String title) throws IOException{
		FileOutputStream fos = new FileOutputStream(new File(url),true); 
		OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
		BufferedWriter bw = new BufferedWriter(osw);
		// Each element takes three lines: the marker, the element's string form, and a blank line
		// left by newLine after the embedded newline.
		for(Object arr:ajson){
			bw.write("******"+title+"*******");
			bw.newLine();
			bw.write(arr+"\n");
			bw.newLine();
		}
		bw.close();
		osw.close();
		fos.close();
	}
	
	public static JSONArray readFile(String url,int offset) throws IOException{
		JSONArray ajson = new JSONArray();
		InputStreamReader in = new InputStreamReader(
				new FileInputStream(url),"UTF-8"); // 建立一个输入流对象in   
		 LineNumberReader reader = new LineNumberReader(in);
		 String count="-1";
		 String line="";
		 while ((line = reader.readLine()) != null) {
			// After readLine, getLineNumber is 1-based, so an offset of 1 or less reads the whole
			// file; blank lines are skipped.
			if (reader.getLineNumber()>=offset && !line.trim().isEmpty()){
				JSONObject object = new JSONObject();
				// A marker such as "******v2*******" sets count to "v2" once the stars are
				// stripped. The next JSON line gets that as its version and count resets, so a
				// JSON line with no marker before it gets "-1".
				if(line.indexOf("******")>-1&&count.equals("-1")){
					count = line.replace("*", "");
					continue;
				}
				object = JSONObject.parseObject(line);
				object.put("version", count);	
				ajson.add(object);
				count = "-1";
			}
		}
		 reader.close();
		 return ajson;
	}
	
	public static int getStartLine(String url,String offset) throws IOException{
		FileReader in = new FileReader(new File(url)); 
		 LineNumberReader reader = new LineNumberReader(in);
		 String line="";
		 while ((line = reader.readLine()) != null) {
			if(line.indexOf("******"+offset+"******")>-1){
				reader.close();
				return reader.getLineNumber();
			}
		}
		 reader.close();
		 return -1;
	}
}
