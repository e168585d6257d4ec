/*
 * Checks that the app opens on the home screen with scores stored beforehand. Also checks that the
 * view's own loop thread runs the game from a touch and stops when the surface is destroyed. The
 * first test also writes the rendered home screen to a PNG file.
 */
package com.jalmeno.keeptheballup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

// The README's start command: Principal launched to its home screen, saved as target/tela-inicial.png.
public class IniciarTest extends Jogo {
	@Override
	public void iniciar() throws Exception {
		// Written before super.iniciar starts Principal; keys 0, 1 and 2 are the three places, and
		// the first test expects 30, 20 and 10 on screen.
		RuntimeEnvironment.getApplication().getSharedPreferences("pontuacao", Context.MODE_PRIVATE)
				.edit().putInt("0", 30).putInt("1", 20).putInt("2", 10).commit();
		super.iniciar();
	}

	@Test
	public void abreNaTelaInicialComOsRecordesSalvos() throws Exception {
		// One Update and Draw, which also renders the bitmap saved below.
		quadro();
		assertEquals(1, Principal.mControle.Situacao());
		Numeros[] recordes = campo(campo(engine, "mTelaInicial"), "mPontos");
		assertEquals(30, (int) campo(recordes[0], "valor"));
		assertEquals(20, (int) campo(recordes[1], "valor"));
		assertEquals(10, (int) campo(recordes[2], "valor"));
		try (FileOutputStream saida = new FileOutputStream("target/tela-inicial.png")) {
			tela.compress(Bitmap.CompressFormat.PNG, 100, saida);
		}
		System.out.println("Home screen with the top three 30, 20, 10: target/tela-inicial.png");
	}

	@Test
	public void lacoRodaOJogoEnquantoASuperficieExiste() throws Exception {
		SurfaceHolder superficie = shadowOf(view).getFakeSurfaceHolder();
		view.surfaceCreated(superficie);
		// The centre of PLAY, image 1 of the home screen, whose result is 2.
		Rect jogar = ((Tela) campo(engine, "mTelaInicial")).area[1];
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				jogar.centerX(), jogar.centerY(), 0));
		// Here the loop thread handles the touch, not quadro, so the test polls for up to about
		// one second.
		for (int espera = 0; espera < 100 && Principal.mControle.Situacao() != 2; espera++)
			Thread.sleep(10);
		assertEquals(2, Principal.mControle.Situacao());
		view.surfaceDestroyed(superficie);
		// surfaceDestroyed joins the thread, so the thread must be dead by now.
		assertFalse(((Thread) campo(view, "laco")).isAlive());
	}
}
