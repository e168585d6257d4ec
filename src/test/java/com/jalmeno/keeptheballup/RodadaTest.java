/*
 * Plays rounds through the engine and checks shots, hits, scoring, speed-up, the explosion and the
 * trophy by reading private fields. The timings run on the wall clock, so the asserted numbers
 * depend on real sleeps between frames.
 */
package com.jalmeno.keeptheballup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import java.util.List;

import org.junit.Test;

// A round, played through Principal and the engine.
public class RodadaTest extends Jogo {
	boolean tocou(int som) throws Exception {
		// mSoundPool is static, so campo reads it through the class object.
		SoundPool sons = campo(SoundManager.class, "mSoundPool");
		return shadowOf(sons).wasResourcePlayed(som);
	}

	@Test
	public void toqueAtiraDoCanhaoEOTiroExplodeNoFim() throws Exception {
		// PLAY first, image 1 of the home screen.
		tocar("mTelaInicial", 1);
		int alvoX = Principal.dmx / 4, alvoY = Principal.dmy / 2;
		toque(alvoX, alvoY);
		Tiro tiro = ((Tiros) campo(engine, "mTiros"))._tiro.get(0);
		assertTrue(tiro.Ativo());
		// Just after firing, the shot is still near the cannon, in the lowest quarter of the
		// screen.
		assertTrue(tiro.PosicaoY() > Principal.dmy * 3 / 4);
		while (tiro.Ativo())
			passo();
		// Tiro snaps to the target once it passes it, so it bursts exactly on the touched point.
		assertEquals(alvoX, tiro.PosicaoX());
		assertEquals(alvoY, tiro.PosicaoY());
		List<?> particulas = campo(campo(engine, "mParticulas"), "_particula");
		assertTrue(particulas.size() > 30);
	}

	@Test
	public void acertoEmpurraABolaParaLongeDoTiro() throws Exception {
		int y = circulo().PosicaoY();
		rodada();
		passo();
		// After the hit the circle moves up, toward smaller y.
		assertTrue(circulo().PosicaoY() < y);
		assertTrue(tocou(R.raw.impacto));
		// Gravity brings it back down.
		while (circulo().PosicaoY() < y)
			passo();
		assertTrue(circulo().Ativo());
	}

	@Test
	public void pontuacaoSobeUmPorSegundoEnquantoABolaVoa() throws Exception {
		rodada();
		jogar(2500);
		assertTrue(circulo().Ativo());
		// At one point a second, 2.5 seconds of flight give 2 whole points.
		assertEquals(2, pontos());
	}

	@Test
	public void bolaExplodeNaBordaETrocaPausaPorCasa() throws Exception {
		rodada();
		jogar(1500);
		explodir();
		quadro();
		assertTrue(tocou(R.raw.explosao));
		assertTrue(pontos() > 0);
		// A fresh Controle starts its records at zero, so the round's points take first place.
		assertEquals(pontos(), Principal.mControle.PontosA());
		assertFalse((boolean) campo(campo(engine, "mBotaoPausa"), "ativo"));
		assertTrue((boolean) campo(campo(engine, "mBotaoCasa"), "ativo"));
		// A touch anywhere after the explosion brings back an active circle.
		toque(Principal.dmx / 2, Principal.dmy / 2);
		assertTrue(circulo().Ativo());
	}

	@Test
	public void bolaFicaMaisRapidaComORodar() throws Exception {
		rodada();
		Caminho caminho = campo(circulo(), "mCam");
		double rapidez = campo(caminho, "rapidez");
		jogar(2100);
		assertTrue((double) campo(caminho, "rapidez") > rapidez);
	}

	@Test
	public void recordeBatidoMostraOTrofeuPulsando() throws Exception {
		// A record of 1 is beaten within the 2.5-second round, so the trophy must appear and
		// pulse.
		Principal.mControle.PontuouA((short) 1);
		rodada();
		jogar(2500);
		Trofeu trofeu = campo(engine, "mTrofeu");
		assertTrue(trofeu.Ativo());
		assertTrue((boolean) campo(trofeu, "pulsando"));
		explodir();
		assertTrue(trofeu.Ativo());
		assertFalse((boolean) campo(trofeu, "pulsando"));
	}
}
