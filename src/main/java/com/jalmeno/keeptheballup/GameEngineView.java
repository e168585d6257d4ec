/*
 * Builds the engine, loads the image set for the screen's width into it, passes every touch to it,
 * and drives its update and draw loop on a separate thread. The constructor adds every image
 * before AdicionaNumeros and Configurar run. surfaceCreated starts the thread. surfaceDestroyed
 * stops it by clearing a volatile flag and waiting for the thread to end.
 */
package com.jalmeno.keeptheballup;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Builds the engine with the image set for the screen's width, hands it the touches, and runs
 * its loop on a thread while the surface exists.
 */
public class GameEngineView extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * Target frame time in milliseconds: integer division gives 16, so at most about 62 frames a
	 * second.
	 */
	private static final int QUADRO = 1000 / 60;

	public GameEngine gEngine;

	private Thread laco;
	/**
	 * Volatile so the loop thread sees surfaceDestroyed clear it at its next check.
	 */
	private volatile boolean rodando;

	public GameEngineView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		getHolder().addCallback(this);

		gEngine = new GameEngine(context);
		gEngine.Init(getResources());

		// The largest set not wider than the screen; the ads come in three of the six.
		int conjunto = 240;
		// With Principal.dmx 720, the sizes 240, 320 and 480 fit, so conjunto ends at 480; a
		// screen narrower than 240 still gets 240.
		for (int largura : new int[] { 240, 320, 480, 600, 800, 1080 })
			if (largura <= Principal.dmx)
				conjunto = largura;
		int conjuntoAds = 240;
		// Continuing the example, conjunto 480 gives conjuntoAds 480; conjunto 600 also gives 480,
		// and 1080 gives 800.
		for (int largura : new int[] { 240, 480, 800 })
			if (largura <= conjunto)
				conjuntoAds = largura;

		// Digits go in from 0 to 9, the order in which Numeros indexes them.
		for (int n = 0; n <= 9; n++)
			Adiciona("numeros", conjunto, "num" + n);
		for (int n = 1; n <= 8; n++)
			Adiciona("textura", conjunto, "textura0" + n);
		Adiciona("trofeu", conjunto, "trofeu");
		Adiciona("botaopausa", conjunto, "bt_pausa");
		Adiciona("botaocasa", conjunto, "bt_casa_peq");
		// Two images in the order BotaoSom draws them: sound on, then muted.
		Adiciona("botaosom", conjunto, "bt_som");
		Adiciona("botaosom", conjunto, "bt_som_mudo");
		// The names follow TelaInicial's image order, since Tela lays them out by index once the
		// seventh arrives.
		for (String nome : new String[] { "titulo", "bt_reiniciar", "bt_sair", "bt_mais",
				"medalha1", "medalha2", "medalha3" })
			Adiciona("telainicial", conjunto, nome);
		Adiciona("telapausa", conjunto, "bt_casa");
		Adiciona("telapausa", conjunto, "bt_seta");
		Adiciona("telamaisjogos", conjunto, "bt_casa");
		Adiciona("telamaisjogos", conjuntoAds, "ads_memory");
		Adiciona("telamaisjogos", conjuntoAds, "ads_invaders");

		gEngine.AdicionaNumeros();
		gEngine.Configurar();
	}

	private void Adiciona(String alvo, int conjunto, String nome) {
		Resources resources = getResources();
		// Builds a name such as a480_num3; getIdentifier returns 0 when no drawable has that name.
		int id = resources.getIdentifier("a" + conjunto + "_" + nome, "drawable",
				getContext().getPackageName());
		gEngine.AdicionaImagem(alvo, BitmapFactory.decodeResource(resources, id));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		gEngine.HandleTouch(event);
		return true;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Set before the thread starts so that the first loop check passes.
		rodando = true;
		laco = new Thread() {
			@Override
			public void run() {
				while (rodando) {
					long inicio = System.currentTimeMillis();
					gEngine.Update();
					// lockCanvas returns null when the surface cannot be drawn on; that frame's
					// drawing is then skipped, but Update has already run.
					Canvas canvas = getHolder().lockCanvas();
					if (canvas != null) {
						try {
							gEngine.Draw(canvas);
						} finally {
							// In finally, so the canvas is released even if drawing throws.
							getHolder().unlockCanvasAndPost(canvas);
						}
					}
					// Sleeps only what is left of the frame: an update and draw taking 10 ms
					// leaves a 6 ms sleep, and one that overran does not sleep at all.
					long espera = QUADRO - (System.currentTimeMillis() - inicio);
					if (espera > 0) {
						try {
							sleep(espera);
						} catch (InterruptedException e) {
						}
					}
				}
			}
		};
		laco.start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		rodando = false;
		// join is retried until it completes, so an interrupt cannot let this method return while
		// the loop still runs.
		boolean esperar = true;
		while (esperar) {
			try {
				laco.join();
				esperar = false;
			} catch (InterruptedException e) {
			}
		}
	}
}
