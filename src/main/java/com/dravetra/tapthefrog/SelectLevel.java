/*
 * Lets the player choose easy, medium or hard, then starts the game activity with the choice as a
 * "Level" extra of 0, 1 or 2 and closes itself.
 */
package com.dravetra.tapthefrog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class SelectLevel extends Activity {
	private RadioGroup RGSelectlevel;
	private RadioButton rbeasy;
	private RadioButton rbmedium;
	private RadioButton rbhard;
	Button btnok;
	int level =0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selectlevel);
		RGSelectlevel=findViewById(R.id.RDSelectlevel);
		rbeasy=findViewById(R.id.rbde);
		rbmedium=findViewById(R.id.rbbinhthuong);
		rbhard=findViewById(R.id.rbkho);
		btnok=findViewById(R.id.btnok);
		// Easy is checked before the listener is attached, so no callback fires and level keeps
		// its initial 0, which matches easy.
		rbeasy.setChecked(true);
		RGSelectlevel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The level comes from which button is checked rather than from checkedId; for
				// example, tapping the hard button sets 2.
				if(rbeasy.isChecked())
				{level=0;}
				else if(rbmedium.isChecked())
				{level=1;}
				else if(rbhard.isChecked())
				{level=2;}
				
			}
		});
		btnok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startGame(level);
				
			}
		});
		
	}
	private void startGame(int level)
	{ 
		 Intent intent = new Intent(this, MainActivity.class);
		 intent.putExtra("Level",level);
		 // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task and drops anything
		 // above it; finish keeps this screen off the back stack.
		 intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_SINGLE_TOP);
		 this.startActivity(intent);
		 finish();
		 }
		   
}
