/*
 * Holds one bitmap, the unit that Frames and Tela keep in lists.
 */
package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;

public class Frame {
	public Bitmap imagem;

	public Frame(Bitmap mimagem) {
		imagem = mimagem;
	}
}
