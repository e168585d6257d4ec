/*
 * Sets up the game screen and keeps its shared state in statics. onCreate records the display size
 * in dmx and dmy, stacks the GameEngineView with a banner on top, loads sounds, and restores three
 * scores from the "pontuacao" preferences under keys "0", "1" and "2" before setting up the start
 * screen. onPause records any uncounted score, writes the three scores back under the same keys
 * and pauses the game. onDestroy frees the sounds and, depending on comprar, opens one of two
 * store listings.
 */
package com.jalmeno.keeptheballup;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.qiangfeng.wpaad.WpaAd;

public class Principal extends Activity {
	private GameEngineView Panel;
	/**
	 * Set in onCreate before the panel is built; Particula reads dmx for its radius and both for
	 * its speed and screen bounds.
	 */
	public static int dmx, dmy; 
	public static Controle mControle = new Controle();
	public static Matematica Mat = new Matematica();
	/**
	 * 0 means nothing to open; 1 and 2 choose which store listing onDestroy opens, and both reset
	 * it to 0.
	 */
	static byte comprar;
	
	private AdView adView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		comprar = 0;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		dmx = dm.widthPixels;
		dmy = dm.heightPixels;
		
		Panel = new GameEngineView(this, null, 0);
		
		// Cria a AdView
        adView = new AdView(this, AdSize.SMART_BANNER, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
 
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Added after the panel, so the RelativeLayout draws the banner on top of the game,
        // centered at the top edge.
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        adView.setLayoutParams(lp);
        
		RelativeLayout layout = new RelativeLayout(this);
		
		layout.addView(Panel);
		layout.addView(adView);
		
		// Cria a instância  de AdRequest.
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);
        setContentView(layout);
		
		// The order matters: the instance first, then init with this context, then loading.
		SoundManager.getInstance();
		SoundManager.initSounds(this);
		SoundManager.loadSounds();
		
		// Makes the volume keys adjust the music stream that the game sound plays on.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		SharedPreferences pontuacao = getSharedPreferences("pontuacao", Context.MODE_PRIVATE);
		
		
		// A missing key reads as 0; the cast to short wraps any stored value above 32767.
		mControle.PontuouA((short)(pontuacao.getInt(String.valueOf(0), 0)));
		mControle.PontuouB((short)(pontuacao.getInt(String.valueOf(1), 0)));
		mControle.PontuouC((short)(pontuacao.getInt(String.valueOf(2), 0)));
		
		
		// Runs after the scores are loaded, so the start screen already has the saved values.
		Panel.gEngine.ConfigurarTelaInicial();
		
		WpaAd.getInstance().initWpa(this);
		WpaAd.getInstance().showTimerWpaPopAd();
	}
    
   
    @Override
    protected void onDestroy(){
    	super.onDestroy();
    	
    	SoundManager.cleanup();
        
        if(comprar == 1)
        {
        	comprar = 0;
        	
    		try {
            	// Tries the store app's market: link first, and falls back to the web page when no
            	// app can handle it.
            	Intent intent = new Intent(Intent.ACTION_VIEW);            	
                intent.setData(Uri.parse("market://details?id=com.jalmeno.challengeofmemory"));                
                startActivity(intent);
    		}
            catch(ActivityNotFoundException e) {
            	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.jalmeno.challengeofmemory")));
    		}        	
        }
        else if(comprar == 2)
        {
        	comprar = 0;
        	
    		try {
            	Intent intent = new Intent(Intent.ACTION_VIEW);            	
                intent.setData(Uri.parse("market://details?id=com.jalmeno.shoottheinvaders"));                
                startActivity(intent);
    		}
            catch(ActivityNotFoundException e) {
            	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.jalmeno.shoottheinvaders")));
    		}        	
        }
        
    }
    
    
    @Override
    protected void onStop(){
    	super.onStop();
    }
    
    @Override
    protected void onPause(){
    	super.onPause();
    	
    	// Counts a game left in progress before saving, so leaving the app mid-game does not lose
    	// that score.
    	if(mControle.PontuacaoComputada() == false)
    		mControle.Pontuou();
    	
    	SharedPreferences pontuacao = getSharedPreferences("pontuacao", Context.MODE_PRIVATE);
    	
    	SharedPreferences.Editor pontos = pontuacao.edit();
		pontos.putInt(String.valueOf(0), mControle.PontosA());
		pontos.putInt(String.valueOf(1), mControle.PontosB());
		pontos.putInt(String.valueOf(2), mControle.PontosC());
		// commit writes the preferences synchronously before the game is paused.
		pontos.commit();
		
		mControle.Pausar();
    }

}
