package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ApiServerTest {
    private static ApiServer server;
    private static String baseUrl;

    @BeforeClass
    public static void start() throws IOException {
        server = new ApiServer(new File("stubs/data"));
        baseUrl = server.start();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void chaptersOfOneSubjectOnly() throws IOException {
        JsonArray chapters = rows("getChapterName.php", "Subject_ID=1");
        assertEquals(2, chapters.size());
        for (JsonElement chapter : chapters) {
            assertEquals("1", chapter.getAsJsonObject().get("Subject_ID").getAsString());
        }
    }

    @Test
    public void filteringTimeAndFiles() throws IOException {
        // Field names ignore case; numbers compare by their text; no match or an empty table gives [].
        assertEquals(1, rows("gethscquizsub.php", "paperId=1&groupId=1&yearId=1&boardId=1").size());
        server.setRows("numbers", "[{\"ID\": 1}, {\"ID\": 2}]");
        assertEquals(1, rows("numbers.php", "id=2").size());
        assertEquals(2, rows("getBusServiceByDevision.php", "cityID=1").size());
        assertEquals(0, rows("getBusServiceByDevision.php", "cityID=2").size());
        // Eligibility: required ssc and hsc at or below the posted ones.
        assertEquals(2, rows("getElegiblity.php", "ssc=4.50&hsc=4.00").size());
        assertEquals(0, rows("getElegiblity.php", "ssc=3.00&hsc=5.00").size());

        JsonObject time = new JsonParser().parse(get("api/Time/current/zone?timeZone=Asia/Dhaka", 200)).getAsJsonObject();
        ZonedDateTime answered = ZonedDateTime.of(time.get("year").getAsInt(), time.get("month").getAsInt(),
                time.get("day").getAsInt(), time.get("hour").getAsInt(), time.get("minute").getAsInt(),
                time.get("seconds").getAsInt(), 0, ZoneId.of("Asia/Dhaka"));
        assertTrue(Math.abs(answered.toInstant().toEpochMilli() - System.currentTimeMillis()) < 5000);
        assertEquals("+06:00", time.get("utcOffset").getAsString());
        get("api/Time/current/zone?timeZone=Nowhere/City", 400);

        String link = rows("getChapterName.php", "Subject_ID=2").get(0).getAsJsonObject().get("Pdf_Url_Chapter").getAsString();
        assertEquals(baseUrl + "files/sample.pdf", link);
        assertTrue(get(link.substring(baseUrl.length()), 200).startsWith("%PDF"));
        get("files/missing.pdf", 404);
        get("getNothing.php", 404);
    }

    private static JsonArray rows(String path, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray();
        }
    }

    private static String get(String path, int status) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        assertEquals(status, connection.getResponseCode());
        try (InputStream in = status == 200 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
