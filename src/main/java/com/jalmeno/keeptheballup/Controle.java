package com.jalmeno.keeptheballup;

/**
 * The game's state (1 home screen, 2 in game, 3 pause, 4 more games), the round's points and the
 * top three, best first.
 */
public class Controle {
	private byte situacao;
	private short pontos;
	private short[] recorde = new short[3];
	// The top three as they stood when the round began.
	private short[] anterior = new short[3];
	private boolean computada = true;

	public void Iniciar() {
		situacao = 1;
	}

	public void Jogar() {
		situacao = 2;
	}

	public void Pausar() {
		situacao = 3;
	}

	public void MaisJogos() {
		situacao = 4;
	}

	public byte Situacao() {
		return situacao;
	}

	public void PontuouNaJogada() {
		pontos++;
		computada = false;
	}

	// Starts a new round.
	public void ZerarPontosNaJogada() {
		pontos = 0;
		computada = true;
		anterior = recorde.clone();
	}

	/**
	 * Enters the round's points into the top three as they stood when the round began, so that
	 * entering them again later in the same round replaces the earlier entry.
	 */
	public void Pontuou() {
		if (!computada) {
			int lugar = MedalhaNaJogada();
			recorde = anterior.clone();
			if (lugar > 0) {
				System.arraycopy(anterior, lugar - 1, recorde, lugar, 3 - lugar);
				recorde[lugar - 1] = pontos;
			}
			computada = true;
		}
	}

	public boolean PontuacaoComputada() {
		return computada;
	}

	// 1, 2 or 3 when the round's points beat that place, else 0.
	public int MedalhaNaJogada() {
		for (int lugar = 0; lugar < 3; lugar++)
			if (pontos > anterior[lugar])
				return lugar + 1;
		return 0;
	}

	public short PontosA() {
		return recorde[0];
	}

	public short PontosB() {
		return recorde[1];
	}

	public short PontosC() {
		return recorde[2];
	}

	public void PontuouA(short mpontos) {
		recorde[0] = mpontos;
	}

	public void PontuouB(short mpontos) {
		recorde[1] = mpontos;
	}

	public void PontuouC(short mpontos) {
		recorde[2] = mpontos;
	}
}
