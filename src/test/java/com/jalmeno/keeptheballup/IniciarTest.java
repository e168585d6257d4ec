package com.jalmeno.keeptheballup;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IniciarTest {
	@Test
	public void iniciaNaTelaInicialComOsRecordes() {
		RuntimeEnvironment.getApplication().getSharedPreferences("pontuacao", Context.MODE_PRIVATE)
				.edit().putInt("0", 30).putInt("1", 20).putInt("2", 10).commit();
		Principal principal = Robolectric.setupActivity(Principal.class);
		assertEquals(1, Principal.mControle.Situacao());
		assertEquals(30, Principal.mControle.PontosA());
		System.out.println("dmx=" + Principal.dmx + " dmy=" + Principal.dmy);
	}
}
