/*
 * A single fading particle on the game screen. Criar resets it at a jittered spot with a random
 * speed and direction, and Movimentar moves it by elapsed milliseconds times a per-axis velocity
 * and dims it on each timer tick. Draw paints a circle only while it is active. It turns inactive
 * once its alpha reaches zero or it leaves the screen bounds in Principal.dmx and Principal.dmy,
 * and the pool in Particulas then reuses it.
 */
package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public class Particula
{
	private Paint paint = new Paint();
	
	private ArrayList <Frame> _framesAzul 	= new ArrayList<Frame>();
	private ArrayList <Frame> _framesAmar 	= new ArrayList<Frame>();
	
	private boolean ativa, pausa, explosao;
	private byte tipo;
	private float x, y;
	private float veloc_x, veloc_y;
	
	private Cronometro mCron 		= new Cronometro();
	
	/**
	 * Integer division with dmx 1080 gives 1080/100 = 10, then *2/2 = 10 pixels; it is read at
	 * construction, so dmx must already be set.
	 */
	private short raio				= (short) (Principal.dmx/100*2/2);
	private short transparencia;
	private short decaimento;
	
	private int frame_tempo;
	
	private double ax, ay;
	
	private long ciclo;
	int framea;
	int framet;
	long frameti;
	int frameto;
	
	
	
	public Particula()
	{	
		mCron.Configurar(40, 120);
		
		// Starting alpha 250 with a step of 25 gives ten timer ticks before the particle vanishes.
		transparencia 	= 250;
		decaimento		= 25;
		paint.setStyle(Paint.Style.FILL);
		paint.setARGB(transparencia, 255, 255, 255);	
		
		paint.setAntiAlias(true);
		paint.setShader(null);
		
	
		frameq = -1;
	}
	

	public void AdicionaImagemAzul(Bitmap mimagem) {
		_framesAzul.add(new Frame(mimagem));
		frameq++;
	}
	
	public void AdicionaImagemAmar(Bitmap mimagem) {
		_framesAmar.add(new Frame(mimagem));
	}
	
	
	public boolean Ativa()
	{
		return ativa;
	}
	
	int frameq;
	
	
	
	
	public void Criar(byte mtipo, boolean mexplosao, int mx, int my)
	{	
		transparencia 	= 250;
		paint.setARGB(transparencia, 255, 255, 255);
			
		tipo	= mtipo;
		pausa	= false;
		mCron.Iniciar();
		ciclo	= System.currentTimeMillis();
		explosao= mexplosao;
		
		
		if(explosao)
		{
			// Velocities are pixels per millisecond: with dmy 1920, an explosion gets 1920/4000 to
			// 1920/12000, that is 0.48 to 0.16, and the non-explosion branch gets 0.128 to 0.048.
			veloc_x = Principal.dmy/((float)(4000 + Math.random()*8000));
			veloc_y = Principal.dmy/((float)(4000 + Math.random()*8000));
		}
		else
		{
			veloc_x = Principal.dmy/((float)(15000 + Math.random()*25000));
			veloc_y = Principal.dmy/((float)(15000 + Math.random()*25000));
		}
		
		// (int)(1 + random*2) is 1 or 2, so this is a coin flip that puts the particle 1 to 5
		// pixels to either side of mx; the same holds for y below.
		if((int)(1 + Math.random()*2)>1)
			this.x = (int)(1 + Math.random()*5) + mx; 
		else
			this.x = mx - (int)(1 + Math.random()*5);
		
		if((int)(1 + Math.random()*2)>1)
			this.y = (int)(1 + Math.random()*5) + my; 
		else
			this.y = my - (int)(1 + Math.random()*5);
		
		Direcao();
		
	  	ativa = true;
	}
	
	public void Direcao()
	{
			// Per axis, the first roll of 1 to 3 gives the positive speed with chance 1/3;
			// otherwise a second roll gives the negative speed with chance 2/3; the rest stays
			// still, so the odds are 3/9, 4/9 and 2/9.
			if((int)((Math.random()*3) + 1)>2)
				ax = veloc_x;
			else if((int)((Math.random()*3) + 1)>1)
				ax = -veloc_x;
			else
				ax = 0;
			
			if((int)((Math.random()*3) + 1)>2)
				ay = veloc_y;
			else if((int)((Math.random()*3) + 1)>1)
				ay = -veloc_y;
			else
				ay = 0;
	}
	
	public void Desativar()
	{
		ativa = false;
	}
	
	public void Movimentar()
	{
		if(ativa)
		{	
			// fade out a step on each timer tick
			if(mCron.Pronto())
			{
				mCron.Iniciar();
				
				transparencia -= decaimento;
				
				if(transparencia <= 0)
					ativa = false;
			}
			
			// Movement scales with the real time since the last call, so speed stays the same
			// whatever the frame rate; ciclo is reset right after for the next interval.
			x += (System.currentTimeMillis() - ciclo) * ax;
			y += (System.currentTimeMillis() - ciclo) * ay;	
			ciclo = System.currentTimeMillis();
			
			if(x > Principal.dmx || x < 0 || y > Principal.dmy || y < 0)
				ativa = false;
		}
	}
	
	
	
	public void Pausar()
	{
		pausa = true;
	}
		
	public void Despausar()
	{
		pausa = false;
		ciclo = System.currentTimeMillis();
	}
	
	
	public void Draw(Canvas canvas)
	{
		if(ativa)
		{
			if(tipo == 0)
			{
				// Type 0 draws light gray and type 1 dark gray; any other type draws nothing.
				paint.setARGB(transparencia, 225, 225, 225);
			
				canvas.drawCircle(x,  y,  raio, paint);
			}
			else if(tipo == 1)
			{
				paint.setARGB(transparencia, 85, 85, 85);
			
				canvas.drawCircle(x,  y,  raio, paint);
			}
		}
	}
	
	
}
