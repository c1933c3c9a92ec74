/*
 * Stand-in for the servers the app talks to and that can't be had here: the news API
 * (play.newsapp.example and api.newsreader.example), the cross-ads service (play.crossads.example
 * and https://crossads.example), the push server and the thumbnails. It is reached as the JVM's
 * HTTP and HTTPS proxy, so the code's URLs stay as written: plain requests come with the absolute
 * URL in the request line, HTTPS ones as CONNECT, after which it speaks TLS with the key in the
 * keystore named by the system property standin.keystore. Every answer is made from the request.
 */
package standin;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

public class StandInServer {
	private static final char[] PASSWORD = "standin".toCharArray();
	private final ServerSocket serverSocket;
	private final KeyStore keyStore;
	/** Registration ids the push server holds now. */
	public final Set<String> registeredIds = new LinkedHashSet<String>();

	/**
	 * Starts on a free loopback port and makes it this JVM's HTTP and HTTPS proxy; HTTPS clients
	 * trust its certificate.
	 */
	public static StandInServer startAsProxy() throws Exception {
		StandInServer server = new StandInServer();
		String port = String.valueOf(server.serverSocket.getLocalPort());
		for (String scheme : new String[] { "http", "https" }) {
			System.setProperty(scheme + ".proxyHost", "127.0.0.1");
			System.setProperty(scheme + ".proxyPort", port);
		}
		KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
		trusted.load(null, null);
		trusted.setCertificateEntry("standin", server.keyStore.getCertificate("standin"));
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(trusted);
		SSLContext client = SSLContext.getInstance("TLS");
		client.init(null, tmf.getTrustManagers(), null);
		HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
		return server;
	}

	public StandInServer() throws Exception {
		keyStore = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(System.getProperty("standin.keystore"))) {
			keyStore.load(in, PASSWORD);
		}
		serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		Thread acceptor = new Thread(new Runnable() {
			public void run() {
				while (!serverSocket.isClosed()) {
					try {
						final Socket socket = serverSocket.accept();
						Thread handler = new Thread(new Runnable() {
							public void run() {
								serve(socket);
							}
						});
						handler.setDaemon(true);
						handler.start();
					} catch (Exception e) {
						// closed
					}
				}
			}
		}, "standin-server");
		acceptor.setDaemon(true);
		acceptor.start();
	}

	public int port() {
		return serverSocket.getLocalPort();
	}

	public void stop() throws Exception {
		serverSocket.close();
	}

	private void serve(Socket socket) {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
			String[] request = readHead(in);
			if ("CONNECT".equals(request[0])) {
				OutputStream out = socket.getOutputStream();
				out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
				out.flush();
				KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
				kmf.init(keyStore, PASSWORD);
				SSLContext context = SSLContext.getInstance("TLS");
				context.init(kmf.getKeyManagers(), null, null);
				SSLSocket tls = (SSLSocket) context.getSocketFactory().createSocket(socket,
						socket.getInetAddress().getHostAddress(), socket.getPort(), true);
				tls.setUseClientMode(false);
				socket = tls;
				in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
				request = readHead(in);
			}
			answer(socket.getOutputStream(), request[1]);
		} catch (Exception e) {
			System.err.println("standin: " + e);
		} finally {
			try {
				socket.close();
			} catch (Exception ignored) {
			}
		}
	}

	/** Reads the request line and skips the headers; returns method and target. */
	private static String[] readHead(BufferedReader in) throws Exception {
		String[] line = in.readLine().split(" ");
		String header;
		while ((header = in.readLine()) != null && !header.isEmpty()) {
		}
		return line;
	}

	private void answer(OutputStream out, String target) throws Exception {
		int start = target.startsWith("/") ? 0 : target.indexOf('/', target.indexOf("//") + 2);
		String path = target.substring(start);
		Map<String, String> query = new HashMap<String, String>();
		int mark = path.indexOf('?');
		if (mark >= 0) {
			for (String pair : path.substring(mark + 1).split("&")) {
				String[] kv = pair.split("=", 2);
				query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
			}
			path = path.substring(0, mark);
		}
		String type = "application/json; charset=utf-8";
		byte[] body;
		if (path.endsWith("/get_popular_arc")) {
			body = articles(0, number(query, "limit")).getBytes(StandardCharsets.UTF_8);
		} else if (path.endsWith("/get_arc_by_catid")) {
			body = articles(number(query, "catid"), number(query, "limit")).getBytes(StandardCharsets.UTF_8);
		} else if (path.endsWith("/get_noi_dung_tin")) {
			type = "text/html; charset=utf-8";
			String color = query.containsKey("color") ? query.get("color") : "black";
			body = ("<html><body><h2>Bài " + query.get("arcid") + "</h2><p style=\"color: " + color
					+ "\">Nội dung của bài " + query.get("arcid") + ".</p></body></html>").getBytes(StandardCharsets.UTF_8);
		} else if (path.endsWith("/CrossAds/")) {
			body = apps(query.get("package"), number(query, "limit")).getBytes(StandardCharsets.UTF_8);
		} else if (path.endsWith("/Push/register") || path.endsWith("/Push/unregister")) {
			type = "text/plain";
			synchronized (registeredIds) {
				if (path.endsWith("/register")) {
					registeredIds.add(query.get("regId"));
				} else {
					registeredIds.remove(query.get("regId"));
				}
			}
			body = "OK".getBytes(StandardCharsets.US_ASCII);
		} else if (path.endsWith(".png")) {
			type = "image/png";
			body = image(path);
		} else {
			out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
			out.flush();
			return;
		}
		out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
				+ "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
		out.write(body);
		out.flush();
	}

	private static int number(Map<String, String> query, String key) {
		return Integer.parseInt(query.get(key));
	}

	/** The news list of a category: limit items, newest first, ids catid * 1000 + n. */
	static String articles(int catid, int limit) {
		StringBuilder json = new StringBuilder("[");
		for (int n = 1; n <= limit; n++) {
			int id = catid * 1000 + n;
			json.append(n > 1 ? "," : "").append("{\"id\":\"").append(id)
					.append("\",\"thumb\":\"http://play.newsapp.example/thumb/").append(id)
					.append(".png\",\"title\":\"Bài ").append(n).append(" của mục ").append(catid)
					.append("\",\"source\":\"Nguồn ").append(n % 3 + 1)
					.append("\",\"publishedDate\":\"2026-12-").append(String.format("%02d", 28 - n % 28))
					.append("\",\"catid\":\"").append(catid).append("\",\"nextpage\":\"").append(limit + 1)
					.append("\"}");
		}
		return json.append("]").toString();
	}

	/** limit apps promoted to the asking package. */
	static String apps(String packageName, int limit) {
		StringBuilder json = new StringBuilder("{\"data\":[");
		for (int n = 1; n <= limit; n++) {
			json.append(n > 1 ? "," : "").append("{\"appName\":\"Ứng dụng ").append(n)
					.append("\",\"image\":\"http://play.crossads.example/image/").append(n)
					.append(".png\",\"thumb\":\"http://play.crossads.example/thumb/").append(n)
					.append(".png\",\"url\":\"http://play.crossads.example/apps/").append(n)
					.append("?from=").append(packageName).append("\"}");
		}
		return json.append("]}").toString();
	}

	/** A small one-colour image, its colour taken from the path. */
	private static byte[] image(String path) throws Exception {
		BufferedImage img = new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
		for (int x = 0; x < 16; x++) {
			for (int y = 0; y < 12; y++) {
				img.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ImageIO.write(img, "png", bytes);
		return bytes.toByteArray();
	}
}
