/*
 * Drives the game's screens and buttons by touching numbered areas through the shared test base,
 * then checks the state code from Principal.mControle, whether the activity finishes, the store
 * link it opens, the ball's height, the score and the stored records. Principal.mControle is
 * static, so it outlives an activity restart unless a test replaces it.
 */
package com.jalmeno.keeptheballup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;

import org.junit.Test;

// The screens and buttons, through Principal.
public class TelasTest extends Jogo {
	/**
	 * Reads record slot lugar by reflection, taking the start screen's mPontos array and then that
	 * entry's valor field.
	 */
	int recorde(int lugar) throws Exception {
		Numeros[] recordes = campo(campo(engine, "mTelaInicial"), "mPontos");
		return campo(recordes[lugar], "valor");
	}

	@Test
	public void telaInicialLevaAMaisJogosDeVoltaEAoJogoOuSai() throws Exception {
		tocar("mTelaInicial", 3);
		assertEquals(4, Principal.mControle.Situacao());
		tocar("mTelaMaisJogos", 0);
		assertEquals(1, Principal.mControle.Situacao());
		tocar("mTelaInicial", 1);
		assertEquals(2, Principal.mControle.Situacao());
		tocar("mBotaoPausa", 0);
		tocar("mTelaPausa", 0);
		tocar("mTelaInicial", 2);
		assertTrue(controlador.get().isFinishing());
	}

	@Test
	public void cadaJogoDeMaisJogosAbreSuaLoja() throws Exception {
		for (String jogo : new String[] { "challengeofmemory", "shoottheinvaders" }) {
			tocar("mTelaInicial", 3);
			// Picks the touch area from the first letter: "challengeofmemory" uses area 1 and
			// "shoottheinvaders" uses area 2.
			tocar("mTelaMaisJogos", jogo.startsWith("c") ? 1 : 2);
			assertTrue(controlador.get().isFinishing());
			// The activity is taken through destroy before its started intent is read, and abrir
			// reopens it for the next loop pass.
			controlador.pause().stop().destroy();
			assertEquals("market://details?id=com.jalmeno." + jogo,
					shadowOf(controlador.get()).getNextStartedActivity().getDataString());
			abrir();
		}
	}

	@Test
	public void pausaCongelaERetomaSemSalto() throws Exception {
		rodada();
		jogar(1500);
		tocar("mBotaoPausa", 0);
		assertEquals(3, Principal.mControle.Situacao());
		int y = circulo().PosicaoY(), pontos = pontos();
		// One second passes while paused; the ball ending within 3 pixels of its old height shows
		// that paused time is not fed into the motion.
		Thread.sleep(1000);
		quadro();
		tocar("mTelaPausa", 1);
		quadro();
		assertEquals(2, Principal.mControle.Situacao());
		assertEquals(y, circulo().PosicaoY(), 3);
		assertEquals(pontos, pontos());
		tocar("mBotaoPausa", 0);
		tocar("mTelaPausa", 0);
		assertEquals(1, Principal.mControle.Situacao());
		assertEquals(pontos, recorde(0));
	}

	@Test
	public void casaDepoisDaExplosaoMostraONovoRecorde() throws Exception {
		// Seeds the top record with 5 before play, so the new score must land in slot 1 while slot
		// 0 keeps 5.
		Principal.mControle.PontuouA((short) 5);
		rodada();
		jogar(1500);
		explodir();
		quadro();
		tocar("mBotaoCasa", 0);
		assertEquals(1, Principal.mControle.Situacao());
		assertEquals(5, recorde(0));
		assertTrue(pontos() > 0);
		assertEquals(pontos(), recorde(1));
	}

	@Test
	public void somDesligaELigaEOBotaoMostraQual() throws Exception {
		tocar("mTelaInicial", 1);
		Rect area = ((Tela) campo(engine, "mBotaoSom")).area[0];
		// Samples the pixel two rows below the button's top centre, which must change when sound
		// is toggled.
		int ligado = tela.getPixel(area.centerX(), area.top + 2);
		tocar("mBotaoSom", 0);
		assertTrue(SoundManager.mudo);
		assertNotEquals(ligado, tela.getPixel(area.centerX(), area.top + 2));
		tocar("mBotaoSom", 1);
		assertEquals(ligado, tela.getPixel(area.centerX(), area.top + 2));
		assertEquals(2, Principal.mControle.Situacao());
	}

	@Test
	public void recordesSobrevivemAAtividade() throws Exception {
		rodada();
		jogar(1500);
		// Pausing the activity has to write the current score under key "0" of the "pontuacao"
		// preferences.
		controlador.pause();
		int pontos = Principal.mControle.PontosA();
		assertTrue(pontos > 0);
		assertEquals(pontos, controlador.get().getSharedPreferences("pontuacao",
				Context.MODE_PRIVATE).getInt("0", -1));
		controlador.resume();
		assertEquals(3, Principal.mControle.Situacao());
		controlador.pause().stop().destroy();
		// A fresh Controle drops the in-memory records, so the record seen after abrir must come
		// from the preferences.
		Principal.mControle = new Controle();
		abrir();
		assertEquals(pontos, recorde(0));
	}
}
