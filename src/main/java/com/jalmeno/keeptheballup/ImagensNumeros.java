package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;

// One digit image, kept by GameEngine until AdicionaNumeros hands them on.
public class ImagensNumeros extends Frame {
	public ImagensNumeros(Bitmap mimagem) {
		super(mimagem);
	}
}
