// Stand-in for the XM camera SDK's utils: file helpers.
package com.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class FileUtils {
    public static String filePathFormat(String path) {
        return path == null ? null : path.replaceAll("/+", "/");
    }

    public static String FormetFileSize(long size, int scale) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double v = size;
        int i = 0;
        while (v >= 1024 && i < units.length - 1) {
            v /= 1024;
            i++;
        }
        return new BigDecimal(v).setScale(scale, RoundingMode.HALF_UP).toPlainString() + units[i];
    }

    public static boolean isFileAvailable(String path) {
        File f = path == null ? null : new File(path);
        return f != null && f.isFile() && f.length() > 0;
    }

    public static File createFileByDeleteOldFile(String path) {
        File f = new File(path);
        try {
            if (f.exists()) f.delete();
            if (f.getParentFile() != null) f.getParentFile().mkdirs();
            f.createNewFile();
        } catch (Exception e) {
            return null;
        }
        return f;
    }

    public static boolean delete(String path) {
        return path != null && new File(path).delete();
    }

    public static void deleteFiles(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File c : children) deleteFiles(c);
        file.delete();
    }

    public static void writeSDFile(String path, byte[] data, boolean append) throws IOException {
        File f = new File(path);
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f, append)) {
            out.write(data);
        }
    }
}
