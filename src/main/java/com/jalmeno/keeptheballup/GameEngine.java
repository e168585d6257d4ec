/*
 * Runs the game as a state machine keyed on Principal.mControle.Situacao(): Update and Draw both
 * branch on the same four values, with 2 running play, 1 the start screen, 3 the pause screen and
 * 4 the extra screen. Touches are only recorded by HandleTouch, and each Update consumes them
 * through mClique.Ocorrido. Images are routed by key through AdicionaImagem, digit images are
 * buffered until AdicionaNumeros, and Configurar sets up timers and layout before play. During
 * play the engine wires shots, ball, particles, score and trophy together.
 */
package com.jalmeno.keeptheballup;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.ArrayList;

public class GameEngine {
	private boolean clicoubotao, iniciado;

	private int contador;

	private Clique mClique = new Clique();
	private Cronometro mCronometro = new Cronometro();
	private Cronometro mCron = new Cronometro();
	private Circulo mCirculo = new Circulo();
	private Circulo mCirculoaz = new Circulo();
	private Tiros mTiros = new Tiros();
	private Colisao mColisao = new Colisao();
	private Particulas mParticulas = new Particulas();
	private Canhao mCanhao = new Canhao();
	private Textura mTextura = new Textura();
	private Numeros mNumeros = new Numeros();
	private Trofeu mTrofeu = new Trofeu();
	private BotaoPausa mBotaoPausa = new BotaoPausa();
	private BotaoCasa mBotaoCasa = new BotaoCasa();
	private BotaoSom mBotaoSom = new BotaoSom();
	private TelaInicial mTelaInicial = new TelaInicial();
	private TelaPausa mTelaPausa = new TelaPausa();
	private TelaMaisJogos mTelaMaisJogos = new TelaMaisJogos();

	/**
	 * Digit images wait here until AdicionaNumeros hands them to both the score display and the
	 * start screen.
	 */
	private ArrayList<ImagensNumeros> _imagemnum = new ArrayList<ImagensNumeros>();

	Context context;

	public GameEngine(Context contextS) {
		context = contextS;
	}

	// Inicializacao
	public void Init(Resources resources) {

	}

	public void AdicionaImagem(String alvo, Bitmap imagem) {

		// Each key routes the image to one component, and a key that matches no branch is ignored.
		if (alvo == "numeros") {
			_imagemnum.add(new ImagensNumeros(imagem));
		} else if (alvo == "telainicial") {
			mTelaInicial.AdicionarImagem(imagem);
		} else if (alvo == "botaopausa") {
			mBotaoPausa.AdicionarImagem(imagem);
		} else if (alvo == "botaocasa") {
			mBotaoCasa.AdicionarImagem(imagem);
		} else if (alvo == "botaosom") {
			mBotaoSom.AdicionarImagem(imagem);
		} else if (alvo == "telapausa") {
			mTelaPausa.AdicionarImagem(imagem);
		} else if (alvo == "telamaisjogos") {
			mTelaMaisJogos.AdicionarImagem(imagem);
		} else if (alvo == "textura") {
			mTextura.AddImg(imagem);
		} else if (alvo == "trofeu") {
			mTrofeu.AdicionarImagem(imagem);
		} else if (alvo == "circulo") {
			mCirculo.AddImg(imagem);
		} else if (alvo == "tiro") {
			mTiros.AddImg(imagem);
		} else if (alvo == "particulaazul") {
			mParticulas.AddImgAzul(imagem);
		} else if (alvo == "particulaverm") {
			mParticulas.AddImgAmar(imagem);
		} else if (alvo == "circuloazul") {
			mCanhao.AddImg(imagem);
		}
	}

	public void AdicionaNumeros() {
		// Images are passed in the order they were registered, so the "numeros" images must all be
		// added before this runs.
		for (ImagensNumeros imagemAtual : _imagemnum) {
			mNumeros.AdicionarImagem(imagemAtual.imagem);
			mTelaInicial.AdicionarImagemNum(imagemAtual.imagem);
		}
	}

	// Configuracao inicial dos elementos
	public void Configurar() {
		// The 1000 timer paces one score point per tick, and the 3000 timer delays the ball's
		// respawn after it is destroyed.
		mCronometro.Configurar(1000);
		mCron.Configurar(3000);
		mTextura.MudarCor();
		Principal.mControle.Iniciar();
		mTelaInicial.Iniciar();

		mCirculo.Iniciar();
		mCanhao.Iniciar();
		// Shots take the cannon's position as their origin, so mCanhao.Iniciar must run first.
		mTiros.Configurar(mCanhao.PosicaoX(), mCanhao.PosicaoY());

		// The score is placed before the trophy because the trophy's y position reads
		// mNumeros.Posicao_y().
		mNumeros.Localizar((Principal.dmx / 2), (mNumeros.Ty() * 2));
		mNumeros.Transparencia(150);
		// The trophy is centred horizontally (dmx/2 minus half its width) and sits 1.25 trophy
		// heights below the score.
		mTrofeu.Localizar(
				(Principal.dmx / 2) - (mTrofeu.Tx() / 2),
				mNumeros.Posicao_y() + mTrofeu.Ty() + (mTrofeu.Ty() / 4));
		mTrofeu.LimitesTransparencia(0, 150);
		mNumeros.Configurar(0);

		iniciado = false;
	}

	public void ConfigurarTelaInicial() {
		mTelaInicial.Iniciar();
	}

	// Clique
	public void HandleTouch(MotionEvent e) {
		// Only ACTION_DOWN is recorded, so moves and releases never produce a click.
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN: // Clique
			mClique.Clicou(e.getX(), e.getY());
			break;
		}
	}

	// Update
	public void Update() {
		if (Principal.mControle.Situacao() == 2) {
			UpdateEmJogo();
		} else if (Principal.mControle.Situacao() == 1) {
			UpdateTelaInicial();
		} else if (Principal.mControle.Situacao() == 3) {
			UpdateTelaPausa();
		} else if (Principal.mControle.Situacao() == 4) {
			UpdateTelaMaisJogos();
		}
	}

	// Atualizacao Em Jogo
	private void UpdateEmJogo() {
		// VERIFICA CLIQUES
		// ----------------------------------------------
		if (mClique.Ocorrido()) {
			// The pause button is tested first, then home, then sound, and a shot is fired only if
			// none of these took the tap.
			clicoubotao = false;
			mBotaoPausa.Clique((int) mClique.x(), (int) mClique.y());
			if (mBotaoPausa.Resultado() == 1) {
				Pausar();
				clicoubotao = true;
			}

			mBotaoCasa.Clique((int) mClique.x(), (int) mClique.y());
			if (mBotaoCasa.Resultado() == 1) {
				Principal.mControle.Pontuou();
				mTelaInicial.Iniciar();
				Principal.mControle.Iniciar();
				mParticulas.Limpar();
				mBotaoCasa.Desativar();
				mBotaoPausa.Ativar();
				clicoubotao = true;
			}

			if (!clicoubotao) {
				if (!mBotaoSom.Clique((int) mClique.x(), (int) mClique.y())) {
					mTiros.Criar((int) mClique.x(), (int) mClique.y());
					// Tapping while the ball is gone respawns it at once and cancels the pending
					// 3000 respawn timer.
					if (!mCirculo.Ativo()) {
						mCirculo.Iniciar();
						mTextura.MudarCor();
						mTrofeu.Transparencia(150);
						mCron.Desativar();
					}
				}
			}
		}
		// ----------------------------------------------

		// VERIFICA CRONOMETRO
		// ----------------------------------------------
		if (mCronometro.Pronto()) {
			// A point is scored only while the ball is active, and the timer is restarted only
			// here, so scoring stops after the ball is destroyed.
			if (mCirculo.Ativo()) {
				mNumeros.Somar(1);

				Principal.mControle.PontuouNaJogada();
				if (Principal.mControle.PontosA() > 0) {
					if (Principal.mControle.MedalhaNaJogada() == 1) {
						// Desbloqueia Medalha
						if (!mTrofeu.Ativo()) {
							mTrofeu.Ativar();
						}
					}
				}

				mCronometro.Iniciar();
			}
		}
		// ----------------------------------------------

		// VERIFICA CRONOMETRO Cron
		// ----------------------------------------------
		if (mCron.Pronto()) {
			// This respawn path runs when the 3000 timer set at destruction expires without a tap.
			mCirculo.Iniciar();
			mTextura.MudarCor();
			mTrofeu.Transparencia(150);
		}
		// ----------------------------------------------

		// ATUALIZA MOVIMENTACAO
		// ----------------------------------------------
		mCanhao.Atualizar();
		mCirculo.Atualizar();
		// ----------------------------------------------

		// VERIFICA EXPLOSAO DO CIRCULO
		// ----------------------------------------------
		if (mCirculo.Destruido()) {
			CriarParticula(70, (byte) 1, true, mCirculo.PosicaoX(),
					mCirculo.PosicaoY());
			SoundManager.playSound(3, 1);
			iniciado = false;
			Principal.mControle.Pontuou();
			Principal.mControle.ZerarPontosNaJogada();
			mCronometro.Desativar();
			// The scoring timer is stopped and the respawn timer started, so no points accrue
			// until the next round.
			mCron.Iniciar();
			mTrofeu.Parar();
			mBotaoPausa.Desativar();
			mBotaoCasa.Ativar();
		}
		// ----------------------------------------------

		// ATUALIZA MOVIMENTACAO
		// ----------------------------------------------
		mParticulas.Movimentar();
		mTrofeu.Atualizar();

		mTiros.Atualizar();
		// ----------------------------------------------

		// VERIFICA COLISAO DO TIRO
		// ----------------------------------------------
		for (Tiro tiroAtual : mTiros._tiro) {
			if (tiroAtual.Destruido()) {
				CriarParticula(30, (byte) 0, true, tiroAtual.PosicaoX(),
						tiroAtual.PosicaoY());
			}
			if (tiroAtual.Ativo()) {
				CriarParticula(3, (byte) 0, false, tiroAtual.PosicaoX(),
						tiroAtual.PosicaoY());
			}
			if ((tiroAtual.Ativo()) && (mCirculo.Ativo())) {
				if (mColisao.Testar(tiroAtual.PosicaoX(), tiroAtual.PosicaoY(),
						tiroAtual.Raio(), mCirculo.PosicaoX(),
						mCirculo.PosicaoY(), mCirculo.Raio())) {
					// Only the first hit of a round resets the score and starts the scoring timer;
					// iniciado is cleared again when the ball is destroyed or a new game starts.
					if (!iniciado) {
						mBotaoPausa.Ativar();
						mBotaoCasa.Desativar();
						mNumeros.Configurar(0);
						mTrofeu.Desativar();
						mCronometro.Iniciar();
						Principal.mControle.ZerarPontosNaJogada();
						iniciado = true;
					}
					// Atingido runs before Desativar while the shot's coordinates are still used,
					// and the ball is pushed from the point of impact.
					mCirculo.Atingido(tiroAtual.PosicaoX(),
							tiroAtual.PosicaoY());
					CriarParticula(30, (byte) 0, true, tiroAtual.PosicaoX(),
							tiroAtual.PosicaoY());
					CriarParticula(20, (byte) 1, true, tiroAtual.PosicaoX(),
							tiroAtual.PosicaoY());
					tiroAtual.Desativar();

					SoundManager.playSound(1, 1);
				}
			}
		}
		// ----------------------------------------------
	}

	private void UpdateTelaInicial() {
		// VERIFICA CLIQUES
		// ----------------------------------------------
		if (mClique.Ocorrido()) {
			mTelaInicial.Clique((int) mClique.x(), (int) mClique.y());
		}
		// Resultado is read every frame, not only on a tap: 1 finishes the activity, 2 resets
		// every component for a new game, and 3 opens the extra screen.
		if (mTelaInicial.Resultado() == 1) {
			((Activity) context).finish();
		}
		if (mTelaInicial.Resultado() == 2) {
			Principal.mControle.ZerarPontosNaJogada();
			Principal.mControle.Jogar();
			mTextura.MudarCor();
			mNumeros.Configurar(0);
			// Limpar only re-centres the ball and clears its started flag; the round begins when
			// the first shot hits.
			mCirculo.Limpar();
			mCanhao.Iniciar();
			mTiros.Limpar();
			mParticulas.Limpar();
			mCronometro.Desativar();
			mCron.Desativar();
			mTrofeu.Desativar();
			iniciado = false;
		}
		if (mTelaInicial.Resultado() == 3) {
			Principal.mControle.MaisJogos();
			mTelaMaisJogos.Iniciar();
		}

		// ----------------------------------------------

		// ATUALIZA MOVIMENTACAO
		// ----------------------------------------------
		mTelaInicial.Atualizar();
		// ----------------------------------------------
	}

	private void UpdateTelaPausa() {
		// VERIFICA CLIQUES
		// ----------------------------------------------
		if (mClique.Ocorrido()) {
			mTelaPausa.Clique((int) mClique.x(), (int) mClique.y());
		}
		// Choice 1 records the score and returns to the start screen, and choice 2 resumes play
		// through Despausar.
		if (mTelaPausa.Resultado() == 1) {
			Principal.mControle.Pontuou();
			mTelaInicial.Iniciar();
			Principal.mControle.Iniciar();
			mParticulas.Limpar();
		}
		if (mTelaPausa.Resultado() == 2) {
			Principal.mControle.Jogar();
			Despausar();
		}

		mTelaPausa.Atualizar();
	}

	private void UpdateTelaMaisJogos() {
		// VERIFICA CLIQUES
		// ----------------------------------------------
		if (mClique.Ocorrido()) {
			mTelaMaisJogos.Clique((int) mClique.x(), (int) mClique.y());
		}
		if (mTelaMaisJogos.Resultado() == 1) {
			Principal.mControle.Iniciar();
			mTelaInicial.Iniciar();
		}
		if (mTelaMaisJogos.Resultado() == 2) {
			// The chosen option, 1 or 2, is left in Principal.comprar before the activity is
			// finished.
			Principal.comprar = 1;
			((Activity) context).finish();
		}
		if (mTelaMaisJogos.Resultado() == 3) {
			Principal.comprar = 2;
			((Activity) context).finish();
		}
		mTelaMaisJogos.Atualizar();
	}

	/**
	 * Emits qtd particles at the same point, with tipo and ex passed through; contador is a field
	 * that is reset on every call.
	 */
	private void CriarParticula(int qtd, byte tipo, boolean ex, float x, float y) {
		contador = 0;
		while (contador < qtd) {
			mParticulas.Criar(tipo, ex, (int) x, (int) y);
			contador++;
		}
	}

	// Pausar
	public void Pausar() {
		// This freezes the scoring timer, ball, shots and particles, then switches the controller
		// state so Update runs the pause screen.
		mCronometro.Pausar();
		mCirculo.Pausar();
		mTiros.Pausar();
		mParticulas.Pausar();
		mTelaPausa.Iniciar();
		Principal.mControle.Pausar();
	}

	// Despausar
	private void Despausar() {
		mCronometro.Despausar();
		mCirculo.Despausar();
		mTiros.Despausar();
		mParticulas.Despausar();
		Principal.mControle.Jogar();
	}

	// Destruir Imagem
	public void DestruirImagens() {
		mCirculo.DestruirImg();
		mCirculoaz.DestruirImg();
		mTiros.DestruirImg();
		mBotaoPausa.DestruirImagens();
		mBotaoSom.DestruirImagens();
	}

	// Sair
	public void Sair() {
		((Activity) context).finish();
	}

	// Draw
	public void Draw(Canvas c) {
		// Drawing follows painter's order: the background texture first, then particles, ball,
		// shots and cannon, with the score, buttons and trophy drawn last on top.
		if (Principal.mControle.Situacao() == 2) {
			mTextura.draw(c);
			mParticulas.Draw(c);
			mCirculo.Draw(c);
			mTiros.Draw(c);
			mCanhao.Draw(c);
			mNumeros.DrawCenter(c);

			mBotaoPausa.Draw(c);
			mBotaoCasa.Draw(c);
			mBotaoSom.Draw(c);
			mTrofeu.Draw(c);
		} else if (Principal.mControle.Situacao() == 1) {
			mTextura.drawTelaInicial(c);
			mTelaInicial.Draw(c);
		} else if (Principal.mControle.Situacao() == 3) {
			mTextura.draw(c);
			mTelaPausa.Draw(c);
		} else if (Principal.mControle.Situacao() == 4) {
			mTextura.draw(c);
			mTelaMaisJogos.Draw(c);
		}
	}
}
