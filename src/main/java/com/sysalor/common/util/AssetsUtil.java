/*
 * Copies bundled assets into the app's internal files directory, either one file or a whole folder
 * tree, and can read an asset as a string. The folder copy walks the tree recursively. An asset
 * name that lists no children is treated as a file and streamed out in 2048-byte chunks. Any
 * target that already exists with non-zero length is left untouched, so repeated calls copy only
 * what is missing or empty. IOExceptions are printed and swallowed, and callers get no result
 * signal.
 */
package com.sysalor.common.util;

import android.app.Activity;
import android.content.Context;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import timber.log.Timber;

@SuppressWarnings({"unused", "SpellCheckingInspection"})
public class AssetsUtil {
    /**
     * 拷贝文件夹到Android手机
     *
     * @param context  上下文
     * @param filePath 路径
     */
    public static void copyAssetsDir2Phone(Context context, String filePath) {
        // Example: filePath "fonts" is copied to <filesDir>/fonts under the same relative path.
        String filesDir = context.getFilesDir().getAbsolutePath() + File.separator + filePath;
        copyAssetsDirToPhone(context, filePath, filesDir);
    }

    /**
     * 拷贝文件夹到手机
     *
     * @param context         上下文
     * @param assetFolderName assets目录文件夹名称
     * @param phoneFolderName 手机目录文件夹名称
     */
    public static void copyAssetsDirToPhone(Context context, String assetFolderName, String phoneFolderName) {
        try {
            // A file asset lists no children, which is how the else branch recognises a file to
            // copy.
            String[] fileNameList = context.getAssets().list(assetFolderName);
            if (fileNameList.length > 0) {
                File folderFile = new File(phoneFolderName);
                // Creates any missing parent directories; an existing folder is fine.
                folderFile.mkdirs();
                for (String fileName : fileNameList) {
                    String assetChildFolder = assetFolderName + File.separator + fileName;
                    String phoneChildFolder = phoneFolderName + File.separator + fileName;
                    // Each child call catches its own IOException, so one failed child does not
                    // stop its siblings from being copied.
                    copyAssetsDirToPhone(context, assetChildFolder, phoneChildFolder);
                    assetFolderName = assetChildFolder.substring(0, assetChildFolder.lastIndexOf(File.separator));
                }
            } else {
                File outFile = new File(phoneFolderName);
                // Only a non-empty existing file is skipped; an empty one is written again.
                if (outFile.exists() && outFile.length() != 0) {
                    return;
                }
                InputStream is = context.getAssets().open(assetFolderName);
                FileOutputStream fos = new FileOutputStream(outFile);
                // The stream is read in chunks, so large assets are never held in memory in one
                // piece.
                byte[] buffer = new byte[2048];
                int byteCount;
                try {
                    while ((byteCount = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, byteCount);
                    }
                    fos.flush();
                } catch (IOException e) {
                    // A copy cut short is removed, so a later call copies the asset again.
                    outFile.delete();
                    // Rethrown to the outer catch, where it is printed, and the copy stops there.
                    throw e;
                }
                is.close();
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 拷贝assets文件到手机
     *
     * @param fileName 文件路径命名
     */
    public static void copyAssetsFile2Phone(Activity activity, String fileName) {
        InputStream inputStream;
        FileOutputStream fileOutputStream;
        try {
            // The asset is opened before the existence check, so a missing asset is reported even
            // when the target file already exists.
            inputStream = activity.getAssets().open(fileName);
            // The target keeps the asset's relative name under the files directory; no parent
            // folders are created here.
            File file = new File(activity.getFilesDir().getAbsolutePath() + File.separator + fileName);
            // An existing non-empty copy is kept and the already-opened asset stream is closed.
            if (file.exists() && file.length() != 0L) {
                inputStream.close();
                return;
            }
            fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[2048];
            try {
                while (true) {
                    int byteCount = inputStream.read(buffer);
                    // Read returns -1 only at the end of the asset; that branch flushes, closes
                    // both streams and returns.
                    if (byteCount != -1) {
                        fileOutputStream.write(buffer, 0, byteCount);
                    } else {
                        fileOutputStream.flush();
                        inputStream.close();
                        fileOutputStream.close();
                        return;
                    }
                }
            } catch (IOException e) {
                // A copy cut short is removed, so a later call copies the asset again.
                file.delete();
                throw e;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取Assets文件
     */
    public static String getAssetsFile(Context context, String fileName) {
        BufferedInputStream buffInput = null;
        ByteArrayOutputStream arrOutput = new ByteArrayOutputStream();
        try {
            buffInput = new BufferedInputStream(context.getAssets().open(fileName));
            byte[] buff = new byte[1024 * 4];
            int read = 0;
            // Loops while read returns a positive count; -1 at the end stops it.
            while ((read = buffInput.read(buff)) > 0) {
                arrOutput.write(buff, 0, read);
            }
        } catch (IOException e) {
            Timber.Forest logger = Timber.Forest;
            logger.tag("IOException");
            logger.e(e);
        } finally {
            if (null != buffInput) {
                try {
                    buffInput.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Bytes are decoded with the platform default charset.
        return arrOutput.toString();
    }
}
