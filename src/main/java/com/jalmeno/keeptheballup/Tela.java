package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.ArrayList;

/**
 * What the screens and buttons share: their images, laid out by Dispor once the last one is
 * added, each a button when its result is above 0.
 */
public class Tela {
	protected ArrayList<Frame> _imagem = new ArrayList<Frame>();
	protected Rect[] area;
	private int[] resultados;
	private int resultado;

	// One result for each image, in the order they are added.
	public Tela(int... mresultados) {
		resultados = mresultados;
		area = new Rect[mresultados.length];
	}

	public void AdicionarImagem(Bitmap mimagem) {
		_imagem.add(new Frame(mimagem));
		if (_imagem.size() == resultados.length)
			Dispor();
	}

	protected void Dispor() {
	}

	// Places image i with its top at y, centred on x.
	protected void Colocar(int i, int x, int y) {
		Bitmap imagem = _imagem.get(i).imagem;
		int esquerda = x - imagem.getWidth() / 2;
		area[i] = new Rect(esquerda, y, esquerda + imagem.getWidth(), y + imagem.getHeight());
	}

	protected int Largura(int i) {
		return _imagem.get(i).imagem.getWidth();
	}

	public void Iniciar() {
		resultado = 0;
	}

	// Whether a button was hit; Resultado() tells which.
	public boolean Clique(int x, int y) {
		resultado = 0;
		for (int i = 0; i < area.length; i++)
			if (resultados[i] > 0 && area[i] != null && area[i].contains(x, y))
				resultado = resultados[i];
		return resultado > 0;
	}

	public int Resultado() {
		return resultado;
	}

	// Clears the result after the frame that read it.
	public void Atualizar() {
		resultado = 0;
	}

	public void DestruirImagens() {
		_imagem.clear();
	}

	public void Draw(Canvas canvas) {
		for (int i = 0; i < _imagem.size(); i++)
			canvas.drawBitmap(_imagem.get(i).imagem, area[i].left, area[i].top, null);
	}
}
