/*
 * Entry screen that prepares storage directories, hands off to EntryActivity and closes itself; a
 * permission result repeats the directory setup and the launch.
 */
package com.telbetia.stickers.cloud.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telbetia.stickers.america.R;
import com.telbetia.stickers.cloud.utils.FileUtils;
import com.telbetia.stickers.cloud.whatsapp.EntryActivity;

public class RequestPermissionActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_permission);
        // Directories are set up before EntryActivity is started, so they exist by the time it
        // runs.
        FileUtils.initializeDirectories(this);
        startActivity(new Intent(this, EntryActivity.class));
        // Finishing removes this screen from the back stack, so Back from EntryActivity does not
        // return here.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FileUtils.initializeDirectories(this);
        startActivity(new Intent(this, EntryActivity.class));
    }
}
