// Stand-in for com.tbruyelle.rxpermissions2.RxPermissions (not served): request(...) emits true
// when every permission is granted. Permissions already held answer at once; otherwise a headless
// fragment asks through Android's runtime permission request and emits the user's answer.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

  static final String TAG = "RxPermissions";
  private static final int REQUEST_CODE = 42;

  private final FragmentActivity activity;

  public RxPermissions(@NonNull FragmentActivity activity) {
    this.activity = activity;
  }

  public boolean isGranted(String permission) {
    return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
  }

  public Observable<Boolean> request(final String... permissions) {
    return Observable.defer(() -> {
      // With no permissions this emits true, unlike the library, which rejects an empty request
      // with IllegalArgumentException.
      boolean allGranted = true;
      for (String permission : permissions) {
        allGranted &= isGranted(permission);
      }
      if (allGranted) {
        return Observable.just(true);
      }
      PermissionsFragment fragment = fragment();
      PublishSubject<Boolean> result = PublishSubject.create();
      // A second request before the answer replaces this subject, so the first never emits, unlike
      // the library, which keeps a subject per permission.
      fragment.pending = result;
      fragment.requestPermissions(permissions, REQUEST_CODE);
      return result.take(1);
    });
  }

  private PermissionsFragment fragment() {
    FragmentManager manager = activity.getSupportFragmentManager();
    PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
    if (fragment == null) {
      fragment = new PermissionsFragment();
      manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
    }
    return fragment;
  }

  /** Headless fragment that receives the answer of the permission request. */
  public static class PermissionsFragment extends Fragment {
    PublishSubject<Boolean> pending;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
      if (requestCode != REQUEST_CODE || pending == null) {
        return;
      }
      boolean granted = grantResults.length > 0;
      for (int result : grantResults) {
        granted &= result == PackageManager.PERMISSION_GRANTED;
      }
      PublishSubject<Boolean> subject = pending;
      pending = null;
      subject.onNext(granted);
      subject.onComplete();
    }
  }
}
