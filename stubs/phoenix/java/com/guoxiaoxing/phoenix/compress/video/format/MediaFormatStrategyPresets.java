// Stand-in for Phoenix's com.guoxiaoxing.phoenix.compress.video.format.MediaFormatStrategyPresets (not served): preset strategies.
package com.guoxiaoxing.phoenix.compress.video.format;

public class MediaFormatStrategyPresets {
    public static MediaFormatStrategy createAndroid480pFormatStrategy() {
        return new MediaFormatStrategy() {
        };
    }
}
