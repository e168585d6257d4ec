package com.jalmeno.keeptheballup;

import android.graphics.Canvas;

// The in-game pause button, in the top left corner; Resultado() is 1 after a click on it.
public class BotaoPausa extends Tela {
	private boolean ativo = true;

	public BotaoPausa() {
		super(1);
	}

	@Override
	protected void Dispor() {
		Colocar(0, Principal.dmx / 40 + Largura(0) / 2, Principal.dmx / 40);
	}

	public void Ativar() {
		ativo = true;
	}

	public void Desativar() {
		ativo = false;
	}

	// Only the shown button takes a click.
	@Override
	public boolean Clique(int x, int y) {
		Atualizar();
		return ativo && super.Clique(x, y);
	}

	@Override
	public void Draw(Canvas canvas) {
		if (ativo)
			super.Draw(canvas);
	}
}
