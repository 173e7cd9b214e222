package com.android.partender.ui.logout;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.android.partender.PartenderApplication;
import com.android.partender.R;
import com.android.partender.ui.base.WelmetroActivity;
import com.android.partender.ui.intro.LoadActivity;
import com.welmetro.core.network.LogoutMan;

import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

/**
 * runs the logout operation and, once it is complete, starts {@link LoadActivity}
 * if the activity is not resumed at that point, this happens on the next resume
 */
public class LogoutActivity extends WelmetroActivity {

  @Inject public LogoutMan logoutManager;

  /**
   * Set on the main thread when the task ends. onResume reads it to finish a logout that completed
   * while paused.
   */
  public boolean logoutDone = false;
  public LogoutTask logoutTask = null;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setParContentView(R.layout.logout_activity);
    PartenderApplication.inject(this);
  }



  @Override public void onResume() {
    super.onResume();
    // Only the first resume starts the task. Later resumes only check whether it is done.
    if (logoutTask == null) {
      logoutTask = new LogoutTask();
      logoutTask.execute();
    } else {
      if (logoutDone) {
        finish();
        LoadActivity.start(LogoutActivity.this);
      }
    }
  }
  /** clear task stack / run new one*/
  public static void start(Activity activity) {
    Intent intent = new Intent(activity, LogoutActivity.class);
    // Clears the whole task stack, so back cannot return to screens from the logged-out session.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    activity.startActivity(intent);
    activity.finish(); // finish the calling activity
  }

  public class LogoutTask extends AsyncTask<Void, Void, Void> {
    @Override
    public Void doInBackground(Void... params) {
      try {
        // Blocks the background thread until logout completes. Interruption or failure is only
        // printed, and the flow goes on to LoadActivity anyway.
        logoutManager.startLoggoutOut().get();
      } catch (InterruptedException | ExecutionException e) {
        e.printStackTrace();
      }
      return null;
    }


    @Override
    public void onPostExecute(Void aVoid) {
      logoutDone = true;
      // Navigation happens only while resumed. Otherwise onResume does it using logoutDone.
      if (isActivityResumed()) {
        finish();
        LoadActivity.start(LogoutActivity.this);
      }
      // else we will finish later on when activity resumes
    }
  }
}
