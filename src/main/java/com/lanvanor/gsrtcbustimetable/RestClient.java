/*
 * Each client is bound to one URL. Execute opens a new connection with the method upper-cased and
 * reads the whole body, and getResponse then returns that body.
 */
package com.lanvanor.gsrtcbustimetable;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Sends one request to a URL and keeps the body that came back. The response stays empty until
 * Execute succeeds.
 */
public class RestClient {
	private String url;
	private String response = "";

	public RestClient(String url) {
		this.url = url;
	}

	public void Execute(String method) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod(method.toUpperCase());
		InputStream instream = connection.getInputStream();
		// The \A delimiter matches only at the start of input, so next() returns the entire stream
		// as one token.
		response = new Scanner(instream, "UTF-8").useDelimiter("\\A").next();
		instream.close();
	}

	public String getResponse() {
		return response;
	}
}
