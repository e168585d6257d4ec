/*
 * Lays out the home screen from its seven images and draws the three saved scores beside their
 * medals. Every Numeros receives every digit image. Iniciar reloads the scores from
 * Principal.mControle each time the screen is shown.
 */
package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;
import android.graphics.Canvas;

// Title, the top three with their medals, and PLAY (2), EXIT (1) and MORE (3).
public class TelaInicial extends Tela {
	private Numeros[] mPontos = { new Numeros(), new Numeros(), new Numeros() };

	// Images: titulo, bt_reiniciar, bt_sair, bt_mais, medalha1, medalha2, medalha3.
	public TelaInicial() {
		super(0, 2, 1, 3, 0, 0, 0);
	}

	public void AdicionarImagemNum(Bitmap mimagem) {
		for (Numeros numeros : mPontos)
			numeros.AdicionarImagem(mimagem);
	}

	@Override
	protected void Dispor() {
		// For a 480 by 800 screen: the title top sits at 80, the first medal row 48 below the
		// title's bottom, the rows 60 + 24 = 84 apart, and the buttons 24 further down.
		int w = Principal.dmx;
		int y = Principal.dmy / 10;
		Colocar(0, w / 2, y);
		y = area[0].bottom + w / 10;
		for (int i = 0; i < 3; i++) {
			Colocar(4 + i, w * 3 / 8, y);
			mPontos[i].Localizar(w * 5 / 8, y);
			y += w / 8 + w / 20;
		}
		y += w / 20;
		Colocar(1, w / 5, y);
		Colocar(3, w / 2, y);
		Colocar(2, w * 4 / 5, y);
	}

	@Override
	public void Iniciar() {
		super.Iniciar();
		mPontos[0].Configurar(Principal.mControle.PontosA());
		mPontos[1].Configurar(Principal.mControle.PontosB());
		mPontos[2].Configurar(Principal.mControle.PontosC());
	}

	@Override
	public void Draw(Canvas canvas) {
		super.Draw(canvas);
		for (Numeros numeros : mPontos)
			numeros.DrawCenter(canvas);
	}
}
