// A small working replacement for the SOAP 1.1 web service that WebServiceUtil calls, which
// can't be had here. Run: java stubs/SoapServer.java PORT  (any path answers)
// It reads the request's operation (the first element in soap:Body) and its parameters, and
// answers <OperationResponse><OperationResult> with a string computed from them:
// "{namespace}Operation(name=value, name=value, ...)", so that the caller sees what arrived.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapServer {

	private static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/", SoapServer::handle);
		server.start();
		System.out.println("SOAP stand-in on http://localhost:" + args[0] + "/");
	}

	/**
	 * SOAP 1.1 over HTTP is sent as a POST with a SOAPAction header, but this handler checks
	 * neither the method, that header nor the path, so its answer depends on the request body
	 * alone.
	 */
	private static void handle(HttpExchange ex) throws java.io.IOException {
		String reply;
		int status = 200;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document doc = factory.newDocumentBuilder().parse(ex.getRequestBody());
			Element body = (Element) doc.getElementsByTagNameNS(SOAP_ENV, "Body").item(0);
			Element operation = firstElement(body.getFirstChild());
			String name = operation.getLocalName();
			String ns = operation.getNamespaceURI() == null ? "" : operation.getNamespaceURI();
			StringBuilder result = new StringBuilder("{").append(ns).append('}').append(name).append('(');
			for (Element p = firstElement(operation.getFirstChild()); p != null; p = firstElement(p.getNextSibling())) {
				if (result.charAt(result.length() - 1) != '(') {
					result.append(", ");
				}
				result.append(p.getLocalName()).append('=').append(p.getTextContent());
			}
			result.append(')');
			reply = "<" + name + "Response xmlns=\"" + escape(ns) + "\"><" + name + "Result>"
					+ escape(result.toString()) + "</" + name + "Result></" + name + "Response>";
		} catch (Exception e) {
			status = 500;
			reply = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + escape(String.valueOf(e))
					+ "</faultstring></soap:Fault>";
		}
		byte[] bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_ENV
				+ "\"><soap:Body>" + reply + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static Element firstElement(Node node) {
		while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
			node = node.getNextSibling();
		}
		return (Element) node;
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
