/*
 * Pools shots fired from a single cannon point. Criar reuses the first inactive Tiro, or adds a
 * new one when all are active, so the list only grows. Configurar must set the cannon point before
 * the first Criar. The remaining methods pass update, clear, pause and draw on to every shot.
 */
package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;

public class Tiros {
	public ArrayList<Tiro> _tiro = new ArrayList<Tiro>();

	private Bitmap imagem;
	private int x, y;
	private boolean aproveitar;

	// Adicione suas imagens
	public void AddImg(Bitmap mimagem) {
		imagem = mimagem;
	}

	// Libere as imagens
	public void DestruirImg() {
		imagem = null;
	}

	// Where the shots leave from: the cannon.
	public void Configurar(int mx, int my) {
		x = mx;
		y = my;
	}

	// Fires toward (mx, my), reusing an idle shot as Particulas reuses particles.
	public void Criar(int mx, int my) {
		aproveitar = false;
		// The first inactive shot is taken; a shot still flying is never restarted.
		for (Tiro tiroAtual : _tiro) {
			if (!tiroAtual.Ativo()) {
				tiroAtual.Criar(x, y, mx, my);
				aproveitar = true;
				break;
			}
		}
		if (!aproveitar) {
			final Tiro novoTiro = new Tiro();
			novoTiro.Criar(x, y, mx, my);
			_tiro.add(novoTiro);
		}
	}

	public void Atualizar() {
		for (Tiro tiroAtual : _tiro)
			tiroAtual.Atualizar();
	}

	/**
	 * Deactivated shots stay in the list for later reuse.
	 */
	public void Limpar() {
		for (Tiro tiroAtual : _tiro)
			tiroAtual.Desativar();
	}

	public void Pausar() {
		for (Tiro tiroAtual : _tiro)
			tiroAtual.Pausar();
	}

	public void Despausar() {
		for (Tiro tiroAtual : _tiro)
			tiroAtual.Despausar();
	}

	public void Draw(Canvas canvas) {
		for (Tiro tiroAtual : _tiro)
			tiroAtual.Draw(canvas);
	}
}
