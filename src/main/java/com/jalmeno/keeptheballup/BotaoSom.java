package com.jalmeno.keeptheballup;

import android.graphics.Canvas;

// Switches sound off and on, in the top right corner; images bt_som, then bt_som_mudo.
public class BotaoSom extends Tela {
	public BotaoSom() {
		super(1, 1);
	}

	@Override
	protected void Dispor() {
		Colocar(0, Principal.dmx - Principal.dmx / 40 - Largura(0) / 2, Principal.dmx / 40);
		Colocar(1, Principal.dmx - Principal.dmx / 40 - Largura(1) / 2, Principal.dmx / 40);
	}

	@Override
	public boolean Clique(int x, int y) {
		if (super.Clique(x, y)) {
			SoundManager.mudo = !SoundManager.mudo;
			return true;
		}
		return false;
	}

	// Shows the image of the current state.
	@Override
	public void Draw(Canvas canvas) {
		int i = SoundManager.mudo ? 1 : 0;
		canvas.drawBitmap(_imagem.get(i).imagem, area[i].left, area[i].top, null);
	}
}
