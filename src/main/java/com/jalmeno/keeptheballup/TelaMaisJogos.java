package com.jalmeno.keeptheballup;

// HOME (1) and the two other games (2 and 3), in a column.
public class TelaMaisJogos extends Tela {
	public TelaMaisJogos() {
		super(1, 2, 3);
	}

	@Override
	protected void Dispor() {
		int y = Principal.dmy / 5;
		for (int i : new int[] { 1, 2, 0 }) {
			Colocar(i, Principal.dmx / 2, y);
			y = area[i].bottom + Principal.dmx / 10;
		}
	}
}
