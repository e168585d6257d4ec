package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class Textura {
	private Frames mFrames = new Frames();
	private int atual;
	private Rect tela = new Rect(0, 0, Principal.dmx, Principal.dmy);

	// Adicione suas imagens
	public void AddImg(Bitmap mimagem) {
		mFrames.AdicionarImagem(mimagem);
	}

	// Picks another texture at random.
	public void MudarCor() {
		if (mFrames._frame.size() > 1) {
			int nova;
			do {
				nova = (int) (Math.random() * mFrames._frame.size());
			} while (nova == atual);
			atual = nova;
		}
	}

	// Paints the current texture over the whole screen.
	public void draw(Canvas canvas) {
		canvas.drawBitmap(mFrames._frame.get(atual).imagem, null, tela, null);
	}

	public void drawTelaInicial(Canvas canvas) {
		draw(canvas);
	}
}
