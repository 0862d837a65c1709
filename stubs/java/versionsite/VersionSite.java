// Stand-in for the mod's version website (not reachable here): a plain HTTP server on 127.0.0.1
// that answers every request with the page file it is given. The mod's URL stays as it is; point
// the game at this server with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.
package versionsite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class VersionSite
{
	/**
	 * Serves page on 127.0.0.1:port until stopped; port 0 picks a free one.
	 */
	public static HttpServer start(int port, final File page) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler()
		{
			public void handle(HttpExchange exchange) throws IOException
			{
				byte[] body = Files.readAllBytes(page.toPath());
				exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		return server;
	}

	/** Arguments: PORT PAGEFILE */
	public static void main(String[] args) throws IOException
	{
		HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("Version site stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/ serving " + args[1]);
	}
}
