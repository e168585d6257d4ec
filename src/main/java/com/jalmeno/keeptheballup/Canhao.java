/*
 * Keeps a fixed white filled circle whose size scales with screen width; Iniciar centres it
 * horizontally near the bottom edge and Draw paints it there.
 */
package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Canhao {
	private Bitmap imagem;
	private int x;
	private int y;
	private Paint paint = new Paint();
	private short raio;

	public Canhao() {
		// Integer division truncates at each step: dmx 720 gives 720/100 = 7, times 10 = 70,
		// halved to a radius of 35.
		raio = (short) (Principal.dmx / 100 * 10 / 2);
		paint.setStyle(Paint.Style.FILL);
		paint.setARGB(255, 255, 255, 255);
		paint.setAntiAlias(true);
		paint.setShader(null);
	}

	// Adicione suas imagens
	public void AddImg(Bitmap mimagem) {
		imagem = mimagem;
	}

	// Libere as imagens
	public void DestruirImg() {
		imagem = null;
	}

	public void Iniciar() {
		x = Principal.dmx / 2;
		y = (Principal.dmy - raio) - raio / 3;
	}

	public void Atualizar() {

	}

	public int PosicaoX() {
		return x;
	}

	public int PosicaoY() {
		return y;
	}

	public void Draw(Canvas canvas) {
		canvas.drawCircle(x, y, raio, paint);
	}
}
