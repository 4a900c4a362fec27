// Stand-in for the Sobot customer-service chat (com.sobot.chat, a vendor service that can't be
// had): written from the app's CustomerServiceLauncher only, a plain screen that says what it
// stands in for and shows the service it was asked for (extra "customerService").
package com.sobot.chat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ChatStandInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setId(android.R.id.text1);
        text.setPadding(32, 32, 32, 32);
        text.setText("Stand-in for the Sobot customer-service chat\nservice asked for: "
                + getIntent().getIntExtra("customerService", 0));
        setContentView(text);
    }
}
