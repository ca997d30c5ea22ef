// Stand-in for Phoenix's com.guoxiaoxing.phoenix.compress.video.format.MediaFormatStrategy (not served): the output format choice (ignored by the stand-in compressor).
package com.guoxiaoxing.phoenix.compress.video.format;

public interface MediaFormatStrategy {
}
