package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

// A number drawn with the digit images 0 to 9.
public class Numeros {
	private Frames mFrames = new Frames();
	private Paint paint = new Paint();
	private int x, y, valor;

	// Digits are added in order, 0 first.
	public void AdicionarImagem(Bitmap mimagem) {
		mFrames.AdicionarImagem(mimagem);
	}

	// x is the centre of the number, y its top.
	public void Localizar(int mx, int my) {
		x = mx;
		y = my;
	}

	public int Ty() {
		return mFrames._frame.get(0).imagem.getHeight();
	}

	public int Posicao_y() {
		return y;
	}

	public void Transparencia(int alfa) {
		paint.setAlpha(alfa);
	}

	public void Configurar(int n) {
		valor = n;
	}

	public void Somar(int n) {
		valor += n;
	}

	public void DrawCenter(Canvas canvas) {
		String digitos = String.valueOf(valor);
		int largura = mFrames._frame.get(0).imagem.getWidth();
		int px = x - digitos.length() * largura / 2;
		for (char digito : digitos.toCharArray()) {
			canvas.drawBitmap(mFrames._frame.get(digito - '0').imagem, px, y, paint);
			px += largura;
		}
	}
}
