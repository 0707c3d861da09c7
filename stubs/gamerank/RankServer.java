package gamerank;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.yang.tool.User;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's rank server (its PHP pages), which can't be had here. It serves
 * UserUtil's six addresses on loopback, answering text in GB2312; users live in memory, keyed by
 * the device id (userIME). Other paths serve files from the games file's folder (the icons).
 */
public class RankServer {

	private final Map<String, User> users = new LinkedHashMap<String, User>();
	private final HttpServer server;
	private final File games;

	public RankServer(int port, File games) throws IOException {
		this.games = games;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** Arguments: the port, and the JSON file of recommended games. */
	public static void main(String[] args) throws IOException {
		new RankServer(Integer.parseInt(args[0]), new File(args[1]));
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "GBK") : "");
		}
		String path = exchange.getRequestURI().getPath();
		byte[] body;
		if (path.endsWith(".php")) {
			String answer;
			synchronized (users) {
				answer = answer(path, query);
			}
			body = answer.getBytes("GB2312");
		} else {
			File file = new File(games.getParentFile(), new File(path).getName());
			if (!file.isFile()) {
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				return;
			}
			body = Files.readAllBytes(file.toPath());
		}
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private String answer(String path, Map<String, String> query) throws IOException {
		User user = users.get(query.get("userIME"));
		switch (path) {
		case "/autoregister.php":
			if (user != null) {
				return "0001";
			}
			user = new User();
			user.setUserName("用户");
			user.setUserId(users.size() + 1);
			users.put(query.get("userIME"), user);
			return "0002";
		case "/getUserInfo.php":
			return user == null ? "0001" : new Gson().toJson(List.of(user));
		case "/userRank.php":
			List<User> rank = new ArrayList<User>(users.values());
			rank.sort((a, b) -> b.getCurrentScore() - a.getCurrentScore());
			return new Gson().toJson(rank.subList(0, Math.min(rank.size(), Integer.parseInt(query.get("limit")))));
		case "/upLoadScore.php":
			if (user == null) {
				return "0001";
			}
			int score = Integer.parseInt(query.get("score"));
			user.setCurrentScore(score);
			user.setHighScore(Math.max(score, user.getHighScore()));
			return "0002";
		case "/rename.php":
			if (user == null) {
				return "0001";
			}
			user.setUserName(query.get("userName"));
			return "0002";
		case "/getRecomandGame.php":
			return new String(Files.readAllBytes(games.toPath()), "UTF-8");
		default:
			return "0001";
		}
	}
}
