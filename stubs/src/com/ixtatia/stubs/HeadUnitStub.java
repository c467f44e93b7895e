/*
 * Stand-in for the car's head unit (a device, not the real one): the other end of the companion
 * Bluetooth link. It speaks the link's framing and XML messages, runs the authentication
 * handshake, and answers the phone's requests (destination, position, ETA, navigation state,
 * vehicle data, calls, pop-ups, image transfer) from what the phone sent and from its car in
 * stubs/data/headunit.properties.
 */
package com.ixtatia.stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HeadUnitStub {

    /** Frame start of an XML message and of a binary (image) chunk. */
    static final String SOF_TEXT = "MT";
    static final String SOF_BINARY = "MB";

    private static final Pattern ROOT = Pattern.compile("<([A-Za-z][\\w:.-]*)");
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w:.-]+)\\s*=\\s*\"([^\"]*)\"");

    /** A destination the phone sent. */
    public static final class Destination {
        public final double lat;
        public final double lon;
        public final String name;
        public final String imageIdentifier;

        Destination(double lat, double lon, String name, String imageIdentifier) {
            this.lat = lat;
            this.lon = lon;
            this.name = name;
            this.imageIdentifier = imageIdentifier;
        }
    }

    private final InputStream fromPhone;
    private final OutputStream toPhone;
    private final Properties car;
    private final List<String> received = Collections.synchronizedList(new ArrayList<String>());
    private final Map<String, byte[]> images = new HashMap<>();

    private Thread reader;
    private volatile boolean running;
    private volatile boolean authenticated;
    private String challenge;
    private boolean destinationFollows;
    private String destinationImageId;
    private volatile Destination destination;
    private String callState = "IDLE";

    // image transfer in progress
    private String imageId;
    private int imageParts;
    private String imageChecksum;
    private final Map<Integer, byte[]> imageChunks = new HashMap<>();

    public HeadUnitStub(InputStream fromPhone, OutputStream toPhone, Properties car) {
        this.fromPhone = fromPhone;
        this.toPhone = toPhone;
        this.car = car;
    }

    /** A head unit with the car of stubs/data/headunit.properties. */
    public static HeadUnitStub withDataFile(InputStream fromPhone, OutputStream toPhone) throws IOException {
        Properties car = new Properties();
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs", "data", "headunit.properties"), StandardCharsets.UTF_8)) {
            car.load(reader);
        }
        return new HeadUnitStub(fromPhone, toPhone, car);
    }

    public String get(String key) {
        return car.getProperty(key);
    }

    /** Starts reading, and opens the handshake like a head unit does once the socket is up. */
    public synchronized void start() {
        running = true;
        reader = new Thread(this::readLoop, "head-unit-stand-in");
        reader.setDaemon(true);
        reader.start();
        send(authRequest("NEGOTIATE_PARAMS", null));
    }

    public void stop() {
        running = false;
        if (reader != null) reader.interrupt();
    }

    public boolean isPhoneAuthenticated() {
        return authenticated;
    }

    /** The root elements of the messages received so far, in order. */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public Destination destination() {
        return destination;
    }

    public synchronized byte[] image(String identifier) {
        return images.get(identifier == null ? null : identifier.toUpperCase(Locale.ROOT));
    }

    public synchronized String callState() {
        return callState;
    }

    // ------------------------------------------------------------------ events the car sends

    /** All vehicle data at once, as the car sends it when values change. */
    public void sendVehicleDataEvent() {
        StringBuilder xml = new StringBuilder("<event-update-vehicle-data");
        for (String type : new String[]{"FUEL_TANK_INFO", "TIRE_PRESSURE_INFO", "RANGE_INFO", "ODOMETER_INFO",
                "VIN_INFO", "MAINTENANCE_INFO", "TEMP_SPEED_INFO", "HU_LANG_INFO", "COUNTRY_INFO", "HYBRID_INFO",
                "TRIP_COMP_INFO"}) {
            String value = car.getProperty("vehicle." + type);
            if (value != null) xml.append(' ').append(type).append("=\"").append(escape(value)).append('"');
        }
        send(xml.append("/>").toString());
    }

    /** The car's position as an event: the announcement, then the waypoint. */
    public void sendPositionEvent() {
        send("<event-update-vehicle-position format=\"GPXD\"/>");
        send(gpx(Double.parseDouble(car.getProperty("position.lat")), Double.parseDouble(car.getProperty("position.lon")),
                car.getProperty("position.name")));
    }

    public void sendIgnition(String state) {
        send("<event-update-ignition state=\"" + state + "\"/>");
    }

    // ------------------------------------------------------------------ reading

    private void readLoop() {
        ByteArrayOutputStream pending = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (running) {
                int n = fromPhone.read(buffer);
                if (n < 0) break;
                pending.write(buffer, 0, n);
                byte[] bytes = pending.toByteArray();
                int offset = 0;
                while (bytes.length - offset >= 6) {
                    String sof = new String(bytes, offset, 2, StandardCharsets.US_ASCII);
                    int length = ByteBuffer.wrap(bytes, offset + 2, 4).getInt();
                    if (!SOF_TEXT.equals(sof) && !SOF_BINARY.equals(sof) || length < 0) {
                        offset = bytes.length; // lost framing: drop what is buffered
                        break;
                    }
                    if (bytes.length - offset < length + 8) break;
                    byte[] payload = new byte[length];
                    System.arraycopy(bytes, offset + 6, payload, 0, length);
                    boolean valid = checksum(payload) == bytes[offset + 6 + length];
                    offset += length + 8;
                    if (!valid) continue;
                    if (SOF_TEXT.equals(sof)) {
                        onMessage(new String(payload, StandardCharsets.UTF_8).trim());
                    } else {
                        onBinary(payload);
                    }
                }
                pending.reset();
                pending.write(bytes, offset, bytes.length - offset);
            }
        } catch (IOException e) {
            // the phone closed the link
        }
    }

    private synchronized void onMessage(String xml) {
        Matcher root = ROOT.matcher(xml);
        if (!root.find()) return;
        String name = root.group(1);
        received.add(name);
        Map<String, String> a = attributes(xml);
        if (name.equals("auth-response")) {
            onAuthResponse(a);
            return;
        }
        if (!authenticated) {
            return; // a head unit ignores everything else until the phone is accepted
        }
        switch (name) {
            case "vehicle-data-request": {
                String type = a.get("request");
                String value = car.getProperty("vehicle." + type);
                if (value != null) send("<vehicle-data-response " + type + "=\"" + escape(value) + "\"/>");
                break;
            }
            case "poi-request":
                onPoiRequest(a);
                break;
            case "gpx:gpx":
                onGpx(xml);
                break;
            case "eta-request":
                onEtaRequest();
                break;
            case "navigation-state-request":
                send("<navigation-state-response state=\"" + (destination == null ? "IDLE" : "ACTIVE") + "\"/>");
                break;
            case "call-request": {
                String number = a.get("request");
                boolean valid = number != null && number.matches("\\+?\\d+");
                if (valid) callState = "ACTIVE";
                send("<call-response request=\"" + escape(String.valueOf(number)) + "\" result=\""
                        + (valid ? "CONNECTED" : "ILLEGAL_NUMBER") + "\"/>");
                break;
            }
            case "call-status-request":
                send("<call-status-response status=\"" + callState + "\" call_type=\"SINGLE_CALL\"/>");
                break;
            case "request-generic-pop-up": {
                String image = a.get("imageIdentifier");
                boolean imageOk = image == null || images.containsKey(image.toUpperCase(Locale.ROOT));
                // the driver answers with the first button
                String answer = imageOk ? a.getOrDefault("button1", "OK") : "ERROR";
                send("<response-generic-pop-up id=\"" + a.get("id") + "\" status=\"" + (imageOk ? "SHOWN" : "FAILED")
                        + "\" result=\"" + escape(answer) + "\"/>");
                break;
            }
            case "image-transfer":
                imageId = a.get("imageIdentifier") == null ? null : a.get("imageIdentifier").toUpperCase(Locale.ROOT);
                imageParts = Integer.parseInt(a.getOrDefault("parts", "0"));
                imageChecksum = a.get("checksum");
                imageChunks.clear();
                break;
            default:
                break; // acks of the phone
        }
    }

    private void onAuthResponse(Map<String, String> a) {
        String phase = a.get("phase");
        if ("NEGOTIATE_PARAMS".equals(phase)) {
            byte[] random = new byte[8];
            new SecureRandom().nextBytes(random);
            challenge = hex(random);
            send(authRequest("VERIFY_KEY", challenge));
        } else if ("VERIFY_KEY".equals(phase)) {
            String expected = hex(sha256(challenge + ":" + car.getProperty("hu.rcaId")));
            authenticated = expected.equalsIgnoreCase(a.get("response"));
            send(authRequest(authenticated ? "FINISHED_SUCCESSFULLY" : "UNKNOWN", null));
        }
    }

    private void onPoiRequest(Map<String, String> a) {
        String request = a.get("request");
        if ("SET_DESTINATION".equals(request)) {
            destinationFollows = true;
            destinationImageId = a.get("imageIdentifier");
        } else if ("GET_CURRENT_POSITION".equals(request)) {
            send("<poi-request request=\"GET_CURRENT_POSITION\" format=\"GPXD\" count=\"1\"/>");
            send(gpx(Double.parseDouble(car.getProperty("position.lat")), Double.parseDouble(car.getProperty("position.lon")),
                    car.getProperty("position.name")));
        } else if ("GET_CURRENT_DESTINATION".equals(request)) {
            Destination d = destination;
            if (d == null) {
                send("<poi-request request=\"GET_CURRENT_DESTINATION\" format=\"NO_DESTINATION\" count=\"0\"/>");
            } else {
                send("<poi-request request=\"GET_CURRENT_DESTINATION\" format=\"GPXD\" count=\"1\"/>");
                send(gpx(d.lat, d.lon, d.name));
            }
        } else if ("GET_WAYPOINTS".equals(request)) {
            send("<poi-request request=\"GET_WAYPOINTS\" format=\"NO_WAYPOINTS\" count=\"0\"/>");
        }
    }

    private void onGpx(String xml) {
        if (!destinationFollows) return;
        destinationFollows = false;
        Matcher wpt = Pattern.compile("<gpx:wpt\\s+lat=\"([^\"]+)\"\\s+lon=\"([^\"]+)\"").matcher(xml);
        Matcher name = Pattern.compile("<gpx:name>([^<]*)</gpx:name>").matcher(xml);
        if (wpt.find()) {
            destination = new Destination(Double.parseDouble(wpt.group(1)), Double.parseDouble(wpt.group(2)),
                    name.find() ? unescape(name.group(1)) : null, destinationImageId);
            send("<poi-ack request=\"SET_DESTINATION\" result=\"TRUE\"/>");
        } else {
            send("<poi-ack request=\"SET_DESTINATION\" result=\"UNKNOWN\"/>");
        }
    }

    /** Straight-line distance at the car's speed: minutes to go, and the arrival as HH:mm. */
    private void onEtaRequest() {
        Destination d = destination;
        if (d == null) {
            send("<eta-response result=\"NO_ROUTE_ACTIVE\"/>");
            return;
        }
        double km = distanceKm(Double.parseDouble(car.getProperty("position.lat")),
                Double.parseDouble(car.getProperty("position.lon")), d.lat, d.lon);
        long minutes = Math.round(km / Double.parseDouble(car.getProperty("speed.kmh")) * 60);
        java.time.LocalTime arrival = java.time.LocalTime.now().plusMinutes(minutes);
        send(String.format(Locale.ROOT, "<eta-response result=\"TRUE\" eta_duration=\"%d\" eta_time=\"%02d:%02d\"/>",
                minutes, arrival.getHour(), arrival.getMinute()));
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /** One chunk: image id (4) | parts (2) | number (2) | length (4) | bytes. */
    private synchronized void onBinary(byte[] payload) {
        if (payload.length < 12 || imageId == null) return;
        ByteBuffer b = ByteBuffer.wrap(payload);
        byte[] id = new byte[4];
        b.get(id);
        b.getShort();
        int number = b.getShort();
        int length = b.getInt();
        byte[] chunk = new byte[Math.min(length, b.remaining())];
        b.get(chunk);
        if (!hex(id).equals(imageId)) return;
        imageChunks.put(number, chunk);
        if (imageChunks.size() == imageParts) {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            for (int i = 1; i <= imageParts; i++) {
                byte[] part = imageChunks.get(i);
                if (part != null) all.write(part, 0, part.length);
            }
            byte[] image = all.toByteArray();
            boolean ok = imageChecksum != null && imageChecksum.equalsIgnoreCase(hex(md5(image)));
            if (ok) images.put(imageId, image);
            send("<image-transfer-ack imageIdentifier=\"" + imageId + "\" result=\"" + ok + "\"/>");
            imageId = null;
        }
    }

    // ------------------------------------------------------------------ writing

    private String authRequest(String phase, String challenge) {
        StringBuilder xml = new StringBuilder("<auth-request phase=\"").append(phase).append('"');
        xml.append(" rca-id=\"").append(car.getProperty("hu.rcaId")).append('"');
        xml.append(" version=\"").append(car.getProperty("hu.version")).append('"');
        xml.append(" telematics=\"").append(car.getProperty("hu.telematics")).append('"');
        xml.append(" screen-size=\"").append(car.getProperty("hu.screenSize")).append('"');
        xml.append(" car-line=\"").append(car.getProperty("hu.carLine")).append('"');
        xml.append(" vline=\"").append(car.getProperty("hu.vline")).append('"');
        xml.append(" bstyle=\"").append(car.getProperty("hu.bstyle")).append('"');
        xml.append(" huIdentifier=\"").append(car.getProperty("hu.identifier")).append('"');
        if (challenge != null) xml.append(" challenge=\"").append(challenge).append('"');
        return xml.append("/>").toString();
    }

    private static String gpx(double lat, double lon, String name) {
        return "<gpx:gpx xmlns:gpx=\"http://www.topografix.com/GPX/1/1\" version=\"1.1\">"
                + "<Gpx:wpt lat=\"" + lat + "\" lon=\"" + lon + "\"><Gpx:name>" + escape(name) + "</Gpx:name></Gpx:wpt>"
                + "</gpx:gpx>";
    }

    /** Writes one XML message as a frame. */
    public synchronized void send(String xml) {
        byte[] payload = xml.getBytes(StandardCharsets.UTF_8);
        ByteBuffer frame = ByteBuffer.allocate(payload.length + 8);
        frame.put(SOF_TEXT.getBytes(StandardCharsets.US_ASCII));
        frame.putInt(payload.length);
        frame.put(payload);
        frame.put(checksum(payload));
        frame.put((byte) 0);
        try {
            toPhone.write(frame.array());
            toPhone.flush();
        } catch (IOException e) {
            running = false;
        }
    }

    // ------------------------------------------------------------------ helpers

    static byte checksum(byte[] payload) {
        byte sum = 0;
        for (byte b : payload) sum ^= b;
        return sum;
    }

    private static Map<String, String> attributes(String xml) {
        int end = xml.indexOf('>');
        String tag = end < 0 ? xml : xml.substring(0, end);
        Map<String, String> out = new HashMap<>();
        Matcher m = ATTRIBUTE.matcher(tag);
        while (m.find()) out.put(m.group(1), unescape(m.group(2)));
        return out;
    }

    private static String escape(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String unescape(String s) {
        return s.replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02X", b));
        return sb.toString();
    }

    private static byte[] sha256(String text) {
        return digest("SHA-256", text.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] md5(byte[] bytes) {
        return digest("MD5", bytes);
    }

    private static byte[] digest(String algorithm, byte[] bytes) {
        try {
            return MessageDigest.getInstance(algorithm).digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
