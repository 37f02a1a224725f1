/*
 * starts a Selenium RC server in a child JVM on a free port, waits until it accepts connections,
 * then passes its address to ShutDownRC through the "url" system property and checks the captured
 * stdout message and the child's zero exit code.
 */
package com.selenium.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class ShutDownRCTest {

	// shut down a real RC server through main
	@Test(timeout = 120000)
	public void mainShutsDownRunningRC() throws Exception {
		// port 0 lets the OS pick a free port, which is released so the child can bind it.
		ServerSocket free = new ServerSocket(0);
		int port = free.getLocalPort();
		free.close();
		Process rc = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "org.openqa.selenium.server.SeleniumServer",
				"-port", "" + port).inheritIO().start();
		// wait until the server listens
		while (true) {
			// retries every 200 ms; only the test timeout ends this loop if the server never
			// listens.
			try {
				new Socket("127.0.0.1", port).close();
				break;
			} catch (Exception e) {
				Thread.sleep(200);
			}
		}
		String url = "http://127.0.0.1:" + port;
		System.setProperty("url", url);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		ShutDownRC.main(new String[0]);
		assertTrue(out.toString().contains("RC running in url:" + url + " is shutdown "));
		// blocks until the child JVM has exited.
		assertEquals(0, rc.waitFor());
	}
}
