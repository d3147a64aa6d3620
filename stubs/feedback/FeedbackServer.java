// Stands in for the app's feedback server, which can't be had. Start it with
//   java stubs/feedback/FeedbackServer.java [port] [file]
// (port 48123 as in strings.xml, file feedback.txt by default). POST /feedback with the form fields
// category, description and mailid appends them as one tab-separated line to the file, prints the
// line and answers 200; anything else gets an error status.
import com.sun.net.httpserver.HttpServer;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class FeedbackServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 48123;
        String file = args.length > 1 ? args[1] : "feedback.txt";
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", exchange -> {
            int status;
            if (!exchange.getRequestURI().getPath().equals("/feedback")) {
                status = 404;
            } else if (!exchange.getRequestMethod().equals("POST")) {
                status = 405;
            } else {
                Map<String, String> form = new HashMap<>();
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                for (String pair : body.split("&")) {
                    String[] kv = pair.split("=", 2);
                    if (kv.length == 2) {
                        form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                                URLDecoder.decode(kv[1], StandardCharsets.UTF_8).replaceAll("[\\t\\r\\n]+", " "));
                    }
                }
                String line = form.get("category") + "\t" + form.get("description") + "\t" + form.get("mailid");
                try (Writer out = new FileWriter(file, StandardCharsets.UTF_8, true)) {
                    out.write(line + "\n");
                }
                System.out.println(line);
                status = 200;
            }
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        System.out.println("feedback server on port " + port + ", keeping feedback in " + file);
    }
}
