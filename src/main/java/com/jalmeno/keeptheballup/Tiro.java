package com.jalmeno.keeptheballup;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Tiro {
	private Paint paint = new Paint();
	private Caminho mCam = new Caminho();

	private short raio;
	private int origem_x, origem_y, alvo_x, alvo_y;
	private double alcance;
	private boolean ativo, destruido, resposta;

	public Tiro() {
		raio = (short) (Principal.dmx / 100 * 3 / 2);
		paint.setStyle(Paint.Style.FILL);
		paint.setARGB(255, 255, 255, 255);
		paint.setAntiAlias(true);
		paint.setShader(null);
	}

	// Flies from (x, y) toward (mx, my), with no gravity.
	public void Criar(int x, int y, int mx, int my) {
		origem_x = x;
		origem_y = y;
		alvo_x = mx;
		alvo_y = my;
		alcance = Math.hypot(mx - x, my - y);
		mCam.SetPosicao(x, y);
		mCam.SetVelocidade(1500);
		mCam.Iniciar(mx, my);
		destruido = false;
		ativo = true;
	}

	public void Atualizar() {
		if (ativo) {
			// Bursts a frame after reaching the touched point, so that it can still hit there, or
			// on leaving the screen.
			if (Percorrido() >= alcance || PosicaoX() < 0 || PosicaoX() > Principal.dmx
					|| PosicaoY() < 0 || PosicaoY() > Principal.dmy) {
				ativo = false;
				destruido = true;
			} else {
				mCam.Atualizar();
				if (Percorrido() > alcance)
					mCam.SetPosicao(alvo_x, alvo_y);
			}
		}
	}

	private double Percorrido() {
		return Math.hypot(PosicaoX() - origem_x, PosicaoY() - origem_y);
	}

	// Stops the shot with no burst.
	public void Desativar() {
		ativo = false;
	}

	public void Pausar() {
		mCam.Pausar();
	}

	public void Despausar() {
		mCam.Despausar();
	}

	// Read and clear: each burst is reported only once.
	public boolean Destruido() {
		resposta = destruido;
		destruido = false;
		return resposta;
	}

	public boolean Ativo() {
		return ativo;
	}

	public int PosicaoX() {
		return (int) mCam.GetPosicaoX();
	}

	public int PosicaoY() {
		return (int) mCam.GetPosicaoY();
	}

	public int Raio() {
		return raio;
	}

	public void Draw(Canvas canvas) {
		if (ativo) {
			canvas.drawCircle(mCam.GetPosicaoX(), mCam.GetPosicaoY(), raio, paint);
		}
	}
}
