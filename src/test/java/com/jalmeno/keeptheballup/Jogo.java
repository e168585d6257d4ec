/*
 * Base for the Robolectric tests. Before each test it resets the shared Controle and the sound
 * flag, starts Principal, and takes its view and engine. quadro runs one Update and Draw onto an
 * offscreen bitmap, toque sends a touch and then plays a frame, and campo reads private fields by
 * reflection. The round helpers build on these, so each test steps time itself instead of using
 * the view's thread.
 */
package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

// Starts Principal as the game does and plays frames as GameEngineView's loop does.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class Jogo {
	ActivityController<Principal> controlador;
	GameEngineView view;
	GameEngine engine;
	Bitmap tela;

	@Before
	public void iniciar() throws Exception {
		// Principal.mControle is static, so each test starts from a fresh one instead of the
		// previous test's scores.
		Principal.mControle = new Controle();
		// Also static; a test that toggled it would silence the tests that run after it.
		SoundManager.mudo = false;
		abrir();
	}

	void abrir() throws Exception {
		controlador = Robolectric.buildActivity(Principal.class).setup();
		view = campo(controlador.get(), "Panel");
		engine = view.gEngine;
		tela = Bitmap.createBitmap(Principal.dmx, Principal.dmy, Bitmap.Config.ARGB_8888);
	}

	@SuppressWarnings("unchecked")
	static <T> T campo(Object dono, String nome) throws Exception {
		Class<?> classe = dono instanceof Class ? (Class<?>) dono : dono.getClass();
		while (true) {
			try {
				Field field = classe.getDeclaredField(nome);
				field.setAccessible(true);
				return (T) field.get(dono);
			} catch (NoSuchFieldException e) {
				classe = classe.getSuperclass();
			}
		}
	}

	void quadro() {
		engine.Update();
		engine.Draw(new Canvas(tela));
	}

	void toque(int x, int y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		quadro();
	}

	void tocar(String alvo, int imagem) throws Exception {
		Rect area = ((Tela) campo(engine, alvo)).area[imagem];
		toque(area.centerX(), area.centerY());
	}

	Circulo circulo() throws Exception {
		return campo(engine, "mCirculo");
	}

	boolean tiroNoAr() throws Exception {
		Tiros tiros = campo(engine, "mTiros");
		return tiros._tiro.stream().anyMatch(Tiro::Ativo);
	}

	// PLAY, then a shot at the circle, played until it hits.
	void rodada() throws Exception {
		tocar("mTelaInicial", 1);
		toque(circulo().PosicaoX(), circulo().PosicaoY());
		// Plays frames until the circle's iniciado field becomes true.
		while (!(boolean) campo(circulo(), "iniciado"))
			passo();
	}

	void passo() throws Exception {
		// The sleep lets real time pass, because Caminho and Cronometro move by the wall clock.
		Thread.sleep(10);
		quadro();
	}

	// Keeps the circle up for ms, firing at it whenever it falls into the lower half.
	void jogar(long ms) throws Exception {
		long fim = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < fim) {
			// Fires only when no shot is active, so at most one test shot is in the air.
			if (circulo().PosicaoY() > Principal.dmy / 2 && !tiroNoAr())
				toque(circulo().PosicaoX(), circulo().PosicaoY());
			passo();
		}
	}

	// Lets the circle fall until it explodes.
	void explodir() throws Exception {
		while (circulo().Ativo())
			passo();
	}

	int pontos() throws Exception {
		return campo(campo(engine, "mNumeros"), "valor");
	}
}
