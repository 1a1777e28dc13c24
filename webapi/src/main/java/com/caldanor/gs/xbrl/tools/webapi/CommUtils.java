/*
 * Static helpers for the web API: a numeric id string, a random UUID string, a blank-string test,
 * the JVM working directory, reading a whole file into a byte array and copying a stream into
 * memory.
 */
package com.caldanor.gs.xbrl.tools.webapi;

import com.sohu.idcenter.IdWorker;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public class CommUtils {
    private CommUtils(){}

    /**
     * Builds a new IdWorker on every call from a value one hour (60*60*1000 = 3,600,000 ms) before
     * the current time, so no worker state is shared between calls; the id is turned into a String
     * by concatenation.
     */
    public static String generateId() {
        long idrnd = System.currentTimeMillis()-(1000*60*60); //1小时
        IdWorker iw = new IdWorker(idrnd);
        return  iw.getId()+"";
    }

    /**
     * 获取GUID
     * @return
     */
    public static String genGUID() {
        return UUID.randomUUID().toString();
    }

    public static boolean isNullOrBlank(String param) {
        // trim() strips leading and trailing characters up to U+0020, so a string of only spaces
        // or tabs counts as blank, just like null or an empty string.
        if (param == null || param.trim().length() == 0) {
            return true;
        }
        return false;
    }

    public static String getFilePath() throws IOException {
        // EISTools builds its temp folder under this directory; nothing here actually throws
        // IOException.
        return System.getProperty("user.dir");
    }

    /***
     * 本地文件转byte[]
     * @param filePath
     * @return
     * @throws IOException
     */
    public  static byte[] fileToByte(String filePath) throws IOException {
        byte[] fileBytes = null;
        FileInputStream fis = null;
        fis = new FileInputStream(filePath);
        try {
            // The array is sized from available() and filled by a single read call; the stream is
            // closed in finally even when reading throws.
            fileBytes = new byte[fis.available()];
            fis.read(fileBytes);
        } finally {
            fis.close();
        }
        return fileBytes;
    }

    public static ByteArrayOutputStream cloneInputStream(InputStream input) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            BufferedInputStream bufferedInputStream = new BufferedInputStream(input);
            BufferedOutputStream byteArrayOutputStream = new BufferedOutputStream(baos);

            byte[] bytes = new byte[1024];
            int len = -1;
            while ((len = bufferedInputStream.read(bytes)) > -1) {
                byteArrayOutputStream.write(bytes, 0, len);
            }
            // The flush pushes bytes still held by the BufferedOutputStream into baos; any
            // exception only prints a stack trace and leads to a null return.
            byteArrayOutputStream.flush();
            return baos;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
