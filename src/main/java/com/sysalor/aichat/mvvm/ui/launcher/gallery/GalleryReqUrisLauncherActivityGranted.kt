/*
 * Captures a gallery request and a callback expecting a list of Uris as a no-argument function,
 * and invoking it passes both to the launcher's launchRequest.
 */
package com.sysalor.aichat.mvvm.ui.launcher.gallery

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.sysalor.router.bean.GalleryRequest
import java.util.ArrayList

internal class GalleryReqUrisLauncherActivityGranted(
  private val launcher: GalleryReqUrisLauncher,
  private val input: GalleryRequest,
  private val callback: ActivityResultCallback<ArrayList<Uri>>
) : () -> Unit {
  override fun invoke() {
    launcher.launchRequest(input, callback)
  }
}
