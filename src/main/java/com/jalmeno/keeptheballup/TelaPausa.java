/*
 * Places HOME and RESUME side by side at a third and two thirds across, just above mid-height.
 */
package com.jalmeno.keeptheballup;

// HOME (1) and RESUME (2).
public class TelaPausa extends Tela {
	public TelaPausa() {
		super(1, 2);
	}

	@Override
	protected void Dispor() {
		int y = Principal.dmy / 2 - Principal.dmx / 10;
		Colocar(0, Principal.dmx / 3, y);
		Colocar(1, Principal.dmx * 2 / 3, y);
	}
}
