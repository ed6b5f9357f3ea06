/*
 * Helpers for calling a SOAP service through Apache Axis and for converting between streams,
 * Base64 text and files. WebService sends a token followed by typed parameters and returns the
 * string result. File2Base64 encodes a stream, and Base642File decodes into a new file.
 */
package com.torrerio.realestate.common.util;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.XMLType;

/**
 * @Description : webservice工具类
 */
public class WebServiceUtil {
	/**
	 * Used when StringHelper.isEmpty reports the given namespace empty.
	 */
	private static String defaultNameSpace = "http://tempuri.org/";

	/**
	 * @param TokenBase64 方法加密字符串
	 * @param params List<T:{TYPE,NAME,VALUE}>
	 * @param url 请求地址
	 * @param method 请求函数
	 * @param isstr 结果是否为字符串
	 */
	public static Object WebService(String nameSpace, String TokenBase64, List<Map<String, String>> params,
			String url, String method, boolean isstr)
			throws RemoteException, MalformedURLException, ServiceException {
		//默认命名空间
		String ns = StringHelper.isEmpty(nameSpace) ? defaultNameSpace : nameSpace;
		Service service = new Service();
		Call call = (Call) service.createCall(); // 获取服务

		// 服务端请求接口地址
		call.setTargetEndpointAddress(new URL(url));
		call.setUseSOAPAction(true);
		// 返回值
		call.setReturnType(XMLType.SOAP_STRING);
		// 方法名称
		call.setOperationName(new QName(ns, method));
		// The SOAP action is the namespace followed directly by the method name, with no separator
		// added, so any separator must already end the namespace.
		call.setSOAPActionURI(ns + method);

		// 新建参数
		call.addParameter(new QName(ns, "TokenBase64"), XMLType.XSD_STRING, ParameterMode.IN);
	
		// There is one value slot per declared parameter, with the token first. For example, two
		// param maps give length 3, with the token at index 0 and the values at 1 and 2, in the
		// same order addParameter is called.
		Object[] exParam = new Object[params == null ? 1 : params.size() + 1];
		exParam[0] = TokenBase64;
		if (params != null && params.size() > 0) {
			for (int i = 0; i < params.size(); i++) {
				Map<String, String> mapItem = params.get(i);
				String type = mapItem.get("TYPE");
				String name = mapItem.get("NAME");
				String value = mapItem.get("VALUE");
				// Only a TYPE of String or Date declares a parameter; any other TYPE adds none and
				// leaves its slot null, and a null TYPE makes the switch throw
				// NullPointerException. Date values are passed as the given string.
				switch (type)
				{
					case "String":
					{
						call.addParameter(new QName(ns, name), XMLType.XSD_STRING, ParameterMode.IN);
						exParam[i + 1] = value;
						break;
					}
					case "Date":
					{
						call.addParameter(new QName(ns, name), XMLType.XSD_DATE, ParameterMode.IN);
						exParam[i + 1] = value;
						break;
					}
				}
			}
		}

		// The return type was set to SOAP string, so the result is cast to String and also printed
		// to standard output.
		String retVal = (String) call.invoke(exParam);
		System.out.println(retVal);
		return retVal;
		
	}

	/**
	 * @param in 文件流
	 * 读取文件流转base64
	 */
	public static Object File2Base64(InputStream in) {
		ByteArrayOutputStream swapStream=new ByteArrayOutputStream();
        byte[] buff=new byte[1024]; //buff用于存放循环读取的临时数据
        int rc=0;
        try {
			// Reads at most 100 bytes per call until read returns -1, so 250 bytes arrive as 100,
			// 100 and 50 and encode to 336 Base64 characters. On IOException the bytes read so far
			// are still encoded. The stream is left open.
			while((rc=in.read(buff,0,100))>0){
			    swapStream.write(buff,0,rc);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
        byte[] in_b=swapStream.toByteArray(); //in_b为转换之后的结果

		Base64.Encoder encoder = Base64.getEncoder();
		String base64 = encoder.encodeToString(in_b);

		return base64;
	}

	
	/**
	 * @param base64 字符串
	 * @param filePath 文件路径及文件名称
	 * 
	 */
	public static File Base642File(String base64,String filePath) {
		
		File file = new File(filePath);
		// Writes only when the file does not exist yet; an existing file is returned with its
		// content untouched. An IOException, such as one from a missing parent directory, is
		// printed and the File is returned anyway.
		if(!file.exists()) {
			try {
				file.createNewFile();
				OutputStream out = new FileOutputStream(file);
				BufferedOutputStream outbuf = new BufferedOutputStream(out);
				
				Base64.Decoder decoder = Base64.getDecoder();
				byte[] bytes =  decoder.decode(base64);

				outbuf.write(bytes);
				outbuf.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return file;

	}

}
