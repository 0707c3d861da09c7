/*
 * Keeps downloaded images in a local file cache. loadImage hashes an image URL with md5 into a
 * file name and asks getImageFromLocal for a cached copy. Only on a miss does it fetch the bytes
 * through UserUtil.getImageIs, decode them and hand the bitmap to saveBmpToLocal. Both cache
 * methods place files in the directory chosen by createDir, which prefers external storage and
 * falls back to app-private storage, each only while more than 5 MB is free. The one shared
 * instance holds no state, so every call re-checks storage.
 */
package com.yang.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class CacheManage {
    private static CacheManage cacheManage = null;
 
    public static CacheManage getInstance() {
        if (cacheManage == null) {
            cacheManage = new CacheManage();
        }
        return cacheManage;
    }
 
    private static final String FILE_DIR = "diantao";
    private static final long LOW_STORAGE_THRESHOLD = 1024 * 1024 * 5; // 5m
 
    /**
     * Picks the directory on every call. External storage wins when it is mounted, writable and
     * has more than LOW_STORAGE_THRESHOLD bytes free, and the isInternal flag is then ignored.
     * Otherwise the app's files or cache directory is used if that volume passes the same
     * threshold, and null is returned when neither does.
     */
    public File createDir(Context context, boolean isInternal) {
        File dir = null;
        String storagePath = CacheManage.getExternalStoragePath();
        long availableSpaceSD = CacheManage.getAvailableStorage(storagePath);
        if (storagePath != null && availableSpaceSD > LOW_STORAGE_THRESHOLD) {
            dir = new File(storagePath, FILE_DIR);
            if (!dir.exists()) {
                // Only this single level is created, directly under the external storage root.
                dir.mkdir();
            }
        } else {
 
            long availableSpaceMM = CacheManage.getAvailableStorage(context
                    .getFilesDir().toString());
            if (availableSpaceMM > LOW_STORAGE_THRESHOLD) {
                if (isInternal) {
                    dir = context.getFilesDir();
                } else {
                    dir = context.getCacheDir();
                }
            } else {
                return null;
            }
 
        }
        return dir;
    }
 
    private static String getExternalStoragePath() {
        String dir = null;
        String state = Environment.getExternalStorageState();
        if (state != null && state.equals(Environment.MEDIA_MOUNTED)
                && Environment.getExternalStorageDirectory().canWrite()) {
            dir = Environment.getExternalStorageDirectory().getPath();
        }
 
        return dir;
    }
 
    public static long getAvailableStorage(String path) {
        // A null path, as getExternalStoragePath gives when storage is unusable, counts as zero
        // free bytes, which always fails the threshold check in createDir.
        if (path == null) {
            return 0;
        }
 
        StatFs stat = new StatFs(path);
        // Both counts arrive as int and are widened to long before multiplying, so large volumes
        // do not overflow. For example, 4096-byte blocks times 1,000,000 free blocks is
        // 4,096,000,000 bytes, above the int maximum.
        long blockSize = stat.getBlockSize();
        long blocks = stat.getAvailableBlocks();
        return blockSize * blocks;
    }
 
    public void saveBmpToLocal(Bitmap bm, String uri, Context context) {
        if (bm == null) {
            return;
        }
        File dirs = CacheManage.getInstance().createDir(context, true);
        File file = new File(dirs, uri);
        OutputStream out = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // FileOutputStream truncates any earlier file of the same name, so saving again under
            // the same key overwrites the cached image.
            out = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ioe) {
                }
            }
            // Deleting the file after a failed write keeps a partly written PNG from being found
            // and decoded later by getImageFromLocal.
            file.delete();
 
        }
    }
 
    /**
     * Returns null when the file is missing, cannot be opened, or BitmapFactory cannot decode it.
     */
    public Bitmap getImageFromLocal(String fileName, Context context) {
        Bitmap bmp = null;
 
        File dirs = CacheManage.getInstance().createDir(context, true);
        File file = new File(dirs, fileName);
 
        if (file.exists()) {
            InputStream is = null;
            try {
                is = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                return bmp;
            }
            bmp = BitmapFactory.decodeStream(is);
            try {
                is.close();
            } catch (IOException e) {
            }
        }
 
        return bmp;
    }
 
    public Bitmap loadImage(String imageUrl, Context context) {
        Bitmap bmp = null;
        if (imageUrl == null || imageUrl.equals("")) {
            return null;
        }
        try {
            String fileName = getFileName(imageUrl);
            bmp = getImageFromLocal(fileName, context);
            // A miss goes to the network. saveBmpToLocal returns at once for a null bitmap, so a
            // failed download is never cached.
            if (bmp == null) {
                InputStream is = UserUtil.getImageIs(imageUrl);
                bmp = BitmapFactory.decodeStream(is);
                saveBmpToLocal(bmp, fileName, context);
                if (is != null) {
                    is.close();
                }
            }
        } catch (Exception e) {
            // Any exception is printed, and the method returns whatever bitmap it already had,
            // possibly null.
            e.printStackTrace();
        }
 
        return bmp;
    }
 
    public String getFileName(String key) {
        return md5(key);
    }
 
    /**
     * make image filename from the MD5 hash of the key
     * 
     * @param key
     * @return the hex digest, or an empty string if MD5 is unavailable
     */
    public static String md5(String key) {
        String cacheKey;
        try {
            final MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(key.getBytes());
            cacheKey = new BigInteger(1, mDigest.digest()).toString(16);
            // BigInteger.toString drops leading zeros. For example, a digest whose first byte is
            // 0x0a prints as 31 hex digits, and the one added 0 brings it back to 32.
            if (cacheKey.length() < 32) {
                cacheKey = "0" + cacheKey;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            cacheKey = "";
        }
        return cacheKey;
    }
}
