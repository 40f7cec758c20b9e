// Stand-in for the unserved library Luban (top.zibin.luban): scales and re-encodes images with utilcodex ImageUtils.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;
    private final Context context;
    private final List<File> files = new ArrayList<>();

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        files.add(file);
        return this;
    }

    public List<File> get() throws IOException {
        List<File> result = new ArrayList<>();
        // Every file is compressed here, while Luban by default returns files under 100 KB
        // unchanged.
        for (File file : files) result.add(compress(file));
        return result;
    }

    private File compress(File file) throws IOException {
        Bitmap bitmap = ImageUtils.getBitmap(file, MAX_SIDE, MAX_SIDE);
        if (bitmap == null) throw new IOException("Not an image: " + file);
        int degree = ImageUtils.getRotateDegree(file.getAbsolutePath());
        if (degree > 0) bitmap = ImageUtils.rotate(bitmap, degree, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, true);
        // Output goes to cache/luban rather than to Luban's luban_disk_cache.
        File out = new File(new File(context.getCacheDir(), "luban"), System.currentTimeMillis() + "_" + file.getName() + ".jpg");
        if (!ImageUtils.save(bitmap, out, Bitmap.CompressFormat.JPEG, QUALITY, true)) throw new IOException("Cannot write " + out);
        return out;
    }
}
