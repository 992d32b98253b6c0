// Stand-in for the app's API server (and, via POST /device/upload, for the blood-pressure monitor
// device): one stored blood-pressure reading, serialised by Gson in the shape the app expects.
package stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;

public final class Reading {

    public static final DateTimeFormatter TIME_FORMAT =
            DateTimeFormatter.ofPattern("uuuu-MM-dd HH:mm:ss").withResolverStyle(ResolverStyle.STRICT);

    // JSON fields; pressures and heart rate are numeric strings, as the app's beans declare them.
    final String id;
    final String highMmhg;
    final String lowMmhg;
    final String heartRate;
    final String deviceNo;
    final String healthRole;
    final String createTime;
    final int mmhgStatus;
    // Not serialised (transient); used for sorting and day filtering.
    final transient LocalDateTime time;

    Reading(long id, String deviceNo, String healthRole, int high, int low, int heartRate, LocalDateTime time) {
        this.id = Long.toString(id);
        this.deviceNo = deviceNo;
        this.healthRole = healthRole;
        this.highMmhg = Integer.toString(high);
        this.lowMmhg = Integer.toString(low);
        this.heartRate = Integer.toString(heartRate);
        this.time = time.withNano(0);
        this.createTime = TIME_FORMAT.format(this.time);
        this.mmhgStatus = status(high, low);
    }

    /** The one status rule: 1 = high, 2 = low, 0 = normal. */
    public static int status(int high, int low) {
        if (high >= 140 || low >= 90) return 1;
        if (high < 90 || low < 60) return 2;
        return 0;
    }
}
