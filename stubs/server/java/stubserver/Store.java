// Stand-in for the app's API server (and, via POST /device/upload, for the blood-pressure monitor
// device): the devices and readings held in memory, from which every answer is computed.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {

    /** A request the server refuses; its message goes to the client with code 400. */
    static final class BadRequest extends RuntimeException {
        BadRequest(String message) { super(message); }
    }

    static final class Device {
        String userName1 = "用户1";
        String userName2 = "用户2";
    }

    static final Comparator<Reading> OLDEST_FIRST =
            Comparator.comparing((Reading r) -> r.time).thenComparingLong(r -> Long.parseLong(r.id));

    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final List<Reading> readings = new ArrayList<>();
    private long nextId = 1;

    /** Loads a JSON array of {deviceNo, healthRole, daysAgo, time, highMmhg, lowMmhg, heartRate}. */
    static Store load(Path file) throws IOException {
        Store store = new Store();
        LocalDate today = LocalDate.now();
        for (JsonElement e : JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            LocalDateTime time = today.minusDays(o.get("daysAgo").getAsInt())
                    .atTime(LocalTime.parse(o.get("time").getAsString()));
            store.add(o.get("deviceNo").getAsString(), o.get("healthRole").getAsString(),
                    o.get("highMmhg").getAsInt(), o.get("lowMmhg").getAsInt(), o.get("heartRate").getAsInt(), time);
        }
        return store;
    }

    synchronized Reading add(String deviceNo, String role, int high, int low, int heartRate, LocalDateTime time) {
        devices.computeIfAbsent(deviceNo, k -> new Device());
        Reading r = new Reading(nextId++, deviceNo, role, high, low, heartRate, time);
        readings.add(r);
        return r;
    }

    /** A copy of the device's names; throws BadRequest for an unknown number. */
    synchronized Device device(String deviceNo) {
        Device d = known(deviceNo), copy = new Device();
        copy.userName1 = d.userName1;
        copy.userName2 = d.userName2;
        return copy;
    }

    /** Changes only the names that are non-null. */
    synchronized void rename(String deviceNo, String userName1, String userName2) {
        Device d = known(deviceNo);
        if (userName1 != null) d.userName1 = userName1;
        if (userName2 != null) d.userName2 = userName2;
    }

    /** The device's readings for one role, optionally only on one day, oldest first. */
    synchronized List<Reading> readings(String deviceNo, String role, LocalDate day) {
        known(deviceNo);
        List<Reading> out = new ArrayList<>();
        for (Reading r : readings) {
            if (r.deviceNo.equals(deviceNo) && r.healthRole.equals(role)
                    && (day == null || r.time.toLocalDate().equals(day))) out.add(r);
        }
        out.sort(OLDEST_FIRST);
        return out;
    }

    private Device known(String deviceNo) {
        Device d = devices.get(deviceNo);
        if (d == null) throw new BadRequest("设备不存在: " + deviceNo);
        return d;
    }
}
