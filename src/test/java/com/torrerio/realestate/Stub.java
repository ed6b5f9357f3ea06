package com.torrerio.realestate;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;

/** Starts a stand-in from stubs/ on a free port, as the README does, and stops it on close. */
public class Stub implements AutoCloseable {
	public final int port;
	private final Process process;

	public Stub(String name) throws Exception {
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		process = new ProcessBuilder(java, "stubs/" + name + ".java", String.valueOf(port)).inheritIO().start();
		for (long end = System.currentTimeMillis() + 60000; ; Thread.sleep(200)) {
			try (Socket s = new Socket("localhost", port)) {
				return;
			} catch (Exception e) {
				if (!process.isAlive() || System.currentTimeMillis() > end) {
					throw new IllegalStateException(name + " did not start", e);
				}
			}
		}
	}

	@Override
	public void close() {
		process.destroy();
	}
}
