package com.solsanex.photomoviemaker.images.editpack;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Edits a text sticker's words: starts with the "stringtext" extra; "OK" leaves the new text in
 * resultText (and the font asset in resultFont) and returns RESULT_OK.
 */
public class TEditTextActivity extends Activity {

    public static CharSequence resultText = "";
    public static CharSequence resultFont = "";

    public EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        editText = new EditText(this);
        editText.setText(getIntent().getStringExtra("stringtext"));
        root.addView(editText);
        Button ok = new Button(this);
        ok.setText("OK");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultText = editText.getText().toString();
                resultFont = "";
                setResult(RESULT_OK);
                finish();
            }
        });
        root.addView(ok);
        setContentView(root);
    }
}
