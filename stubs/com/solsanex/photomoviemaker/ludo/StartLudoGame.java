// Stand-in for the bundled Ludo board game (ludo.StartLudoGame), which is outside code not in this
// tree: a plain screen that says what it stands for.
package com.solsanex.photomoviemaker.ludo;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class StartLudoGame extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setId(android.R.id.text1);
        text.setGravity(Gravity.CENTER);
        text.setText("Ludo game: stand-in screen (the game itself is not part of this app)");
        setContentView(text);
    }
}
