package com.example.gaowen38.utils.glide;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Decodes large images down until they just cover the target size; small ones are never enlarged.
 */
public class CustomDownsampleStrategy extends DownsampleStrategy {

    @Override
    public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        // Scales so both sides still cover the request, e.g. 4000x3000 into 400x400 gives max(0.1,
        // 0.133) = 0.133; the cap at 1 keeps small images unenlarged.
        return Math.min(1f, Math.max(requestedWidth / (float) sourceWidth, requestedHeight / (float) sourceHeight));
    }

    @Override
    public SampleSizeRounding getSampleSizeRounding(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        // QUALITY rounds the sample size so the decoded image stays at least the requested size.
        return SampleSizeRounding.QUALITY;
    }
}
