package com.jalmeno.keeptheballup;

// Written by the UI thread on a touch, read by the game thread on its next Update.
public class Clique {
	private float x, y;
	private boolean ocorrido;

	public synchronized void Clicou(float mx, float my) {
		x = mx;
		y = my;
		ocorrido = true;
	}

	// Read and clear: each touch is reported only once.
	public synchronized boolean Ocorrido() {
		boolean resposta = ocorrido;
		ocorrido = false;
		return resposta;
	}

	public synchronized float x() {
		return x;
	}

	public synchronized float y() {
		return y;
	}
}
