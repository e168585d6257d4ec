package com.jalmeno.keeptheballup;

public class Caminho {
	private double x, y;
	private double veloc_x, veloc_y;
	private double gravidade;
	private double rapidez;
	private boolean pausa;
	private long ciclo;

	public void SetPosicao(double mx, double my) {
		x = mx;
		y = my;
	}

	/**
	 * The higher the velocidade, the slower the motion. Speed is in pixels per millisecond and
	 * grows with the square root of the screen height, so at 5000 and a gravity of 0.001 a hit
	 * from below lifts the circle about a third of the screen on any screen.
	 */
	public void SetVelocidade(int velocidade) {
		rapidez = Math.sqrt(Principal.dmy) * 130 / velocidade;
	}

	// Pixels per millisecond squared, pulling down.
	public void SetGravidade(double mgravidade) {
		gravidade = mgravidade;
	}

	// Starts moving from the current position toward (mx, my).
	public void Iniciar(double mx, double my) {
		double distancia = Math.hypot(mx - x, my - y);
		veloc_x = 0;
		veloc_y = 0;
		if (distancia > 0) {
			veloc_x = (mx - x) / distancia * rapidez;
			veloc_y = (my - y) / distancia * rapidez;
		}
		pausa = false;
		ciclo = System.currentTimeMillis();
	}

	public void ReverterX() {
		veloc_x = -veloc_x;
	}

	public void ReverterY() {
		veloc_y = -veloc_y;
	}

	// Moves by the time elapsed since the last call, as Particula does.
	public void Atualizar() {
		if (!pausa) {
			double tempo = System.currentTimeMillis() - ciclo;
			x += veloc_x * tempo;
			y += veloc_y * tempo + gravidade * tempo * tempo / 2;
			veloc_y += gravidade * tempo;
		}
		ciclo = System.currentTimeMillis();
	}

	public void Pausar() {
		pausa = true;
	}

	public void Despausar() {
		pausa = false;
		// Restarting the clock stops the time spent paused from turning into one large jump.
		ciclo = System.currentTimeMillis();
	}

	public float GetPosicaoX() {
		return (float) x;
	}

	public float GetPosicaoY() {
		return (float) y;
	}
}
