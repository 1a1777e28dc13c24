/*
 * Converts between images, byte arrays and streams: a BufferedImage to JPEG bytes and back, an
 * InputStream to bytes or an in-memory copy, Base64 text to a stream, and any ImageIO-readable
 * image re-encoded as RGB JPEG. All methods are static and share only the logger. The caller keeps
 * ownership of any stream passed in, since none of these methods closes it, and pgm2jpgIs reuses
 * outputStreamToInputStream to return its JPEG as a stream.
 */
package com.caldanor.gs.xbrl.tools.webapi.EISFolder;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;
import javax.xml.bind.DatatypeConverter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EISImageCommonUtil {

    private static Logger log = LoggerFactory.getLogger(EISImageCommonUtil.class);

    /**
     * 将BufferedImage转换为byte数组
     */
    public static byte[] bufImg2Bytes(BufferedImage original) {
        // 设置转换后图片的格式为jpeg
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        try {
            // ImageIO.write returns false instead of throwing when no jpeg writer fits, so that
            // case becomes an IOException and, like real write errors, is wrapped in an unchecked
            // RuntimeException.
            if (!ImageIO.write(original, "jpeg", bStream)) {
                throw new IOException("没有可写入该图片的jpeg编码器");
            }
        } catch (IOException e) {
            throw new RuntimeException("bugImg读取失败:" + e.getMessage(), e);
        }
        return bStream.toByteArray();
    }

    /**
     * byte数组转BufferedImage
     */
    public static BufferedImage bytes2bufImg(byte[] imgBytes) {
        BufferedImage tagImg = null;
        try {
            // ImageIO.read returns null rather than throwing when no installed reader recognises
            // the bytes, so callers can get null back.
            tagImg = ImageIO.read(new ByteArrayInputStream(imgBytes));
        } catch (IOException e) {
            throw new RuntimeException("bugImg写入失败:" + e.getMessage(), e);
        }
        return tagImg;
    }

    /**
     * @param
     * @Discription: InputStream转byte数组
     **/
    public static byte[] InputStreamtoByteArray(InputStream input) throws Exception {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        BufferedInputStream bufferedInputStream = new BufferedInputStream(input);
        BufferedOutputStream byteArrayOutputStream = new BufferedOutputStream(output);

        byte[] buffer = new byte[1024];
        int n = 0;
        while (-1 != (n = bufferedInputStream.read(buffer))) {
            byteArrayOutputStream.write(buffer, 0, n);
        }
        // The flush is required because BufferedOutputStream keeps chunks in its own 8192-byte
        // buffer; a 3,000-byte input arrives as 1024+1024+952 bytes, all buffered, so without it
        // output would be empty.
        byteArrayOutputStream.flush();
        return output.toByteArray();
    }

    /**
     * @param
     * @Discription: InputStream转byte数组 不关闭流
     **/
    public static byte[] InputStreamtoByte(InputStream input) throws Exception {
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        byte[] buffer = new byte[4096];
        int n = 0;
        // Reads straight from the caller's stream in 4 KB chunks with no buffering wrapper, so no
        // flush step is needed.
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
        }
        return output.toByteArray();
    }

    /**
     * @param
     * @Discription: 将InputStream复制到ByteArrayOutputStream
     **/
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
            // Same flush reason as above; on failure the error is logged and null returned, so
            // callers must check for null.
            byteArrayOutputStream.flush();
            return baos;

        } catch (Exception e) {
            log.error("ByteArrayOutputStream err:" + e.toString());
            return null;
        }
    }

    /**
     * @param
     * @Discription: ByteArrayOutputStream转inputStream
     **/
    public static InputStream outputStreamToInputStream(ByteArrayOutputStream outputStream) throws Exception {
        //将输出流转换为输入流
        InputStream is = null;
        // toByteArray takes a snapshot, so bytes written to outputStream afterwards do not show up
        // in the returned stream; a failure is logged and rethrown wrapped in a checked Exception.
        try {
            is = new ByteArrayInputStream(outputStream.toByteArray());
        } catch (Exception e) {
            log.error("outputStreamToInputStream err:" + e.toString());
            throw new Exception(e);
        }
        return is;
    }

    public static InputStream byteToInputStream(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    public static InputStream converToStream(String imgcontentStr) {
        // Spaces are turned back into '+' before decoding, so Base64 text whose '+' signs became
        // spaces, as URL form decoding does, still parses.
        imgcontentStr = imgcontentStr.replace(" ", "+");
        byte[] stringToByte = DatatypeConverter.parseBase64Binary(imgcontentStr);
        return new ByteArrayInputStream(stringToByte);
    }


    public static byte[] pgm2jpg(InputStream srcInput) throws Exception {
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        // Any format with an installed ImageIO reader is accepted, not only PGM.
        Image img = ImageIO.read(srcInput);
        // Drawing onto a TYPE_INT_RGB canvas of the same size turns grayscale or other colour
        // models into three-channel RGB before JPEG encoding; scaling to the image's own width and
        // height keeps a 640x480 input at 640x480.
        BufferedImage tag = new BufferedImage(img.getWidth(null), img.getHeight(null),
                BufferedImage.TYPE_INT_RGB);
        tag.getGraphics().drawImage(
                img.getScaledInstance(img.getWidth(null), img.getHeight(null), Image.SCALE_SMOOTH), 0,
                0, null);
        ImageIO.write(tag, "jpg", output);

        byte[] filedata = output.toByteArray();
        output.close();

        return filedata;
    }

    public static InputStream pgm2jpgIs(InputStream srcInput) throws Exception {
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        Image img = ImageIO.read(srcInput);
        BufferedImage tag = new BufferedImage(img.getWidth(null), img.getHeight(null),
                BufferedImage.TYPE_INT_RGB);
        tag.getGraphics().drawImage(
                img.getScaledInstance(img.getWidth(null), img.getHeight(null), Image.SCALE_SMOOTH), 0,
                0, null);
        ImageIO.write(tag, "jpg", output);

        // The bytes are copied into the new stream first, so closing output afterwards, a no-op
        // for ByteArrayOutputStream, does not affect the result.
        InputStream inputStream = outputStreamToInputStream(output);
        output.close();
        return inputStream;
    }

}
