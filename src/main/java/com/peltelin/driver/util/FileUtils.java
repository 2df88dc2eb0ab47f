/*
 * Static file helpers built on java.io and the DriverApp ContentResolver. They save a stream or a
 * byte array to a path, open a content Uri or resolve it to a path, and prune a cache directory by
 * file age and size. Failures are mostly absorbed: callers get false, null or nothing back instead
 * of an exception.
 */
package com.peltelin.driver.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.peltelin.driver.app.DriverApp;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * 文件操作类
 */
public abstract class FileUtils {

    /**
     * 将FileInputStream转存到文件里
     *
     * @param url   文件路径
     * @param input FileInputStream
     * @return 是否保存成功
     */
    public static boolean saveStreamToFile(String url, InputStream input) {
        // A null or empty path and a null stream are rejected before any file is created or
        // truncated.
        if (url == null || url.length() <= 0 || input == null) {
            return false;
        }

        try {
            // FileOutputStream creates or truncates the target. The finally closes it even when
            // the copy fails, and any exception maps to false.
            FileOutputStream fos = new FileOutputStream(url);
            try {
                StreamUtils.copy(input, fos);
            } finally {
                StreamUtils.closeQuietly(fos);
            }
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    public static void writeBytes(Uri uri, byte[] data) {
        // The destination is the Uri's path on the local file system. IOExceptions are printed and
        // swallowed, so the caller gets no signal of failure.
        String dest = uri.getPath();
        BufferedOutputStream stream = null;

        try {
            stream = new BufferedOutputStream(new FileOutputStream(dest));
            stream.write(data);
            stream.flush();
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing again here covers the case where write or flush threw before the explicit
            // close.
            StreamUtils.closeQuietly(stream);
        }
    }

    /**
     * 通过应用的ContentResolver打开{@code uri}对应的输入流
     *
     * @param uri
     * @return 输入流，文件不存在时返回null
     */
    public static InputStream openInputStream(Uri uri) {
        try {
            return DriverApp.getInstance()
                    .getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            // A missing file yields null, so callers must null-check rather than catch.
            return null;
        }
    }

    public static String getFilePathFromUri(Uri uri) {
        // file Uris map straight to their path without a query.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }

        Cursor cursor = DriverApp.getInstance().getContentResolver().query(uri, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            try {
                // Reads the column at index 1 of the first row. The finally closes the cursor on
                // this path.
                return cursor.getString(1);
            } finally {
                cursor.close();
            }
        }
        // Reached when the cursor is null or has no rows; an empty cursor still has to be closed.
        if (cursor != null) {
            cursor.close();
        }

        return null;
    }

    /**
     * 清除修改时间距今超过{@code maxTime}的文件，大于10M的文件重命名为原路径加"-1.txt"
     *
     * @param root    需要清理的目录
     * @param maxTime 毫秒
     */
    public static void trimCacheDir(File root, final long maxTime) {
        // A missing root is a no-op. A root that is a plain file is deleted, and the listing below
        // then finds nothing and returns.
        if (root == null || !root.exists()) {
            return;
        }

        if (root.isFile()) {
            root.delete();
        }

        clearIfExpired(root, maxTime);

        File[] files = root.listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                continue;
            }

            // With maxTime 86400000, a file modified 25 hours ago is deleted here. The size check
            // below then reads length 0 for it and leaves it alone.
            long ct = TimeUtils.currentTimeMillis();
            if (ct - file.lastModified() > maxTime) {
                file.delete();
            }
            String filePath = file.getAbsolutePath();
            // length/1024 is in KB, so the threshold is over 10240 KB. For example, an 11 MB
            // foo.log becomes foo.log-1.txt, replacing any older foo.log-1.txt. Files already
            // ending in -1.txt are not renamed again.
            if (file.length() / 1024 > (10 * 1024) && !filePath.endsWith("-1.txt")) {
                String tempPath = filePath + "-1.txt";
                File temp = new File(tempPath);
                if (temp.exists() && temp.isFile()) {
                    temp.delete();
                }
                if (file.exists()) {
                    file.renameTo(temp);
                }
            }
        }
    }

    /**
     * 统计目录下各文件的大小（KB）
     */
    private static void collectFileSizes(File root) {
        File[] fileNames = root.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file != null && file.isFile();
            }
        });
        if (fileNames == null) {
            return;
        }
        HashMap<String, Long> sizes = new HashMap<String, Long>();
        for (File file : fileNames) {
            if (file == null || file.isDirectory()) {
                continue;
            }
            long length = file.length();
            String name = file.getName();
            sizes.put(name, length / 1024);
        }
    }

    private static void clearIfExpired(File root, final long maxTime) {
        if (root == null || !root.isDirectory()) {
            return;
        }

        File[] items = root.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                if (file == null || !file.isFile()) {
                    return false;
                }
                long ct = TimeUtils.currentTimeMillis();
                return (ct - file.lastModified() > maxTime);
            }
        });

        if (items == null || items.length == 0) {
            return;
        }

        collectFileSizes(root);
    }
}
