/*
 * Models the target ball: it waits at mid-screen until Atingido first sends it along its Caminho
 * path, and touching any screen edge makes it inactive and flags one destruction. A 2000 timer,
 * restarted on each expiry, lowers the velocity value handed to the path. Iniciar resets the whole
 * state for a new round, while Limpar only re-centres the ball.
 */
package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Circulo {
	// Variaveis
	private Bitmap imagem;
	private Paint paint = new Paint();
	private Cronometro mCron = new Cronometro();
	private Caminho mCam = new Caminho();

	private int velocidade, vel;
	private short raio;
	private boolean resposta, iniciado, destruido, ativo;

	// Construtor
	public Circulo() {
		// The radius is 21% of the width, truncated: dmx 720 gives 7 * 21 = 147, halved to 73.
		raio = (short) (Principal.dmx / 100 * 21 / 2);
		paint.setStyle(Paint.Style.FILL);
		paint.setARGB(255, 85, 85, 85);
		paint.setAntiAlias(true);
		paint.setShader(null);

		velocidade = 5000;
		vel = velocidade;
		mCron.Configurar(2000);

		resposta = false;
		destruido = false;
		ativo = true;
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
		vel = velocidade;
		resposta = false;
		destruido = false;
		ativo = true;
		iniciado = false;
		mCam.SetGravidade(0.001);
		mCam.SetPosicao(Principal.dmx / 2, (Principal.dmy / 2) - raio);
		mCam.SetVelocidade(vel);
		mCron.Iniciar();
	}

	public void Atualizar() {
		if (ativo) {
			if (mCron.Pronto()) {
				// The value steps 5000, 4900, ..., 1600, 1500, then stays at 1500 because 1500 is
				// not above 1500.
				if (vel > 1500)
					vel -= 100;
				mCam.SetVelocidade(vel);
				mCron.Iniciar();
			}

			// Before the first hit the path is not advanced, so the ball stays where Iniciar or
			// Limpar put it.
			if (iniciado) {
				mCam.Atualizar();

				// Colisao
				if (mCam.GetPosicaoX() + raio >= Principal.dmx) {
					destruido = true;
					ativo = false;
				} else if (mCam.GetPosicaoX() - raio <= 0) {
					destruido = true;
					ativo = false;
				} else if (mCam.GetPosicaoY() + raio >= Principal.dmy) {
					destruido = true;
					ativo = false;
				} else if (mCam.GetPosicaoY() - raio <= 0) {
					destruido = true;
					ativo = false;
				}
			}
		}
	}

	// Pausar
	public void Pausar() {
		mCam.Pausar();
	}

	// Despausar
	public void Despausar() {
		mCam.Despausar();
	}

	// Limpar
	public void Limpar() {
		iniciado = false;
		mCam.SetPosicao(Principal.dmx / 2, (Principal.dmy / 2) - raio);
	}

	public void Atingido(int x, int y) {
		if (!iniciado) {
			iniciado = true;
		}
		mCam.Iniciar(x, y);
		mCam.ReverterX();
		mCam.ReverterY();
	}

	// Destruido (booleano) get
	public boolean Destruido() {
		// This is a read-once flag: it returns true a single time per destruction and then clears,
		// so callers react only once.
		resposta = destruido;
		destruido = false;
		return resposta;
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

	// Ativo (booleano) get
	public boolean Ativo() {
		return ativo;
	}

	// Draw
	public void Draw(Canvas canvas) {
		if (ativo) {
			canvas.drawCircle(mCam.GetPosicaoX(), mCam.GetPosicaoY(), raio,
					paint);
		}
	}
}
