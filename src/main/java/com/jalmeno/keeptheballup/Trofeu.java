/*
 * Draws one image at a set spot and stays hidden until Ativar. While pulsing, Atualizar moves its
 * alpha by 5 per call and turns back at the limits; Parar holds it at the maximum.
 * LimitesTransparencia must run before Ativar, which starts from the maximum.
 */
package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

// The record trophy: hidden, shown pulsing, or shown still.
public class Trofeu {
	private Bitmap imagem;
	private Paint paint = new Paint();
	private int x, y;
	private int minimo, maximo, transparencia, passo;
	private boolean ativo, pulsando;

	public void AdicionarImagem(Bitmap mimagem) {
		imagem = mimagem;
	}

	public void Localizar(int mx, int my) {
		x = mx;
		y = my;
	}

	public int Tx() {
		return imagem.getWidth();
	}

	public int Ty() {
		return imagem.getHeight();
	}

	public void LimitesTransparencia(int min, int max) {
		minimo = min;
		maximo = max;
	}

	// Shows it, pulsing between the two alphas.
	public void Ativar() {
		ativo = true;
		pulsando = true;
		transparencia = maximo;
		passo = -5;
	}

	public void Parar() {
		pulsando = false;
		transparencia = maximo;
	}

	public void Transparencia(int alfa) {
		transparencia = alfa;
	}

	public void Desativar() {
		ativo = false;
		pulsando = false;
	}

	public boolean Ativo() {
		return ativo;
	}

	// One step of the pulse a frame.
	public void Atualizar() {
		if (pulsando) {
			transparencia += passo;
			// With limits 100 and 255 the alpha goes 255, 250, and so on down to 100, then back
			// up. When the range is not a multiple of 5, the alpha overshoots a limit by less than
			// 5 before turning.
			if (transparencia <= minimo || transparencia >= maximo)
				passo = -passo;
		}
	}

	public void Draw(Canvas canvas) {
		if (ativo) {
			paint.setAlpha(transparencia);
			canvas.drawBitmap(imagem, x, y, paint);
		}
	}
}
