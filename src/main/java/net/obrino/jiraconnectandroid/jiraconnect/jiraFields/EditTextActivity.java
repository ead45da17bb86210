package net.obrino.jiraconnectandroid.jiraconnect.jiraFields;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Edits the text of one field (summary or description) on a screen of its own. Started for
 * result by ActivityField with the extras fieldKey, labelText and value; the result carries
 * fieldKey, labelText and the edited text as "text".
 */
public class EditTextActivity extends AppCompatActivity {

    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String labelText = getIntent().getStringExtra("labelText");
        setTitle(labelText);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        editText = new EditText(this);
        editText.setId(android.R.id.edit);
        editText.setLayoutParams(JIRAComponent.defaultLayoutParams);
        editText.setMinLines(3);
        editText.setText(getIntent().getStringExtra("value"));
        layout.addView(editText);

        Button save = new Button(this);
        save.setLayoutParams(JIRAComponent.defaultLayoutParams);
        save.setText(android.R.string.ok);
        save.setOnClickListener(v -> {
            Intent result = new Intent();
            result.putExtra("fieldKey", getIntent().getStringExtra("fieldKey"));
            result.putExtra("labelText", labelText);
            result.putExtra("text", editText.getText().toString());
            setResult(RESULT_OK, result);
            finish();
        });
        layout.addView(save);

        setContentView(layout);
    }
}
