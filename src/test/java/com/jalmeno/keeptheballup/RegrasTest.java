/*
 * Unit tests of Controle's top three and of Cronometro, run without an engine. The rodada helper
 * plays a whole round: a reset, n points, then one entry.
 */
package com.jalmeno.keeptheballup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// The ranking and the timer that the rounds rest on.
public class RegrasTest {
	Controle controle = new Controle();

	void rodada(int pontos) {
		controle.ZerarPontosNaJogada();
		for (int i = 0; i < pontos; i++)
			controle.PontuouNaJogada();
		controle.Pontuou();
	}

	short[] recordes() {
		return new short[] { controle.PontosA(), controle.PontosB(), controle.PontosC() };
	}

	@Test
	public void pontosEntramNoLugarCertoUmaVezPorRodada() {
		// Traced: 5 takes first place; 9 beats 5 and pushes it down; 7 beats only 5, which gives
		// 9, 7, 5.
		rodada(5);
		rodada(9);
		rodada(7);
		assertArrayEquals(new short[] { 9, 7, 5 }, recordes());
		rodada(6);
		assertArrayEquals(new short[] { 9, 7, 6 }, recordes());
		// A tie with third place does not count, since pontos must be strictly greater.
		rodada(6);
		assertArrayEquals(new short[] { 9, 7, 6 }, recordes());
		// Entered at 8, then again at 10 in the same round: only one entry, the latest.
		rodada(8);
		assertEquals(2, controle.MedalhaNaJogada());
		controle.PontuouNaJogada();
		controle.PontuouNaJogada();
		assertFalse(controle.PontuacaoComputada());
		assertEquals(1, controle.MedalhaNaJogada());
		// The second Pontuou does nothing, because computada is already true.
		controle.Pontuou();
		controle.Pontuou();
		assertTrue(controle.PontuacaoComputada());
		assertArrayEquals(new short[] { 10, 9, 7 }, recordes());
	}

	@Test
	public void cronometroDisparaUmaVezEDescontaAPausa() throws Exception {
		Cronometro cronometro = new Cronometro();
		cronometro.Configurar(50);
		cronometro.Iniciar();
		// Paused right after starting, so the 80 ms spent paused are added back to inicio and do
		// not count.
		cronometro.Pausar();
		Thread.sleep(80);
		assertFalse(cronometro.Pronto());
		cronometro.Despausar();
		// Right after Despausar only a few milliseconds of the 50 have counted.
		assertFalse(cronometro.Pronto());
		Thread.sleep(80);
		assertTrue(cronometro.Pronto());
		// Pronto reports only once, then the timer idles until the next Iniciar.
		assertFalse(cronometro.Pronto());
		cronometro.Iniciar();
		// Desativar stops a running period from ever firing.
		cronometro.Desativar();
		Thread.sleep(80);
		assertFalse(cronometro.Pronto());
	}
}
