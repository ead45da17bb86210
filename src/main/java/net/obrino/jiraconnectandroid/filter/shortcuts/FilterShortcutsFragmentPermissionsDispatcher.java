/*
 * Guards the scan action behind the CAMERA permission. If the permission is held, the scanner
 * starts at once. If not, CAMERA is requested with code 0, and the result is routed to the
 * fragment's start, denied or never-ask handler.
 */
package net.obrino.jiraconnectandroid.filter.shortcuts;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class FilterShortcutsFragmentPermissionsDispatcher {
  private static final int REQUEST_STARTISSUEKEYSCANNERFORRESULT = 0;

  /**
   * The only permission checked and requested for the scan action.
   */
  private static final String[] PERMISSION_STARTISSUEKEYSCANNERFORRESULT = new String[] {"android.permission.CAMERA"};

  private FilterShortcutsFragmentPermissionsDispatcher() {
  }

  static void startIssueKeyScannerForResultWithPermissionCheck(FilterShortcutsFragment target) {
    FragmentActivity activity = target.getActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_STARTISSUEKEYSCANNERFORRESULT)) {
      target.startIssueKeyScannerForResult();
    } else {
        // The answer arrives in the fragment's onRequestPermissionsResult, which forwards it to
        // onRequestPermissionsResult here.
        target.requestPermissions(PERMISSION_STARTISSUEKEYSCANNERFORRESULT, REQUEST_STARTISSUEKEYSCANNERFORRESULT);
    }
  }

  static void onRequestPermissionsResult(FilterShortcutsFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTISSUEKEYSCANNERFORRESULT:
        // verifyPermissions decides from grantResults alone whether the request was granted.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startIssueKeyScannerForResult();
        } else {
          // A refusal with no rationale to show is treated as the user having asked not to be
          // asked again.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTISSUEKEYSCANNERFORRESULT)) {
            target.onCameraNeverAskAgain();
          } else {
            target.onCameraDenied();
          }
        }
        break;
      // Any other request code is ignored.
      default:
        break;
    }
  }
}
