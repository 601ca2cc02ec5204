// Stands in for the app's timetable server, which can't be had here. It serves the bus rows of a
// CSV file (from1,dtime,to1,via,type) on localhost:8080, in the reply shape that the app reads (a
// short row gives an entry without the fields it lacks):
//   GET  /all/<City>     every bus that leaves <City>
//   POST /search/<City>  the buses of <City> that match the form fields fromplace and toplace
// Run: java stubs/server/TimetableServer.java [timetable file]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

public class TimetableServer {
	static final String[] FIELDS = { "from1", "dtime", "to1", "via", "type" };

	public static HttpServer start(String timetableFile) throws IOException {
		List<String[]> buses = Files.readAllLines(Paths.get(timetableFile), StandardCharsets.UTF_8).stream()
				.skip(1).map(row -> row.split(",", -1)).toList();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
		server.createContext("/all/", exchange -> reply(exchange, buses, null));
		server.createContext("/search/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			reply(exchange, buses, formFields(body));
		});
		server.start();
		return server;
	}

	/** Answers {"data":[…]} with the rows that leave the city in the path and match the form, if any. */
	static void reply(HttpExchange exchange, List<String[]> buses, Map<String, String> form) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String city = path.substring(path.lastIndexOf('/') + 1);
		StringJoiner data = new StringJoiner(",", "{\"data\":[", "]}");
		for (String[] f : buses) {
			boolean match = f[0].equalsIgnoreCase(city) && (form == null
					|| f[0].equalsIgnoreCase(form.getOrDefault("fromplace", "").trim())
					&& f[2].equalsIgnoreCase(form.getOrDefault("toplace", "").trim()));
			if (match) {
				StringJoiner bus = new StringJoiner(",", "{", "}");
				for (int i = 0; i < f.length && i < FIELDS.length; i++) {
					bus.add("\"" + FIELDS[i] + "\":" + quote(f[i]));
				}
				data.add(bus.toString());
			}
		}
		byte[] answer = data.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, answer.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(answer);
		}
	}

	static Map<String, String> formFields(String body) {
		Map<String, String> fields = new HashMap<>();
		for (String pair : body.split("&")) {
			String[] kv = pair.split("=", 2);
			fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
					kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		return fields;
	}

	static String quote(String value) {
		return "\"" + value.trim().replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? args[0] : "stubs/server/timetable.csv");
		System.out.println("Timetable server on http://localhost:8080");
	}
}
