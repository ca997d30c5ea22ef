/*
 * Identifies an image format by comparing a file's first bytes with fixed signatures, checked in a
 * set order.
 */
package com.example.gaowen38.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

    /** The image's MIME type read from the file's first bytes, e.g. "image/gif"; "" when unknown. */
    public static String getImageType(File file) {
        // Twelve bytes cover the longest check, where "WEBP" starts at offset 8.
        byte[] h = new byte[12];
        int n;
        try (InputStream in = new FileInputStream(file)) {
            n = in.read(h);
        } catch (IOException e) {
            return "";
        }
        // ISO-8859-1 maps each byte to the char of the same value, so the byte signatures compare
        // as strings. A file shorter than a signature simply fails that check, and an empty file
        // gives "".
        String head = n > 0 ? new String(h, 0, n, java.nio.charset.StandardCharsets.ISO_8859_1) : "";
        if (head.startsWith("GIF8")) return "image/gif";
        if (head.startsWith("\u0089PNG")) return "image/png";
        if (head.startsWith("\u00FF\u00D8")) return "image/jpeg";
        if (head.startsWith("RIFF") && head.startsWith("WEBP", 8)) return "image/webp";
        if (head.startsWith("BM")) return "image/bmp";
        return "";
    }
}
