package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;

// A particle's copy of one image.
public class pFrames extends Frame {
	public pFrames(Bitmap mimagem) {
		super(mimagem);
	}
}
