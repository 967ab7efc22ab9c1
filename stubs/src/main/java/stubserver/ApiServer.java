/*
 * A small replacement of the app's PHP API server (every *.php path of AppApi) and of the public
 * time service (TimeService), for running and testing the app on this machine. It listens on a
 * loopback port and answers from tables of rows loaded from <dataDir>/tables.json:
 *   - GET or POST /X.php answers table X's rows as a JSON array; each posted form field (and query
 *     parameter) keeps the rows whose column of that name, ignoring case, equals its value;
 *     getElegiblity.php keeps instead the rows whose columns ssc and hsc are at or below the posted
 *     numbers;
 *   - GET /api/Time/current/zone?timeZone=Z answers the current time in zone Z;
 *   - GET /files/NAME serves the file NAME of the data folder; a string value in a row that starts
 *     with "files/" is answered as a link to this server.
 * Start it on its own with: java stubserver.ApiServer [dataDir] [port]
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer {
    private final File dataDir;
    private final Map<String, JsonArray> tables = new ConcurrentHashMap<>();
    private HttpServer server;
    private String baseUrl;

    public ApiServer(File dataDir) {
        this.dataDir = dataDir;
        try (Reader reader = new InputStreamReader(
                Files.newInputStream(new File(dataDir, "tables.json").toPath()), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> table : new JsonParser().parse(reader).getAsJsonObject().entrySet()) {
                tables.put(table.getKey(), table.getValue().getAsJsonArray());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String start() throws IOException {
        return start(0);
    }

    private String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    public void setRows(String table, String jsonArray) {
        tables.put(table, new JsonParser().parse(jsonArray).getAsJsonArray());
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            // AppApi's " getTeacherLectures.php" has a leading space (OkHttp trims it): decode and trim.
            String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8)
                    .substring(1).trim();
            Map<String, String> fields = form(exchange.getRequestURI().getRawQuery());
            try (InputStream body = exchange.getRequestBody()) {
                fields.putAll(form(new String(body.readAllBytes(), StandardCharsets.UTF_8)));
            }
            String table = path.endsWith(".php") ? path.substring(0, path.length() - 4) : null;
            File file = path.startsWith("files/") ? new File(dataDir, path.substring(6)) : null;
            if (path.equals("api/Time/current/zone")) {
                send(exchange, 200, "application/json", time(ZoneId.of(fields.get("timeZone"))).toString().getBytes(StandardCharsets.UTF_8));
            } else if (table != null && tables.containsKey(table)) {
                send(exchange, 200, "application/json", rows(table, fields).toString().getBytes(StandardCharsets.UTF_8));
            } else if (file != null && file.isFile()) {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                send(exchange, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, "text/plain", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            // A missing or malformed parameter: an unknown zone, a score that is not a number.
            send(exchange, 400, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonArray rows(String table, Map<String, String> fields) {
        boolean atMost = table.equals("getElegiblity");
        JsonArray result = new JsonArray();
        for (JsonElement element : tables.get(table)) {
            JsonObject row = element.getAsJsonObject();
            boolean keep = true;
            for (Map.Entry<String, String> field : fields.entrySet()) {
                String value = column(row, field.getKey());
                keep &= value != null && (atMost
                        ? Double.parseDouble(value) <= Double.parseDouble(field.getValue().trim())
                        : value.equals(field.getValue()));
            }
            if (keep) {
                result.add(withLinks(row));
            }
        }
        return result;
    }

    private static String column(JsonObject row, String name) {
        for (Map.Entry<String, JsonElement> column : row.entrySet()) {
            if (column.getKey().equalsIgnoreCase(name) && !column.getValue().isJsonNull()) {
                return column.getValue().getAsString();
            }
        }
        return null;
    }

    private JsonObject withLinks(JsonObject row) {
        JsonObject copy = row.deepCopy();
        for (Map.Entry<String, JsonElement> column : row.entrySet()) {
            JsonElement value = column.getValue();
            if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()
                    && value.getAsString().startsWith("files/")) {
                copy.addProperty(column.getKey(), baseUrl + value.getAsString());
            }
        }
        return copy;
    }

    /** The fields of TimeResponse, filled as the time service fills them. */
    private static JsonObject time(ZoneId zone) {
        ZonedDateTime now = ZonedDateTime.now(zone);
        JsonObject time = new JsonObject();
        time.addProperty("year", now.getYear());
        time.addProperty("month", now.getMonthValue());
        time.addProperty("day", now.getDayOfMonth());
        time.addProperty("hour", now.getHour());
        time.addProperty("minute", now.getMinute());
        time.addProperty("seconds", now.getSecond());
        time.addProperty("dateTime", now.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        time.addProperty("date", now.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")));
        time.addProperty("time", now.format(DateTimeFormatter.ofPattern("HH:mm")));
        time.addProperty("timeZone", zone.getId());
        time.addProperty("unixTimeMilliseconds", now.toInstant().toEpochMilli());
        time.addProperty("utcOffset", now.format(DateTimeFormatter.ofPattern("xxx")));
        return time;
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(new File(args.length > 0 ? args[0] : "stubs/data"));
        System.out.println(server.start(args.length > 1 ? Integer.parseInt(args[1]) : 0));
    }
}
