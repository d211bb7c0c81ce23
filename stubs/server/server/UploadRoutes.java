/*
 * Stands in for the app server's file upload (part of the local server, see LocalServer); used by
 * the avatar (SettingHeadActivity) and any screen that posts through FileUploadPresenter.
 *
 * Paths served:
 *   uploadFile        multipart parts "file" (one or more images), query bizType; mydj, data =
 *                     [FileUploadInfo {originalFileName, relativePath, allRelativePath}] in the
 *                     order sent. relativePath is "upload/<id>-<name>", allRelativePath the full
 *                     address of the same file on this server.
 *   upload/<id>-<name> the uploaded file's bytes (so Glide can show it)
 */
package server;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UploadRoutes {

    private final LocalServer server;
    /** relativePath -> bytes of every file uploaded so far. */
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private int nextId = 1;

    public UploadRoutes(LocalServer server) {
        this.server = server;
        server.route("uploadFile", this::uploadFile);
    }

    /** The bytes uploaded under relativePath, or null. */
    public synchronized byte[] file(String relativePath) {
        return files.get(relativePath);
    }

    private synchronized Object uploadFile(Map<String, String> p) {
        String paths = p.get("file");
        if (paths == null || paths.isEmpty()) {
            return LocalServer.mydj(LocalServer.FAIL, "请选择文件", null);
        }
        String[] saved = paths.split("\n");
        String[] names = String.valueOf(p.get("file.filename")).split("\n");
        List<Map<String, Object>> infos = new ArrayList<>();
        for (int i = 0; i < saved.length; i++) {
            byte[] data;
            try {
                data = Files.readAllBytes(Paths.get(saved[i]));
            } catch (IOException e) {
                return LocalServer.mydj(LocalServer.FAIL, "上传失败", null);
            }
            String name = i < names.length ? names[i] : "file";
            final String relativePath = "upload/" + (nextId++) + "-" + name.replaceAll("[^\\w.]", "_");
            files.put(relativePath, data);
            final String type = name.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
            server.route(relativePath, q -> new LocalServer.Bytes(type, file(relativePath)));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("originalFileName", name);
            info.put("relativePath", relativePath);
            info.put("allRelativePath", server.url + relativePath);
            infos.add(info);
        }
        return LocalServer.mydj(200, "上传成功", infos);
    }
}
