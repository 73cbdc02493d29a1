package de.dalvezo.adevital.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.support.annotation.Nullable;
import android.telephony.SmsMessage;

import de.dalvezo.adevital.corelib.PushGateway;

import javax.inject.Inject;

/**
 * Forwards each received SMS, sender and text, to the tracker's PushGateway while one is set.
 */
public class SMSMonitor extends BroadcastReceiver {

    @Nullable
    private PushGateway pushGateway;

    @Inject
    public SMSMonitor() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (pushGateway != null && Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            // A long message arrives in parts from one sender; they are sent as one text.
            SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
            if (messages != null && messages.length > 0) {
                StringBuilder text = new StringBuilder();
                for (SmsMessage message : messages) {
                    text.append(message.getMessageBody());
                }
                pushGateway.pushMessage(messages[0].getDisplayOriginatingAddress() + " \r\n" + text);
            }
        }
    }

    public void setPushGateway(@Nullable PushGateway pushGateway) {
        this.pushGateway = pushGateway;
    }
}
