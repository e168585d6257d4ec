package com.jalmeno.keeptheballup;

public class Cronometro {
	private int minimo, maximo, periodo;
	private long inicio, pausa;
	private boolean ativo, pausado;

	public void Configurar(int tempo) {
		Configurar(tempo, tempo);
	}

	// Each Iniciar draws a new period between min and max milliseconds.
	public void Configurar(int min, int max) {
		minimo = min;
		maximo = max;
	}

	public void Iniciar() {
		periodo = minimo + (int) (Math.random() * (maximo - minimo));
		inicio = System.currentTimeMillis();
		ativo = true;
		pausado = false;
	}

	// True once when the period has passed; then the timer idles until the next Iniciar.
	public boolean Pronto() {
		if (ativo && !pausado && System.currentTimeMillis() - inicio >= periodo) {
			ativo = false;
			return true;
		}
		return false;
	}

	public void Desativar() {
		ativo = false;
	}

	public void Pausar() {
		if (!pausado) {
			pausado = true;
			pausa = System.currentTimeMillis();
		}
	}

	// The time spent paused is not counted.
	public void Despausar() {
		if (pausado) {
			pausado = false;
			inicio += System.currentTimeMillis() - pausa;
		}
	}
}
