/*
 * Keeps bitmaps in the order they are added, so a list index picks one.
 */
package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class Frames {
	public ArrayList<Frame> _frame = new ArrayList<Frame>();

	public void AdicionarImagem(Bitmap mimagem) {
		_frame.add(new Frame(mimagem));
	}
}
