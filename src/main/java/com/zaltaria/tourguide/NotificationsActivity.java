/*
 * Shows the notifications layout inside the shared Header screen, titled Notifications, with no
 * other behaviour of its own.
 */
package com.zaltaria.tourguide;

import android.os.Bundle;

public class NotificationsActivity extends Header{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeader(R.layout.activity_notifications,"Notifications",true);
    }

}
