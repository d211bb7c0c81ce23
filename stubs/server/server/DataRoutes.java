/*
 * Stands in for the app server's reference-data routes (part of the local server, see
 * LocalServer): the area and industry lists that the app keeps in its own database and refreshes
 * when the server's data version is newer than the stored one. (The app update check that the
 * main screen makes beside it, checkAppVersion, is served by SettingsRoutes.)
 *
 * The lists are seeded from data files beside this class (areas.json, industries.json: a version
 * number and the rows), read from the class path or else from stubs/server/server/.
 *
 * Paths served (all mydj {code, message, success, data}):
 *   apiVersionUpdate  -                             data = {areaVersionNo, industryVserionNo}
 *   areaList          -                             data = [{code, level, name, parentCode}],
 *                                                   level "1" province, "2" city, "3" district
 *   industryCategory  -                             data = [{code, name}]
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class DataRoutes {

    private int areaVersion;
    private List<Map<String, Object>> areas = new ArrayList<>();
    private int industryVersion;
    private List<Map<String, Object>> industries = new ArrayList<>();

    public DataRoutes(LocalServer server) {
        JSONObject areaSeed = JSON.parseObject(seed("areas.json"));
        setAreas(areaSeed.getIntValue("version"), rows(areaSeed, "areas"));
        JSONObject industrySeed = JSON.parseObject(seed("industries.json"));
        setIndustries(industrySeed.getIntValue("version"), rows(industrySeed, "industries"));

        server.route("apiVersionUpdate", this::apiVersionUpdate);
        server.route("areaList", this::areaList);
        server.route("industryCategory", this::industryCategory);
    }

    /** Replaces the area rows ({code, level, name, parentCode}) under a data version. */
    public synchronized void setAreas(int version, List<Map<String, Object>> rows) {
        areaVersion = version;
        areas = new ArrayList<>(rows);
    }

    /** Replaces the industry rows ({code, name}) under a data version. */
    public synchronized void setIndustries(int version, List<Map<String, Object>> rows) {
        industryVersion = version;
        industries = new ArrayList<>(rows);
    }

    public synchronized int areaVersion() {
        return areaVersion;
    }

    public synchronized int industryVersion() {
        return industryVersion;
    }

    public synchronized List<Map<String, Object>> areas() {
        return new ArrayList<>(areas);
    }

    public synchronized List<Map<String, Object>> industries() {
        return new ArrayList<>(industries);
    }

    // ---- handlers ----

    /** AppVersionUpdatePresenter: read as ApiVersionUpdate (the field is spelt industryVserionNo). */
    private synchronized Object apiVersionUpdate(Map<String, String> p) {
        Map<String, Object> versions = new LinkedHashMap<>();
        versions.put("areaVersionNo", areaVersion);
        versions.put("industryVserionNo", industryVersion);
        return LocalServer.mydj(200, "成功", versions);
    }

    /** AreaListPresenter: read as a list of AreaInfo. */
    private synchronized Object areaList(Map<String, String> p) {
        return LocalServer.mydj(200, "成功", new ArrayList<>(areas));
    }

    /** IndustryCategoryPresenter: read as a list of IndustryCategory. */
    private synchronized Object industryCategory(Map<String, String> p) {
        return LocalServer.mydj(200, "成功", new ArrayList<>(industries));
    }

    // ---- seed files ----

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rows(JSONObject seed, String key) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object row : seed.getJSONArray(key)) {
            rows.add(new LinkedHashMap<>((Map<String, Object>) row));
        }
        return rows;
    }

    /** The text of a data file of the server: from the class path, else from stubs/server/server. */
    static String seed(String name) {
        try (InputStream in = DataRoutes.class.getResourceAsStream(name)) {
            if (in != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
            return new String(Files.readAllBytes(new File("stubs/server/server", name).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the server's data file " + name, e);
        }
    }

    /** A whole number the app sent; 0 when missing or not a number. */
    static int toInt(String s) {
        Integer value = integer(s);
        return value == null ? 0 : value;
    }

    /** A whole number the app sent; null when missing or not a number. */
    static Integer integer(String s) {
        try {
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A long number the app sent; null when missing or not a number. */
    static Long longValue(String s) {
        try {
            return s == null ? null : Long.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The objects of a JSON array of the seed data (none for a missing array). */
    static List<JSONObject> objects(JSONArray array) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.size(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    /** A PNG of a QR code of text: the codes that the app shows to be scanned. */
    static LocalServer.Bytes qrCode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            return png(image);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    static LocalServer.Bytes png(BufferedImage image) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new LocalServer.Bytes("image/png", png.toByteArray());
    }
}
