// Stand-in for Phoenix's com.guoxiaoxing.phoenix.compress.video.VideoCompressor (not served): no transcoding, the source video is copied unchanged to the output path.
package com.guoxiaoxing.phoenix.compress.video;

import com.guoxiaoxing.phoenix.compress.video.format.MediaFormatStrategy;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompressor {
    public static VideoCompressor with() {
        return new VideoCompressor();
    }

    /** Returns the output path. */
    public String syncTranscodeVideo(String srcPath, String destPath, MediaFormatStrategy strategy) throws IOException {
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(destPath)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        return destPath;
    }
}
