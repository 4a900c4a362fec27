package com.zenvevio.lancher.modules.firstpage;

import android.content.Context;
import android.content.Intent;

import com.sobot.chat.ChatStandInActivity;

/** Opens the customer-service chat for the service the server's switch names. */
public class CustomerServiceLauncher {

    public static void start(Context context, int customerService) {
        // The service number is passed through unchanged as the int extra "customerService".
        context.startActivity(new Intent(context, ChatStandInActivity.class).putExtra("customerService", customerService));
    }
}
