// The start command (README, "The start"): Robolectric, the host, creates PatientApplication from
// the manifest; this launches the launcher activity against the backend stand-in, follows the
// screens the app opens by itself, and prints the activity that shows and the texts of its views.
// Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
package com.valnetro.stub.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

  @Test
  public void start() throws Exception {
    System.out.println("Backend stand-in: " + Host.start().baseUrl());
    Activity shown = Host.launch();
    for (Intent next = Host.nextStarted(); next != null; next = Host.nextStarted()) {
      shown = Host.show(next);
    }
    StringBuilder out = new StringBuilder("Showing: " + shown.getClass().getName() + "\n");
    for (String text : Host.texts(shown.getWindow().getDecorView())) {
      out.append("  ").append(text).append('\n');
    }
    Dialog dialog = Host.dialog();
    if (dialog != null) {
      out.append("Dialog:\n");
      for (String text : Host.texts(dialog.getWindow().getDecorView())) {
        out.append("  ").append(text).append('\n');
      }
    }
    System.out.print(out);
  }
}
