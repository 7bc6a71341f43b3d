package cn.quadavan.maindriver.util;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * multipart/form-data 表单的手工拼写（分隔符 --my_boundary--）
 */
public class NetUtil {

    private static final String BOUNDARY = "--my_boundary--";
    private static final String LINE = "\r\n";

    private NetUtil() {
    }

    public static void writeStringParams(Map<String, String> params, DataOutputStream ds) throws IOException {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            ds.write(("--" + BOUNDARY + LINE
                    + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE + LINE
                    + entry.getValue() + LINE).getBytes(StandardCharsets.UTF_8));
        }
    }

    public static void writeFileParams(Map<String, File> params, DataOutputStream ds) throws IOException {
        for (Map.Entry<String, File> entry : params.entrySet()) {
            File file = entry.getValue();
            ds.write(("--" + BOUNDARY + LINE
                    + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\"" + file.getName() + "\"" + LINE
                    + "Content-Type: application/octet-stream" + LINE + LINE).getBytes(StandardCharsets.UTF_8));
            try (InputStream in = new FileInputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) ds.write(buf, 0, n);
            }
            ds.write(LINE.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static void paramsEnd(DataOutputStream ds) throws IOException {
        ds.write(("--" + BOUNDARY + "--" + LINE).getBytes(StandardCharsets.UTF_8));
        ds.flush();
    }

    public static String readString(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = is.read(buf)) != -1; ) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }
}
