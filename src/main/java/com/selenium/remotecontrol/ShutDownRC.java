package com.selenium.remotecontrol;

import java.io.IOException;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.GetMethod;

public class ShutDownRC {

	// check rc is running on that url and shutdown the rc
	public void execute(String url) throws IOException {
		String newUrl = url + "/selenium-server/driver/?cmd=shutDownSeleniumServer";

		HttpClient client = new HttpClient();
		GetMethod method = new GetMethod(newUrl);
		try {
			int response = client.executeMethod(method);
			// Any status other than 200 is ignored silently; nothing is printed and no exception
			// is thrown.
			if (response == 200) {
				System.out.println("RC running in url:" + url + " is shutdown ");
			}
		} finally {
			// Runs whether the request succeeds or throws, so the pooled connection is always
			// handed back to the client.
			method.releaseConnection();
		}
	}

	// shutdown the rc running at the url given by the "url" system property
	public static void main(String[] args) {
		// A missing "url" property leaves url null, and the concatenation then requests
		// "null/selenium-server/...".
		String url=System.getProperty("url");
			ShutDownRC sr = new ShutDownRC();
			try {
				sr.execute(url);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
