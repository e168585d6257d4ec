package com.jalmeno.keeptheballup;

public class Colisao {
	// Whether two circles touch or overlap.
	public boolean Testar(int x1, int y1, int r1, int x2, int y2, int r2) {
		long dx = x1 - x2, dy = y1 - y2, r = r1 + r2;
		return dx * dx + dy * dy <= r * r;
	}
}
